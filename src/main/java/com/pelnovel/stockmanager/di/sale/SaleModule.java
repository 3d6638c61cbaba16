/*
 * Supplies the sale scope's objects: a SaleRepo built from Firestore, auth and the Room database,
 * and a SaleItemAdapter built from a Context and a SettingsHandler. @SaleScope on both asks a
 * scoped component to keep a single instance of each.
 */
package com.pelnovel.stockmanager.di.sale;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.SaleRepo;
import com.pelnovel.stockmanager.view.adapters.SaleItemAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class SaleModule {

    @SaleScope
    @Provides
    SaleRepo saleRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb) {
        return new SaleRepo(db, auth, localDb);
    }

    @SaleScope
    @Provides
    SaleItemAdapter adapter(Context context, SettingsHandler handler) {
        return new SaleItemAdapter(context, handler);
    }
}
