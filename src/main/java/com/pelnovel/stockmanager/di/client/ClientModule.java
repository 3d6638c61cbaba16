/*
 * Supplies client-related objects: a ClientsRepo built from the Firestore, auth, Room database and
 * settings instances that AppComponent exposes, and a ClientAdapter built from a Context.
 */
package com.pelnovel.stockmanager.di.client;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.ClientsRepo;
import com.pelnovel.stockmanager.view.adapters.ClientAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ClientModule {

    /**
     * ClientScope means a component keeps the first ClientsRepo returned here and reuses it
     * afterwards.
     */
    @Provides
    @ClientScope
    ClientsRepo clientsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb rb, SettingsHandler handler){
        return new ClientsRepo(db,auth,rb,handler);
    }

    @Provides
    @ClientScope
    ClientAdapter adapter(Context context, SettingsHandler handler){
        return new ClientAdapter(context);
    }


}
