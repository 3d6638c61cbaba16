/*
 * Exposes the three text views of the purchase history row as public fields. Static methods create
 * the binding, either by inflating purchase_history_item or by wrapping a view that already
 * exists. The overloads without a component pass the default DataBindingComponent to their
 * deprecated siblings, which give the layout id to ViewDataBinding to build the concrete binding.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class PurchaseHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMCost;

  @NonNull
  public final TextView tvPRate;

  @NonNull
  public final TextView tvStockItemWeight;

  /**
   * Only subclasses construct it. The three views arrive already looked up and are stored
   * unchanged.
   */
  protected PurchaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMCost, TextView tvPRate, TextView tvStockItemWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMCost = tvMCost;
    this.tvPRate = tvPRate;
    this.tvStockItemWeight = tvStockItemWeight;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false returns a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<PurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.purchase_history_item, null, false, component);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the inflater adds the new root to parent as well as returning the
    // binding.
    return ViewDataBinding.<PurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.purchase_history_item, parent, attachToParent, component);
  }

  public static PurchaseHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryItemBinding bind(@NonNull View view, Object component) {
    // The view must be the root of a purchase_history_item layout, since the result is cast to
    // this binding type.
    return (PurchaseHistoryItemBinding)bind(component, view, R.layout.purchase_history_item);
  }
}
