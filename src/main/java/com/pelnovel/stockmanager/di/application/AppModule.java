package com.pelnovel.stockmanager.di.application;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * this Module is the foundation of our graph. It just tells how to provide important object dependencies
 */

@Module
public class AppModule {


    /**
     * Provides the application context for the dependencies that need one.
     * @param application the application bound to the component
     * @return the application context
     */
    // @Singleton tells Dagger that this method will always return the same instance
    @Provides
    @Singleton
    Context provideContext(MyApp application){
        // Handing out the application context means SettingsHandler and RoomDb never hold an
        // activity context.
        return application.getApplicationContext();
    }

    @Provides @Singleton
    FirebaseFirestore provideDatabase(){
        // @Singleton caches this one instance in the component, so every consumer shares it.
        return FirebaseFirestore.getInstance();
    }

    @Provides @Singleton
    FirebaseAuth provideAuth(){
        return FirebaseAuth.getInstance();
    }

    /**
     * Depends on the Context binding above, so it is created after the application is bound.
     */
    @Provides @Singleton
    SettingsHandler provideSettingsHandler(Context context){
        return new SettingsHandler(context);
    }

    @Provides @Singleton
    RoomDb provideDb(Context context){
        return RoomDb.getInstance(context);
    }

    @Provides @Singleton
    Gson provideGson(){
        // A single Gson is shared app-wide.
        return new Gson();
    }
}
