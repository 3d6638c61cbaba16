/*
 * Shows one purchase or sale, passed in as JSON through the launching intent, with its item lines
 * and totals, and lets the user export it to PDF, edit it or delete it. Item data from
 * ItemViewModel drives loading: the status observer switches between the progress view and the
 * content, and the items observer decodes the intent extra, fills the views and installs the
 * RecyclerView adapter. Both the PDF rows and the stock changes made on delete are later read back
 * from that adapter. PDF export goes from a storage permission check to a party-name dialog, then
 * to a background thread that writes an A4 document with iText and opens or shares it through a
 * FileProvider URI. Deleting runs a Firestore transaction that adjusts stock through RepoCommon
 * and deletes the transaction document, then writes the changed items to the local database. When
 * ads are enabled, a rewarded ad lets the user drop the badge watermark, and the watermark switch
 * appears only once both the ad and the data have loaded.
 */
package com.pelnovel.stockmanager.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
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
import com.pelnovel.stockmanager.databinding.ActivityTransactionDetailBinding;
import com.pelnovel.stockmanager.databinding.ConfirmDialogueBinding;
import com.pelnovel.stockmanager.databinding.DialogFeedbackBinding;
import com.pelnovel.stockmanager.databinding.DialogWatermarkInfoBinding;
import com.pelnovel.stockmanager.databinding.OptionMenuBinding;
import com.pelnovel.stockmanager.databinding.ProgressCustomBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.repositories.RepoCommon;
import com.pelnovel.stockmanager.view.adapters.TransactionDetailItemAdapter;
import com.pelnovel.stockmanager.viewmodels.ItemViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Screen for a single stored purchase or sale. It holds the decoded transaction, the calculation
 * settings and the ad and watermark state that the PDF and delete paths read.
 */
public class TransactionDetailActivity extends DaggerAppCompatActivity {

    /**
     * Separate request codes let onRequestPermissionsResult tell which action to resume, saving or
     * sharing, after the user answers the permission prompt.
     */
    private static final int STORAGE_PERMISSION_CODE_SAVE = 100;
    private static final int STORAGE_PERMISSION_CODE_SHARE = 200;
    private static final String TAG = "TransactionDetailActivi";

    private ActivityTransactionDetailBinding binding;
    private Context context;

    @Inject
    FirebaseAuth mAuth;
    @Inject
    SettingsHandler handler;
    @Inject
    FirebaseFirestore db;
    @Inject
    RoomDb localDb;

    /**
     * Raw JSON from the "data" extra, kept unchanged so the edit action can pass it on as
     * "editData".
     */
    private String data;
    /**
     * Only one of purchase and sale is set by setData, depending on type. Later code treats
     * purchase == null as meaning a sale and sale == null as meaning a purchase.
     */
    private Purchase purchase;
    private Sale sale;
    private String user;
    private String accName;
    /**
     * The "type" extra. Only the exact value "purchase" selects purchase handling, and every other
     * value, null included, is handled as a sale.
     */
    private String type;
    /**
     * These calculation and display settings are read once in initUI. The on-screen totals and the
     * PDF rows are computed from the same values, so the two always agree.
     */
    private String unit;
    private String calculationRate;
    private String calculationQuantity;
    private String makingCalculationRate;
    private String makingCalculationQuantity;
    private String currency;
    /**
     * The items collection under users/{uid}/accounts/{accName}, passed to RepoCommon when a
     * delete adjusts stock.
     */
    private CollectionReference stockRef;

    /**
     * The watermark switch is shown only when both adLoaded and dataLoaded are true. Each flag is
     * set by its own callback, and whichever arrives second reveals the switch.
     */
    private boolean adLoaded = false;
    private boolean dataLoaded = false;
    /**
     * Starts true so PDFs carry the badge. It becomes false when ads are disabled or when a
     * rewarded ad pays out, and savePdf reads it at export time.
     */
    private boolean showWaterMark = true;
    /**
     * Null while no ad is loaded and again after an ad is dismissed, and showAds does nothing
     * while it is null.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityTransactionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initUI must run before the view model is set up, because it assigns accName, which init
        // receives.
        initUI();

        ItemViewModel itemViewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        itemViewModel.init(accName, true);
        // Each emission of the item list decodes the intent JSON again and rebuilds the views and
        // adapter from scratch.
        itemViewModel.getItems().observe(this, resource -> {
            if (resource != null) {
                setData(resource.handle());
            }
        });
        itemViewModel.getStatus().observe(this, resource -> {
            if (resource != null) {
                switch (resource.handle()) {
                    case 0: // loading
                        showProgress();
                        break;
                    case -1: // error
                        hideProgress(false);
                        break;
                    case 1: // complete
                        hideProgress(true);
                        break;
                }
            }
        });
        // The isNotHandled check lets an error message be shown only once, even when the observer
        // fires again, for example after a configuration change.
        itemViewModel.getError().observe(this, resource -> {
            if (resource != null) {
                if (resource.isNotHandled())
                    Toasty.error(context, resource.handle(), Toasty.LENGTH_SHORT, true).show();
            }
        });
    }

    /**
     * Reads settings and identity, builds the Firestore items path, starts ad loading when ads are
     * enabled and wires every click handler.
     */
    private void initUI() {
        UIHelpers.setStatusBar(this);
        binding.ivBack.setOnClickListener(v -> finish());
        unit = handler.getUnit();
        calculationRate = handler.getCalculationRate();
        calculationQuantity = handler.getCalculationQuantity();
        makingCalculationRate = handler.getMakingCalculationRate();
        makingCalculationQuantity = handler.getMakingCalculationQuantity();
        currency = handler.getCurrency();
        accName = handler.getActiveAccountName();
        // Needs a signed-in user, because getCurrentUser() is dereferenced directly to build the
        // Firestore path.
        user = mAuth.getCurrentUser().getUid();
        stockRef = db.collection("users").document(user).collection("accounts").document(accName).collection("items");

        // With ads off, no rewarded ad is loaded, so adLoaded stays false and the switch never
        // appears. showWaterMark is cleared so PDFs get no badge.
        if (GlobalHelper.shouldShowAds()) {
            loadBannerAd();
            loadRewardedAd();
        } else {
            showWaterMark = false;
        }

        type = getIntent().getStringExtra("type");
        // This label also feeds the title string, so any type other than "purchase" reads as
        // "Sale".
        String title = TextUtils.equals(type, "purchase") ? "Purchase" : "Sale";
        binding.tvTitle.setText(getString(R.string.transaction_detail, title));
        binding.ivMore.setOnClickListener(v -> showMenu());
        binding.bSave.setOnClickListener(v -> checkPermissionAndCreatePdf(false));
        binding.bShare.setOnClickListener(v -> checkPermissionAndCreatePdf(true));
        // The click reverses the toggle the switch has just made, so its checked state changes
        // only through setHideWaterMarkState once a reward is earned.
        binding.switchPdfWatermark.setOnClickListener(view -> {
            binding.switchPdfWatermark.setChecked(!binding.switchPdfWatermark.isChecked());
            showAds();
        });
        // Tapping anywhere on the switch row also offers the rewarded ad.
        binding.llSwitch.setOnClickListener(v -> showAds());
        binding.ivHelpWatermark.setOnClickListener(v -> showWaterMarkInfoDialog());
    }

    /**
     * The banner stays hidden until the listener reports a loaded ad, so no empty ad space is
     * shown.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showWaterMarkInfoDialog() {
        DialogWatermarkInfoBinding dialogBinding = DialogWatermarkInfoBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this, dialogBinding.getRoot());
        dialogBinding.bOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the loaded rewarded ad if there is one. Earning the reward removes the watermark, and
     * dismissing the ad clears it so a new one can be loaded.
     */
    private void showAds() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Toasty.error(context, "Error: could not load Ad", Toasty.LENGTH_SHORT, true).show();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // A rewarded ad can be shown only once, so the reference is dropped. A fresh
                    // ad is loaded only while the watermark is still in use, because after a
                    // reward no further ad is needed.
                    rewardedAd = null;
                    if (showWaterMark) {
                        loadRewardedAd();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
            // The reward callback is the only path that turns the watermark off.
            rewardedAd.show(this, item -> setHideWaterMarkState());
        }
    }

    /**
     * Loads a rewarded ad asynchronously into rewardedAd. The callbacks may run after the data has
     * or has not loaded, so both orders are handled.
     */
    private void loadRewardedAd() {
        RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves rewardedAd null, so showAds ignores taps until
                        // another load succeeds.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        // Only the first successful load touches the switch's visibility. If data
                        // is not loaded yet, hideProgress(true) shows the switch later because
                        // adLoaded is already true.
                        if (!adLoaded) {
                            adLoaded = true;
                            if (dataLoaded) {
                                binding.llSwitch.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Called once a reward is earned. It turns the badge off for all later exports in this screen
     * and disables the switch and row so no further ad can be requested.
     */
    private void setHideWaterMarkState() {
        showWaterMark = false;
        binding.switchPdfWatermark.setChecked(false);
        binding.switchPdfWatermark.setEnabled(false);
        binding.llSwitch.setEnabled(false);
    }

    /**
     * PDF export needs both read and write storage access. If both are granted it goes straight to
     * the party-name dialog, and otherwise permission is requested with a code that records save
     * or share.
     */
    private void checkPermissionAndCreatePdf(boolean isShare) {
        int writeExternalPermission = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalPermission = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writeExternalPermission == PackageManager.PERMISSION_GRANTED &&
                readExternalPermission == PackageManager.PERMISSION_GRANTED) {
            askPartyName(isShare);
        } else {
            // Requests are made from API level M, where storage became a runtime permission. Below
            // M it is granted at install, so this branch is not reached there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // When no rationale should be shown, which is the case on a first request or after
                // "don't ask again", an explanation dialog is shown first. That dialog requests
                // only WRITE_EXTERNAL_STORAGE.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String message = "Please allow storage access permission to generate pdf.";
                    showMessageOKCancel(message, isShare);
                    return;
                }

                // In the other case both permissions are requested directly, and the answer comes
                // back through onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        isShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
            }
        }
    }

    /**
     * Reuses the confirm-dialog layout as a text prompt for an optional party name, with the
     * action button labelled Share or Save as PDF.
     */
    private void askPartyName(boolean isForSharing) {
        ConfirmDialogueBinding dialogueBinding = ConfirmDialogueBinding.inflate(getLayoutInflater());
        dialogueBinding.tvAdTitle.setText(R.string.enter_party_name);
        dialogueBinding.tvAccount.setText(R.string.add_party_name_hint);
        dialogueBinding.etAdNum.setHint(R.string.party_name_optional_hint);
        dialogueBinding.etAdNum.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogueBinding.bDelete.setText(isForSharing ? R.string.share : R.string.save_as_pdf);

        // The field is prefilled with the client's name only when both the client id and the name
        // are non-empty, and the purchase is checked before the sale.
        if (purchase != null &&
                !TextUtils.isEmpty(purchase.getClientId()) &&
                !TextUtils.isEmpty(purchase.getClientName())) {
            dialogueBinding.etAdNum.setText(purchase.getClientName());
        } else if (sale != null && !TextUtils.isEmpty(sale.getClientId()) &&
                !TextUtils.isEmpty(sale.getClientName())) {
            dialogueBinding.etAdNum.setText(sale.getClientName());
        }
        AlertDialog dialog = UIHelpers.createAlertDialog(this, dialogueBinding.getRoot());
        // Not cancelable, so the dialog closes only through Cancel, which creates no PDF, or
        // through the action button.
        dialog.setCancelable(false);
        dialogueBinding.bCancel.setOnClickListener(v -> dialog.dismiss());
        dialogueBinding.bDelete.setOnClickListener(v -> {
            // An empty name is allowed, and savePdf then leaves out the party line.
            String partyName = dialogueBinding.etAdNum.getText().toString();
            savePdf(isForSharing, partyName);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Explains why storage access is needed, then requests it when OK is tapped. The result goes
     * to onRequestPermissionsResult under the save or share code.
     */
    private void showMessageOKCancel(String message, boolean isShare) {
        DialogFeedbackBinding feedbackBinding = DialogFeedbackBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(context, feedbackBinding.getRoot());
        feedbackBinding.tvTitle.setText(R.string.storage_permission_req);
        feedbackBinding.tvDesc.setText(message);
        feedbackBinding.bOk.setText(R.string.ok);
        feedbackBinding.bOk.setOnClickListener(v -> {
            dialog.dismiss();
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    isShare ? STORAGE_PERMISSION_CODE_SHARE : STORAGE_PERMISSION_CODE_SAVE);
        });
        dialog.show();
    }

    /**
     * Shows a non-cancelable progress dialog, then builds the PDF on a new thread. It writes into
     * a per-type folder under Documents and opens or shares the file.
     */
    private void savePdf(boolean isForSharing, String partyName) {
        ProgressCustomBinding progressBinding = ProgressCustomBinding.inflate(getLayoutInflater());
        progressBinding.tv.setText(R.string.creating_pdf);
        AlertDialog dialog = UIHelpers.createAlertDialog(context, progressBinding.getRoot());
        dialog.setCancelable(false);
        dialog.show();

        new Thread(() -> {
            try {
                // The folders are created one level at a time, Documents, then Stock Manager, then
                // Sale or Purchase, because mkdir creates only the last directory of a path.
                File fileDir = new File(Environment.getExternalStorageDirectory() + "/Documents");
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                fileDir = new File(Environment.getExternalStorageDirectory() + "/Documents/Stock Manager");
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }

                fileDir = new File(Environment.getExternalStorageDirectory() + (purchase == null ?
                        "/Documents/Stock Manager/Sale" : "/Documents/Stock Manager/Purchase"));
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                // A null purchase means the screen shows a sale, the same test used for the folder
                // choice above.
                String typeLabel = purchase != null ? "Purchase" : "Sale";
                String docId = purchase != null ? purchase.getId() : sale.getId();
                String timeInMillis = String.valueOf(System.currentTimeMillis());
                // The current time in milliseconds keeps each export distinct. For example, a sale
                // with id x1 exported at 12345 ms is named Sale_x1_12345.pdf.
                String fileName = typeLabel + "_" + docId + "_" + timeInMillis + ".pdf";

                // The text is copied from the views that setSale or setPurchase filled, so a
                // missing bill number prints as "Bill no. : N/A".
                String billNum = "Bill no. : " + binding.etBillNum.getText().toString();
                // Without a party name, the date line carries the two blank lines that separate
                // the header from the table. With a name, the party line adds them instead.
                String date = (TextUtils.isEmpty(partyName) ?
                        typeLabel + " date: " + binding.etDate.getText().toString() + "\n\n" :
                        typeLabel + " date: " + binding.etDate.getText().toString());

                // IDENTITY_H together with EMBEDDED embeds the font with Unicode encoding, so
                // names outside Latin-1 still render in the PDF.
                BaseFont bf = BaseFont.createFont("res/font/varela_round.ttf",
                        BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

                BaseColor headerColor = new BaseColor(207, 0, 0);

                Font topFont = new Font(bf, 26, Font.NORMAL, BaseColor.BLACK);
                Font headerFont = new Font(bf, 11, Font.BOLD, BaseColor.BLACK);
                Font billHeaderFont = new Font(bf, 12, Font.BOLD, BaseColor.BLACK);
                Font tableHeaderFont = new Font(bf, 11, Font.BOLD, BaseColor.WHITE);
                Font cellFont = new Font(bf, 11, Font.NORMAL, BaseColor.BLACK);


                // The relative widths sum to 25, so the name column gets 5/25 = 20% of the width
                // and each of the five other columns gets 4/25 = 16%.
                PdfPTable table = new PdfPTable(new float[]{5, 4, 4, 4, 4, 4});
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                table.getDefaultCell().setPadding(4);
                table.setTotalWidth(PageSize.A4.getWidth());
                // A width percentage of 100 stretches the table across the full width between the
                // page margins.
                table.setWidthPercentage(100);
                table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);

                // This is the adapter installed by setItemsAdapter when data arrives. The PDF
                // buttons become visible only after hideProgress(true), once data has loaded.
                TransactionDetailItemAdapter itemAdapter = (TransactionDetailItemAdapter) binding.rvSelectedItems.getAdapter();
                PdfPCell cell = getTableHeaderCell("Item Name", tableHeaderFont, headerColor);
                table.addCell(cell);
                // The quantity, rate and making column headers come from the adapter, so they
                // match the labels shown on screen.
                cell = getTableHeaderCell(itemAdapter.getQuantityHint(), tableHeaderFont, headerColor);
                table.addCell(cell);
                cell = getTableHeaderCell(itemAdapter.getRateHint(), tableHeaderFont, headerColor);
                table.addCell(cell);
                cell = getTableHeaderCell(itemAdapter.getMakingRateHint(), tableHeaderFont, headerColor);
                table.addCell(cell);
                cell = getTableHeaderCell("Item cost", tableHeaderFont, headerColor);
                table.addCell(cell);
                cell = getTableHeaderCell("Item making cost", tableHeaderFont, headerColor);
                table.addCell(cell);


                // Adds one row of six cells per line, in the same order as the header cells.
                List<TransactionItem> list = itemAdapter.getTransactionItems();
                for (TransactionItem item : list) {
                    Paragraph phrase = new Paragraph(item.getName(), cellFont);
                    table.addCell(phrase);
                    phrase = new Paragraph(FormatHelper.getFormattedString(item.getWeight()), cellFont);
                    table.addCell(phrase);
                    phrase = new Paragraph(FormatHelper.getFormattedString(item.getRate()), cellFont);
                    table.addCell(phrase);
                    phrase = new Paragraph(FormatHelper.getFormattedString(item.getMaking()), cellFont);
                    table.addCell(phrase);
                    String weight = item.getWeight();
                    // Each line's cost and making cost are computed with the same settings used
                    // for the on-screen totals, so the rows add up to the grand totals.
                    BigDecimal total = CalculationHelper.calculateTotal(item.getRate(), weight, calculationRate, unit, calculationQuantity);
                    phrase = new Paragraph(FormatHelper.getFormattedTotal(total, calculationRate, unit, currency), cellFont);
                    table.addCell(phrase);
                    BigDecimal mTotal = CalculationHelper.calculateTotal(item.getMaking(), weight, makingCalculationRate, unit, makingCalculationQuantity);
                    phrase = new Paragraph(FormatHelper.getFormattedTotal(mTotal, makingCalculationRate, unit, currency), cellFont);
                    table.addCell(phrase);
                }

                // 17 equals 5+4+4+4, the first four column widths of the item table, and the total
                // is also 25. The two total cells therefore line up under "Item cost" and "Item
                // making cost".
                PdfPTable grandTable = new PdfPTable(new float[]{17, 4, 4});
                grandTable.getDefaultCell().setHorizontalAlignment(666);
                grandTable.setTotalWidth(PageSize.A4.getWidth());
                grandTable.setWidthPercentage(100);
                grandTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                grandTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                grandTable.getDefaultCell().setPadding(4);

                PdfPCell grandHeader = new PdfPCell(new Paragraph("Grand Total",
                        headerFont));
                // Only the label cell is right-aligned, so "Grand Total" sits next to the amounts.
                grandHeader.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                grandTable.addCell(grandHeader);

                // The grand totals are copied from the on-screen text views rather than computed
                // again.
                Paragraph grandPhrase = new Paragraph(binding.tvTotalCost.getText().toString(), cellFont);
                grandTable.addCell(grandPhrase);

                grandPhrase = new Paragraph(binding.tvTotalMakingCost.getText().toString(), cellFont);
                grandTable.addCell(grandPhrase);

                File myFile = new File(fileDir.getAbsolutePath(), fileName);
                final FileOutputStream fileOutputStream = new FileOutputStream(myFile);

                Document document = new Document(PageSize.A4);


                // The writer must be attached before open(), so that everything added afterwards
                // is written to the file stream.
                PdfWriter.getInstance(document, fileOutputStream);
                document.open();
                document.addAuthor(getString(R.string.app_name));
                document.addCreator(getString(R.string.purutal_apps));

                // The order of the add() calls sets the page layout from top to bottom: title,
                // account, bill number, date, optional party, item table, totals, optional
                // comments, badge.
                Paragraph topPhrase = new Paragraph(typeLabel + " invoice", topFont);
                topPhrase.setAlignment(Element.ALIGN_CENTER);
                document.add(topPhrase);

                topPhrase = new Paragraph(handler.getActiveAccountName() + "\n\n", billHeaderFont);
                topPhrase.setAlignment(Element.ALIGN_CENTER);
                document.add(topPhrase);

                Paragraph billPhrase = new Paragraph(billNum, headerFont);
                billPhrase.setPaddingTop(15f);
                document.add(billPhrase);

                Paragraph datePhrase = new Paragraph(date, headerFont);
                datePhrase.setPaddingTop(5f);
                document.add(datePhrase);

                if (!TextUtils.isEmpty(partyName)) {
                    String name = "Party name: " + partyName + "\n\n";
                    Paragraph partyPhrase = new Paragraph(name, headerFont);
                    partyPhrase.setPaddingTop(5f);
                    document.add(partyPhrase);
                }

                document.add(table);
                document.add(grandTable);

                // Comments are read from the field that setSale or setPurchase fill, and that
                // field's layout is hidden when the transaction has no comment.
                if (!TextUtils.isEmpty(binding.etCName.getText().toString())) {
                    Paragraph commentsPhrase = new Paragraph("\nComments : " + binding.etCName.getText().toString(), cellFont);
                    commentsPhrase.setPaddingTop(10f);
                    document.add(commentsPhrase);
                }

                if (showWaterMark) {
                    // For A4, 595 points wide, halfPageWidth is 297.5, so the badge's left edge
                    // sits at 217.5, placed at the bottom margin.
                    Image image = Image.getInstance(getLogoByte(R.drawable.pdf_badge));
                    float halfPageWidth = document.getPageSize().getWidth() / 2;
                    image.setAbsolutePosition(halfPageWidth - 80, document.bottom());
                    document.add(image);
                }
                // Closing the document finishes the PDF, so the file is complete before it is
                // handed to a viewer or share target.
                document.close();

                // FileProvider turns the file into a content URI that other apps can read. The
                // authority must match the provider declared for the app's package with the
                // ".provider" suffix.
                Uri uri = FileProvider.getUriForFile(context, context.
                        getApplicationContext().getPackageName() + ".provider", myFile);
                // startActivity can throw ActivityNotFoundException when no app can view or
                // receive a PDF. The catch below handles that case, by which time the file has
                // already been written.
                if (isForSharing) {
                    sharePDFfromStorage(uri);
                } else {
                    openPDF(uri);
                }

                // Both toasts and the dismissal run through runOnUiThread because this code runs
                // on the worker thread.
                runOnUiThread(() -> {
                    dialog.dismiss();
                    Toasty.success(context,
                            getString(R.string.pdf_saved,
                                    myFile.getAbsolutePath()),
                            Toasty.LENGTH_SHORT, true).show();
                });

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                dialog.dismiss();
                runOnUiThread(() ->
                        Toasty.error(context,
                                getString(R.string.pdf_application_not_found), Toasty.LENGTH_SHORT, true).show());
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                runOnUiThread(() ->
                        Toasty.error(context,
                                getString(R.string.unknown_error), Toasty.LENGTH_SHORT, true).show());
            }
        }).start();
    }


    /**
     * The read-grant flag lets the receiving viewer open the content URI without having storage
     * permission of its own.
     */
    private void openPDF(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Builds a header cell with white bold text on the red header colour, centred both ways.
     */
    private PdfPCell getTableHeaderCell(String title, Font tableHeaderFont, BaseColor headerColor) {
        PdfPCell cell = new PdfPCell(new Paragraph(title, tableHeaderFont));
        cell.setBackgroundColor(headerColor);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return cell;
    }

    /**
     * The resource must be a bitmap drawable because of the cast. It is re-encoded as PNG bytes,
     * which Image.getInstance accepts, and PNG ignores the quality value.
     */
    private byte[] getLogoByte(int resId) {
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, resId);
        Bitmap bitmap = drawable.getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Sends the PDF through the system share flow, with a read grant on the content URI.
     */
    private void sharePDFfromStorage(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        startActivity(intent);
    }

    /**
     * On success (showData true) it records that data has loaded and reveals the content and
     * actions, and the switch only if an ad is ready. On error it hides the PDF buttons, menu and
     * content so no action can run without data.
     */
    private void hideProgress(boolean showData) {
        binding.progress.setVisibility(View.GONE);
        if (showData) {
            dataLoaded = true;
            if (adLoaded)
                binding.llSwitch.setVisibility(View.VISIBLE);
            binding.llPdf.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.llSwitch.setVisibility(View.GONE);
            binding.llPdf.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.INVISIBLE);
            binding.scrollView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the content while loading, which also keeps the PDF and menu actions out of reach
     * until hideProgress runs.
     */
    private void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    /**
     * The intent JSON is decoded into a Purchase or a Sale according to type, and the other field
     * stays null. Everything downstream relies on that to tell which kind is shown.
     */
    private void setData(List<Item> itemList) {

        data = getIntent().getStringExtra("data");
        if (TextUtils.equals(type, "purchase")) {
            purchase = new Gson().fromJson(data, Purchase.class);
            setPurchase(itemList);
        } else {
            sale = new Gson().fromJson(data, Sale.class);
            setSale(itemList);
        }
    }

    /**
     * Fills the screen from the sale. A non-null top-level name means a single-item record whose
     * rate, making and weight sit on the sale itself, and otherwise the lines come from
     * getItems().
     */
    private void setSale(List<Item> itemList) {
        binding.etBillNum.setText(TextUtils.isEmpty(sale.getBillNum()) ?
                "N/A" :
                getString(R.string.bill_num, sale.getBillNum()));

        // MEDIUM style in the default locale. The same text is later copied into the PDF date
        // line.
        String formattedDate = DateFormat
                .getDateInstance(DateFormat.MEDIUM).format(sale.getDou());
        binding.etDate.setText(formattedDate);

        // The client row appears, and links to the client screen, only when both the client id and
        // the name are present.
        if (!TextUtils.isEmpty(sale.getClientId()) && !TextUtils.isEmpty(sale.getClientName())) {
            binding.tvClient.setText(sale.getClientName());
            binding.llClient.setVisibility(View.VISIBLE);
            binding.llClient.setOnClickListener(v -> openClientDetailActivity(sale.getClientId()));
        }

        // For a single-item record, the totals come from that one line, and the line is wrapped in
        // a list so the adapter and PDF handle it like a multi-line record.
        if (sale.getName() != null) {
            String weight = sale.getWeight();
            BigDecimal total = CalculationHelper.calculateTotal(sale.getRate(), weight,
                    calculationRate, unit, calculationQuantity);

            BigDecimal mTotal = CalculationHelper.calculateTotal(sale.getMaking(), weight,
                    makingCalculationRate, unit, makingCalculationQuantity);

            binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(total, calculationRate, unit, currency));
            binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(mTotal, makingCalculationRate, unit, currency));


            List<TransactionItem> items = new ArrayList<>();
            items.add(new TransactionItem(sale.getName(), sale.getRate(), sale.getMaking(), sale.getWeight()));

            setItemsAdapter(items, itemList);
        } else {
            // For a multi-line record, both totals start at zero and each line's total is added in
            // turn. For example, lines costing 100 and 50 give a cost total of 150, formatted with
            // the rate settings.
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal mTotalCost = BigDecimal.ZERO;

            for (TransactionItem item : sale.getItems()) {
                String weight = item.getWeight();
                BigDecimal total = CalculationHelper.calculateTotal(item.getRate(), weight,
                        calculationRate, unit, calculationQuantity);

                BigDecimal mTotal = CalculationHelper.calculateTotal(item.getMaking(), weight,
                        makingCalculationRate, unit, makingCalculationQuantity);

                totalCost = BigDecimalHelper.Add(totalCost, total);
                mTotalCost = BigDecimalHelper.Add(mTotalCost, mTotal);
            }

            setItemsAdapter(sale.getItems(), itemList);
            binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(totalCost, calculationRate, unit, currency));
            binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(mTotalCost, makingCalculationRate, unit, currency));
        }

        // Hiding the comment layout when there is no comment also keeps savePdf from printing a
        // comments line, because that line depends on the same field.
        String cName = sale.getcName();
        if (TextUtils.isEmpty(cName)) {
            binding.tilCName.setVisibility(View.GONE);
        } else {
            binding.etCName.setText(cName);
        }

    }

    /**
     * The same steps as setSale, applied to the purchase, covering both the single-item and the
     * multi-line forms.
     */
    private void setPurchase(List<Item> itemList) {
        binding.etBillNum.setText(TextUtils.isEmpty(purchase.getBillNum()) ?
                "N/A" :
                getString(R.string.bill_num, purchase.getBillNum()));

        String formattedDate = DateFormat
                .getDateInstance(DateFormat.MEDIUM).format(purchase.getDou());
        binding.etDate.setText(formattedDate);

        if (!TextUtils.isEmpty(purchase.getClientId()) && !TextUtils.isEmpty(purchase.getClientName())) {
            binding.tvClient.setText(purchase.getClientName());
            binding.llClient.setVisibility(View.VISIBLE);
            binding.llClient.setOnClickListener(v -> openClientDetailActivity(purchase.getClientId()));
        }

        if (purchase.getName() != null) {
            String weight = purchase.getWeight();
            BigDecimal total = CalculationHelper.calculateTotal(purchase.getRate(), weight, calculationRate, unit,
                    calculationQuantity);
            BigDecimal mTotal = CalculationHelper.calculateTotal(purchase.getMaking(), weight, makingCalculationRate, unit,
                    makingCalculationQuantity);

            binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(total, calculationRate, unit, currency));
            binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(mTotal, makingCalculationRate, unit, currency));


            List<TransactionItem> items = new ArrayList<>();
            items.add(new TransactionItem(purchase.getName(), purchase.getRate(), purchase.getMaking(), purchase.getWeight()));

            setItemsAdapter(items, itemList);
        } else {
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal mTotalCost = BigDecimal.ZERO;

            for (TransactionItem item : purchase.getItems()) {
                String weight = item.getWeight();
                BigDecimal total = CalculationHelper.calculateTotal(item.getRate(), weight,
                        calculationRate, unit, calculationQuantity);

                BigDecimal mTotal = CalculationHelper.calculateTotal(item.getMaking(), weight,
                        makingCalculationRate, unit, makingCalculationQuantity);

                totalCost = BigDecimalHelper.Add(totalCost, total);
                mTotalCost = BigDecimalHelper.Add(mTotalCost, mTotal);

            }

            setItemsAdapter(purchase.getItems(), itemList);
            binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(totalCost, calculationRate, unit, currency));
            binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(mTotalCost, makingCalculationRate, unit, currency));
        }

        String cName = purchase.getcName();
        if (TextUtils.isEmpty(cName)) {
            binding.tilCName.setVisibility(View.GONE);
        } else {
            binding.etCName.setText(cName);
        }

    }

    /**
     * The extra flag tells the client screen it was opened from a transaction.
     */
    private void openClientDetailActivity(String clientId) {
        Intent intent = new Intent(context, ClientDetailActivity.class);
        intent.putExtra(ClientDetailActivity.CLIENT_ID_KEY, clientId);
        intent.putExtra(ClientDetailActivity.FROM_TRANSACTION_KEY, true);
        startActivity(intent);
    }

    /**
     * Nested scrolling is turned off because the list sits inside the screen's scroll view. The
     * adapter receives the kind and id of the transaction being shown.
     */
    private void setItemsAdapter(List<TransactionItem> selectedItems, List<Item> itemList) {
        binding.rvSelectedItems.setNestedScrollingEnabled(false);
        binding.rvSelectedItems.setHasFixedSize(true);
        binding.rvSelectedItems.setLayoutManager(new LinearLayoutManager(context));
        TransactionDetailItemAdapter transactionItemDetailAdapter = new TransactionDetailItemAdapter(context,
                handler,
                selectedItems, itemList, mAuth, sale == null ? "purchase" : "sale",
                sale == null ? purchase.getId() : sale.getId());
        binding.rvSelectedItems.setAdapter(transactionItemDetailAdapter);
    }

    /**
     * Options menu whose labels name the transaction kind. Edit opens the matching entry screen
     * with the raw JSON and leaves this screen open, and Delete asks for confirmation first.
     */
    private void showMenu() {
        OptionMenuBinding optionMenuBinding = OptionMenuBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(context, optionMenuBinding.getRoot());
        optionMenuBinding.tvEdit.setText(getString(R.string.edit_transaction, (TextUtils.equals(type, "purchase") ?
                "Purchase" : "Sale")));
        optionMenuBinding.tvDelete.setText(getString(R.string.delete_transaction, (TextUtils.equals(type, "purchase") ?
                "Purchase" : "Sale")));
        dialog.show();

        optionMenuBinding.tvEdit.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, TextUtils.equals(type, "purchase") ?
                    PurchaseActivity.class : SalesActivity.class);
            intent.putExtra("editData", data);
            startActivity(intent);
        });

        optionMenuBinding.tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            showDeleteDialogue();
        });
    }


    /**
     * The confirmation message is formatted with the raw type string. Only "Yes" goes on to
     * delete.
     */
    private void showDeleteDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.delete_transaction_confirm_msg, type));
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            deleteTransaction();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable progress dialog, which each delete path dismisses when it succeeds or
     * fails, then branches on the exact "purchase" value.
     */
    private void deleteTransaction() {
        ProgressCustomBinding progressCustomBinding = ProgressCustomBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(context, progressCustomBinding.getRoot());
        dialog.setCancelable(false);
        progressCustomBinding.tv.setText(getString(R.string.deleting_transaction, type));
        dialog.show();

        if (TextUtils.equals(type, "purchase")) {
            deletePurchase(dialog);
        } else {
            deleteSale(dialog);
        }
    }

    /**
     * Deletes the purchase and, through RepoCommon.reduceWeightFromItems, adjusts stock for its
     * lines in a single Firestore transaction. On success it mirrors the changed items into the
     * local database and returns to MainActivity.
     */
    private void deletePurchase(AlertDialog dialog) {

        DocumentReference purchaseRef = db.collection("users").document(user)
                .collection("accounts").document(accName)
                .collection("purchases").document(purchase.getId());
        // The timestamp is taken once, outside the transaction function, so every retry Firestore
        // makes of that function records the same time.
        Timestamp timestamp = Timestamp.now();

        db.runTransaction((Transaction.Function<List<Item>>) transaction -> {
            // A new list is made on each attempt, so a retried transaction does not carry over
            // items from an earlier attempt.
            List<Item> updatedList = new ArrayList<>();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // The work runs on a single-thread executor, and future.get blocks until it finishes,
            // so the function returns only after every stock write and the delete are queued on
            // this transaction.
            Future<List<Item>> future = executorService.submit(() -> {
                List<Item> items = Item.getList(localDb, accName);
                // The lines come from the displayed adapter, so exactly what the screen shows is
                // adjusted.
                List<TransactionItem> transItemList = ((TransactionDetailItemAdapter) binding.rvSelectedItems.getAdapter()).getTransactionItems();
                RepoCommon.reduceWeightFromItems(localDb, transaction, transItemList, updatedList, items, stockRef, timestamp, false);
                // The delete is queued on the same transaction as the stock writes, so both are
                // committed together.
                transaction.delete(purchaseRef);
                return updatedList;
            });
            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // The transaction fails, so neither the stock changes nor the delete commit.
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                // A fresh executor is created and shut down on each attempt, so retries leave no
                // threads behind.
                executorService.shutdown();
            }
        }).addOnSuccessListener(list -> new Thread(() -> {

            // The local update runs on a plain thread, and only the UI work returns to the main
            // thread.
            RepoCommon.updateLocalDb(localDb, list);

            runOnUiThread(() -> {
                dialog.dismiss();
                Toasty.success(context, "Successfully deleted purchase!", Toasty.LENGTH_LONG, true).show();
                // Returns to MainActivity only after both the remote and local updates have
                // finished.
                finishAndIncrementUsage();
            });
        }).start()).addOnFailureListener(e -> {
            dialog.dismiss();
            Toasty.error(context, "Error : Please check your connection", Toasty.LENGTH_LONG, true).show();
        });
    }


    /**
     * The sale counterpart of deletePurchase. It adjusts stock through
     * RepoCommon.addWeightToItems, deletes from the "sales" collection and then follows the same
     * local-database and navigation steps.
     */
    private void deleteSale(AlertDialog dialog) {

        DocumentReference saleRef = db.collection("users").document(user)
                .collection("accounts").document(accName)
                .collection("sales").document(sale.getId());

        // Taken once so that every Firestore retry of the transaction function uses the same time.
        Timestamp timestamp = Timestamp.now();

        db.runTransaction((Transaction.Function<List<Item>>) transaction -> {
            List<Item> updatedList = new ArrayList<>();

            ExecutorService executorService = Executors.newSingleThreadExecutor();

            Future<List<Item>> future = executorService.submit(() -> {
                List<Item> items = Item.getList(localDb, accName);

                TransactionDetailItemAdapter adapter = (TransactionDetailItemAdapter) binding.rvSelectedItems.getAdapter();
                List<TransactionItem> transItemList = adapter.getTransactionItems();
                // The stock writes and the sale delete below share one transaction, so they are
                // committed together.
                RepoCommon.addWeightToItems(stockRef, localDb, transaction, updatedList, items, transItemList, timestamp, true);
                transaction.delete(saleRef);
                return updatedList;
            });

            try {
                return future.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                // Failing the transaction function aborts it, so neither the stock writes nor the
                // delete are committed.
                throw new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.ABORTED);
            } finally {
                executorService.shutdown();
            }

        }).addOnSuccessListener(list -> new Thread(() -> {

            // Runs off the main thread, before the UI is dismissed and the screen closes.
            RepoCommon.updateLocalDb(localDb, list);
            runOnUiThread(() -> {
                dialog.dismiss();
                Toasty.success(context, "Successfully deleted sale!", Toasty.LENGTH_LONG, true).show();
                finishAndIncrementUsage();
            });

        }).start()).addOnFailureListener(e -> {
            dialog.dismiss();
            Toasty.error(context, "Error : Please check your connection", Toasty.LENGTH_LONG, true).show();
        });
    }

    private void reduceWeightFromPriceHistory(List<ItemPriceHistory> list, BigDecimal weight,
                                              TransactionItem transactionItem, Timestamp timestamp,
                                              String userName, Item item) {

        if (list.isEmpty()) {
            list.add(new ItemPriceHistory(item.getPRate(), item.getPMaking(), item.getStockWeight(), userName, timestamp));
        }

        boolean addToHistory = false;

        BigDecimal rate = BigDecimalHelper.parse(transactionItem.getRate());
        BigDecimal making = BigDecimalHelper.parse(transactionItem.getMaking());

        for (ItemPriceHistory history : list) {

            BigDecimal historyRate = BigDecimalHelper.parse(history.getRate());
            BigDecimal historyMaking = BigDecimalHelper.parse(history.getMakingRate());

            if (historyRate.doubleValue() == rate.doubleValue() && historyMaking.doubleValue() == making.doubleValue()) {
                String stockWeight = history.getQuantity();
                BigDecimal wtStock = BigDecimalHelper.parse(stockWeight);
                wtStock = BigDecimalHelper.Minus(wtStock, weight);
                history.setQuantity(String.format(Locale.ENGLISH, "%.3f", wtStock));
                addToHistory = true;
                break;
            }
        }
        if (!addToHistory) {
            list.add(new ItemPriceHistory(
                    String.format(Locale.ENGLISH, "%.3f", rate),
                    String.format(Locale.ENGLISH, "%.3f", making),
                    String.format(Locale.ENGLISH, "%.3f", BigDecimalHelper.Minus(BigDecimal.ZERO, weight)),
                    userName,
                    timestamp));
        }
    }

    /**
     * Counts the completed delete in the usage counter. CLEAR_TOP brings back an existing
     * MainActivity and closes the screens above it, and the "from" extra tells it which kind was
     * deleted.
     */
    private void finishAndIncrementUsage() {
        handler.setUsageCount(handler.getUsageCount() + 1);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", type);
        startActivity(intent);
        finish();
    }


    private Item findByItemId(List<Item> items, String sName) {
        for (Item item : items) {
            if (item.getId().equals(sName))
                return item;
        }
        return null;
    }

    private void addOrUpdateItem(Item sItem, List<Item> updatedList) {
        boolean availableInUpdatedList = false;
        for (int i = 0; i < updatedList.size(); i++) {
            Item item = updatedList.get(i);
            if (TextUtils.equals(sItem.getId(), item.getId())) {
                updatedList.set(i, sItem);
                availableInUpdatedList = true;
                break;
            }
        }
        if (!availableInUpdatedList) {
            updatedList.add(sItem);
        }
    }

    /**
     * Resumes the export after the permission prompt. Only the first result is checked, and
     * WRITE_EXTERNAL_STORAGE comes first in both request arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The save code reopens the party-name dialog for saving, and a denial only shows a toast.
        if (requestCode == STORAGE_PERMISSION_CODE_SAVE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                askPartyName(false);
            } else {
                Toasty.error(context, "Please allow storage permission to generate pdf", Toasty.LENGTH_SHORT, true).show();
            }
        }
        // The share code follows the same path as save but sets the share flag, so the finished
        // PDF is shared instead of opened.
        if (requestCode == STORAGE_PERMISSION_CODE_SHARE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                askPartyName(true);
            } else {
                Toasty.error(context, "Please allow storage permission to generate pdf", Toasty.LENGTH_SHORT, true).show();
            }
        }
    }
}
