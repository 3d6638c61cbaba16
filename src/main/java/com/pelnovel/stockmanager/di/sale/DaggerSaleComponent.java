/*
 * Builds a sale-scoped object graph that supplies one SaleRepo per component instance, drawing
 * Firestore, auth and the Room database from a parent AppComponent. The Builder requires an
 * AppComponent and creates a default SaleModule when none is set. build() passes both to the
 * constructor, which wires three small providers into the module's SaleRepo factory. Those
 * providers call the parent's db(), auth() and roomDb(). DoubleCheck wraps that factory, so the
 * first getSaleRepo() call creates the repo and later calls on the same component return that
 * instance.
 */
package com.pelnovel.stockmanager.di.sale;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.SaleRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSaleComponent implements SaleComponent {
  /**
   * Set once in initialize from the private constructor, so it is never null by the time
   * getSaleRepo runs.
   */
  private Provider<SaleRepo> saleRepoProvider;

  private DaggerSaleComponent(SaleModule saleModuleParam, AppComponent appComponentParam) {
    initialize(saleModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SaleModule saleModuleParam, final AppComponent appComponentParam) {
    // The parent is queried lazily: each wrapper calls AppComponent only when the factory's get()
    // runs, which happens on the first getSaleRepo().
    this.saleRepoProvider = DoubleCheck.provider(SaleModule_SaleRepoFactory.create(saleModuleParam, new DbProvider(appComponentParam), new AuthProvider(appComponentParam), new RoomDbProvider(appComponentParam)));
  }

  @Override
  public SaleRepo getSaleRepo() {
    return saleRepoProvider.get();
  }

  public static final class Builder {
    private SaleModule saleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing SaleModule falls back to a new one, but a missing AppComponent throws
     * IllegalStateException, because the parent is the only source of the three dependencies.
     */
    public SaleComponent build() {
      if (saleModule == null) {
        this.saleModule = new SaleModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaleComponent(saleModule, appComponent);
    }

    public Builder saleModule(SaleModule saleModule) {
      // A null module is rejected here with NullPointerException instead of being replaced later
      // by the default in build().
      this.saleModule = Preconditions.checkNotNull(saleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper keeps the AppComponent and asks it again on every get(). A null from the parent
   * throws NullPointerException with the given message.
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
