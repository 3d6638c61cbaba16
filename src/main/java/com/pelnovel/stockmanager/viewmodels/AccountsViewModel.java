/*
 * Exposes account data and the state of account operations to the UI as LiveData. init builds an
 * AccountsRepo once through a Dagger MainComponent built on the application component. The view
 * model passes itself to the repo as RepoCallbacks, so results arrive through onProgress,
 * onSuccess, onSuccessSingle and onFailure. Those callbacks use postValue, which may be called
 * from any thread. Status values are 0 for in progress, 1 for success and -1 for failure, and the
 * error text is posted on failure. init must run before getRepoData or saveAccount, because repo
 * stays null until then.
 */
package com.pelnovel.stockmanager.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.HandleableData;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.di.main.DaggerMainComponent;
import com.pelnovel.stockmanager.di.main.MainComponent;
import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.repositories.AccountsRepo;

import java.util.List;

public class AccountsViewModel extends ViewModel implements RepoCallbacks {

    private final static String TAG = "AccountsViewModel";
    /**
     * Stays null until the first list succeeds; getRepoData checks this to skip fetching again.
     */
    private MutableLiveData<HandleableData<List<Account>>> data = new MutableLiveData<>();
    private MutableLiveData<HandleableData<Account>> dataObject = new MutableLiveData<>();
    private MutableLiveData<HandleableData<Integer>> status = new MutableLiveData<>();
    private MutableLiveData<HandleableData<String>> error = new MutableLiveData<>();
    private AccountsRepo repo;


    /**
     * Calling init again returns early, so the repo is built only once for the view model's
     * lifetime.
     */
    public void init() {
        if (repo != null){
            return;
        }

        MainComponent component = DaggerMainComponent.builder()
                .appComponent(MyApp.getInstance().getComponent())
                .mainModule(new MainModule())
                .build();

        repo = component.getAccountRepo();
    }

    public void getRepoData() {
        // Once a list has been set, later calls reuse it instead of asking the repo again.
        if (data.getValue() == null) {
            repo.getAccounts(this);
        }
    }

    public void saveAccount(String accountName) {
        repo.saveAccount(accountName, this);
    }

    public LiveData<HandleableData<List<Account>>> getData() {
        return data;
    }

    public LiveData<HandleableData<Integer>> getStatus() {
        return status;
    }

    public LiveData<HandleableData<String>> getError() {
        return error;
    }

    public LiveData<HandleableData<Account>> getDataObject() {
        return dataObject;
    }

    @Override
    public void onProgress() {
        Log.i(TAG, "onProgress");
        status.postValue(new HandleableData<>(0));
    }

    @Override
    public <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> clazz) {
        Log.i(TAG, "onSuccess");

        if (clazz == Account.class) {
            data.postValue(new HandleableData<>((List<Account>) list));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> clazz) {
        if (clazz == Account.class) {
            dataObject.postValue(new HandleableData<>((Account) object));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public void onFailure(boolean fromFirestore, String error) {
        Log.i(TAG, "onFailure");
        // Status -1 is posted before the error message, each wrapped in its own HandleableData.
        status.postValue(new HandleableData<>(-1));
        this.error.postValue(new HandleableData<>(error));
    }
}
