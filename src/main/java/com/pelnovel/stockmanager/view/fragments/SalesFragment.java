/*
 * Shows the active account's sales from Firestore in a list. The user can narrow the list with a
 * text search and with a date range. On the first view it fetches every sale, newest first, and
 * then attaches client names. The names come from the local Room database, or from the server when
 * clients have never been fetched, in which case they are also saved locally. That work runs on a
 * plain thread and hands its results back to the UI thread. salesArray holds every loaded sale and
 * filteredList holds the date-filtered subset that the search box searches. Because these fields
 * live on the fragment, not the view, a rebuilt view reuses them instead of fetching again.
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
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.DateFilterSheetBinding;
import com.pelnovel.stockmanager.databinding.FragmentSalesBinding;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.view.adapters.SaleListAdapter;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SalesFragment extends Fragment {
    private static final String TAG = "SalesFragment";

    private FragmentSalesBinding binding;
    /**
     * Every loaded sale, in the server's descending "dou" order. Loads refill it in place with
     * clear and addAll, so the list handed to the adapter in onCreate stays the same object.
     */
    private List<Sale> salesArray;
    private SaleListAdapter adapter;
    private FirebaseFirestore db;
    /**
     * Set to true only at the end of a load that reached the UI thread. After a failed or
     * abandoned load it stays false, so onViewCreated fetches again.
     */
    private boolean dataLoaded = false;
    private Context context;
    private SettingsHandler handler;
    private RoomDb localDb;
    /**
     * Start of the date range. onCreate sets it to 00:00:00.000 and the pickers change only the
     * year, month and day, so the range starts at the start of a whole day.
     */
    private Calendar filterStartDate;
    /**
     * End of the date range, held at 23:59:59.999. Picking the 3rd to the 5th therefore keeps
     * sales from midnight on the 3rd through the last millisecond of the 5th.
     */
    private Calendar filterEndDate;
    /**
     * The set the search box searches. It holds all sales, or only those in range after a date
     * filter. Clearing the filter resets it to a copy of salesArray.
     */
    private List<Sale> filteredList;

    public SalesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        salesArray = new ArrayList<>();
        filteredList = new ArrayList<>();

        // onCreate runs after the fragment is attached, so this is the host's context. It is kept
        // for later toasts and dialogs.
        context = getContext();
        handler = new SettingsHandler(context);

        // Created here rather than in onCreateView, so the adapter and its data outlive any one
        // view.
        adapter = new SaleListAdapter(salesArray, context, handler);

        localDb = RoomDb.getInstance(context);

        // The default start is midnight today.
        filterStartDate = Calendar.getInstance();
        filterStartDate.set(Calendar.HOUR_OF_DAY, 0);
        filterStartDate.set(Calendar.MINUTE, 0);
        filterStartDate.set(Calendar.SECOND, 0);
        filterStartDate.set(Calendar.MILLISECOND, 0);

        // The default end is the last millisecond of today.
        filterEndDate = Calendar.getInstance();
        filterEndDate.set(Calendar.HOUR_OF_DAY, 23);
        filterEndDate.set(Calendar.MINUTE, 59);
        filterEndDate.set(Calendar.SECOND, 59);
        filterEndDate.set(Calendar.MILLISECOND, 999);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       db  = FirebaseFirestore.getInstance();

        binding.salesList.setHasFixedSize(true);
        binding.salesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.salesList.setAdapter(adapter);

        // Requires a signed-in user, because getCurrentUser() returns null when nobody is signed
        // in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String accountName = handler.getActiveAccountName();

        if (!dataLoaded) {
            // Sales sit under users/{uid}/accounts/{accountName}/sales, so each account's sales
            // are kept apart. They are read newest first by "dou", the same date the date filter
            // compares.
            CollectionReference salesRef = db.collection("users")
                    .document(uid)
                    .collection("accounts")
                    .document(accountName)
                    .collection("sales");

            // Load all sales once
            salesRef.orderBy("dou", Query.Direction.DESCENDING)
                    .get()
                    .addOnSuccessListener(snapshots -> {
                        // setSales adds the client names and fills the lists off the UI thread.
                        setSales(snapshots, uid);
                    })
                    .addOnFailureListener(e -> {
                        // The callback can arrive after the fragment is detached, when the context
                        // and binding no longer belong to a shown view.
                        if (isAdded()) {
                            Toasty.error(context, "Error in loading sales", Toast.LENGTH_SHORT, true).show();
                            hideAllUI();
                        }
                    });

        } else {
            // If data is already loaded, just update the adapter
            filteredList.clear();
            // Resetting to all sales drops any earlier date filter when the view is rebuilt, so
            // the search starts from every sale again.
            filteredList.addAll(salesArray);
            adapter.updateList(salesArray);

            // With no sales, the "new" layout replaces the list.
            if (salesArray.size() == 0) {
                binding.layoutNew.setVisibility(View.VISIBLE);
                binding.salesList.setVisibility(View.GONE);
            } else {
                binding.layoutNew.setVisibility(View.GONE);
                binding.salesList.setVisibility(View.VISIBLE);
            }
            binding.progressBar.setVisibility(View.GONE);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased and trimmed, so "  INV " matches "inv" anywhere in a field.
                String query = s.toString().toLowerCase().trim();

                // An empty query shows filteredList, which is the date-filtered set and not
                // necessarily every sale.
                if (query.isEmpty()) {
                    adapter.updateList(filteredList);
                    return;
                }

                List<Sale> filtered = new ArrayList<>();
                for (Sale sale : filteredList) {
                    String comment = sale.getcName();
                    String billNum = sale.getBillNum();
                    String clientName = sale.getClientName();

                    // A sale matches when any of the getcName value, the bill number or the client
                    // name contains the query, ignoring case. Empty or null fields are skipped.
                    // For example, the query "12" matches a bill number "B-120".
                    if ((!TextUtils.isEmpty(comment) && comment.toLowerCase().contains(query)) ||
                            (!TextUtils.isEmpty(billNum) && billNum.toLowerCase().contains(query)) ||
                            (!TextUtils.isEmpty(clientName) && clientName.toLowerCase().contains(query))) {
                        filtered.add(sale);
                    }
                }
                adapter.updateList(filtered);
            }
        });

        binding.ivDatefilter.setOnClickListener(v -> showDateFilterDialog());
    }

    private void setSales(QuerySnapshot snapshots, String uid) {
        // This flag is set to true by saveAndGetClientMap once the server's clients have been
        // stored locally.
        boolean clientsFetched = handler.getBoolean(NameHelper.getFetchedName(Client.class, null));

        if (clientsFetched)
            setLocalClientsToSales(snapshots);
        else
            setRemoteClientsToSales(snapshots, uid);
    }

    private void setRemoteClientsToSales(QuerySnapshot snapshots, String uid) {
        // Source.SERVER skips the Firestore cache and reads from the network. When the read fails,
        // for example while offline, the failure listener runs.
        FirebaseHelper.getClientsRef(db, uid)
                .get(Source.SERVER)
                .addOnSuccessListener(clientSnapshots -> {
                    // Parsing the documents and saving the clients locally run off the UI thread.
                    Thread t = new Thread(() -> {
                        HashMap<String, Client> clientMap = saveAndGetClientMap(clientSnapshots);
                        // The lists are filled on the UI thread, which reads them, and replace any
                        // earlier load.
                        List<Sale> loaded = new ArrayList<>();

                        for (QueryDocumentSnapshot document : snapshots) {
                            Sale s = document.toObject(Sale.class);
                            // A sale's id is its Firestore document id.
                            s.setId(document.getId());

                            setClientName(clientMap, s);

                            loaded.add(s);
                        }

                        // Null once the fragment has detached. The lists and the UI are then
                        // untouched and dataLoaded stays false, so the next view refetches.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                salesArray.clear();
                                salesArray.addAll(loaded);
                                filteredList.clear();
                                filteredList.addAll(loaded);
                                adapter.updateList(salesArray);

                                if (isAdded()) {
                                    // The count of sale documents equals the size of loaded.
                                    if (snapshots.size() == 0) {
                                        binding.layoutNew.setVisibility(View.VISIBLE);
                                        binding.salesList.setVisibility(View.GONE);
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        binding.layoutNew.setVisibility(View.GONE);
                                        binding.salesList.setVisibility(View.VISIBLE);
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                }

                                dataLoaded = true;
                            });
                        }
                    });
                    t.start();

                }).addOnFailureListener(e -> {
                    Toasty.error(context, "Error in loading sales", Toast.LENGTH_SHORT, true).show();
                    hideAllUI();
                });
    }

    /**
     * Runs on the worker thread. It converts each client document, stores the client in localDb
     * and indexes it by document id. The fetched flag is written only after every client is saved,
     * so an exception during a save leaves the flag unset and the next load uses the server again.
     */
    private HashMap<String, Client> saveAndGetClientMap(QuerySnapshot clientSnapshots) {
        HashMap<String, Client> clientMap = new HashMap<>();
        for (QueryDocumentSnapshot document : clientSnapshots) {
            Client c = document.toObject(Client.class);
            c.setId(document.getId());
            Client.saveClient(localDb, c);
            clientMap.put(c.getId(), c);
        }

        handler.putBoolean(NameHelper.getFetchedName(Client.class, null), true);

        return clientMap;
    }

    private void setLocalClientsToSales(QuerySnapshot snapshots) {
        // Reads the clients from localDb off the UI thread, then builds the sales the same way as
        // the server path.
        Thread t = new Thread(() -> {
            List<Client> clientList = Client.getListIncludedDeleted(localDb);
            HashMap<String, Client> clientMap = getClientMapFromList(clientList);
            List<Sale> loaded = new ArrayList<>();

            for (QueryDocumentSnapshot document : snapshots) {
                Sale s = document.toObject(Sale.class);
                s.setId(document.getId());

                setClientName(clientMap, s);

                loaded.add(s);
            }

            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    salesArray.clear();
                    salesArray.addAll(loaded);
                    filteredList.clear();
                    filteredList.addAll(loaded);
                    adapter.updateList(salesArray);

                    if (isAdded()) {
                        if (salesArray.size() == 0) {
                            binding.layoutNew.setVisibility(View.VISIBLE);
                            binding.salesList.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            binding.layoutNew.setVisibility(View.GONE);
                            binding.salesList.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    dataLoaded = true;
                });
            }
        });
        t.start();
    }

    /**
     * If two clients share an id, the later one in the list wins.
     */
    private HashMap<String, Client> getClientMapFromList(List<Client> clientList) {
        HashMap<String, Client> clientMap = new HashMap<>();
        for (Client c : clientList) {
            clientMap.put(c.getId(), c);
        }

        return clientMap;
    }

    /**
     * Leaves the sale's client name unchanged when the sale has no client id or the id is not in
     * the map.
     */
    private void setClientName(HashMap<String, Client> clientMap, Sale s) {
        if (TextUtils.isEmpty(s.getClientId()))
            return;

        Client c = clientMap.get(s.getClientId());
        if (c == null) return;

        s.setClientName(c.getName());
    }

    private void showDateFilterDialog() {
        // With no sales loaded the sheet is not opened.
        if(salesArray.size() == 0){
            Toasty.warning(context, "Nothing to filter", Toast.LENGTH_SHORT, true).show();
            return;
        }

        DateFilterSheetBinding dialogBinding = DateFilterSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog filterSheet = new BottomSheetDialog(context);
        filterSheet.setCancelable(true);
        filterSheet.setCanceledOnTouchOutside(true);
        filterSheet.setContentView(dialogBinding.getRoot());

        dialogBinding.tvFilterInfo.setText(context.getString(R.string.date_filter_info, "sales"));

        dialogBinding.bCancel.setOnClickListener(view1 -> filterSheet.dismiss());
        // Clear restores filteredList before emptying the search box. The text watcher then runs
        // with an empty query and shows all sales. The picked dates are kept, so the pickers
        // reopen on them.
        dialogBinding.bClear.setOnClickListener(view1 -> {
            filterSheet.dismiss();
            filteredList = new ArrayList<>(salesArray);
            binding.etSearch.setText("");
            adapter.updateList(salesArray);
        });

        dialogBinding.bApply.setOnClickListener(view1 -> {
            // The field texts only show that a date was picked. The range itself comes from
            // filterStartDate and filterEndDate.
            String startDate = dialogBinding.etStartDate.getText().toString();
            String endDate = dialogBinding.etEndDate.getText().toString();

            if (TextUtils.isEmpty(startDate)) {
                Toasty.error(context, "Please select start date", Toast.LENGTH_SHORT, true).show();
                return;
            }

            if (TextUtils.isEmpty(endDate)) {
                Toasty.error(context, "Please select end date", Toast.LENGTH_SHORT, true).show();
                return;
            }

            filterSheet.dismiss();
            applyDateFilter();
        });

        dialogBinding.etStartDate.setOnClickListener(view1 -> {
            DatePickerDialog.OnDateSetListener dateListener = (view2, year, monthOfYear, dayOfMonth) -> {
                filterStartDate.set(Calendar.YEAR, year);
                // The picker's month is zero-based, the same as Calendar.MONTH.
                filterStartDate.set(Calendar.MONTH, monthOfYear);
                filterStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM)
                        .format(filterStartDate.getTime());
                dialogBinding.etStartDate.setText(formattedDate);

                // A start date later than the end clears the end field, so Apply requires a new
                // end. For example, with the end on the 5th, picking a start on the 8th clears the
                // end. A start on the same day as the end stays valid, because 00:00 is not after
                // 23:59.
                if (filterStartDate.after(filterEndDate)) {
                    dialogBinding.etEndDate.setText("");
                }
            };

            new DatePickerDialog(context, dateListener,
                    filterStartDate.get(Calendar.YEAR),
                    filterStartDate.get(Calendar.MONTH),
                    filterStartDate.get(Calendar.DAY_OF_MONTH)).show();
        });

        dialogBinding.etEndDate.setOnClickListener(view1 -> {
            // The end picker depends on the start date for its minimum date.
            if (dialogBinding.etStartDate.getText().toString().isEmpty()) {
                Toasty.error(context, "Please select start date first", Toast.LENGTH_SHORT, true).show();
                return;
            }

            DatePickerDialog.OnDateSetListener dateListener = (view2, year, monthOfYear, dayOfMonth) -> {
                filterEndDate.set(Calendar.YEAR, year);
                filterEndDate.set(Calendar.MONTH, monthOfYear);
                filterEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM)
                        .format(filterEndDate.getTime());
                dialogBinding.etEndDate.setText(formattedDate);
            };

            DatePickerDialog endDatePicker = new DatePickerDialog(context, dateListener,
                    filterEndDate.get(Calendar.YEAR),
                    filterEndDate.get(Calendar.MONTH),
                    filterEndDate.get(Calendar.DAY_OF_MONTH));

            // The start bound is at midnight, so every day before the start is disabled and the
            // start day itself can still be chosen.
            endDatePicker.getDatePicker().setMinDate(filterStartDate.getTimeInMillis());
            endDatePicker.show();
        });

        filterSheet.show();
    }

    private void applyDateFilter() {

        // Emptying the search box first makes the watcher show the old filteredList briefly, until
        // the filtered result replaces it.
        binding.etSearch.setText("");

        showProgress();

        Thread t = new Thread(() -> {
            List<Sale> filtered = new ArrayList<>();
            Calendar cal = Calendar.getInstance();

            for (Sale sale : salesArray) {
                // Both bounds are inclusive. A sale at exactly 23:59:59.999 on the end day is
                // kept.
                cal.setTime(sale.getDou());
                long saleTime = cal.getTimeInMillis();

                if (saleTime >= filterStartDate.getTimeInMillis() &&
                        saleTime <= filterEndDate.getTimeInMillis()) {
                    filtered.add(sale);
                }
            }

            // Replacing filteredList makes later searches look only within the range.
            filteredList = new ArrayList<>(filtered);

            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The adapter shows the range's sales until the search box or Clear changes
                    // it.
                    adapter.updateList(filtered);
                    hideProgress();
                });
            }
        });
        t.start();
    }

    private void showProgress() {
        binding.salesList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.salesList.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Used after a failed load, when neither the list, the empty state nor the progress bar
     * applies.
     */
    private void hideAllUI() {
        binding.layoutNew.setVisibility(View.GONE);
        binding.salesList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }
}
