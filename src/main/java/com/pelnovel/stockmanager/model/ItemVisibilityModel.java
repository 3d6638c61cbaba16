package com.pelnovel.stockmanager.model;

/**
 * A parent name in the items catalogue with the visibility of its variant list (a View
 * visibility constant, 0 = View.VISIBLE).
 */
public class ItemVisibilityModel {

    private String name;
    private int visibility;

    public ItemVisibilityModel(String name, int visibility) {
        this.name = name;
        this.visibility = visibility;
    }

    public String getName() {
        return name;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
