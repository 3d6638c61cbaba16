/*
 * Runtime-retained scope annotation; ClientComponent keeps one instance of each ClientScope
 * binding it creates.
 */
package com.pelnovel.stockmanager.di.client;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientScope {
}
