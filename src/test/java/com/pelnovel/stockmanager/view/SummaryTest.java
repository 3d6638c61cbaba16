/*
 * Checks the home screen's summary tab against purchases, sales and items written straight to the
 * store for one account, Shop. setUp signs in, creates the account and records it as active in the
 * "settings" preferences, so summary() can start at the login screen, land on home and switch to
 * the summary tab. Each test then picks a period in the date spinner, waits for the scroll view to
 * show again and reads counts, totals and chart contents off the screen.
 */
package com.pelnovel.stockmanager.view;

import static com.pelnovel.stockmanager.AppDriver.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The summary tab: purchases, sales, stock and profit over the chosen period. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    /**
     * The Shop account document; tests add purchases, sales and items under its subcollections.
     */
    private DocumentReference shop;

    @Before
    public void setUp() {
        freshRoom();
        String uid = signIn("summary@shop.test");
        shop = store().collection("users").document(uid).collection("accounts").document("Shop");
        shop.set(new Account("Shop", Timestamp.now()));
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("accountName", "Shop").commit();
    }

    /**
     * Builds a sale line with its sale rate, making and weight, plus the purchase rate and
     * purchase making that profit is measured against.
     */
    private static TransactionItem line(String name, String rate, String making, String weight,
                                        String purchaseRate, String purchaseMaking) {
        TransactionItem item = new TransactionItem(name, rate, making, weight);
        item.setPurchaseRate(purchaseRate);
        item.setPurchaseMakingRate(purchaseMaking);
        return item;
    }

    /** From the app's start: the home screen on the summary tab, once it has loaded. */
    private static MainActivity summary() {
        start(LoginActivity.class);
        MainActivity main = next(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_bar)).setSelectedItemId(R.id.item_summary);
        waitFor(() -> main.findViewById(R.id.scroll_view) != null
                && main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void lastSevenDaysSumsItsPurchasesSalesStockAndProfit() {
        // Ring: 5 bought at 100 ten days ago, 2 at 120 two days ago, 3 of the first lot sold
        // yesterday. Chain: 4 bought at 50 two days ago, 1 sold yesterday.
        Purchase old = new Purchase();
        old.setDou(daysAgo(10));
        old.setItems(List.of(new TransactionItem("Ring", "100.000", "10.000", "5.000")));
        shop.collection("purchases").add(old);
        Purchase recent = new Purchase();
        recent.setDou(daysAgo(2));
        recent.setItems(List.of(new TransactionItem("Ring", "120.000", "12.000", "2.000"),
                new TransactionItem("Chain", "50.000", "5.000", "4.000")));
        shop.collection("purchases").add(recent);
        Sale sale = new Sale();
        sale.setDou(daysAgo(1));
        sale.setItems(List.of(line("Ring", "150.000", "20.000", "3.000", "100.000", "10.000"),
                line("Chain", "60.000", "8.000", "1.000", "50.000", "5.000")));
        shop.collection("sales").add(sale);
        Timestamp then = Timestamp.now();
        // Ring's stock of 4.000 is two lots of 2.000 at 100 and 120, which the stock value below
        // prices separately; Chain's 3.000 is one lot at 50.
        shop.collection("items").document("Ring").set(new Item("Ring", "Ring", "4.000", "120.000", "12.000",
                null, null, null, null, "120", "12", List.of(
                new ItemPriceHistory("100.000", "10.000", "2.000", "Ring", then),
                new ItemPriceHistory("120.000", "12.000", "2.000", "Ring", then))));
        shop.collection("items").document("Chain").set(new Item("Chain", "Chain", "3.000", "50.000", "5.000",
                null, null, null, null, "50", "5", List.of(
                new ItemPriceHistory("50.000", "5.000", "3.000", "Chain", then))));

        MainActivity main = summary();
        View screen = main.getWindow().getDecorView();
        // Under the period shown first, none of the purchases is counted.
        assertEquals("0", text(screen, R.id.tv_item_purchased_count));

        ((Spinner) main.findViewById(R.id.spinner_date)).setSelection(2);
        // Waiting for the count to read 1 keeps the test from reading the earlier period's
        // figures.
        waitFor(() -> main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE
                && text(screen, R.id.tv_item_purchased_count).equals("1"));

        // The one recent purchase has Ring 2 and Chain 4, giving 6; the one sale has 3 and 1,
        // giving 4; the stock holds two items, 4 + 3 = 7.
        assertEquals("6", text(screen, R.id.tv_quantity_purchased_count));
        assertEquals("1", text(screen, R.id.tv_item_sold_count));
        assertEquals("4", text(screen, R.id.tv_quantity_sold_count));
        assertEquals("2", text(screen, R.id.tv_item_stock_count));
        assertEquals("7", text(screen, R.id.tv_quantity_stock_count));
        // Ring's two lots 2 x 100 + 2 x 120; Chain's one lot at its purchase rate 3 x 50.
        assertEquals("₹ 590", text(screen, R.id.tv_value_stock));
        // (150 - 100) x 3 + (60 - 50) x 1, and making (20 - 10) x 3 + (8 - 5) x 1.
        assertEquals("₹ 160", text(screen, R.id.tv_profit_sales));
        assertEquals("₹ 33", text(screen, R.id.tv_profit_making));

        // Touching the profit chart's last point (yesterday) shows both profits in its marker.
        LineChart chart = main.findViewById(R.id.profit_chart);
        // Drawing onto an offscreen bitmap lays the chart out so a touch can be matched to a
        // point.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        long t = SystemClock.uptimeMillis();
        // A touch at the right edge near the top selects the last point; the second draw renders
        // the highlight, which fills the marker's text views.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, 10, 0));
        chart.draw(canvas);
        View marker = marker(chart);
        assertEquals("₹160", text(marker, R.id.tvContentYaxis1));
        assertEquals("₹33", text(marker, R.id.tvContentYaxis2));
    }

    @Test
    public void aCustomRangeAcrossTheNewYearTakesWholeDaysInDateOrder() {
        // A sale in the first minute of the range's first day.
        Calendar first = Calendar.getInstance();
        // Thirty seconds after midnight on the range's first day; counting this sale shows the
        // range takes that day from its very start.
        first.set(2025, Calendar.DECEMBER, 20, 0, 0, 30);
        Sale sale = new Sale();
        sale.setDou(first.getTime());
        sale.setItems(List.of(line("Ring", "150.000", "20.000", "3.000", "100.000", "10.000")));
        shop.collection("sales").add(sale);

        MainActivity main = summary();
        View screen = main.getWindow().getDecorView();
        ((Spinner) main.findViewById(R.id.spinner_date)).setSelection(5);
        settle();
        AlertDialog range = (AlertDialog) ((DialogFragment) main.getFragmentManager()
                .findFragmentByTag("Select Date Range :")).getDialog();
        List<DatePicker> pickers = new ArrayList<>();
        // The dialog's two date pickers are collected in tree order, start first and end second.
        collectPickers(range.getWindow().getDecorView(), pickers);
        pickers.get(0).updateDate(2025, Calendar.DECEMBER, 20);
        pickers.get(1).updateDate(2026, Calendar.JANUARY, 10);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);

        assertEquals("1", text(screen, R.id.tv_item_sold_count));
        ValueFormatter days = ((LineChart) main.findViewById(R.id.sale_bar_chart)).getXAxis().getValueFormatter();
        // Index 0 is the range's first day and index 21 its last, 21 days later across the month's
        // and the year's end, so the axis counts days in date order.
        assertEquals("Dec 20", days.getFormattedValue(0));
        assertEquals("Jan 10", days.getFormattedValue(21));
    }

    /**
     * Depth-first walk adding every DatePicker it meets to the list, in tree order.
     */
    private static void collectPickers(View view, List<DatePicker> pickers) {
        if (view instanceof DatePicker) pickers.add((DatePicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectPickers(((ViewGroup) view).getChildAt(i), pickers);
    }

    /** The marker the fragment gave the chart (the chart stand-in keeps it unexposed). */
    private static View marker(LineChart chart) {
        try {
            // Reads the chart's private field named marker by reflection; any failure to find or
            // read it becomes a RuntimeException that fails the test.
            java.lang.reflect.Field field = LineChart.class.getDeclaredField("marker");
            field.setAccessible(true);
            return (View) field.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
