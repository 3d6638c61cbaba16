/*
 * Connects the purchase layout to its binding. Eighteen view ids receive slots 1 to 18 in the
 * static table, mapBindings fills a nineteen-slot array from the root with slot 0 holding the root
 * itself, and the private constructor casts each slot to its field type before the parent stores
 * it. The root LinearLayout stays in a private field. The binding declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag
 * under this object's lock.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivityPurchaseBindingImpl extends ActivityPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_p_date, 3);
        sViewsWithIds.put(R.id.et_bill_num, 4);
        sViewsWithIds.put(R.id.ll_client, 5);
        sViewsWithIds.put(R.id.tv_client, 6);
        sViewsWithIds.put(R.id.iv_client_option, 7);
        sViewsWithIds.put(R.id.tv_add_item, 8);
        sViewsWithIds.put(R.id.item_progress_bar, 9);
        sViewsWithIds.put(R.id.tv_no_items, 10);
        sViewsWithIds.put(R.id.rv_selected_items, 11);
        sViewsWithIds.put(R.id.et_c_name, 12);
        // Some ids are mixed case, e.g. tv_totalCost; slot 13 feeds tvTotalCost.
        sViewsWithIds.put(R.id.tv_totalCost, 13);
        sViewsWithIds.put(R.id.layout_makingText, 14);
        sViewsWithIds.put(R.id.tv_totalMakingCost, 15);
        sViewsWithIds.put(R.id.b_submit, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.ad_view_purchases, 18);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPurchaseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, so slots are read out of order: adViewPurchases comes from
        // slot 18, bSubmit from 16, etBillNum from 4.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag below uses the root to record this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 is the only value set here.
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
            // There are no expressions to evaluate, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
