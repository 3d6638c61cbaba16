/*
 * Drives the items catalogue screens under Robolectric with a fresh Room database and a signed-in
 * user; setUp stores the single account "Shop" and marks it active in settings. Tests seed items
 * under that account's items collection, open ItemsActivity, and reach cards and variant rows
 * through card and variant. menu opens a row's options dialog, and submit finishes ActivityNewItem
 * and returns its result to the list. Assertions cross-check the list's views, Room through
 * Item.findById on a worker thread, the store documents, toasts, dialogs, and the result intent or
 * started activity.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;
import com.pelnovel.stockmanager.view.activity.ItemsActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Date;
import java.util.List;

/** The items catalogue: adding, editing, deleting, price history, picking and the items PDF. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
    /**
     * Fresh Room database; Item lookups on it run through onWorker.
     */
    private RoomDb db;
    /**
     * The "Shop" account document; every seeded item and purchase lives beneath it.
     */
    private DocumentReference account;

    @Before
    public void setUp() {
        db = freshRoom();
        String uid = signIn("items@shop.test");
        account = store().collection("users").document(uid).collection("accounts").document("Shop");
        account.set(new Account("Shop", Timestamp.now()));
        // commit writes synchronously, so the active account is stored before any activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();
    }

    private void storeItem(Item item) {
        account.collection("items").document(item.getId()).set(item);
    }

    /**
     * The id is the name for a top-level item, or parent + "-" + name for a variant; item("Ring",
     * "Gold", ...) gives "Ring-Gold", the same id the app itself produces in the first test.
     */
    private static Item item(String parent, String name, String rate, List<ItemPriceHistory> history) {
        String id = parent == null ? name : parent + "-" + name;
        return new Item(id, name, "1.000", rate, "0", parent, null, "0", "0", rate, "0", history);
    }

    /**
     * Waits for at least one card, so it only suits tests that seeded items first.
     */
    private static ItemsActivity openItems(Intent intent) {
        ItemsActivity items = start(ItemsActivity.class, intent);
        waitFor(() -> ((RecyclerView) items.findViewById(R.id.items_list)).getAdapter().getItemCount() > 0);
        return items;
    }

    /** The card of a parent name, laid out. */
    private static View card(ItemsActivity items, String name) {
        // Only laid-out children are searched; returns null when no card has that name, as the
        // delete test relies on.
        RecyclerView list = laidOut(items.findViewById(R.id.items_list));
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (name.equals(text(card, R.id.tv_item_name))) return card;
        }
        return null;
    }

    /** The variant row of the named item in a card. */
    private static View variant(ItemsActivity items, String parent, String name) {
        // A top-level item appears as a row in its own card, which is why tests call
        // variant(items, "Ring", "Ring"). A missing card makes this throw instead of returning
        // null.
        ViewGroup rows = card(items, parent).findViewById(R.id.variant_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(text(row, R.id.tv_item_name))) return row;
        }
        return null;
    }

    /**
     * Opens the row's options dialog, clicks the given option inside it, then settles so the
     * chosen action runs before the caller checks anything.
     */
    private static void menu(ItemsActivity items, String parent, String name, int option) {
        variant(items, parent, name).findViewById(R.id.iv_more).performClick();
        inDialog(option).performClick();
        settle();
    }

    /** Submits the new-item form and hands its result back to the list. */
    private static void submit(ItemsActivity items, ActivityNewItem form) {
        // The form has to finish before returnResult hands its result back, since Robolectric does
        // not deliver a finished activity's result to its caller by itself.
        click(form, R.id.b_submit);
        waitFor(form::isFinishing);
        returnResult(items, form);
    }

    @Test
    public void anItemAndItsVariantAreAddedIntoOneCard() {
        Context app = RuntimeEnvironment.getApplication();
        // With firstLogin set, login leads straight to MainActivity, unlike DrawerTest's path
        // through account setup.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("firstLogin", true).commit();
        start(LoginActivity.class);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.b_items) != null);
        click(main, R.id.b_items);
        ItemsActivity items = next(ItemsActivity.class);
        // The first visit shows an intro dialog and records itemsIntroShown, so it would not
        // appear again.
        waitFor(() -> items.findViewById(R.id.fb_add_item).getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("itemsIntroShown", false));
        ShadowDialog.getLatestDialog().dismiss();

        click(items, R.id.fb_add_item);
        ActivityNewItem form = next(ActivityNewItem.class);
        type(form, R.id.et_purchase_rate, "50");
        type(form, R.id.et_making_rate, "5");
        // Submitting without a name is refused with a toast and the form stays open, so the same
        // form is completed and resubmitted below.
        click(form, R.id.b_submit);
        assertEquals("Please enter item name", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "Ring");
        submit(items, form);

        // The card's new-variant button opens the form with the parent name already filled in.
        card(items, "Ring").findViewById(R.id.iv_new_variant).performClick();
        form = next(ActivityNewItem.class);
        assertEquals("Ring", ((TextView) form.findViewById(R.id.tv_parent_item_name)).getText().toString());
        type(form, R.id.et_name, "Gold");
        type(form, R.id.et_purchase_rate, "60");
        type(form, R.id.et_making_rate, "6");
        submit(items, form);

        View card = card(items, "Ring");
        // Parent and variant share one card: one adapter item holding two rows.
        assertEquals(1, ((RecyclerView) items.findViewById(R.id.items_list)).getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.variant_container)).getChildCount());
        assertNotNull(variant(items, "Ring", "Gold"));
        // "60" typed into the form is stored as "60.000", three decimal places.
        assertEquals("60.000", onWorker(() -> Item.findById(db, "Ring-Gold", "Shop")).getDefaultPurchaseRate());
        assertTrue(account.collection("items").document("Ring-Gold").get().getResult().exists());
    }

    @Test
    public void anEditChangesTheRatesInRoomAndTheStore() {
        storeItem(item(null, "Ring", "50", null));
        ItemsActivity items = openItems(new Intent());
        // Editing goes through the variant row's options menu, even for a top-level item.
        menu(items, "Ring", "Ring", R.id.tv_edit);
        ActivityNewItem form = next(ActivityNewItem.class);
        type(form, R.id.et_purchase_rate, "70");
        type(form, R.id.et_sale_rate, "80");
        submit(items, form);

        Item room = onWorker(() -> Item.findById(db, "Ring", "Shop"));
        // The edited rates reach Room as 70.000 and 80.000 and the store copy matches.
        assertEquals("70.000", room.getDefaultPurchaseRate());
        assertEquals("80.000", room.getDefaultSaleRate());
        assertEquals("70.000", account.collection("items").document("Ring").get().getResult().toObject(Item.class).getDefaultPurchaseRate());
        // Only the leading "70" is checked, so the test does not depend on the row's exact number
        // format.
        assertTrue(((TextView) variant(items, "Ring", "Ring").findViewById(R.id.tv_pRate)).getText().toString().startsWith("70"));
    }

    @Test
    public void anItemInAPurchaseIsKeptAndAJustAddedOneDeleted() {
        storeItem(item(null, "Ring", "50", null));
        // A purchase naming "Ring" makes Ring count as purchased, so deleting it must be refused.
        Purchase purchase = new Purchase();
        purchase.setName("Ring");
        purchase.setDou(new Date());
        account.collection("purchases").document("p1").set(purchase);
        ItemsActivity items = openItems(new Intent());

        menu(items, "Ring", "Ring", R.id.tv_delete);
        waitFor(() -> "Error: Cannot delete a variant which has been purchased or sold".equals(ShadowToast.getTextOfLatestToast()));
        // The refused item must still be in Room.
        assertNotNull(onWorker(() -> Item.findById(db, "Ring", "Shop")));

        // Chain is added through the form and appears in no transaction, so its delete must
        // succeed.
        click(items, R.id.fb_add_item);
        ActivityNewItem form = next(ActivityNewItem.class);
        type(form, R.id.et_name, "Chain");
        type(form, R.id.et_purchase_rate, "40");
        type(form, R.id.et_making_rate, "4");
        submit(items, form);
        menu(items, "Chain", "Chain", R.id.tv_delete);
        waitFor(() -> "Variant deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The delete has to reach Room, the store and the list.
        assertNull(onWorker(() -> Item.findById(db, "Chain", "Shop")));
        assertFalse(account.collection("items").document("Chain").get().getResult().exists());
        assertNull(card(items, "Chain"));
    }

    @Test
    public void theHistoryScreenListsTheItemsEntries() {
        // Two history entries are stored with the item; the detail screen should list exactly two
        // rows.
        storeItem(item(null, "Ring", "50", List.of(
                new ItemPriceHistory("45", 1L, "0", "2", "Ring"), new ItemPriceHistory("50", 2L, "0", "3", "Ring"))));
        ItemsActivity items = openItems(new Intent());
        variant(items, "Ring", "Ring").findViewById(R.id.container).performClick();
        ItemPriceHistoryDetailActivity history = next(ItemPriceHistoryDetailActivity.class);
        waitFor(() -> history.findViewById(R.id.rv_item_price_history).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.rv_item_price_history)).getAdapter().getItemCount());
    }

    @Test
    public void aSaleChoosesAPurchasePriceOfTheTappedItem() {
        storeItem(item("Ring", "Gold", "50", List.of(
                new ItemPriceHistory("45", 1L, "0", "2", "Ring-Gold"), new ItemPriceHistory("50", 2L, "0", "3", "Ring-Gold"))));
        storeItem(item(null, "Chain", "40", null));
        // In selection mode a tap on a variant picks it instead of opening the history screen.
        ItemsActivity items = openItems(new Intent().putExtra("selectionMode", true));
        variant(items, "Ring", "Gold").findViewById(R.id.container).performClick();
        // The tap first opens a dialog of the item's purchase prices.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        RecyclerView prices = laidOut((RecyclerView) inDialog(R.id.rv_price_history));
        // The order of price rows is not assumed: if the first row reads 45 it is picked,
        // otherwise the second is.
        int pick = text(prices.getChildAt(0), R.id.tv_pRate).startsWith("45") ? 0 : 1;
        prices.getChildAt(pick).performClick();
        settle();

        assertTrue(items.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());
        // ItemsActivity returns the picked item as JSON under "item", with the chosen price in its
        // purchase rate.
        Item picked = new Gson().fromJson(shadowOf(items).getResultIntent().getStringExtra("item"), Item.class);
        assertEquals("Ring-Gold", picked.getId());
        assertEquals("45", picked.getPRate());
    }

    @Test
    public void theItemsPdfHoldsTheItemsNames() throws Exception {
        // Storage permissions are granted so the PDF can be written under external storage.
        forgetFileRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        storeItem(item(null, "Ring", "50", null));
        storeItem(item("Ring", "Gold", "60", null));
        ItemsActivity items = openItems(new Intent());
        click(items, R.id.iv_pdf);
        // The PDF dialog's export option reuses the tv_edit id.
        inDialog(R.id.tv_edit).performClick();

        // The export is expected to open the file for viewing and to leave exactly one file named
        // Items_... in the Items folder.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Documents/Stock Manager/Items").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().startsWith("Items_"));
        // Page one has to contain both the parent and the variant name.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text.contains("Ring") && text.contains("Gold"));
    }
}
