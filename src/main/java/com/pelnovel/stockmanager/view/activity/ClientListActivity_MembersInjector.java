/*
 * Fills ClientListActivity's injected fields from Dagger providers. injectMembers first hands the
 * two fragment injectors to the DaggerAppCompatActivity base, then sets adapter, gson and localDb.
 * Those fields are assigned directly from this class, which is why they are package-private rather
 * than private in the activity. Each value comes from a Provider.get call at injection time, so
 * whether an instance is new or shared depends on how its provider is set up. create is a static
 * factory that does the same as the constructor.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.view.adapters.ClientAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ClientListActivity_MembersInjector implements MembersInjector<ClientListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ClientAdapter> adapterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomDb> localDbProvider;

  public ClientListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ClientAdapter> adapterProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.adapterProvider = adapterProvider;
    this.gsonProvider = gsonProvider;
    this.localDbProvider = localDbProvider;
  }

  public static MembersInjector<ClientListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ClientAdapter> adapterProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomDb> localDbProvider) {
    return new ClientListActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, adapterProvider, gsonProvider, localDbProvider);
  }

  @Override
  public void injectMembers(ClientListActivity instance) {
    // The base class injectors are set before the activity's own fields, following the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  /**
   * Plain field writes. They need the same package as ClientListActivity because the fields have
   * no access modifier.
   */
  public static void injectAdapter(ClientListActivity instance, ClientAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGson(ClientListActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocalDb(ClientListActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
