/*
 * Dagger members injector that fills MainActivity's @Inject fields. A component creates it through
 * create with one Provider per dependency, then calls injectMembers on each activity instance.
 * That call first sets the two fragment injectors required by DaggerAppCompatActivity, then
 * assigns the Firebase auth, Firestore, settings and Room fields. Each injection calls get on
 * every provider, so scoping decides whether instances are shared. The static inject methods
 * assign single fields directly, which is why those MainActivity fields are package-private.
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

/**
 * Holds only providers and no activity state, so one injector can serve many activity instances.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<SettingsHandler> settingsHandlerProvider;

  private final Provider<RoomDb> localDbProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<FirebaseFirestore> dbProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mAuthProvider = mAuthProvider;
    this.dbProvider = dbProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
    this.localDbProvider = localDbProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<FirebaseFirestore> dbProvider,
      Provider<SettingsHandler> settingsHandlerProvider,
      Provider<RoomDb> localDbProvider) {
    // Factory used by generated components; equivalent to calling the constructor with the same
    // six providers.
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, mAuthProvider, dbProvider, settingsHandlerProvider, localDbProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fragment injectors are set first, then this class's four fields; none depend on
    // each other, so the order has no effect on the values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMAuth(instance, mAuthProvider.get());
    injectDb(instance, dbProvider.get());
    injectSettingsHandler(instance, settingsHandlerProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  /**
   * Assigns the field without any checks; whatever the provider returned, including null, is
   * stored.
   */
  public static void injectMAuth(MainActivity instance, FirebaseAuth mAuth) {
    instance.mAuth = mAuth;
  }

  public static void injectDb(MainActivity instance, FirebaseFirestore db) {
    instance.db = db;
  }

  public static void injectSettingsHandler(MainActivity instance,
      SettingsHandler settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  public static void injectLocalDb(MainActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
