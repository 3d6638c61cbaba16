/*
 * Holds typed references to the twelve views of purchase_entry_item_layout: three
 * TextInputEditText and three TextInputLayout fields from the Material components library, an
 * ImageButton, a LinearLayout and four TextViews. Static factories inflate that layout or bind a
 * view that is already inflated. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass
 * R.layout.purchase_entry_item_layout to ViewDataBinding. All fields are final and are set once in
 * the protected constructor.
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

public abstract class PurchaseEntryItemLayoutBinding extends ViewDataBinding {
  /**
   * etMakingRate, etQuantity and etRate are text inputs; callers read their entered text from
   * these fields.
   */
  @NonNull
  public final TextInputEditText etMakingRate;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etRate;

  /**
   * The only ImageButton in the layout; its click handling is set by the caller, not here.
   */
  @NonNull
  public final ImageButton ibRemove;

  /**
   * The only LinearLayout field; it is typed as a plain container, so only LinearLayout methods
   * are available on it.
   */
  @NonNull
  public final LinearLayout layoutMakingText;

  /**
   * tilMakingRate, tilQuantity and tilRate are TextInputLayout fields, separate from the edit
   * fields above.
   */
  @NonNull
  public final TextInputLayout tilMakingRate;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextInputLayout tilRate;

  /**
   * tvStockItemName, tvTotalCost, tvTotalMakingCost and tvVariantName are display-only TextViews;
   * nothing in this class writes to them.
   */
  @NonNull
  public final TextView tvStockItemName;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalMakingCost;

  @NonNull
  public final TextView tvVariantName;

  /**
   * The twelve view parameters follow alphabetical field order, so a subclass must pass its views
   * in exactly that sequence; passing two of the same type in swapped positions would still
   * compile.
   */
  protected PurchaseEntryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etMakingRate, TextInputEditText etQuantity,
      TextInputEditText etRate, ImageButton ibRemove, LinearLayout layoutMakingText,
      TextInputLayout tilMakingRate, TextInputLayout tilQuantity, TextInputLayout tilRate,
      TextView tvStockItemName, TextView tvTotalCost, TextView tvTotalMakingCost,
      TextView tvVariantName) {
    // The parent constructor runs first, as Java requires, before any view field is assigned.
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
  public static PurchaseEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates detached, with a null parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<PurchaseEntryItemLayoutBinding>inflateInternal(inflater, R.layout.purchase_entry_item_layout, null, false, component);
  }

  @NonNull
  public static PurchaseEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters for the root.
    return ViewDataBinding.<PurchaseEntryItemLayoutBinding>inflateInternal(inflater, R.layout.purchase_entry_item_layout, parent, attachToParent, component);
  }

  public static PurchaseEntryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseEntryItemLayoutBinding bind(@NonNull View view, Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the purchase_entry_item_layout id to
    // this type.
    return (PurchaseEntryItemLayoutBinding)bind(component, view, R.layout.purchase_entry_item_layout);
  }
}
