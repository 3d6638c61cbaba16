package com.pelnovel.stockmanager.di.application;

import android.app.Activity;

import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.di.main.MainScope;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what makes its Builder available for the binding below.
 */
@Module(
    subcomponents = ActivityBuilderModule_AccountSetupActivity.AccountSetupActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_AccountSetupActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_AccountSetupActivity() {}

  /**
   * The injector map is looked up by the runtime class, so only AccountSetupActivity itself
   * matches this key.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountSetupActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AccountSetupActivitySubcomponent.Builder builder);

  /**
   * Adds a custom scoping {@link  MainScope} to our activities so they can have their own dependencies
   * and also enables us to annotate our dependencies with that same {@link  MainScope} identifying on
   * what Android lifecycle that specific dependency should be constructed in.
   */
  @Subcomponent(modules = MainModule.class)
  @MainScope
  public interface AccountSetupActivitySubcomponent extends AndroidInjector<AccountSetupActivity> {
    /**
     * The activity passed to the builder becomes a binding inside the MainScope graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSetupActivity> {}
  }
}
