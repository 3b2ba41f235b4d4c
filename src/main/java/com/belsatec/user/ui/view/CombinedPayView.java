/*
 * Shows a payment picker in which a stored balance (wallet, beauty, refuel or oil) can pay an
 * amount, with the wx or ali row covering any shortfall. showBalancePay must run first. It stores
 * the amount and the four balance strings, reveals the balance rows the model lists, and chooses a
 * default through setDefaultSelected. After that, every row click goes through onClick, which
 * rewrites the icons' selected flags and the strings payType, type and walletType that callers
 * read through the getters. The icons' selected flags are the only record of the selection. The
 * isEnoughFrom checks parse and compare the strings again on each call instead of storing a
 * result.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsatec.user.R;
import com.belsatec.user.model.PayTypeModel;

import java.util.List;

public class CombinedPayView extends LinearLayout implements View.OnClickListener {

    /**
     * Clickable rows, filled by ButterKnife during initView and all routed to onClick.
     * showBalancePay only ever sets the four balance rows to VISIBLE and never hides them, so
     * their visibility when isShow is false comes from the layout.
     */
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_beauty)
    RelativeLayout rlBeauty;
    @BindView(R.id.rl_refuel)
    RelativeLayout rlRefuel;
    @BindView(R.id.rl_oil)
    RelativeLayout rlOil;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;


    /**
     * The selected flag on these icons is the whole selection state; onClick reads the flags back
     * to decide what the next state is.
     */
    @BindView(R.id.image_wallet)
    ImageView ivWallet;
    @BindView(R.id.image_beauty)
    ImageView ivBeauty;
    @BindView(R.id.image_refuel)
    ImageView ivRefuel;
    @BindView(R.id.image_oil)
    ImageView ivOil;
    @BindView(R.id.image_wx)
    ImageView ivWx;
    @BindView(R.id.image_ali)
    ImageView ivAli;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Tip under the wallet row, shown when that balance cannot cover the amount. tvTip02 to
     * tvTip04 do the same for beauty, refuel and oil.
     */
    @BindView(R.id.tv_tip01)
    TextView tvTip01;
    @BindView(R.id.tv_balance_wallet)
    TextView tvBalanceWallet;

    @BindView(R.id.tv_tip02)
    TextView tvTip02;
    @BindView(R.id.tv_balance_beauty)
    TextView tvBalanceBeauty;

    @BindView(R.id.tv_tip03)
    TextView tvTip03;
    @BindView(R.id.tv_balance_refuel)
    TextView tvBalanceRefuel;

    @BindView(R.id.tv_tip04)
    TextView tvTip04;
    @BindView(R.id.tv_balance_oil)
    TextView tvBalanceOil;

    @BindView(R.id.v_line)
    View vLine;


    /**
     * Amount label beside the wx row. It is empty when a balance covers everything, shows the
     * remainder when paired with a balance, and shows the full amount when wx pays alone.
     * tvLaveAli works the same way for the ali row.
     */
    @BindView(R.id.tv_lave_wx)
    TextView tvLaveWx;
    @BindView(R.id.tv_lave_ali)
    TextView tvLaveAli;


    /**
     * False means only wx is preselected and no balance rows are revealed; set on each
     * showBalancePay call.
     */
    private boolean isShow = false;
    /**
     * Balances kept as decimal strings from the model and parsed again on every check. An empty
     * string counts as not enough, and text that is not a number makes the Double parse throw
     * NumberFormatException.
     */
    private String wallet;
    private String beauty;
    private String refuel;
    private String oil;
    /**
     * Order amount as a decimal string; each shortfall is payAmount minus a balance.
     */
    private String payAmount;
    /**
     * unipay while a balance takes part, alone or with a top-up; otherwise wepay or alipay when
     * that option pays by itself.
     */
    private String payType;
    /**
     * The top-up paired with a short balance: wepay, alipay, or empty when no top-up is needed.
     */
    private String type;
    /**
     * Names the short balance that the top-up completes; it is empty when a balance pays alone or
     * when none is used.
     */
    private String walletType;

    public CombinedPayView(Context context) {
        this(context, null);
    }

    public CombinedPayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and binding happen once however the view
     * is created.
     */
    public CombinedPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the bound ids are its own children; the bind call
        // must come after this or the lookups find nothing.
        View.inflate(context, R.layout.item_combined_pay_layout, this);
        // Passes this as both target and source, so the lookups search the children that were just
        // inflated.
        ButterKnife.bind(this, this);

        rlWallet.setOnClickListener(this);
        rlBeauty.setOnClickListener(this);
        rlRefuel.setOnClickListener(this);
        rlOil.setOnClickListener(this);
        rlWx.setOnClickListener(this);
        rlAli.setOnClickListener(this);
    }


    /**
     * Must run before any click, because it supplies payAmount and the balances that every check
     * parses. The value of getUser() is used directly without a null check. When isShow is false,
     * nothing is revealed and only the stored strings change before the default is applied.
     */
    public void showBalancePay(boolean isShow, PayTypeModel payTypeModel, String amount) {
        payAmount = amount;
        this.isShow = isShow;
        PayTypeModel.UserBean user = payTypeModel.getUser();
        wallet = user.getWallet();
        beauty = user.getWallet_beauty();
        refuel = user.getWallet_refuel();
        oil = user.getWallet_oil();
        if (isShow) {
            tvTitle.setVisibility(VISIBLE);
            vLine.setVisibility(VISIBLE);

            // Only names in the list reveal a row: unknown names are skipped, duplicates are
            // harmless, and a null or empty list reveals none. If no balance row ends up visible,
            // setDefaultSelected matches no branch and sets payType to unipay without selecting
            // anything.
            List<String> walletTypes = payTypeModel.getWallet_type();
            if (walletTypes != null && walletTypes.size() > 0) {
                for (String wType : walletTypes) {
                    if ("wallet".equals(wType)) {
                        rlWallet.setVisibility(VISIBLE);
                    } else if ("beauty".equals(wType)) {
                        rlBeauty.setVisibility(VISIBLE);
                    } else if ("refuel".equals(wType)) {
                        rlRefuel.setVisibility(VISIBLE);
                    } else if ("oil".equals(wType)) {
                        rlOil.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // Runs for both values of isShow, so the balance labels are refreshed every time.
        setDefaultSelected();
    }

    /**
     * Checks rows in a fixed order: wallet and beauty together, then wallet, beauty, refuel and
     * oil on their own. Only the first match is preselected.
     */
    private void setDefaultSelected() {
        if (isShow) {
            // 显示平台钱包支付 和 美容钱包
            if (rlWallet.getVisibility() == VISIBLE && rlBeauty.getVisibility() == VISIBLE) {
                // 如果 平台余额和美容钱包都满足订单支付，那么优先选择 平台余额支付
                if (isEnoughFromWallet() || !isEnoughFromBeauty()) {
                    // Wallet is chosen when it covers the amount, or when beauty cannot cover it
                    // either. For example, amount 100, wallet 40 and beauty 60 selects wallet plus
                    // wx, and the wx label shows 60.00.
                    ivWallet.setSelected(true);
                    tvTip01.setVisibility(isEnoughFromWallet() ? GONE : VISIBLE);
                    tvTip02.setVisibility(isEnoughFromBeauty() ? GONE : VISIBLE);
                    ivWx.setSelected(!isEnoughFromWallet());
                    tvLaveWx.setText(isEnoughFromWallet() ? "" : "支付剩余" + getLaveWallet() + "元");

                    // When the wallet falls short, wepay is recorded as the top-up and wallet as
                    // the balance it completes.
                    type = isEnoughFromWallet() ? "" : "wepay";
                    walletType = isEnoughFromWallet() ? "" : "wallet";
                } else {
                    // Reached only when beauty covers the amount and the wallet does not, for
                    // example amount 100, wallet 40, beauty 120. No top-up is needed, and the
                    // wallet tip stays visible.
                    ivBeauty.setSelected(true);
                    tvTip01.setVisibility(VISIBLE);
                    tvTip02.setVisibility(GONE);

                    type = "";
                    walletType = "";
                }
            } else if (rlWallet.getVisibility() == VISIBLE) {
                // 如果 只有平台余额支付方式可用
                ivWallet.setSelected(true);
                tvTip01.setVisibility(isEnoughFromWallet() ? GONE : VISIBLE);
                ivWx.setSelected(!isEnoughFromWallet());
                tvLaveWx.setText(isEnoughFromWallet() ? "" : "支付剩余" + getLaveWallet() + "元");

                type = isEnoughFromWallet() ? "" : "wepay";
                walletType = isEnoughFromWallet() ? "" : "wallet";
            } else if (rlBeauty.getVisibility() == VISIBLE) {
                // 如果 只有美容钱包支付方式可用
                ivBeauty.setSelected(true);
                tvTip02.setVisibility(isEnoughFromBeauty() ? GONE : VISIBLE);
                ivWx.setSelected(!isEnoughFromBeauty());
                tvLaveWx.setText(isEnoughFromBeauty() ? "" : "支付剩余" + getLaveBeauty() + "元");

                type = isEnoughFromBeauty() ? "" : "wepay";
                walletType = isEnoughFromBeauty() ? "" : "beauty";
            } else if (rlRefuel.getVisibility() == VISIBLE) {
                // 如果 只有加油钱包支付方式可用
                ivRefuel.setSelected(true);
                tvTip03.setVisibility(isEnoughFromRefuel() ? GONE : VISIBLE);
                ivWx.setSelected(!isEnoughFromRefuel());
                tvLaveWx.setText(isEnoughFromRefuel() ? "" : "支付剩余" + getLaveRefuel() + "元");

                type = isEnoughFromRefuel() ? "" : "wepay";
                walletType = isEnoughFromRefuel() ? "" : "refuel";
            } else if (rlOil.getVisibility() == VISIBLE) {
                ivOil.setSelected(true);
                tvTip04.setVisibility(isEnoughFromOil() ? GONE : VISIBLE);
                ivWx.setSelected(!isEnoughFromOil());
                tvLaveWx.setText(isEnoughFromOil() ? "" : "支付剩余" + getLaveOil() + "元");

                type = isEnoughFromOil() ? "" : "wepay";
                walletType = isEnoughFromOil() ? "" : "oil";
            }
            // Set after whichever branch ran, so a balance that pays the whole amount still gives
            // unipay; an empty type marks that no top-up is added.
            payType = "unipay";
        } else {
            // 只显示微信支付
            ivWx.setSelected(true);

            // With no balance, wx pays the whole amount, so the label repeats payAmount as given.
            tvLaveWx.setText("支付" + payAmount + "元");

            payType = "wepay";
            type = "";
            walletType = "";
        }

        // All four balance labels are filled, including those for rows that stay hidden.
        tvBalanceWallet.setText("可用余额" + wallet + "元");
        tvBalanceBeauty.setText("可用余额" + beauty + "元");
        tvBalanceRefuel.setText("可用余额" + refuel + "元");
        tvBalanceOil.setText("可用余额" + oil + "元");
    }

    /**
     * Shortfall of the wallet, formatted to two decimals, for example 100 - 40 gives 60.00. The
     * other three methods do the same for their own balance.
     */
    private String getLaveWallet() {
        return String.format("%.2f", Double.valueOf(payAmount) - Double.valueOf(wallet));
    }

    private String getLaveBeauty() {
        return String.format("%.2f", Double.valueOf(payAmount) - Double.valueOf(beauty));
    }

    private String getLaveRefuel() {
        return String.format("%.2f", Double.parseDouble(payAmount) - Double.parseDouble(refuel));
    }

    private String getLaveOil() {
        return String.format("%.2f", Double.parseDouble(payAmount) - Double.parseDouble(oil));
    }

    /**
     * Both strings must be non-empty and the balance must be at least the amount. Equality counts
     * as enough, so wallet 100.00 against amount 100 returns true.
     */
    private boolean isEnoughFromWallet() {
        return !TextUtils.isEmpty(wallet) && !TextUtils.isEmpty(payAmount) && !(Double.valueOf(wallet) < Double.valueOf(payAmount));
    }

    private boolean isEnoughFromBeauty() {
        return !TextUtils.isEmpty(beauty) && !TextUtils.isEmpty(payAmount) && !(Double.valueOf(beauty) < Double.valueOf(payAmount));
    }

    private boolean isEnoughFromRefuel() {
        return !TextUtils.isEmpty(refuel) && !TextUtils.isEmpty(payAmount) && !(Double.valueOf(refuel) < Double.valueOf(payAmount));
    }

    private boolean isEnoughFromOil() {
        return !TextUtils.isEmpty(oil) && !TextUtils.isEmpty(payAmount) && !(Double.valueOf(oil) < Double.valueOf(payAmount));
    }

    /**
     * Null until showBalancePay has run, because setDefaultSelected sets it on every path.
     */
    public String getPayType() {
        return payType;
    }

    public String getType() {
        return type;
    }

    public String getWalletType() {
        return walletType;
    }

    /**
     * A click on a balance row works in one of two ways. If that balance covers the amount, it
     * becomes the only method and wx and ali are cleared. Otherwise it toggles and is paired with
     * wx or ali. A click on wx or ali switches the top-up and drops any selected balance that
     * could pay alone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wallet:
                // For example, amount 100 and wallet 150: the wallet is selected alone, both
                // labels are cleared, and the result is unipay with an empty type.
                if (isEnoughFromWallet()) {
                    ivWallet.setSelected(true);
                    ivWx.setSelected(false);
                    ivAli.setSelected(false);

                    tvLaveWx.setText("");
                    tvLaveAli.setText("");

                    type = "";
                    walletType = "";
                } else {
                    // A short balance toggles, so a second click turns it off and leaves wx or ali
                    // paying the full amount.
                    ivWallet.setSelected(!ivWallet.isSelected());
                    // Makes sure a top-up is always chosen, so the remainder or the full amount
                    // has a payer.
                    if (!ivWx.isSelected() && !ivAli.isSelected()) {
                        ivWx.setSelected(true);
                    }

                    if (ivWallet.isSelected()) {
                        // Only the selected top-up row shows the remainder; for example, amount
                        // 100 and wallet 40 puts 60.00 beside wx.
                        tvLaveWx.setText(ivWx.isSelected() ? "支付剩余" + getLaveWallet() + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付剩余" + getLaveWallet() + "元" : "");
                    } else {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付" + payAmount + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付" + payAmount + "元" : "");
                    }
                    // wx is checked first, so it wins if both top-up flags were ever set.
                    type = ivWallet.isSelected() ? (ivWx.isSelected() ? "wepay" : "alipay") : "";
                    walletType = ivWallet.isSelected() ? "wallet" : "";
                }

                // Only one wallet pays, so clicking one clears the others.
                ivBeauty.setSelected(false);
                ivRefuel.setSelected(false);
                ivOil.setSelected(false);

                // When the wallet is off, this falls back to whichever top-up icon is still
                // selected.
                payType = ivWallet.isSelected() ? "unipay" :
                        (ivWx.isSelected() ? "wepay" : "alipay");

                break;
            // Same two ways as the wallet case, using the beauty balance and its shortfall; the
            // refuel and oil cases below follow the same pattern.
            case R.id.rl_beauty:
                if (isEnoughFromBeauty()) {
                    ivBeauty.setSelected(true);
                    ivWx.setSelected(false);
                    ivAli.setSelected(false);

                    tvLaveWx.setText("");
                    tvLaveAli.setText("");

                    type = "";
                    walletType = "";
                } else {
                    ivBeauty.setSelected(!ivBeauty.isSelected());
                    if (!ivWx.isSelected() && !ivAli.isSelected()) {
                        ivWx.setSelected(true);
                    }

                    if (ivBeauty.isSelected()) {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付剩余" + getLaveBeauty() + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付剩余" + getLaveBeauty() + "元" : "");
                    } else {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付" + payAmount + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付" + payAmount + "元" : "");
                    }
                    type = ivBeauty.isSelected() ? (ivWx.isSelected() ? "wepay" : "alipay") : "";
                    walletType = ivBeauty.isSelected() ? "beauty" : "";
                }

                ivWallet.setSelected(false);
                ivRefuel.setSelected(false);
                ivOil.setSelected(false);

                payType = ivBeauty.isSelected() ? "unipay" :
                        (ivWx.isSelected() ? "wepay" : "alipay");

                break;
            case R.id.rl_refuel:
                if (isEnoughFromRefuel()) {
                    ivRefuel.setSelected(true);
                    ivWx.setSelected(false);
                    ivAli.setSelected(false);

                    tvLaveWx.setText("");
                    tvLaveAli.setText("");

                    type = "";
                    walletType = "";
                } else {
                    ivRefuel.setSelected(!ivRefuel.isSelected());
                    if (!ivWx.isSelected() && !ivAli.isSelected()) {
                        ivWx.setSelected(true);
                    }

                    if (ivRefuel.isSelected()) {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付剩余" + getLaveRefuel() + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付剩余" + getLaveRefuel() + "元" : "");
                    } else {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付" + payAmount + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付" + payAmount + "元" : "");
                    }
                    type = ivRefuel.isSelected() ? (ivWx.isSelected() ? "wepay" : "alipay") : "";
                    walletType = ivRefuel.isSelected() ? "refuel" : "";
                }
                ivWallet.setSelected(false);
                ivBeauty.setSelected(false);
                ivOil.setSelected(false);

                payType = ivRefuel.isSelected() ? "unipay" :
                        (ivWx.isSelected() ? "wepay" : "alipay");
                break;
            case R.id.rl_oil:
                if (isEnoughFromOil()) {
                    ivOil.setSelected(true);
                    ivWx.setSelected(false);
                    ivAli.setSelected(false);

                    tvLaveWx.setText("");
                    tvLaveAli.setText("");

                    type = "";
                    walletType = "";
                } else {
                    ivOil.setSelected(!ivOil.isSelected());
                    if (!ivWx.isSelected() && !ivAli.isSelected()) {
                        ivWx.setSelected(true);
                    }

                    if (ivOil.isSelected()) {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付剩余" + getLaveOil() + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付剩余" + getLaveOil() + "元" : "");
                    } else {
                        tvLaveWx.setText(ivWx.isSelected() ? "支付" + payAmount + "元" : "");
                        tvLaveAli.setText(ivAli.isSelected() ? "支付" + payAmount + "元" : "");
                    }
                    type = ivOil.isSelected() ? (ivWx.isSelected() ? "wepay" : "alipay") : "";
                    walletType = ivOil.isSelected() ? "oil" : "";
                }
                ivWallet.setSelected(false);
                ivBeauty.setSelected(false);
                ivRefuel.setSelected(false);

                payType = ivOil.isSelected() ? "unipay" :
                        (ivWx.isSelected() ? "wepay" : "alipay");

                break;
            // Only a selected balance that covers the whole amount is dropped, because pairing it
            // with a top-up would leave nothing to pay. A short balance stays, and wx pays its
            // remainder. The else-if chain clears at most one icon, which is enough because the
            // balance cases and setDefaultSelected each leave at most one balance selected.
            case R.id.rl_wx:
                if (isEnoughFromWallet() && ivWallet.isSelected()) {
                    ivWallet.setSelected(false);
                } else if (isEnoughFromBeauty() && ivBeauty.isSelected()) {
                    ivBeauty.setSelected(false);
                } else if (isEnoughFromRefuel() && ivRefuel.isSelected()) {
                    ivRefuel.setSelected(false);
                } else if (isEnoughFromOil() && ivOil.isSelected()) {
                    ivOil.setSelected(false);
                }

                ivWx.setSelected(true);
                ivAli.setSelected(false);

                // Assumes a combined payment; the final else reverses this when no balance is
                // still selected.
                payType = "unipay";
                type = "wepay";

                if (ivWallet.isSelected()) {
                    tvLaveWx.setText("支付剩余" + getLaveWallet() + "元");
                } else if (ivBeauty.isSelected()) {
                    tvLaveWx.setText("支付剩余" + getLaveBeauty() + "元");
                } else if (ivRefuel.isSelected()) {
                    tvLaveWx.setText("支付剩余" + getLaveRefuel() + "元");
                } else if (ivOil.isSelected()) {
                    tvLaveWx.setText("支付剩余" + getLaveOil() + "元");
                } else {
                    // No balance remains, so wx pays the full amount by itself: payType becomes
                    // wepay and type is emptied.
                    tvLaveWx.setText("支付" + payAmount + "元");
                    payType = "wepay";
                    type = "";
                }

                // Only the active top-up row shows an amount.
                tvLaveAli.setText("");
                break;
            // Mirrors the wx case, with ali as the top-up and alipay as the single-method payType.
            case R.id.rl_ali:
                if (isEnoughFromWallet() && ivWallet.isSelected()) {
                    ivWallet.setSelected(false);
                } else if (isEnoughFromBeauty() && ivBeauty.isSelected()) {
                    ivBeauty.setSelected(false);
                } else if (isEnoughFromRefuel() && ivRefuel.isSelected()) {
                    ivRefuel.setSelected(false);
                } else if (isEnoughFromOil() && ivOil.isSelected()) {
                    ivOil.setSelected(false);
                }

                ivWx.setSelected(false);
                ivAli.setSelected(true);

                payType = "unipay";
                type = "alipay";

                if (ivWallet.isSelected()) {
                    tvLaveAli.setText("支付剩余" + getLaveWallet() + "元");
                } else if (ivBeauty.isSelected()) {
                    tvLaveAli.setText("支付剩余" + getLaveBeauty() + "元");
                } else if (ivRefuel.isSelected()) {
                    tvLaveAli.setText("支付剩余" + getLaveRefuel() + "元");
                } else if (ivOil.isSelected()) {
                    tvLaveAli.setText("支付剩余" + getLaveOil() + "元");
                } else {
                    tvLaveAli.setText("支付" + payAmount + "元");
                    payType = "alipay";
                    type = "";
                }

                tvLaveWx.setText("");
                break;
            default:
                break;
        }
    }
}
