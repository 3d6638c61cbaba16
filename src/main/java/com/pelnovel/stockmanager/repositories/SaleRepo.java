/*
 * Records sales in Firestore and moves the sold weights out of item stock within one Firestore
 * transaction, then mirrors the changed items into the local db. saveSale and updateSale follow
 * the same path: report progress, build the account's sale and item collection references, run the
 * stock work through RepoCommon on a single-thread executor inside runTransaction, and write the
 * sale document. On success, the local db is updated on a new thread before success is reported.
 * updateSale first returns the old sale's weights to stock, then removes the new sale's weights,
 * using one shared item list.
 */
package com.pelnovel.stockmanager.repositories;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SaleRepo {

    private static final String TAG = "SaleRepo";

    private final FirebaseFirestore db;

    private final String userId;

    private final RoomDb localDb;

    /**
     * Reads the signed-in user's uid once, so a user must be signed in when this is constructed,
     * because getCurrentUser()'s result is dereferenced.
     */
    public SaleRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb){

        this.db=db;
        this.localDb=localDb;
        userId = auth.getCurrentUser().getUid();
    }

    public void saveSale(String accName, Sale sale, RepoCallbacks repoCallbacks){

        repoCallbacks.onProgress();

        // A single timestamp serves the whole sale, so every bucket appended during this
        // transaction carries the same time.
        Timestamp timestamp = Timestamp.now();

        CollectionReference saleRef = FirebaseHelper.getSaleRef(db,userId,accName);

        CollectionReference itemRef = FirebaseHelper.getItemRef(db,userId,accName);

        db.runTransaction(transaction -> {

            // Created inside the transaction function, so if Firestore reruns the function, each
            // run starts with an empty list and a freshly loaded item list.
            List<Item> updatedItems = new ArrayList<>();

            // The stock work runs on its own thread while the transaction function blocks on the
            // result; the finally block shuts the executor down whether or not the work succeeds.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            Future<List<Item>> future = executor.submit(() -> {

                List<Item> items = Item.getList(localDb,accName);

                RepoCommon.reduceWeightFromItems(localDb,transaction,sale.getItems(),updatedItems,items,itemRef,timestamp,true);

                DocumentReference docRef = saleRef.document();

                transaction.set(docRef,sale);

                return updatedItems;

            });

            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // Wrapping any error as ABORTED fails the transaction, so none of the queued
                // writes commit and the failure listener fires.
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                executor.shutdown();
            }

        }).addOnSuccessListener(updatedItems -> new Thread(()->{

            // Receives the list returned from the future; the local db is touched only after the
            // commit.
            RepoCommon.updateLocalDb(localDb,updatedItems);

            repoCallbacks.onSuccessSingle(true,null, Sale.class);

        }).start()).addOnFailureListener(e -> {

            e.printStackTrace();

            // Every failure is reported with the same FIREBASE_ERROR, whatever the exception.
            repoCallbacks.onFailure(true,FirebaseHelper.FIREBASE_ERROR);

        });

    }

    public void updateSale(String accName,Sale sale, Sale oldSale, RepoCallbacks repoCallbacks){

        repoCallbacks.onProgress();

        Timestamp timestamp = Timestamp.now();

        CollectionReference saleRef = FirebaseHelper.getSaleRef(db,userId,accName);

        CollectionReference itemRef = FirebaseHelper.getItemRef(db,userId,accName);

        db.runTransaction(transaction -> {

            List<Item> updatedItems = new ArrayList<>();

            ExecutorService executor = Executors.newSingleThreadExecutor();

            // Order matters: old weights go back before new ones come out, against the same item
            // objects. E.g. with stock 10, an old sale of 2 and a new sale of 3, the item goes to
            // 12 and then 9, with one entry in updatedItems.
            Future<List<Item>> future = executor.submit(()-> {

                //first add back old items weight

                List<Item> items = Item.getList(localDb,accName);

                //same oldSale could be in two states - one with simple a old single sale item or as multiple sale items

                if (oldSale.getName()!=null){

                    //update only that single item - because that is the only item in that old transaction

                    TransactionItem transactionItem = new TransactionItem(oldSale.getName(), oldSale.getRate(), oldSale.getMaking(), oldSale.getWeight());
                    // A single-item sale holds no purchase price: its stock goes back at the item's purchase price, the one the edit screen sells it at.
                    Item soldItem = RepoCommon.findItemById(items, oldSale.getName());
                    transactionItem.setPurchaseRate(soldItem.getPRate());
                    transactionItem.setPurchaseMakingRate(soldItem.getPMaking());

                    // isSale true makes the purchase rate and making set just above choose the
                    // bucket that gets the weight back.
                    RepoCommon.addWeightToItem(itemRef, localDb, transaction, updatedItems, items, transactionItem, timestamp,true);

                }else RepoCommon.addWeightToItems(itemRef, localDb, transaction, updatedItems, items, oldSale.getItems(), timestamp,true);

                //next reduce weight from new sale items
                RepoCommon.reduceWeightFromItems(localDb,transaction,sale.getItems(),updatedItems,items,itemRef,timestamp,true);

                //update sale record
                DocumentReference saleDocRef = saleRef.document(oldSale.getId());

                // set replaces the document under the old sale's id with the new sale, so the
                // record keeps its id.
                transaction.set(saleDocRef,sale);

                return updatedItems;

            });

            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                executor.shutdown();
            }

        }).addOnSuccessListener(updatedItems -> new Thread(()->{

            RepoCommon.updateLocalDb(localDb,updatedItems);

            repoCallbacks.onSuccessSingle(true,null, Sale.class);

        }).start()).addOnFailureListener(e -> {

            e.printStackTrace();

            repoCallbacks.onFailure(true,FirebaseHelper.FIREBASE_ERROR);

        });

    }

}
