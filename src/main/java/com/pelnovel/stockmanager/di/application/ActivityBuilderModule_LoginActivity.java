package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.auth.AuthModule;
import com.pelnovel.stockmanager.di.auth.AuthScope;
import com.pelnovel.stockmanager.view.activity.LoginActivity;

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
    subcomponents = ActivityBuilderModule_LoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_LoginActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_LoginActivity() {}

  /**
   * Only LoginActivity itself matches this key; a missing key fails injection at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  AuthScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  AuthScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = AuthModule.class)
  @AuthScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * The seeded LoginActivity instance is available to AuthModule providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
