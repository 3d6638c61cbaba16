/*
 * Exposes an account's item list and the status of item operations as LiveData. The ItemsRepo is
 * built once through a Dagger ItemComponent and reports back through the RepoCallbacks methods.
 * Those methods post 0, 1 or -1 as status and the failure text as error. Saving and updating
 * produce no item object for the UI, only a status change. init must run before the other
 * repo-calling methods.
 */
package com.pelnovel.stockmanager.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnovel.stockmanager.Callbacks.RepoCallbacks;
import com.pelnovel.stockmanager.HandleableData;
import com.pelnovel.stockmanager.MyApp;
import com.pelnovel.stockmanager.di.item.DaggerItemComponent;
import com.pelnovel.stockmanager.di.item.ItemComponent;
import com.pelnovel.stockmanager.di.item.ItemModule;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.repositories.ItemsRepo;

import java.util.List;

public class ItemViewModel extends ViewModel implements RepoCallbacks {
    private final static String TAG = "ItemViewModel";
    private final MutableLiveData<HandleableData<List<Item>>> data = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<Integer>> status = new MutableLiveData<>();
    private final MutableLiveData<HandleableData<String>> error = new MutableLiveData<>();
    private ItemsRepo repo;


    /**
     * accountName is used only when fetch is true on the first call. Later calls return before
     * building anything or fetching.
     */
    public void init(String accountName, boolean fetch) {
        if (repo != null)
            return;

        ItemComponent component = DaggerItemComponent.builder()
                .appComponent(MyApp.getInstance().getComponent())
                .itemModule(new ItemModule())
                .build();

        this.repo = component.getItemsRepo();
        if (fetch) {
            getItems(accountName);
        }
    }

    /**
     * The overload with an account name starts a fetch; the one without arguments returns the
     * LiveData the fetch fills.
     */
    public void getItems(String accountName) {
        repo.getItems(accountName, this);
    }

    /**
     * The rates are passed to the repo as strings.
     */
    public void saveItem(String accountName,
                         String name,
                         String purchaseRate,
                         String purchaseMakingRate,
                         String parent,
                         String saleRate,
                         String saleMakingRate) {
        repo.saveItem(accountName, name, purchaseRate, purchaseMakingRate, parent, saleRate, saleMakingRate, this);
    }

    /**
     * Unlike saveItem, this takes no name or parent; the existing item is passed to the repository
     * together with the new rates.
     */
    public void updateItem(Item item, String accountName, String purchaseRate, String purchaseMakingRate, String saleRate, String saleMakingRate) {
        repo.updateItem(item, accountName, purchaseRate, purchaseMakingRate, saleRate, saleMakingRate, this);
    }

    public LiveData<HandleableData<List<Item>>> getItems() {
        return data;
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
    public <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> clazz) {
        // Lists of types other than Item are ignored, so they change neither data nor status.
        if (clazz == Item.class) {
            data.postValue(new HandleableData<>((List<Item>) list));
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> clazz) {
        // A single Item result only posts status 1; the object itself is not exposed.
        if (clazz == Item.class) {
            status.postValue(new HandleableData<>(1));
        }
    }

    @Override
    public void onFailure(boolean fromFirestore, String error) {
        // On failure, status -1 is posted before the message.
        status.postValue(new HandleableData<>(-1));
        this.error.postValue(new HandleableData<>(error));

    }
}
