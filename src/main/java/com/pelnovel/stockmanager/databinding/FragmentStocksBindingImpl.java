/*
 * Concrete binding for fragment_stocks that maps fifteen view ids to array slots, casts each slot
 * to its widget type, and passes them to the parent constructor in parameter order. It binds no
 * variables or observable fields, so its rebind cycle only moves the dirty flag. invalidateAll,
 * called at the end of construction, sets the flag to 0x1 and requests a rebind.
 * hasPendingBindings reports true until executeBindings sets the flag back to zero.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class FragmentStocksBindingImpl extends FragmentStocksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are listed here, from iv_menu in 1 to progress_bar in 15.
        // Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.tv_account_logo, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.ib_help, 4);
        sViewsWithIds.put(R.id.ib_settings, 5);
        sViewsWithIds.put(R.id.ll_items, 6);
        sViewsWithIds.put(R.id.b_items, 7);
        sViewsWithIds.put(R.id.ll_purchase, 8);
        sViewsWithIds.put(R.id.b_purchase, 9);
        sViewsWithIds.put(R.id.ll_sales, 10);
        sViewsWithIds.put(R.id.b_sale, 11);
        sViewsWithIds.put(R.id.b_pro, 12);
        sViewsWithIds.put(R.id.stock_list, 13);
        sViewsWithIds.put(R.id.layout_new, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentStocksBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root in slot 0 plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStocksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot each id was given, and arguments must match the parent's
        // parameter order. For example, bPro comes from slot 12 but is the second argument, and
        // tvAccountLogo from slot 2 is the last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so the root view
        // can lead back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so a rebind is scheduled once it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses, and any nonzero value counts as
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
        // Returns false for every field, so no change notification triggers a rebind; the local
        // field count of 0 means none are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; only the flag is cleared, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
