/*
 * Connects the new-item form layout to its binding fields. The static table gives each of
 * seventeen view ids a slot from 1 to 17. The public constructor asks mapBindings to scan the root
 * into an eighteen-slot array, and the private constructor casts each slot to the type its field
 * expects before passing it up, then keeps slot 0, the root LinearLayout, in its own field. The
 * binding has no variables, so its rebind cycle only sets and clears one dirty flag, guarded by
 * this object's lock.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivityNewItemBindingImpl extends ActivityNewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table; e.g. R.id.et_making_rate gets 11, and bindings[11] becomes the
        // third super argument, etMakingRate, while etName, the fourth, comes from slot 7.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_parent, 3);
        sViewsWithIds.put(R.id.tv_parent_item_name, 4);
        sViewsWithIds.put(R.id.tv_form_label, 5);
        sViewsWithIds.put(R.id.til_name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.til_p_rate, 8);
        sViewsWithIds.put(R.id.et_purchase_rate, 9);
        sViewsWithIds.put(R.id.til_p_making_rate, 10);
        sViewsWithIds.put(R.id.et_making_rate, 11);
        sViewsWithIds.put(R.id.et_sale_rate, 12);
        sViewsWithIds.put(R.id.til_sale_making_rate, 13);
        sViewsWithIds.put(R.id.et_sale_making_rate, 14);
        sViewsWithIds.put(R.id.b_submit, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.ad_view_item, 17);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root in slot 0 plus seventeen mapped ids; a smaller count would leave no room
        // for the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root; the cast requires it to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so later lookups of the same root return this
        // object.
        setRootTag(root);
        // Leaves one pass pending, so executeBindings runs on the next scheduled rebind.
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
        // Read under the same lock that invalidateAll and executeBindings hold for their writes,
        // so reads and writes of the flag do not interleave.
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
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
