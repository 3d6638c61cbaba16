/*
 * Room entity for accounts_table, keyed by the account name, holding the calculation settings that
 * SettingsHandler.setUpAccount copies into preferences. The static methods pass a RoomDb to its
 * account DAO for listing, lookup, insert, update and delete. Both id-taking constructors set name
 * equal to the id that is handed to the superclass.
 */
package com.pelnovel.stockmanager.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.Timestamp;
import com.pelnovel.stockmanager.dao.RoomDb;

import java.util.List;

@Entity(tableName = "accounts_table")
public class Account extends FirebaseModel {

    @NonNull
    @PrimaryKey
    private String name;

    private String calculationQuantity;

    private String calculationRate;

    private String currency;

    /**
     * Read through getMaking and written through setMaking, which box and unbox this primitive.
     */
    private boolean isMaking;

    private String makingQuantity;

    private String makingRate;

    private String unit;

    /**
     * Holds seconds when set from a Timestamp, and whatever value the caller passes to the full
     * constructor.
     */
    private long unixCreatedAt;

    /**
     * Room does not store this field, so only unixCreatedAt survives the database, and created
     * stays null on accounts loaded from it.
     */
    @Ignore
    private Timestamp created;


    /**
     * Passes "" as the superclass id and leaves every field null or zero.
     */
    public Account() {
        super("");
    }

    /**
     * Sets only the name and creation time, and the calculation fields stay null, so setUpAccount
     * writes the defaults. A Timestamp of 42 seconds stores unixCreatedAt 42.
     */
    @Ignore
    public Account(@NonNull String id, @NonNull Timestamp timestamp) {
        super(id);
        this.name = id;
        this.created = timestamp;
        this.unixCreatedAt = created.getSeconds();
    }

    public Account(@NonNull String id, long unixCreatedAt, String calculationQuantity, String calculationRate, String currency, boolean isMaking, String makingQuantity, String makingRate, String unit) {
        super(id);
        this.name = id;
        this.unixCreatedAt = unixCreatedAt;
        this.calculationQuantity = calculationQuantity;
        this.calculationRate = calculationRate;
        this.currency = currency;
        this.isMaking = isMaking;
        this.makingQuantity = makingQuantity;
        this.makingRate = makingRate;
        this.unit = unit;
    }

    public static List<Account> getAllAccounts(RoomDb database) {
        return database.getAccountDAO().getAccounts();
    }

    public static void deleteAllAccounts(RoomDb database) {
        database.getAccountDAO().deleteAll();
    }

    /**
     * Returns the first match, or null when the DAO returns an empty list.
     */
    public static Account findByName(RoomDb database, String name) {
        List<Account> list = database.getAccountDAO().findByName(name);
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static void saveAccount(RoomDb database, Account account) {
        database.getAccountDAO().insert(account);
    }

    public static void deleteAccount(RoomDb database, Account account) {
        database.getAccountDAO().delete(account);
    }

    public static void updateAccount(RoomDb database, Account account) {
        database.getAccountDAO().update(account);
    }

    public String getCalculationQuantity() {
        return calculationQuantity;
    }

    public void setCalculationQuantity(String calculationQuantity) {
        this.calculationQuantity = calculationQuantity;
    }

    public String getCalculationRate() {
        return calculationRate;
    }

    public void setCalculationRate(String calculationRate) {
        this.calculationRate = calculationRate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean getMaking() {
        return isMaking;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setMaking(Boolean making) {
        isMaking = making;
    }

    public String getMakingQuantity() {
        return makingQuantity;
    }

    public void setMakingQuantity(String makingQuantity) {
        this.makingQuantity = makingQuantity;
    }

    public String getMakingRate() {
        return makingRate;
    }

    public void setMakingRate(String makingRate) {
        this.makingRate = makingRate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Timestamp getCreated() {
        return created;
    }

    public void setCreated(Timestamp created) {
        this.created = created;
    }

    public long getUnixCreatedAt() {
        return unixCreatedAt;
    }

    public void setUnixCreatedAt(long unixCreatedAt) {
        this.unixCreatedAt = unixCreatedAt;
    }
}
