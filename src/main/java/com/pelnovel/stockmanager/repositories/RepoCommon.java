/*
 * Keeps an item's stock weight and its per-price stock buckets in step when sales or purchases
 * move goods. For each transaction item, the item is looked up in a caller-supplied list, its
 * stock weight is changed, and the bucket with the same rate and making rate is changed, or a new
 * bucket is appended. Both fields are then queued as writes to the item's Firestore document in
 * the given transaction, and the changed item is recorded in an updated-items list. Items are
 * changed in place, so later steps in the same run see earlier ones. After the transaction
 * commits, updateLocalDb copies the updated items and their buckets into the local db.
 */
package com.pelnovel.stockmanager.repositories;

import android.text.TextUtils;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.Transaction;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class RepoCommon {

    /**
     * Applies reduceWeightFromItem to each transaction item in order. Because all calls share
     * items and updatedItems, two lines for the same item subtract twice from one object and leave
     * a single entry in updatedItems.
     */
    public static void reduceWeightFromItems(RoomDb localDb,Transaction transaction, List<TransactionItem> transactionItems, List<Item> updatedItems, List<Item> items, CollectionReference itemRef,Timestamp timestamp, boolean isSale) {

        for (TransactionItem transactionItem : transactionItems) {

          reduceWeightFromItem(localDb,transaction,transactionItem,updatedItems,items,itemRef,timestamp,isSale);

        }

    }

    /**
     * The transaction item's name serves as the item id, both for the lookup and as the Firestore
     * document id, so the item must be present in items.
     */
    public static void reduceWeightFromItem(RoomDb localDb,Transaction transaction, TransactionItem transactionItem, List<Item> updatedItems, List<Item> items, CollectionReference itemRef,Timestamp timestamp, boolean isSale){

        Item item = findItemById(items,transactionItem.getName());

        BigDecimal itemWeight = BigDecimalHelper.parse(item.getStockWeight());

        BigDecimal transactionItemWeight = BigDecimalHelper.parse(transactionItem.getWeight());

        BigDecimal newWeight = BigDecimalHelper.Minus(itemWeight,transactionItemWeight);

        // Formats to three decimals with an English locale, so the stored string always uses a dot
        // separator; e.g. stock 12.5 minus 2.25 gives "10.250".
        String weight = String.format(Locale.ENGLISH,"%.3f",newWeight);

        // Histories already on the item are reused, so buckets changed by an earlier call in the
        // same run carry over; otherwise they are loaded from the local db and attached to the
        // item below.
        List<ItemPriceHistory> itemPriceHistories = item.getItemPriceHistories()==null?ItemPriceHistory.getItemPriceHistory(localDb,item.getId()):item.getItemPriceHistories();

        // Runs before setStockWeight, so a history seeded from an empty list takes the stock
        // weight from before this change.
        reduceWeightFromPriceHistory(itemPriceHistories,transactionItemWeight,transactionItem,timestamp,item.getId(),item,isSale);

        // Both writes are only queued in the Firestore transaction; nothing is stored until it
        // commits.
        transaction.update(itemRef.document(transactionItem.getName()),"stockWeight",weight);

        transaction.update(itemRef.document(transactionItem.getName()),"itemPriceHistories",itemPriceHistories);

        // This object is the same one held in items, so a later call for the same item starts from
        // this new weight.
        item.setStockWeight(weight);

        item.setItemPriceHistories(itemPriceHistories);

        addOrUpdateItem(item,updatedItems);

    }

    /**
     * Replaces the entry with the same id, or else appends, so oldList holds at most one object
     * per id when filled only through here; TextUtils.equals treats two null ids as equal.
     */
    public static void addOrUpdateItem(Item item, List<Item> oldList){

        boolean isUpdated=false;

        for (int i = 0; i <oldList.size() ; i++) {

            Item itemOld = oldList.get(i);

            if (TextUtils.equals(item.getId(),itemOld.getId())) {
                //item found in old list
                oldList.set(i,item);

                isUpdated=true;

                break;
            }


        }

        if (!isUpdated) oldList.add(item);

    }

    /**
     * Returns the first item whose id equals id, or null when none does; every item in the list
     * needs a non-null id.
     */
    public static Item findItemById(List<Item> items, String id){
        for (Item item : items) {
            if (item.getId().equals(id)) return item;
        }

        return null;
    }

    /**
     * Subtracts weight from the bucket whose rate and making rate match. An empty list is first
     * seeded with one bucket at the item's purchase rate, purchase making and current stock
     * weight, so stock held before any history existed gets a bucket. With isSale, the bucket is
     * chosen by the transaction item's purchase rate and purchase making rate; otherwise it is
     * chosen by its own rate and making.
     */
    public static void reduceWeightFromPriceHistory(List<ItemPriceHistory> itemPriceHistories, BigDecimal transactionItemWeight, TransactionItem transactionItem, Timestamp timestamp,String itemId,Item item,boolean isSale){

        //create price history
        if (itemPriceHistories.isEmpty()) itemPriceHistories.add(new ItemPriceHistory(item.getPRate(),item.getPMaking(),item.getStockWeight(),itemId,timestamp));

        //sale items are matched against the purchase rates of the stock
        BigDecimal rate = BigDecimalHelper.parse(isSale?transactionItem.getPurchaseRate():transactionItem.getRate());

        BigDecimal making = BigDecimalHelper.parse(isSale?transactionItem.getPurchaseMakingRate():transactionItem.getMaking());


        boolean isUpdated=false;

        for (ItemPriceHistory priceHistory: itemPriceHistories) {

            BigDecimal historyRate = BigDecimalHelper.parse(priceHistory.getRate());

            BigDecimal historyMaking = BigDecimalHelper.parse(priceHistory.getMakingRate());

            // Compares as doubles rather than with BigDecimal.equals, so "50" and "50.000" find
            // the same bucket despite their different scales.
            if (historyRate.doubleValue()==rate.doubleValue() && historyMaking.doubleValue()==making.doubleValue()){

                BigDecimal historyQuantity = BigDecimalHelper.parse(priceHistory.getQuantity());

                // The bucket may go below zero; e.g. "2.000" minus 3 stores "-1.000".
                historyQuantity = BigDecimalHelper.Minus(historyQuantity,transactionItemWeight);

                String quantity = String.format(Locale.ENGLISH,"%.3f",historyQuantity);

                priceHistory.setQuantity(quantity);

                isUpdated=true;

                break;

            }

        }

        // When no bucket matches, a new one is appended holding the negated weight; e.g. selling 3
        // at purchase rate 55 and making 2 adds rate "55.000", making "2.000", quantity "-3.000".
        if (!isUpdated) itemPriceHistories.add(new ItemPriceHistory(String.format(Locale.ENGLISH,"%.3f",rate),String.format(Locale.ENGLISH,"%.3f",making),String.format(Locale.ENGLISH,"%.3f",BigDecimalHelper.Minus(BigDecimal.ZERO,transactionItemWeight)),itemId,timestamp));

    }

    /**
     * Takes a purchase's weight back out of the buckets. It wraps the purchase's name, rate,
     * making and weight and passes isSale false, so the purchase's own rate and making select the
     * bucket that loses the weight.
     */
    public static void reduceWeightFromPriceHistory(List<ItemPriceHistory> itemPriceHistories, BigDecimal purchaseWeight, Purchase purchase, Timestamp timestamp,String itemId,Item item){

        TransactionItem transactionItem = new TransactionItem(purchase.getName(),purchase.getRate(),purchase.getMaking(),purchase.getWeight());

        reduceWeightFromPriceHistory(itemPriceHistories,purchaseWeight,transactionItem,timestamp,itemId,item,false);

    }

    /**
     * Mirror of reduceWeightFromPriceHistory that adds instead: it uses the same seeding and the
     * same choice of rate and making. The matching bucket grows, or else a bucket holding the
     * positive weight is appended.
     */
    public static void addWeightToPriceHistory(List<ItemPriceHistory> itemPriceHistories, BigDecimal transactionItemWeight, TransactionItem transactionItem, Timestamp timestamp,String itemId,Item item,boolean isSale){

        //create price history
        if (itemPriceHistories.isEmpty()) itemPriceHistories.add(new ItemPriceHistory(item.getPRate(),item.getPMaking(),item.getStockWeight(),itemId,timestamp));

        BigDecimal rate = BigDecimalHelper.parse(isSale?transactionItem.getPurchaseRate():transactionItem.getRate());

        BigDecimal making = BigDecimalHelper.parse(isSale?transactionItem.getPurchaseMakingRate():transactionItem.getMaking());

        boolean isUpdated=false;

        for (ItemPriceHistory priceHistory: itemPriceHistories) {

            BigDecimal historyRate = BigDecimalHelper.parse(priceHistory.getRate());

            BigDecimal historyMaking = BigDecimalHelper.parse(priceHistory.getMakingRate());

            // Compares as doubles, as in the reduce path, so buckets differing only in scale still
            // match.
            if (historyRate.doubleValue()==rate.doubleValue() && historyMaking.doubleValue()==making.doubleValue()){

                BigDecimal historyQuantity = BigDecimalHelper.parse(priceHistory.getQuantity());

                historyQuantity = BigDecimalHelper.Add(historyQuantity,transactionItemWeight);

                String quantity = String.format(Locale.ENGLISH,"%.3f",historyQuantity);

                priceHistory.setQuantity(quantity);

                isUpdated=true;

                break;

            }

        }

        if (!isUpdated) itemPriceHistories.add(new ItemPriceHistory(String.format(Locale.ENGLISH,"%.3f",rate),String.format(Locale.ENGLISH,"%.3f",making),String.format(Locale.ENGLISH,"%.3f",transactionItemWeight),itemId,timestamp));

    }

    /**
     * Returns a sale's weight to the buckets. It wraps the sale and passes isSale true, so the
     * wrapped item's purchase rate and purchase making rate pick the bucket.
     */
    public static void addWeightToPriceHistory(List<ItemPriceHistory> itemPriceHistories, BigDecimal transactionItemWeight, Sale sale, Timestamp timestamp,String itemId,Item item){

        TransactionItem transactionItem = new TransactionItem(sale.getName(),sale.getRate(),sale.getMaking(),sale.getWeight());

        addWeightToPriceHistory(itemPriceHistories,transactionItemWeight,transactionItem,timestamp,itemId,item,true);

    }

    /**
     * Applies addWeightToItem to each transaction item, sharing items and updatedItems across
     * calls just as reduceWeightFromItems does.
     */
    public static void addWeightToItems(CollectionReference itemRef,RoomDb localDb,Transaction transaction, List<Item> updatedItems, List<Item> items, List<TransactionItem> transactionItems,Timestamp timestamp,boolean isSale){

        for (TransactionItem transactionItem:transactionItems){

            addWeightToItem(itemRef,localDb,transaction,updatedItems,items,transactionItem,timestamp,isSale);

        }

    }

    /**
     * Mirror of reduceWeightFromItem that adds the weight; e.g. stock "10.250" plus 2.25 gives
     * "12.500".
     */
    public static void addWeightToItem(CollectionReference itemRef, RoomDb localDb, Transaction transaction, List<Item> updatedItems, List<Item> items, TransactionItem transactionItem,Timestamp timestamp,boolean isSale){

        Item item = findItemById(items,transactionItem.getName());

        BigDecimal itemWeight = BigDecimalHelper.parse(item.getStockWeight());

        BigDecimal transactionItemWeight = BigDecimalHelper.parse(transactionItem.getWeight());

        BigDecimal newWeight = BigDecimalHelper.Add(itemWeight,transactionItemWeight);

        String weight = String.format(Locale.ENGLISH,"%.3f",newWeight);

        List<ItemPriceHistory> itemPriceHistories = item.getItemPriceHistories()==null?ItemPriceHistory.getItemPriceHistory(localDb,item.getId()):item.getItemPriceHistories();

        addWeightToPriceHistory(itemPriceHistories,transactionItemWeight,transactionItem,timestamp,item.getId(),item,isSale);

        transaction.update(itemRef.document(transactionItem.getName()),"stockWeight",weight);

        transaction.update(itemRef.document(transactionItem.getName()),"itemPriceHistories",itemPriceHistories);

        item.setStockWeight(weight);

        item.setItemPriceHistories(itemPriceHistories);

        addOrUpdateItem(item,updatedItems);

    }

    /**
     * Writes each updated item and every one of its buckets to the local db. SaleRepo calls this
     * only after the Firestore transaction succeeds, on a separate thread.
     */
    public static void updateLocalDb(RoomDb localDb,List<Item> updatedItems){

        for (Item item:updatedItems){

            Item.updateItem(localDb,item);

            // The histories are non-null here for items added by the add and reduce paths, since
            // both set them before calling addOrUpdateItem.
            for (ItemPriceHistory priceHistory:item.getItemPriceHistories()) ItemPriceHistory.saveHistory(localDb,priceHistory);

        }

    }

}
