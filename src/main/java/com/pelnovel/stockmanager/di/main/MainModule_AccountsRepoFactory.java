/*
 * Builds an AccountsRepo by pulling a value from each of four providers and handing them to
 * MainModule.accountsRepo. get() resolves them in the fixed order db, auth, local database,
 * handler, then delegates to proxyAccountsRepo. proxyAccountsRepo can also be called directly with
 * objects that already exist. The factory caches nothing itself: every get() builds a new
 * repository unless a wrapper such as DoubleCheck holds the result.
 */
package com.pelnovel.stockmanager.di.main;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.AccountsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_AccountsRepoFactory implements Factory<AccountsRepo> {
  private final MainModule module;

  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<RoomDb> localDbProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public MainModule_AccountsRepoFactory(MainModule module, Provider<FirebaseFirestore> dbProvider,
      Provider<FirebaseAuth> authProvider, Provider<RoomDb> localDbProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.authProvider = authProvider;
    this.localDbProvider = localDbProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public AccountsRepo get() {
    // Each provider's get() runs on every call here, so any cost or failure in those providers
    // repeats for each new repository.
    return proxyAccountsRepo(module, dbProvider.get(), authProvider.get(), localDbProvider.get(), handlerProvider.get());
  }

  public static MainModule_AccountsRepoFactory create(MainModule module,
      Provider<FirebaseFirestore> dbProvider, Provider<FirebaseAuth> authProvider,
      Provider<RoomDb> localDbProvider, Provider<SettingsHandler> handlerProvider) {
    return new MainModule_AccountsRepoFactory(module, dbProvider, authProvider, localDbProvider, handlerProvider);
  }

  public static AccountsRepo proxyAccountsRepo(MainModule instance, FirebaseFirestore db,
      FirebaseAuth auth, RoomDb localDb, SettingsHandler handler) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.accountsRepo(db, auth, localDb, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
