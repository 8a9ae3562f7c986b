/*
 * Fills FinancialReportsBinding from an inflated fragment_financial_reports tree. mapBindings
 * collects seven slots: the root LinearLayout at 0, then a title and a value text view for day
 * income, month income and credit at 1 to 6. The private constructor passes all seven to the
 * superclass in slot order. Nothing is bound, so the dirty flag only records whether a pass is
 * due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.driver.baarnet.R;

/**
 * Concrete binding for fragment_financial_reports. It has no variables, so a binding pass only
 * clears the dirty flags.
 */
public class FinancialReportsBindingImpl extends FinancialReportsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Titles and values alternate, so each value sits in the slot after its title; for
        // example, tv_day_income_title is at 1 and tv_day_income at 2.
        sViewsWithIds.put(R.id.tv_day_income_title, 1);
        sViewsWithIds.put(R.id.tv_day_income, 2);
        sViewsWithIds.put(R.id.tv_month_income_title, 3);
        sViewsWithIds.put(R.id.tv_month_income, 4);
        sViewsWithIds.put(R.id.tv_credit_title, 5);
        sViewsWithIds.put(R.id.tv_credit, 6);
    }
    // dirty flags; 0 when no rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FinancialReportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FinancialReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Here the root is the superclass field rootLayout, taken from slot 0, so its already-read
        // tag is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The start value of all ones is narrowed to 0x1, and requestRebind schedules the pass
            // that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with 0 local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The clear happens under the same lock as the writes in invalidateAll and the read in
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
