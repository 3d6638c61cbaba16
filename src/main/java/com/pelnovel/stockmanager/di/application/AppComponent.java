package com.pelnovel.stockmanager.di.application;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application-wide Dagger component. It tells Dagger which modules to include when building
 * the graph, injects the application and exposes the app-level singletons.
 * Dagger generates the implementation as DaggerAppComponent.
 */

@Singleton @Component(modules = {
        AndroidSupportInjectionModule.class // provides the injector maps used by dagger-android
        ,ActivityBuilderModule.class // this module declares the list of all activities of the app
        , AppModule.class
})

// extends AndroidInjector so the component can inject MyApp
public interface AppComponent extends AndroidInjector<MyApp> {

    // These provision methods let code that holds the component get the app-wide singletons
    // without field injection; repeated calls return the same instance.
    FirebaseFirestore db();

    FirebaseAuth auth();

    SettingsHandler handler();

    RoomDb roomDb();

    Gson gson();

    // bind must be called before build, because provideContext needs MyApp and build fails when it
    // is missing.
    @Component.Builder
    interface Builder{

        /**
         * Binds the application instance into the component graph.
         * @param application the application to bind
         * @return this builder
         */
        @BindsInstance
        Builder bind(MyApp application);

        AppComponent build();
    }

}
