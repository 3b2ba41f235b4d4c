/*
 * Immutable row built through its constructor: a name, an insured amount, a deductible and a
 * premium, all held as display strings.
 */
package com.belsatec.user.model;

// 报价单表格的一行
public class InsurableDetailModel {
    private String name;
    private String insuredAmount;
    private String deductible;
    private String premium;

    /**
     * All four parameters are strings, so argument order is the only thing that keeps the columns
     * apart.
     */
    public InsurableDetailModel(String name, String insuredAmount, String deductible, String premium) {
        this.name = name;
        this.insuredAmount = insuredAmount;
        this.deductible = deductible;
        this.premium = premium;
    }

    public String getName() { return name; }
    public String getInsuredAmount() { return insuredAmount; }
    public String getDeductible() { return deductible; }
    public String getPremium() { return premium; }
}
