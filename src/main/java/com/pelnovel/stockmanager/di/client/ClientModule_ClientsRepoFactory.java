/*
 * Turns ClientModule.clientsRepo into a Factory: get() pulls the Firestore, auth, Room database
 * and settings handler from four providers in that order and hands them to the module. It throws
 * NullPointerException on a null result. create builds the factory for a component to wrap, and
 * proxyClientsRepo makes the same null-checked call with ready arguments. Each get() produces a
 * fresh ClientsRepo; DaggerClientComponent wraps this factory in DoubleCheck, so it runs once per
 * component.
 */
package com.pelnovel.stockmanager.di.client;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.ClientsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ClientsRepoFactory implements Factory<ClientsRepo> {
  private final ClientModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  /**
   * Supplies the RoomDb that the module method receives as rb.
   */
  private final Provider<RoomDb> localDbProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public ClientModule_ClientsRepoFactory(
      ClientModule module,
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
  public ClientsRepo get() {
    return Preconditions.checkNotNull(
        module.clientsRepo(
            firestoreProvider.get(),
            authProvider.get(),
            localDbProvider.get(),
            handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ClientsRepoFactory create(
      ClientModule module,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new ClientModule_ClientsRepoFactory(
        module, firestoreProvider, authProvider, localDbProvider, handlerProvider);
  }

  public static ClientsRepo proxyClientsRepo(
      ClientModule instance,
      FirebaseFirestore db,
      FirebaseAuth auth,
      RoomDb rb,
      SettingsHandler handler) {
    return Preconditions.checkNotNull(
        instance.clientsRepo(db, auth, rb, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
