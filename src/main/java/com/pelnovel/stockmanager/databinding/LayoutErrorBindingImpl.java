/*
 * Binding for layout_error that is built from an array of root views rather than one root.
 * mapBindings walks the whole array, the first root becomes the binding's root, and the TextView
 * and Button land in slots 0 and 1. sViewsWithIds is null, so no id-to-slot table is supplied. The
 * dirty state is a single bit: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it under the same lock.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array holds 2 slots, one for each bound view; there is no separate root slot here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root must hold at least one view, or root[0] throws. tvMsg comes from slot 0 and bar
        // from slot 1, the reverse of the parameter order.
        super(bindingComponent, root[0], 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.tvMsg.setTag(null);
        this.bar.setTag(null);
        // This overload receives the whole root array, so the binding is recorded on each root
        // rather than only on root[0].
        setRootTag(root);
        // Called after the tags are cleared, so the first rebind request sees the finished
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any non-zero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without writing to tvMsg or bar.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
