/*
 * Holds typed, non-null references to the settings screen's views, along with static factories
 * that create the binding. The inflate overloads build the view tree from the activity_settings
 * layout. The bind overloads wrap a tree that was already inflated. Each overload without a
 * component fills in DataBindingUtil's default component and then delegates to the deprecated form
 * that takes one. The constructor passes the root and field count to ViewDataBinding and stores
 * one view per field; a subclass supplies the actual views.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbMaking;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutMakingCalculation;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutUnit;

  @NonNull
  public final RadioGroup radioMakingrate;

  @NonNull
  public final RadioGroup radioRate;

  @NonNull
  public final RadioButton rbMakingpercentage;

  @NonNull
  public final RadioButton rbMakingsomeunit;

  @NonNull
  public final RadioButton rbMakingunit;

  @NonNull
  public final RadioButton rbPercentage;

  @NonNull
  public final RadioButton rbSomeunit;

  @NonNull
  public final RadioButton rbUnit;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMakingRate;

  @NonNull
  public final TextView tvRateCalculate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the alphabetical order of the field names, from cbMaking to tvUnit, not the
   * order of the views in the layout. A subclass must place each view by name.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbMaking, TextView ivBack, LinearLayout layoutCurrency,
      LinearLayout layoutMakingCalculation, LinearLayout layoutRate, LinearLayout layoutUnit,
      RadioGroup radioMakingrate, RadioGroup radioRate, RadioButton rbMakingpercentage,
      RadioButton rbMakingsomeunit, RadioButton rbMakingunit, RadioButton rbPercentage,
      RadioButton rbSomeunit, RadioButton rbUnit, TextView tvAccount, TextView tvCurrency,
      TextView tvMakingRate, TextView tvRateCalculate, TextView tvUnit) {
    // The superclass has to be constructed before any final field is assigned, so this call comes
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMaking = cbMaking;
    this.ivBack = ivBack;
    this.layoutCurrency = layoutCurrency;
    this.layoutMakingCalculation = layoutMakingCalculation;
    this.layoutRate = layoutRate;
    this.layoutUnit = layoutUnit;
    this.radioMakingrate = radioMakingrate;
    this.radioRate = radioRate;
    this.rbMakingpercentage = rbMakingpercentage;
    this.rbMakingsomeunit = rbMakingsomeunit;
    this.rbMakingunit = rbMakingunit;
    this.rbPercentage = rbPercentage;
    this.rbSomeunit = rbSomeunit;
    this.rbUnit = rbUnit;
    this.tvAccount = tvAccount;
    this.tvCurrency = tvCurrency;
    this.tvMakingRate = tvMakingRate;
    this.tvRateCalculate = tvRateCalculate;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is returned detached from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // inflateInternal inflates R.layout.activity_settings with the given component and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the new root is added to parent. When it is false, parent is
    // not given the root as a child.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, parent, attachToParent, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_settings, for example one set as an
    // activity's content, this finds or creates its binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from activity_settings; the layout id is
    // passed so the lookup is tied to that layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
