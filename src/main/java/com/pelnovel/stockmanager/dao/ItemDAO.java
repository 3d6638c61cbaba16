package com.pelnovel.stockmanager.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnovel.stockmanager.model.Item;

import java.util.List;

@Dao
public interface ItemDAO {

    @Query("SELECT * FROM items_table WHERE accName = :accName ORDER BY name")
    List<Item> getItems(String accName);

    // id is the document id: the name, or "parent-name" for a variant.
    @Query("SELECT * FROM items_table WHERE id = :id AND accName = :accName")
    List<Item> findById(String id, String accName);

    // Items are cached again whenever they are fetched, so a row already present is replaced.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Item item);

    @Update
    void update(Item item);

    @Delete
    void delete(Item item);

    @Query("DELETE FROM items_table")
    void deleteAll();
}
