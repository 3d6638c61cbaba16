package com.pelnovel.stockmanager.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnovel.stockmanager.model.Account;

import java.util.List;

@Dao
public interface AccountDAO {

    // Newest first, the order in which Firestore gives the accounts.
    @Query("SELECT * FROM accounts_table ORDER BY unixCreatedAt DESC")
    List<Account> getAccounts();

    @Query("SELECT * FROM accounts_table WHERE name = :name")
    List<Account> findByName(String name);

    // Accounts are cached again on every load, so a row already present is replaced.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Account account);

    @Update
    void update(Account account);

    @Delete
    void delete(Account account);

    @Query("DELETE FROM accounts_table")
    void deleteAll();
}
