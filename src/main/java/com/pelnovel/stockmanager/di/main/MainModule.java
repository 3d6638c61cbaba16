/*
 * Supplies the main scope's bindings. It builds an AccountsRepo from Firestore, auth, the Room
 * database and the settings handler, and exposes an AccountSetupActivity as a Context qualified by
 * @Named("ASA").
 */
package com.pelnovel.stockmanager.di.main;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.repositories.AccountsRepo;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class MainModule {

    @MainScope
    @Provides
    AccountsRepo accountsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb,SettingsHandler handler){
        return new AccountsRepo(db,auth,localDb,handler);
    }

    @MainScope
    @Provides
    @Named("ASA")
    Context context(AccountSetupActivity act){
        return act;
    }
}
