/*
 * Holds the three text views of the stock item row and offers static factories that inflate
 * stock_item_layout or wrap a view already inflated from it. Overloads without a component fetch
 * the default binding component and forward to the overloads that take one, which pass the layout
 * resource to the data binding library.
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

public abstract class StockItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStockItemName;

  @NonNull
  public final TextView tvStockItemWeight;

  @NonNull
  public final TextView tvVariantName;

  protected StockItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStockItemName, TextView tvStockItemWeight, TextView tvVariantName) {
    // All three parameters are TextViews, so a swap in the subclass call would compile yet bind
    // the name, weight and variant fields to the wrong views; the order must match that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStockItemName = tvStockItemName;
    this.tvStockItemWeight = tvStockItemWeight;
    this.tvVariantName = tvVariantName;
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attach false returns the row detached, and its XML root gets no layout
    // parameters until a parent adds it.
    return ViewDataBinding.<StockItemLayoutBinding>inflateInternal(inflater, R.layout.stock_item_layout, null, false, component);
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets its layout parameters reach the row's root even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<StockItemLayoutBinding>inflateInternal(inflater, R.layout.stock_item_layout, parent, attachToParent, component);
  }

  public static StockItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemLayoutBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from stock_item_layout.
    return (StockItemLayoutBinding)bind(component, view, R.layout.stock_item_layout);
  }
}
