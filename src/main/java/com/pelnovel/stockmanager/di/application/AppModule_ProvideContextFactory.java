/*
 * Supplies the Context dependency by calling provideContext on the stored AppModule with the MyApp
 * taken from the provider. Nothing is cached here, so each get asks the provider and the module
 * again.
 */
package com.pelnovel.stockmanager.di.application;

import android.content.Context;

import com.pelnovel.stockmanager.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the application Context through AppModule.provideContext from the bound MyApp.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<MyApp> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<MyApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // If provideContext returns null, this throws NullPointerException with this message rather
    // than handing null to injected fields.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<MyApp> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Runs the same check without a Provider, for callers that already hold the module and the
   * application.
   */
  public static Context proxyProvideContext(AppModule instance, MyApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
