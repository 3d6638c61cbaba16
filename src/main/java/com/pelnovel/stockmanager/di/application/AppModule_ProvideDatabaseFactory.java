/*
 * Adapts AppModule.provideDatabase to Dagger's Factory interface so the component can fetch the
 * FirebaseFirestore instance when a dependent asks.
 */
package com.pelnovel.stockmanager.di.application;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<FirebaseFirestore> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    // Calls provideDatabase each time; a null return throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }

  /**
   * Static variant taking the module directly, with the same null rule.
   */
  public static FirebaseFirestore proxyProvideDatabase(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
