/*
 * Supplies the RoomDb from AppModule.provideDb, pulling the Context it needs from another provider
 * only when a RoomDb is requested.
 */
package com.pelnovel.stockmanager.di.application;

import android.content.Context;

import com.pelnovel.stockmanager.dao.RoomDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<RoomDb> {
  private final AppModule module;

  /**
   * Resolved lazily inside get, not at construction, so the Context binding is touched only on
   * demand.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDb get() {
    // Steps run in order: fetch the Context, pass it to provideDb, then reject a null result with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDbFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context, for callers that bypass the provider.
   */
  public static RoomDb proxyProvideDb(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
