/*
 * Declares the ItemScope component built from ItemModule and AppComponent, and exposes one
 * ItemsRepo per component instance.
 */
package com.pelnovel.stockmanager.di.item;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.ItemsRepo;

import dagger.Component;

@ItemScope
@Component(modules = {ItemModule.class},dependencies = {AppComponent.class})
public interface ItemComponent {
    ItemsRepo getItemsRepo();
}
