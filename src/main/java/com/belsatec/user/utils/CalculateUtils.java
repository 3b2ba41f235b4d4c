/*
 * Subtracts amounts in decimal arithmetic.
 */
package com.belsatec.user.utils;

import java.math.BigDecimal;

/**
 * 金额计算, 避免浮点误差
 */
public class CalculateUtils {
    /**
     * BigDecimal.valueOf uses each double's shortest decimal form, so 0.3 − 0.1 gives 0.2 and not
     * 0.19999999999999998.
     */
    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
