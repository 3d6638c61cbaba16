/*
 * Adapts SaleModule.saleRepo to the Factory interface, so a component can ask for a SaleRepo
 * without knowing how it is assembled. Each get() pulls Firestore, auth and the Room database from
 * their providers and passes them to the module. That yields a new SaleRepo per call unless a
 * caching provider such as DoubleCheck wraps this factory. A null result throws
 * NullPointerException.
 */
package com.pelnovel.stockmanager.di.sale;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.repositories.SaleRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaleModule_SaleRepoFactory implements Factory<SaleRepo> {
  private final SaleModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<RoomDb> localDbProvider;

  public SaleModule_SaleRepoFactory(SaleModule module,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.localDbProvider = localDbProvider;
  }

  @Override
  public SaleRepo get() {
    // Arguments are resolved in the order Firestore, auth, Room. Each provider's get() may reach
    // back into the parent component.
    return Preconditions.checkNotNull(module.saleRepo(firestoreProvider.get(), authProvider.get(), localDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SaleModule_SaleRepoFactory create(SaleModule module,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider) {
    return new SaleModule_SaleRepoFactory(module, firestoreProvider, authProvider, localDbProvider);
  }

  /**
   * Calls the module directly with resolved arguments, bypassing the providers, and applies the
   * same null check.
   */
  public static SaleRepo proxySaleRepo(SaleModule instance, FirebaseFirestore firestore,
      FirebaseAuth auth, RoomDb localDb) {
    return Preconditions.checkNotNull(instance.saleRepo(firestore, auth, localDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
