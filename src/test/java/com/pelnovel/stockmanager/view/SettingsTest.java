/*
 * Drives the settings, unit selection and feedback screens under Robolectric, checking that each
 * change reaches the store's account document, the "settings" shared preferences and the Room
 * cache. setUp creates the user and stores one account, Shop, then signs out, so each test signs
 * in through the login screen and account setup fetches that account. The helpers chain:
 * signInToMain goes through login and setup to home, and openSettings taps the settings button
 * there. doc reads the account back from the store under the uid field, which a test replaces when
 * it signs in as a different user.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.view.activity.AccountCreateActivity;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;
import com.pelnovel.stockmanager.view.activity.FeedbackActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;
import com.pelnovel.stockmanager.view.activity.SettingsActivity;
import com.pelnovel.stockmanager.view.activity.UnitSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Settings, unit selection and feedback, reached from the home screen after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The user setUp creates and signInToMain signs in as; the feedback test expects it as the
     * sender's address.
     */
    private static final String EMAIL = "set@shop.test";
    private RoomDb db;
    /**
     * Set by setUp from signIn; the unit test overwrites it with the newly created user's id so
     * doc() reads that user's account.
     */
    private String uid;

    @Before
    public void setUp() {
        db = freshRoom();
        uid = signIn(EMAIL);
        // Signing out makes every test reach home through the login screen, so account setup
        // fetches the seeded Shop account the way it would for a returning user.
        FirebaseAuth.getInstance().signOut();
        store().collection("users").document(uid).collection("accounts").document("Shop")
                .set(new Account("Shop", Timestamp.now()));
    }

    /** Signs in through the login screen up to account setup, which fetches the stored accounts. */
    private static void signInToSetup(String email) {
        signInThroughLogin(email);
        next(AccountSetupActivity.class);
    }

    private static MainActivity home() {
        MainActivity main = next(MainActivity.class);
        // The wait lets the home screen finish loading before a test taps the settings button,
        // which would otherwise not be found.
        waitFor(() -> main.findViewById(R.id.ib_settings) != null);
        return main;
    }

    private static MainActivity signInToMain() {
        signInToSetup(EMAIL);
        return home();
    }

    private static SettingsActivity openSettings(MainActivity main) {
        click(main, R.id.ib_settings);
        return next(SettingsActivity.class);
    }

    /** The account as the app reads it back from the store. */
    private Account doc() {
        // Reads the fixed path users/uid/accounts/Shop, so it only sees a test's changes while the
        // uid field matches the user who made them; the waits poll it repeatedly.
        return store().collection("users").document(uid).collection("accounts").document("Shop").get().getResult()
                .toObject(Account.class);
    }

    /**
     * Depth-first search of the view tree that returns the first ListView met, or null when there
     * is none; it reaches the currency list inside a dialog's decor view without an id.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCurrencyAndACustomQuantityGoToTheSettingsRoomAndTheAccountDocument() {
        SettingsActivity settings = openSettings(signInToMain());

        click(settings, R.id.layout_currency);
        ListView currencies = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < currencies.getCount(); i++) {
            // Clicks every entry whose label contains "(KWD)"; the screen then shows the currency
            // as "KD", as asserted below.
            if (currencies.getItemAtPosition(i).toString().contains("(KWD)")) currencies.performItemClick(null, i, i);
        }
        click(settings, R.id.layout_rate);
        // The custom-quantity option opens a dialog; entering 10 and saving turns the rate into
        // "per 10pcs".
        click(settings, R.id.rb_someunit);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.et_ad_num)).setText("10");
        quantity.findViewById(R.id.b_ad_save).performClick();

        // The store write can land after the screen changes, so the test polls the document until
        // both the rate and the currency have arrived.
        waitFor(() -> "per 10pcs".equals(doc().getCalculationRate()) && "KD".equals(doc().getCurrency()));
        assertEquals("10", doc().getCalculationQuantity());
        assertEquals("KD", text(settings, R.id.tv_currency));
        assertEquals("per 10pcs", text(settings, R.id.tv_rate_calculate));
        // The same values are then checked in the "settings" preferences and in the Room row for
        // Shop.
        SharedPreferences prefs = settings.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertEquals("10", prefs.getString("CalculationQuantity", null));
        assertEquals("KD", prefs.getString("Currency", null));
        Account account = onWorker(() -> Account.findByName(db, "Shop"));
        assertEquals("KD", account.getCurrency());
        assertEquals("per 10pcs", account.getCalculationRate());
        assertEquals("10", account.getCalculationQuantity());

        click(settings, R.id.iv_back);
        next(MainActivity.class);
    }

    /** From a first account made on the create screen, which leaves the settings at their defaults. */
    @Test
    public void lbBecomesTheUnitOfTheRatesAndAnEmptyCustomUnitIsRefused() {
        // This user has no stored accounts, so setup hands over to the create screen and the
        // settings start at their defaults.
        signInToSetup("new@shop.test");
        AccountCreateActivity create = next(AccountCreateActivity.class);
        type(create, R.id.et_account_name, "Shop");
        click(create, R.id.b_save);
        // A different user from setUp's is signed in now, so uid is replaced for doc().
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SettingsActivity settings = openSettings(home());
        // Recorded before the unit change to prove that choosing a unit leaves the currency as it
        // was.
        String currency = text(settings, R.id.tv_currency);
        click(settings, R.id.layout_unit);
        UnitSelectionActivity units = next(UnitSelectionActivity.class);

        click(units, R.id.rb_otherunit);
        Dialog custom = ShadowDialog.getLatestDialog();
        // Saving with the field left empty sets an error on the field and keeps the dialog open.
        custom.findViewById(R.id.b_ad_save).performClick();
        assertEquals("Cannot be empty", ((EditText) custom.findViewById(R.id.et_ad_num)).getError().toString());
        assertTrue(custom.isShowing());
        custom.findViewById(R.id.b_ad_cancel).performClick();

        // Choosing lb returns to a new settings screen where the unit, the calculation rate and
        // the making rate all follow the unit.
        click(units, R.id.rb_lb);
        settings = next(SettingsActivity.class);
        assertEquals("lb", text(settings, R.id.tv_unit));
        assertEquals("per lb", text(settings, R.id.tv_rate_calculate));
        assertEquals("per lb", text(settings, R.id.tv_making_rate));
        assertEquals(currency, text(settings, R.id.tv_currency));
        // Polls the store because the unit write can land after the screen has changed.
        waitFor(() -> "lb".equals(doc().getUnit()));
        assertEquals("per lb", doc().getMakingRate());
        assertEquals(currency, doc().getCurrency());
        Account account = onWorker(() -> Account.findByName(db, "Shop"));
        assertEquals("lb", account.getUnit());
        assertEquals(currency, account.getCurrency());
    }

    @Test
    public void anEmptyFeedbackIsRefusedAndAFilledOneIsStored() {
        MainActivity main = signInToMain();
        click(main, R.id.b_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);

        // Text of spaces only is refused like an empty field, and the screen stays open.
        type(feedback, R.id.et_mail_details, "   ");
        click(feedback, R.id.b_send);
        assertEquals("Cannot be empty", ((EditText) feedback.findViewById(R.id.et_mail_details)).getError().toString());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_mail_details, "More units, please");
        // A filled message finishes the screen and writes one document to the top-level feedbacks
        // collection, tagged with the sender's uid and email.
        click(feedback, R.id.b_send);
        assertTrue(feedback.isFinishing());
        QuerySnapshot sent = store().collection("feedbacks").get().getResult();
        assertEquals(1, sent.size());
        Map<String, Object> stored = fields(sent.iterator().next());
        assertEquals("More units, please", stored.get("feedback"));
        assertEquals(uid, stored.get("from-id"));
        assertEquals(EMAIL, stored.get("from-email"));
    }

    /** Turns making off, then on, each time signing out and in again (accounts fetched anew from the store). */
    @Test
    public void theMakingSettingSurvivesSignOutAndSignIn() {
        SettingsActivity settings = openSettings(signInToMain());
        // Making starts checked here, since the first click must leave it unchecked; the second
        // pass turns it back on.
        for (boolean making : new boolean[]{false, true}) {
            click(settings, R.id.cb_making);
            assertEquals(making, ((CheckBox) settings.findViewById(R.id.cb_making)).isChecked());
            // Polls Room until the new making value is cached before leaving the screen.
            waitFor(() -> making == onWorker(() -> Account.findByName(db, "Shop")).getMaking());
            // Lets pending work run before the screen is left.
            settle();
            click(settings, R.id.iv_back);
            // Logging out returns to the login screen; signInToMain then runs sign-in and setup
            // again, so the checkbox is filled from freshly fetched accounts.
            click(next(MainActivity.class), R.id.b_logout);
            next(LoginActivity.class);
            settings = openSettings(signInToMain());
            assertEquals(making, ((CheckBox) settings.findViewById(R.id.cb_making)).isChecked());
        }
    }
}
