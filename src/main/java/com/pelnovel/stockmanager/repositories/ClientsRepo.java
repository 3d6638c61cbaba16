/*
 * Manages the signed-in user's clients through Firestore and a Room cache. Listing works like the
 * other repos: a stored "fetched" flag decides between one Firestore fetch-and-cache and the local
 * table. Fetching a single client reads only the local table. Saving goes through FirebaseHelper.
 * Updating writes the changed fields to Firestore first and copies them into the local row only
 * after the write succeeds. Work on the local database runs on new threads, and callbacks are
 * invoked from those threads.
 */
package com.pelnovel.stockmanager.repositories;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.NameHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.model.Client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientsRepo {

    private static final String TAG="ClientsRepo";
    private final FirebaseFirestore db;
    private final String userId;
    private final RoomDb localDb;
    private final SettingsHandler handler;

    public ClientsRepo(FirebaseFirestore db, FirebaseAuth auth, RoomDb localDb, SettingsHandler handler) {
        this.db=db;
        this.localDb=localDb;
        this.handler=handler;
        // The uid is captured once, so a repo built for one user keeps using that user's path even
        // if the auth state changes later.
        this.userId=auth.getCurrentUser().getUid();
    }

    /**
     * Unlike the other calls here, no onProgress is sent before the work starts.
     */
    public void getClients(RepoCallbacks callbacks){
        CollectionReference clientsRef = FirebaseHelper.getClientsRef(db,userId);
        new Thread(()-> {

            if (!handler.getBoolean(NameHelper.getFetchedName(Client.class, null))) {
                Log.i(TAG, "Clients not fetched, fetching from firebase");
                FirebaseHelper.getAndCacheDocuments(clientsRef, Client.class, callbacks, null, localDb, handler);
            }
            else {
                List<Client> clients = Client.getList(localDb);
                Log.i(TAG, "Remote clients fetched, fetching local clients: clients size -> "+clients.size());
                callbacks.onSuccess(false, clients, Client.class);
            }
        }).start();
    }

    /**
     * Looks only in the local cache; a client missing from the cache is reported as "Client not
     * found" without asking Firestore.
     */
    public void getClient(String id, RepoCallbacks callbacks){
            callbacks.onProgress();
            new Thread(() -> {
                Client client = Client.findById(localDb, id);
               if (client==null) {
                callbacks.onFailure(false, "Client not found");
               }
               else {
                 callbacks.onSuccessSingle(false, client, Client.class);
                    }
                }).start();
    }

    public void saveClient(String name, String phone, String email, String address, String company, RepoCallbacks callbacks) {
        callbacks.onProgress();
        CollectionReference ref = FirebaseHelper.getClientsRef(db,userId);
        new Thread(()->{
            // The client is built with an empty id, and null is passed as the document id to
            // FirebaseHelper.
            Client client=new Client("",name,company,address,email,phone,false);
            FirebaseHelper.saveAndCacheDocument(ref,null,client,Client.class,callbacks,false,localDb,null,handler);
        }).start();

    }

    public void updateClient(Client currentClient,String name, String phone, String email, String address, String company, RepoCallbacks callbacks){
        callbacks.onProgress();
        CollectionReference ref = FirebaseHelper.getClientsRef(db,userId);
        // The keys must match the Firestore field names of Client; fields not listed here are left
        // untouched by update().
        Map<String, Object> clientMap=new HashMap<>();
        clientMap.put("name",name);
        clientMap.put("companyName",company);
        clientMap.put("phoneNumber",phone);
        clientMap.put("address",address);
        clientMap.put("email",email);

        // update() requires the document to exist already, and it is addressed by the cached
        // client's id.
        ref.document(currentClient.getId()).update(clientMap).addOnSuccessListener(v->{
            // Firestore calls success listeners on the main thread, so the Room read and write are
            // moved to a new thread.
            new Thread(()->{
                // On update success
                Client clientLocal=Client.findById(localDb,currentClient.getId());
                clientLocal.setName(name);
                clientLocal.setAddress(address);
                clientLocal.setEmail(email);
                clientLocal.setPhoneNumber(phone);
                clientLocal.setCompanyName(company);
                Client.updateClient(localDb,clientLocal);
                // The true flag is passed on this path, where the result came after a Firestore
                // write.
                callbacks.onSuccessSingle(true, clientLocal, Client.class);
            }).start();
        }).addOnFailureListener(e->{
            // Any failure of the remote update skips the local change, so the cache keeps the old
            // values.
            callbacks.onFailure(true, "An error occurred, please check your connection");
        });
    }
}
