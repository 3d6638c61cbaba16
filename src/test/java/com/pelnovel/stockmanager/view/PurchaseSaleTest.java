/*
 * Exercises buying and selling stock under Robolectric. Each test starts from a fresh Room
 * database, a signed-in user, an active "Shop" account and two stored items: Ring, with stock
 * 2.500 and two price-history entries, and Gold-Chain, with stock 1.000 under parent Gold. Screens
 * are reached through home(db, 2), pick fakes the item picker's result, quantities are typed into
 * the selected-items list, and submit expects the app to return to MainActivity. Stock and saved
 * transactions are then checked both in Room, read through onWorker, and in the store, and the two
 * must agree.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityPurchaseBinding;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.activity.ItemsActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity;
import com.pelnovel.stockmanager.view.activity.SalesActivity;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/** Purchases and sales from the stock tab: stock and price histories in the store and in Room. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSaleTest {
    private RoomDb db;
    /**
     * The accounts collection itself, not one account, so helpers go through document("Shop").
     */
    private CollectionReference account;

    @Before
    public void setUp() {
        db = freshRoom();
        String uid = signIn("buyer@shop.test");
        account = store().collection("users").document(uid).collection("accounts");
        account.document("Shop").set(new Account("Shop", Timestamp.now()));
        // Ring's history holds 1.500 at rate 50 and 1.000 at rate 60, which together make its
        // stock of 2.500; the sale test checks these entries.
        for (Item item : List.of(
                new Item("Ring", "Ring", "2.500", "50", "5", null, null, null, null, "50", "5", List.of(
                        new ItemPriceHistory("50", 1_000, "5", "1.500", "Ring"),
                        new ItemPriceHistory("60", 2_000, "5", "1.000", "Ring"))),
                new Item("Gold-Chain", "Chain", "1.000", "40", "4", "Gold", null, null, null, "40", "4"))) {
            account.document("Shop").collection("items").document(item.getId()).set(item);
        }
        // Committed synchronously so the active account is set before any screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();
    }

    /** Taps "add item", checks the picker's intent and hands back the item as ItemsActivity does. */
    private void pick(Activity screen, Item item) {
        click(screen, R.id.tv_add_item);
        // ItemsActivity is never run: the test checks the intent the screen sent, then answers it
        // with the item as JSON, the form ItemsActivity returns in selection mode.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ItemsActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("selectionMode", false));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("item", new Gson().toJson(item)));
        settle();
    }

    /** Types a quantity into the given row of the picked items. */
    private static void quantity(Activity screen, int row, String value) {
        // Row indexes follow the order the items were picked, read from the laid-out children.
        RecyclerView list = laidOut(screen.findViewById(R.id.rv_selected_items));
        ((TextView) list.getChildAt(row).findViewById(R.id.et_quantity)).setText(value);
    }

    private Item item(String id) {
        // Room lookup on a worker thread; null if the item is gone, which makes stock throw.
        return onWorker(() -> Item.findById(db, id, "Shop"));
    }

    private String stock(String id) {
        return item(id).getStockWeight();
    }

    /**
     * The store's copy of the stock, compared against Room after each write.
     */
    private String storedStock(String id) {
        return account.document("Shop").collection("items").document(id).get().getResult()
                .toObject(Item.class).getStockWeight();
    }

    private QuerySnapshot stored(String collection) {
        return account.document("Shop").collection(collection).get().getResult();
    }

    /** Submits and waits for the home screen the app goes back to; returns its intent. */
    private static Intent submit(Activity screen) {
        click(screen, R.id.b_submit);
        // The next started intent must be the home screen; callers read its "from" extra.
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void aPurchaseOfTwoItemsRaisesBothStocks() {
        click(home(db, 2), R.id.b_purchase);
        PurchaseActivity purchase = next(PurchaseActivity.class);
        pick(purchase, item("Ring"));
        pick(purchase, item("Gold-Chain"));
        quantity(purchase, 0, "1.5");
        quantity(purchase, 1, "2");
        type(purchase, R.id.et_bill_num, "B-7");
        ActivityPurchaseBinding screen = DataBindingUtil.findBinding(purchase.findViewById(R.id.rv_selected_items));
        // 155 equals 1.5 × 50 + 2 × 40, using the rate seeded as each item's fourth constructor
        // value.
        assertEquals("₹ 155", screen.tvTotalCost.getText().toString());

        assertEquals("purchase", submit(purchase).getStringExtra("from"));
        // Ring goes from 2.500 to 4.000 (+1.5) and Gold-Chain from 1.000 to 3.000 (+2).
        waitFor(() -> "4.000".equals(stock("Ring")) && "3.000".equals(stock("Gold-Chain")));
        assertEquals("4.000", storedStock("Ring"));
        assertEquals("3.000", storedStock("Gold-Chain"));
        assertEquals(1, stored("purchases").size());
        Purchase saved = stored("purchases").iterator().next().toObject(Purchase.class);
        assertEquals("B-7", saved.getBillNum());
        assertEquals(2, saved.getItems().size());
    }

    @Test
    public void aPurchaseWithNoItemsIsRefused() {
        click(home(db, 2), R.id.b_purchase);
        PurchaseActivity purchase = next(PurchaseActivity.class);
        click(purchase, R.id.b_submit);
        settle();

        assertEquals("Please add at least one item", ShadowToast.getTextOfLatestToast());
        // The refused purchase must write no document and leave the stock alone.
        assertEquals(0, stored("purchases").size());
        assertEquals("2.500", stock("Ring"));
    }

    @Test
    public void aSaleOfOneItemLowersItsStock() {
        click(home(db, 2), R.id.b_sale);
        SalesActivity sale = next(SalesActivity.class);
        Item ring = item("Ring");
        ring.setPRate("60"); // the purchase price chosen in the picker's price-history dialog
        pick(sale, ring);
        quantity(sale, 0, "1");

        assertEquals("sale", submit(sale).getStringExtra("from"));
        // Selling 1 takes Ring from 2.500 to 1.500.
        waitFor(() -> "1.500".equals(stock("Ring")));
        assertEquals("1.500", storedStock("Ring"));
        List<ItemPriceHistory> history = onWorker(() -> ItemPriceHistory.getItemPriceHistory(db, "Ring"));
        assertEquals(2, history.size());
        for (ItemPriceHistory entry : history) {
            // Only the rate-60 entry is drawn down, from 1.000 to 0.000; the rate-50 entry keeps
            // its 1.500.
            assertEquals(entry.getRate().equals("60") ? "0.000" : "1.500", entry.getQuantity());
        }
        assertEquals(1, stored("sales").size());
    }

    @Test
    public void editingAPurchaseChangesTheStockByTheDifference() {
        // This purchase of 1.000 Ring is written to the store directly, so Ring's cached stock
        // stays 2.500.
        Purchase old = new Purchase();
        old.setDou(new Date());
        old.setTotalQuantity("1.000");
        old.setItems(List.of(new TransactionItem("Ring", "50.000", "5.000", "1.000")));
        account.document("Shop").collection("purchases").document("p1").set(old);

        MainActivity main = home(db, 2);
        ((BottomNavigationView) main.findViewById(R.id.nav_bar)).setSelectedItemId(R.id.item_purchase);
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.purchase_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        laidOut(main.findViewById(R.id.purchase_list)).getChildAt(0).performClick();
        TransactionDetailActivity detail = next(TransactionDetailActivity.class);
        click(detail, R.id.iv_more);
        inDialog(R.id.tv_edit).performClick();
        PurchaseActivity edit = next(PurchaseActivity.class);
        waitFor(() -> ((RecyclerView) edit.findViewById(R.id.rv_selected_items)).getAdapter().getItemCount() == 1);
        quantity(edit, 0, "3");

        submit(edit);
        // Changing the quantity from 1 to 3 adds only the difference: 2.500 + 2 = 4.500.
        waitFor(() -> "4.500".equals(stock("Ring")));
        assertEquals("4.500", storedStock("Ring"));
        assertEquals(1, stored("purchases").size());
        // The quantity is saved as typed, "3", without three-decimal formatting.
        assertEquals("3", stored("purchases").iterator().next().toObject(Purchase.class).getTotalQuantity());
    }

    @Test
    public void aPurchaseOrSaleWhoseItemIsGoneFromTheCacheWritesNothing() {
        MainActivity main = home(db, 2);
        Item chain = item("Gold-Chain");
        click(main, R.id.b_purchase);
        PurchaseActivity purchase = next(PurchaseActivity.class);
        pick(purchase, item("Ring"));
        pick(purchase, chain);
        quantity(purchase, 0, "1");
        quantity(purchase, 1, "1");
        // The sale screen is opened while the purchase screen stays alive, so both forms are
        // filled before the item goes away.
        click(main, R.id.b_sale);
        SalesActivity sale = next(SalesActivity.class);
        pick(sale, item("Ring"));
        pick(sale, chain);
        quantity(sale, 0, "1");
        quantity(sale, 1, "1");
        // Gold-Chain is removed from Room only; its store document stays.
        onWorker(() -> {
            Item.deleteItem(db, chain);
            return null;
        });

        // Ring comes first and its stock change is queued before Chain is missed: nothing commits.
        click(purchase, R.id.b_submit);
        waitFor(() -> "Could not save the purchase. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        click(sale, R.id.b_submit);
        waitFor(() -> "Could not save the sale. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // Ring's stored stock and both transaction collections must stay unchanged.
        assertEquals("2.500", storedStock("Ring"));
        assertEquals(0, stored("purchases").size());
        assertEquals(0, stored("sales").size());
    }

    @Test
    public void typingOverASelectionInARateReplacesIt() {
        MainActivity main = home(db, 2);
        click(main, R.id.b_sale);
        SalesActivity sale = next(SalesActivity.class);
        pick(sale, item("Ring"));
        RecyclerView list = laidOut(sale.findViewById(R.id.rv_selected_items));
        TextView rate = list.getChildAt(0).findViewById(R.id.et_rate);
        // "12.345" followed by a replace of indexes 3 to 6 keeps "12." and puts "6" in place of
        // "345".
        rate.setText("12.345");
        // "6" typed over the selected "345".
        rate.getEditableText().replace(3, 6, "6");
        // The field must accept the replacement as typed, giving "12.6".
        assertEquals("12.6", rate.getText().toString());
    }
}
