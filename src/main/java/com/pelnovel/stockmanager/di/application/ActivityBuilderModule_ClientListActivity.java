package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.ClientScope;
import com.pelnovel.stockmanager.view.activity.ClientListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what lets its Builder be bound below.
 */
@Module(
    subcomponents = ActivityBuilderModule_ClientListActivity.ClientListActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ClientListActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ClientListActivity() {}

  /**
   * Only ClientListActivity itself matches this key; each injection builds a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ClientListActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  ClientScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  ClientScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = ClientModule.class)
  @ClientScope
  public interface ClientListActivitySubcomponent extends AndroidInjector<ClientListActivity> {
    /**
     * The seeded ClientListActivity instance is available to ClientModule providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClientListActivity> {}
  }
}
