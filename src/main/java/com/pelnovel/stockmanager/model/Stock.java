/*
 * Plain holder, with no Room annotations, for an item's name, its stock weight as text, and its
 * parent, the same three values Item stores under these names.
 */
package com.pelnovel.stockmanager.model;

public class Stock {
    private String name;

    private String stockWeight;

    private String parent;


    /**
     * Leaves all three fields null.
     */
    public Stock() {

    }

    public Stock(String name, String stockWeight, String parent) {
        this.name = name;
        this.stockWeight = stockWeight;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStockWeight() {
        return stockWeight;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
