package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.di.main.MainScope;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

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
    subcomponents = ActivityBuilderModule_TransactionDetailActivity.TransactionDetailActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_TransactionDetailActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_TransactionDetailActivity() {}

  /**
   * Keyed by the exact class, so only TransactionDetailActivity finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TransactionDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TransactionDetailActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  MainScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  MainScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = MainModule.class)
  @MainScope
  public interface TransactionDetailActivitySubcomponent extends AndroidInjector<TransactionDetailActivity> {
    /**
     * The seeded activity instance becomes a binding inside its MainScope graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TransactionDetailActivity> {}
  }
}
