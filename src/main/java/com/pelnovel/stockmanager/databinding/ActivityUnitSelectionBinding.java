/*
 * Exposes typed, non-null references to the unit selection screen: a back view, one radio group
 * and eleven radio buttons. The static inflate overloads create the tree from the
 * activity_unit_selection layout, and bind wraps an existing tree. Each overload without a
 * component supplies DataBindingUtil's default component to its deprecated counterpart.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

/**
 * Each view reference is final and set once, in the constructor below.
 */
public abstract class ActivityUnitSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RadioGroup radioUnit;

  @NonNull
  public final RadioButton rbCm;

  @NonNull
  public final RadioButton rbFt;

  @NonNull
  public final RadioButton rbGm;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbLb;

  @NonNull
  public final RadioButton rbM;

  @NonNull
  public final RadioButton rbOtherunit;

  @NonNull
  public final RadioButton rbOz;

  @NonNull
  public final RadioButton rbPcs;

  @NonNull
  public final RadioButton rbT;

  /**
   * After the back view and the radio group, the buttons arrive in alphabetical order of field
   * name (rbCm, rbFt, rbGm and so on), not in layout order.
   */
  protected ActivityUnitSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RadioGroup radioUnit, RadioButton rbCm, RadioButton rbFt, RadioButton rbGm,
      RadioButton rbIn, RadioButton rbKg, RadioButton rbLb, RadioButton rbM,
      RadioButton rbOtherunit, RadioButton rbOz, RadioButton rbPcs, RadioButton rbT) {
    // ViewDataBinding is set up with the root and local field count before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.radioUnit = radioUnit;
    this.rbCm = rbCm;
    this.rbFt = rbFt;
    this.rbGm = rbGm;
    this.rbIn = rbIn;
    this.rbKg = rbKg;
    this.rbLb = rbLb;
    this.rbM = rbM;
    this.rbOtherunit = rbOtherunit;
    this.rbOz = rbOz;
    this.rbPcs = rbPcs;
    this.rbT = rbT;
  }

  @NonNull
  public static ActivityUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the single-argument-plus-component form with the default component. The result
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates R.layout.activity_unit_selection with no parent and attachToParent false.
    return ViewDataBinding.<ActivityUnitSelectionBinding>inflateInternal(inflater, R.layout.activity_unit_selection, null, false, component);
  }

  @NonNull
  public static ActivityUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, inflation adds the root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityUnitSelectionBinding>inflateInternal(inflater, R.layout.activity_unit_selection, parent, attachToParent, component);
  }

  public static ActivityUnitSelectionBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_unit_selection, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitSelectionBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from activity_unit_selection.
    return (ActivityUnitSelectionBinding)bind(component, view, R.layout.activity_unit_selection);
  }
}
