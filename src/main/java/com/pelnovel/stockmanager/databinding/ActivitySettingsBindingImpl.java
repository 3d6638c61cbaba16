/*
 * Links the settings screen's inflated views to the typed fields of its abstract binding and keeps
 * a one-bit refresh state. Slot numbers come from a static id table. mapBindings collects views
 * into an array of that size, and the private constructor reorders the slots into the superclass's
 * parameter order. invalidateAll, hasPendingBindings and executeBindings all share the dirty flag
 * under the instance lock. Since executeBindings assigns nothing to any view, a refresh only
 * clears that flag.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered from 1 because slot 0 belongs to the root LinearLayout. The numbering
        // follows the table, not field names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_account, 2);
        sViewsWithIds.put(R.id.layout_unit, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.layout_rate, 5);
        sViewsWithIds.put(R.id.tv_rate_calculate, 6);
        sViewsWithIds.put(R.id.radio_rate, 7);
        sViewsWithIds.put(R.id.rb_percentage, 8);
        sViewsWithIds.put(R.id.rb_unit, 9);
        sViewsWithIds.put(R.id.rb_someunit, 10);
        sViewsWithIds.put(R.id.layout_currency, 11);
        sViewsWithIds.put(R.id.tv_currency, 12);
        sViewsWithIds.put(R.id.cb_making, 13);
        sViewsWithIds.put(R.id.layout_making_calculation, 14);
        sViewsWithIds.put(R.id.tv_making_rate, 15);
        sViewsWithIds.put(R.id.radio_makingrate, 16);
        sViewsWithIds.put(R.id.rb_makingpercentage, 17);
        sViewsWithIds.put(R.id.rb_makingunit, 18);
        sViewsWithIds.put(R.id.rb_makingsomeunit, 19);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 equals the 19 id slots in the table plus slot 0 for the root. Adding an id to the
        // table requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the checkbox from slot 13, matching cbMaking, the first superclass
        // parameter. Slot 19 is passed before slot 18 because rbMakingsomeunit sorts before
        // rbMakingunit in the parameter list. A cast that does not match the layout's widget type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag before setRootTag stores this binding's association on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned. It replaces the field's all-ones initial value with
        // 1 and requests the first refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; a non-zero value marks a pending refresh.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the library, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observed field whose change could trigger a
        // refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a refresh is this reset under the lock. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
