/*
 * Exercises the models' static Room save and query methods, one behaviour per test: account
 * ordering, per-account item keys, parent links, price-history replacement and the deleted-client
 * filter. Each test body runs as a single task on the shared worker thread. Assertion errors
 * raised there travel back through onWorker and fail the test as usual.
 */
package com.pelnovel.stockmanager.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.Timestamp;
import com.pelnovel.stockmanager.dao.RoomDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The models' Room statics on the real RoomDb. Room refuses the main thread, which the test runs
 * on, so the work runs on a worker thread as in the app. The RoomDb instance outlives each test,
 * so every test starts with empty tables.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    /**
     * A single thread shared by every test in the class, so tasks run one at a time in the order
     * they are submitted.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private RoomDb db;

    /**
     * Blocks until the task ends. Unwrapping the ExecutionException rethrows the task's own
     * AssertionError, so JUnit reports the real failure and its message rather than a wrapper.
     */
    private static void onWorker(Runnable work) throws Throwable {
        try {
            WORKER.submit(work).get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    @Before
    public void setUp() throws Throwable {
        db = RoomDb.getInstance(RuntimeEnvironment.getApplication());
        onWorker(() -> db.clearAllTables());
    }

    /**
     * Builds an item whose only varying parts are id, name, parent, account and stock. The two
     * rate strings are fixed and the last four constructor arguments are null.
     */
    private static Item item(String id, String name, String parent, String accName, String stock) {
        return new Item(id, name, stock, "50.000", "5.000", parent, accName, null, null, null, null);
    }

    @Test
    public void accountsComeNewestFirst() throws Throwable {
        onWorker(() -> {
            // Saved out of time order (1000, 3000, 2000 seconds), so the checks prove sorting by
            // timestamp descending rather than by insertion: store, then stall, then shop.
            Account.saveAccount(db, new Account("shop", new Timestamp(1_000, 0)));
            Account.saveAccount(db, new Account("store", new Timestamp(3_000, 0)));
            Account.saveAccount(db, new Account("stall", new Timestamp(2_000, 0)));

            List<Account> accounts = Account.getAllAccounts(db);
            assertEquals("store", accounts.get(0).getName());
            assertEquals("stall", accounts.get(1).getName());
            assertEquals("shop", accounts.get(2).getName());
        });
    }

    @Test
    public void itemsOfTwoAccountsStayApart() throws Throwable {
        onWorker(() -> {
            Item.saveItem(db, item("Ring-Gold", "Gold", "Ring", "shop", "1.000"));
            // The same id is saved under two accounts. If the id alone were the key, the second
            // save would replace the first and shop would read 7.000.
            Item.saveItem(db, item("Ring-Gold", "Gold", "Ring", "store", "7.000"));

            List<Item> shopItems = Item.getList(db, "shop");
            assertEquals(1, shopItems.size());
            assertEquals("1.000", shopItems.get(0).getStockWeight());
            assertEquals("7.000", Item.findById(db, "Ring-Gold", "store").getStockWeight());
        });
    }

    @Test
    public void topLevelItemAndItsVariantAreBothStored() throws Throwable {
        onWorker(() -> {
            // The top-level item has a null parent, and its variant names the top-level id as its
            // parent. The test expects both rows to be kept.
            Item.saveItem(db, item("Ring", "Ring", null, "shop", "0.00"));
            Item.saveItem(db, item("Ring-Gold", "Gold", "Ring", "shop", "0.00"));

            assertNull(Item.findById(db, "Ring", "shop").getParent());
            assertEquals("Ring", Item.findById(db, "Ring-Gold", "shop").getParent());
            assertEquals(2, Item.getList(db, "shop").size());
        });
    }

    @Test
    public void resavedPriceHistoryReplacesTheEntry() throws Throwable {
        onWorker(() -> {
            // Two entries for Ring with different times. The test expects a single row afterwards
            // holding the second quantity, 2.500, so the time does not tell entries apart.
            ItemPriceHistory.saveHistory(db, new ItemPriceHistory("50.000", 1_000L, "5.000", "4.000", "Ring"));
            ItemPriceHistory.saveHistory(db, new ItemPriceHistory("50.000", 2_000L, "5.000", "2.500", "Ring"));

            List<ItemPriceHistory> history = ItemPriceHistory.getItemPriceHistory(db, "Ring");
            assertEquals(1, history.size());
            assertEquals("2.500", history.get(0).getQuantity());
        });
    }

    @Test
    public void deletedClientIsLeftOutOfTheListOnly() throws Throwable {
        onWorker(() -> {
            Client.saveClient(db, new Client("c1", "Asha", "", "", "", "", false));
            // c2 carries the deleted flag. getList must skip it, while getListIncludedDeleted
            // still returns both rows.
            Client.saveClient(db, new Client("c2", "Ravi", "", "", "", "", true));

            List<Client> clients = Client.getList(db);
            assertEquals(1, clients.size());
            assertEquals("Asha", clients.get(0).getName());
            assertEquals(2, Client.getListIncludedDeleted(db).size());
        });
    }
}
