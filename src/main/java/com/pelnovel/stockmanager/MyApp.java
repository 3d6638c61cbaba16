package com.pelnovel.stockmanager;

import com.pelnovel.stockmanager.di.application.AppComponent;
import com.pelnovel.stockmanager.di.application.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application: builds the app component once, injects itself through it and hands the same
 * component to the view models, so they share its singletons.
 */
public class MyApp extends DaggerApplication {
    private static MyApp instance;
    private AppComponent component;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder().bind(this).build();
        }
        return component;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return getComponent();
    }
}
