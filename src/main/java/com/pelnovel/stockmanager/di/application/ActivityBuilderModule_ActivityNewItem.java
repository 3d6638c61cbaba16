package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.item.ItemModule;
import com.pelnovel.stockmanager.di.item.ItemScope;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem;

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
    subcomponents = ActivityBuilderModule_ActivityNewItem.ActivityNewItemSubcomponent.class
)
public abstract class ActivityBuilderModule_ActivityNewItem {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ActivityNewItem() {}

  /**
   * Only ActivityNewItem itself matches this key in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivityNewItem.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ActivityNewItemSubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  ItemScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  ItemScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = ItemModule.class)
  @ItemScope
  public interface ActivityNewItemSubcomponent extends AndroidInjector<ActivityNewItem> {
    /**
     * The seeded ActivityNewItem instance is available to ItemModule providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityNewItem> {}
  }
}
