/*
 * Binds the purchase entry row layout. The constructor finds the root LinearLayout and twelve
 * id-tagged child views in one pass, then hands the children to the PurchaseEntryItemLayoutBinding
 * constructor. The layout binds no variables, so the dirty-flag cycle only marks the binding as
 * pending until executeBindings runs once and clears it. invalidateAll sets the flag and schedules
 * a rebind, hasPendingBindings reads it, and executeBindings resets it, each under the instance
 * lock.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class PurchaseEntryItemLayoutBindingImpl extends PurchaseEntryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_stockItemName, 1);
        sViewsWithIds.put(R.id.tv_variant_name, 2);
        sViewsWithIds.put(R.id.ib_remove, 3);
        sViewsWithIds.put(R.id.tilQuantity, 4);
        sViewsWithIds.put(R.id.et_quantity, 5);
        sViewsWithIds.put(R.id.tilRate, 6);
        sViewsWithIds.put(R.id.et_rate, 7);
        sViewsWithIds.put(R.id.tilMakingRate, 8);
        sViewsWithIds.put(R.id.et_making_rate, 9);
        sViewsWithIds.put(R.id.tv_totalCost, 10);
        sViewsWithIds.put(R.id.layout_makingText, 11);
        sViewsWithIds.put(R.id.tv_totalMakingCost, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PurchaseEntryItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 13 slots: the root in slot 0 plus the twelve mapped ids. For example,
        // the view with id et_quantity lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PurchaseEntryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the parent constructor, not slot order, so
        // bindings[9], the et_making_rate view, comes first. If a slot holds a view of another
        // type, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view, where
        // a later bind on that root finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings. hasPendingBindings
        // stays true until that run resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The lock matches the one in invalidateAll and hasPendingBindings, so a flag set while a
        // rebind is pending is not read half-updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
