/*
 * Declares an empty component, scoped by AuthScope, that combines AuthModule with the objects
 * AppComponent exposes.
 */
package com.pelnovel.stockmanager.di.auth;

import com.pelnovel.stockmanager.di.application.AppComponent;

import dagger.Component;

@AuthScope
@Component(modules = {AuthModule.class},dependencies = {AppComponent.class})
public interface AuthComponent {

}
