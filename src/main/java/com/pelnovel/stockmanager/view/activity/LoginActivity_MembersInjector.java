/*
 * Builds a LoginActivity's dependencies from four providers. The constructor and create only store
 * the providers, and nothing is fetched until injectMembers runs. On each call, injectMembers
 * takes one value from every provider and writes it into the activity. The two fragment injectors
 * go through the base activity's injector helpers, and the settings handler and Room database go
 * straight into the activity's fields. Each injection therefore gets whatever its providers return
 * at that moment.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the activity's fields: the base class's two fragment injectors first, then `handler`
 * and `localDb`.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the injector for androidx fragments. The next field supplies the one for platform
   * android.app fragments, and the base class receives the two separately.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SettingsHandler> handlerProvider;

  private final Provider<RoomDb> localDbProvider;

  /**
   * Only stores the providers. No provider is asked for a value here, so building the injector has
   * no side effects.
   */
  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider,
      Provider<RoomDb> localDbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.handlerProvider = handlerProvider;
    this.localDbProvider = localDbProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider,
      Provider<RoomDb> localDbProvider) {
    return new LoginActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, handlerProvider, localDbProvider);
  }

  /**
   * The activity's handler and localDb stay null until this has run. Code in the activity that
   * reads them must therefore run after injection.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectLocalDb(instance, localDbProvider.get());
  }

  /**
   * Static and public, so a value can be set on an activity without building the injector. It
   * assigns the field directly, which needs handler to be visible from this package.
   */
  public static void injectHandler(LoginActivity instance, SettingsHandler handler) {
    instance.handler = handler;
  }

  public static void injectLocalDb(LoginActivity instance, RoomDb localDb) {
    instance.localDb = localDb;
  }
}
