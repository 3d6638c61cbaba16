/*
 * Runtime-retained scope annotation for AuthComponent; bindings tagged with it live once per
 * component instance.
 */
package com.pelnovel.stockmanager.di.auth;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthScope {
}
