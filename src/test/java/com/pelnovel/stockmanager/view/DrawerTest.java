/*
 * Exercises the home screen's account drawer under Robolectric, against a fresh Room database and
 * a user signed in by setUp. Each test seeds account documents under users/{uid}/accounts, walks
 * the login flow to MainActivity through startWith, then drives the drawer with clicks and
 * dialogs. Results are checked in four places: the accountName key of the "settings" preferences,
 * the store documents, Room lookups run through onWorker, and the drawer's RecyclerView rows.
 * setUp has to run first, because every account path is built from uid.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's drawer: new, switch and delete account, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Fresh Room database for each test; reads from it go through onWorker.
     */
    private RoomDb db;
    /**
     * User id returned by signIn; it is the root of every account document path.
     */
    private String uid;

    @Before
    public void setUp() {
        db = freshRoom();
        uid = signIn("drawer@shop.test");
    }

    /**
     * The account name is used directly as the document id.
     */
    private DocumentReference account(String name) {
        return store().collection("users").document(uid).collection("accounts").document(name);
    }

    /** Stores the accounts (the last one newest, so it becomes active) and starts the app. */
    private MainActivity startWith(String... names) {
        // Created times are 1000 + i seconds, so later names are strictly newer; startWith("Old",
        // "New") gives Old 1000 s and New 1001 s.
        for (int i = 0; i < names.length; i++) account(names[i]).set(new Account(names[i], new Timestamp(1_000 + i, 0)));
        // The screens are awaited in the order the app opens them: login, then account setup, then
        // the home screen.
        start(LoginActivity.class);
        next(AccountSetupActivity.class);
        MainActivity main = next(MainActivity.class);
        // Waits until the drawer lists every seeded account, so row lookups don't run before the
        // list has loaded.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.list_accounts)).getAdapter().getItemCount() == names.length);
        return main;
    }

    /**
     * Lays the list out first so its children exist, then scans only the attached children; it
     * returns null when no row's nameId text equals name, which the tests use to prove a row is
     * absent.
     */
    private static View row(RecyclerView list, int nameId, String name) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, nameId))) return row;
        }
        return null;
    }

    private static View accountRow(MainActivity main, String name) {
        View row = row(main.findViewById(R.id.list_accounts), R.id.tv_account, name);
        assertNotNull(row);
        return row;
    }

    /**
     * Relies on the dialog opened by the preceding click being the most recent one, then types
     * into it and returns it for further clicks.
     */
    private static Dialog dialogTyped(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(id)).setText(text);
        return dialog;
    }

    /**
     * Reads the active account name from the same preferences the app writes; null when none is
     * stored.
     */
    private static String active() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("accountName", null);
    }

    @Test
    public void aNewAccountWithASlashIsRefusedThenAGoodOneBecomesActive() {
        MainActivity main = startWith("Shop");

        click(main, R.id.tv_new_account);
        // A name containing "/" must be refused, with the dialog left open and an error on the
        // field.
        Dialog dialog = dialogTyped(R.id.et_ad_num, "north/east");
        dialog.findViewById(R.id.b_ad_save).performClick();
        settle();
        assertEquals("Account name cannot contain front slash (/)",
                ((EditText) dialog.findViewById(R.id.et_ad_num)).getError().toString());

        // The same dialog object is reused for the second attempt, which shows the refusal did not
        // dismiss it.
        dialogTyped(R.id.et_ad_num, "North");
        dialog.findViewById(R.id.b_ad_save).performClick();
        // Dismissal signals that the save finished, so the store and Room checks below see its
        // writes.
        waitFor(() -> !dialog.isShowing());

        assertEquals("North", active());
        assertNotNull(account("North").get().getResult().toObject(Account.class).getCreated());
        assertNotNull(onWorker(() -> Account.findByName(db, "North")));
        assertNotNull(accountRow(main, "North"));
    }

    @Test
    public void switchingMakesTheTappedAccountActiveAndListsItsStock() {
        // Each account holds a different item, so the stock list shows which account is active;
        // "New" is newer and starts out active, hence Chain is awaited first.
        account("Old").collection("items").document("Ring")
                .set(new Item("Ring", "Ring", "2.500", "50", "5", null, null, null, null, "50", "5"));
        account("New").collection("items").document("Chain")
                .set(new Item("Chain", "Chain", "1.000", "40", "4", null, null, null, null, "40", "4"));
        MainActivity main = startWith("Old", "New");
        waitFor(() -> row(main.findViewById(R.id.stock_list), R.id.tv_stockItemName, "Chain") != null);

        // Tapping the row's layout, not its delete icon, switches accounts.
        accountRow(main, "Old").findViewById(R.id.layout_account).performClick();
        waitFor(() -> row(main.findViewById(R.id.stock_list), R.id.tv_stockItemName, "Ring") != null);

        assertEquals("Old", active());
        // Chain must disappear, proving the list was replaced rather than appended to.
        assertNull(row(main.findViewById(R.id.stock_list), R.id.tv_stockItemName, "Chain"));
    }

    @Test
    public void deletingNeedsTheNameTypedAndRemovesTheAccountEverywhere() {
        MainActivity main = startWith("Old", "New");

        accountRow(main, "New").findViewById(R.id.iv_delete).performClick();
        // "new" differs from "New" only in case, so the name check is case-sensitive and the
        // delete must be refused with the document kept.
        Dialog dialog = dialogTyped(R.id.et_ad_num, "new");
        dialog.findViewById(R.id.b_delete).performClick();
        assertEquals("Names do not match!", ((EditText) dialog.findViewById(R.id.et_ad_num)).getError().toString());
        assertTrue(account("New").get().getResult().exists());

        dialogTyped(R.id.et_ad_num, "New");
        dialog.findViewById(R.id.b_delete).performClick();
        // A progress dialog replaces the confirmation while the delete runs.
        assertEquals("Deleting account New...",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
        // With "New" gone, the remaining account "Old" becomes active.
        waitFor(() -> "Old".equals(active()));

        assertFalse(account("New").get().getResult().exists());
        assertNull(onWorker(() -> Account.findByName(db, "New")));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.list_accounts)).getAdapter().getItemCount());
    }

    @Test
    public void signingOutEmptiesRoomAndTheSettingsAndOpensLogin() {
        MainActivity main = startWith("Shop");

        click(main, R.id.b_logout);
        next(LoginActivity.class);

        // Sign-out must clear Room, the settings preferences and the Firebase user, and finish the
        // home screen.
        assertTrue(onWorker(() -> Account.getAllAccounts(db)).isEmpty());
        assertTrue(main.getSharedPreferences("settings", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }
}
