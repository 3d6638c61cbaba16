/*
 * Turns numbers into display text. Whole values print with no decimals and all others with exactly
 * three, always with English digits regardless of the device locale. getFormattedTotal adds a
 * prefix or suffix around the number.
 */
package com.pelnovel.stockmanager.helpers;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class FormatHelper {

    /**
     * For example, 5.000 prints "5", 2.5 prints "2.500", and 1.23456 rounds half-up to "1.235".
     * Null prints "0".
     */
    public static String getFormattedString(BigDecimal value) {
        if (value == null)
            return "0";
        BigDecimal remainder = value.remainder(BigDecimal.ONE);
        boolean isWhole = remainder.compareTo(BigDecimal.ZERO) == 0;
        return isWhole ? String.format(Locale.ENGLISH, "%d", (long) value.doubleValue()) : String.format(Locale.ENGLISH, "%.3f", value);
    }

    /**
     * Empty or null text gives "0". Unparsable text parses to zero and also prints "0".
     */
    public static String getFormattedString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        BigDecimal value = BigDecimalHelper.parse(text);
        BigDecimal remainder = value.remainder(BigDecimal.ONE);
        boolean isWhole = remainder.compareTo(BigDecimal.ZERO) == 0;
        return isWhole ? String.format(Locale.ENGLISH, "%d", (long) value.doubleValue()) : String.format(Locale.ENGLISH, "%.3f", value);
    }

    /**
     * The whole test uses float remainder, so 3.0f prints "3", and 0.1f, which is not exact,
     * rounds to "0.100".
     */
    public static String getFormattedString(float value) {
        boolean isWhole = value % 1 == 0;
        return isWhole ? String.format(Locale.ENGLISH, "%d", (long) value) : String.format(Locale.ENGLISH, "%.3f", value);
    }

    public static String getFormattedString(double value) {
        boolean isWhole = value % 1 == 0;
        return isWhole ? String.format(Locale.ENGLISH, "%d", (long) value) : String.format(Locale.ENGLISH, "%.3f", value);
    }

    /**
     * For a calculationRate of "%" the suffix follows the number. Any other calculationRate puts
     * the prefix before it.
     */
    public static String getFormattedTotal(BigDecimal total, String calculationRate, String suffix, String prefix) {
        // For example, total 12.5 with rate "%" and suffix "%" gives "12.500%", and rate "per kg"
        // with prefix "$" gives "$12.500".
        if (TextUtils.equals(calculationRate, "%")) {
            return getFormattedString(total) + suffix;
        } else {
            return prefix + getFormattedString(total);
        }
    }
}
