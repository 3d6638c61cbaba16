/*
 * Resolves the @Named("ASA") Context by taking an AccountSetupActivity from its provider and
 * passing it through MainModule.context, which returns it unchanged. No caching is done, so every
 * get() asks the activity provider again.
 */
package com.pelnovel.stockmanager.di.main;

import android.content.Context;

import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ContextFactory implements Factory<Context> {
  private final MainModule module;

  private final Provider<AccountSetupActivity> activityProvider;

  public MainModule_ContextFactory(MainModule module,
      Provider<AccountSetupActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return proxyContext(module, activityProvider.get());
  }

  public static MainModule_ContextFactory create(MainModule module,
      Provider<AccountSetupActivity> activityProvider) {
    return new MainModule_ContextFactory(module, activityProvider);
  }

  public static Context proxyContext(MainModule instance, AccountSetupActivity act) {
    // A null from context() fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.context(act), "Cannot return null from a non-@Nullable @Provides method");
  }
}
