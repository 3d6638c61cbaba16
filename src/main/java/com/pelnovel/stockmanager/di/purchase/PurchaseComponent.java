/*
 * Declares a purchase-scoped component that depends on AppComponent and exposes a single
 * PurchaseRepo.
 */
package com.pelnovel.stockmanager.di.purchase;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.PurchaseRepo;

import dagger.Component;

@PurchaseScope
@Component(dependencies = AppComponent.class,modules = PurchaseModule.class)
public interface PurchaseComponent {
    PurchaseRepo getPurchaseRepo();
}
