/*
 * Fills the injected fields of ClientDetailActivity. It holds one provider per dependency and
 * reads each one only when injectMembers runs. injectMembers first sets the two fragment injectors
 * that the DaggerAppCompatActivity base class needs, then assigns Gson, RoomDb, FirebaseAuth and
 * FirebaseFirestore through the static setters. Those setters write the activity's fields
 * directly, so the fields must not be private.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.dao.RoomDb;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ClientDetailActivity_MembersInjector implements MembersInjector<ClientDetailActivity> {
  /**
   * Providers are stored rather than resolved, so get() is called at injection time, not when this
   * object is built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomDb> localDbProvider;

  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<FirebaseFirestore> dbProvider;

  public ClientDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Gson> gsonProvider, Provider<RoomDb> localDbProvider,
      Provider<FirebaseAuth> mAuthProvider, Provider<FirebaseFirestore> dbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.gsonProvider = gsonProvider;
    this.localDbProvider = localDbProvider;
    this.mAuthProvider = mAuthProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ClientDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Gson> gsonProvider, Provider<RoomDb> localDbProvider,
      Provider<FirebaseAuth> mAuthProvider, Provider<FirebaseFirestore> dbProvider) {
    return new ClientDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, gsonProvider, localDbProvider, mAuthProvider, dbProvider);
  }

  @Override
  public void injectMembers(ClientDetailActivity instance) {
    // The base-class fragment injectors are set first; the activity's own fields follow.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocalDb(instance, localDbProvider.get());
    injectMAuth(instance, mAuthProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectGson(ClientDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocalDb(ClientDetailActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }

  public static void injectMAuth(ClientDetailActivity instance, FirebaseAuth mAuth) {
    instance.mAuth = mAuth;
  }

  public static void injectDb(ClientDetailActivity instance, FirebaseFirestore db) {
    instance.db = db;
  }
}
