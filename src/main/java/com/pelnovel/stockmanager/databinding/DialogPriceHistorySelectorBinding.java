/*
 * Declares the typed view handles for the dialog_price_history_selector layout: a list and two
 * labels for an item name and a variant name. The overloads that take no component forward the
 * library's default component to the ones that call inflateInternal or bind with
 * R.layout.dialog_price_history_selector. A subclass fills the three final fields once, so a
 * caller can attach an adapter to rvPriceHistory and set the labels right after getting the
 * binding.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;

public abstract class DialogPriceHistorySelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPriceHistory;

  @NonNull
  public final TextView tvStockItemName;

  @NonNull
  public final TextView tvVariantName;

  protected DialogPriceHistorySelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPriceHistory, TextView tvStockItemName,
      TextView tvVariantName) {
    // The base class is built first, and then each view reference is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPriceHistory = rvPriceHistory;
    this.tvStockItemName = tvStockItemName;
    this.tvVariantName = tvVariantName;
  }

  @NonNull
  public static DialogPriceHistorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root still has to be placed
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPriceHistorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Returns the binding whose fields point into the newly inflated dialog_price_history_selector
    // tree.
    return ViewDataBinding.<DialogPriceHistorySelectorBinding>inflateInternal(inflater, R.layout.dialog_price_history_selector, null, false, component);
  }

  @NonNull
  public static DialogPriceHistorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the root, and the root is attached only if
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPriceHistorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<DialogPriceHistorySelectorBinding>inflateInternal(inflater, R.layout.dialog_price_history_selector, parent, attachToParent, component);
  }

  public static DialogPriceHistorySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPriceHistorySelectorBinding bind(@NonNull View view, Object component) {
    // The cast holds only for views inflated from dialog_price_history_selector.
    return (DialogPriceHistorySelectorBinding)bind(component, view, R.layout.dialog_price_history_selector);
  }
}
