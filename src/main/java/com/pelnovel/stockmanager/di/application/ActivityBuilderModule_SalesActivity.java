package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.sale.SaleModule;
import com.pelnovel.stockmanager.di.sale.SaleScope;
import com.pelnovel.stockmanager.view.activity.SalesActivity;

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
    subcomponents = ActivityBuilderModule_SalesActivity.SalesActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_SalesActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_SalesActivity() {}

  /**
   * Only SalesActivity itself matches this key in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(SalesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SalesActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  SaleScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  SaleScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = SaleModule.class)
  @SaleScope
  public interface SalesActivitySubcomponent extends AndroidInjector<SalesActivity> {
    /**
     * The seeded SalesActivity instance is available to SaleModule providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SalesActivity> {}
  }
}
