/*
 * Concrete binding for fragment_summary that assigns eighteen view ids to array slots, casts each
 * to its widget type, and hands them to the parent in parameter order. No variables or observable
 * fields are bound, so executeBindings has nothing to write except clearing the dirty flag. The
 * constructor's final invalidateAll sets that flag and requests a rebind, so hasPendingBindings is
 * true until the rebind runs.
 */
package com.pelnovel.stockmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow insertion order here, from spinner_date in 1 to profit_chart in 18. The
        // root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_date, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_item_purchased_count, 4);
        sViewsWithIds.put(R.id.tv_quantity_purchased_count, 5);
        sViewsWithIds.put(R.id.tv_p_unit, 6);
        sViewsWithIds.put(R.id.purchase_bar_chart, 7);
        sViewsWithIds.put(R.id.tv_item_sold_count, 8);
        sViewsWithIds.put(R.id.tv_quantity_sold_count, 9);
        sViewsWithIds.put(R.id.tv_s_unit, 10);
        sViewsWithIds.put(R.id.sale_bar_chart, 11);
        sViewsWithIds.put(R.id.tv_item_stock_count, 12);
        sViewsWithIds.put(R.id.tv_quantity_stock_count, 13);
        sViewsWithIds.put(R.id.tv_stock_unit, 14);
        sViewsWithIds.put(R.id.tv_value_stock, 15);
        sViewsWithIds.put(R.id.tv_profit_sales, 16);
        sViewsWithIds.put(R.id.tv_profit_making, 17);
        sViewsWithIds.put(R.id.profit_chart, 18);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: one for the root and eighteen for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and argument orders differ. For example, profitChart comes from slot 18 yet is the
        // first argument, spinnerDate comes from slot 1 and is the sixth, and tvValueStock from
        // slot 15 is the last.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root must be a LinearLayout; the
        // ScrollView in slot 3 is a descendant, not the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's own tag is cleared, this binding is stored on the root so it can be
        // found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only bit set by this class.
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
        // Always false, so no field change starts a rebind; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No chart or text is set; the rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
