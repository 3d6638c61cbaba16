/*
 * Turns ItemModule.itemsRepo into a Factory: get() pulls the Firestore, auth, Room database and
 * settings handler from four providers in that order and hands them to the module. It throws
 * NullPointerException on a null result. create builds the factory for a component to wrap, and
 * proxyItemsRepo makes the same null-checked call with ready arguments. Each get() produces a
 * fresh ItemsRepo; DaggerItemComponent wraps this factory in DoubleCheck, so it runs once per
 * component.
 */
package com.pelnovel.stockmanager.di.item;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.ItemsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemModule_ItemsRepoFactory implements Factory<ItemsRepo> {
  private final ItemModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  /**
   * Supplies the RoomDb that the module method receives as rb.
   */
  private final Provider<RoomDb> localDbProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public ItemModule_ItemsRepoFactory(
      ItemModule module,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.localDbProvider = localDbProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Providers are queried on every call, so their own scoping decides whether dependencies are
   * shared between repos.
   */
  @Override
  public ItemsRepo get() {
    return Preconditions.checkNotNull(
        module.itemsRepo(
            firestoreProvider.get(),
            authProvider.get(),
            localDbProvider.get(),
            handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemModule_ItemsRepoFactory create(
      ItemModule module,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new ItemModule_ItemsRepoFactory(
        module, firestoreProvider, authProvider, localDbProvider, handlerProvider);
  }

  public static ItemsRepo proxyItemsRepo(
      ItemModule instance,
      FirebaseFirestore db,
      FirebaseAuth auth,
      RoomDb rb,
      SettingsHandler handler) {
    return Preconditions.checkNotNull(
        instance.itemsRepo(db, auth, rb, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
