/*
 * Fills the @Inject fields of a SalesActivity from providers: the two fragment injectors of the
 * base activity first, then the settings handler, adapter, Gson and database. The providers are
 * stored at construction and only queried inside injectMembers, once per injection, so whether
 * instances are shared depends on each provider's scope.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.adapters.SaleItemAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SalesActivity_MembersInjector implements MembersInjector<SalesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsHandler> settingsHandlerProvider;

  private final Provider<SaleItemAdapter> adapterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomDb> localDbProvider;

  public SalesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider, Provider<SaleItemAdapter> adapterProvider,
      Provider<Gson> gsonProvider, Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.gsonProvider = gsonProvider;
    this.localDbProvider = localDbProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SalesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider, Provider<SaleItemAdapter> adapterProvider,
      Provider<Gson> gsonProvider, Provider<RoomDb> localDbProvider) {
    return new SalesActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsHandlerProvider, adapterProvider, gsonProvider, localDbProvider);
  }

  @Override
  public void injectMembers(SalesActivity instance) {
    // The base class's fragment injectors are filled before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsHandler(instance, settingsHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  public static void injectSettingsHandler(SalesActivity instance,
      SettingsHandler settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  public static void injectAdapter(SalesActivity instance, SaleItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGson(SalesActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocalDb(SalesActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
