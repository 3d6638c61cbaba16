package com.pelnovel.stockmanager;

/**
 * A value posted through LiveData that an observer should act on once. handle() marks it handled
 * but still returns the value, however often it is called.
 */
public class HandleableData<T> {

    private final T content;
    private boolean handled = false;

    public HandleableData(T content) {
        this.content = content;
    }

    public boolean isNotHandled() {
        return !handled;
    }

    public T handle() {
        handled = true;
        return content;
    }
}
