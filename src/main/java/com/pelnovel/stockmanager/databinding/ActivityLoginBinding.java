/*
 * Gives typed access to the views of the login layout: each public field holds one view that has
 * an id, so callers read or change it without a findViewById lookup. The static inflate methods
 * build the activity_login layout and its binding in one step, while bind wraps a view tree
 * already built from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated sibling, which does the work. The constructor only stores
 * the views it receives, so the subclass that locates them decides which view goes into which
 * field.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button bSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager vpIntro;

  /**
   * Receives the five views in field order and stores them unchanged; the component, root and
   * local field count go to the base class.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bSignIn, TextInputEditText etEmail, TextInputEditText etPassword,
      ProgressBar progressBar, ViewPager vpIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSignIn = bSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.vpIntro = vpIntro;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The null parent and false attach flag return a detached root; the caller attaches it itself,
    // e.g. with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, Object component) {
    // The base lookup is keyed by the activity_login layout id, and its result is cast to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
