package com.pelnovel.stockmanager.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;

/**
 * Local cache of what was read from or written to Firestore. One instance per process, shared by
 * Dagger and the screens that open it themselves. Queries must run off the main thread.
 */
@Database(entities = {Account.class, Item.class, ItemPriceHistory.class, Client.class}, version = 1, exportSchema = false)
public abstract class RoomDb extends RoomDatabase {

    private static RoomDb instance;

    public static synchronized RoomDb getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RoomDb.class, "local_db").build();
        }
        return instance;
    }

    public abstract AccountDAO getAccountDAO();

    public abstract ItemDAO getItemDAO();

    public abstract ItemPriceDAO getItemPriceDAO();

    public abstract ClientDAO getClientDAO();
}
