/*
 * Reads and creates the signed-in user's accounts in Firestore, keeping a copy in the local Room
 * database. Reads consult a stored "fetched" flag. Until that flag is set, the accounts are loaded
 * from Firestore through FirebaseHelper, which also caches them. After that, they are served from
 * the local database. Results and errors go back through RepoCallbacks.
 */
package com.pelnovel.stockmanager.repositories;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Account;

import java.util.List;

public class AccountsRepo {

    private static final String TAG="AccountsRepo";
    private final CollectionReference accountRef;
    private final RoomDb localDb;
    private final SettingsHandler handler;

    public AccountsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb, SettingsHandler handler) {
        this.localDb=localDb;
        this.handler=handler;
        // The collection path is fixed to users/<uid>/accounts when the repo is built, so a user
        // must be signed in at construction, or getUid is called on null.
        this.accountRef=db.collection("users").document(auth.getCurrentUser().getUid()).collection("accounts");
    }

    public void getAccounts(RepoCallbacks callbacks){
        callbacks.onProgress();
        new Thread(()->{
            // The flag is looked up by the Account class with no account scope; once set,
            // Firestore is no longer queried for accounts here.
            if(!handler.getBoolean(NameHelper.getFetchedName(Account.class, null))){
                Log.i(TAG, "Accounts not fetched, fetching from firebase");
                // Sorted newest first by the created timestamp, which saveAccount sets to
                // Timestamp.now().
                Query query=accountRef.orderBy("created",Query.Direction.DESCENDING);
                FirebaseHelper.getAndCacheDocuments(query,Account.class, callbacks, null, localDb, handler);
            }
            else {
                List<Account> accounts= Account.getAllAccounts(localDb);
                Log.i(TAG, "Remote accounts fetched, fetching local accounts: Accounts size -> "+accounts.size());
                // The false first argument is passed on cache hits; the Firestore path hands the
                // callbacks to FirebaseHelper instead.
                callbacks.onSuccess(false,accounts,Account.class);
            }
        }).start();
    }

    public void saveAccount(String name, RepoCallbacks callbacks){
        callbacks.onProgress();
        // The account name is passed as the document id, so saving a name that already exists
        // targets that same document.
        Account account=new Account(name,Timestamp.now());
        FirebaseHelper.saveAndCacheDocument(accountRef,name,account,Account.class,callbacks,false,localDb, null, handler);
    }
}
