/*
 * Room entity for item_price_table recording a rate, a making rate and a quantity for one item at
 * a creation time, indexed by itemId and by unixCreatedAt. Both full constructors build the
 * superclass id by joining itemId, rate and makingRate with no separator: "ring", "500" and "20"
 * give "ring50020". The static methods hand a RoomDb to its item price DAO.
 */
package com.pelnovel.stockmanager.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import com.google.firebase.Timestamp;
import com.pelnovel.stockmanager.dao.RoomDb;

import java.util.List;

@Entity(tableName = "item_price_table", indices = {
        @Index(value = {"itemId"}),
        @Index(value = {"unixCreatedAt"})
})
public class ItemPriceHistory extends FirebaseModel {
    @NonNull
    private String rate;
    // The unit depends on the constructor: the long constructor stores the value unchanged, and
    // the Timestamp one stores milliseconds.
    private long unixCreatedAt;
    @NonNull
    private String makingRate;
    @NonNull
    private String quantity;
    // Links the row to an Item, and getItemPriceHistory and deleteAllHistoryOfItem pass this value
    // to the DAO.
    @NonNull
    private String itemId;

    // Passes "" as the superclass id and leaves every @NonNull string null until its setter runs.
    public ItemPriceHistory() {
        super("");
    }

    @Ignore
    public ItemPriceHistory(@NonNull String rate, long unixCreatedAt, @NonNull String makingRate, @NonNull String quantity, @NonNull String itemId) {
        super(itemId + rate + makingRate);
        this.rate = rate;
        this.unixCreatedAt = unixCreatedAt;
        this.makingRate = makingRate;
        this.quantity = quantity;
        this.itemId = itemId;
    }

    @Ignore
    public ItemPriceHistory(@NonNull String rate, @NonNull String makingRate, @NonNull String quantity, @NonNull String itemId, Timestamp createdAt) {
        super(itemId + rate + makingRate);
        this.rate = rate;
        // Multiplies seconds by 1000 and drops the Timestamp's nanoseconds, so 42 seconds become
        // 42000, unlike Account, which keeps seconds. A null createdAt throws
        // NullPointerException.
        this.unixCreatedAt = (createdAt.getSeconds() * 1000L);
        this.makingRate = makingRate;
        this.quantity = quantity;
        this.itemId = itemId;
    }

    @NonNull
    public String getRate() {
        return rate;
    }

    public void setRate(@NonNull String rate) {
        this.rate = rate;
    }

    public long getUnixCreatedAt() {
        return unixCreatedAt;
    }

    public void setUnixCreatedAt(long unixCreatedAt) {
        this.unixCreatedAt = unixCreatedAt;
    }

    @NonNull
    public String getMakingRate() {
        return makingRate;
    }

    public void setMakingRate(@NonNull String makingRate) {
        this.makingRate = makingRate;
    }

    @NonNull
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(@NonNull String quantity) {
        this.quantity = quantity;
    }

    @NonNull
    public String getItemId() {
        return itemId;
    }

    public void setItemId(@NonNull String itemId) {
        this.itemId = itemId;
    }

    public static List<ItemPriceHistory> getItemPriceHistory(RoomDb database, String itemId) {
        return database.getItemPriceDAO().getItemPriceHistory(itemId);
    }


    public static void deleteAllHistory(RoomDb database) {
        database.getItemPriceDAO().deleteAll();
    }

    // Passes one itemId to the DAO, unlike deleteAllHistory, which takes no item.
    public static void deleteAllHistoryOfItem(RoomDb database, String itemId) {
        database.getItemPriceDAO().deleteAllHistoryOfItem(itemId);

    }

    public static void saveHistory(RoomDb database, ItemPriceHistory itemPriceHistory) {
        database.getItemPriceDAO().insert(itemPriceHistory);
    }

    public static void deleteHistory(RoomDb database, ItemPriceHistory itemPriceHistory) {
        database.getItemPriceDAO().delete(itemPriceHistory);
    }

    public static void updateHistory(RoomDb database, ItemPriceHistory itemPriceHistory) {
        database.getItemPriceDAO().update(itemPriceHistory);
    }
}
