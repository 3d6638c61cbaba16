/*
 * Builds the accounts repository for the main scope by combining objects taken from an
 * AppComponent. The Builder collects an optional MainModule and a required AppComponent.
 * initialize() wraps four AppComponent accessors in small Provider classes and feeds them to a
 * DoubleCheck-wrapped factory. That factory turns them into one AccountsRepo per component
 * instance. Callers run builder(), appComponent(...), optionally mainModule(...), then build(),
 * and read the repository with getAccountRepo(). Nothing is read from AppComponent until the first
 * getAccountRepo() call, because the providers only keep the reference.
 */
package com.pelnovel.stockmanager.di.main;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.AccountsRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private DbProvider dbProvider;

  private AuthProvider authProvider;

  private RoomDbProvider roomDbProvider;

  private HandlerProvider handlerProvider;

  /**
   * Memoized repository provider: DoubleCheck makes the first get() create the AccountsRepo, and
   * every later get() on this component returns that same instance.
   */
  private Provider<AccountsRepo> accountsRepoProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four providers must exist before create() is called, since it takes them as arguments.
   * Each provider reads from builder.appComponent, which build() has already checked is non-null.
   */
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    this.authProvider = new AuthProvider(builder.appComponent);
    this.roomDbProvider = new RoomDbProvider(builder.appComponent);
    this.handlerProvider = new HandlerProvider(builder.appComponent);
    this.accountsRepoProvider = DoubleCheck.provider(MainModule_AccountsRepoFactory.create(builder.mainModule, dbProvider, authProvider, roomDbProvider, handlerProvider));
  }

  @Override
  public AccountsRepo getAccountRepo() {
    return accountsRepoProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      // A null argument fails here at once with NullPointerException, not later at build().
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * mainModule is optional because MainModule has a no-arg constructor, so a new one is made
     * when none was set. appComponent has no default, so building without it throws
     * IllegalStateException naming the AppComponent class.
     */
    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Adapts AppComponent.db() to a Provider so the factory pulls it only when needed. A null from
   * db() becomes a NullPointerException with the message below instead of reaching AccountsRepo.
   */
  private static class DbProvider implements Provider<FirebaseFirestore> {
    private final AppComponent appComponent;

    DbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseFirestore get() {
      return Preconditions.checkNotNull(appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as DbProvider, for auth().
   */
  private static class AuthProvider implements Provider<FirebaseAuth> {
    private final AppComponent appComponent;

    AuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseAuth get() {
      return Preconditions.checkNotNull(appComponent.auth(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as DbProvider, for roomDb().
   */
  private static class RoomDbProvider implements Provider<RoomDb> {
    private final AppComponent appComponent;

    RoomDbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RoomDb get() {
      return Preconditions.checkNotNull(appComponent.roomDb(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as DbProvider, for handler().
   */
  private static class HandlerProvider implements Provider<SettingsHandler> {
    private final AppComponent appComponent;

    HandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsHandler get() {
      return Preconditions.checkNotNull(appComponent.handler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
