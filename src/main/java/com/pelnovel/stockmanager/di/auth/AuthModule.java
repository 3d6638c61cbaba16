/*
 * Empty module, so AuthComponent receives no bindings from it.
 */
package com.pelnovel.stockmanager.di.auth;

import dagger.Module;

@Module
public class AuthModule {
}
