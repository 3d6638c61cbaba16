/*
 * Holds one line of a sale or purchase: the item name plus its rate, making, weight and purchase
 * rates, all stored as strings. The BigDecimal constructors and the FromBigDecimal setters turn
 * numbers into text with Locale.ENGLISH and three decimals. Under that locale the decimal mark is
 * always a dot, whatever the device locale is. A null number becomes "0.00" instead, so callers
 * should not assume a fixed decimal count. Plain String setters store their value as given, with
 * no formatting.
 */
package com.pelnovel.stockmanager.model;

import java.math.BigDecimal;
import java.util.Locale;

public class TransactionItem {

    private String name;
    private String rate;
    /**
     * The two purchase fields are never set by a constructor, so they stay null until one of their
     * setters is called.
     */
    private String purchaseRate;
    private String purchaseMakingRate;
    private String making;
    private String weight;

    public TransactionItem(){}

    public TransactionItem(String name, String rate,String making,String weight)
    {
        this.name=name;
        this.rate = rate;
        this.making=making;
        this.weight=weight;
    }

    public TransactionItem(String name, String rate, String making, BigDecimal weight)
    {
        this.name=name;
        this.rate = rate;
        this.making=making;
        // Example: a weight of 1.5 is stored as "1.500", while a null weight is stored as "0.00"
        // with two decimals.
        this.weight = weight == null ? "0.00" : String.format(Locale.ENGLISH,"%.3f", weight);
    }
    public TransactionItem(String name, BigDecimal rate, BigDecimal making, BigDecimal weight)
    {
        this.name=name;
        // Each of the three BigDecimal arguments is formatted on its own, so a null rate still
        // leaves the making and weight formatted to three decimals.
        this.rate = rate == null ? "0.00": String.format(Locale.ENGLISH,"%.3f", rate);
        this.making=making == null ? "0.00": String.format(Locale.ENGLISH,"%.3f", making);
        this.weight = weight != null ? String.format(Locale.ENGLISH,"%.3f", weight) : "0.00";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMaking() {
        return making;
    }

    public void setMaking(String making) {
        this.making = making;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPurchaseMakingRate() {
        return purchaseMakingRate;
    }

    public void setPurchaseMakingRate(String purchaseMakingRate) {
        this.purchaseMakingRate = purchaseMakingRate;
    }

    public String getPurchaseRate() {
        return purchaseRate;
    }

    public void setPurchaseRate(String purchaseRate) {
        this.purchaseRate = purchaseRate;
    }

    /**
     * Same formatting as the BigDecimal constructors: non-null values get three decimals and null
     * gives "0.00".
     */
    public void setWeightFromBigDecimal(BigDecimal weight){
        this.weight = weight == null ? "0.00" : String.format(Locale.ENGLISH,"%.3f", weight);
    }
    public void setPurchaseRateFromBigDecimal(BigDecimal rate){
        this.purchaseRate = rate == null ? "0.00" : String.format(Locale.ENGLISH,"%.3f", rate);
    }
    public void setPurchaseMakingRateFromBigDecimal(BigDecimal mRate){
        this.purchaseMakingRate = mRate == null ? "0.00" : String.format(Locale.ENGLISH,"%.3f", mRate);
    }
}
