/*
 * Adapts SaleModule.adapter to the Factory interface. Each get() pulls a Context and a
 * SettingsHandler from their providers and calls the module method, so unless an outer caching
 * provider wraps it, every call yields a new SaleItemAdapter. A null result from the module throws
 * NullPointerException instead of being passed on.
 */
package com.pelnovel.stockmanager.di.sale;

import android.content.Context;

import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.adapters.SaleItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaleModule_AdapterFactory implements Factory<SaleItemAdapter> {
  private final SaleModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public SaleModule_AdapterFactory(SaleModule module, Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SaleItemAdapter get() {
    return Preconditions.checkNotNull(module.adapter(contextProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SaleModule_AdapterFactory create(SaleModule module,
      Provider<Context> contextProvider, Provider<SettingsHandler> handlerProvider) {
    return new SaleModule_AdapterFactory(module, contextProvider, handlerProvider);
  }

  /**
   * Calls the module directly with arguments the caller already holds, bypassing the providers,
   * with the same null check.
   */
  public static SaleItemAdapter proxyAdapter(SaleModule instance, Context context,
      SettingsHandler handler) {
    return Preconditions.checkNotNull(instance.adapter(context, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
