/*
 * Implements ClientComponent. The Builder takes a required AppComponent and an optional
 * ClientModule. initialize then wires four small providers, each forwarding one AppComponent
 * getter, into the ClientsRepo factory. That factory is wrapped in DoubleCheck, so getClientsRepo
 * builds the repo on its first call and returns the same object afterwards for this component.
 * AppComponent is queried only when the repo is first built, not at construction time.
 */
package com.pelnovel.stockmanager.di.client;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.ClientsRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClientComponent implements ClientComponent {
  /**
   * Holds the DoubleCheck-wrapped factory; it is the only state getClientsRepo reads.
   */
  private Provider<ClientsRepo> clientsRepoProvider;

  private FirestoreProvider firestoreProvider;

  private AuthProvider authProvider;

  private RoomDbProvider roomDbProvider;

  private HandlerProvider handlerProvider;

  private DaggerClientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers must be assigned before the repo factory is created, because create
   * stores the values these fields hold at that moment.
   */
  private void initialize(final Builder builder) {
    this.firestoreProvider = new FirestoreProvider(builder.appComponent);
    this.authProvider = new AuthProvider(builder.appComponent);
    this.roomDbProvider = new RoomDbProvider(builder.appComponent);
    this.handlerProvider = new HandlerProvider(builder.appComponent);
    // DoubleCheck gives lazy, thread-safe single creation, which is how ClientScope is honored:
    // two calls to getClientsRepo return the same ClientsRepo.
    this.clientsRepoProvider =
        DoubleCheck.provider(
            ClientModule_ClientsRepoFactory.create(
                builder.clientModule,
                firestoreProvider,
                authProvider,
                roomDbProvider,
                handlerProvider));
  }

  @Override
  public ClientsRepo getClientsRepo() {
    return clientsRepoProvider.get();
  }

  public static final class Builder {
    private ClientModule clientModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fills in a default ClientModule when none was given; AppComponent has no default and must be
     * set before this call.
     */
    public ClientComponent build() {
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      // Fails with IllegalStateException naming AppComponent, since every repo dependency comes
      // from it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientComponent(this);
    }

    /**
     * Rejects null at once, so a bad argument is caught here rather than later in build.
     */
    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the four nested providers adapts one AppComponent getter to Provider and throws
   * NullPointerException if that getter returns null; this one reads db().
   */
  private static class FirestoreProvider implements Provider<FirebaseFirestore> {
    private final AppComponent appComponent;

    FirestoreProvider(AppComponent appComponent) {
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
