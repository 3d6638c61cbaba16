/*
 * Walks the app from a cold start under Robolectric: the login screen, the account setup screen
 * that picks or creates an account, and the home screen's stock tab. Each test starts from an
 * empty Room database made in setUp and checks results in the store, in Room and in the "settings"
 * shared preferences, whose accountName entry holds the active account.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.view.activity.AccountCreateActivity;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's start from the launcher: sign-in, account setup, the first account, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Room database from freshRoom, read through onWorker to check what the app cached.
     */
    private RoomDb db;

    @Before
    public void setUp() {
        db = freshRoom();
    }

    @Test
    public void signInWithAnEmptyPasswordIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, "ann@shop.test");
        click(login, R.id.b_sign_in);
        // Lets pending work run, so any sign-in the click had started would have happened before
        // the asserts.
        settle();

        assertEquals("Cannot be empty", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        // No user is signed in and no next screen was started, so the empty password stopped
        // sign-in before it began.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNewUserCreatesTheFirstAccountAndReachesTheStockTab() {
        signInThroughLogin("new@shop.test");
        AccountSetupActivity setup = next(AccountSetupActivity.class);
        // With no stored accounts, setup moves straight on to the create screen.
        AccountCreateActivity create = next(AccountCreateActivity.class);

        // The account name becomes the document id under accounts (see the check below), and in a
        // Firestore path a slash separates segments, so a name with a slash is refused with an
        // error.
        type(create, R.id.et_account_name, "main/shop");
        click(create, R.id.b_save);
        assertEquals("Account name cannot contain front slash (/)",
                ((EditText) create.findViewById(R.id.et_account_name)).getError().toString());

        type(create, R.id.et_account_name, "Main shop");
        click(create, R.id.b_save);
        MainActivity main = next(MainActivity.class);
        // Home opens on the stock tab; the wait also needs the stock list to be inflated before
        // the asserts run.
        waitFor(() -> ((BottomNavigationView) main.findViewById(R.id.nav_bar)).getSelectedItemId() == R.id.item_stock
                && main.findViewById(R.id.stock_list) != null);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertTrue(store().collection("users").document(uid).collection("accounts")
                .document("Main shop").get().getResult().exists());
        // The new account is present in the store, in Room and as the active name in the
        // preferences.
        assertEquals("Main shop", onWorker(() -> Account.findByName(db, "Main shop")).getName());
        assertEquals("Main shop", main.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("accountName", null));
    }

    @Test
    public void setupMakesTheNewestStoredAccountActive() {
        String uid = signIn("two@shop.test");
        FirebaseAuth.getInstance().signOut();
        // Old and New carry timestamps 1,000 and 2,000 seconds after the epoch, so New is the
        // later one and setup must choose it.
        store().collection("users").document(uid).collection("accounts").document("Old")
                .set(new Account("Old", new Timestamp(1_000, 0)));
        store().collection("users").document(uid).collection("accounts").document("New")
                .set(new Account("New", new Timestamp(2_000, 0)));

        signInThroughLogin("two@shop.test");
        next(AccountSetupActivity.class);
        // With stored accounts, setup goes straight to home without the create screen.
        next(MainActivity.class);

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("New", app.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("accountName", null));
        // Both fetched accounts are cached in Room, not only the active one.
        assertEquals(2, onWorker(() -> Account.getAllAccounts(db)).size());
    }

    @Test
    public void theStockTabListsOnlyItemsThatHaveStock() {
        String uid = signIn("stock@shop.test");
        store().collection("users").document(uid).collection("accounts").document("Shop")
                .set(new Account("Shop", Timestamp.now()));
        // Ring has stock 2.500, Chain 0.000 and Bead none, so only Ring should be listed on the
        // stock tab.
        for (Item item : List.of(
                new Item("Ring", "Ring", "2.500", "50", "5", null, null, null, null, "50", "5"),
                new Item("Chain", "Chain", "0.000", "40", "4", null, null, null, null, "40", "4"),
                new Item("Bead", "Bead", null, "1", "0", null, null, null, null, "1", "0"))) {
            store().collection("users").document(uid).collection("accounts").document("Shop")
                    .collection("items").document(item.getId()).set(item);
        }
        // With a user still signed in and accountName set, starting at the login screen leads
        // straight to home, as next(MainActivity.class) below expects.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();

        // The first open reads the store and caches the items in Room; the second reads Room,
        // where Bead's missing stock weight counts as none, as it does from the store.
        for (int open = 0; open < 2; open++) {
            start(LoginActivity.class);
            MainActivity main = next(MainActivity.class);
            waitFor(() -> {
                RecyclerView list = main.findViewById(R.id.stock_list);
                // The list fills asynchronously, so the wait needs an adapter with at least one
                // row.
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });
            // Laying the list out makes getChildAt(0) return a row view that can be read.
            RecyclerView list = laidOut(main.findViewById(R.id.stock_list));
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Ring", text(list.getChildAt(0), R.id.tv_stockItemName));
            // All three items are cached, even though only one is shown.
            assertEquals(3, onWorker(() -> Item.getList(db, "Shop")).size());
        }
    }
}
