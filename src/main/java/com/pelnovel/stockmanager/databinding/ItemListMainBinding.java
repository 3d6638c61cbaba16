/*
 * Provides typed handles to the six views with ids in the item_list_main layout: two LinearLayouts
 * (itemLayout and variantContainer), an ImageView and three TextViews. inflate builds the tree
 * from R.layout.item_list_main, with or without a parent, and bind wraps an existing tree. Both
 * routes produce a concrete subclass that sets the final fields in the constructor. Overloads
 * without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class ItemListMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView ivNewVariant;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvVariantCount;

  @NonNull
  public final LinearLayout variantContainer;

  /**
   * Parameters are in alphabetical field order. A subclass must follow this order, which is
   * especially important for the three TextViews, since swapping them would still compile.
   */
  protected ItemListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView ivExpand, TextView ivNewVariant, TextView tvItemName,
      TextView tvVariantCount, LinearLayout variantContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivExpand = ivExpand;
    this.ivNewVariant = ivNewVariant;
    this.tvItemName = tvItemName;
    this.tvVariantCount = tvVariantCount;
    this.variantContainer = variantContainer;
  }

  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false leaves the root detached and its layout params
    // unresolved.
    return ViewDataBinding.<ItemListMainBinding>inflateInternal(inflater, R.layout.item_list_main, null, false, component);
  }

  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When a parent is passed, the root's layout params are taken from it, and attachToParent
    // controls whether the root is added to it.
    return ViewDataBinding.<ItemListMainBinding>inflateInternal(inflater, R.layout.item_list_main, parent, attachToParent, component);
  }

  public static ItemListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMainBinding bind(@NonNull View view, Object component) {
    // Runs the base bind with this layout's id and narrows the result by casting.
    return (ItemListMainBinding)bind(component, view, R.layout.item_list_main);
  }
}
