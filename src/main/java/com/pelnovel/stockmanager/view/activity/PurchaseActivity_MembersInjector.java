/*
 * Assigns PurchaseActivity's injected fields from providers. injectMembers first sets the two
 * fragment injectors through the base activity's injector, then the settings handler, adapter,
 * Gson and database. It calls get() on each provider once per injection. The static inject methods
 * write the package-private fields directly, so each can also be called on its own. create builds
 * the same injector the constructor does.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.adapters.PurchaseItemAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  /**
   * One provider per injected dependency, kept so that every injectMembers call asks for values
   * afresh.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SettingsHandler> settingsHandlerProvider;

  private final Provider<PurchaseItemAdapter> adapterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomDb> localDbProvider;

  public PurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<PurchaseItemAdapter> adapterProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.gsonProvider = gsonProvider;
    this.localDbProvider = localDbProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<PurchaseItemAdapter> adapterProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider) {
    return new PurchaseActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsHandlerProvider, adapterProvider, gsonProvider, localDbProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Base-class fields are set before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsHandler(instance, settingsHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  /**
   * Direct field writes work because the target fields are package-private and this class lives in
   * the same package.
   */
  public static void injectSettingsHandler(PurchaseActivity instance,
      SettingsHandler settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  public static void injectAdapter(PurchaseActivity instance, PurchaseItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGson(PurchaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocalDb(PurchaseActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
