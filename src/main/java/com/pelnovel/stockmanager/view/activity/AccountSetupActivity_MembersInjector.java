/*
 * Fills AccountSetupActivity's injected fields from one Provider per dependency. injectMembers
 * first gives the DaggerAppCompatActivity base its two fragment injectors. It then sets the
 * Context qualified by the name "ASA" and the SettingsHandler on the activity itself.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccountSetupActivity_MembersInjector implements MembersInjector<AccountSetupActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Provides the Context that AccountSetupActivity declares with the "ASA" qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public AccountSetupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Static factory that passes the four providers to the constructor unchanged.
   */
  public static MembersInjector<AccountSetupActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new AccountSetupActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        contextProvider,
        handlerProvider);
  }

  @Override
  public void injectMembers(AccountSetupActivity instance) {
    // Base-class fields go first, then the subclass fields, each filled with one get() call on its
    // provider.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectContext(instance, contextProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * Assigns the field directly, so AccountSetupActivity.context must stay visible to this package.
   */
  public static void injectContext(AccountSetupActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Likewise assigns handler directly, which relies on the field being package-visible.
   */
  public static void injectHandler(AccountSetupActivity instance, SettingsHandler handler) {
    instance.handler = handler;
  }
}
