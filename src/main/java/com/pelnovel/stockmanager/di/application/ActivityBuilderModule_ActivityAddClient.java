package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.ClientScope;
import com.pelnovel.stockmanager.view.activity.ActivityAddClient;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what lets its Builder be bound into the injector map.
 */
@Module(
    subcomponents = ActivityBuilderModule_ActivityAddClient.ActivityAddClientSubcomponent.class
)
public abstract class ActivityBuilderModule_ActivityAddClient {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ActivityAddClient() {}

  /**
   * Keyed by the exact class ActivityAddClient; a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivityAddClient.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ActivityAddClientSubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  ClientScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  ClientScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = ClientModule.class)
  @ClientScope
  public interface ActivityAddClientSubcomponent extends AndroidInjector<ActivityAddClient> {
    /**
     * The seeded ActivityAddClient instance can be injected into ClientModule providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityAddClient> {}
  }
}
