/*
 * Declares the typed view handles for the date_filter_sheet layout: three buttons, a filter info
 * label and two material text inputs for the start and end dates. The overloads that take no
 * component pass the library's default component on to inflateInternal or bind with
 * R.layout.date_filter_sheet. A subclass fills the six final fields in the constructor, so callers
 * can read values or attach listeners as soon as they hold the binding.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class DateFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button bApply;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bClear;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextView tvFilterInfo;

  protected DateFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bApply, Button bCancel, Button bClear, TextInputEditText etEndDate,
      TextInputEditText etStartDate, TextView tvFilterInfo) {
    // Base set-up comes before the view fields, and each field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bApply = bApply;
    this.bCancel = bCancel;
    this.bClear = bClear;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.tvFilterInfo = tvFilterInfo;
  }

  @NonNull
  public static DateFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToParent false. The caller is
    // responsible for placing the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateFilterSheetBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates date_filter_sheet and returns the binding with its view fields already filled.
    return ViewDataBinding.<DateFilterSheetBinding>inflateInternal(inflater, R.layout.date_filter_sheet, null, false, component);
  }

  @NonNull
  public static DateFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passes the parent through so the root gets layout parameters from it, and optionally
    // attaches it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the root is added to parent during inflation.
    return ViewDataBinding.<DateFilterSheetBinding>inflateInternal(inflater, R.layout.date_filter_sheet, parent, attachToParent, component);
  }

  public static DateFilterSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateFilterSheetBinding bind(@NonNull View view, Object component) {
    // Casts the library's result to this type, which holds only for a view built from
    // date_filter_sheet.
    return (DateFilterSheetBinding)bind(component, view, R.layout.date_filter_sheet);
  }
}
