/*
 * Tests FirebaseHelper against the document store and a cleared Room database. Each test builds a
 * collection path and calls a helper with a Result that records its callbacks. It then polls with
 * waitFor until a callback has fired, because the helper reports back asynchronously. Result's
 * fields are volatile because a callback may arrive on a different thread from the polling test.
 */
package com.pelnovel.stockmanager.helpers;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.CollectionReference;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** FirebaseHelper's rules for writing to the document store and caching in Room. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseHelperTest {
    private RoomDb db;
    private SettingsHandler settings;

    /** Keeps what the helper reports. */
    private static class Result implements RepoCallbacks {
        /**
         * Only the latest report of each kind is kept, and onProgress is ignored.
         */
        volatile String error;
        volatile Object single;
        volatile List<?> list;

        @Override public void onProgress() {}
        @Override public <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> clazz) { this.list = list; }
        @Override public <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> clazz) { single = object; }
        @Override public void onFailure(boolean fromFirestore, String error) { this.error = error; }
    }

    @Before
    public void setUp() {
        db = freshRoom();
        // A fresh SettingsHandler per test over the application context. The fetch test reads the
        // fetched flag back through it.
        settings = new SettingsHandler(RuntimeEnvironment.getApplication());
    }

    @Test
    public void saveAndCacheDocumentStoresCachesAndRefusesAnExistingId() {
        CollectionReference items = store().collection("users").document("u1")
                .collection("accounts").document("Shop").collection("items");
        Item ring = new Item("Ring", "Ring", "0.00", "50", "5", null, "Shop", null, null, "50", "5");

        Result first = new Result();
        FirebaseHelper.saveAndCacheDocument(items, "Ring", ring, Item.class, first, true, db, "Shop", settings);
        // The assertions below read Firestore and Room right after this callback, so they rely on
        // both writes being done when it fires.
        waitFor(() -> first.single != null);
        assertTrue(items.document("Ring").get().getResult().exists());
        assertEquals("50", onWorker(() -> Item.findById(db, "Ring", "Shop")).getPRate());

        Result again = new Result();
        // Saving the same id a second time must fail with EXIST_ERROR rather than overwrite the
        // stored item.
        FirebaseHelper.saveAndCacheDocument(items, "Ring", ring, Item.class, again, true, db, "Shop", settings);
        waitFor(() -> again.error != null);
        assertEquals(FirebaseHelper.EXIST_ERROR, again.error);
    }

    @Test
    public void getAndCacheDocumentsCachesAllAndReturnsClientsNotDeleted() {
        CollectionReference clients = store().collection("users").document("u1").collection("clients");
        clients.document("c1").set(new Client("", "Ann", "Ann & Co", "1 High St", "ann@x.test", "555", false));
        // Bob is stored with the deleted flag true and Ann with false, so the two documents differ
        // only in what the helper should filter.
        clients.document("c2").set(new Client("", "Bob", "", "", "", "", true));

        Result result = new Result();
        FirebaseHelper.getAndCacheDocuments(clients, Client.class, result, null, db, settings);
        waitFor(() -> result.list != null);

        // Only Ann comes back through the callback, yet both clients go into Room. The deleted
        // flag filters the reported list, not the cache.
        assertEquals(1, result.list.size());
        assertEquals("Ann", ((Client) result.list.get(0)).getName());
        assertEquals(2, onWorker(() -> Client.getListIncludedDeleted(db)).size());
        // The flag name is built from Client with null as its second part, matching the null
        // passed to getAndCacheDocuments above.
        assertTrue(settings.getBoolean(NameHelper.getFetchedName(Client.class, null)));
    }
}
