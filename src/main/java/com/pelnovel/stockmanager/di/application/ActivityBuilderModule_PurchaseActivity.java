package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.purchase.PurchaseModule;
import com.pelnovel.stockmanager.di.purchase.PurchaseScope;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity;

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
    subcomponents = ActivityBuilderModule_PurchaseActivity.PurchaseActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_PurchaseActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_PurchaseActivity() {}

  /**
   * Keyed by the exact class, so only PurchaseActivity itself finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PurchaseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PurchaseActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  PurchaseScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  PurchaseScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = PurchaseModule.class)
  @PurchaseScope
  public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {
    /**
     * The seeded PurchaseActivity becomes a binding inside its PurchaseScope graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurchaseActivity> {}
  }
}
