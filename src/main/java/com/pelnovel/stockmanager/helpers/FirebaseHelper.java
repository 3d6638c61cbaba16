/*
 * Reads and writes Firestore documents for the app's models and mirrors Item, Account and Client
 * data into the Room database. Reads turn each query snapshot into model objects, set each
 * object's id from its document id, and report the list through RepoCallbacks. The read-and-cache
 * variant also inserts each row into Room and sets a fetched flag in SettingsHandler. Writes use
 * either a new auto-id or the given id, can refuse an id that already exists, and then set the
 * model. Failures reach callers only as FIREBASE_ERROR or EXIST_ERROR. The caching paths call back
 * from background threads.
 */
package com.pelnovel.stockmanager.helpers;

import android.util.Log;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.FirebaseModel;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class FirebaseHelper {
    private static final String TAG = "FirebaseHelper";
    /**
     * Passed to onFailure when the Firestore read or write itself fails.
     */
    public static String FIREBASE_ERROR = "firebase_error";
    /**
     * Passed to onFailure when a save is refused because a document with that id already exists.
     */
    public static String EXIST_ERROR = "exist_error";

    /**
     * One-shot query from Firestore's default source. Callbacks run on the listener's thread, by
     * default the main thread, and an empty result still calls onSuccess with an empty list.
     */
    public static <T extends FirebaseModel> void getDocuments(Query query, Class<T> classType, RepoCallbacks callbacks) {
        query
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    List<T> list = new ArrayList<>();
                    for (QueryDocumentSnapshot snapshot : queryDocumentSnapshots) {
                        T data = snapshot.toObject(classType);
                        // The id comes from the snapshot, so each model carries its Firestore
                        // document id.
                        data.setId(snapshot.getId());
                        list.add(data);
                    }
                    callbacks.onSuccess(true, list, classType);
                    Log.i(TAG, "Fetched  " + list.size() + " " + classType.getSimpleName());
                }).addOnFailureListener(e -> callbacks.onFailure(true, FIREBASE_ERROR));
    }

    /**
     * With a null id, Firestore generates the document id and idExist is ignored. With an id and
     * idExist true, a read first checks the document: if it exists, the call fails with
     * EXIST_ERROR; otherwise the model is written. set() replaces any existing document at that
     * path.
     */
    public static <T extends FirebaseModel> void saveDocument(CollectionReference refs, @Nullable String id, T model, Class<T> classType, RepoCallbacks callbacks, boolean idExist) {
        DocumentReference reference;

        if (id == null) {
            reference = refs.document();
        } else {
            reference = refs.document(id);
        }
        if (id != null && idExist) {
            reference
                    .get()
                    .addOnSuccessListener(documentSnapshot -> {
                        if (documentSnapshot.exists()) {
                            callbacks.onFailure(true, EXIST_ERROR);
                        } else {
                            saveData(reference, model, classType, callbacks);
                        }
                    })
                    .addOnFailureListener(e -> callbacks.onFailure(true, FIREBASE_ERROR));
        } else {
            saveData(reference, model, classType, callbacks);
        }

    }

    /**
     * Follows the same id rules as saveDocument, but the existence check reads the local Room
     * cache instead of Firestore. It runs on a new thread because Room by default rejects queries
     * on the main thread. accName narrows the Item lookup.
     */
    public static <T extends FirebaseModel> void saveAndCacheDocument(CollectionReference refs, @Nullable String id, T model, Class<T> classType, RepoCallbacks callbacks, boolean idExist, RoomDb roomDb, String accName, SettingsHandler settings) {
        DocumentReference reference;
        if (id == null) {
            reference = refs.document();
        } else {
            reference = refs.document(id);
        }

        new Thread(() -> {
            if (id != null && idExist) {
                // EXIST_ERROR is delivered from this background thread.
                boolean dataExist = dataExist(id, classType, roomDb, accName);
                if (dataExist) {
                    callbacks.onFailure(true, EXIST_ERROR);
                } else {
                    saveAndCacheData(reference, model, classType, callbacks, roomDb,settings);
                }
            } else {
                saveAndCacheData(reference, model, classType, callbacks, roomDb,settings);
            }
        }).start();

    }

    /**
     * The Room insert runs only after Firestore confirms the write, on another new thread, since
     * success listeners run on the main thread by default. onSuccessSingle fires from that thread
     * after the insert. Types other than Item, Account and Client are written to Firestore but not
     * cached.
     */
    private static <T extends FirebaseModel> void saveAndCacheData(DocumentReference reference, T model, Class<T> classType, RepoCallbacks callbacks, RoomDb roomDb,SettingsHandler settings) {
        reference.set(model)
                .addOnSuccessListener(v -> {
                    new Thread(() -> {
                        if (classType == Item.class) {
                            Item item = (Item) model;
                            roomDb.getItemDAO().insert(item);
                        } else if (classType == Account.class) {
                            // save account to cache
                            Account account = (Account) model;
                            roomDb.getAccountDAO().insert(account);
                            // With a null id the key is "Account_fetched", the same key
                            // getAndCacheDocuments sets for accounts when accName is null.
                            settings.putBoolean(NameHelper.getFetchedName(Account.class,null),true);

                        } else if (classType == Client.class) {
                            Client client = (Client) model;
                            // The reference id is copied into the client, so an id that Firestore
                            // generated reaches both the cached row and the callback's model.
                            client.setId(reference.getId());
                            roomDb.getClientDAO().insert(client);
                        }
                        callbacks.onSuccessSingle(true, model, classType);
                    }).start();
                })
                .addOnFailureListener(e -> callbacks.onFailure(true, FIREBASE_ERROR));

    }

    /**
     * Items are looked up by id within accName, and accounts by treating the id as the account
     * name. Clients, and any other type, report not existing, so they always go on to be saved.
     */
    private static <T extends FirebaseModel> boolean dataExist(String id, Class<T> classType, RoomDb roomDb, String accName) {
        if (classType == Item.class) {
            List<Item> items = roomDb.getItemDAO().findById(id, accName);
            return items.size() > 0;
        } else if (classType == Account.class) {
            List<Account> accounts = roomDb.getAccountDAO().findByName(id);
            return accounts.size() > 0;
        } else if (classType == Client.class) {

            return false;
        }
        return false;
    }

    /**
     * Plain write with no cache. Callbacks run on the listener's thread.
     */
    private static <T extends FirebaseModel> void saveData(DocumentReference reference, T model, Class<T> classType, RepoCallbacks callbacks) {
        reference.set(model)
                .addOnSuccessListener(v -> callbacks.onSuccessSingle(true, model, classType))
                .addOnFailureListener(e -> callbacks.onFailure(true, FIREBASE_ERROR));
    }

    /**
     * Source.SERVER makes the query fail with FIREBASE_ERROR when offline instead of falling back
     * to Firestore's local cache. Parsing and Room inserts run on a new thread, and the fetched
     * flag and onSuccess follow from that thread.
     */
    public static <T extends FirebaseModel> void getAndCacheDocuments(Query query, Class<T> classType, RepoCallbacks callbacks, String accName, RoomDb db, SettingsHandler settings) {
        Log.i(TAG, "empty " + classType.getSimpleName() + " getting from firebase");
        query
                .get(Source.SERVER)
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    new Thread(() -> {
                        List<T> list = new ArrayList<>();
                        for (QueryDocumentSnapshot snapshot : queryDocumentSnapshots) {
                            T data = snapshot.toObject(classType);
                            data.setId(snapshot.getId());
                            // Items are handled only when accName is set. With a null accName an
                            // Item snapshot is neither inserted nor listed, so the callback
                            // receives an empty list.
                            if (classType == Item.class && accName != null) {
                                Item item = (Item) data;
                                item.setAccName(accName);

                                // Price histories are inserted before the item itself.
                                if (item.getItemPriceHistories() != null && !item.getItemPriceHistories().isEmpty()) {
                                    savePriceHistory(db, item);
                                }
                                db.getItemDAO().insert(item);
                                list.add(data);
                            } else if (classType == Account.class) {
                                Account account = (Account) data;
                                // Copies the creation time's seconds into a plain field. A
                                // document with no created value throws NullPointerException on
                                // this thread, and no callback follows.
                                account.setUnixCreatedAt(account.getCreated().getSeconds());
                                db.getAccountDAO().insert(account);
                                list.add(data);
                            } else if (classType == Client.class) {
                                Client client = (Client) data;
                                // Deleted clients are still cached but are left out of the
                                // returned list.
                                db.getClientDAO().insert(client);
                                if (!client.isDeleted()) {
                                    list.add(data);
                                }
                            }
                        }
                        Log.i(TAG, "found " + list.size() + " " + classType.getSimpleName());
                        // The flag is set even when no documents came back, so an empty collection
                        // still counts as fetched.
                        settings.putBoolean(NameHelper.getFetchedName(classType,accName),true);
                        callbacks.onSuccess(true, list, classType);
                    }).start();

                }).addOnFailureListener(e -> callbacks.onFailure(true, FIREBASE_ERROR));
    }

    /**
     * Each history id joins the item id, the rate and the making rate as text. For item "abc" with
     * a rate that prints as "10" and a making rate that prints as "2", the id is "abc102". Two
     * histories with the same pair therefore get the same id.
     */
    private static void savePriceHistory(RoomDb db, Item item) {
        for (ItemPriceHistory ip : item.getItemPriceHistories()) {
            ip.setId(item.getId() + ip.getRate() + ip.getMakingRate());
            ip.setItemId(item.getId());
            db.getItemPriceDAO().insert(ip);
        }
    }

    /**
     * Items live at users/{uid}/accounts/{id}/items. Purchases and sales sit beside them under the
     * same account document.
     */
    public static CollectionReference getItemRef(FirebaseFirestore db, String uid, String id) {
        return db
                .collection("users")
                .document(uid)
                .collection("accounts")
                .document(id)
                .collection("items");
    }

    public static CollectionReference getPurchaseRef(FirebaseFirestore db, String uid, String id) {
        return db
                .collection("users")
                .document(uid)
                .collection("accounts")
                .document(id)
                .collection("purchases");
    }

    public static CollectionReference getSaleRef(FirebaseFirestore db, String uid, String id) {
        return db
                .collection("users")
                .document(uid)
                .collection("accounts")
                .document(id)
                .collection("sales");
    }

    /**
     * Clients hang directly off the user document, so they are not split by account.
     */
    public static CollectionReference getClientsRef(FirebaseFirestore db, String uid) {
        return db
                .collection("users")
                .document(uid)
                .collection("clients");
    }
}
