/*
 * Concrete binding for the transaction detail row. The static table gives each named view a slot,
 * the public constructor has the library gather the inflated tree into a 12-slot array, and the
 * private constructor casts each slot into the matching field of the parent class. The layout
 * binds no expressions, so the dirty flag only marks a pending rebind: invalidateAll sets it,
 * executeBindings clears it, and both hold the binding's lock while doing so.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class TransactionDetailItemLayoutBindingImpl extends TransactionDetailItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so ids take slots 1 to 11; et_making_rate, for example, is
        // slot 8 and becomes the first view argument, etMakingRate.
        sViewsWithIds.put(R.id.tv_stockItemName, 1);
        sViewsWithIds.put(R.id.tv_variant_name, 2);
        sViewsWithIds.put(R.id.tilQuantity, 3);
        sViewsWithIds.put(R.id.et_quantity, 4);
        sViewsWithIds.put(R.id.tilRate, 5);
        sViewsWithIds.put(R.id.et_rate, 6);
        sViewsWithIds.put(R.id.tilMakingRate, 7);
        sViewsWithIds.put(R.id.et_making_rate, 8);
        sViewsWithIds.put(R.id.tv_totalCost, 9);
        sViewsWithIds.put(R.id.layout_makingText, 10);
        sViewsWithIds.put(R.id.tv_totalMakingCost, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TransactionDetailItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TransactionDetailItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root is slot 0; its tag is cleared before setRootTag records this binding against
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit; any nonzero value reads as
                // pending.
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
            // No view takes a bound value, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
