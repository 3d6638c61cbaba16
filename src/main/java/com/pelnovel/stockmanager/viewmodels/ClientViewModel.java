/*
 * Exposes clients, a single client, and the status of client operations as LiveData. The
 * ClientsRepo is built once through a Dagger ClientComponent. The repo reports back through the
 * RepoCallbacks methods, which post the results. Status values are 0 for in progress, 1 for
 * success and -1 for failure, and the message goes to error on failure. init must run before the
 * fetch, save or update methods, because they call repo directly.
 */
package com.pelnovel.stockmanager.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.HandleableData;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.di.client.ClientComponent;
import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.DaggerClientComponent;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.repositories.ClientsRepo;

import java.util.List;

public class ClientViewModel extends ViewModel implements RepoCallbacks {
    private final static String TAG = "ClientViewModel";
    private final MutableLiveData<HandleableData<List<Client>>> clients = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<Client>> client = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<Integer>> status = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<String>> error = new MutableLiveData<>();
    private ClientsRepo repo;

    /**
     * Only the first call builds the repo and, when fetch is true, starts loading the list. Later
     * calls return early even if fetch is true, so a reload needs fetchClients.
     */
    public void init(boolean fetch) {
        if (repo != null)
            return;

        ClientComponent component = DaggerClientComponent.builder()
                .appComponent(MyApp.getInstance().getComponent())
                .clientModule(new ClientModule())
                .build();

        this.repo = component.getClientsRepo();
        if (fetch) {
            fetchClients();
        }
    }

    /**
     * Unlike the accounts view model, this asks the repo every time, even when a list is already
     * held.
     */
    public void fetchClients() {
        repo.getClients(this);
    }

    public void fetchClient(String id) {
        repo.getClient(id, this);
    }

    public void saveClient(String name, String phone, String email, String address, String companyName) {
        repo.saveClient(name, phone, email, address, companyName, this);
    }

    /**
     * Both the existing client and the new field values are passed to the repo.
     */
    public void updateClient(Client client, String name, String phone, String email, String address, String companyName) {
        repo.updateClient(client, name, phone, email, address, companyName, this);
    }

    public LiveData<HandleableData<List<Client>>> getClients() {
        return clients;
    }

    public LiveData<HandleableData<Client>> getClient() {
        return client;
    }

    public LiveData<HandleableData<Integer>> getStatus() {
        return status;
    }

    public LiveData<HandleableData<String>> getError() {
        return error;
    }

    @Override
    public void onProgress() {
        status.postValue(new HandleableData<>(0));
    }

    @Override
    public <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> tClass) {
        if (tClass == Client.class) {
            clients.postValue(new HandleableData<>((List<Client>) list));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> tClass) {
        if (tClass == Client.class) {
            client.postValue(new HandleableData<>((Client) object));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public void onFailure(boolean fromFirestore, String error) {
        // Any failure posts -1 and the message, whatever operation caused it.
        status.postValue(new HandleableData<>(-1));
        this.error.postValue(new HandleableData<>(error));
    }
}
