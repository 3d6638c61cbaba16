/*
 * Fills the @Inject fields of ItemPriceHistoryDetailActivity from five providers. injectMembers
 * takes one value from each provider per call and writes them in a fixed order. The static inject
 * methods each set a single field and can be called on their own. They write the fields directly,
 * so those fields have to stay visible to this package.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the activity's fields: the base class's two fragment injectors first, then `gson`,
 * `localDb` and `handler`.
 */
public final class ItemPriceHistoryDetailActivity_MembersInjector
    implements MembersInjector<ItemPriceHistoryDetailActivity> {
  /**
   * Providers are stored rather than values, so each injection gets whatever the provider yields
   * at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomDb> localDbProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public ItemPriceHistoryDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.gsonProvider = gsonProvider;
    this.localDbProvider = localDbProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it typed as a MembersInjector.
   */
  public static MembersInjector<ItemPriceHistoryDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new ItemPriceHistoryDetailActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, gsonProvider, localDbProvider, handlerProvider);
  }

  @Override
  public void injectMembers(ItemPriceHistoryDetailActivity instance) {
    // The base-class fields are written through the base class's own injector before this class's
    // fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalDb(instance, localDbProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectGson(ItemPriceHistoryDetailActivity instance, Gson gson) {
    // A plain field write with no null check, so any value from the provider is stored as it is.
    instance.gson = gson;
  }

  public static void injectLocalDb(ItemPriceHistoryDetailActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }

  public static void injectHandler(ItemPriceHistoryDetailActivity instance,
      SettingsHandler handler) {
    instance.handler = handler;
  }
}
