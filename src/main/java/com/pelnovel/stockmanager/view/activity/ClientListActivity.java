/*
 * Shows the user's clients in a name-sorted list, filters it with a search box, adds clients by
 * hand or from a picked phone contact, and exports the list to a PDF that is saved and then opened
 * or shared. ClientViewModel supplies the clients, a loading status and errors through LiveData,
 * and setClients copies each delivered list into clientList. clientList is the one master list
 * that search, add, update, delete and PDF export all work from, and the adapter is given either
 * that list or a filtered copy. Results from the add form, the detail screen and the contact
 * picker come back through onActivityResult. Permission answers come back through
 * onRequestPermissionsResult, which resumes the action that was waiting for them.
 */
package com.pelnovel.stockmanager.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityClientListBinding;
import com.pelnovel.stockmanager.databinding.DialogFeedbackBinding;
import com.pelnovel.stockmanager.databinding.LayoutClientAddOptionsBinding;
import com.pelnovel.stockmanager.databinding.OptionMenuBinding;
import com.pelnovel.stockmanager.databinding.ProgressCustomBinding;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.misc.TextChangeListener;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.view.adapters.ClientAdapter;
import com.pelnovel.stockmanager.viewmodels.ClientViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ClientListActivity extends DaggerAppCompatActivity {

    private static final String TAG = "ClientListActivity";
    /**
     * Request codes that route results: 100 is matched in onActivityResult, and 200, 300 and 400
     * are matched in onRequestPermissionsResult, where 300 and 400 share one branch and only
     * decide between saving and sharing the PDF.
     */
    private static final int CONTACT_PICKER = 100;
    private static final int CONTACT_PERMISSION_REQUEST_CODE = 200;
    private static final int STORAGE_PERMISSION_CODE_SAVE = 300;
    private static final int STORAGE_PERMISSION_CODE_SHARE = 400;

    ActivityClientListBinding binding;
    @Inject
    ClientAdapter adapter;
    @Inject
    Gson gson;
    @Inject
    RoomDb localDb;

    /**
     * Master list of all clients, kept sorted by name after every change. It is created in initUI,
     * so initUI must run before any observer or result handler writes into it.
     */
    private List<Client> clientList;
    /**
     * Taken from the launching intent's "selectionMode" extra and passed to the adapter. When it
     * is true, setClients does not enable or show the add button.
     */
    private boolean selectionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initUI comes before the observers are attached because setClients writes into
        // clientList, which initUI creates.
        initUI();
        ClientViewModel model = new ViewModelProvider(this).get(ClientViewModel.class);
        model.init(true);
        model.getClients()
                .observe(this, clients -> {
                    // Null emissions are ignored, so the list keeps its previous contents.
                    if(clients != null){
                        setClients(clients.handle());
                    }
                });
        model.getStatus()
                .observe(this, status -> {
                    if(status!=null){
                        // -1: error (the message comes through getError), 0: loading, 1: success
                        switch (status.handle()) {
                            case -1:
                                hideProgress(false);
                                break;
                            case 0:
                                showProgress();
                                break;
                            case 1:
                                hideProgress(true);
                                break;
                        }
                    }
                });
        model.getError()
                .observe(this, error -> {
                    // Only errors not yet handled are toasted, so the same error is not shown
                    // twice.
                    if(error !=null && error.isNotHandled()){
                        Toasty.error(this, error.handle(), Toast.LENGTH_SHORT,true).show();
                    }
                });
    }

    /**
     * Replaces the contents in place instead of reassigning the field, so the list object the
     * adapter holds stays the same. It then sorts with case-sensitive String.compareTo, so "Zoe"
     * sorts before "adam" because 'Z' (90) is less than 'a' (97).
     */
    private void setClients(List<Client> clients) {
        clientList.clear();
        clientList.addAll(clients);
        Collections.sort(clientList,((client, t1) -> client.getName().compareTo(t1.getName())));
        adapter.updateClients(clientList);
        manageListVisibility();
        if(!selectionMode){
            binding.fbAddClient.setEnabled(true);
            binding.fbAddClient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides from clientList, not from what the adapter currently shows, so a search with no
     * matches still keeps the RecyclerView visible and the empty-state layout hidden.
     */
    private void manageListVisibility() {
        if (clientList.size()==0){
            binding.layoutNew.setVisibility(View.VISIBLE);
            binding.rvClients.setVisibility(View.GONE);
        }else {
            binding.layoutNew.setVisibility(View.GONE);
            binding.rvClients.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress(boolean success) {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);

    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        // Ads load only after MobileAds initialization completes, and the ad view becomes visible
        // only once an ad has actually loaded.
        if(GlobalHelper.shouldShowAds()){
            MobileAds.initialize(this,initializationStatus -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                binding.adViewClients.loadAd(adRequest);
                binding.adViewClients.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        binding.adViewClients.setVisibility(View.VISIBLE);
                    }
                });
            });
        }
        selectionMode = getIntent().getBooleanExtra("selectionMode", false);
        adapter.setActivity(this);
        adapter.setSelectionMode(selectionMode);
        // The list must exist before the adapter and the search listener can use it.
        clientList = new ArrayList<>();
        binding.rvClients.setHasFixedSize(true);
        binding.rvClients.setLayoutManager(new LinearLayoutManager(this));
        binding.rvClients.setAdapter(adapter);
        binding.ivBack.setOnClickListener(view -> finish());
        EditText searchEt = findViewById(R.id.et_search);
        searchEt.addTextChangedListener(new TextChangeListener(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The query is lower-cased and trimmed once here, and search lower-cases each
                // field, so matching ignores case: typing " ACME " searches for "acme".
                String query = editable.toString().toLowerCase().trim();
                // An empty query restores the full master list instead of filtering with an empty
                // string.
                if(query.isEmpty()){
                    adapter.updateClients(clientList);
                }else {
                    search(query);
                }
            }
        });
        binding.fbAddClient.setOnClickListener(view -> showNewClientDialog());
        binding.ivPdf.setOnClickListener(view -> showPdfDialog());
    }

    /**
     * Offers two ways to add a client. Both options dismiss the dialog, and the new client comes
     * back through onActivityResult.
     */
    private void showNewClientDialog() {
        LayoutClientAddOptionsBinding dialogOptionBinding = LayoutClientAddOptionsBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this,dialogOptionBinding.getRoot());
        dialogOptionBinding.tvManual.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, ActivityAddClient.class),ActivityAddClient.NEW_CLIENT_CODE);
            dialog.dismiss();
        });
        dialogOptionBinding.tvContact.setOnClickListener(view -> {
            // Runtime permission requests exist only from API 23. Below that, READ_CONTACTS is
            // granted at install time, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= 23 ){
                String[] permissions = {Manifest.permission.READ_CONTACTS};
                if(!hasPermissions( permissions)){
                    // When the permission is missing, the picker is opened later from
                    // onRequestPermissionsResult, once the user grants it.
                    ActivityCompat.requestPermissions(this, permissions,CONTACT_PERMISSION_REQUEST_CODE );
                } else {
                    openContacts();
                }
            }else{
                openContacts();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The picked contact's URI returns to onActivityResult under CONTACT_PICKER.
     */
    private void openContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, CONTACT_PICKER);
    }

    /**
     * Returns false as soon as one permission is not granted. Below API 23 it returns true without
     * checking, and it also returns true for an empty array.
     */
    private boolean hasPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs three queries: the picked contact row for its _ID and display name, then the phone rows
     * and the email rows whose CONTACT_ID equals that _ID. Any exception is caught and logged. If
     * it happens after the name was read, the client still goes ahead with whatever phone or email
     * had been found.
     */
    private void addClientFromContact(Uri contactData) {
        ContentResolver cr = getContentResolver();
        Cursor cur;
        String name = null;
        String phone = null;
        String email = null;
        try {
            cur = cr.query(contactData, null, null, null, null);
            cur.moveToFirst();
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
            name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            cur.close();
            // The "?" placeholder is bound to the contact id, so only this contact's phone rows
            // are returned.
            cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id},
                    null);
            // Each row overwrites phone, so a contact with several numbers ends up with the last
            // one returned. The email loop works the same way.
            while (cur.moveToNext()) {
                phone = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cur.close();
            cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id},
                    null);
            while (cur.moveToNext()) {
                email = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A display name is required. The prefilled client travels as JSON under "contact-client"
        // to ActivityAddClient, and its result returns through the same NEW_CLIENT_CODE branch as
        // manual entry.
        if(!TextUtils.isEmpty(name)){
            Client client = new Client();
            client.setName(name);
            client.setEmail(email);
            client.setPhoneNumber(phone);

            Intent intent = new Intent(this, ActivityAddClient.class);
            intent.putExtra("contact-client", gson.toJson(client));
            startActivityForResult(intent, ActivityAddClient.NEW_CLIENT_CODE);
        }else {
            Toasty.error(this,"Something went wrong",Toast.LENGTH_SHORT,true).show();
        }


    }

    /**
     * Refuses to open when there are no clients. It reuses the option menu layout, relabelling its
     * edit entry as "save" and its delete entry as "share".
     */
    private void showPdfDialog() {
        if (clientList.size()==0){
            Toasty.error(this,getString(R.string.no_clients_found),Toast.LENGTH_SHORT,true).show();
            return;
        }
        OptionMenuBinding dialogOptionBinding = OptionMenuBinding.inflate(getLayoutInflater());
        dialogOptionBinding.tvEdit.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(this,R.drawable.ic_pdf),null,null,null);
        dialogOptionBinding.tvEdit.setText(getString(R.string.save_clients_as_pdf));
        dialogOptionBinding.tvDelete.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(this,R.drawable.ic_attach_red),null,null,null);
        dialogOptionBinding.tvDelete.setText(getString(R.string.share_clients_as_pdf));
        AlertDialog dialog = UIHelpers.createAlertDialog(this,dialogOptionBinding.getRoot());
        dialogOptionBinding.tvEdit.setOnClickListener(view -> {
            dialog.dismiss();
            // false saves and opens the PDF; true shares it.
            checkPermissionAndCreatePdf(false);
        });
        dialogOptionBinding.tvDelete.setOnClickListener(view -> {
            dialog.dismiss();
            checkPermissionAndCreatePdf(true);
        });
        dialog.show();

    }


    /**
     * Keeps a client when the query is a substring of its name, company, address or email; the
     * phone number is not searched. Because && binds tighter than ||, each field is tested as an
     * "is not empty and contains" pair, so null fields are skipped. For example, "ann" matches the
     * name "Joanna". clientList itself is left unchanged.
     */
    private void search(String query) {
        List<Client> filteredClients = new ArrayList<>();
        for (Client client : clientList){
            String name = client.getName();
            String company = client.getCompanyName();
            String address = client.getAddress();
            String email = client.getEmail();
            if(!TextUtils.isEmpty(name) && name.toLowerCase().contains(query)
                    || !TextUtils.isEmpty(company) && company.toLowerCase().contains(query)
                    || !TextUtils.isEmpty(address) && address.toLowerCase().contains(query)
                    || !TextUtils.isEmpty(email) && email.toLowerCase().contains(query)){
                filteredClients.add(client);
            }
        }
        adapter.updateClients(filteredClients);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ActivityAddClient.NEW_CLIENT_CODE && resultCode == RESULT_OK){
            Client client = new Gson().fromJson(data.getStringExtra("returnClient"), Client.class);
            addClientToList(client);
        }

        // The detail screen reports changes through two flags. Both are read, so one result may
        // apply an update and a delete.
        if(requestCode == ClientDetailActivity.CLIENT_DETAIL && resultCode == RESULT_OK){
            boolean isUpdate = data.getBooleanExtra("isClientUpdated",false);
            boolean isDelete = data.getBooleanExtra("isClientDeleted",false);
            Client client = new Gson().fromJson(data.getStringExtra("returnClient"), Client.class);
            if(isUpdate){
                updateClientToList(client);
            }
            if(isDelete){
                deleteClientFromList(client);
            }
        }

        if(requestCode == CONTACT_PICKER && resultCode == RESULT_OK){
            if(data!=null) {
                Uri contactData = data.getData();
                addClientFromContact(contactData);
            }
        }
    }

    /**
     * Finds the first client with the same id using TextUtils.equals, which treats two null ids as
     * equal. An unknown id changes nothing. No re-sort is needed because removing an item keeps
     * the rest in order.
     */
    private void deleteClientFromList(Client client) {
        int index = -1;
        for (int i = 0; i< clientList.size(); i++){
            if(TextUtils.equals(clientList.get(i).getId(), client.getId())){
                index = i;
                break;
            }
        }
        if(index!=-1){
            clientList.remove(index);
            adapter.updateClients(clientList);
            manageListVisibility();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CONTACT_PERMISSION_REQUEST_CODE:
                // Only the first grant result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   openContacts();
                } else {
                    Toasty.error(this, "Error! permission denied", Toast.LENGTH_LONG,true).show();
                }
                break;
            case STORAGE_PERMISSION_CODE_SAVE:
            case STORAGE_PERMISSION_CODE_SHARE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The request code carries the choice that was pending: 400 shares and 300
                    // saves.
                    savePdf(requestCode == STORAGE_PERMISSION_CODE_SHARE);
                } else {
                    Toasty.error(this, "Please allow storage permission to generate pdf", Toast.LENGTH_SHORT, true).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the entry with the matching id and re-sorts, since the name may have changed. An
     * unknown id is ignored.
     */
    private void updateClientToList(Client client) {
        int index = -1;
        for (int i = 0; i< clientList.size(); i++){
            if(TextUtils.equals(clientList.get(i).getId(), client.getId())){
                index = i;
                break;
            }
        }
        if(index!=-1){
            clientList.set(index, client);
            Collections.sort(clientList,((c, t1) -> c.getName().compareTo(t1.getName())));
            adapter.updateClients(clientList);
            manageListVisibility();
        }
    }

    /**
     * Appends without checking for an existing id, then re-sorts so the new client lands in name
     * order.
     */
    private void addClientToList(Client client) {
        clientList.add(client);
        Collections.sort(clientList,((c, t1) -> c.getName().compareTo(t1.getName())));
        adapter.updateClients(clientList);
        manageListVisibility();
    }

    /**
     * As for the items PDF: both WRITE and READ external storage must be granted, and when no
     * rationale should be shown an explaining dialog comes first and makes the request itself.
     */
    private void checkPermissionAndCreatePdf(boolean isShare) {
        int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // When both permissions are already granted, the PDF is built at once with no prompt.
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            savePdf(isShare);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMessageOKCancel("Please allow storage access permission to generate pdf.", isShare);
                return;
            }
            // The request code carries the save or share choice so that onRequestPermissionsResult
            // can resume the right action.
            requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    isShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
        }
    }

    /**
     * The OK button dismisses the dialog and requests WRITE_EXTERNAL_STORAGE alone, using the
     * request code that matches isShare.
     */
    private void showMessageOKCancel(String message, boolean isShare) {
        DialogFeedbackBinding dialogBinding = DialogFeedbackBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this, dialogBinding.getRoot());
        dialogBinding.tvTitle.setText(R.string.storage_permission_req);
        dialogBinding.tvDesc.setText(message);
        dialogBinding.bOk.setText(R.string.ok);
        dialogBinding.bOk.setOnClickListener(v -> {
            dialog.dismiss();
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    isShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
        });
        dialog.show();
    }

    /**
     * Writes a table of the listed clients to Documents/Stock Manager/Clients, then opens or
     * shares it through the FileProvider.
     */
    private void savePdf(boolean forShare) {
        // A non-cancelable progress dialog is shown on the UI thread before the worker starts.
        // Each path of the worker dismisses it through runOnUiThread.
        ProgressCustomBinding progressBinding = ProgressCustomBinding.inflate(getLayoutInflater());
        progressBinding.tv.setText(R.string.creating_pdf);
        AlertDialog progressDialog = UIHelpers.createAlertDialog(this, progressBinding.getRoot());
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A snapshot of the list, so the background thread does not iterate clientList while the
        // UI thread changes it.
        List<Client> clients = new ArrayList<>(clientList);

        new Thread(() -> {
            try {
                File folder = new File(Environment.getExternalStorageDirectory() + "/Documents/Stock Manager/Clients");
                if (!folder.exists())
                    folder.mkdirs();
                // The name joins "Clients_", a random number from 0 to 99998 and the current time
                // in milliseconds, so repeated exports do not overwrite one another.
                File file = new File(folder, "Clients_" + new Random().nextInt(99999) + "_" + System.currentTimeMillis() + ".pdf");

                // The font is loaded with IDENTITY_H encoding and embedded (true), so names in any
                // script render in the PDF.
                BaseFont baseFont = BaseFont.createFont("res/font/varela_round.ttf", BaseFont.IDENTITY_H, true);
                Font tableHeaderFont = new Font(baseFont, 11f, Font.BOLD, BaseColor.WHITE);
                Font tableRowFont = new Font(baseFont, 11f, Font.NORMAL, BaseColor.BLACK);

                // Relative widths 4:4:5:4:5 add up to 22, so address and email each get 5/22,
                // about 22.7% of the page width, and the other columns get 4/22, about 18.2%. The
                // order must match the header titles below.
                PdfPTable pdfPTable = new PdfPTable(new float[]{4.0f, 4.0f, 5.0f, 4.0f, 5.0f});
                pdfPTable.getDefaultCell().setPadding(4.0f);
                pdfPTable.setWidthPercentage(100);
                for (String title : new String[]{"Name", "Company", "Address", "Phone number", "Email"}) {
                    PdfPCell header = new PdfPCell(new Paragraph(title, tableHeaderFont));
                    header.setBackgroundColor(new BaseColor(207, 0, 0));
                    header.setHorizontalAlignment(Element.ALIGN_CENTER);
                    pdfPTable.addCell(header);
                }
                for (Client client : clients) {
                    // Values follow the header order, and null or empty values become "". Every
                    // client therefore adds exactly five cells, and PdfPTable's row-by-row filling
                    // keeps each row aligned.
                    for (String value : new String[]{client.getName(), client.getCompanyName(),
                            client.getAddress(), client.getPhoneNumber(), client.getEmail()}) {
                        pdfPTable.addCell(new Paragraph(TextUtils.isEmpty(value) ? "" : value, tableRowFont));
                    }
                }

                Document document = new Document(PageSize.A4);
                // The writer must be attached before document.open, or nothing is written to the
                // file.
                PdfWriter.getInstance(document, new FileOutputStream(file));
                document.open();
                document.addAuthor(getString(R.string.app_name));
                document.addCreator(getString(R.string.purutal_apps));
                Paragraph pTitle = new Paragraph("Clients list", new Font(baseFont, 26f, Font.NORMAL, BaseColor.BLACK));
                pTitle.setAlignment(Element.ALIGN_CENTER);
                document.add(pTitle);
                // The date uses the device locale's medium format, followed by two blank lines
                // before the table.
                String dateTime = "Date: " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()) + "\n\n";
                document.add(new Paragraph(dateTime, new Font(baseFont, 11f, Font.BOLD, BaseColor.BLACK)));
                document.add(pdfPTable);
                if (GlobalHelper.shouldShowAds()) {
                    Bitmap logo = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.pdf_badge)).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    logo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image ad = Image.getInstance(stream.toByteArray());
                    // x is half the page width minus 80 points: on A4 (595 points wide) that is
                    // 217.5. y is the bottom margin.
                    ad.setAbsolutePosition((document.getPageSize().getWidth() / 2f) - 80f, document.bottom());
                    document.add(ad);
                }
                // Closing writes the finished file, which must happen before it is handed to
                // another app.
                document.close();

                // The authority is the package name plus ".provider" and must match the
                // FileProvider declared for the app.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                // Sharing puts the URI in EXTRA_STREAM with a MIME type, while viewing sets it as
                // the intent data. The read flag lets the receiving app open the content URI.
                Intent intent = new Intent(forShare ? Intent.ACTION_SEND : Intent.ACTION_VIEW);
                if (forShare) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("application/pdf");
                } else {
                    intent.setDataAndType(uri, "application/pdf");
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no app can handle the intent, the ActivityNotFoundException branch below
                // reports it. The file has already been written by then.
                startActivity(intent);

                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.success(this, getString(R.string.pdf_saved, file.getAbsolutePath()), Toast.LENGTH_SHORT, true).show();
                });
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.error(this, getString(R.string.pdf_application_not_found), Toast.LENGTH_SHORT, true).show();
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.error(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT, true).show();
                });
            }
        }).start();
    }

}
