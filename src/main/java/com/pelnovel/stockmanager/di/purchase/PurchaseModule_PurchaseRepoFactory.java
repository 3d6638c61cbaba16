/*
 * Builds a PurchaseRepo by pulling Firestore, auth and the Room database from their providers and
 * passing them to PurchaseModule.purchaseRepo. get() resolves them in that order, then delegates
 * to proxyPurchaseRepo. proxyPurchaseRepo can also be used directly with objects that already
 * exist. The factory holds no instance, so each get() makes a new repository;
 * DaggerPurchaseComponent wraps it in DoubleCheck to keep one.
 */
package com.pelnovel.stockmanager.di.purchase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.repositories.PurchaseRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_PurchaseRepoFactory implements Factory<PurchaseRepo> {
  private final PurchaseModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<RoomDb> localDbProvider;

  public PurchaseModule_PurchaseRepoFactory(PurchaseModule module,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.localDbProvider = localDbProvider;
  }

  @Override
  public PurchaseRepo get() {
    // The providers run on every call, so a failing provider makes every get() fail before the
    // module method is reached.
    return proxyPurchaseRepo(module, firestoreProvider.get(), authProvider.get(), localDbProvider.get());
  }

  public static PurchaseModule_PurchaseRepoFactory create(PurchaseModule module,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider) {
    return new PurchaseModule_PurchaseRepoFactory(module, firestoreProvider, authProvider, localDbProvider);
  }

  public static PurchaseRepo proxyPurchaseRepo(PurchaseModule instance, FirebaseFirestore db,
      FirebaseAuth auth, RoomDb localDb) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null repository.
    return Preconditions.checkNotNull(instance.purchaseRepo(db, auth, localDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
