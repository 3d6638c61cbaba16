/*
 * Builds the app's dependency graph: one shared Firestore, FirebaseAuth, application Context,
 * SettingsHandler, RoomDb and Gson per component, created from AppModule on first use and handed
 * to the application and to twelve activity classes. Callers go through
 * builder().bind(app).build(), whose constructor runs initialize to set up every provider in
 * dependency order. inject(MyApp) then installs dispatching injectors; only the Activity one has a
 * non-empty map, which links each activity class to a provider of a fresh per-activity builder.
 * When an activity is injected, its builder is seeded with that activity and builds a subcomponent
 * that fills the activity's fields from the shared objects, plus per-subcomponent adapters or a
 * context where a module supplies them.
 */
package com.pelnovel.stockmanager.di.application;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.ClientModule_AdapterFactory;
import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.di.main.MainModule_ContextFactory;
import com.pelnovel.stockmanager.di.purchase.PurchaseModule;
import com.pelnovel.stockmanager.di.purchase.PurchaseModule_AdapterFactory;
import com.pelnovel.stockmanager.di.sale.SaleModule;
import com.pelnovel.stockmanager.di.sale.SaleModule_AdapterFactory;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.activity.AccountCreateActivity;
import com.pelnovel.stockmanager.view.activity.AccountCreateActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.ActivityAddClient;
import com.pelnovel.stockmanager.view.activity.ActivityAddClient_MembersInjector;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem_MembersInjector;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.ClientListActivity;
import com.pelnovel.stockmanager.view.activity.ClientListActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.MainActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.SalesActivity;
import com.pelnovel.stockmanager.view.activity.SalesActivity_MembersInjector;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity_MembersInjector;
import com.pelnovel.stockmanager.view.adapters.ClientAdapter;
import com.pelnovel.stockmanager.view.adapters.PurchaseItemAdapter;
import com.pelnovel.stockmanager.view.adapters.SaleItemAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked suppression covers the raw Provider casts used to put the typed builder providers
 * into the activity injector map.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped with DoubleCheck in initialize, so the first get() creates the Firestore instance and
   * every later get() on this component returns that same object. MainActivity,
   * TransactionDetailActivity, ClientDetailActivity and db() all share it.
   */
  private Provider<FirebaseFirestore> provideDatabaseProvider;

  private Provider<FirebaseAuth> provideAuthProvider;

  /**
   * Holds the MyApp passed to Builder.bind; provideContextProvider is built on top of it, so it
   * must be assigned first.
   */
  private Provider<MyApp> bindProvider;

  /**
   * Application-level Context; the settings handler, the Room database and the three list adapters
   * are all built from this provider, not from an activity.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SettingsHandler> provideSettingsHandlerProvider;

  private Provider<RoomDb> provideDbProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Each of these twelve providers hands out a new, empty subcomponent builder on every get(), so
   * no builder state is shared between two activity instances.
   */
  private Provider<ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent.Builder>
      accountSetupActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent.Builder>
      accountCreateActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent.Builder>
      transactionDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent.Builder>
      purchaseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent.Builder>
      salesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent.Builder>
      activityNewItemSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ItemPriceHistoryDetailActivity.ItemPriceHistoryDetailActivitySubcomponent.Builder>
      itemPriceHistoryDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent.Builder>
      clientListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent.Builder>
      activityAddClientSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent.Builder>
      clientDetailActivitySubcomponentBuilderProvider;

  /**
   * Private so that a component can only come from Builder.build, which has already checked that a
   * MyApp was bound.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the caller must call bind(app) on the returned builder
   * before build() or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keys are exact activity classes and values are the builder providers, cast raw because
   * Provider<Builder> is not a Provider<AndroidInjector.Factory<? extends Activity>> under Java's
   * invariant generics. A new map is built on each call, and ImmutableMap's builder rejects a
   * duplicate key when build() runs, so registering the same activity twice would fail here at
   * injection time. Adding an activity means adding its field, its provider in initialize and an
   * entry here.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder()
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(AccountSetupActivity.class, (Provider) accountSetupActivitySubcomponentBuilderProvider)
        .put(
            AccountCreateActivity.class,
            (Provider) accountCreateActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(
            TransactionDetailActivity.class,
            (Provider) transactionDetailActivitySubcomponentBuilderProvider)
        .put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentBuilderProvider)
        .put(SalesActivity.class, (Provider) salesActivitySubcomponentBuilderProvider)
        .put(ActivityNewItem.class, (Provider) activityNewItemSubcomponentBuilderProvider)
        .put(
            ItemPriceHistoryDetailActivity.class,
            (Provider) itemPriceHistoryDetailActivitySubcomponentBuilderProvider)
        .put(ClientListActivity.class, (Provider) clientListActivitySubcomponentBuilderProvider)
        .put(ActivityAddClient.class, (Provider) activityAddClientSubcomponentBuilderProvider)
        .put(
            ClientDetailActivity.class, (Provider) clientDetailActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new dispatcher on each call, backed by the twelve-entry activity map; injectMyApp
   * stores it on the application, which is where activities get routed to their subcomponent
   * builders.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so this dispatcher holds no factory for any broadcast receiver; it exists
   * because the application needs an injector of every kind set.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of());
  }

  /**
   * Empty map for framework fragments; every activity subcomponent also receives one of these, so
   * none of those activities can inject a framework fragment through it.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  /**
   * Empty map, so the dispatcher has no factory for any service class.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of());
  }

  /**
   * Empty map, so the dispatcher has no factory for any content provider class.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>of());
  }

  /**
   * The support-library fragment type is written fully qualified because the android.app.Fragment
   * import already claims the short name; the map is empty like the other non-activity
   * dispatchers.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                of());
  }

  /**
   * Assigns every app-level provider exactly once; the constructor calls it before any accessor or
   * inject method can run. The builder providers come first and read no other field. The AppModule
   * providers must follow the order used below, because each factory receives the provider objects
   * as they are at create time. A provider that is still null when passed in would stay null
   * inside that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous Provider instead of a factory class; get() has no caching, so each lookup from
    // the dispatcher yields a new LoginActivitySubcomponentBuilder.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.accountSetupActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent.Builder
              get() {
            return new AccountSetupActivitySubcomponentBuilder();
          }
        };
    this.accountCreateActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent
                  .Builder
              get() {
            return new AccountCreateActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.transactionDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent
                  .Builder
              get() {
            return new TransactionDetailActivitySubcomponentBuilder();
          }
        };
    this.purchaseActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent.Builder get() {
            return new PurchaseActivitySubcomponentBuilder();
          }
        };
    this.salesActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent.Builder get() {
            return new SalesActivitySubcomponentBuilder();
          }
        };
    this.activityNewItemSubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent.Builder get() {
            return new ActivityNewItemSubcomponentBuilder();
          }
        };
    this.itemPriceHistoryDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ItemPriceHistoryDetailActivity
                .ItemPriceHistoryDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ItemPriceHistoryDetailActivity
                  .ItemPriceHistoryDetailActivitySubcomponent.Builder
              get() {
            return new ItemPriceHistoryDetailActivitySubcomponentBuilder();
          }
        };
    this.clientListActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent.Builder
              get() {
            return new ClientListActivitySubcomponentBuilder();
          }
        };
    this.activityAddClientSubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent.Builder get() {
            return new ActivityAddClientSubcomponentBuilder();
          }
        };
    this.clientDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent.Builder
              get() {
            return new ClientDetailActivitySubcomponentBuilder();
          }
        };
    // Depends only on the module, so its position relative to bindProvider does not matter.
    this.provideDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));
    this.provideAuthProvider =
        DoubleCheck.provider(AppModule_ProvideAuthFactory.create(builder.appModule));
    // InstanceFactory returns the already-checked non-null MyApp on every get(); it is not wrapped
    // in DoubleCheck because there is nothing to create.
    this.bindProvider = InstanceFactory.<MyApp>create(builder.bind);
    // Must come after bindProvider is assigned, since the factory captures bindProvider now. The
    // settings handler and database providers below must in turn come after this line, for the
    // same reason.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, bindProvider));
    // Scoped via DoubleCheck, so the one SettingsHandler created here is the same object injected
    // into every activity that asks for a handler and returned by handler().
    this.provideSettingsHandlerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsHandlerFactory.create(
                builder.appModule, provideContextProvider));
    // One RoomDb per component, created on first get() from the application context; every
    // activity with a localDb field and roomDb() receive this same object.
    this.provideDbProvider =
        DoubleCheck.provider(
            AppModule_ProvideDbFactory.create(builder.appModule, provideContextProvider));
    // Needs no other provider, so it could sit anywhere in this method; one Gson instance is
    // shared by all activities.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  }

  /**
   * Called once for the application object; it sets up the dispatching injectors that later route
   * activity injection into the subcomponents below.
   */
  @Override
  public void inject(MyApp app) {
    injectMyApp(app);
  }

  /**
   * Returns the component-wide Firestore, the same instance the activities receive, so code
   * outside injection can use it without a second copy.
   */
  @Override
  public FirebaseFirestore db() {
    return provideDatabaseProvider.get();
  }

  @Override
  public FirebaseAuth auth() {
    return provideAuthProvider.get();
  }

  /**
   * Same SettingsHandler object that the activities get, because the provider is scoped.
   */
  @Override
  public SettingsHandler handler() {
    return provideSettingsHandlerProvider.get();
  }

  @Override
  public RoomDb roomDb() {
    return provideDbProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Installs the five framework dispatchers, marks the application as injected, then sets the
   * support-fragment dispatcher. Each getter call builds a fresh map and dispatcher, so what the
   * application holds is a snapshot of the builder providers as they stand at this call. Those
   * providers are all set in initialize, which finishes before this method can run.
   */
  private MyApp injectMyApp(MyApp instance) {
    // This dispatcher is the one that matters: its map is where the application later finds an
    // activity's builder.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the application that field injection has happened.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The fully qualified name is needed because the imported DaggerApplication_MembersInjector
    // from dagger.android has the same simple name as this support-library one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfSupportFragment());
    return instance;
  }

  /**
   * Collects the LoginActivity to inject, then builds a subcomponent. Login needs no module, so
   * seedInstance is the only required input.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called; build() uses that null to detect an unseeded
     * builder.
     */
    private LoginActivity seedInstance;

    @Override
    public ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent build() {
      // Guards against build() without a seeded activity; the message names the activity class,
      // for example LoginActivity's canonical name followed by must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      // The null check happens here, so the check in build() only fires when seedInstance was
      // never called at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike most builders here it also holds a MainModule, which the subcomponent uses to build a
   * Context from the seeded activity.
   */
  private final class AccountSetupActivitySubcomponentBuilder
      extends ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent.Builder {
    private MainModule mainModule;

    private AccountSetupActivity seedInstance;

    @Override
    public ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent build() {
      // A missing module is filled with a default MainModule. This happens before the seed check,
      // so an unseeded builder still throws even though the module is created.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountSetupActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSetupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSetupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Needs only the seeded AccountCreateActivity; the subcomponent it builds takes everything else
   * from the app-level providers.
   */
  private final class AccountCreateActivitySubcomponentBuilder
      extends ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent
          .Builder {
    private AccountCreateActivity seedInstance;

    @Override
    public ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCreateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as the login builder; MainActivity's fields come entirely from the app-level
   * providers.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilderModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-only builder; the resulting subcomponent fills TransactionDetailActivity from the
   * app-level singletons.
   */
  private final class TransactionDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent
          .Builder {
    private TransactionDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TransactionDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Also carries a PurchaseModule, which supplies the PurchaseItemAdapter factory used by the
   * subcomponent.
   */
  private final class PurchaseActivitySubcomponentBuilder
      extends ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent.Builder {
    private PurchaseModule purchaseModule;

    private PurchaseActivity seedInstance;

    @Override
    public ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent build() {
      // Defaults the module when none was set, so a plain seed-then-build call is enough to get a
      // working subcomponent.
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PurchaseActivity.class.getCanonicalName() + " must be set");
      }
      return new PurchaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PurchaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Carries a SaleModule for the SaleItemAdapter, mirroring the purchase builder.
   */
  private final class SalesActivitySubcomponentBuilder
      extends ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent.Builder {
    private SaleModule saleModule;

    private SalesActivity seedInstance;

    @Override
    public ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent build() {
      // A default SaleModule is created here when none was supplied; the seed is still mandatory.
      if (saleModule == null) {
        this.saleModule = new SaleModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SalesActivity.class.getCanonicalName() + " must be set");
      }
      return new SalesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SalesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-only builder for ActivityNewItem; no module is needed because every field comes from the
   * app-level providers.
   */
  private final class ActivityNewItemSubcomponentBuilder
      extends ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent.Builder {
    private ActivityNewItem seedInstance;

    @Override
    public ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ActivityNewItem.class.getCanonicalName() + " must be set");
      }
      return new ActivityNewItemSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActivityNewItem instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-only builder; the subcomponent draws Gson, the local database and the settings handler
   * from the app-level providers.
   */
  private final class ItemPriceHistoryDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ItemPriceHistoryDetailActivity
          .ItemPriceHistoryDetailActivitySubcomponent.Builder {
    private ItemPriceHistoryDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ItemPriceHistoryDetailActivity.ItemPriceHistoryDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemPriceHistoryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ItemPriceHistoryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemPriceHistoryDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Carries a ClientModule that supplies the ClientAdapter factory.
   */
  private final class ClientListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent.Builder {
    private ClientModule clientModule;

    private ClientListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent build() {
      // Fills in a default ClientModule when absent, before the seed check runs.
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ClientListActivity.class.getCanonicalName() + " must be set");
      }
      return new ClientListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClientListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-only builder for ActivityAddClient.
   */
  private final class ActivityAddClientSubcomponentBuilder
      extends ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent.Builder {
    private ActivityAddClient seedInstance;

    @Override
    public ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ActivityAddClient.class.getCanonicalName() + " must be set");
      }
      return new ActivityAddClientSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActivityAddClient instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-only builder for ClientDetailActivity.
   */
  private final class ClientDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent
          .Builder {
    private ClientDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ClientDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ClientDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClientDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own: its inject method reads the outer component's scoped providers
   * directly.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent {
    /**
     * The builder is accepted but unused; its seeded activity was only needed for the null check
     * in build().
     */
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Every activity subcomponent in this component sets the support and framework fragment
      // dispatchers first. Both have empty maps, so they give the activity no fragment factories.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Both get() calls return the component-wide singletons, so the login screen and later
      // screens share one SettingsHandler and one RoomDb.
      LoginActivity_MembersInjector.injectHandler(instance, provideSettingsHandlerProvider.get());
      LoginActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * The only subcomponent that uses its seeded activity beyond the null check: the activity feeds
   * MainModule to produce this screen's Context.
   */
  private final class AccountSetupActivitySubcomponentImpl
      implements ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent {
    /**
     * Wraps the seeded AccountSetupActivity so the MainModule context factory can read it.
     */
    private Provider<AccountSetupActivity> seedInstanceProvider;

    /**
     * Scoped to this subcomponent, so one Context per AccountSetupActivity injection; it is
     * separate from the application-level provideContextProvider.
     */
    private Provider<Context> contextProvider;

    private AccountSetupActivitySubcomponentImpl(AccountSetupActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountSetupActivitySubcomponentBuilder builder) {
      // Must be assigned before contextProvider, because the context factory captures this
      // provider when it is created.
      this.seedInstanceProvider = InstanceFactory.<AccountSetupActivity>create(builder.seedInstance);
      // builder.mainModule is never null here, because the builder's build() filled in a default
      // before constructing this object.
      this.contextProvider =
          DoubleCheck.provider(
              MainModule_ContextFactory.create(builder.mainModule, seedInstanceProvider));
    }

    @Override
    public void inject(AccountSetupActivity activity) {
      injectAccountSetupActivity(activity);
    }

    private AccountSetupActivity injectAccountSetupActivity(AccountSetupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Here the injected context comes from the activity-seeded provider, while the handler on
      // the next line is the shared app-level one.
      AccountSetupActivity_MembersInjector.injectContext(instance, contextProvider.get());
      AccountSetupActivity_MembersInjector.injectHandler(instance, provideSettingsHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; AccountCreateActivity receives only the fragment dispatchers and the
   * shared SettingsHandler.
   */
  private final class AccountCreateActivitySubcomponentImpl
      implements ActivityBuilderModule_AccountCreateActivity.AccountCreateActivitySubcomponent {
    private AccountCreateActivitySubcomponentImpl(AccountCreateActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AccountCreateActivity activity) {
      injectAccountCreateActivity(activity);
    }

    private AccountCreateActivity injectAccountCreateActivity(AccountCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AccountCreateActivity_MembersInjector.injectHandler(instance, provideSettingsHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; MainActivity receives the shared auth, Firestore, settings handler and
   * Room database.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Each get() returns the same scoped object on every call, so MainActivity's auth and
      // Firestore are the ones also returned by auth() and db().
      MainActivity_MembersInjector.injectMAuth(instance, provideAuthProvider.get());
      MainActivity_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
      MainActivity_MembersInjector.injectSettingsHandler(
          instance, provideSettingsHandlerProvider.get());
      MainActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent giving TransactionDetailActivity the same four shared services that
   * MainActivity receives, in a different order.
   */
  private final class TransactionDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent {
    private TransactionDetailActivitySubcomponentImpl(TransactionDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TransactionDetailActivity activity) {
      injectTransactionDetailActivity(activity);
    }

    private TransactionDetailActivity injectTransactionDetailActivity(TransactionDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TransactionDetailActivity_MembersInjector.injectHandler(
          instance, provideSettingsHandlerProvider.get());
      TransactionDetailActivity_MembersInjector.injectMAuth(instance, provideAuthProvider.get());
      TransactionDetailActivity_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
      TransactionDetailActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * Worked path: the dispatcher finds PurchaseActivity.class in the map, takes a new
   * PurchaseActivitySubcomponentBuilder, seeds it, and build() adds a default PurchaseModule. The
   * constructor then creates the adapter provider, and inject fills the settings handler, the
   * adapter, Gson and the local database.
   */
  private final class PurchaseActivitySubcomponentImpl
      implements ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent {
    /**
     * Scoped per subcomponent, so each PurchaseActivity injection gets its own
     * PurchaseItemAdapter, while all of them share the app-level context and handler.
     */
    private Provider<PurchaseItemAdapter> adapterProvider;

    private PurchaseActivitySubcomponentImpl(PurchaseActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PurchaseActivitySubcomponentBuilder builder) {
      // The adapter is built from the application-level context, not from the activity being
      // injected.
      this.adapterProvider =
          DoubleCheck.provider(
              PurchaseModule_AdapterFactory.create(
                  builder.purchaseModule, provideContextProvider, provideSettingsHandlerProvider));
    }

    @Override
    public void inject(PurchaseActivity activity) {
      injectPurchaseActivity(activity);
    }

    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PurchaseActivity_MembersInjector.injectSettingsHandler(
          instance, provideSettingsHandlerProvider.get());
      // The first get() here creates the adapter through the module, and any later get() on this
      // subcomponent returns that same adapter.
      PurchaseActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      PurchaseActivity_MembersInjector.injectGson(
          instance, provideGsonProvider.get());
      PurchaseActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the purchase subcomponent but with a SaleItemAdapter from SaleModule; one adapter is
   * created per SalesActivity injection.
   */
  private final class SalesActivitySubcomponentImpl
      implements ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent {
    private Provider<SaleItemAdapter> adapterProvider;

    private SalesActivitySubcomponentImpl(SalesActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SalesActivitySubcomponentBuilder builder) {
      // Same inputs as the purchase adapter: the default or supplied SaleModule, the application
      // context and the shared settings handler.
      this.adapterProvider =
          DoubleCheck.provider(
              SaleModule_AdapterFactory.create(
                  builder.saleModule, provideContextProvider, provideSettingsHandlerProvider));
    }

    @Override
    public void inject(SalesActivity activity) {
      injectSalesActivity(activity);
    }

    private SalesActivity injectSalesActivity(SalesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SalesActivity_MembersInjector.injectSettingsHandler(
          instance, provideSettingsHandlerProvider.get());
      SalesActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      SalesActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      SalesActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; ActivityNewItem receives the shared settings handler and Gson but no
   * database.
   */
  private final class ActivityNewItemSubcomponentImpl
      implements ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent {
    private ActivityNewItemSubcomponentImpl(ActivityNewItemSubcomponentBuilder builder) {}

    @Override
    public void inject(ActivityNewItem activity) {
      injectActivityNewItem(activity);
    }

    private ActivityNewItem injectActivityNewItem(ActivityNewItem instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityNewItem_MembersInjector.injectSettingsHandler(
          instance, provideSettingsHandlerProvider.get());
      ActivityNewItem_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; all three injected values are component-wide singletons.
   */
  private final class ItemPriceHistoryDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ItemPriceHistoryDetailActivity.ItemPriceHistoryDetailActivitySubcomponent {
    private ItemPriceHistoryDetailActivitySubcomponentImpl(ItemPriceHistoryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ItemPriceHistoryDetailActivity activity) {
      injectItemPriceHistoryDetailActivity(activity);
    }

    private ItemPriceHistoryDetailActivity injectItemPriceHistoryDetailActivity(ItemPriceHistoryDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ItemPriceHistoryDetailActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ItemPriceHistoryDetailActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      ItemPriceHistoryDetailActivity_MembersInjector.injectHandler(instance, provideSettingsHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Holds a ClientAdapter provider scoped to this subcomponent, so each ClientListActivity
   * injection gets a fresh adapter.
   */
  private final class ClientListActivitySubcomponentImpl
      implements ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent {
    private Provider<ClientAdapter> adapterProvider;

    private ClientListActivitySubcomponentImpl(ClientListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClientListActivitySubcomponentBuilder builder) {
      // Built from the ClientModule, the application-level context and the shared settings
      // handler; the settings handler goes only to this factory, since ClientListActivity has no
      // handler field of its own.
      this.adapterProvider =
          DoubleCheck.provider(
              ClientModule_AdapterFactory.create(
                  builder.clientModule, provideContextProvider, provideSettingsHandlerProvider));
    }

    @Override
    public void inject(ClientListActivity activity) {
      injectClientListActivity(activity);
    }

    private ClientListActivity injectClientListActivity(ClientListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Creates the adapter on first use, so the module's factory runs during injection, not when
      // the subcomponent is constructed.
      ClientListActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      ClientListActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ClientListActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; ActivityAddClient receives the shared settings handler and Gson only.
   */
  private final class ActivityAddClientSubcomponentImpl
      implements ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent {
    private ActivityAddClientSubcomponentImpl(ActivityAddClientSubcomponentBuilder builder) {}

    @Override
    public void inject(ActivityAddClient activity) {
      injectActivityAddClient(activity);
    }

    private ActivityAddClient injectActivityAddClient(ActivityAddClient instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityAddClient_MembersInjector.injectSettingsHandler(
          instance, provideSettingsHandlerProvider.get());
      ActivityAddClient_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent; ClientDetailActivity receives Gson, the local database, auth and
   * Firestore, all shared with the other screens.
   */
  private final class ClientDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent {
    private ClientDetailActivitySubcomponentImpl(ClientDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ClientDetailActivity activity) {
      injectClientDetailActivity(activity);
    }

    private ClientDetailActivity injectClientDetailActivity(ClientDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ClientDetailActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ClientDetailActivity_MembersInjector.injectLocalDb(instance, provideDbProvider.get());
      ClientDetailActivity_MembersInjector.injectMAuth(instance, provideAuthProvider.get());
      ClientDetailActivity_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Collects the application instance and an AppModule before the component is constructed. It is
   * reached only through builder(), since the class is private.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * No setter for it appears here, so in this code it stays null until build() creates a default
     * AppModule.
     */
    private AppModule appModule;

    /**
     * The application the component is bound to; it backs bindProvider and, through it, the
     * app-level Context.
     */
    private MyApp bind;

    @Override
    public AppComponent build() {
      // A default AppModule is created before the bind check, so an unbound builder still throws.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // bind(app) must come before build(); otherwise this throws, with the message naming MyApp's
      // canonical class name.
      if (bind == null) {
        throw new IllegalStateException(MyApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so the call can be chained straight into build().
     */
    @Override
    public Builder bind(MyApp instance) {
      // Rejects a null application at the call site, so build() only sees null when bind was
      // skipped altogether.
      this.bind = Preconditions.checkNotNull(instance);
      return this;
    }
  }
}
