/*
 * Holds direct references to the eleven views of the transaction detail row and offers static
 * factories that inflate transaction_detail_item_layout or wrap a view already inflated from it.
 * It carries the same quantity, rate and making-rate fields and totals as the sale entry row but
 * has no remove button. Overloads without a component fetch the default binding component and
 * forward to the overloads taking one, which pass the layout resource to the data binding library.
 * The final fields are set once by the constructor from views a subclass has already located.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.stockmanager.R;

public abstract class TransactionDetailItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etMakingRate;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etRate;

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

  protected TransactionDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etMakingRate, TextInputEditText etQuantity,
      TextInputEditText etRate, LinearLayout layoutMakingText, TextInputLayout tilMakingRate,
      TextInputLayout tilQuantity, TextInputLayout tilRate, TextView tvStockItemName,
      TextView tvTotalCost, TextView tvTotalMakingCost, TextView tvVariantName) {
    // Each view is stored as passed; because several parameters share a type, a swapped argument
    // in the subclass call would compile but bind a field to the wrong view, so the order here
    // must match that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMakingRate = etMakingRate;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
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
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attach false returns the row detached, without XML layout parameters on
    // its root until a parent adds it.
    return ViewDataBinding.<TransactionDetailItemLayoutBinding>inflateInternal(inflater, R.layout.transaction_detail_item_layout, null, false, component);
  }

  @NonNull
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; with attachToParent false the caller
    // adds the view later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the row joins parent during inflation.
    return ViewDataBinding.<TransactionDetailItemLayoutBinding>inflateInternal(inflater, R.layout.transaction_detail_item_layout, parent, attachToParent, component);
  }

  public static TransactionDetailItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionDetailItemLayoutBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from transaction_detail_item_layout.
    return (TransactionDetailItemLayoutBinding)bind(component, view, R.layout.transaction_detail_item_layout);
  }
}
