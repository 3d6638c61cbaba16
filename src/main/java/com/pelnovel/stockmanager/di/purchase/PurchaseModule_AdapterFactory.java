/*
 * Builds a PurchaseItemAdapter by taking a Context and a SettingsHandler from their providers and
 * passing them to PurchaseModule.adapter. get() resolves the context first and the handler second,
 * then delegates to proxyAdapter. proxyAdapter can also be called directly with objects that
 * already exist. The factory does no caching, so every get() produces a new adapter.
 */
package com.pelnovel.stockmanager.di.purchase;

import android.content.Context;

import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.view.adapters.PurchaseItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_AdapterFactory implements Factory<PurchaseItemAdapter> {
  private final PurchaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsHandler> handlerProvider;

  public PurchaseModule_AdapterFactory(PurchaseModule module, Provider<Context> contextProvider,
      Provider<SettingsHandler> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PurchaseItemAdapter get() {
    // Both providers are asked again on each call, so the adapter gets whatever Context and
    // handler they hand out at that moment.
    return proxyAdapter(module, contextProvider.get(), handlerProvider.get());
  }

  public static PurchaseModule_AdapterFactory create(PurchaseModule module,
      Provider<Context> contextProvider, Provider<SettingsHandler> handlerProvider) {
    return new PurchaseModule_AdapterFactory(module, contextProvider, handlerProvider);
  }

  public static PurchaseItemAdapter proxyAdapter(PurchaseModule instance, Context context,
      SettingsHandler handler) {
    // A null from adapter() fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.adapter(context, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
