/*
 * Shows the current account's items that have a nonzero stock weight in a list, with buttons that
 * open the purchase, sales, items and settings screens. When the view is created it reads the
 * account name from the "settings" shared preferences. If the per-account fetched flag in
 * SettingsHandler is set, it loads items from the local Room database. Otherwise it reads them
 * from Firestore under users/uid/accounts/accName/items, saves each item and its price history to
 * Room, and sets the flag. Both loads run on a background thread, fill the list the adapter
 * shares, and then update the adapter and the visibility on the UI thread. The host activity must
 * implement StockFragmentInteractionListener, which gets the menu and account toggle clicks.
 */
package com.pelnovel.stockmanager.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.FragmentStocksBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.view.activity.ItemsActivity;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity;
import com.pelnovel.stockmanager.view.activity.SalesActivity;
import com.pelnovel.stockmanager.view.activity.SettingsActivity;
import com.pelnovel.stockmanager.view.adapters.StockAdapter;

import es.dmoral.toasty.Toasty;

import io.sentry.Sentry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static android.widget.Toast.LENGTH_SHORT;

public class StocksFragment extends Fragment {

    /**
     * Set from the host in onAttach; the click handlers still check it for null before calling it.
     */
    private StockFragmentInteractionListener interaction = null;

    /**
     * Set to true by either setData once the list is filled. If the view is recreated while it is
     * true, onViewCreated skips loading and reuses the list from the earlier load.
     */
    private boolean dataLoaded = false;
    private StockAdapter adapter;
    /**
     * Shared with the adapter. It is appended to on a background thread and read on the UI thread
     * by updateLayoutVisibility.
     */
    private List<Item> stockArrayList;
    private FragmentStocksBinding binding;
    /**
     * Holds the per-account "items fetched" flag and the first-login and intro-shown flags.
     */
    private SettingsHandler handler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here at attach time. The
            // exception is rethrown with a message naming the host.
            interaction = (StockFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement StockFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new SettingsHandler(getContext());
        stockArrayList = new ArrayList<>();
        // The list and adapter are created once per fragment instance, so they outlive view
        // recreation.
        adapter = new StockAdapter(stockArrayList, getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stocks, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when no account name has been stored. In that case the header stays unset and
        // nothing is loaded below.
        final String accName = getAccountName();
        if (accName != null) {
            binding.tvAccount.setText(accName);
            // The logo shows the first character of the account name; for "Main" it shows "M".
            binding.tvAccountLogo.setText(accName.substring(0, 1));
        }
        final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        binding.stockList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.stockList.setHasFixedSize(true);
        binding.stockList.setNestedScrollingEnabled(false);
        binding.stockList.setAdapter(adapter);

        binding.bPurchase.setOnClickListener(view1 ->
                startActivity(new Intent(getActivity(), PurchaseActivity.class)));
        binding.bSale.setOnClickListener(view1 ->
                startActivity(new Intent(getActivity(), SalesActivity.class)));
        binding.bItems.setOnClickListener(view1 ->
                startActivity(new Intent(getActivity(), ItemsActivity.class)));

        // Opening settings also finishes the host activity, so that activity is not left
        // underneath settings.
        binding.ibSettings.setOnClickListener(view1 -> {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            getActivity().finish();
        });

        binding.ivMenu.setOnClickListener(view1 -> {
            if (interaction != null) {
                interaction.onMenuToggleClicked();
            }
        });

        binding.tvAccountLogo.setOnClickListener(view1 -> {
            if (interaction != null) {
                interaction.onAccountToggleClicked();
            }
        });

        binding.ibHelp.setOnClickListener(view1 -> showInitialIntro());

        // With ads on, the pro button opens the store page for this package name plus ".pro"; a
        // package "a.b" gives id "a.b.pro". Otherwise the button is hidden.
        if (GlobalHelper.shouldShowAds()) {
            binding.bPro.setOnClickListener(view1 -> {
                String pkgName = getContext().getPackageName();
                String url = "https://play.google.com/store/apps/details?id=" + pkgName + ".pro";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }else {
            binding.bPro.setVisibility(View.GONE);
        }

        if (accName != null) {
            if (!dataLoaded) {
                // The key is built from the Item class and the account name, so each account has
                // its own flag. True means an earlier server fetch already copied this account's
                // items into Room.
                if (handler.getBoolean(NameHelper.getFetchedName(Item.class, accName))) {
                    setData(accName);
                } else {
                    // Source.SERVER reads from the server instead of Firestore's cache, and the
                    // query orders items by name ascending. On failure the toast and hideAllUI run
                    // only while the fragment is still added, because the context would otherwise
                    // be missing.
                    db.collection("users").document(uid)
                            .collection("accounts").document(accName)
                            .collection("items")
                            .orderBy("name", Query.Direction.ASCENDING)
                            .get(Source.SERVER)
                            .addOnSuccessListener(queryDocumentSnapshots ->
                                    setData(queryDocumentSnapshots, accName))
                            .addOnFailureListener(e -> {
                                if (isAdded()) {
                                    Toasty.error(getContext(), "Error in loading stocks", LENGTH_SHORT, true).show();
                                    hideAllUI();
                                }
                            });
                }
            } else {
                // The list and adapter from onCreate survive view recreation, so only the
                // visibility needs to be applied again.
                updateLayoutVisibility();
            }
            // The intro shows automatically only on first login and only once. The flag is set as
            // soon as the tour starts, not when the user finishes it.
            if (handler.getFirstLogin() && !handler.isIntroShown()) {
                showInitialIntro();
                handler.setIntroShown(true);
            }
        }
    }

    /**
     * Builds five bubbles that point in order at the items, purchase, sales, settings and
     * account-logo views. The help button also calls this. Any exception is sent to Sentry and
     * swallowed, so a failing tour does not end the screen.
     */
    private void showInitialIntro() {
        try {
            BubbleShowCaseBuilder itemsBubble = new BubbleShowCaseBuilder(getActivity())
                    .title("STEP 1")
                    .description("Add items that you want to purchase or sell. For creating an item, tap here.")
                    .backgroundColorResourceId(R.color.colorAccent)
                    .targetView(binding.llItems);
            BubbleShowCaseBuilder purchaseBubble = new BubbleShowCaseBuilder(getActivity()).title("STEP 2")
                    .backgroundColorResourceId(R.color.colorAccent)
                    .description("Once you have added an item, you can create a purchase by tapping here")
                    .targetView(binding.llPurchase);
            BubbleShowCaseBuilder salesBubble = new BubbleShowCaseBuilder(getActivity()).title("STEP 3")
                    .backgroundColorResourceId(R.color.colorAccent)
                    .description("Sell the purchased item by tapping here")
                    .targetView(binding.llSales);
            BubbleShowCaseBuilder settingsBubble = new BubbleShowCaseBuilder(getActivity()).title("STEP 4")
                    .description("You can change the settings of current account such as unit, currency and calculation rates by clicking on this gear icon")
                    .backgroundColorResourceId(R.color.colorAccent)
                    .targetView(binding.ibSettings);
            // This is the last step. Closing it opens the account toggle through the host; its
            // other callbacks do nothing.
            BubbleShowCaseBuilder accountBubble = new BubbleShowCaseBuilder(getActivity()).title("STEP 5")
                    .backgroundColorResourceId(R.color.colorAccent)
                    .description("Finally, you can select and create multiple accounts by swiping from right of the screen or by clicking this icon")
                    .listener(new BubbleShowCaseListener() {
                        @Override
                        public void onTargetClick(BubbleShowCase bubbleShowCase) {

                        }

                        @Override
                        public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                            if (interaction != null) {
                                interaction.onAccountToggleClicked();
                            }
                        }

                        @Override
                        public void onBubbleClick(BubbleShowCase bubbleShowCase) {

                        }

                        @Override
                        public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {

                        }
                    }).targetView(binding.tvAccountLogo);

            new BubbleShowCaseSequence()
                    .addShowCase(itemsBubble)
                    .addShowCase(purchaseBubble)
                    .addShowCase(salesBubble)
                    .addShowCase(settingsBubble)
                    .addShowCase(accountBubble)
                    .show();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    /**
     * Local path: reads the account's items from Room on a new thread and keeps only those whose
     * parsed stock weight is not zero. For example, "0" and "0.00" are dropped and "2.5" and "-1"
     * are kept. Order follows what Item.getList returns.
     */
    private void setData(String accountName) {
        new Thread(() -> {
            RoomDb db = RoomDb.getInstance(getContext());
            List<Item> itemList = Item.getList(db, accountName);
            for (Item item : itemList) {
                // As on the server path, a missing or malformed stock weight counts as zero.
                if (BigDecimalHelper.parse(item.getStockWeight()).doubleValue() != 0) {
                    stockArrayList.add(item);
                }
            }
            dataLoaded = true;
            // The activity is null if the fragment was detached before the thread finished. The UI
            // update is then skipped, but the list and dataLoaded are still set on this instance.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    adapter.updateList(stockArrayList);
                    updateLayoutVisibility();
                });
            }
        }).start();
    }

    /**
     * Server path: each document is mapped to an Item, and its id and account name come from the
     * document id and the argument. Price histories are written first, then the item itself. Every
     * item is saved to Room whatever its stock, but only items with a nonzero weight enter the
     * list.
     */
    private void setData(final QuerySnapshot queryDocumentSnapshots, String accountName) {
        new Thread(() -> {
            RoomDb db = RoomDb.getInstance(getContext());
            for (QueryDocumentSnapshot queryDocumentSnapshot : queryDocumentSnapshots) {
                Item item = queryDocumentSnapshot.toObject(Item.class);
                item.setId(queryDocumentSnapshot.getId());
                item.setAccName(accountName);
                if (item.getItemPriceHistories() != null
                        && !item.getItemPriceHistories().isEmpty()) {
                    savePriceHistory(db, item);
                }
                Item.saveItem(db, item);
                if (BigDecimalHelper.parse(item.getStockWeight()).doubleValue() != 0) {
                    stockArrayList.add(item);
                }
            }

            // The flag is set only after every item has been saved. The next view creation then
            // reads Room, and a thread that fails midway leaves the flag false so the server is
            // queried again.
            handler.putBoolean(NameHelper.getFetchedName(Item.class, accountName), true);
            dataLoaded = true;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    adapter.updateList(stockArrayList);
                    updateLayoutVisibility();
                });
            }


        }).start();
    }

    private void savePriceHistory(RoomDb db, Item item) {
        for (ItemPriceHistory itemPriceHistory : item.getItemPriceHistories()) {
            // The id joins the item id, rate and making rate as text, so item "x1" with rate 50
            // and making rate 5 gives "x1505". Two histories of one item with equal rates get the
            // same id.
            itemPriceHistory.setId(item.getId() + itemPriceHistory.getRate() + itemPriceHistory.getMakingRate());
            itemPriceHistory.setItemId(item.getId());
            db.getItemPriceDAO().insert(itemPriceHistory);
        }
    }

    /**
     * An empty list shows the "new" placeholder and hides the list; otherwise the reverse. Either
     * way the progress bar is hidden once the data is known.
     */
    private void updateLayoutVisibility() {
        if (stockArrayList.size() == 0) {
            binding.layoutNew.setVisibility(View.VISIBLE);
            binding.stockList.setVisibility(View.GONE);
        } else {
            binding.layoutNew.setVisibility(View.GONE);
            binding.stockList.setVisibility(View.VISIBLE);
        }

        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Used when the load fails: the placeholder is hidden too, so neither an empty state nor a
     * list appears.
     */
    private void hideAllUI() {
        binding.layoutNew.setVisibility(View.GONE);
        binding.stockList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null when "accountName" has never been written to the "settings" preferences.
     */
    private String getAccountName() {
        SharedPreferences pref = getContext().getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        return pref.getString("accountName", null);
    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface StockFragmentInteractionListener {
        void onMenuToggleClicked();

        void onAccountToggleClicked();
    }
}
