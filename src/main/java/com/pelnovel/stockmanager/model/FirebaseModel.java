package com.pelnovel.stockmanager.model;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * Base of every model kept in Firestore. The id is the document id; it is also a Room column and
 * the Room key of entities that declare no key of their own (ItemPriceHistory, Client).
 */
public class FirebaseModel {

    @NonNull
    @PrimaryKey
    private String id;

    public FirebaseModel(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
