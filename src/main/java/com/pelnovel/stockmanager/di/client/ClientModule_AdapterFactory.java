/*
 * Turns ClientModule.adapter into a Factory: get() reads a Context and a SettingsHandler from the
 * stored providers and passes them to the module method. It throws NullPointerException if that
 * method returns null.
 */
package com.pelnovel.stockmanager.di.client;

import android.content.Context;

import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.adapters.ClientAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_AdapterFactory implements Factory<ClientAdapter> {
  private final ClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public ClientModule_AdapterFactory(
      ClientModule module,
      Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Nothing is cached here, so each call builds a new ClientAdapter; reuse needs a scoping wrapper
   * around this factory.
   */
  @Override
  public ClientAdapter get() {
    return Preconditions.checkNotNull(
        module.adapter(contextProvider.get(), handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when wiring a component; it does the same as calling the constructor.
   */
  public static ClientModule_AdapterFactory create(
      ClientModule module,
      Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    return new ClientModule_AdapterFactory(module, contextProvider, handlerProvider);
  }

  /**
   * Runs the module method directly with arguments already in hand and applies the same null check
   * as get().
   */
  public static ClientAdapter proxyAdapter(
      ClientModule instance, Context context, SettingsHandler handler) {
    return Preconditions.checkNotNull(
        instance.adapter(context, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
