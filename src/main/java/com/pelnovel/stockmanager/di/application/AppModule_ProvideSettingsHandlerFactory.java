/*
 * Builds a SettingsHandler through AppModule.provideSettingsHandler, resolving the required
 * Context from its provider only when get is called.
 */
package com.pelnovel.stockmanager.di.application;

import android.content.Context;

import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsHandlerFactory implements Factory<SettingsHandler> {
  private final AppModule module;

  /**
   * Read on each get call, never cached here.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsHandlerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsHandler get() {
    // provideSettingsHandler constructs a new SettingsHandler on every call. Two get calls on this
    // factory alone therefore give two separate handlers, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSettingsHandler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSettingsHandlerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsHandlerFactory(module, contextProvider);
  }

  /**
   * Same construction and null check, with the Context passed in directly.
   */
  public static SettingsHandler proxyProvideSettingsHandler(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSettingsHandler(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
