/*
 * Shows the active account's stock items grouped under their parent names, with search, adding and
 * editing through ActivityNewItem, deleting unused variants, and export of the whole list to a
 * PDF. Items arrive from ItemViewModel's LiveData and are grouped into parentVariantMap and
 * parentList, and both are handed to ItemListAdapter, which is given them again after every
 * change. Search builds filtered copies and leaves those two structures untouched. PDF export
 * first checks storage permission, then builds the file on a worker thread and opens or shares it
 * through a FileProvider URI. Deleting runs three server steps in order (purchases, then sales,
 * then the item document) and removes the item only when neither purchases nor sales name it.
 */
package com.pelnovel.stockmanager.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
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
import com.pelnovel.stockmanager.databinding.ActivityItemsBinding;
import com.pelnovel.stockmanager.databinding.DialogFeedbackBinding;
import com.pelnovel.stockmanager.databinding.OptionMenuBinding;
import com.pelnovel.stockmanager.databinding.ProgressCustomBinding;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.misc.TextChangeListener;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemVisibilityModel;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.adapters.ItemListAdapter;
import com.pelnovel.stockmanager.viewmodels.ItemViewModel;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Screen that lists, filters, exports and deletes items; parentVariantMap and parentList are its
 * shared state, and every path that changes them passes them back to the adapter.
 */
public class ItemsActivity extends AppCompatActivity {
    /**
     * The share and save request codes let onRequestPermissionsResult tell which PDF action to
     * resume once the user answers.
     */
    private static final int STORAGE_PERMISSION_CODE_SHARE = 200;
    private static final String TAG = "ItemsActivity";
    private static final int STORAGE_PERMISSION_CODE_SAVE = 100;
    ActivityItemsBinding binding;

    /**
     * Keyed by the item's parent name, or by its own name when it has no parent; the value holds
     * every variant in that group, e.g. "orange" maps to the items orange and small.
     */
    private HashMap<String,List<Item>> parentVariantMap;
    /**
     * Holds one entry per key of parentVariantMap, in the order each group was first seen; the two
     * must be kept in step, since removal and addition update both.
     */
    private List<ItemVisibilityModel> parentList;
    private ItemListAdapter adapter;
    private FirebaseFirestore db;
    private CollectionReference stockRef;
    private RoomDb localDb;
    /**
     * Read from the launching intent; when true the PDF button and the add button stay hidden and
     * the adapter runs in selection mode.
     */
    private boolean selectionMode;
    private SettingsHandler handler;
    /**
     * Firebase user id and active account name; together they form the Firestore paths
     * users/{user}/accounts/{accName}/... used for items, purchases and sales.
     */
    private String user, accName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_items);
        handler = new SettingsHandler(this);

        // Must run before model.init below, because initUI is what assigns accName; swapping the
        // two would pass a null account name to the view model.
        initUI();

        ItemViewModel model = new ViewModelProvider(this).get(ItemViewModel.class);
        model.init(accName, true);
        model.getItems()
                .observe(this, itemData -> {
                    if(itemData != null){
                        // Each delivered list is grouped into parentVariantMap and parentList by
                        // setItems, which then refreshes the adapter.
                        setItems(itemData.handle());
                    }
                });
        model.getStatus()
                .observe(this, statusData -> {
                    if(statusData != null){
                        // Status codes: 0 means loading has started, 1 means it finished, and -1
                        // means it failed; both end states only hide the progress bar.
                        switch (statusData.handle()){
                            case 0:
                                showProgress();
                                break;
                            case 1:
                                hideProgress(true);
                                break;
                            case -1:
                                hideProgress(false);
                                break;
                        }
                    }
                });
        model.getError()
                .observe(this, errorData -> {
                    // The error text is shown only while the wrapper reports it as not yet
                    // handled, and handle() consumes it.
                    if(errorData != null && errorData.isNotHandled()){
                        Toasty.error(this, errorData.handle(), Toast.LENGTH_SHORT, true).show();
                    }
                });
    }

    /**
     * Hides the loading bar the same way whether loading succeeded or failed.
     */
    private void hideProgress(boolean success) {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void initUI() {
        UIHelpers.setStatusBar(this);
        // Ads are set up only when the helper allows them; the banner stays hidden until an ad has
        // actually loaded.
        if(GlobalHelper.shouldShowAds()){
            MobileAds.initialize(this, initializationStatus -> {
                AdRequest request = new AdRequest.Builder().build();
                binding.adViewStock.loadAd(request);

                binding.adViewStock.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        binding.adViewStock.setVisibility(View.VISIBLE);
                    }
                });
            });
        }
        selectionMode = getIntent().getBooleanExtra("selectionMode",false);
        boolean isPurchaseEntry = getIntent().getBooleanExtra("isPurchaseEntry", false);

        // PDF export is offered only in normal browsing mode, not when the screen is used to pick
        // an item.
        if(!selectionMode){
            binding.ivPdf.setVisibility(View.VISIBLE);
        }

        localDb = RoomDb.getInstance(this);

        parentVariantMap = new HashMap<>();
        parentList = new ArrayList<>();
        // The adapter is given the same map and list objects that this activity later mutates, and
        // it is refreshed explicitly through updateItems.
        adapter = new ItemListAdapter(parentVariantMap, parentList, this, selectionMode, handler, localDb, isPurchaseEntry);
        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsList.setAdapter(adapter);

        binding.ivBack.setOnClickListener(v -> finish());

        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextChangeListener(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The filter is lower-cased and trimmed so that search, which lower-cases item
                // names, matches without regard to case; an empty filter restores the full,
                // unfiltered groups.
                String filter = editable.toString().toLowerCase().trim();
                if(filter.isEmpty()){
                    adapter.updateItems(parentVariantMap, parentList);
                }
                else{
                    search(filter);
                }
            }
        });

        // Needs a signed-in Firebase user, because the uid is read without a null check.
        user = FirebaseAuth.getInstance().getCurrentUser().getUid();
        db = FirebaseFirestore.getInstance();
        accName = handler.getActiveAccountName();
        // Item documents live under users/{uid}/accounts/{account}/items and are addressed by the
        // parent-name key built in deleteItem.
        stockRef = db
                .collection("users").document(user)
                .collection("accounts").document(accName)
                .collection("items");
        // The new item comes back through onActivityResult under NEW_ITEM_CODE.
        binding.fbAddItem.setOnClickListener(
                v -> startActivityForResult(new Intent(ItemsActivity.this, ActivityNewItem.class),
                        ActivityNewItem.NEW_ITEM_CODE)
        );

        binding.ivPdf.setOnClickListener( v-> showPdfDialog());
    }

    /**
     * Reuses the generic option-menu layout: its edit row is relabelled as save as PDF and its
     * delete row as share as PDF.
     */
    private void showPdfDialog() {
        // Without any groups there is nothing to export, so the dialog is never shown.
        if(parentVariantMap.size() == 0){
            Toasty.error(ItemsActivity.this,getString(R.string.no_items_found),Toast.LENGTH_SHORT,true).show();
            return;
        }
        OptionMenuBinding optionBinding = OptionMenuBinding.inflate(getLayoutInflater());
        optionBinding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ItemsActivity.this,R.drawable.ic_pdf),null,null,null);
        optionBinding.tvEdit.setText(getString(R.string.save_items_as_pdf));
        optionBinding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ItemsActivity.this,R.drawable.ic_attach_red),null,null,null);
        optionBinding.tvDelete.setText(getString(R.string.share_items_as_pdf));

        AlertDialog dialog = UIHelpers.createAlertDialog(this,optionBinding.getRoot());

        optionBinding.tvEdit.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermissionAndCreatePdf(false);
        });

        optionBinding.tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermissionAndCreatePdf(true);
        });

        dialog.show();
    }

    /**
     * Proceeds straight to savePdf only when both read and write storage permissions are already
     * granted.
     */
    private void checkPermissionAndCreatePdf(boolean pdfForShare) {
        int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission== PackageManager.PERMISSION_GRANTED) {
            savePdf(pdfForShare);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // When no rationale is expected (a first request, or after the user chose not to be
            // asked again), an explanation dialog is shown first, and its OK button makes the
            // request.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                showMessageOKCancel("Please allow storage access permission to generate pdf.", pdfForShare);
                return;
            }
            requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    pdfForShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
        }
    }

    /**
     * Explanation dialog whose OK button requests only write permission, again tagged with the
     * share or save request code.
     */
    private void showMessageOKCancel(String message, boolean pdfForShare) {
        DialogFeedbackBinding dialogBinding = DialogFeedbackBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this,dialogBinding.getRoot());

        dialogBinding.tvTitle.setText(R.string.storage_permission_req);
        dialogBinding.tvDesc.setText(message);
        dialogBinding.bOk.setText(R.string.ok);

        dialogBinding.bOk.setOnClickListener(v -> {
            dialog.dismiss();
            requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    pdfForShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
        });

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the write permission in both request paths, because it is always
        // listed first.
        if(requestCode == STORAGE_PERMISSION_CODE_SAVE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePdf(false);
            } else {
                Toasty.error(ItemsActivity.this, "Please allow storage permission to generate pdf", Toast.LENGTH_SHORT, true).show();
            }
        }
        if(requestCode == STORAGE_PERMISSION_CODE_SHARE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePdf(true);
            } else {
                Toasty.error(ItemsActivity.this, "Please allow storage permission to generate pdf", Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    /**
     * Shows a non-cancellable progress dialog on the UI thread, then builds and writes the PDF on
     * a new thread so that file and PDF work stay off the main thread.
     */
    private void savePdf(boolean forShare) {
        ProgressCustomBinding progressBinding = ProgressCustomBinding.inflate(getLayoutInflater());
        progressBinding.tv.setText(R.string.creating_pdf);
        AlertDialog progressDialog = UIHelpers.createAlertDialog(ItemsActivity.this,progressBinding.getRoot());
        progressDialog.setCancelable(false);
        progressDialog.show();

        Thread thread = new Thread(() -> {
            try {
                // The folders are created one level at a time because mkdir makes only the last
                // level; its results are not checked, so a missing folder surfaces later as an
                // exception caught below.
                File folder = new File(Environment.getExternalStorageDirectory() + "/Documents");
                if (!folder.exists())
                    folder.mkdir();

                folder = new File(Environment.getExternalStorageDirectory() + "/Documents/Stock Manager");
                if (!folder.exists())
                    folder.mkdir();

                folder = new File(Environment.getExternalStorageDirectory() + "/Documents/Stock Manager/" + "Items");
                if (!folder.exists())
                    folder.mkdir();

                // A random number plus the current time in milliseconds makes each export's file
                // name distinct, e.g. Items_4821_<millis>.pdf.
                String pdfName = "Items_" + new Random().nextInt(99999) + "_" + System.currentTimeMillis() + ".pdf";

                Date date = new Date(System.currentTimeMillis());
                DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM);

                String dateTime = "Date: " + formatter.format(date) + "\n\n";
                String pdfTitle = "Items list";
                // Loads the bundled font from the classpath with Identity-H encoding and embeds it
                // (the true flag), so non-Latin item names can render.
                BaseFont baseFont = BaseFont.createFont("res/font/varela_round.ttf", BaseFont.IDENTITY_H, true);
                BaseColor headerColor = new BaseColor(207, 0, 0);
                BaseColor variantColor = new BaseColor(255, 23, 68);
                Font titleFont = new Font(baseFont, 26f, Font.NORMAL,BaseColor.BLACK);
                Font dateFont = new Font(baseFont, 11f, Font.BOLD,BaseColor.BLACK);
                Font accountFont = new Font(baseFont, 12f, Font.BOLD, BaseColor.BLACK);
                Font tableHeaderFont = new Font(baseFont, 11f, Font.BOLD, BaseColor.WHITE);
                Font tableRowFont = new Font(baseFont, 11f, Font.NORMAL, BaseColor.BLACK);
                Font variantFont = new Font(baseFont, 10f, Font.NORMAL, variantColor);

                // Six columns with relative widths 5:4:4:4:4:4, giving the name column 5/25 = 20%
                // of the width and each number column 16%.
                PdfPTable pdfPTable = new PdfPTable(new float[]{5.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f});
                pdfPTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfPTable.getDefaultCell().setPadding(4.0f);
                pdfPTable.setTotalWidth(PageSize.A4.getWidth());
                pdfPTable.setWidthPercentage(100);
                pdfPTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);


                pdfPTable.addCell(getTableHeaderCell("Name", tableHeaderFont, headerColor));
                // The header labels append the adapter's rate and unit strings, so the columns
                // name the units the values are shown in.
                pdfPTable.addCell(getTableHeaderCell("Default Purchase Rate " + adapter.getCalculationRate(), tableHeaderFont, headerColor));
                pdfPTable.addCell(getTableHeaderCell("Default Purchase Making Rate " + adapter.getMakingCalculationRate(), tableHeaderFont, headerColor));
                pdfPTable.addCell(getTableHeaderCell("Default Sale Rate " + adapter.getCalculationRate(), tableHeaderFont, headerColor));
                pdfPTable.addCell(getTableHeaderCell("Default Sale Making Rate "+adapter.getMakingCalculationRate(), tableHeaderFont, headerColor));
                pdfPTable.addCell(getTableHeaderCell("Stock count (" + adapter.getUnit() + ")", tableHeaderFont, headerColor));

                // Flattens all groups into one list; row order follows HashMap iteration order,
                // not the alphabetical order that search uses.
                List<Item> list = new ArrayList<>();
                for(Map.Entry<String,List<Item>>  entry : parentVariantMap.entrySet()){
                    list.addAll(entry.getValue());
                }
                for (Item item : list) {
                    // A variant row shows its parent name and then the variant name in a smaller
                    // red font; top-level items show only their name.
                    if(TextUtils.isEmpty(item.getParent())){
                        pdfPTable.addCell(new Paragraph(item.getName(), tableRowFont));
                    }
                    else{
                        Paragraph paragraph = new Paragraph(item.getParent()+"\n",tableRowFont);
                        paragraph.add(new Paragraph(item.getName(),variantFont));
                        pdfPTable.addCell(paragraph);
                    }
                    // Each item adds exactly five more cells after its name cell, so every row
                    // fills all six columns and the table stays aligned.
                    pdfPTable.addCell(new Paragraph(FormatHelper.getFormattedString(item.getDefaultPurchaseRate()), tableRowFont));
                    pdfPTable.addCell(new Paragraph(FormatHelper.getFormattedString(item.getDefaultPurchaseMRate()), tableRowFont));
                    pdfPTable.addCell(new Paragraph(FormatHelper.getFormattedString(item.getDefaultSaleRate()), tableRowFont));
                    pdfPTable.addCell(new Paragraph(FormatHelper.getFormattedString(item.getDefaultSaleMRate()), tableRowFont));
                    pdfPTable.addCell(new Paragraph(FormatHelper.getFormattedString(item.getStockWeight()), tableRowFont));
                }

                File file = new File(folder.getAbsolutePath(), pdfName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                Document document = new Document(PageSize.A4);
                // The writer must be attached before open(), otherwise nothing is written to the
                // output stream.
                PdfWriter.getInstance(document, fileOutputStream);
                document.open();
                document.addAuthor(getString(R.string.app_name));
                document.addCreator(getString(R.string.purutal_apps));
                Paragraph pTitle = new Paragraph(pdfTitle, titleFont);
                pTitle.setAlignment(Element.ALIGN_CENTER);
                document.add(pTitle);
                Paragraph accountName = new Paragraph(handler.getActiveAccountName()+"\n\n",accountFont);
                accountName.setAlignment(Element.ALIGN_CENTER);
                document.add(accountName);
                Paragraph pDate = new Paragraph(dateTime, dateFont);
                pDate.setPaddingTop(5f);
                document.add(pDate);
                document.add(pdfPTable);
                // On an A4 page, 595 points wide, the badge's left edge sits at 595 / 2 − 80 =
                // 217.5 points, on the bottom margin.
                if(GlobalHelper.shouldShowAds()){
                    Image ad = Image.getInstance(getLogoByte(R.drawable.pdf_badge));
                    ad.setAbsolutePosition((document.getPageSize().getWidth() / 2f) - 80f, document.bottom());
                    document.add(ad);
                }
                // Closing the document completes the PDF and finishes writing the file before its
                // URI is handed out.
                document.close();

                // The content URI uses the authority formed from the package name plus
                // ".provider"; a raw file path could not be shared with other apps here.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                        ".provider", file);

                // The viewer or share intent is started from this worker thread, after the file is
                // complete.
                if(forShare){
                    sharePDFfromStorage(uri);
                }
                else{
                    openPDF(uri);
                }

                ItemsActivity.this.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toasty.success(ItemsActivity.this, getString(R.string.pdf_saved,file.getAbsolutePath()), Toast.LENGTH_SHORT, true).show();
                });
            } catch (ActivityNotFoundException e){
                e.printStackTrace();
                progressDialog.dismiss();
                ItemsActivity.this.runOnUiThread(() -> Toasty.error(this, getString(R.string.pdf_application_not_found), Toast.LENGTH_SHORT, true).show());
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                ItemsActivity.this.runOnUiThread(() -> Toasty.error(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT, true).show());
            }
        });

        thread.start();
    }

    /**
     * The read grant lets the chosen viewer open the FileProvider URI without any storage
     * permission of its own.
     */
    private void openPDF(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri,"application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Builds a header cell with white bold text on the given colour, centred in both directions.
     */
    private PdfPCell getTableHeaderCell(String content, Font tableHeaderFont, BaseColor headerColor) {
        final PdfPCell header = new PdfPCell(new Paragraph(content, tableHeaderFont));
        header.setBackgroundColor(headerColor);
        header.setHorizontalAlignment(Element.ALIGN_CENTER);
        header.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return header;
    }

    /**
     * Re-encodes a drawable resource as PNG bytes for the PDF image API; the cast requires a
     * bitmap drawable.
     */
    private byte[] getLogoByte(int logoResource) {
        Bitmap logo = ((BitmapDrawable)ContextCompat.getDrawable(ItemsActivity.this,logoResource)).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG,100,stream);
        return stream.toByteArray();
    }


    /**
     * Sends the PDF with ACTION_SEND, granting the receiving app read access to the content URI.
     */
    private void sharePDFfromStorage(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/pdf");
        startActivity(shareIntent);
    }

    private void setItems(List<Item> items) {
        // group items according to name and store in map
        for(Item item : items){
            // A variant is keyed by its parent; e.g. items orange (no parent), small (parent
            // orange) and apple give the keys orange → [orange, small] and apple → [apple].
            String key = item.getParent() != null ? item.getParent() : item.getName();
            List<Item> list = parentVariantMap.get(key);
            if(list == null){
                list = new ArrayList<>();
                list.add(item);
                // A parentList entry is added only when a key is first seen, so each group appears
                // once in parentList.
                parentList.add(new ItemVisibilityModel(key, View.VISIBLE));
            }
            else{
                list.add(item);
            }
            parentVariantMap.put(key,list);
        }
        adapter.updateItems(parentVariantMap, parentList);
        // Switches between the empty-state layout and the list according to whether any groups
        // exist.
        manageListVisibility();

        // The add button and the one-time intro bubble belong to normal mode only; the flags are
        // saved after showing so the intro is not shown again.
        if (!selectionMode) {
            binding.fbAddItem.setEnabled(true);
            binding.fbAddItem.setVisibility(View.VISIBLE);
            if (handler.getFirstLogin() && !handler.isItemsIntroShown()) {
                showInitialIntro();
                handler.setItemsIntroShown(true);
                handler.setFirstLogin(false);
            }
        }
    }

    /**
     * Points a bubble at the add button to explain it.
     */
    private void showInitialIntro() {
        new BubbleShowCaseBuilder(this)
                .title("Add Item")
                .description("Tap here to add a new item.")
                .backgroundColorResourceId(R.color.colorAccent)
                .arrowPosition(BubbleShowCase.ArrowPosition.RIGHT)
                .targetView(binding.fbAddItem)
                .show();
    }

    /**
     * Builds filtered copies of the groups; keys are sorted alphabetically, and only variant names
     * are matched, not the group key, e.g. "sm" turns orange → [orange, small] into orange →
     * [small].
     */
    private void search(String query) {
        List<ItemVisibilityModel> modelList = new ArrayList<>();
        HashMap<String, List<Item>> map = new HashMap<>();
        List<String> nameList = new ArrayList<>(parentVariantMap.keySet());
        Collections.sort(nameList);
        for(String key : nameList){
            List<Item> list = parentVariantMap.get(key);

            // checking if any variant contains query
            if(list != null) {
                List<Item> filteredList = new ArrayList<>();
                for (Item item : list) {
                    // Expects every item name to be non-null.
                    if (item.getName().toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }

                // if we have atleast one result add to map and list
                if(filteredList.size() > 0) {
                    // Groups with no matching variant are left out of both the filtered map and
                    // the visibility list.
                    modelList.add(new ItemVisibilityModel(key, View.VISIBLE));
                    map.put(key, filteredList);
                }
            }
        }
        // Only the adapter sees the filtered data; parentVariantMap and parentList stay complete
        // so that clearing the search restores everything.
        adapter.updateItems(map, modelList);
    }

    /**
     * Shows the empty-state layout when no groups remain, and the list otherwise; called after
     * loading, deleting and adding.
     */
    private void manageListVisibility() {
        if(parentVariantMap.size() == 0){
            binding.layoutNew.setVisibility(View.VISIBLE);
            binding.itemsList.setVisibility(View.GONE);
        }
        else{
            binding.layoutNew.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Check if item has been used in sale or purchase, if yes it cannot be deleted
     * Delete from remote database if not used in sale or purchase
     * e.g. of item where parent = null is orange
     * e.g. of item where parent = orange is small or big ( check parent of small and big for clarification. parent = orange)
     *
     * @param item this will be the item which we are going to delete from firestore
     */
    public void deleteItem(Item item) {
        // All three steps below read from or write to the server, so the method stops early when
        // there is no network.
        if(!GlobalHelper.isNetworkAvailable(this)){
            Toasty.error(this,"No internet connection, please connect and resubmit!",Toast.LENGTH_SHORT,true).show();
            return;
        }
        // showing progress to indicate to the user that we are doing some work
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Deleting variant "+item.getName()+"...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // firestore references
        CollectionReference purchaseRef = db
                .collection("users").document(user)
                .collection("accounts").document(accName)
                .collection("purchases");
        CollectionReference saleRef = db
                .collection("users").document(user)
                .collection("accounts").document(accName)
                .collection("sales");

        // get the name of the item which is being deleted
        String name = item.getName();
        // Builds the item's document id and the name stored in sales and purchases; e.g. parent
        // orange and name small give "orange-small", while a top-level item keeps just its own
        // name.
        String nameAndParent = item.getParent() != null ? item.getParent() + "-" + item.getName() : name;

        // fetch  all purchases from remote to check the  use of  the  variant  being  deleted
        purchaseRef.orderBy("dou", Query.Direction.DESCENDING)
                .get(Source.SERVER)
                .addOnSuccessListener(
                        // this runs when purchases were  successfully fetched  from  remote database
                        purchaseSnapshots -> {
                    // flag for existence of variant inside purchase
                    boolean isPurchased = purchaseContains(purchaseSnapshots, nameAndParent);

                    // if flag is true then we cannot delete this, show error in ui
                    if(isPurchased){
                        // A variant that appears in any purchase is kept; the progress dialog is
                        // closed and the sales check is skipped.
                        progressDialog.dismiss();
                        Toasty.error(this, "Error: Cannot delete a variant which has been purchased or sold", Toast.LENGTH_SHORT, true).show();
                    }
                    else{
                        // if flag is false i.e. variant not used in any previous purchase, we now search in sales
                        saleRef.orderBy("dou", Query.Direction.DESCENDING)
                                .get(Source.SERVER)
                                // this is same as above success listener
                                .addOnSuccessListener(saleSnapshots -> {
                            // flag for existence of variant inside sale
                            boolean isSold = saleContains(saleSnapshots, nameAndParent);

                            // if flag is true then we cannot delete this, show error in ui
                            if(isSold){
                                // Same rule for sales: any sale naming the variant blocks the
                                // delete.
                                progressDialog.dismiss();
                                Toasty.error(this, "Error: Cannot delete a variant which has been purchased or sold", Toast.LENGTH_SHORT, true).show();
                            }
                            else{
                                // if flag is false i.e. variant not used in any previous sale, we now delete it from online database
                                stockRef.document(nameAndParent)
                                        .delete()
                                        .addOnSuccessListener( aVoid -> {
                                    // The Room delete runs on a background thread, since Room by
                                    // default does not allow database work on the main thread.
                                    new Thread(() -> {
                                        Item.deleteItem(RoomDb.getInstance(this), item);     // delete item from local database

                                        // remove the  item  from the list and notify adapter
                                        String parent = item.getParent();
                                        if(parent == null){
                                            parent = item.getName();
                                        }
                                        // Copied into an effectively final variable so the
                                        // UI-thread lambda below can capture it.
                                        String parentKey = parent;

                                        // The adapter reads the map and list on the UI thread, so they change there.
                                        ItemsActivity.this.runOnUiThread(() -> {
                                            List<Item> items = parentVariantMap.get(parentKey);     // getting item  list  from  map
                                            if(items != null){
                                                // Removes the variant, and if its group becomes
                                                // empty, the group's key and its parentList entry as
                                                // well.
                                                removeFromModels(items, nameAndParent);          // remove item  from list
                                            }
                                            adapter.updateItems(parentVariantMap, parentList);   // notify adapter
                                            manageListVisibility();                             // manage if we have  any  items  to  visible to the user
                                            progressDialog.dismiss();
                                            Toasty.success(this, "Variant deleted successfully", Toast.LENGTH_SHORT, true).show();
                                        });
                                    }).start();
                                })
                                        // this runs if deletion from remote database is failed
                                        .addOnFailureListener( e -> {
                                    // The remote delete failed, so local data and the list are
                                    // left as they were.
                                    progressDialog.dismiss();
                                    Toasty.error(ItemsActivity.this, "Error: Could not delete variant", Toast.LENGTH_SHORT, true).show();
                                });
                            }
                        })
                                // this runs if any error occurred while fetching from remote db, here sales
                                .addOnFailureListener(e -> {
                            // Fetching sales failed, so nothing is deleted.
                            progressDialog.dismiss();
                            Toasty.error(ItemsActivity.this, "Error: Could not delete variant", Toast.LENGTH_SHORT, true).show();
                        });
                    }
                })
                        // this runs if any error occurred while fetching from remote db, here purchases
                        .addOnFailureListener(e -> {
                    // Fetching purchases failed, so nothing is deleted.
                    progressDialog.dismiss();
                    Toasty.error(ItemsActivity.this, "Error: Could not delete variant", Toast.LENGTH_SHORT, true).show();
                });
    }

    /**
     * A sale with a top-level name is compared directly; otherwise its item list is scanned. Stops
     * at the first match, and an empty snapshot gives false.
     */
    private boolean saleContains(QuerySnapshot saleSnapshots, String name) {
        boolean isSold = false;
        for(QueryDocumentSnapshot snapshot : saleSnapshots){
            Sale sale = snapshot.toObject(Sale.class);
            if(sale.getName() != null){
                if(TextUtils.equals(sale.getName(),name)){
                    isSold = true;
                    break;
                }
            }
            else{
                // When the top-level name is null, getItems must return a list, because it is
                // iterated directly.
                if(transactionItemContains(sale.getItems(),name)){
                    isSold = true;
                    break;
                }
            }
        }
        return isSold;
    }

    /**
     * Applies the same matching rule as saleContains to Purchase documents.
     */
    private boolean purchaseContains(QuerySnapshot purchaseSnapshots, String name) {
        boolean isPurchased = false;
        for(QueryDocumentSnapshot snapshot : purchaseSnapshots){
            Purchase p = snapshot.toObject(Purchase.class);
            if(p.getName() != null){
                if(TextUtils.equals(p.getName(),name)){
                    isPurchased = true;
                    break;
                }
            }
            else{
                if(transactionItemContains(p.getItems(),name)){
                    isPurchased = true;
                    break;
                }
            }
        }
        return isPurchased;
    }

    /**
     * Removes the first entry whose name equals the group key; with no such entry it does nothing.
     */
    private void removeFromParentList(String parent) {
        ItemVisibilityModel model = null;
        for(ItemVisibilityModel m : parentList){
            if(TextUtils.equals(m.getName(),parent)){
                model = m;
                break;
            }
        }
        if(model != null){
            parentList.remove(model);
        }
    }

    /**
     * Finds the variant by rebuilding its "parent-name" key, removes it, and drops the whole group
     * from both structures once it has no variants left, so the adapter never shows an empty
     * group.
     */
    private void removeFromModels(List<Item> items, String nameAndParent) {
        Item itemToRemove = null;
        for(Item item : items){
            String s = item.getName();
            if(item.getParent() != null){
                s = item.getParent()+"-"+s;
            }
            if(TextUtils.equals(s,nameAndParent)){
                itemToRemove = item;
                break;
            }
        }

        if(itemToRemove != null) {
            items.remove(itemToRemove);
            String parent = itemToRemove.getParent();
            if(parent == null){
                parent = itemToRemove.getName();
            }

            // A group that still has variants keeps its key and its parentList entry.
            if(items.size() > 0){
                parentVariantMap.put(parent, items);
            }
            else{
                parentVariantMap.remove(parent);
                removeFromParentList(parent);
            }
        }
    }

    /**
     * Matches by exact name; with an empty list the result is false.
     */
    private boolean transactionItemContains(List<TransactionItem> transactionItems, String name) {
        boolean found = false;
        for (TransactionItem transactionItem : transactionItems) {
            if (TextUtils.equals(transactionItem.getName(), name)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ActivityNewItem.NEW_ITEM_CODE){
            if(resultCode == RESULT_OK){
                // With RESULT_OK, data is expected to be non-null, because extras are read from it
                // directly.
                boolean redirect = data.getBooleanExtra("redirect", false);
                // A redirect reopens ActivityNewItem with the parent so that another variant can
                // be added; its result comes back here again.
                if(redirect){
                    // go to item activity again with the parent key of newly added variant
                    String parent = data.getStringExtra("parent-item");
                    Intent i = new Intent(this, ActivityNewItem.class);
                    i.putExtra("parent-item", parent);
                    startActivityForResult(i, ActivityNewItem.NEW_ITEM_CODE);
                }
                else{
                    boolean isItemUpdated = data.getBooleanExtra("isItemUpdated", false);
                    // The saved item arrives as JSON and is turned back into an Item with Gson.
                    Item item = new Gson().fromJson(data.getStringExtra("returnItem") , Item.class);
                    if(!isItemUpdated){
                        addItemToList(item);
                    }
                    else{
                        updateItemInList(item);
                    }
                }
            }
        }
    }

    /**
     * Finds the edited item's group and then the item by its "parent-name" key, and copies only
     * the rate and making fields; name, parent and stock stay unchanged.
     */
    private void updateItemInList(Item item) {
        String parentName = item.getParent();
        List<Item> items = parentVariantMap.get(parentName != null ? parentName : item.getName());
        String nameAndParent = item.getName();
        if(parentName != null){
            nameAndParent = parentName + "-" + nameAndParent;
        }
        Item itemToUpdate = null;
        // Expects the group to exist already, because the list is iterated without a null check.
        for(Item i : items) {
            String compareTo = i.getName();
            if(i.getParent() != null){
                compareTo = i.getParent() + "-" + compareTo;
            }
            if(TextUtils.equals(compareTo, nameAndParent)){
                itemToUpdate = i;
                break;
            }
        }
        // If no matching variant is found, the map and the adapter are left untouched.
        if(itemToUpdate != null){
            itemToUpdate.setPRate(item.getPRate());
            itemToUpdate.setPMaking(item.getPMaking());
            itemToUpdate.setDefaultPurchaseRate(item.getDefaultPurchaseRate());
            itemToUpdate.setDefaultPurchaseMRate(item.getDefaultPurchaseMRate());
            itemToUpdate.setDefaultSaleRate(item.getDefaultSaleRate());
            itemToUpdate.setDefaultSaleMRate(item.getDefaultSaleMRate());
            items.set(items.indexOf(itemToUpdate), itemToUpdate);
            String parent = itemToUpdate.getParent();
            if(parent == null){
                parent = itemToUpdate.getName();
            }
            parentVariantMap.put(parent, items);
            adapter.updateItems(parentVariantMap, parentList);
        }
    }

    /**
     * Adds one returned item using the same grouping rule as setItems; a new group is appended to
     * the end of parentList.
     */
    private void addItemToList(Item item) {
        // add the new item to the parent variant map
        String parent = item.getParent();
        if(parent == null){
            parent = item.getName();
        }
        List<Item> items = parentVariantMap.get(parent);
        if(items == null){
            items = new ArrayList<>();
            items.add(item);
            parentList.add(new ItemVisibilityModel(parent, View.VISIBLE));
        }
        else{
            items.add(item);
        }
        parentVariantMap.put(parent, items);
        adapter.updateItems(parentVariantMap, parentList);
        // Needed when the list was empty before, so that the list replaces the empty-state layout.
        manageListVisibility();
    }
}
