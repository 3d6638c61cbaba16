/*
 * Fills AccountCreateActivity's injected fields from one Provider per dependency. injectMembers
 * pulls a value from each provider, first the two fragment injectors that the
 * DaggerAppCompatActivity base class needs, then the SettingsHandler for the activity's own field.
 */
package com.pelnovel.stockmanager.view.activity;

import androidx.fragment.app.Fragment;

import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccountCreateActivity_MembersInjector implements MembersInjector<AccountCreateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the value written into the activity's handler field.
   */
  private final Provider<SettingsHandler> handlerProvider;

  public AccountCreateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Static factory that only forwards its three providers to the constructor.
   */
  public static MembersInjector<AccountCreateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new AccountCreateActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, handlerProvider);
  }

  @Override
  public void injectMembers(AccountCreateActivity instance) {
    // The base-class fields are filled before the subclass field, in the same order as the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * Writes the field directly, so AccountCreateActivity.handler must stay visible to this package.
   * Making it private would break this assignment.
   */
  public static void injectHandler(AccountCreateActivity instance, SettingsHandler handler) {
    instance.handler = handler;
  }
}
