/*
 * Fills an ActivityNewItem's injected fields: first the two fragment injectors of its
 * DaggerAppCompatActivity base, then settingsHandler and gson. Each Provider is asked for its
 * value only when injectMembers runs. That has to happen before initUI reads settingsHandler and
 * gson, or those fields are still null.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivityNewItem_MembersInjector implements MembersInjector<ActivityNewItem> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsHandler> settingsHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public ActivityNewItem_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider, Provider<Gson> gsonProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ActivityNewItem> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider, Provider<Gson> gsonProvider) {
    return new ActivityNewItem_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ActivityNewItem instance) {
    // Base-class fields are injected before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsHandler(instance, settingsHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the activity declares it non-private in
   * the same package.
   */
  public static void injectSettingsHandler(ActivityNewItem instance, SettingsHandler settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  /**
   * Same direct field assignment, for the Gson instance that initUI uses to decode the edit item.
   */
  public static void injectGson(ActivityNewItem instance, Gson gson) {
    instance.gson = gson;
  }
}
