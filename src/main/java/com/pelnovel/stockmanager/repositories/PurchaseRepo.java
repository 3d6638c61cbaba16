/*
 * Records purchases and keeps item stock weights in step with them, all inside one Firestore
 * transaction. The transaction body hands its work to a single-thread executor and waits for it.
 * That work reads the account's items from Room, has RepoCommon queue the weight changes and the
 * purchase write on the transaction, and returns the items it changed. Only after the commit
 * succeeds are those items written to the local database. A save adds the new weights. An update
 * first takes back the old purchase's weights, then adds the new ones, and overwrites the same
 * purchase document.
 */
package com.pelnovel.stockmanager.repositories;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PurchaseRepo {

    private static final String TAG = "PurchaseRepo";
    private final String userId;
    private final FirebaseFirestore db;
    private final RoomDb localDb;

    public PurchaseRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb) {
        this.db = db;
        this.localDb = localDb;
        this.userId = auth.getCurrentUser().getUid();
    }

    public void savePurchase(String accName, Purchase purchase, RepoCallbacks callbacks) {

        callbacks.onProgress();
        // A single timestamp is taken before the transaction and passed to every item change, so
        // all items updated by one purchase carry the same time.
        Timestamp timestamp = Timestamp.now();
        CollectionReference purchaseRef = FirebaseHelper.getPurchaseRef(db, userId, accName);
        CollectionReference itemRef=FirebaseHelper.getItemRef(db,userId,accName);
        db.runTransaction(t -> {
            List<Item> itemsToUpdate = new ArrayList<>();
            // A new executor is made on each run of the transaction function, and the finally
            // block shuts it down.
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future<List<Item>> future = service.submit(() -> {
                // The account's current items come from the local cache; RepoCommon uses this list
                // together with the transaction to apply the weights.
                List<Item> items = Item.getList(localDb, accName);
                // update items
                RepoCommon.addWeightToItems(itemRef, localDb, t, itemsToUpdate, items, purchase.getItems(), timestamp, false);

                 //save purchase to db
                t.set(purchaseRef.document(),purchase);
                // The changed items become the transaction result and reach the success listener
                // as list.
                return itemsToUpdate;
            });

            // On an execution error the transaction fails, so none of the queued writes commit.
            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // Rethrowing as ABORTED makes Firestore fail the transaction, which then ends in
                // the failure listener.
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                service.shutdown();
            }

        }).addOnSuccessListener(list->{
            // The Room write runs on a new thread after the commit, so the cache is only changed
            // once Firestore holds the same state.
            new Thread(()->{
                RepoCommon.updateLocalDb(localDb,list);
                callbacks.onSuccessSingle(true,null, Purchase.class);
            }).start();
        }).addOnFailureListener(e->{
            e.printStackTrace();
            callbacks.onFailure(true, FirebaseHelper.FIREBASE_ERROR);
        });
    }
    /**
     * Needs purchaseOld's id, whose document is overwritten in place with purchaseNew.
     */
    public void updatePurchase(String accName, Purchase purchaseNew, Purchase purchaseOld, RepoCallbacks callbacks) {

        callbacks.onProgress();
        Timestamp timestamp = Timestamp.now();
        CollectionReference purchaseRef = FirebaseHelper.getPurchaseRef(db, userId, accName);
        CollectionReference itemRef=FirebaseHelper.getItemRef(db,userId,accName);
        db.runTransaction(t -> {
            List<Item> itemsToUpdate = new ArrayList<>();
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future<List<Item>> future = service.submit(() -> {
                List<Item> items = Item.getList(localDb, accName);
                //reduce weight from old item

                //if previous purchase is a single item one, not a combined one with items
                if (purchaseOld.getName()!=null) {
                    // Wraps the old single-item purchase as one TransactionItem, so the same
                    // reduce logic serves both kinds of purchase.
                    TransactionItem item = new TransactionItem(purchaseOld.getName(), purchaseOld.getRate(), purchaseOld.getMaking(), purchaseOld.getWeight());
                    RepoCommon.reduceWeightFromItem(localDb,t,item,itemsToUpdate,items,itemRef,timestamp,false);
                }
                else RepoCommon.reduceWeightFromItems(localDb,t,purchaseOld.getItems(),itemsToUpdate,items,itemRef, timestamp,false);


                //add new weight to item
                RepoCommon.addWeightToItems(itemRef, localDb, t, itemsToUpdate, items, purchaseNew.getItems(), timestamp, false);

                // save updated purchase to db
                t.set(purchaseRef.document(purchaseOld.getId()),purchaseNew);
                return itemsToUpdate;
            });

            try {
                // Blocks the transaction thread until the executor finishes, so all writes are
                // queued before the transaction function returns.
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                service.shutdown();
            }

        }).addOnSuccessListener(list->{
            new Thread(()->{
                RepoCommon.updateLocalDb(localDb,list);
                callbacks.onSuccessSingle(true,null, Purchase.class);
            }).start();
        }).addOnFailureListener(e->{
            e.printStackTrace();
            callbacks.onFailure(true, FirebaseHelper.FIREBASE_ERROR);
        });
    }

}
