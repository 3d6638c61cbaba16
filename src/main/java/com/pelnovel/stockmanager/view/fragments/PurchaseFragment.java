/*
 * Loads the active account's purchases from Firestore, fills in client names, and shows them in a
 * list with a text search and a date-range filter. onViewCreated runs the query once, ordered by
 * "dou" newest first. setPurchases then looks up client names either from the local Room store or
 * from the server. Both paths build the purchases on a background thread and hand them to the UI
 * thread. There they fill purchaseArray, the full load, and filteredList, the date-filtered subset
 * that the search box narrows further. The adapter is always given one of these lists or a subset
 * built from them.
 */
package com.pelnovel.stockmanager.view.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.DateFilterSheetBinding;
import com.pelnovel.stockmanager.databinding.FragmentPurchaseBinding;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.view.adapters.PurchaseListAdapter;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PurchaseFragment extends Fragment {

    private static final String TAG = "PurchaseFragment";
    /**
     * Built in onCreate with purchaseArray; later lists reach it only through updateList.
     */
    PurchaseListAdapter adapter;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private FragmentPurchaseBinding binding;
    private Context context;
    private SettingsHandler handler;
    private RoomDb localDb;
    /**
     * Day bounds for the date filter: the start holds 00:00:00.000 and the end holds 23:59:59.999.
     * The pickers change only year, month and day, so each bound keeps covering a whole day.
     */
    private Calendar filterStartDate, filterEndDate;
    /**
     * Set on the UI thread after a load finishes. When the view is recreated while this fragment
     * instance survives, the Firestore query is skipped and the lists already held are shown
     * again.
     */
    private boolean dataLoaded = false;

    /**
     * purchaseArray holds every loaded purchase; filteredList holds the current date-filter result
     * and is the base for text search.
     */
    List<Purchase> purchaseArray, filteredList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists must exist before the adapter is created, since the adapter is handed
        // purchaseArray.
        purchaseArray = new ArrayList<>();
        filteredList = new ArrayList<>();

        context = getContext();
        handler = new SettingsHandler(context);
        adapter = new PurchaseListAdapter(purchaseArray, context, handler);

        localDb = RoomDb.getInstance(context);

        // Today at midnight in the default time zone, used until the user picks a start date.
        filterStartDate = Calendar.getInstance();
        filterStartDate.set(Calendar.HOUR_OF_DAY, 0);
        filterStartDate.set(Calendar.MINUTE, 0);
        filterStartDate.set(Calendar.SECOND, 0);
        filterStartDate.set(Calendar.MILLISECOND, 0);

        // Last millisecond of today, so a purchase stamped any time today passes the inclusive end
        // check.
        filterEndDate = Calendar.getInstance();
        filterEndDate.set(Calendar.HOUR_OF_DAY, 23);
        filterEndDate.set(Calendar.MINUTE, 59);
        filterEndDate.set(Calendar.SECOND, 59);
        filterEndDate.set(Calendar.MILLISECOND, 999);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used as the document id under "accounts", so purchases are read only for this account.
        String activeAccount = handler.getActiveAccountName();

        binding.purchaseList.setHasFixedSize(true);
        binding.purchaseList.setLayoutManager(new LinearLayoutManager(context));
        binding.purchaseList.setAdapter(adapter);

        FirebaseAuth fireAuth = FirebaseAuth.getInstance();
        // Requires a signed-in user, because getUid is called on getCurrentUser's result directly.
        String userId = fireAuth.getCurrentUser().getUid();

        // The first view load queries Firestore; later view loads reuse the lists already held.
        if(!dataLoaded){
            // Path is users/{uid}/accounts/{account}/purchases; the result goes to setPurchases,
            // and a failure shows a toast and hides all list UI.
            db.collection("users")
                    .document(userId).collection("accounts").document(activeAccount)
                    .collection("purchases")
                    .orderBy("dou", Query.Direction.DESCENDING)
                    .get()
                    .addOnSuccessListener(documentSnapshots -> setPurchases(documentSnapshots, userId))
                    .addOnFailureListener(e -> {
                        Toasty.error(context, "Error in loading purchases", Toast.LENGTH_SHORT, true).show();
                        hideAllUI();
                    });
        } else {
            // Resets filteredList to the full list, so a date filter applied before the view was
            // recreated is dropped. The empty-state layout is shown instead of the list when
            // nothing was loaded.
            filteredList.clear();
            filteredList.addAll(purchaseArray);
            adapter.updateList(purchaseArray);
            if (purchaseArray.size() == 0) {
                binding.layoutNew.setVisibility(View.VISIBLE);
                binding.purchaseList.setVisibility(View.GONE);
            } else {
                binding.layoutNew.setVisibility(View.GONE);
                binding.purchaseList.setVisibility(View.VISIBLE);
            }
            binding.progressBar.setVisibility(View.GONE);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lowercased and trimmed, so " INV " becomes "inv" and matches a bill number like
                // "Inv-12".
                String query = editable.toString().toLowerCase().trim();
                if (query.isEmpty()) {
                    // An empty query shows the whole date-filtered list again rather than every
                    // purchase.
                    adapter.updateList(filteredList);
                } else {
                    List<Purchase> searchList = new ArrayList<>();

                    // Search scans filteredList, so results stay inside any date range in force.
                    for (Purchase purchase : filteredList) {
                        String comment = purchase.getcName();
                        String billNum = purchase.getBillNum();
                        String clientName = purchase.getClientName();


                        // && binds tighter than ||, so each field is tested for emptiness before
                        // its own contains check. A purchase matches if any one of cName, bill
                        // number or client name contains the query.
                        if (!TextUtils.isEmpty(comment) && comment.toLowerCase().contains(query) ||
                                !TextUtils.isEmpty(billNum) && billNum.toLowerCase().contains(query) ||
                                !TextUtils.isEmpty(clientName) && clientName.toLowerCase().contains(query)){
                            searchList.add(purchase);
                        }
                    }

                    adapter.updateList(searchList);
                }
            }
        });

        binding.ivDatefilter.setOnClickListener(v -> showDateFilterDialog());
    }

    private void setPurchases(QuerySnapshot documentSnapshots, String userId) {
        // The flag is written by saveAndGetClientMap after clients are first pulled from the
        // server. Once set, client names come from Room without a network call.
        boolean isClientsFetched = handler.getBoolean(NameHelper.getFetchedName(Client.class, null));
        if(isClientsFetched)
            setLocalClientsToPurchases(documentSnapshots);
        else
            setRemoteClientsToPurchases(documentSnapshots, userId);
    }

    /**
     * Fetches all clients from the server and skips the cache. On success, a new thread saves them
     * locally, maps the purchases and posts the result to the UI thread. A client-query failure is
     * handled like a purchase-query failure.
     */
    private void setRemoteClientsToPurchases(QuerySnapshot documentSnapshots, String userId) {
        FirebaseHelper.getClientsRef(db, userId).get(Source.SERVER).addOnSuccessListener(snapshots -> new Thread(() -> {
            HashMap<String, Client> clientMap = saveAndGetClientMap(snapshots);
            // The lists are filled on the UI thread, which reads them, and replace any earlier load.
            List<Purchase> loaded = new ArrayList<>();

            for (QueryDocumentSnapshot document : documentSnapshots) {
                Purchase purchase = document.toObject(Purchase.class);
                purchase.setId(document.getId());
                // Purchases whose client id is missing or unknown keep whatever clientName they
                // were stored with.
                setClientName(clientMap, purchase);

                loaded.add(purchase);
            }

            // getActivity returns null once the fragment is detached; the loaded purchases are
            // then dropped and dataLoaded stays false.
            Activity activity = getActivity();
            if(activity != null)
                activity.runOnUiThread(() -> {
                    purchaseArray.clear();
                    purchaseArray.addAll(loaded);
                    filteredList.clear();
                    filteredList.addAll(loaded);
                    adapter.updateList(purchaseArray);
                    // The lists and adapter are updated regardless, but binding views are touched
                    // only while the fragment is added.
                    if (isAdded()) {
                        if (purchaseArray.size() == 0) {
                            binding.layoutNew.setVisibility(View.VISIBLE);
                            binding.purchaseList.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            binding.layoutNew.setVisibility(View.GONE);
                            binding.purchaseList.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                    dataLoaded = true;
                });
        }).start()).addOnFailureListener(e -> {
            Toasty.error(context, "Error in loading purchases", Toast.LENGTH_SHORT, true).show();
            hideAllUI();
        });

    }

    /**
     * Runs on the background thread because each client is written to Room through
     * Client.saveClient. The map is keyed by Firestore document id, which is what purchases store
     * as clientId. The fetched flag is set only after every client has been saved.
     */
    private HashMap<String, Client> saveAndGetClientMap(QuerySnapshot documentSnapshots) {
        HashMap<String, Client> clientMap = new HashMap<>();
        for (QueryDocumentSnapshot document : documentSnapshots) {
            Client client = document.toObject(Client.class);
            client.setId(document.getId());
            Client.saveClient(localDb, client);
            clientMap.put(client.getId(), client);
        }
        handler.putBoolean(NameHelper.getFetchedName(Client.class, null), true);
        return clientMap;
    }

    private void setLocalClientsToPurchases(QuerySnapshot documentSnapshots) {
        new Thread(() -> {
            // Deleted clients are included so that older purchases still show the name of a client
            // who was later removed.
            HashMap<String, Client> clientMap = getClientMapFromList
                    (Client.getListIncludedDeleted(localDb));
            // The lists are filled on the UI thread, which reads them, and replace any earlier load.
            List<Purchase> loaded = new ArrayList<>();

            for (QueryDocumentSnapshot document : documentSnapshots) {
                Purchase purchase = document.toObject(Purchase.class);
                purchase.setId(document.getId());
                setClientName(clientMap, purchase);

                loaded.add(purchase);
            }

            Activity activity = getActivity();
            if(activity != null)
                activity.runOnUiThread(() -> {
                purchaseArray.clear();
                purchaseArray.addAll(loaded);
                filteredList.clear();
                filteredList.addAll(loaded);
                adapter.updateList(purchaseArray);
                if (isAdded()) {
                    if (purchaseArray.size() == 0) {
                        binding.layoutNew.setVisibility(View.VISIBLE);
                        binding.purchaseList.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        binding.layoutNew.setVisibility(View.GONE);
                        binding.purchaseList.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
                dataLoaded = true;
            });
        }).start();
    }

    /**
     * Keys each client by id; if two share an id, the later one in the list wins.
     */
    private HashMap<String, Client> getClientMapFromList(List<Client> clientList) {
        HashMap<String, Client> clientMap = new HashMap<>();
        for(Client client : clientList)
            clientMap.put(client.getId(), client);
        return clientMap;
    }

    /**
     * Leaves the purchase unchanged when it has no client id or the id is not in the map.
     */
    private void setClientName(HashMap<String, Client> clientMap, Purchase purchase) {
        if (TextUtils.isEmpty(purchase.getClientId()))
            return;

        Client client = clientMap.get(purchase.getClientId());
        if (client == null)
            return;

        purchase.setClientName(client.getName());
    }

    private void showDateFilterDialog(){
        // The filter is offered only when purchases were loaded; the check uses the full list, not
        // the current search result.
        if(purchaseArray.size() == 0){
            Toasty.warning(context, "Nothing to filter", Toast.LENGTH_SHORT, true).show();
            return;
        }
        DateFilterSheetBinding filterBinding = DateFilterSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(filterBinding.getRoot());

        filterBinding.tvFilterInfo.setText(context.getString(R.string.date_filter_info, "purchases"));

        filterBinding.bCancel.setOnClickListener(v -> dialog.dismiss());

        // filteredList is replaced before the search text is cleared. The text watcher that fires
        // on setText("") therefore already sees the full copy. The adapter then gets purchaseArray
        // itself.
        filterBinding.bClear.setOnClickListener(v -> {
            dialog.dismiss();
            filteredList = new ArrayList<>(purchaseArray);
            binding.etSearch.setText("");
            adapter.updateList(purchaseArray);
        });
        // Both date fields must show text before filtering. The bounds used are the Calendar
        // fields, which the pickers set together with that text.
        filterBinding.bApply.setOnClickListener(v -> {
            String startDate = filterBinding.etStartDate.getText().toString();
            String endDate = filterBinding.etEndDate.getText().toString();
            if(TextUtils.isEmpty(startDate)){
                Toasty.error(context, "Please select start date", Toast.LENGTH_SHORT, true).show();
                return;
            }
            if(TextUtils.isEmpty(endDate)){
                Toasty.error(context, "Please select end date", Toast.LENGTH_SHORT, true).show();
                return;
            }
            dialog.dismiss();
            applyDateFilter();
        });
        filterBinding.etStartDate.setOnClickListener(v -> {
            // Only the date part changes, so the start keeps 00:00:00.000. If the new start falls
            // after the current end, the end text is cleared and a new end must be picked before
            // Apply is accepted.
            DatePickerDialog.OnDateSetListener dateListener = (view1, year, month, day) -> {
                filterStartDate.set(Calendar.YEAR, year);
                filterStartDate.set(Calendar.MONTH, month);
                filterStartDate.set(Calendar.DAY_OF_MONTH, day);
                String startDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(filterStartDate.getTime());
                filterBinding.etStartDate.setText(startDate);
                //Check if startDate is after endDate
                if(filterStartDate.after(filterEndDate))
                    filterBinding.etEndDate.setText("");
            };

            // The picker opens on the start date currently held, which is today until one is
            // chosen.
            DatePickerDialog datePicker = new DatePickerDialog(context, dateListener, filterStartDate.get(Calendar.YEAR),
                    filterStartDate.get(Calendar.MONTH), filterStartDate.get(Calendar.DAY_OF_MONTH));
            datePicker.show();
        });

        filterBinding.etEndDate.setOnClickListener(v -> {
            //Check start date filled
            String startText = filterBinding.etStartDate.getText().toString();
            // The end picker's minimum comes from the start date, so a start must be chosen first.
            if(startText.isEmpty()){
                Toasty.error(context, "Please select start date first", Toast.LENGTH_SHORT, true).show();
                return;
            }

            DatePickerDialog.OnDateSetListener dateListener = (view1, year, month, day) -> {
                filterEndDate.set(Calendar.YEAR, year);
                filterEndDate.set(Calendar.MONTH, month);
                filterEndDate.set(Calendar.DAY_OF_MONTH, day);
                String endDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(filterEndDate.getTime());
                filterBinding.etEndDate.setText(endDate);
            };

            DatePickerDialog datePicker = new DatePickerDialog(context, dateListener, filterEndDate.get(Calendar.YEAR),
                    filterEndDate.get(Calendar.MONTH), filterEndDate.get(Calendar.DAY_OF_MONTH));
            // Stops the user from choosing an end day earlier than the start day. For example, a
            // start of 5 March 00:00 makes 5 March the earliest selectable end.
            datePicker.getDatePicker().setMinDate(filterStartDate.getTimeInMillis());
            datePicker.show();
        });
        dialog.show();
    }

    private void applyDateFilter(){
        // Clearing the search first triggers the text watcher, which briefly shows the old
        // filteredList before the progress bar hides the list.
        binding.etSearch.setText("");
        showProgress();

        // Scans the full list on a background thread, with inclusive bounds on both ends. For
        // example, with a start of 1 March 00:00:00.000 and an end of 3 March 23:59:59.999, a
        // purchase at 3 March 18:00 passes and one at 4 March 00:00 does not.
        new Thread(() -> {
            // The field gets its own copy, separate from the list handed to the adapter.
            List<Purchase> filtered = new ArrayList<>();

            Calendar purchaseCalendar = Calendar.getInstance();
            for(Purchase purchase : purchaseArray) {
                purchaseCalendar.setTime(purchase.getDou());
                long purchaseTime = purchaseCalendar.getTimeInMillis();
                // Both bounds are read from the shared Calendars on each pass; the pickers change
                // them only from the UI thread while the dialog is open.
                long start = filterStartDate.getTimeInMillis(), end = filterEndDate.getTimeInMillis();
                boolean isOnSelectedDate = purchaseTime >= start && purchaseTime <= end;
                if(isOnSelectedDate)
                    filtered.add(purchase);
            }
            // The search watcher later reads filteredList as the base for text matches, while the
            // adapter receives the separate local list.
            filteredList = new ArrayList<>(filtered);

            Activity activity = getActivity();
            // When the fragment is detached, filteredList is still replaced but the adapter and
            // progress bar are left as they were.
            if(activity != null)
                activity.runOnUiThread(() -> {
                    adapter.updateList(filtered);
                    hideProgress();
                });
        }).start();
    }

    /**
     * Shown while the date filter runs; hideProgress reverses it and leaves layoutNew untouched,
     * even when the filter matches nothing.
     */
    private void showProgress(){
        binding.purchaseList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }
    private void hideProgress(){
        binding.purchaseList.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Used after a load failure, so neither the list, the empty-state layout nor the progress bar
     * stays visible; only the error toast remains.
     */
    private void hideAllUI(){
        binding.layoutNew.setVisibility(View.GONE);
        binding.purchaseList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

}
