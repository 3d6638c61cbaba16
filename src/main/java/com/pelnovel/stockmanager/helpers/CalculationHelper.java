package com.pelnovel.stockmanager.helpers;

import java.math.BigDecimal;

public class CalculationHelper {
    /**
     * Profit is (sale − purchase) × quantity, then adjusted by calculationRate. It stays unchanged
     * for "per " + unit, is divided by 100 for "%", and is otherwise divided by calculationQuantity.
     * Example with sale 120, purchase 100, qty 5: per-unit gives 100.000000, "%" gives 1.000, and
     * calculationQuantity 1000 gives 0.100.
     */
    public static BigDecimal calculateProfit(String purchaseRate, String saleRate, String quantity, String calculationRate, String unit, String calculationQuantity) {

        BigDecimal sale = BigDecimalHelper.parse(saleRate);
        BigDecimal purchase = BigDecimalHelper.parse(purchaseRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        BigDecimal profit;

        if (calculationRate.equals("per " + unit)) {
            profit = BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty);
        } else if (calculationRate.equals("%")) {
            profit = BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty);
            profit = BigDecimalHelper.Divide(profit, new BigDecimal("100"));
        } else {
            // An unparsable or zero calculationQuantity becomes a zero divisor and throws
            // ArithmeticException.
            BigDecimal divisor = BigDecimalHelper.parse(calculationQuantity);
            profit = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty), divisor);
        }

        return profit;
    }

    /**
     * Same unit rules as calculateProfit, applied to itemRate × quantity. A null calculationRate
     * throws NullPointerException.
     */
    public static BigDecimal calculateTotal(String itemRate, String quantity, String calculationRate, String unit, String calculationQuantity) {
        BigDecimal total;
        BigDecimal amount = BigDecimalHelper.parse(itemRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        if (calculationRate.equals("per " + unit)) {
            total = BigDecimalHelper.Multiply(amount, qty);
        } else if (calculationRate.equals("%")) {
            total = BigDecimalHelper.Multiply(amount, qty);
            total = BigDecimalHelper.Divide(total, new BigDecimal("100"));
        } else {
            BigDecimal divisor = BigDecimalHelper.parse(calculationQuantity);
            total = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(amount, qty), divisor);
        }

        return total;
    }

    /**
     * Takes calculationQuantity already parsed. Null throws NullPointerException and zero throws
     * ArithmeticException.
     */
    public static BigDecimal calculateTotal(String itemRate, String quantity, String calculationRate, String unit, BigDecimal calculationQuantity) {
        BigDecimal total;
        BigDecimal amount = BigDecimalHelper.parse(itemRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        if (calculationRate.equals("per " + unit)) {
            total = BigDecimalHelper.Multiply(amount, qty);
        } else if (calculationRate.equals("%")) {
            total = BigDecimalHelper.Multiply(amount, qty);
            total = BigDecimalHelper.Divide(total, new BigDecimal("100"));
        } else {
            total = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(amount, qty), calculationQuantity);
        }

        return total;
    }
}
