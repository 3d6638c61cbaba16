/*
 * Fills ActivityAddClient's injected fields from one Provider per dependency. injectMembers first
 * gives the DaggerAppCompatActivity base its support and framework fragment injectors. It then
 * sets the activity's SettingsHandler, used for the ad counters, and its Gson, used to parse the
 * launch extras.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivityAddClient_MembersInjector implements MembersInjector<ActivityAddClient> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the SettingsHandler that the activity reads and writes for usage and ad counts.
   */
  private final Provider<SettingsHandler> settingsHandlerProvider;

  /**
   * Supplies the Gson that the activity uses to parse the editData and contact-client extras.
   */
  private final Provider<Gson> gsonProvider;

  public ActivityAddClient_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that passes the four providers straight to the constructor.
   */
  public static MembersInjector<ActivityAddClient> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new ActivityAddClient_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        settingsHandlerProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(ActivityAddClient instance) {
    // Fragment injectors for the base class are set before the activity's own fields, and each
    // provider is asked once per injection.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSettingsHandler(instance, settingsHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so ActivityAddClient.settingsHandler must stay visible to this
   * package.
   */
  public static void injectSettingsHandler(
      ActivityAddClient instance, SettingsHandler settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  /**
   * Likewise writes gson directly. The field must be set before onCreate's initUI parses the
   * extras.
   */
  public static void injectGson(ActivityAddClient instance, Gson gson) {
    instance.gson = gson;
  }
}
