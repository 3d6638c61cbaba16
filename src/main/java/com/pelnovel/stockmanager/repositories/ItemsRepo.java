/*
 * Lists, creates and updates stock items, which are stored per account under the user's Firestore
 * data and mirrored in Room. Reads use a fetched flag keyed by the account name. Until it is set,
 * the items come from Firestore and are cached. After that, they come from the local table.
 * Document ids are built from the parent and the name. Updates change only the four default rate
 * fields, remotely first and then in the cached row. The private helpers check whether a sale or
 * purchase snapshot refers to an item name, either as a single-item record or inside its item
 * list.
 */
package com.pelnovel.stockmanager.repositories;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemsRepo {

    private static final String TAG="ItemsRepo";
    private final FirebaseFirestore db;
    private final RoomDb localDb;
    private final String userId;
    private final SettingsHandler handler;

    public ItemsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb, SettingsHandler handler) {
        this.db=db;
        this.localDb=localDb;
        this.handler=handler;
        this.userId=auth.getCurrentUser().getUid();
    }

    public void getItems(String accName, RepoCallbacks callbacks){
        // A null accName fails at once, on the caller's thread, without onProgress.
        if(accName==null){
            callbacks.onFailure(false, "Could not load items, please try again");
        }
        else {
            CollectionReference itemsRef= FirebaseHelper.getItemRef(db,userId,accName);
            new Thread(()-> {
                // The fetched flag is keyed by accName, so each account's items are fetched from
                // Firestore and cached separately.
                if(!handler.getBoolean(NameHelper.getFetchedName(Item.class, accName))) {
                    Log.i(TAG, "Items not fetched, fetching from firebase");
                    FirebaseHelper.getAndCacheDocuments(itemsRef, Item.class, callbacks, accName, localDb, handler);
                }
                else {
                    List<Item> items=Item.getList(localDb, accName);
                    Log.i(TAG, "Remote Items fetched, fetching local items: items size -> "+items.size());
                    callbacks.onSuccess(false, items, Item.class);
                }
            }).start();
        }
    }

    /**
     * rate and making are the purchase rate and making; saleRate and saleMaking are the sale
     * defaults.
     */
    public void saveItem(String accName, String name, String rate,String making,String parent,String saleRate, String saleMaking, RepoCallbacks callbacks) {
        callbacks.onProgress();
        // The collection is chosen by accName, while the parent only goes into the document id.
        CollectionReference itemRef = FirebaseHelper.getItemRef(db,userId,accName);
        String docId;
        if(parent!=null){
            // Example: parent "Gold" and name "Ring" give the id "Gold-Ring"; with no parent the
            // id is just "Ring".
            docId=parent+"-"+name;
        }
        else docId=name;

        new Thread(() -> {
            // A new item starts with weight "0.00", and its rate and making are also passed again
            // later in the argument list, presumably as the item's default purchase rate and
            // making.
            Item item = new Item(docId,name,"0.00", rate,making,parent,accName, saleRate, saleMaking, rate, making);
            FirebaseHelper.saveAndCacheDocument(itemRef,docId,item,Item.class,callbacks,true,localDb,accName, handler);
        }).start();
    }

    /**
     * Rebuilds the same document id saveItem used, from the item's parent and name, then delegates
     * to updateAndCacheItem.
     */
    public void updateItem(Item item, String accName, String purchaseRate,String purchaseMakingRate,String saleRate, String saleMakingRate, RepoCallbacks callbacks){
        callbacks.onProgress();
        CollectionReference ref = FirebaseHelper.getItemRef(db,userId,accName);
        String docId = item.getName();
        // isEmpty treats both a null and an empty parent as no parent, so either gives the bare
        // name as the id.
        if(!TextUtils.isEmpty(item.getParent())){
            docId = item.getParent() + "-" + docId;
        }
       updateAndCacheItem(ref, accName, docId, purchaseRate,purchaseMakingRate, saleRate, saleMakingRate,callbacks);
    }


    /**
     * A sale with a name is a single-item sale and matches only on that name; a sale without a
     * name is searched through its item list. The scan returns at the first match.
     */
    private boolean saleContains(QuerySnapshot snapshot, String name){
        for (QueryDocumentSnapshot doc : snapshot) {
            Sale sale = doc.toObject(Sale.class);
            if(sale.getName()!=null){
                if(TextUtils.equals(sale.getName(),name)){
                    return true;
                }
            }
            else if(transactionItemContains(sale.getItems(), name)) return true;
        }
        return false;
    }
    /**
     * Same rule as saleContains, applied to purchase documents.
     */
    private boolean purchaseContains(QuerySnapshot snapshot, String name){
        for (QueryDocumentSnapshot doc : snapshot) {
            Purchase purchase = doc.toObject(Purchase.class);
            if(purchase.getName()!=null){
                if(TextUtils.equals(purchase.getName(),name)){
                    return true;
                }
            }
            else if(transactionItemContains(purchase.getItems(), name)) return true;
        }
        return false;
    }
    /**
     * Compares names with TextUtils.equals, which treats two nulls as equal; the list itself must
     * not be null.
     */
    private boolean transactionItemContains(List<TransactionItem> items, String name){
        for(TransactionItem item: items){
            if(TextUtils.equals(item.getName(),name)){
                return true;
            }
        }
        return false;
    }

    /**
     * Here docId is the document id, and the same id with accName locates the local row.
     */
    private void updateAndCacheItem(CollectionReference ref, String accName, String docId,String purchaseRate,String purchaseMakingRate,String saleRate, String saleMakingRate, RepoCallbacks callbacks){
        // The keys are the Firestore field names of Item's default rates; update() fails if no
        // document has this docId.
        Map<String, Object> map=new HashMap<>();
        map.put("defaultPurchaseRate",purchaseRate);
        map.put("defaultPurchaseMRate",purchaseMakingRate);
        map.put("defaultSaleRate",saleRate);
        map.put("defaultSaleMRate",saleMakingRate);
        ref.document(docId)
                .update(map)
                .addOnSuccessListener(v->{
                    // The Room lookup and write are moved off the listener thread; the local row
                    // changes only after Firestore has accepted the update.
                    new Thread(()->{
                        Item item=Item.findById(localDb,docId,accName);
                        item.setDefaultPurchaseRate(purchaseRate);
                        item.setDefaultPurchaseMRate(purchaseMakingRate);
                        item.setDefaultSaleRate(saleRate);
                        item.setDefaultSaleMRate(saleMakingRate);
                        Item.updateItem(localDb,item);
                        callbacks.onSuccessSingle(true,item, Item.class);
                    }).start();
                })
                .addOnFailureListener(e->{
            callbacks.onFailure(true, "An error occurred, please check your connection");
        });
    }

}
