package com.pelnovel.stockmanager.Callbacks;

import java.util.List;

/**
 * How a repository reports back to its view model. fromFirestore is true when the result went
 * through Firestore, false when it was read from Room alone. Calls may come on worker threads.
 */
public interface RepoCallbacks {

    void onProgress();

    <T> void onSuccess(boolean fromFirestore, List<T> list, Class<T> clazz);

    // object may be null when there is nothing to return.
    <T> void onSuccessSingle(boolean fromFirestore, T object, Class<T> clazz);

    void onFailure(boolean fromFirestore, String error);
}
