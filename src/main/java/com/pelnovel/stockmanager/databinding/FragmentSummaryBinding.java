/*
 * Gives typed, non-null handles to the eighteen views with ids in the fragment_summary layout.
 * These are three MPAndroidChart LineCharts, a ProgressBar, a ScrollView, a Spinner and twelve
 * TextViews for item counts, quantities, units, stock value and profit figures. inflate builds the
 * tree from R.layout.fragment_summary, while bind wraps a tree already on screen. A concrete
 * subclass locates every view and passes it to the constructor, which assigns each final field
 * once. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pelnovel.stockmanager.R;

/**
 * Callers reach the charts and text views through these fields rather than looking them up by id.
 */
public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LineChart profitChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LineChart purchaseBarChart;

  @NonNull
  public final LineChart saleBarChart;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final TextView tvItemPurchasedCount;

  @NonNull
  public final TextView tvItemSoldCount;

  @NonNull
  public final TextView tvItemStockCount;

  @NonNull
  public final TextView tvPUnit;

  @NonNull
  public final TextView tvProfitMaking;

  @NonNull
  public final TextView tvProfitSales;

  @NonNull
  public final TextView tvQuantityPurchasedCount;

  @NonNull
  public final TextView tvQuantitySoldCount;

  @NonNull
  public final TextView tvQuantityStockCount;

  @NonNull
  public final TextView tvSUnit;

  @NonNull
  public final TextView tvStockUnit;

  @NonNull
  public final TextView tvValueStock;

  /**
   * Parameters run in alphabetical field order, not layout order. Because twelve of them are
   * TextViews, a subclass that passes them in the wrong order still compiles but assigns text
   * views to the wrong fields.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart profitChart, ProgressBar progressBar, LineChart purchaseBarChart,
      LineChart saleBarChart, ScrollView scrollView, Spinner spinnerDate,
      TextView tvItemPurchasedCount, TextView tvItemSoldCount, TextView tvItemStockCount,
      TextView tvPUnit, TextView tvProfitMaking, TextView tvProfitSales,
      TextView tvQuantityPurchasedCount, TextView tvQuantitySoldCount,
      TextView tvQuantityStockCount, TextView tvSUnit, TextView tvStockUnit,
      TextView tvValueStock) {
    // The base class receives the count of observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.profitChart = profitChart;
    this.progressBar = progressBar;
    this.purchaseBarChart = purchaseBarChart;
    this.saleBarChart = saleBarChart;
    this.scrollView = scrollView;
    this.spinnerDate = spinnerDate;
    this.tvItemPurchasedCount = tvItemPurchasedCount;
    this.tvItemSoldCount = tvItemSoldCount;
    this.tvItemStockCount = tvItemStockCount;
    this.tvPUnit = tvPUnit;
    this.tvProfitMaking = tvProfitMaking;
    this.tvProfitSales = tvProfitSales;
    this.tvQuantityPurchasedCount = tvQuantityPurchasedCount;
    this.tvQuantitySoldCount = tvQuantitySoldCount;
    this.tvQuantityStockCount = tvQuantityStockCount;
    this.tvSUnit = tvSUnit;
    this.tvStockUnit = tvStockUnit;
    this.tvValueStock = tvValueStock;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the root is detached and its layout params are
    // not resolved against a container.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // The parent, if given, resolves the root's layout params, and attachToParent chooses whether
    // the root is added to that parent.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, parent, attachToParent, component);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, Object component) {
    // Uses this layout's id with the base bind and casts the returned binding to the summary type.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
