package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.ClientScope;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what lets its Builder be bound into the map.
 */
@Module(
    subcomponents = ActivityBuilderModule_ClientDetailActivity.ClientDetailActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ClientDetailActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ClientDetailActivity() {}

  /**
   * Keyed by the exact class, so only ClientDetailActivity itself, not a subclass, finds this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ClientDetailActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  ClientScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  ClientScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = ClientModule.class)
  @ClientScope
  public interface ClientDetailActivitySubcomponent extends AndroidInjector<ClientDetailActivity> {
    /**
     * The seeded ClientDetailActivity becomes a binding inside its ClientScope graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClientDetailActivity> {}
  }
}
