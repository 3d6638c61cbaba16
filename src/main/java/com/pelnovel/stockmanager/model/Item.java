/*
 * Room entity for items_table describing a stock item of one account: name, parent, stock weight,
 * purchase rate and making rate, plus default sale and purchase rates, all kept as strings. The
 * BigDecimal fields are marked @Ignore, so Room does not store them; they hold working values that
 * callers set through their setters. itemPriceHistories is also skipped by Room, and price history
 * rows are kept in their own table by ItemPriceHistory. The default purchase getters fall back to
 * pRate and pMaking when unset, and the static methods hand a RoomDb to its item DAO.
 */
package com.pelnovel.stockmanager.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import com.google.firebase.firestore.Exclude;
import com.pelnovel.stockmanager.dao.RoomDb;

import java.math.BigDecimal;
import java.util.List;

/**
 * The key is (accName, id): id is the document id (the name, or "parent-name" for a variant), so
 * a top-level item, whose parent is null, is stored too, and each account keeps its own items.
 * The index on name alone serves lookups by name across parents.
 */
@Entity(tableName = "items_table",
        primaryKeys = {"accName", "id"},
        indices = {@Index(value = {"parent", "name", "pRate", "pMaking"}),
                @Index(value = {"name"})
        })
public class Item extends FirebaseModel {

    @NonNull
    private String name;

    // This class never converts between these stored strings and the BigDecimal fields below.
    private String stockWeight;

    private String pRate;


    private String pMaking;

    // Nullable in the table, unlike name and accName, and emptyItem sets it to "".
    private String parent;

    @NonNull
    private String accName;

    // The sale defaults are returned as stored, with no fallback, while the purchase defaults fall
    // back in their getters.
    private String defaultSaleRate;
    private String defaultSaleMRate;
    private String defaultPurchaseRate;
    private String defaultPurchaseMRate;

    @Ignore
    @Exclude
    private BigDecimal purchaseRate;
    @Ignore
    @Exclude
    private BigDecimal purchaseMakingRate;


    @Ignore
    @Exclude
    private BigDecimal saleRate;
    @Ignore
    @Exclude
    private BigDecimal saleMakingRate;
    @Ignore
    @Exclude
    private BigDecimal weight;
    @Ignore
    @Exclude
    private BigDecimal totalCost;
    @Ignore
    @Exclude
    private BigDecimal totalMakingCost;


    // Room skips this field, and item_price_table rows are read separately through
    // ItemPriceHistory.getItemPriceHistory.
    @Ignore
    private List<ItemPriceHistory> itemPriceHistories;


    // Passes "" as the superclass id and leaves every field null, including name, which is
    // @NonNull.
    public Item() {
        super("");
    }

    // Sets every stored field but leaves the BigDecimal working fields and itemPriceHistories
    // null.
    @Ignore
    public Item(String id, @NonNull String name, String stockWeight, String pRate, String pMaking, @NonNull String parent, String accName, String defaultSaleRate, String defaultSaleMRate, String defaultPurchaseRate, String defaultPurchaseMRate) {
        super(id);
        this.name = name;
        this.stockWeight = stockWeight;
        this.pRate = pRate;
        this.pMaking = pMaking;
        this.parent = parent;
        this.accName = accName;
        this.defaultSaleRate = defaultSaleRate;
        this.defaultSaleMRate = defaultSaleMRate;
        this.defaultPurchaseRate = defaultPurchaseRate;
        this.defaultPurchaseMRate = defaultPurchaseMRate;
    }

    // Delegates to the 11-argument constructor, then attaches the given history list itself rather
    // than a copy.
    public Item(String id, @NonNull String name, String stockWeight, String pRate, String pMaking, @NonNull String parent, String accName, String defaultSaleRate, String defaultSaleMRate, String defaultPurchaseRate, String defaultPurchaseMRate, List<ItemPriceHistory> itemPriceHistories) {
        this(id, name, stockWeight, pRate, pMaking, parent, accName, defaultSaleRate, defaultSaleMRate, defaultPurchaseRate, defaultPurchaseMRate);
        this.itemPriceHistories = itemPriceHistories;
    }


    // Shares the same itemPriceHistories list, so a change to one item's list shows in the copy,
    // and the BigDecimal working fields stay null. The purchase defaults are read through their
    // getters, so a source with defaultPurchaseRate null and pRate "450" yields a copy whose field
    // holds "450".
    @Ignore
    public Item(Item it) {
        super(it.getId());
        this.name = it.getName();
        this.stockWeight = it.getStockWeight();
        this.pRate = it.getPRate();
        this.pMaking = it.getPMaking();
        this.parent = it.getParent();
        this.accName = it.getAccName();
        this.defaultSaleRate = it.getDefaultSaleRate();
        this.defaultSaleMRate = it.getDefaultSaleMRate();
        this.defaultPurchaseRate = it.getDefaultPurchaseRate();
        this.defaultPurchaseMRate = it.getDefaultPurchaseMRate();
        this.itemPriceHistories = it.getItemPriceHistories();
    }

    public String getDefaultPurchaseRate() {
        // TextUtils.isEmpty is true for both null and "", so defaultPurchaseRate "" with pRate
        // "450" returns "450". The fallback returns pRate as it is, which may itself be null.
        return TextUtils.isEmpty(defaultPurchaseRate) ? getPRate() : defaultPurchaseRate;
    }

    public void setDefaultPurchaseRate(String defaultPurchaseRate) {
        this.defaultPurchaseRate = defaultPurchaseRate;
    }

    public String getDefaultPurchaseMRate() {
        // Same fallback as the purchase rate, here to pMaking.
        return TextUtils.isEmpty(defaultPurchaseMRate) ? getPMaking() : defaultPurchaseMRate;
    }

    public void setDefaultPurchaseMRate(String defaultPurchaseMRate) {
        this.defaultPurchaseMRate = defaultPurchaseMRate;
    }

    public String getDefaultSaleRate() {
        return defaultSaleRate;
    }

    public void setDefaultSaleRate(String defaultSaleRate) {
        this.defaultSaleRate = defaultSaleRate;
    }

    public String getDefaultSaleMRate() {
        return defaultSaleMRate;
    }

    public void setDefaultSaleMRate(String defaultSaleMRate) {
        this.defaultSaleMRate = defaultSaleMRate;
    }


    // Sets only name and parent, both to "". Every other field stays null.
    public static Item emptyItem() {
        Item item = new Item();
        item.setName("");
        item.setParent("");
        return item;
    }

    public BigDecimal getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(BigDecimal saleRate) {
        this.saleRate = saleRate;
    }

    public BigDecimal getSaleMakingRate() {
        return saleMakingRate;
    }

    public void setSaleMakingRate(BigDecimal saleMakingRate) {
        this.saleMakingRate = saleMakingRate;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getTotalMakingCost() {
        return totalMakingCost;
    }

    public void setTotalMakingCost(BigDecimal totalMakingCost) {
        this.totalMakingCost = totalMakingCost;
    }


    public static List<Item> getList(RoomDb database, String accName) {
        return database.getItemDAO().getItems(accName);

    }


    public static void saveItem(RoomDb database, Item item) {
        database.getItemDAO().insert(item);
    }

    // Looks up by (document id, account name) and returns the first match, or null.
    public static Item findById(RoomDb database, String id, String accName) {
        List<Item> list = database.getItemDAO().findById(id, accName);
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static void deleteItem(RoomDb database, Item item) {
        database.getItemDAO().delete(item);
    }

    public static void updateItem(RoomDb database, Item item) {
        database.getItemDAO().update(item);

    }

    // Calls the DAO's deleteAll, which takes no account argument.
    public static void deleteAllItems(RoomDb database) {
        database.getItemDAO().deleteAll();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStockWeight() {
        return stockWeight;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public String getPRate() {
        return pRate;
    }

    public void setPRate(String pRate) {
        this.pRate = pRate;
    }

    public String getPMaking() {
        return pMaking;
    }

    public void setPMaking(String pMaking) {
        this.pMaking = pMaking;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public List<ItemPriceHistory> getItemPriceHistories() {
        return itemPriceHistories;
    }

    public void setItemPriceHistories(List<ItemPriceHistory> itemPriceHistories) {
        this.itemPriceHistories = itemPriceHistories;
    }

    public BigDecimal getPurchaseRate() {
        return purchaseRate;
    }

    public void setPurchaseRate(BigDecimal purchaseRate) {
        this.purchaseRate = purchaseRate;
    }

    public BigDecimal getPurchaseMakingRate() {
        return purchaseMakingRate;
    }

    public void setPurchaseMakingRate(BigDecimal purchaseMakingRate) {
        this.purchaseMakingRate = purchaseMakingRate;
    }
}
