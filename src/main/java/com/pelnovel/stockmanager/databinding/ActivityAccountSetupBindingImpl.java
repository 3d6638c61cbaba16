/*
 * Concrete binding for activity_account_setup whose only children with bindings are the loading
 * and error includes. It observes both as local fields and keeps one dirty bit per include plus
 * one for a full invalidate. It also forwards invalidation, pending checks, the lifecycle owner
 * and each binding pass to the two child bindings.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivityAccountSetupBindingImpl extends ActivityAccountSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 3 slots. Slot 0, the root, contains the include tagged layout_loading in slot 1
        // and layout_error in slot 2, and mapBindings puts their bindings in those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_loading", "layout_error"},
            new int[] {1, 2},
            new int[] {R.layout.layout_loading, R.layout.layout_error});
        // No plain views are looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAccountSetupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange treats field 0 as layoutError and field 1 as
        // layoutLoading.
        super(bindingComponent, root, 2
            , (com.pelnovel.stockmanager.databinding.LayoutErrorBinding) bindings[2]
            , (com.pelnovel.stockmanager.databinding.LayoutLoadingBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 belong to the includes, so a full invalidate takes the next
                // bit, 0x4.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, since a full invalidate must redo them, and their
        // rebind requests reach this binding because they are contained bindings.
        layoutError.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's own bits are set or when either include still has work.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner as this binding.
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.pelnovel.stockmanager.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLoading((com.pelnovel.stockmanager.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.pelnovel.stockmanager.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // 0 is BR._all, the only id this module registers
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the include's bit; returning true tells the caller that the change
                    // needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.pelnovel.stockmanager.databinding.LayoutLoadingBinding LayoutLoading, int fieldId) {
        // 0 is BR._all, the only id this module registers
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the includes run, so a change that arrives during their pass
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
