/*
 * Builds the purchase repository from objects taken from an AppComponent. The Builder takes an
 * optional PurchaseModule and a required AppComponent. initialize() adapts three AppComponent
 * accessors into Providers and passes them to a DoubleCheck-wrapped factory, which yields one
 * PurchaseRepo per component. Callers use builder(), appComponent(...), optionally
 * purchaseModule(...), then build(), and fetch the repository with getPurchaseRepo().
 */
package com.pelnovel.stockmanager.di.purchase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.PurchaseRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPurchaseComponent implements PurchaseComponent {
  private DbProvider dbProvider;

  private AuthProvider authProvider;

  private RoomDbProvider roomDbProvider;

  /**
   * DoubleCheck makes the first get() build the PurchaseRepo and every later get() return that
   * same instance.
   */
  private Provider<PurchaseRepo> purchaseRepoProvider;

  private DaggerPurchaseComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are made first because create() takes them. They rely on build() having already
   * rejected a missing appComponent.
   */
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    this.authProvider = new AuthProvider(builder.appComponent);
    this.roomDbProvider = new RoomDbProvider(builder.appComponent);
    this.purchaseRepoProvider = DoubleCheck.provider(PurchaseModule_PurchaseRepoFactory.create(builder.purchaseModule, dbProvider, authProvider, roomDbProvider));
  }

  @Override
  public PurchaseRepo getPurchaseRepo() {
    return purchaseRepoProvider.get();
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException immediately.
     */
    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A default PurchaseModule is made when none was given. A missing appComponent throws
     * IllegalStateException naming the AppComponent class.
     */
    public PurchaseComponent build() {
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }
  }

  /**
   * Defers AppComponent.db() until the factory asks for it, and turns a null result into a
   * NullPointerException with this message.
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
}
