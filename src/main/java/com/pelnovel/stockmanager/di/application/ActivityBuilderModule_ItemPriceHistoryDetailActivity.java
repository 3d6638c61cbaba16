package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.item.ItemModule;
import com.pelnovel.stockmanager.di.item.ItemScope;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;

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
    subcomponents = ActivityBuilderModule_ItemPriceHistoryDetailActivity.ItemPriceHistoryDetailActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ItemPriceHistoryDetailActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ItemPriceHistoryDetailActivity() {}

  /**
   * Keyed by the exact class, so only ItemPriceHistoryDetailActivity finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemPriceHistoryDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ItemPriceHistoryDetailActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  ItemScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  ItemScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = ItemModule.class)
  @ItemScope
  public interface ItemPriceHistoryDetailActivitySubcomponent extends AndroidInjector<ItemPriceHistoryDetailActivity> {
    /**
     * The seeded activity instance becomes a binding inside its ItemScope graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ItemPriceHistoryDetailActivity> {}
  }
}
