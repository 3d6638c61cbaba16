/*
 * Connects the UI to a sale repository. Callers run init once, then save or update a sale. The
 * repository reports back through the callback methods, which post into three LiveData streams the
 * UI observes. The status stream holds 0 while in progress, 1 on success and -1 on failure; a
 * failure's message goes to the error stream and a single returned Sale goes to the data stream.
 * postValue lets these callbacks arrive from a background thread.
 */
package com.pelnovel.stockmanager.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.HandleableData;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.di.sale.DaggerSaleComponent;
import com.pelnovel.stockmanager.di.sale.SaleModule;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.repositories.SaleRepo;

import java.util.List;

public class SaleViewModel extends ViewModel implements RepoCallbacks {

    private static final String TAG = "SaleViewModel";
    private final MutableLiveData<HandleableData<Sale>> dataObject = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<Integer>> status = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<String>> error = new MutableLiveData<>();
    private SaleRepo repo;

    /**
     * Must run before saveSales or updateSales, since both dereference repo; repeat calls return
     * early and keep the first repository.
     */
    public void init() {
        if (repo != null)
            return;

        repo = DaggerSaleComponent.builder().appComponent(MyApp.getInstance().getComponent())
                .saleModule(new SaleModule()).build().getSaleRepo();
    }

    public void saveSales(String accountName, Sale sale) {
        repo.saveSale(accountName, sale, this);
    }

    public LiveData<HandleableData<Integer>> getStatus() {
        return status;
    }

    public LiveData<HandleableData<String>> getError() {
        return error;
    }

    public LiveData<HandleableData<Sale>> getDataObject() {
        return dataObject;
    }

    @Override
    public void onProgress() {
        status.postValue(new HandleableData<>(0));
    }

    @Override
    public <T> void onSuccess(boolean fromFirestore, List<T> data, Class<T> clazz) {
        // The list itself is not stored anywhere; observers only see status 1.
        status.postValue(new HandleableData<>(1));
    }

    @Override
    public <T> void onSuccessSingle(boolean fromFirestore, T data, Class<T> clazz) {
        // Single results of any other class are dropped without posting a status.
        if (clazz == Sale.class) {
            dataObject.postValue(new HandleableData<>((Sale) data));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public void onFailure(boolean fromFirestore, String errorMessage) {
        status.postValue(new HandleableData<>(-1));
        error.postValue(new HandleableData<>(errorMessage));

    }

    /**
     * Results arrive through the same callbacks as saveSales.
     */
    public void updateSales(String accountName, Sale sale, Sale oldSale) {
        repo.updateSale(accountName, sale, oldSale, this);
    }
}
