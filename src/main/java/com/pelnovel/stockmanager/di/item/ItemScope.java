/*
 * Runtime-retained scope annotation; ItemComponent keeps one instance of each ItemScope binding it
 * creates.
 */
package com.pelnovel.stockmanager.di.item;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ItemScope {
}
