/*
 * Shows a summary of purchases, sales, stock and profit for the account named in settings, over a
 * date range picked in a spinner. Each selection starts a chain of calls: getPurchaseData, then
 * getSalesData, then getStockData (items come from Room or Firestore), then
 * calculateStockInventory, then getProfitData. Each step starts the next only on success, and the
 * last step reveals the content and animates the charts. setDateFormatter runs first and sets the
 * shared formatter and rangeEnd, which addXValues, the bucket keys and keyTime all depend on.
 * itemsList and itemMap are refilled by the stock step before the profit step looks items up in
 * itemMap.
 */
package com.pelnovel.stockmanager.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.FragmentSummaryBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.custom.CustomMarkerView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SummaryFragment extends Fragment {

    private static final String TAG = "SummaryFragment";

    private FragmentSummaryBinding binding;
    private Context context;
    private FirebaseFirestore db;
    private String userId;
    /**
     * Replaced at the start of every load by setDateFormatter. Its pattern sets the chart bucket
     * size, and keyTime uses the same pattern to parse keys back into times.
     */
    private SimpleDateFormat formatter;
    /**
     * Spinner labels from resources. Their order must match the positions 0 to 5 handled in the
     * selection switch below.
     */
    private List<String> dates;
    private List<Item> itemsList;
    /**
     * Keyed by item id. getProfitData looks up each sale's name, or each transaction item's name,
     * in this map, so it must be filled before profits are computed.
     */
    private HashMap<String, Item> itemMap;
    /**
     * End of the range being loaded. The custom-range callback also sets it to the picked end day
     * before it is normalised by wholeDay.
     */
    private Timestamp now;
    /**
     * Copy of the end of the current range as a Date. keyTime uses it to choose the year for keys
     * whose format has no year.
     */
    private Date rangeEnd;
    /**
     * Whole seconds of now times 1000, so any fraction of a second in now is dropped before the
     * range start is computed.
     */
    private Long todayMilli;
    /**
     * Running profit totals. They are fields rather than locals because the Firestore success
     * lambda in getProfitData adds to them, and they are reset to zero at the start of each profit
     * load.
     */
    private BigDecimal profit;
    private BigDecimal makingProfit;
    private BigDecimal calculationQuantity;
    private BigDecimal makingCalculationQuantity;
    private SettingsHandler handler;
    private String accName;
    /**
     * Read once when the view is created. A rate of "%" makes amounts show with the unit, and "per
     * " + unit selects the per-unit profit formula.
     */
    private String currency, unit, calculationRate, makingCalculationRate;
    private RoomDb localDb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and reused by adapters, chart colors and string formatting in the
        // asynchronous callbacks below.
        context = getContext();
        // Arrays.asList gives a fixed-size list backed by the resource array. It is only read, as
        // the spinner's data.
        dates = Arrays.asList(context.getResources().getStringArray(R.array.date));

        handler = new SettingsHandler(context);

        localDb = RoomDb.getInstance(context);

        // Created once per fragment and cleared at the start of each stock load, so repeated
        // selections do not add up.
        itemsList = new ArrayList<>();
        itemMap = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dates);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        binding.spinnerDate.setAdapter(adapter);

        // Each setting getter reads the "settings" preferences with a non-empty default, so a
        // missing key yields that default rather than leaving the field unset.
        if (getAccountName() != null) {
            accName = getAccountName();
        }

        // The same unit text labels the purchase, sale and stock quantity views.
        if (getUnit() != null) {
            unit = getUnit();
            binding.tvPUnit.setText(unit);
            binding.tvSUnit.setText(unit);
            binding.tvStockUnit.setText(unit);
        }

        if (getCalculationRate() != null) {
            calculationRate = getCalculationRate();
        }

        if (getMakingCalculationRate() != null) {
            makingCalculationRate = getMakingCalculationRate();
        }

        // calculationQuantity and makingCalculationQuantity are divisors for custom rate settings.
        // A stored value that is not a number makes the BigDecimal constructor throw.
        if (getCalculationQuantity() != null){
            calculationQuantity = new BigDecimal(getCalculationQuantity());
        }

        if (getMakingCalculationQuantity() != null){
            makingCalculationQuantity = new BigDecimal(getMakingCalculationQuantity());
        }

        // The displayed currency comes from SettingsHandler, not from the local preference getter
        // below.
        currency = handler.getCurrency();

        db = FirebaseFirestore.getInstance();
        // Requires a signed-in user at this point. The uid scopes every Firestore path used by the
        // load chain.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Every selection, including the spinner's first reported selection after layout, starts a
        // fresh load. Picking the custom entry waits for the range dialog instead.
        binding.spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 loads from local midnight to now, 1 the last 24 hours, 2 the last 7
                // days, 3 the last 30 days and 4 the last 365 days; 5 opens a range picker.
                switch (position) {
                    case 0:
                        // The progress bar stays up and the content stays hidden until
                        // getProfitData finishes or any step in the chain fails.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                        now = Timestamp.now();
                        // Clears the time fields so the range begins at midnight in the device's
                        // time zone.
                        Calendar startOfToday = Calendar.getInstance();
                        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
                        startOfToday.set(Calendar.MINUTE, 0);
                        startOfToday.set(Calendar.SECOND, 0);
                        startOfToday.set(Calendar.MILLISECOND, 0);
                        Timestamp today = new Timestamp(startOfToday.getTime());
                        getPurchaseData(now, today);
                        break;

                    case 1:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                        now = Timestamp.now();
                        todayMilli = now.getSeconds() * 1000;
                        // This is a rolling 24 hours: 86,400,000 ms back from now. The difference
                        // is exactly one day, so setDateFormatter and addXValues choose hourly
                        // buckets.
                        long yesterdayMilli = todayMilli - 24 * 60 * 60 * 1000;
                        Date yesterday = new Date(yesterdayMilli);
                        Timestamp yesterdayTimeStamp = new Timestamp(yesterday);
                        getPurchaseData(now, yesterdayTimeStamp);
                        break;

                    case 2:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                        now = Timestamp.now();
                        todayMilli = now.getSeconds() * 1000;
                        // 604,800,000 ms still fits in an int, so no long literal is needed here.
                        // A diff of exactly 7 days selects the daily format that shows the
                        // weekday.
                        long weekAgoMilli = todayMilli - 7 * 24 * 60 * 60 * 1000;
                        Date weekAgo = new Date(weekAgoMilli);
                        Timestamp weekAgoTimeStamp = new Timestamp(weekAgo);
                        getPurchaseData(now, weekAgoTimeStamp);
                        break;

                    case 3:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                        now = Timestamp.now();
                        todayMilli = now.getSeconds() * 1000;
                        // The 30L literal is needed because 30 days in ms is 2,592,000,000, which
                        // is above Integer.MAX_VALUE (2,147,483,647). Without the long literal the
                        // product would be computed in int arithmetic and wrap around.
                        long monthAgoMilli = todayMilli - 30L * 24 * 60 * 60 * 1000;
                        Date monthAgo = new Date(monthAgoMilli);
                        Timestamp monthAgoTimeStamp = new Timestamp(monthAgo);
                        getPurchaseData(now, monthAgoTimeStamp);
                        break;

                    case 4:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                        now = Timestamp.now();
                        todayMilli = now.getSeconds() * 1000;
                        // Also uses a long literal because of the size of the value. A span over
                        // 30 days falls into the monthly "MMM yyyy" buckets.
                        long yearAgoMilli = todayMilli - 365L * 24 * 60 * 60 * 1000;
                        Date yearAgo = new Date(yearAgoMilli);
                        Timestamp yearAgoTimeStamp = new Timestamp(yearAgo);
                        getPurchaseData(now, yearAgoTimeStamp);
                        break;

                    case 5:
                        // Today's date is used as the dialog's initial selection. The time-of-day
                        // this calendar carries does not matter, because wholeDay resets it for
                        // both ends of the range.
                        Calendar calendar = Calendar.getInstance();
                        DatePickerDialog rangePicker = DatePickerDialog.newInstance(
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
                                        binding.progressBar.setVisibility(View.VISIBLE);
                                        binding.scrollView.setVisibility(View.GONE);
                                        // The end is read into now first, and then the same
                                        // calendar is moved to the start. The query runs from the
                                        // first moment of the earlier day to the last moment of the
                                        // later one.
                                        calendar.set(Calendar.YEAR, yearEnd);
                                        calendar.set(Calendar.MONTH, monthEnd);
                                        calendar.set(Calendar.DAY_OF_MONTH, dayEnd);
                                        now = new Timestamp(calendar.getTime());
                                        calendar.set(Calendar.YEAR, yearStart);
                                        calendar.set(Calendar.MONTH, monthStart);
                                        calendar.set(Calendar.DAY_OF_MONTH, dayStart);
                                        Timestamp customDate = new Timestamp(calendar.getTime());
                                        String endText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(now.toDate());
                                        String startText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(customDate.toDate());
                                        // The picker can return the end before the start, so the
                                        // later of the two becomes the query end. When both are
                                        // the same day the seconds are equal, the else branch
                                        // runs, and the range covers that single day.
                                        if (now.getSeconds() > customDate.getSeconds()) {
                                            ((TextView) adapterView.getChildAt(0)).setText(startText + " to " + endText);
                                            // Expanding to whole days makes a one-day pick span
                                            // 86,399.999 seconds, which gives hourly buckets. A
                                            // two-day pick spans just under two days, which gives
                                            // daily buckets.
                                            getPurchaseData(wholeDay(now, true), wholeDay(customDate, false));
                                        } else {
                                            ((TextView) adapterView.getChildAt(0)).setText(endText + " to " + startText);
                                            getPurchaseData(wholeDay(customDate, true), wholeDay(now, false));
                                        }
                                    }
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                        // The library dialog is shown through the activity's platform fragment
                        // manager rather than the support fragment manager.
                        rangePicker.show(getActivity().getFragmentManager(), "Select Date Range :");
                        break;
                }
            }

            // Clearing the selection leaves whatever summary is already displayed.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Fetches purchases from firestore, displays the purchase line chart and then loads the sales data.
     *
     * @param now      - current timestamp value.
     * @param nowMinus - previous timestamp value at which the firestore query is started.
     */
    private void getPurchaseData(Timestamp now, Timestamp nowMinus) {
        // Must run before the query, because the completion callback formats bucket keys with the
        // formatter set here and the later steps reuse it without resetting it.
        setDateFormatter(now, nowMinus);
        // Both range bounds are inclusive, and the ascending order on "dou" matches the single
        // range field.
        db.collection("users").document(userId).collection("accounts").document(accName).collection("purchases")
                .whereGreaterThanOrEqualTo("dou", nowMinus)
                .whereLessThanOrEqualTo("dou", now)
                .orderBy("dou", Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    // Inside a completion listener the task is always complete, so only the
                    // success flag decides between drawing and showing the error.
                    if (task.isComplete() && task.isSuccessful()) {
                        // On a one-shot get every returned document arrives as an ADDED change, so
                        // count equals the number of purchase documents in the range.
                        Integer count = 0;
                        BigDecimal totalWeight = BigDecimal.ZERO;
                        LinkedHashMap<String, BigDecimal> weightGraphData = new LinkedHashMap<>();
                        // Buckets are pre-filled with zero so periods with no purchases still
                        // appear as points on the chart.
                        addXValues(weightGraphData, nowMinus, now);
                        for (DocumentChange change : task.getResult().getDocumentChanges()) {
                            if (change.getType() == DocumentChange.Type.ADDED) {
                                Purchase purchase = change.getDocument().toObject(Purchase.class);
                                // In the hourly format a purchase at 14:37 yields its own key
                                // "14:37, ..." instead of joining the pre-filled "14:00" key.
                                // sortMap later puts such keys in time order.
                                String dateStr = formatter.format(purchase.getDou());
                                BigDecimal dayWeight = weightGraphData.get(dateStr);
                                BigDecimal weight = BigDecimal.ZERO;
                                // A non-null name marks a single-item purchase that carries its
                                // own weight. Otherwise the weights of its items are summed.
                                // Weight strings go through the BigDecimal constructor, which
                                // throws on text that is not a number.
                                if (purchase.getName() != null) {
                                    weight = new BigDecimal(purchase.getWeight());
                                    totalWeight = BigDecimalHelper.Add(totalWeight, weight);
                                    // Adds the bucket's existing value, so two purchases of 2 and
                                    // 3 in one bucket leave 5 there.
                                    if (dayWeight != null) {
                                        weight = BigDecimalHelper.Add(dayWeight, weight);
                                    }
                                } else {
                                    for (TransactionItem ti : purchase.getItems()) {
                                        weight = BigDecimalHelper.Add(weight, new BigDecimal(ti.getWeight()));
                                    }
                                    totalWeight = BigDecimalHelper.Add(totalWeight, weight);
                                    if (dayWeight != null) {
                                        weight = BigDecimalHelper.Add(dayWeight, weight);
                                    }
                                }
                                weightGraphData.put(dateStr, weight);
                                count++;
                            }
                        }

                        // setLineChart accepts one map per line. With a single map the line is
                        // drawn filled.
                        List<LinkedHashMap<String, BigDecimal>> purchaseGraphData = new ArrayList<>();
                        purchaseGraphData.add(weightGraphData);
                        List<Integer> lineColors = new ArrayList<>();
                        lineColors.add(ContextCompat.getColor(context, R.color.colorAccent));
                        List<String> symbols = new ArrayList<>();
                        // Symbols run parallel to the series list and are passed on to the chart
                        // marker.
                        symbols.add("unit");
                        setLineChart(purchaseGraphData, binding.purchaseBarChart, true, lineColors, symbols);
                        // The sales load starts only after the purchase chart is drawn, so a
                        // failed purchase query stops the whole chain.
                        getSalesData(now, nowMinus);
                        binding.tvItemPurchasedCount.setText(String.valueOf(count));
                        binding.tvQuantityPurchasedCount.setText(FormatHelper.getFormattedString(totalWeight));
                    } else {
                        // The chain ends here, so the later sections are not loaded and the
                        // content stays hidden behind the error toast.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "An error occurred!", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Mirrors the purchase step for the "sales" collection. It does not reset the formatter, so it
     * relies on the one set by getPurchaseData for the same range.
     */
    private void getSalesData(Timestamp now, Timestamp nowMinus) {
        db.collection("users").document(userId).collection("accounts").document(accName).collection("sales")
                .whereGreaterThanOrEqualTo("dou", nowMinus)
                .whereLessThanOrEqualTo("dou", now)
                .orderBy("dou", Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isComplete() && task.isSuccessful()) {
                            Integer count = 0;
                            BigDecimal totalWeight = BigDecimal.ZERO;
                            LinkedHashMap<String, BigDecimal> weightGraphData = new LinkedHashMap<>();
                            addXValues(weightGraphData, nowMinus, now);
                            for (DocumentChange change : task.getResult().getDocumentChanges()) {
                                if (change.getType() == DocumentChange.Type.ADDED) {
                                    Sale sale = change.getDocument().toObject(Sale.class);
                                    String dateStr = formatter.format(sale.getDou());
                                    BigDecimal dayWeight = weightGraphData.get(dateStr);
                                    BigDecimal weight = BigDecimal.ZERO;
                                    // A named sale carries its own weight, while an unnamed one
                                    // sums the weights of its items, as for purchases.
                                    if (sale.getName() != null) {
                                        weight = new BigDecimal(sale.getWeight());
                                        totalWeight = BigDecimalHelper.Add(totalWeight, weight);
                                        if (dayWeight != null) {
                                            weight = BigDecimalHelper.Add(dayWeight, weight);
                                        }
                                    } else {
                                        for (TransactionItem ti : sale.getItems()) {
                                            weight = BigDecimalHelper.Add(weight, new BigDecimal(ti.getWeight()));
                                        }
                                        totalWeight = BigDecimalHelper.Add(totalWeight, weight);
                                        if (dayWeight != null) {
                                            weight = BigDecimalHelper.Add(dayWeight, weight);
                                        }
                                    }
                                    weightGraphData.put(dateStr, weight);
                                    count++;
                                }
                            }

                            List<LinkedHashMap<String, BigDecimal>> saleGraphData = new ArrayList<>();
                            saleGraphData.add(weightGraphData);
                            List<Integer> lineColors = new ArrayList<>();
                            lineColors.add(ContextCompat.getColor(context, R.color.colorAccent));
                            List<String> symbols = new ArrayList<>();
                            symbols.add("unit");
                            setLineChart(saleGraphData, binding.saleBarChart, true, lineColors, symbols);
                            // The stock step follows only a successful sales query.
                            getStockData(now, nowMinus);
                            binding.tvItemSoldCount.setText(String.valueOf(count));
                            binding.tvQuantitySoldCount.setText(FormatHelper.getFormattedString(totalWeight));
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.scrollView.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "An error occurred!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void getStockData(Timestamp now, Timestamp nowMinus) {
        // Clears the previous load's items so the counts and the profit lookups see only this
        // load's data.
        itemsList.clear();
        itemMap.clear();

        // The flag is stored by getRemoteItems after a full server fetch for this account. From
        // then on items are read from Room, off the main thread because Room queries are blocking.
        if (handler.getBoolean(NameHelper.getFetchedName(Item.class, accName))) {
            new Thread(() -> getLocalItems(now, nowMinus)).start();
        } else {
            getRemoteItems(now, nowMinus);
        }
    }

    private void getRemoteItems(Timestamp now, Timestamp nowMinus) {
        // Source.SERVER skips the local cache, so this fetch fails when the server cannot be
        // reached, and the failure listener shows the error.
        db.collection("users").document(userId).collection("accounts").document(accName)
                .collection("items").get(Source.SERVER)
                .addOnSuccessListener(queryDocumentSnapshots -> new Thread(() -> {
                    for (QueryDocumentSnapshot queryDocumentSnapshot : queryDocumentSnapshots) {

                        Item item = queryDocumentSnapshot.toObject(Item.class);
                        // The id comes from the document id, and the account name tags the item so
                        // Item.getList can find it locally by account.
                        item.setId(queryDocumentSnapshot.getId());
                        item.setAccName(accName);

                        itemsList.add(item);

                        // Price history rows are written only when the item has at least one
                        // entry.
                        if (item.getItemPriceHistories() != null && !item.getItemPriceHistories().isEmpty()) {
                            savePriceHistory(localDb, item);
                        }

                        Item.saveItem(localDb, item);

                        // Keys match the document ids that profit lookups use.
                        itemMap.put(item.getId(), item);
                    }
                    // The flag is set only after every item has been saved, so the next load reads
                    // the local copy.
                    handler.putBoolean(NameHelper.getFetchedName(Item.class, accName), true);
                    // Still on the background thread. calculateStockInventory posts its view
                    // updates to the UI thread itself.
                    calculateStockInventory(now, nowMinus);

                }).start()).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                binding.progressBar.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                Toast.makeText(getContext(), "An error occurred!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void savePriceHistory(RoomDb localDb, Item item) {
        List<ItemPriceHistory> itemPriceHistoryList = item.getItemPriceHistories();
        for (ItemPriceHistory history : itemPriceHistoryList) {
            // The id is the item id, rate and making rate concatenated as strings. For example
            // "abc", "100" and "5" give "abc1005", so entries with the same rate pair share an id.
            history.setId(item.getId() + history.getRate() + history.getMakingRate());
            history.setItemId(item.getId());
            localDb.getItemPriceDAO().insert(history);
        }
    }

    private void getLocalItems(Timestamp now, Timestamp nowMinus) {
        // Replaces the list that getStockData cleared with the list returned from Room for this
        // account, then indexes it by id.
        itemsList = Item.getList(localDb, accName);
        for (Item item : itemsList){
            itemMap.put(item.getId(), item);
        }
        calculateStockInventory(now, nowMinus);
    }

    /**
     * Runs on a background thread in both item paths. count is the number of items with non-zero
     * stock, and weight is the sum of stock weights. The value adds up every price-history entry
     * through CalculationHelper, unless the only history entry equals the item's current purchase
     * rates; in that case, or with no history, the current stock weight is valued at pRate.
     */
    private void calculateStockInventory(Timestamp now, Timestamp nowMinus){
        int count = 0;
        BigDecimal weight = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal itemStock;
        for (Item item : itemsList) {
            itemStock = BigDecimalHelper.parse(item.getStockWeight());
            // Compared as a double, so a stock of "0.00" also counts as empty.
            if (itemStock.doubleValue() != 0) {
                count++;
            }

            weight = BigDecimalHelper.Add(weight, itemStock);
            // One Room query per item, which is allowed because this method never runs on the main
            // thread.
            List<ItemPriceHistory> itemPriceHistoryList = ItemPriceHistory.getItemPriceHistory(localDb, item.getId());
            if (!itemPriceHistoryList.isEmpty() && !historyHasUnchangedPrice(itemPriceHistoryList, item)) {
                for (ItemPriceHistory history : itemPriceHistoryList) {
                    // For example, entries (rate 100, quantity 2) and (rate 110, quantity 3) each
                    // go through calculateTotal, and the two results are added.
                    total = BigDecimalHelper.Add(total, CalculationHelper.calculateTotal(
                            history.getRate(), history.getQuantity(), calculationRate, unit, calculationQuantity));
                }
                // Skips the pRate valuation so an item valued from its history is not counted
                // twice.
                continue;
            }

            total = BigDecimalHelper.Add(total, CalculationHelper.calculateTotal(
                    item.getPRate(), item.getStockWeight(), calculationRate, unit, calculationQuantity));
        }
        // Copies into effectively final locals so the UI-thread lambda can capture them.
        int finalCount = count;
        BigDecimal finalWeight = weight;
        BigDecimal finalTotal = total;
        // getActivity returns null once the fragment is detached. In that case neither the stock
        // views nor the profit step run.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                binding.tvItemStockCount.setText(String.valueOf(finalCount));
                binding.tvQuantityStockCount.setText(FormatHelper.getFormattedString(finalWeight));
                // With "%" the formatted amount comes first and the unit second; otherwise the
                // currency comes first, matching the two arguments of the cost string.
                if (TextUtils.equals("%", calculationRate))
                    binding.tvValueStock.setText(context.getString(R.string.cost,
                                FormatHelper.getFormattedString(finalTotal), unit));
                else
                    binding.tvValueStock.setText(context.getString(R.string.cost, currency,
                                FormatHelper.getFormattedString(finalTotal)));
                // The profit load starts on the UI thread only after itemMap is complete, because
                // it looks up each sold item there.
                getProfitData(now, nowMinus);
            });
        }

    }

    /**
     * True only for exactly one entry whose rate and making rate equal the item's pRate and
     * pMaking. Values are compared as doubles, so "100" and "100.0" match. Any other size gives
     * false.
     */
    private boolean historyHasUnchangedPrice(List<ItemPriceHistory> priceHistories, Item item) {
        if (priceHistories.size() == 1) {
            ItemPriceHistory history = priceHistories.get(0);
            BigDecimal rate, makingRate, pRate, pMaking;
            rate = BigDecimalHelper.parse(history.getRate());
            makingRate = BigDecimalHelper.parse(history.getMakingRate());
            pRate = BigDecimalHelper.parse(item.getPRate());
            pMaking = BigDecimalHelper.parse(item.getPMaking());
            return rate.doubleValue() == pRate.doubleValue()
                    && makingRate.doubleValue() == pMaking.doubleValue();
        }

        return false;
    }

    /**
     * fetches the Sales data between start and end date
     * and updates the profit chart and the profit value views.
     *
     * @param now      - end timestamp.
     * @param nowMinus - start timestamp.
     */
    private void getProfitData(Timestamp now, Timestamp nowMinus) {

        // Reset before the query because the fields keep the previous range's totals.
        profit = BigDecimal.ZERO;
        makingProfit = BigDecimal.ZERO;
        // A one-element array so the success lambda can increment a counter captured from this
        // method.
        final int[] count = {0};

        // Repeats the sales query of getSalesData, because this step needs the sale rates and
        // making rates rather than only the weights.
        db.collection("users").document(userId).collection("accounts").document(accName)
                .collection("sales").whereGreaterThanOrEqualTo("dou", nowMinus)
                .whereLessThanOrEqualTo("dou", now).orderBy("dou", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    BigDecimal saleProfit, saleMakingProfit;
                    LinkedHashMap<String, BigDecimal> profitGraphData = new LinkedHashMap<>();
                    LinkedHashMap<String, BigDecimal> makingProfitGraphData = new LinkedHashMap<>();
                    // Both maps get the same pre-filled keys, so the two lines line up point for
                    // point on the chart.
                    addXValues(profitGraphData, nowMinus, now);
                    addXValues(makingProfitGraphData, nowMinus, now);
                    for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                        if (change.getType() == DocumentChange.Type.ADDED) {
                            Sale sale = change.getDocument().toObject(Sale.class);
                            String dateStr = formatter.format(sale.getDou());
                            BigDecimal dayProfit = profitGraphData.get(dateStr);
                            BigDecimal dayMakingProfit = makingProfitGraphData.get(dateStr);

                            if (sale.getName() != null) {
                                // The sale's name is used as the key into itemMap, whose keys are
                                // item ids.
                                Item item = itemMap.get(sale.getName());
                                BigDecimal itemRate, itemMakingRate, sRate, sMaking, sWeight;
                                sRate = BigDecimalHelper.parse(sale.getRate());
                                sMaking = BigDecimalHelper.parse(sale.getMaking());
                                sWeight = BigDecimalHelper.parse(sale.getWeight());
                                // A single-item sale always uses the item's current purchase rate,
                                // since this branch reads no recorded purchase rate.
                                itemRate = BigDecimalHelper.parse(item.getPRate());
                                saleProfit = calculateItemSaleProfit(itemRate, sRate, sWeight);

                                // The raw sale profit goes into the total before it is merged with
                                // the bucket value, so the total never counts the bucket twice.
                                profit = BigDecimalHelper.Add(profit, saleProfit); // adding to total profit.
                                if (dayProfit != null) {
                                    saleProfit = BigDecimalHelper.Add(dayProfit, saleProfit); // adding to daily profit.
                                }

                                itemMakingRate = BigDecimalHelper.parse(item.getPMaking());
                                saleMakingProfit = calculateItemSaleMakingProfit(itemMakingRate, sMaking, sWeight);
                                makingProfit = BigDecimalHelper.Add(makingProfit, saleMakingProfit);
                                if (dayMakingProfit != null) {
                                    saleMakingProfit = BigDecimalHelper.Add(dayMakingProfit, saleMakingProfit); // adding to daily making profit.
                                }
                            } else {
                                saleProfit = BigDecimal.ZERO;
                                saleMakingProfit = BigDecimal.ZERO;

                                for (TransactionItem transactionItem : sale.getItems()) {
                                    Item item = itemMap.get(transactionItem.getName());
                                    BigDecimal sRate, sMaking, sWeight;
                                    sRate = BigDecimalHelper.parse(transactionItem.getRate());
                                    sMaking = BigDecimalHelper.parse(transactionItem.getMaking());
                                    sWeight = BigDecimalHelper.parse(transactionItem.getWeight());

                                    // A rate recorded on the transaction item is preferred. An
                                    // empty or null one falls back to the item's current pRate.
                                    String rateStr = transactionItem.getPurchaseRate();
                                    BigDecimal itemRate = BigDecimalHelper.parse(TextUtils.isEmpty(rateStr) ? item.getPRate() : rateStr);
                                    // Sums the profit over all items of this sale before the
                                    // sale's total is added to the bucket.
                                    saleProfit = BigDecimalHelper.Add(calculateItemSaleProfit(itemRate, sRate, sWeight), saleProfit);

                                    String makingRateStr = transactionItem.getPurchaseMakingRate();
                                    BigDecimal itemMakingRate = BigDecimalHelper.parse(TextUtils.isEmpty(makingRateStr) ? item.getPMaking() : makingRateStr);
                                    saleMakingProfit = BigDecimalHelper.Add(calculateItemSaleMakingProfit(itemMakingRate, sMaking, sWeight), saleMakingProfit);
                                }
                                profit = BigDecimalHelper.Add(profit, saleProfit); // adding to total profit;
                                if (dayProfit != null) {
                                    saleProfit = BigDecimalHelper.Add(dayProfit, saleProfit); // adding to daily profit.
                                }
                                makingProfit = BigDecimalHelper.Add(makingProfit, saleMakingProfit);
                                if (dayMakingProfit != null) {
                                    saleMakingProfit = BigDecimalHelper.Add(dayMakingProfit, saleMakingProfit); // adding to daily making profit.
                                }
                            }

                            // Stores the bucket value that already includes any earlier sales in
                            // the same bucket.
                            profitGraphData.put(dateStr, saleProfit);
                            makingProfitGraphData.put(dateStr, saleMakingProfit);
                            count[0]++;
                        }
                    }

                    // Two lines: sale profit in the accent color and making profit in blue. Filled
                    // is false, so the axis is not floored at zero and losses can show below it.
                    List<LinkedHashMap<String, BigDecimal>> graphData = new ArrayList<>();
                    graphData.add(profitGraphData);
                    graphData.add(makingProfitGraphData);
                    List<Integer> lineColors = new ArrayList<>();
                    lineColors.add(ContextCompat.getColor(context, R.color.colorAccent));
                    lineColors.add(ContextCompat.getColor(context, R.color.colorBlue));
                    List<String> symbols = new ArrayList<>();
                    // Each line's symbol follows its own rate setting: "%" shows the unit and
                    // anything else shows the currency.
                    symbols.add(calculationRate.equals("%") ? "unit" : "curr");
                    symbols.add(makingCalculationRate.equals("%") ? "unit" : "curr");
                    setLineChart(graphData, binding.profitChart, false, lineColors, symbols);
                    // With no sales in range, a plain "0" is shown in the same unit-or-currency
                    // layout as the totals.
                    if (count[0] == 0) {
                        if (TextUtils.equals("%", calculationRate))
                            binding.tvProfitSales.setText(context.getString(R.string.cost, "0", unit));
                        else
                            binding.tvProfitSales.setText(context.getString(R.string.cost, currency, "0"));

                        if (TextUtils.equals("%", makingCalculationRate))
                            binding.tvProfitMaking.setText(context.getString(R.string.cost, "0", unit));
                        else
                            binding.tvProfitMaking.setText(context.getString(R.string.cost, currency, "0"));
                    } else {
                        if (TextUtils.equals("%", calculationRate))
                            binding.tvProfitSales.setText(context.getString(R.string.cost,
                                    FormatHelper.getFormattedString(profit), unit));
                        else
                            binding.tvProfitSales.setText(context.getString(R.string.cost, currency,
                                    FormatHelper.getFormattedString(profit)));

                        if (TextUtils.equals("%", makingCalculationRate))
                            binding.tvProfitMaking.setText(context.getString(R.string.cost,
                                    FormatHelper.getFormattedString(makingProfit), unit));
                        else
                            binding.tvProfitMaking.setText(context.getString(R.string.cost, currency,
                                    FormatHelper.getFormattedString(makingProfit)));
                    }
                    // The normal end of the load chain: the progress bar goes away, the content is
                    // shown, and the charts animate in.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                    animateCharts();
                }).addOnFailureListener(e -> {
            // Hides both the progress bar and the content, so a failure here leaves the purchase,
            // sale and stock results hidden too.
            binding.progressBar.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            Toast.makeText(getContext(), "An error occurred!", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Same three cases as calculateItemSaleProfit, driven by the making calculation rate and
     * dividing by makingCalculationQuantity in the custom case.
     */
    private BigDecimal calculateItemSaleMakingProfit(BigDecimal itemMakingRate, BigDecimal sMaking, BigDecimal sWeight) {
        // With the default settings (unit "pcs", rate "per pcs") this branch is taken. For example
        // (15 - 10) * 4 = 20.
        if (makingCalculationRate.equals("per " + unit)) {
            return BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sMaking, itemMakingRate), sWeight);
        } else if (makingCalculationRate.equals("%")) {
            return BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sMaking, itemMakingRate), sWeight), BigDecimal.valueOf(100));
        } else {
            // For example, with makingCalculationQuantity 10: (15 - 10) * 4 / 10 = 2.
            return BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sMaking, itemMakingRate), sWeight), makingCalculationQuantity);
        }
    }

    /**
     * Profit on the main rate, scaled by the calculation rate setting. With "per <unit>" it is
     * (sRate - itemRate) * weight, e.g. (120 - 100) * 3 = 60. With "%" the same product is divided
     * by 100, e.g. 2 * 50 / 100 = 1, and the result is shown in units rather than currency. Any
     * other setting treats the rate as per calculationQuantity units, e.g. 20 * 5 / 10 = 10.
     */
    private BigDecimal calculateItemSaleProfit(BigDecimal itemRate, BigDecimal sRate, BigDecimal sWeight) {
        // Matches only when the setting text equals "per " followed by the current unit exactly.
        // Any other setting besides "%" falls to the divisor branch.
        if (calculationRate.equals("per " + unit)) {
            return BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sRate, itemRate), sWeight);
        } else if (calculationRate.equals("%")) {
            return BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sRate, itemRate), sWeight), BigDecimal.valueOf(100));
        } else {
            return BigDecimalHelper.Divide(BigDecimalHelper.Multiply(BigDecimalHelper.Minus(sRate, itemRate), sWeight), calculationQuantity);
        }
    }

    /**
     * animate the linecharts
     */
    private void animateCharts() {
        // Called only after the content becomes visible, so the 500 ms animations can be seen.
        binding.purchaseBarChart.animateY(500, Easing.EaseInBack);

        binding.saleBarChart.animateY(500, Easing.EaseInBack);

        binding.profitChart.animateY(500, Easing.EaseInBack);
    }


    /**
     * Add an entry with value BigDecimal.ZERO for each hour, day or month (depending on the range)
     * between the given start and end date.
     *
     * @param graphData - Linked hashmap to store dates and amount.
     * @param nowMinus  - start date
     * @param now       - end date
     */
    private void addXValues(LinkedHashMap<String, BigDecimal> graphData, Timestamp nowMinus, Timestamp now) {

        long nowMinusSec = nowMinus.getSeconds();
        long nowSec = now.getSeconds();
        long diff = nowSec - nowMinusSec;
        String key;
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTime(nowMinus.toDate());
        // Only the minutes are cleared, so the first key sits on the start's hour. For example, a
        // start at 09:37 with the hourly format gives "09:00, ...".
        cal.set(Calendar.MINUTE, 0);

        key = formatter.format(cal.getTime());
        graphData.put(key, BigDecimal.ZERO);

        // Uses the same thresholds as setDateFormatter, so the bucket step always matches the key
        // format. For example, a range from midnight to 14:20 yields the 15 keys 00:00 to 14:00.
        if (diff <= TimeUnit.DAYS.toSeconds(1)) {
            for (int i = 0; i < 23; i++) {
                // Adding to the HOUR field still moves the time forward by one hour per step. The
                // loop stops as soon as a step passes the end.
                cal.add(Calendar.HOUR, 1);
                if (cal.getTimeInMillis() / 1000 > nowSec)
                    break;
                key = formatter.format(cal.getTime());
                graphData.put(key, BigDecimal.ZERO);
            }
        } else if (diff <= TimeUnit.DAYS.toSeconds(7)) {
            // Adds at most six more daily keys after the first, and stops early if a day passes
            // the end.
            for (int i = 0; i < 6; i++) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                if (cal.getTimeInMillis() / 1000 > nowSec)
                    break;
                key = formatter.format(cal.getTime());
                graphData.put(key, BigDecimal.ZERO);
            }
        } else if (diff <= TimeUnit.DAYS.toSeconds(30)) {
            // Adds at most 29 more daily keys after the first.
            for (int i = 0; i < 29; i++) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                if (cal.getTimeInMillis() / 1000 > nowSec)
                    break;
                key = formatter.format(cal.getTime());
                graphData.put(key, BigDecimal.ZERO);
            }
        } else {
            // Not capped: adds one key per month until a step passes the end, so the count grows
            // with the length of a custom range.
            while (true) {
                cal.add(Calendar.MONTH, 1);
                if (cal.getTimeInMillis() / 1000 > nowSec)
                    break;
                key = formatter.format(cal.getTime());
                graphData.put(key, BigDecimal.ZERO);
            }
        }
    }

    private void setDateFormatter(Timestamp now, Timestamp nowMinus) {
        // Recorded so keyTime can place yearless keys relative to the end of the range.
        rangeEnd = now.toDate();
        long nowSec = now.getSeconds();
        long nowMinusSec = nowMinus.getSeconds();
        long diff = nowSec - nowMinusSec;

        // Thresholds: up to 1 day gives hours, up to 7 days gives dates with weekdays, up to 30
        // days gives plain dates, and longer spans give months. Locale.ENGLISH keeps month and day
        // names parseable in keyTime whatever the device locale.
        if (diff <= TimeUnit.DAYS.toSeconds(1))
            formatter = new SimpleDateFormat("HH:mm, MMM dd", Locale.ENGLISH);
        else if (diff <= TimeUnit.DAYS.toSeconds(7))
            formatter = new SimpleDateFormat("MMM dd, EEE", Locale.ENGLISH);
        else if (diff <= TimeUnit.DAYS.toSeconds(30))
            formatter = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        else
            formatter = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    }

    /**
     * Show linear lines on UI
     *
     * @param graphDataList - one map of date labels and values per line.
     * @param lineChart     - chart to fill.
     * @param filled        - if true, the left axis starts at zero.
     * @param lineColors    - color of each line.
     * @param units         - symbols/currency going to be displayed on the line chart.
     */
    private void setLineChart(List<LinkedHashMap<String, BigDecimal>> graphDataList,
                              LineChart lineChart, boolean filled, List<Integer> lineColors, List<String> units) {

        ArrayList<ILineDataSet> graphData = new ArrayList<>();
        List<String> xAxisLabels = new ArrayList<>();

        // Labels come only from the first series, so every other series is drawn at the same
        // indices as the first.
        for (int j = 0; j < graphDataList.size(); j++) {

            LinkedHashMap<String, BigDecimal> data = graphDataList.get(j);
            List<Entry> entries = new ArrayList<>();
            // Sorting by parsed time puts keys added for off-bucket times (such as 14:37) in order
            // among the pre-filled ones.
            LinkedHashMap<String, BigDecimal> sortedMap = sortMap(data);
            int index = 0;
            for (Map.Entry<String, BigDecimal> entry : sortedMap.entrySet()) {
                if (j == 0)
                    xAxisLabels.add(entry.getKey());
                // The x value is the position in the sorted map, not a time. The axis formatter
                // turns it back into a label.
                entries.add(new Entry(index, entry.getValue().floatValue(), "a"));
                index++;
            }

            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawValues(false);
            // Only single-line charts are filled, so the two profit lines do not cover each other.
            lineDataSet.setDrawFilled(graphDataList.size() == 1);
            int lineColor = lineColors.get(j);
            lineDataSet.setColor(lineColor);
            lineDataSet.setCircleColor(lineColor);
            lineDataSet.setCircleHoleColor(lineColor);
            lineDataSet.setFillColor(lineColor);
            // 0xA0 is 160 out of 255, so the fill is partly see-through.
            lineDataSet.setFillAlpha(0xA0);
            graphData.add(lineDataSet);
        }

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(true);
        // The marker receives the labels, the raw maps, the per-line symbols, the unit and the
        // currency for the values it shows.
        lineChart.setMarker(new CustomMarkerView(
                context,
                R.layout.layout_graph_marker,
                xAxisLabels,
                graphDataList, units,
                unit,
                currency));
        lineChart.getXAxis().setDrawGridLines(true);
        lineChart.getXAxis().setLabelRotationAngle(45f);
        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getAxisRight().setDrawGridLines(true);
        lineChart.setGridBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        // Purchase and sale charts start their left axis at zero; the profit chart keeps an
        // automatic minimum.
        if (filled)
            yAxis.setAxisMinimum(0f);
        yAxis.setEnabled(true);
        // It is disabled here and turned back on a few lines below, so the x axis is shown at the
        // bottom.
        lineChart.getXAxis().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        // A granularity of 1 places labels only at whole indices, one label per bucket.
        xAxis.setGranularity(1f);

        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(false);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisLabels));

        LineData data = new LineData(graphData);
        lineChart.setData(data);
        // Forces a redraw with the new data.
        lineChart.invalidate();
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        // The extra right and bottom offsets leave room for the 45-degree rotated labels.
        lineChart.setExtraOffsets(0, 0, 30, 10);
    }

    private LinkedHashMap<String, BigDecimal> sortMap(LinkedHashMap<String, BigDecimal> data) {
        List<Map.Entry<String, BigDecimal>> list = new ArrayList<>(data.entrySet());
        // Collections.sort is stable, so keys that fail to parse compare as equal and keep their
        // insertion order.
        Collections.sort(list, new Comparator<Map.Entry<String, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<String, BigDecimal> o1, Map.Entry<String, BigDecimal> o2) {
                try {
                    return Long.compare(keyTime(o1.getKey()), keyTime(o2.getKey()));
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        LinkedHashMap<String, BigDecimal> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, BigDecimal> entry : list) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /**
     * A key without a year is read in the range end's year, or the year before when that would put
     * it after the end, so December comes before January in a range across the new year.
     */
    private long keyTime(String key) throws ParseException {
        // Patterns with a year, such as "MMM yyyy", parse directly.
        if (formatter.toPattern().contains("y")) return formatter.parse(key).getTime();
        Calendar end = Calendar.getInstance();
        end.setTime(rangeEnd);
        // Adds a year to the pattern so keys without a year parse to full times. For example, with
        // a range ending in January of year Y, the key "Dec 30" read as year Y falls after the
        // end, so it is parsed as year Y - 1.
        SimpleDateFormat withYear = new SimpleDateFormat(formatter.toPattern() + " yyyy", Locale.ENGLISH);
        Date date = withYear.parse(key + " " + end.get(Calendar.YEAR));
        return (date.after(rangeEnd) ? withYear.parse(key + " " + (end.get(Calendar.YEAR) - 1)) : date).getTime();
    }

    /** The first (end false) or last (end true) millisecond of the timestamp's day. */
    private static Timestamp wholeDay(Timestamp time, boolean end) {
        // Uses the device's default time zone, the same one the spinner cases use for midnight.
        Calendar day = Calendar.getInstance();
        day.setTime(time.toDate());
        day.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
        day.set(Calendar.MINUTE, end ? 59 : 0);
        day.set(Calendar.SECOND, end ? 59 : 0);
        day.set(Calendar.MILLISECOND, end ? 999 : 0);
        return new Timestamp(day.getTime());
    }

    /**
     * Preference getters read the "settings" file and fall back to defaults. The default "pcs"
     * pairs with the "per pcs" rate defaults, so untouched settings take the per-unit profit
     * branch.
     */
    private String getUnit() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return (prefs.getString("Unit", "pcs"));
    }

    private String getCalculationRate() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("CalculationRate", "per pcs");
    }

    /**
     * The default "1" makes the custom-rate divisor leave the product unchanged.
     */
    private String getCalculationQuantity() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("CalculationQuantity", "1");
    }

    private String getCurrency() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("Currency", "Rs.");
    }

    private String getMakingCalculationRate() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return (prefs.getString("MakingCalculationRate", "per pcs"));
    }

    private String getMakingCalculationQuantity() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("MakingCalculationQuantity", "1");
    }

    /**
     * The account name selects the Firestore account document, the local item list and the
     * fetched-items flag. The default is "account1".
     */
    private String getAccountName() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getString("accountName", "account1");
    }
}
