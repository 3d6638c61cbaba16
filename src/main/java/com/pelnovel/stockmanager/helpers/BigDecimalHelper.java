package com.pelnovel.stockmanager.helpers;

import java.math.BigDecimal;

public class BigDecimalHelper {

    public static BigDecimal Add(BigDecimal itemRate, BigDecimal makingRate) {
        return itemRate.add(makingRate);
    }

    public static BigDecimal Minus(BigDecimal itemRate, BigDecimal makingRate) {
        return itemRate.subtract(makingRate);
    }

    /**
     * Both factors are floored to 3 decimals first, so the product has scale 6: 1.2345 × 2 → 1.234
     * × 2.000 = 2.468000. Floor moves negatives down, so -1.2345 → -1.235.
     */
    public static BigDecimal Multiply(BigDecimal dividerScaled, BigDecimal scaleSame) {
        BigDecimal divider = dividerScaled.setScale(3, BigDecimal.ROUND_FLOOR);
        scaleSame = scaleSame.setScale(3, BigDecimal.ROUND_FLOOR);
        return divider.multiply(scaleSame);
    }

    /**
     * The result keeps the floored dividend's scale 3, rounded half-even (mode 6): 10 / 3 → 3.333.
     * A divisor that floors to zero, such as 0.0009, throws ArithmeticException.
     */
    public static BigDecimal Divide(BigDecimal divisor, BigDecimal scaleSame) {
        divisor = divisor.setScale(3, BigDecimal.ROUND_FLOOR);
        scaleSame = scaleSame.setScale(3, BigDecimal.ROUND_FLOOR);
        return divisor.divide(scaleSame, 6);
    }

    /**
     * Null or malformed text becomes zero instead of throwing.
     */
    public static BigDecimal parse(String bigDec) {
        try {
            return new BigDecimal(bigDec);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

}
