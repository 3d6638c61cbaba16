/*
 * Exposes the price-history detail layout's seven views as public final fields. They include an ad
 * view, a close control, a progress bar, a RecyclerView and three text views for the item name,
 * variant and weight. Static factories inflate activity_item_price_history_detail or attach to a
 * view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones with one, which call
 * ViewDataBinding with the layout id.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelnovel.stockmanager.R;

public abstract class ActivityItemPriceHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItemPriceHistory;

  @NonNull
  public final TextView tvStockItemName;

  @NonNull
  public final TextView tvStockItemWeight;

  @NonNull
  public final TextView tvVariantName;

  /**
   * Called by the subclass with views it has already mapped from the tree. The fields are final,
   * so each always refers to the view passed here, and the count goes straight to ViewDataBinding.
   */
  protected ActivityItemPriceHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, TextView ivClose, ProgressBar progressBar,
      RecyclerView rvItemPriceHistory, TextView tvStockItemName, TextView tvStockItemWeight,
      TextView tvVariantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvItemPriceHistory = rvItemPriceHistory;
    this.tvStockItemName = tvStockItemName;
    this.tvStockItemWeight = tvStockItemWeight;
    this.tvVariantName = tvVariantName;
  }

  /**
   * Inflates the layout detached, with no parent, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityItemPriceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemPriceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag mean the root's layout parameters come only from the
    // layout file, not from a container.
    return ViewDataBinding.<ActivityItemPriceHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_item_price_history_detail, null, false, component);
  }

  /**
   * The parent provides layout parameters; attachToParent decides whether the root is also added
   * to it.
   */
  @NonNull
  public static ActivityItemPriceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemPriceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityItemPriceHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_item_price_history_detail, parent, attachToParent, component);
  }

  /**
   * Works only on the root of a tree from activity_item_price_history_detail, since the binding is
   * resolved by that layout id.
   */
  public static ActivityItemPriceHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemPriceHistoryDetailBinding bind(@NonNull View view, Object component) {
    // Casts the library's general result to this type for callers.
    return (ActivityItemPriceHistoryDetailBinding)bind(component, view, R.layout.activity_item_price_history_detail);
  }
}
