/*
 * Builds SettingsHandler keys that mark a model type as fetched, such as "Item_acc1_fetched", or
 * "Account_fetched" when id is null.
 */
package com.pelnovel.stockmanager.helpers;

public class NameHelper {
    public static <T> String getFetchedName(Class<T> classType, String id) {
        return id != null ? classType.getSimpleName() + "_" + id + "_" + "fetched" : classType.getSimpleName() + "_" + "fetched";
    }
}
