/*
 * Room entity for a client with contact details and a deleted flag. Static helpers pass straight
 * to the client DAO of a given RoomDb for listing, lookup by id, insert, update and clearing the
 * table. The id comes from FirebaseModel. Room builds rows through the empty constructor and the
 * setters, while app code can use the full constructor, which Room ignores.
 */
package com.pelnovel.stockmanager.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.pelnovel.stockmanager.dao.RoomDb;

import java.util.List;

/**
 * Room row in clients_table keyed by the Firestore document id. Deleting a client only sets
 * deleted, so old transactions can still show its name.
 */
@Entity(tableName = "clients_table")
public class Client extends FirebaseModel {

    private String name;

    private String companyName;

    private String address;

    private String email;

    private String phoneNumber;

    private boolean deleted;

    /**
     * The constructor Room uses. The id starts as an empty string, and Room then sets it and the
     * other columns through setters.
     */
    public Client() {
        super("");
    }

    @Ignore
    public Client(String id, String name, String companyName, String address, String email, String phoneNumber, boolean deleted) {
        super(id);
        this.name = name;
        this.companyName = companyName;
        this.address = address;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.deleted = deleted;
    }

    /**
     * Leaves out deleted clients.
     */
    public static List<Client> getList(RoomDb database) {
        return database.getClientDAO().getClients();
    }

    public static List<Client> getListIncludedDeleted(RoomDb database) {
        // Unlike getList, this also returns clients whose deleted flag is set.
        return database.getClientDAO().getAllClients();
    }

    /**
     * Returns the client with this id, or null when none is found.
     */
    public static Client findById(RoomDb database, String id) {
        List<Client> list = database.getClientDAO().findById(id);
        // An empty result gives null; when there are several matches, the first one is returned.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static void saveClient(RoomDb database, Client client) {
        database.getClientDAO().insert(client);
    }

    public static void updateClient(RoomDb database, Client client) {
        database.getClientDAO().update(client);
    }

    public static void deleteAllClients(RoomDb database) {
        database.getClientDAO().deleteAll();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
