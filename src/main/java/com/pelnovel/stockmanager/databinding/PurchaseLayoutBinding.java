/*
 * Holds the views of the purchase summary layout in nine public final fields that the protected
 * constructor sets once. Static inflate and bind methods create the binding for purchase_layout.
 * The overloads without a component pass the default DataBindingComponent to the deprecated ones,
 * which ask ViewDataBinding to build the concrete binding.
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

public abstract class PurchaseLayoutBinding extends ViewDataBinding {
  /**
   * The only LinearLayout among the fields; the other eight are TextViews.
   */
  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final TextView tvBillNum;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemQuantity;

  @NonNull
  public final TextView tvMaking;

  /**
   * Subclasses must pass the views in exactly this parameter order. The constructor stores them
   * and does nothing else.
   */
  protected PurchaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llComments, TextView tvBillNum, TextView tvClientName, TextView tvComments,
      TextView tvDate, TextView tvGrandTotal, TextView tvItemCount, TextView tvItemQuantity,
      TextView tvMaking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComments = llComments;
    this.tvBillNum = tvBillNum;
    this.tvClientName = tvClientName;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvGrandTotal = tvGrandTotal;
    this.tvItemCount = tvItemCount;
    this.tvItemQuantity = tvItemQuantity;
    this.tvMaking = tvMaking;
  }

  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root stays detached and its layout params are not
    // resolved.
    return ViewDataBinding.<PurchaseLayoutBinding>inflateInternal(inflater, R.layout.purchase_layout, null, false, component);
  }

  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the inflater also adds the root to parent.
    return ViewDataBinding.<PurchaseLayoutBinding>inflateInternal(inflater, R.layout.purchase_layout, parent, attachToParent, component);
  }

  public static PurchaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseLayoutBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view being the root of purchase_layout.
    return (PurchaseLayoutBinding)bind(component, view, R.layout.purchase_layout);
  }
}
