/*
 * Arithmetic wrappers over BigDecimal for the profit and total calculations. Multiply and divide
 * first floor both operands to three decimal places, while add and subtract keep the inputs' exact
 * scale.
 */
package com.pelnovel.stockmanager.helpers;

import java.math.BigDecimal;

public class BigDecimalHelper {

    public static BigDecimal Add(BigDecimal augend, BigDecimal addend) {
        return augend.add(addend);
    }

    public static BigDecimal Minus(BigDecimal minuend, BigDecimal subtrahend) {
        return minuend.subtract(subtrahend);
    }

    /**
     * Flooring rounds toward negative infinity, so 1.2349 becomes 1.234 and -1.2341 becomes
     * -1.235. The product has scale 6, so 1.5 × 2 gives 3.000000.
     */
    public static BigDecimal Multiply(BigDecimal multiplicand, BigDecimal multiplier) {
        BigDecimal flooredMultiplicand = multiplicand.setScale(3, BigDecimal.ROUND_FLOOR);
        multiplier = multiplier.setScale(3, BigDecimal.ROUND_FLOOR);
        return flooredMultiplicand.multiply(multiplier);
    }

    /**
     * The result keeps the floored dividend's scale 3, rounded with ROUND_HALF_EVEN: 10 / 3 →
     * 3.333. A divisor that floors to zero, such as 0.0009, throws ArithmeticException.
     */
    public static BigDecimal Divide(BigDecimal dividend, BigDecimal divisor) {
        dividend = dividend.setScale(3, BigDecimal.ROUND_FLOOR);
        divisor = divisor.setScale(3, BigDecimal.ROUND_FLOOR);
        return dividend.divide(divisor, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * Unparsable text yields zero. So does null, since the constructor's NullPointerException is
     * caught too, so callers never see an exception from parsing.
     */
    public static BigDecimal parse(String bigDec) {
        try {
            return new BigDecimal(bigDec);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

}
