/*
 * Scope annotation for bindings that exist once per PurchaseComponent instance; it is retained at
 * runtime.
 */
package com.pelnovel.stockmanager.di.purchase;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PurchaseScope {
}
