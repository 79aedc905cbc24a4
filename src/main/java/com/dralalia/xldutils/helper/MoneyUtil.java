package com.dralalia.xldutils.helper;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices: each operand goes through its decimal string, so e.g.
 * 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
 */
public class MoneyUtil {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** The amount as written, without trailing zeros: 99.9, 5.5, 20. */
    public static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
