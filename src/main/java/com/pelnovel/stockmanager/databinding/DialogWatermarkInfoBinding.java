/*
 * Declares a typed handle to the single button in the dialog_watermark_info layout. The overloads
 * that take no component forward the library's default component to the ones that inflate or bind
 * R.layout.dialog_watermark_info. A subclass assigns the one final field in the constructor, so a
 * click listener can be attached as soon as the binding is returned.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class DialogWatermarkInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button bOk;

  protected DialogWatermarkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bOk) {
    // Base set-up comes before the button field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bOk = bOk;
  }

  @NonNull
  public static DialogWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Returns the binding for a new dialog_watermark_info tree, with bOk already set.
    return ViewDataBinding.<DialogWatermarkInfoBinding>inflateInternal(inflater, R.layout.dialog_watermark_info, null, false, component);
  }

  @NonNull
  public static DialogWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses parent for the root's layout parameters, and attaches the root only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWatermarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<DialogWatermarkInfoBinding>inflateInternal(inflater, R.layout.dialog_watermark_info, parent, attachToParent, component);
  }

  public static DialogWatermarkInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWatermarkInfoBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from dialog_watermark_info.
    return (DialogWatermarkInfoBinding)bind(component, view, R.layout.dialog_watermark_info);
  }
}
