/*
 * Holds typed references to the views of the new-item form: a name field and four rate fields as
 * TextInputEditText, the TextInputLayout wrappers around several of them, a submit button, a
 * progress bar, title and label texts and an ad banner. The inflate methods build the
 * activity_new_item layout and return its binding, while bind takes a root already built from that
 * layout. The overloads without a component delegate to their deprecated siblings with
 * DataBindingUtil's default component. Fields are final and assigned only in the constructor.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.stockmanager.R;

public abstract class ActivityNewItemBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewItem;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final TextInputEditText etMakingRate;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPurchaseRate;

  @NonNull
  public final TextInputEditText etSaleMakingRate;

  @NonNull
  public final TextInputEditText etSaleRate;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progress;

  /**
   * There are four TextInputLayout fields for five text inputs; etSaleRate has no wrapper field in
   * this class.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPMakingRate;

  @NonNull
  public final TextInputLayout tilPRate;

  @NonNull
  public final TextInputLayout tilSaleMakingRate;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvParentItemName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the seventeen views in alphabetical field order and keeps each reference unchanged;
   * the subclass supplies them, and this class never looks views up itself.
   */
  protected ActivityNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewItem, Button bSubmit, TextInputEditText etMakingRate, TextInputEditText etName,
      TextInputEditText etPurchaseRate, TextInputEditText etSaleMakingRate,
      TextInputEditText etSaleRate, TextView ivBack, LinearLayout llParent, ProgressBar progress,
      TextInputLayout tilName, TextInputLayout tilPMakingRate, TextInputLayout tilPRate,
      TextInputLayout tilSaleMakingRate, TextView tvFormLabel, TextView tvParentItemName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewItem = adViewItem;
    this.bSubmit = bSubmit;
    this.etMakingRate = etMakingRate;
    this.etName = etName;
    this.etPurchaseRate = etPurchaseRate;
    this.etSaleMakingRate = etSaleMakingRate;
    this.etSaleRate = etSaleRate;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.progress = progress;
    this.tilName = tilName;
    this.tilPMakingRate = tilPMakingRate;
    this.tilPRate = tilPRate;
    this.tilSaleMakingRate = tilSaleMakingRate;
    this.tvFormLabel = tvFormLabel;
    this.tvParentItemName = tvParentItemName;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root, e.g. with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityNewItemBinding>inflateInternal(inflater, R.layout.activity_new_item, null, false, component);
  }

  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates activity_new_item into parent, attaching only when attachToParent
    // is true, and the type argument casts the binding it returns.
    return ViewDataBinding.<ActivityNewItemBinding>inflateInternal(inflater, R.layout.activity_new_item, parent, attachToParent, component);
  }

  /**
   * Uses the default component; the view must come from activity_new_item for the lookup to yield
   * this type.
   */
  public static ActivityNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewItemBinding bind(@NonNull View view, Object component) {
    return (ActivityNewItemBinding)bind(component, view, R.layout.activity_new_item);
  }
}
