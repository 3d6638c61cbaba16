/*
 * Holds direct references to the twelve views of the sale entry row and offers static factories
 * that either inflate sale_entry_item_layout or wrap a view already inflated from it. Each
 * overload without a component argument fetches the default binding component and forwards to the
 * overload that takes one, and that overload hands the layout resource to the data binding
 * library. The fields are final and set once, by the constructor, from views a subclass has
 * already located, so callers read them directly and never look views up by id.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.stockmanager.R;

public abstract class SaleEntryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etMakingRate;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etRate;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final LinearLayout layoutMakingText;

  @NonNull
  public final TextInputLayout tilMakingRate;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextInputLayout tilRate;

  @NonNull
  public final TextView tvStockItemName;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalMakingCost;

  @NonNull
  public final TextView tvVariantName;

  /**
   * Stores each view exactly as passed. Several parameters share a type (three edit texts, three
   * input layouts, four text views), so a swapped argument in the subclass call would still
   * compile but point a field at the wrong view; the order here must match that call.
   */
  protected SaleEntryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etMakingRate, TextInputEditText etQuantity, TextInputEditText etRate,
      ImageButton ibRemove, LinearLayout layoutMakingText, TextInputLayout tilMakingRate,
      TextInputLayout tilQuantity, TextInputLayout tilRate, TextView tvStockItemName,
      TextView tvTotalCost, TextView tvTotalMakingCost, TextView tvVariantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMakingRate = etMakingRate;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
    this.ibRemove = ibRemove;
    this.layoutMakingText = layoutMakingText;
    this.tilMakingRate = tilMakingRate;
    this.tilQuantity = tilQuantity;
    this.tilRate = tilRate;
    this.tvStockItemName = tvStockItemName;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalMakingCost = tvTotalMakingCost;
    this.tvVariantName = tvVariantName;
  }

  @NonNull
  public static SaleEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attach false returns the row detached, and LayoutInflater then applies no
    // layout parameters from the XML root until some parent adds the view.
    return ViewDataBinding.<SaleEntryItemLayoutBinding>inflateInternal(inflater, R.layout.sale_entry_item_layout, null, false, component);
  }

  @NonNull
  public static SaleEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters be applied to the row's root; with
    // attachToParent false the caller still adds the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the row is added to parent during inflation.
    return ViewDataBinding.<SaleEntryItemLayoutBinding>inflateInternal(inflater, R.layout.sale_entry_item_layout, parent, attachToParent, component);
  }

  public static SaleEntryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleEntryItemLayoutBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from sale_entry_item_layout; the binding returned is
    // the one the library finds or creates for that view.
    return (SaleEntryItemLayoutBinding)bind(component, view, R.layout.sale_entry_item_layout);
  }
}
