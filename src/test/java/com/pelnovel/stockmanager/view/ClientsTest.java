/*
 * Drives the client screens end to end. Each test signs in, seeds Firestore and the settings, then
 * starts from LoginActivity and walks through the drawer, list, detail and add screens with
 * AppDriver. Afterwards it checks Room, the document store or the started intents. Screens opened
 * for a result are created with next, and returnResult passes their results back by hand. The
 * Contacts provider answers the contact picker's lookups, and the PDF test reads back the file the
 * list screen writes.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.view.activity.ActivityAddClient;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;
import com.pelnovel.stockmanager.view.activity.ClientListActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Clients: the list from the drawer, adding by hand or from a contact, the detail, edit, delete, the PDF. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    private RoomDb db;
    private CollectionReference clients;

    @Before
    public void setUp() {
        // Room is emptied before signing in, so the cache can only hold what each test seeds.
        db = freshRoom();
        String uid = signIn("clients@shop.test");
        // Seeds a Shop account in the store and writes Shop as accountName in the settings
        // preferences. commit is synchronous, so the value is stored before any screen starts.
        store().collection("users").document(uid).collection("accounts").document("Shop")
                .set(new Account("Shop", Timestamp.now()));
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();
        // Kept so the tests can seed clients and read back what the screens wrote.
        clients = store().collection("users").document(uid).collection("clients");
    }

    /** From the app's start: the home screen, then the drawer's Clients. */
    private static ClientListActivity openClients() {
        start(LoginActivity.class);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tv_clients);
        ClientListActivity list = next(ClientListActivity.class);
        // The test treats the add button's enabled state as the sign that the list has loaded.
        waitFor(() -> list.findViewById(R.id.fb_add_client).isEnabled());
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return laidOut(list.findViewById(R.id.rv_clients));
    }

    private static ClientDetailActivity openFirstClient(ClientListActivity list) {
        // Opens the client in the first laid-out row. The rows only exist as child views after
        // laidOut has run.
        rows(list).getChildAt(0).findViewById(R.id.layout_client).performClick();
        ClientDetailActivity detail = next(ClientDetailActivity.class);
        // The more icon becoming shown is taken as the sign that the client has loaded. The edit
        // and delete tests click it next.
        waitFor(() -> detail.findViewById(R.id.iv_more).isShown());
        return detail;
    }

    /** Clicks a row of the dialog on top (the option menus are dialogs). */
    private static void clickInDialog(int id) {
        // settle lets the click handler finish and any new screen or dialog appear before the
        // caller's next step.
        inDialog(id).performClick();
        settle();
    }

    private void assertStored(String name, String company, String address, String phone, String email) {
        Client c = onWorker(() -> Client.getListIncludedDeleted(db)).get(0);
        assertEquals(name + company + address + phone + email,
                c.getName() + c.getCompanyName() + c.getAddress() + c.getPhoneNumber() + c.getEmail());
        Client d = clients.document(c.getId()).get().getResult().toObject(Client.class);
        assertEquals(name + company + address + phone + email,
                d.getName() + d.getCompanyName() + d.getAddress() + d.getPhoneNumber() + d.getEmail());
    }

    private void storeClient(String id, String name, String phone) {
        clients.document(id).set(new Client(id, name, "Acme", "1 Main St", name.toLowerCase() + "@acme.test", phone, false));
    }

    @Test
    public void aClientAddedByHandIsStoredWithEachFieldInItsPlace() {
        ClientListActivity list = openClients();
        click(list, R.id.fb_add_client);
        clickInDialog(R.id.tv_manual);
        ActivityAddClient add = next(ActivityAddClient.class);

        // Submitting with an empty name must show the toast and store nothing.
        click(add, R.id.b_submit);
        assertEquals("Please enter client name", ShadowToast.getTextOfLatestToast());
        assertTrue(onWorker(() -> Client.getList(db)).isEmpty());

        type(add, R.id.et_name, "Ann");
        type(add, R.id.et_client_company, "Acme");
        type(add, R.id.et_client_address, "1 Main St");
        type(add, R.id.et_client_number, "555-0101");
        type(add, R.id.et_client_email, "ann@acme.test");
        click(add, R.id.b_submit);
        // The add screen finishes with a result, and returnResult hands it to the list, which then
        // shows the new row.
        returnResult(list, add);

        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertStored("Ann", "Acme", "1 Main St", "555-0101", "ann@acme.test");
    }

    /** Serves one contact, as the contacts provider does, with the columns the app reads. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Contact paths get an _ID and DISPLAY_NAME row for contact 7. Any other path gets one
            // DATA1 value: the phone for paths ending in phones, the e-mail otherwise. The
            // projection, selection and sort arguments are ignored.
            String path = uri.getPath();
            MatrixCursor cursor = new MatrixCursor(path.startsWith("/contacts")
                    ? new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}
                    : new String[]{ContactsContract.Data.DATA1});
            cursor.addRow(path.startsWith("/contacts") ? new Object[]{"7", "Dana Lee"}
                    : new Object[]{path.endsWith("phones") ? "555-0177" : "dana@lee.test"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aContactsNamePhoneAndEmailFillTheAddScreen() {
        // Registers the provider under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granted up front, so no permission request comes between the menu click and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ClientListActivity list = openClients();
        click(list, R.id.fb_add_client);
        clickInDialog(R.id.tv_contact);

        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the picker as if contact 7 had been chosen. The app then looks up its name,
        // phone and e-mail before opening the add screen.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        ActivityAddClient add = next(ActivityAddClient.class);

        assertEquals("Dana Lee", text(add, R.id.et_name));
        assertEquals("555-0177", text(add, R.id.et_client_number));
        assertEquals("dana@lee.test", text(add, R.id.et_client_email));
    }

    @Test
    public void anEditChangesTheStoredFields() {
        storeClient("c1", "Bob", "555-0102");
        ClientDetailActivity detail = openFirstClient(openClients());
        click(detail, R.id.iv_more);
        clickInDialog(R.id.tv_edit);
        ActivityAddClient edit = next(ActivityAddClient.class);
        // The edit screen is filled from the stored client, and the e-mail seeded for Bob shows
        // the fields were loaded.
        assertEquals("bob@acme.test", text(edit, R.id.et_client_email));

        type(edit, R.id.et_name, "Robert");
        type(edit, R.id.et_client_company, "Bolt");
        type(edit, R.id.et_client_address, "2 High St");
        type(edit, R.id.et_client_number, "555-0199");
        type(edit, R.id.et_client_email, "robert@bolt.test");
        click(edit, R.id.b_submit);
        returnResult(detail, edit);

        // The detail screen must show the new name once the edit result has been handed back.
        assertEquals("Robert", text(detail, R.id.tv_name));
        assertStored("Robert", "Bolt", "2 High St", "555-0199", "robert@bolt.test");
    }

    @Test
    public void aDeletedClientLeavesTheListButStaysInRoom() {
        storeClient("c1", "Cara", "555-0103");
        ClientListActivity list = openClients();
        ClientDetailActivity detail = openFirstClient(list);
        click(detail, R.id.iv_more);
        clickInDialog(R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed delete finishes the detail screen, and its result goes back to the list,
        // which must then drop the row.
        returnResult(list, detail);

        assertEquals(0, rows(list).getAdapter().getItemCount());
        // The delete is only a flag: the client leaves getList but stays in Room and in Firestore,
        // marked deleted in both.
        assertTrue(onWorker(() -> Client.getList(db)).isEmpty());
        assertTrue(onWorker(() -> Client.findById(db, "c1")).isDeleted());
        assertTrue(clients.document("c1").get().getResult().toObject(Client.class).isDeleted());
    }

    @Test
    public void theDetailsCallOpensTheDialerWithTheNumber() {
        storeClient("c1", "Dev", "555-0104");
        ClientDetailActivity detail = openFirstClient(openClients());
        // A dial intent only fills in the number and needs no calling permission.
        click(detail, R.id.ll_call);

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0104", dial.getData().toString());
    }

    @Test
    public void theClientsPdfHoldsTheClientsNames() throws Exception {
        storeClient("c1", "Eve", "555-0105");
        storeClient("c2", "Finn", "555-0106");
        // Clears FileProvider's cached roots, so the URI for the new PDF is built against this
        // test's storage folder.
        forgetFileRoots();
        // Storage permissions are granted first, so the app can write the PDF without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ClientListActivity list = openClients();
        click(list, R.id.iv_pdf);
        // In the PDF menu, the row with id tv_edit is the one that starts the export.
        clickInDialog(R.id.tv_edit);

        // The app opens the PDF it wrote with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Documents/Stock Manager/Clients").listFiles();
        // Exactly one file is expected, because each test has its own storage folder and earlier
        // tests leave nothing in it.
        assertEquals(1, pdfs.length);
        // Reads page 1's text back with iText, and both seeded names must appear in it.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text, text.contains("Eve") && text.contains("Finn"));
    }
}
