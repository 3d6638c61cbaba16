package com.pelnovel.stockmanager.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnovel.stockmanager.model.Client;

import java.util.List;

@Dao
public interface ClientDAO {

    @Query("SELECT * FROM clients_table WHERE deleted = 0")
    List<Client> getClients();

    // Deleted clients too, so that old transactions still find their client's name.
    @Query("SELECT * FROM clients_table")
    List<Client> getAllClients();

    @Query("SELECT * FROM clients_table WHERE id = :id")
    List<Client> findById(String id);

    // Clients are cached again whenever they are fetched, so a row already present is replaced.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Client client);

    @Update
    void update(Client client);

    @Query("DELETE FROM clients_table")
    void deleteAll();
}
