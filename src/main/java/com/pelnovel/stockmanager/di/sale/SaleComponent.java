/*
 * Declares the sale-scoped component that depends on AppComponent, uses SaleModule and exposes one
 * SaleRepo accessor.
 */
package com.pelnovel.stockmanager.di.sale;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.SaleRepo;

import dagger.Component;

@SaleScope
@Component(dependencies = AppComponent.class,
        modules = SaleModule.class)
public interface SaleComponent {
    SaleRepo getSaleRepo();
}
