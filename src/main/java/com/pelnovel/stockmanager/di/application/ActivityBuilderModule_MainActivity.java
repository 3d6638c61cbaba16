package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.di.main.MainScope;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registering the subcomponent here lets the builder below be injected into the binding method.
 */
@Module(
    subcomponents = ActivityBuilderModule_MainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_MainActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_MainActivity() {}

  /**
   * Keyed by the exact activity class; a subclass of MainActivity finds no factory under
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  MainScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  MainScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = MainModule.class)
  @MainScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * The builder takes the activity as its seed instance, so MainModule bindings can depend on
     * MainActivity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
