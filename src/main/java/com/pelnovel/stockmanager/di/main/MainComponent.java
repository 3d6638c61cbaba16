/*
 * Declares a main-scoped component that depends on AppComponent for its shared objects and exposes
 * a single AccountsRepo.
 */
package com.pelnovel.stockmanager.di.main;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.repositories.AccountsRepo;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class,modules = MainModule.class)
public interface MainComponent {
    AccountsRepo getAccountRepo();
}
