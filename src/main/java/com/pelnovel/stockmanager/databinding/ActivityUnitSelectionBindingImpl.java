/*
 * Supplies the unit selection binding with views collected from the inflated tree and keeps a
 * single refresh flag. A static table assigns slots 1 to 13, and mapBindings returns them in an
 * array whose slot 0 is the root. The private constructor reorders those slots for the superclass.
 * invalidateAll raises the flag and executeBindings lowers it, both under the instance lock; no
 * view is given a value.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivityUnitSelectionBindingImpl extends ActivityUnitSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's radio buttons from rb_kg at 3 to rb_otherunit at 13.
        // They start at 1 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.radio_unit, 2);
        sViewsWithIds.put(R.id.rb_kg, 3);
        sViewsWithIds.put(R.id.rb_gm, 4);
        sViewsWithIds.put(R.id.rb_t, 5);
        sViewsWithIds.put(R.id.rb_lb, 6);
        sViewsWithIds.put(R.id.rb_oz, 7);
        sViewsWithIds.put(R.id.rb_m, 8);
        sViewsWithIds.put(R.id.rb_cm, 9);
        sViewsWithIds.put(R.id.rb_ft, 10);
        sViewsWithIds.put(R.id.rb_in, 11);
        sViewsWithIds.put(R.id.rb_pcs, 12);
        sViewsWithIds.put(R.id.rb_otherunit, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityUnitSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the 13 table ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUnitSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is slot 9, rb_cm, because rbCm is the first button in the
        // superclass's alphabetical order, while rb_kg at slot 3 is passed seventh. Casts that do
        // not match the layout's widget types throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so every field is set before the flag becomes 1 and a refresh is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is non-zero, which lasts from invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id yields true and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means nothing is observed, so no change triggers a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The refresh pass consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
