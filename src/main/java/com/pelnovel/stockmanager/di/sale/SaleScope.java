/*
 * Scope annotation that ties SaleModule's provided objects to one SaleComponent instance's
 * lifetime.
 */
package com.pelnovel.stockmanager.di.sale;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope()
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface
SaleScope {
}
