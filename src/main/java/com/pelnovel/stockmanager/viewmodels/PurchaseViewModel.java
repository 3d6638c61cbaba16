/*
 * Drives saving and updating purchases and exposes their progress and outcome as LiveData. The
 * PurchaseRepo is built once through a Dagger PurchaseComponent, and this view model receives its
 * results through RepoCallbacks. Status values are 0 for in progress, 1 for success and -1 for
 * failure. A single Purchase result is posted to dataObject, and a failure message goes to error.
 * init must run before savePurchase or updatePurchase.
 */
package com.pelnovel.stockmanager.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.HandleableData;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.di.purchase.DaggerPurchaseComponent;
import com.pelnovel.stockmanager.di.purchase.PurchaseComponent;
import com.pelnovel.stockmanager.di.purchase.PurchaseModule;
import com.pelnovel.stockmanager.model.Purchase;
import com.pelnovel.stockmanager.repositories.PurchaseRepo;

import java.util.List;

public class PurchaseViewModel extends ViewModel implements RepoCallbacks {
    private final static String TAG = "PurchaseViewModel";
    /**
     * Filled only by onSuccessSingle when the result class is Purchase.
     */
    private final MutableLiveData<HandleableData<Purchase>> dataObject = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<Integer>> status = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<String>> error = new MutableLiveData<>();
    private PurchaseRepo repo;

    /**
     * Repeated calls return early, so the repo is built only once.
     */
    public void init() {
        if (repo != null) {
            return;
        }
        PurchaseComponent component = DaggerPurchaseComponent.builder()
                .appComponent(MyApp.getInstance().getComponent())
                .purchaseModule(new PurchaseModule())
                .build();

        this.repo = component.getPurchaseRepo();
    }

    public void savePurchase(String accountName, Purchase purchase) {
        repo.savePurchase(accountName, purchase, this);
    }

    public LiveData<HandleableData<Integer>> getStatus() {
        return status;
    }

    public LiveData<HandleableData<String>> getError() {
        return error;
    }

    public LiveData<HandleableData<Purchase>> getDataObject() {
        return dataObject;
    }

    @Override
    public void onProgress() {
        status.postValue(new HandleableData<>(0));
    }

    @Override
    public <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> clazz) {
        // Any list result posts status 1 whatever its class, and the list itself is not kept.
        status.postValue(new HandleableData<>(1));
    }

    @Override
    public <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> clazz) {
        // For a Purchase, the object is posted before status 1, so an observer that sees success
        // can read it.
        if (clazz == Purchase.class) {
            dataObject.postValue(new HandleableData<>((Purchase) object));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public void onFailure(boolean fromFirestore, String error) {
        status.postValue(new HandleableData<>(-1));
        this.error.postValue(new HandleableData<>(error));
    }

    /**
     * Callers pass the edited purchase together with the purchase as it was before editing, and
     * both go to the repo unchanged.
     */
    public void updatePurchase(String accountName, Purchase purchase, Purchase initialPurchase) {
        repo.updatePurchase(accountName, purchase, initialPurchase, this);
    }
}
