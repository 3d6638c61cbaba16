/*
 * Holds typed references to the sales entry screen's views: sale date, bill number and client-name
 * inputs, a client row with an image view, an add-item text, a selected-items list with its own
 * progress bar and empty-list text, total cost and total making cost texts, a submit button, a
 * page progress bar and an ad banner. Its fields match the purchase binding's one for one, with
 * etSDate and adViewSales in place of etPDate and adViewPurchases. Callers get an instance from
 * inflate, which builds activity_sales, or from bind on a root inflated from it, with the default
 * component passed to the deprecated overloads.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class ActivitySalesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewSales;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final TextInputEditText etBillNum;

  @NonNull
  public final TextInputEditText etCName;

  @NonNull
  public final TextInputEditText etSDate;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivClientOption;

  @NonNull
  public final LinearLayout layoutMakingText;

  @NonNull
  public final LinearLayout llClient;

  /**
   * The page-level progress bar, separate from itemProgressBar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSelectedItems;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalMakingCost;

  /**
   * Stores the eighteen views as passed; the caller decides which view fills each parameter, so
   * two same-typed arguments in swapped positions would compile and go unnoticed here.
   */
  protected ActivitySalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewSales, Button bSubmit, TextInputEditText etBillNum, TextInputEditText etCName,
      TextInputEditText etSDate, ProgressBar itemProgressBar, TextView ivBack,
      ImageView ivClientOption, LinearLayout layoutMakingText, LinearLayout llClient,
      ProgressBar progress, RecyclerView rvSelectedItems, TextView tvAddItem, TextView tvClient,
      TextView tvNoItems, TextView tvTitle, TextView tvTotalCost, TextView tvTotalMakingCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewSales = adViewSales;
    this.bSubmit = bSubmit;
    this.etBillNum = etBillNum;
    this.etCName = etCName;
    this.etSDate = etSDate;
    this.itemProgressBar = itemProgressBar;
    this.ivBack = ivBack;
    this.ivClientOption = ivClientOption;
    this.layoutMakingText = layoutMakingText;
    this.llClient = llClient;
    this.progress = progress;
    this.rvSelectedItems = rvSelectedItems;
    this.tvAddItem = tvAddItem;
    this.tvClient = tvClient;
    this.tvNoItems = tvNoItems;
    this.tvTitle = tvTitle;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalMakingCost = tvTotalMakingCost;
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Detached inflation: there is no parent, and the root is not attached.
    return ViewDataBinding.<ActivitySalesBinding>inflateInternal(inflater, R.layout.activity_sales, null, false, component);
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates activity_sales into parent, attaching only when attachToParent is
    // true, and returns the binding for it.
    return ViewDataBinding.<ActivitySalesBinding>inflateInternal(inflater, R.layout.activity_sales, parent, attachToParent, component);
  }

  public static ActivitySalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed by activity_sales; the cast gives callers the typed fields.
    return (ActivitySalesBinding)bind(component, view, R.layout.activity_sales);
  }
}
