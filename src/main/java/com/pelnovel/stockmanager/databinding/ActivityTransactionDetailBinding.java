/*
 * Gives typed, non-null access to the transaction detail screen's views and provides the static
 * ways to create that access. Its views include an ad view, save and share buttons, text input
 * fields with a wrapping layout, a scroll view, a switch, a progress bar and a list. inflate
 * builds a new tree from the activity_transaction_detail layout. bind attaches to a tree that
 * already exists. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overload that accepts one. The constructor stores what a subclass
 * passes in and adds no logic of its own.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.stockmanager.R;

/**
 * All 21 view fields are final and non-null, fixed in the constructor for the life of the binding.
 */
public abstract class ActivityTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final Button bShare;

  @NonNull
  public final TextInputEditText etBillNum;

  @NonNull
  public final TextInputEditText etCName;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivHelpWatermark;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSelectedItems;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchPdfWatermark;

  @NonNull
  public final TextInputLayout tilCName;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalMakingCost;

  /**
   * Parameter order is alphabetical by field name, from adView through tvTotalMakingCost,
   * independent of the views' positions in the layout. A subclass must supply each view in this
   * order.
   */
  protected ActivityTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button bSave, Button bShare, TextInputEditText etBillNum,
      TextInputEditText etCName, TextInputEditText etDate, TextView ivBack,
      TextView ivHelpWatermark, TextView ivMore, LinearLayout llClient, LinearLayout llPdf,
      LinearLayout llSwitch, ProgressBar progress, RecyclerView rvSelectedItems,
      ScrollView scrollView, SwitchCompat switchPdfWatermark, TextInputLayout tilCName,
      TextView tvClient, TextView tvTitle, TextView tvTotalCost, TextView tvTotalMakingCost) {
    // ViewDataBinding is constructed first, with the root and field count, before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bSave = bSave;
    this.bShare = bShare;
    this.etBillNum = etBillNum;
    this.etCName = etCName;
    this.etDate = etDate;
    this.ivBack = ivBack;
    this.ivHelpWatermark = ivHelpWatermark;
    this.ivMore = ivMore;
    this.llClient = llClient;
    this.llPdf = llPdf;
    this.llSwitch = llSwitch;
    this.progress = progress;
    this.rvSelectedItems = rvSelectedItems;
    this.scrollView = scrollView;
    this.switchPdfWatermark = switchPdfWatermark;
    this.tilCName = tilCName;
    this.tvClient = tvClient;
    this.tvTitle = tvTitle;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalMakingCost = tvTotalMakingCost;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, using the default
    // component, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates R.layout.activity_transaction_detail through inflateInternal and returns the
    // binding for the new tree as this type.
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, null, false, component);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent and attachToParent values pass straight through. With true, the new root becomes
    // a child of parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // The layout id passed here ties the binding to activity_transaction_detail whatever parent is
    // given.
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, parent, attachToParent, component);
  }

  public static ActivityTransactionDetailBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from activity_transaction_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionDetailBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having come from activity_transaction_detail, whose layout id is
    // passed to the lookup.
    return (ActivityTransactionDetailBinding)bind(component, view, R.layout.activity_transaction_detail);
  }
}
