/*
 * Exercises the purchases and sales tabs, the transaction detail screen, the purchase invoice PDF
 * and deletion of a sale, all for one account, Shop. setUp signs in and seeds the store with Shop,
 * one item Ring with stock 2.500 and one client c1 named Alice, then marks Shop active in the
 * "settings" preferences. Tests store transactions built by purchase and sale, open a tab with
 * tab(), which waits for an exact row count, and open a row's detail screen with open(). Results
 * are read from the screen, Room, the store and the intents the app starts.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityTransactionDetailBinding;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The purchases and sales tabs, a transaction's detail screen, its invoice PDF and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    /**
     * The Room database from freshRoom, read through onWorker to check what the app cached.
     */
    private RoomDb db;
    private DocumentReference shop;

    @Before
    public void setUp() {
        db = freshRoom();
        String uid = signIn("seller@shop.test");
        CollectionReference accounts = store().collection("users").document(uid).collection("accounts");
        shop = accounts.document("Shop");
        shop.set(new Account("Shop", Timestamp.now()));
        // Ring starts with stock 2.500; the deletion test expects 3.500 once a sale of 1 is put
        // back.
        Item ring = new Item("Ring", "Ring", "2.500", "50", "5", null, null, null, null, "50", "5");
        shop.collection("items").document(ring.getId()).set(ring);
        store().collection("users").document(uid).collection("clients").document("c1")
                .set(new Client("c1", "Alice", "Acme", "1 Main St", "alice@acme.test", "555-0101", false));
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();
    }

    /** One line of Ring at 70 (making 6), bought at 50 (making 5), as the sale screen keeps it. */
    private static List<TransactionItem> ring(String weight) {
        // Every line is Ring at rate 70, making 6, so a weight of 2 totals 2 × 70 = 140, the ₹140
        // asserted on the purchases tab.
        TransactionItem line = new TransactionItem("Ring", "70", "6", weight);
        line.setPurchaseRate("50");
        line.setPurchaseMakingRate("5");
        return List.of(line);
    }

    private static Purchase purchase(Date dou, String bill, String weight) {
        Purchase purchase = new Purchase();
        purchase.setDou(dou);
        purchase.setBillNum(bill);
        // The total quantity equals the weight of the single line.
        purchase.setTotalQuantity(weight);
        purchase.setItems(ring(weight));
        return purchase;
    }

    /** A sale to the client Alice. */
    private static Sale sale(Date dou, String bill, String comment, String weight) {
        Sale sale = new Sale();
        sale.setDou(dou);
        sale.setBillNum(bill);
        // Holds the comment text, which the search matches and the sales row shows under
        // tv_comments.
        sale.setcName(comment);
        sale.setClientId("c1");
        sale.setClientName("Alice");
        sale.setTotalQuantity(weight);
        sale.setItems(ring(weight));
        return sale;
    }

    /** The home screen on the given tab, once the tab lists `rows` records; returns the laid-out list. */
    private RecyclerView tab(int tabId, int listId, int rows) {
        MainActivity main = home(db, 1);
        ((BottomNavigationView) main.findViewById(R.id.nav_bar)).setSelectedItemId(tabId);
        // The wait needs an exact count, so a tab that lists more or fewer rows times out here.
        waitFor(() -> rows(main.findViewById(listId)) == rows);
        return main.findViewById(listId);
    }

    private static int rows(RecyclerView list) {
        // -1 stands for a list not yet inflated or without an adapter, so a wait for a row count
        // cannot pass too early.
        if (list == null || list.getAdapter() == null) return -1;
        // Laying the list out first lets callers read rows through getChildAt.
        return laidOut(list).getAdapter().getItemCount();
    }

    /** Taps a row and waits for the detail screen to show the record. */
    private static TransactionDetailActivity open(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        TransactionDetailActivity detail = next(TransactionDetailActivity.class);
        // The PDF section becoming visible is taken as the sign that the record has loaded.
        waitFor(() -> detail.findViewById(R.id.ll_pdf).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void pickDate(Dialog sheet, int fieldId, Date date) {
        sheet.findViewById(fieldId).performClick();
        // Clicking the field opens a date picker, which is the newest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the field before the next step.
        settle();
    }


    @Test
    public void thePurchasesTabListsNewestFirstWithClientNames() {
        // p1 has no client; p2, one day newer, has client c1.
        shop.collection("purchases").document("p1").set(purchase(daysAgo(3), "B-1", "1"));
        Purchase newer = purchase(daysAgo(1), "B-2", "2");
        newer.setClientId("c1");
        shop.collection("purchases").document("p2").set(newer);

        RecyclerView list = tab(R.id.item_purchase, R.id.purchase_list, 2);
        // Newest first: p2 comes before p1, and its client id is shown as Alice.
        assertEquals("#B-2", text(list.getChildAt(0), R.id.tv_bill_num));
        assertEquals("Alice", text(list.getChildAt(0), R.id.tv_client_name));
        // A weight of 2 at 70 gives 140; the making of 6 per unit is not part of this total.
        assertEquals("₹140", text(list.getChildAt(0), R.id.tv_grand_total));
        assertEquals("#B-1", text(list.getChildAt(1), R.id.tv_bill_num));
        assertEquals("Alice", onWorker(() -> Client.findById(db, "c1")).getName());
    }

    @Test
    public void searchAndTheDateFilterNarrowTheSales() {
        shop.collection("sales").document("s1").set(sale(daysAgo(10), "B-9", null, "1"));
        shop.collection("sales").document("s2").set(sale(new Date(), null, "gold chain", "1"));
        RecyclerView list = tab(R.id.item_sales, R.id.sales_list, 2);
        Activity main = (Activity) list.getContext();

        // Search ignores case and matches the bill number ("b-9" finds B-9), the comment ("CHAIN"
        // finds "gold chain") and the client name ("alice" matches both sales).
        type(main, R.id.et_search, "b-9");
        assertEquals(1, rows(list));
        assertEquals("#B-9", text(list.getChildAt(0), R.id.tv_bill_num));
        type(main, R.id.et_search, "CHAIN");
        assertEquals(1, rows(list));
        type(main, R.id.et_search, "alice");
        assertEquals(2, rows(list));

        click(main, R.id.iv_datefilter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A range from two days ago to today keeps the sale dated now and drops the ten-day-old
        // one.
        pickDate(sheet, R.id.et_start_date, daysAgo(2));
        pickDate(sheet, R.id.et_end_date, new Date());
        sheet.findViewById(R.id.b_apply).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("gold chain", text(list.getChildAt(0), R.id.tv_comments));

        click(main, R.id.iv_datefilter);
        // Clearing the filter brings both sales back.
        inDialog(R.id.b_clear).performClick();
        assertEquals(2, rows(list));
    }

    @Test
    public void theSaleDetailShowsItsItemsAndTotals() {
        shop.collection("sales").document("s1").set(sale(new Date(), "B-5", "paid cash", "1.5"));
        TransactionDetailActivity detail = open(tab(R.id.item_sales, R.id.sales_list, 1), 0);

        ActivityTransactionDetailBinding screen = DataBindingUtil.findBinding(detail.findViewById(R.id.iv_more));
        // A weight of 1.5 gives 1.5 × 70 = 105 as the total cost and 1.5 × 6 = 9 as the making.
        assertEquals("Sale Details", screen.tvTitle.getText().toString());
        assertEquals("#B-5", screen.etBillNum.getText().toString());
        assertEquals("₹105", screen.tvTotalCost.getText().toString());
        assertEquals("₹9", screen.tvTotalMakingCost.getText().toString());
        assertEquals("paid cash", screen.etCName.getText().toString());
        RecyclerView items = detail.findViewById(R.id.rv_selected_items);
        assertEquals(1, rows(items));
        assertEquals("Ring", text(items.getChildAt(0), R.id.tv_stockItemName));

        // Tapping the client area starts the client detail screen with the sale's client id.
        click(detail, R.id.ll_client);
        Intent client = started();
        assertEquals(ClientDetailActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("c1", client.getStringExtra("client_id"));
    }

    @Test
    public void thePurchaseInvoicePdfHoldsTheItemsWithoutTheBadgeAfterTheAd() throws Exception {
        forgetFileRoots();
        // Storage permissions are granted first so saving the PDF does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Purchase purchase = purchase(new Date(), "B-3", "2");
        purchase.setClientId("c1");
        shop.collection("purchases").document("p1").set(purchase);
        TransactionDetailActivity detail = open(tab(R.id.item_purchase, R.id.purchase_list, 1), 0);

        waitFor(() -> detail.findViewById(R.id.ll_switch).getVisibility() == View.VISIBLE);
        click(detail, R.id.switch_pdf_watermark);
        SwitchCompat badge = detail.findViewById(R.id.switch_pdf_watermark);
        // After the click the badge switch is neither checked nor enabled.
        assertFalse(badge.isChecked() || badge.isEnabled());
        click(detail, R.id.iv_help_watermark);
        // OK dismisses the help dialog, so it is no longer the showing dialog.
        inDialog(R.id.b_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.b_save);
        // The save dialog comes filled with the purchase client's name.
        assertEquals("Alice", ((TextView) inDialog(R.id.et_ad_num)).getText().toString());
        inDialog(R.id.b_delete).performClick();

        // The saved PDF is opened with a view intent; one file lands in the Purchase folder, named
        // from the document id p1.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Documents/Stock Manager/Purchase").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().startsWith("Purchase_p1_"));
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // The item line reads name, weight, rate and making (Ring 2 70 6), and the grand total is
        // 2 × 70 = ₹140.
        assertTrue(text, text.contains("Party name: Alice") && text.contains("Ring 2 70 6") && text.contains("Grand Total") && text.contains("₹140"));
        // Page 1 has no XObject resources, so no image or form object is drawn on it.
        assertNull(reader.getPageResources(1).getAsDict(PdfName.XOBJECT));
    }

    @Test
    public void deletingASalePutsItsStockBack() {
        // No comments: the detail screen hides the comments field (hiding only its text box looped the layout).
        shop.collection("sales").document("s1").set(sale(new Date(), "B-4", null, "1"));
        TransactionDetailActivity detail = open(tab(R.id.item_sales, R.id.sales_list, 1), 0);
        click(detail, R.id.iv_more);
        // Delete is chosen from the more menu and then confirmed in the alert's positive button.
        inDialog(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The app goes home with from=sale, and starting home with that intent lands on the sales
        // tab.
        Intent home = started();
        assertEquals("sale", home.getStringExtra("from"));
        // The sale's weight of 1 goes back to Ring, 2.500 + 1 = 3.500, in both Room and the store,
        // and the sale document is removed.
        assertEquals("3.500", onWorker(() -> Item.findById(db, "Ring", "Shop")).getStockWeight());
        assertEquals("3.500", shop.collection("items").document("Ring").get().getResult().toObject(Item.class).getStockWeight());
        assertEquals(0, shop.collection("sales").get().getResult().size());
        MainActivity main = start(MainActivity.class, home);
        waitFor(() -> ((BottomNavigationView) main.findViewById(R.id.nav_bar)).getSelectedItemId() == R.id.item_sales);
    }

    @Test
    public void deletingASaleWhoseItemIsGoneFromTheCacheKeepsIt() {
        shop.collection("sales").document("s1").set(sale(new Date(), "B-4", null, "1"));
        TransactionDetailActivity detail = open(tab(R.id.item_sales, R.id.sales_list, 1), 0);
        // Removing Ring from Room on a worker thread, before the deletion, makes the stock update
        // fail.
        onWorker(() -> {
            Item.deleteItem(db, Item.findById(db, "Ring", "Shop"));
            return null;
        });
        click(detail, R.id.iv_more);
        inDialog(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The failure shows a connection toast, the detail screen stays open and the sale remains
        // in the store.
        waitFor(() -> "Error : Please check your connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(1, shop.collection("sales").get().getResult().size());
    }

    @Test
    public void tabsLeftAndReopenedBeforeTheirFirstLoadListEachRecordOnce() {
        shop.collection("purchases").document("p1").set(purchase(daysAgo(1), "B-1", "1"));
        shop.collection("sales").document("s1").set(sale(daysAgo(1), "B-2", null, "1"));
        MainActivity main = home(db, 1);
        BottomNavigationView nav = main.findViewById(R.id.nav_bar);
        FragmentManager fragments = main.getSupportFragmentManager();
        // For each of the purchases and sales tabs, select it, leave for stock and come back,
        // running the fragment transactions at once so every switch happens before the first query
        // returns.
        for (int[] tab : new int[][]{{R.id.item_purchase, R.id.purchase_list}, {R.id.item_sales, R.id.sales_list}}) {
            // The tab's view is destroyed and made again while its first query is still out.
            for (int id : new int[]{tab[0], R.id.item_stock, tab[0]}) {
                nav.setSelectedItemId(id);
                fragments.executePendingTransactions();
            }
            waitFor(() -> rows(main.findViewById(tab[1])) >= 1);
            // Lets any late delivery land before counting; exactly one row means the record was
            // listed once, not once per view made.
            settle();
            assertEquals(1, rows(main.findViewById(tab[1])));
        }
    }
}
