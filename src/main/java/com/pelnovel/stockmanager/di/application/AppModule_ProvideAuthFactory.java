/*
 * Adapts AppModule.provideAuth to Dagger's Factory interface so the component can fetch the
 * FirebaseAuth instance on demand.
 */
package com.pelnovel.stockmanager.di.application;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public AppModule_ProvideAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // Every call invokes provideAuth again; a null result throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAuthFactory create(AppModule module) {
    return new AppModule_ProvideAuthFactory(module);
  }

  /**
   * Static entry for callers that already hold a module instance, with the same null check.
   */
  public static FirebaseAuth proxyProvideAuth(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
