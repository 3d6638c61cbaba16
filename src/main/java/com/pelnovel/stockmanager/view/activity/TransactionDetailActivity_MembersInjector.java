/*
 * Fills the injected fields of a TransactionDetailActivity from Dagger providers. The object holds
 * one Provider per dependency, and nothing is resolved until injectMembers runs. injectMembers
 * first sets the two fragment injectors through the DaggerAppCompatActivity injector, then the
 * settings handler, auth, Firestore and Room fields. The static inject methods write each field
 * directly, so those fields must be visible from this package.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailActivity_MembersInjector implements MembersInjector<TransactionDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsHandler> handlerProvider;

  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<RoomDb> localDbProvider;

  /**
   * Only stores the providers. No dependency is fetched or checked at construction time.
   */
  public TransactionDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<FirebaseFirestore> dbProvider,
      Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.handlerProvider = handlerProvider;
    this.mAuthProvider = mAuthProvider;
    this.dbProvider = dbProvider;
    this.localDbProvider = localDbProvider;
  }

  public static MembersInjector<TransactionDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider, Provider<FirebaseAuth> mAuthProvider,
      Provider<FirebaseFirestore> dbProvider, Provider<RoomDb> localDbProvider) {
    // Passes the six providers to the constructor in the same order.
    return new TransactionDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, handlerProvider, mAuthProvider, dbProvider, localDbProvider);
  }

  @Override
  public void injectMembers(TransactionDetailActivity instance) {
    // The superclass's fragment injectors are set before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each call to get() asks its provider again. Whether that yields a shared or new instance
    // depends on how the binding is scoped.
    injectHandler(instance, handlerProvider.get());
    injectMAuth(instance, mAuthProvider.get());
    injectDb(instance, dbProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  /**
   * Each static helper can also be called alone. It is a plain field assignment with no null
   * check.
   */
  public static void injectHandler(TransactionDetailActivity instance, SettingsHandler handler) {
    instance.handler = handler;
  }

  public static void injectMAuth(TransactionDetailActivity instance, FirebaseAuth mAuth) {
    instance.mAuth = mAuth;
  }

  public static void injectDb(TransactionDetailActivity instance, FirebaseFirestore db) {
    instance.db = db;
  }

  public static void injectLocalDb(TransactionDetailActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
