/*
 * Holds typed references to the views of the item_list_variant layout, one LinearLayout and ten
 * TextViews, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands
 * R.layout.item_list_variant to ViewDataBinding, which builds the concrete subclass. The fields
 * are final and are set once in the protected constructor, which receives views that were looked
 * up before it runs.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class ItemListVariantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a TextView, so callers get TextView methods on it whatever its name suggests; ivMore
   * below is typed the same way.
   */
  @NonNull
  public final TextView ivDetail;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMCost;

  @NonNull
  public final TextView tvMainLabel;

  @NonNull
  public final TextView tvPRate;

  @NonNull
  public final TextView tvSRate;

  @NonNull
  public final TextView tvSaleMCost;

  @NonNull
  public final TextView tvStockItemWeight;

  /**
   * The subclass in this document passes 0 for _localFieldCount, so no observable fields are
   * tracked for this layout.
   */
  protected ItemListVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView ivDetail, TextView ivMore, TextView tvAvailable,
      TextView tvItemName, TextView tvMCost, TextView tvMainLabel, TextView tvPRate,
      TextView tvSRate, TextView tvSaleMCost, TextView tvStockItemWeight) {
    // The parent constructor must run before any field is assigned, as Java requires, so the views
    // are stored only after ViewDataBinding has taken the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivDetail = ivDetail;
    this.ivMore = ivMore;
    this.tvAvailable = tvAvailable;
    this.tvItemName = tvItemName;
    this.tvMCost = tvMCost;
    this.tvMainLabel = tvMainLabel;
    this.tvPRate = tvPRate;
    this.tvSRate = tvSRate;
    this.tvSaleMCost = tvSaleMCost;
    this.tvStockItemWeight = tvStockItemWeight;
  }

  @NonNull
  public static ItemListVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListVariantBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attachToParent false, the root comes back detached, and the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemListVariantBinding>inflateInternal(inflater, R.layout.item_list_variant, null, false, component);
  }

  @NonNull
  public static ItemListVariantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListVariantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the inflated root is also added to parent; when false, parent
    // only supplies layout parameters for the root.
    return ViewDataBinding.<ItemListVariantBinding>inflateInternal(inflater, R.layout.item_list_variant, parent, attachToParent, component);
  }

  public static ItemListVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListVariantBinding bind(@NonNull View view, Object component) {
    // Casts whatever ViewDataBinding.bind returns for the item_list_variant layout id to this
    // type.
    return (ItemListVariantBinding)bind(component, view, R.layout.item_list_variant);
  }
}
