/*
 * Connects the custom_alert_2 layout to its typed view fields and binds no variables. mapBindings
 * fills a six-slot array with the root at slot 0 and the five id-tagged views at slots 1 to 5. The
 * private constructor passes those slots to the parent in its own order, and then the binding
 * marks itself dirty. executeBindings only clears the dirty flag, because no expressions are
 * attached to the views.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class CustomAlert2BindingImpl extends CustomAlert2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This table is the only link between view ids and array slots. Adding a view means adding
        // an entry here and raising the array size below.
        sViewsWithIds.put(R.id.tv_ad_title, 1);
        sViewsWithIds.put(R.id.et_ad_num, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.b_ad_cancel, 4);
        sViewsWithIds.put(R.id.b_ad_save, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CustomAlert2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomAlert2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bAdCancel comes from slot 4, bAdSave from 5, etAdNum from 2, progressBar from 3 and
        // tvAdTitle from 1. A wrong slot either fails the cast or hands over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root, and setRootTag then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial value has every bit set, and this replaces it with bit 0.
                // requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from an invalidateAll call until the next executeBindings.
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
        // No observable fields exist, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
