/*
 * Checks CalculationHelper's totals and profits against hand-worked values. assertEquals on
 * BigDecimal compares scale as well as value, so each expected string fixes the number of decimals
 * too.
 */
package com.pelnovel.stockmanager.helpers;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CalculationHelperTest {

    @Test
    public void totalFollowsTheRateMode() {
        // per unit: rate × quantity
        assertEquals(new BigDecimal("100.000000"),
                CalculationHelper.calculateTotal("50", "2", "per kg", "kg", "1"));
        // per cent: rate × quantity / 100
        assertEquals(new BigDecimal("1.000"),
                CalculationHelper.calculateTotal("50", "2", "%", "kg", "1"));
        // per a custom quantity: rate × quantity / that quantity
        assertEquals(new BigDecimal("10.000"),
                CalculationHelper.calculateTotal("50", "2", "per 10kg", "kg", "10"));
        // The same case with the custom quantity passed as a BigDecimal rather than a String. Both
        // overloads must give 50 × 2 / 10 = 10.000.
        assertEquals(new BigDecimal("10.000"),
                CalculationHelper.calculateTotal("50", "2", "per 10kg", "kg", new BigDecimal("10")));
    }

    @Test
    public void profitIsTheRateDifferenceTimesQuantity() {
        // (120 − 100) × 5 = 100, at a scale of six decimals.
        assertEquals(new BigDecimal("100.000000"),
                CalculationHelper.calculateProfit("100", "120", "5", "per kg", "kg", "1"));
        // (120 − 100) × 5 / 1000 = 0.100, so a per-1000kg rate scales the profit down a
        // thousandfold.
        assertEquals(new BigDecimal("0.100"),
                CalculationHelper.calculateProfit("100", "120", "5", "per 1000kg", "kg", "1000"));
    }
}
