/*
 * Declares the ClientScope component built from ClientModule and AppComponent, and exposes one
 * ClientsRepo per component instance.
 */
package com.pelnovel.stockmanager.di.client;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.ClientsRepo;

import dagger.Component;

@ClientScope
@Component(modules = {ClientModule.class},dependencies = {AppComponent.class})
public interface ClientComponent {
    ClientsRepo getClientsRepo();
}
