/*
 * Supplies an ItemsRepo built from the Firestore, auth, Room database and settings instances that
 * AppComponent exposes; ItemScope makes a component reuse the first one.
 */
package com.pelnovel.stockmanager.di.item;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.ItemsRepo;

import dagger.Module;
import dagger.Provides;

@Module
public class ItemModule {

    @Provides
    @ItemScope
    ItemsRepo itemsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb rb, SettingsHandler handler){
        return new ItemsRepo(db,auth,rb,handler);
    }


}
