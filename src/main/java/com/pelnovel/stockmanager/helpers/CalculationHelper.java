package com.pelnovel.stockmanager.helpers;

import java.math.BigDecimal;

public class CalculationHelper {
    /**
     * Profit is (sale − purchase) × quantity, then adjusted by unit. It stays unchanged for "per "
     * + hundredInQty, is divided by 100 for "%", and is otherwise divided by priceRate. Example
     * with sale 120, purchase 100, qty 5: per-unit gives 100.000000, "%" gives 1.000, and
     * priceRate 1000 gives 0.100.
     */
    public static BigDecimal calculateProfit(String purchaseRate, String saleRate, String quantity, String currencyName, String hundredInQty, String priceRate) {

        BigDecimal sale = BigDecimalHelper.parse(saleRate);
        BigDecimal purchase = BigDecimalHelper.parse(purchaseRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        BigDecimal profit;

        if (currencyName.equals("per " + hundredInQty)) {
            profit = BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty);
        } else if (currencyName.equals("%")) {
            profit = BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty);
            profit = BigDecimalHelper.Divide(profit, new BigDecimal("100"));
        } else {
            // An unparsable or zero priceRate becomes a zero divisor and throws
            // ArithmeticException.
            BigDecimal divisorResult = BigDecimalHelper.parse(priceRate);
            profit = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sale, purchase), qty), divisorResult);
        }

        return profit;
    }

    /**
     * Same unit rules as calculateProfit, applied to itemRate × quantity. A null currencyName
     * throws NullPointerException.
     */
    public static BigDecimal calculateTotal(String itemRate, String quantity, String currencyName, String hundredInQty, String priceRate) {
        BigDecimal total;
        BigDecimal amount = BigDecimalHelper.parse(itemRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        if (currencyName.equals("per " + hundredInQty)) {
            total = BigDecimalHelper.Multiply(amount, qty);
        } else if (currencyName.equals("%")) {
            total = BigDecimalHelper.Multiply(amount, qty);
            total = BigDecimalHelper.Divide(total, new BigDecimal("100"));
        } else {
            BigDecimal tonVal = BigDecimalHelper.parse(priceRate);
            total = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(amount, qty), tonVal);
        }

        return total;
    }

    /**
     * Takes priceRate already parsed. Null throws NullPointerException and zero throws
     * ArithmeticException.
     */
    public static BigDecimal calculateTotal(String itemRate, String quantity, String currencyName, String hundredInQty, BigDecimal priceRate) {
        BigDecimal total;
        BigDecimal amount = BigDecimalHelper.parse(itemRate);
        BigDecimal qty = BigDecimalHelper.parse(quantity);
        if (currencyName.equals("per " + hundredInQty)) {
            total = BigDecimalHelper.Multiply(amount, qty);
        } else if (currencyName.equals("%")) {
            total = BigDecimalHelper.Multiply(amount, qty);
            total = BigDecimalHelper.Divide(total, new BigDecimal("100"));
        } else {
            total = BigDecimalHelper.Divide(BigDecimalHelper.Multiply(amount, qty), priceRate);
        }

        return total;
    }
}
