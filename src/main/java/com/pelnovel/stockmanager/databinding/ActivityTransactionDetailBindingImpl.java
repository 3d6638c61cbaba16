/*
 * Fills the transaction detail screen's abstract binding with views found in the inflated tree and
 * tracks whether a refresh is pending. A static table numbers 21 view ids, with slot 0 kept for
 * the root. mapBindings returns the array, and the private constructor passes the slots in the
 * superclass's parameter order. The dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. A refresh updates no view and only resets the flag.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivityTransactionDetailBindingImpl extends ActivityTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the array that mapBindings returns. They start at 1 because the
        // root LinearLayout sits at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.et_bill_num, 6);
        sViewsWithIds.put(R.id.et_date, 7);
        sViewsWithIds.put(R.id.ll_client, 8);
        sViewsWithIds.put(R.id.tv_client, 9);
        sViewsWithIds.put(R.id.rv_selected_items, 10);
        sViewsWithIds.put(R.id.tv_totalCost, 11);
        sViewsWithIds.put(R.id.tv_totalMakingCost, 12);
        sViewsWithIds.put(R.id.til_c_name, 13);
        sViewsWithIds.put(R.id.et_c_name, 14);
        sViewsWithIds.put(R.id.ll_switch, 15);
        sViewsWithIds.put(R.id.switch_pdf_watermark, 16);
        sViewsWithIds.put(R.id.iv_help_watermark, 17);
        sViewsWithIds.put(R.id.ll_pdf, 18);
        sViewsWithIds.put(R.id.b_save, 19);
        sViewsWithIds.put(R.id.b_share, 20);
        sViewsWithIds.put(R.id.ad_view, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTransactionDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are the 21 ids in the table plus the root. This count must track the table's
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are rearranged to suit the superclass: the ad view at slot 21 is passed first,
        // followed by the save and share buttons at slots 19 and 20. Each cast assumes the layout
        // uses that widget type for the id; otherwise ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's existing tag, and setRootTag then records this binding against the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after every field is assigned. It sets the flag to 1, overwriting its all-ones
        // start value, and schedules the first refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses only bit 0. Any non-zero flag means a refresh is pending.
                mDirtyFlags = 0x1L;
        }
        // Leaves it to the library to call executeBindings on a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true after invalidateAll until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; every id gets the same result, true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, since the count passed to the superclass is 0, so this
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the lock is all a refresh does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
