/*
 * Supplies the purchase scope's bindings. It builds a PurchaseRepo from Firestore, auth and the
 * Room database, and builds a PurchaseItemAdapter from a Context and a settings handler.
 */
package com.pelnovel.stockmanager.di.purchase;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.PurchaseRepo;
import com.pelnovel.stockmanager.view.adapters.PurchaseItemAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class PurchaseModule {

    /**
     * Unlike AccountsRepo, this repository takes no SettingsHandler.
     */
    @PurchaseScope
    @Provides
    PurchaseRepo purchaseRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb){
        return new PurchaseRepo(db,auth,localDb);
    }

    @PurchaseScope
    @Provides
    PurchaseItemAdapter adapter(Context context, SettingsHandler handler){
        return new PurchaseItemAdapter(context,handler);
    }

}
