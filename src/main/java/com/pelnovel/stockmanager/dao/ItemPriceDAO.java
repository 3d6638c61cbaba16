package com.pelnovel.stockmanager.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnovel.stockmanager.model.ItemPriceHistory;

import java.util.List;

@Dao
public interface ItemPriceDAO {

    // Oldest first. Callers add entries to the returned list.
    @Query("SELECT * FROM item_price_table WHERE itemId = :itemId ORDER BY unixCreatedAt")
    List<ItemPriceHistory> getItemPriceHistory(String itemId);

    // An entry's id is itemId + rate + making, and every entry of an item is saved again after
    // each transaction, so the saved entry replaces the one with the same id.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ItemPriceHistory itemPriceHistory);

    @Update
    void update(ItemPriceHistory itemPriceHistory);

    @Delete
    void delete(ItemPriceHistory itemPriceHistory);

    @Query("DELETE FROM item_price_table WHERE itemId = :itemId")
    void deleteAllHistoryOfItem(String itemId);

    @Query("DELETE FROM item_price_table")
    void deleteAll();
}
