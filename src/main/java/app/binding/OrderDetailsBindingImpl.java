/*
 * Builds the order details screen from a 30-slot array that mapBindings fills from the inflated
 * layout. It hands the slots to OrderDetailsBinding and keeps the root LinearLayout for itself.
 * The included toolbar binding becomes a contained binding, and invalidation, pending checks, the
 * lifecycle owner and each binding pass are all passed on to it. The shared state is the
 * mDirtyFlags bit set, which is read and written only while holding a lock on this instance. The
 * constructor ends with invalidateAll, so a new instance starts with a rebind pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.driver.baarnet.R;

/**
 * Concrete binding for activity_order_details. It has no variables, so a binding pass only clears
 * the dirty flags and runs the included toolbar's pass.
 */
public class OrderDetailsBindingImpl extends OrderDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 30 slots: the root at 0, the toolbar include at 1 and the views with ids
        // at 2 to 29. A new id therefore needs a slot here, a larger count in mapBindings and a
        // cast in the constructor.
        sIncludes = new IncludedLayouts(30);
        // Index 0 places the include directly under the root view. Its binding, not a View, is
        // stored in slot 1, which is why bindings[1] is cast to ToolbarBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_default_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.btn_send_bill_of_lading, 3);
        sViewsWithIds.put(R.id.btn_send_remittance, 4);
        sViewsWithIds.put(R.id.ll_summary, 5);
        sViewsWithIds.put(R.id.ll_details, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.rl_header, 8);
        sViewsWithIds.put(R.id.nsv_content, 9);
        sViewsWithIds.put(R.id.tv_insurance_cost, 10);
        sViewsWithIds.put(R.id.tv_insurance_cost_title, 11);
        sViewsWithIds.put(R.id.tv_entry_cost, 12);
        sViewsWithIds.put(R.id.tv_entry_cost_title, 13);
        sViewsWithIds.put(R.id.tv_extra_time, 14);
        sViewsWithIds.put(R.id.tv_extra_time_title, 15);
        sViewsWithIds.put(R.id.tv_overtime_cost, 16);
        sViewsWithIds.put(R.id.tv_overtime_cost_title, 17);
        sViewsWithIds.put(R.id.tv_worker_cost, 18);
        sViewsWithIds.put(R.id.tv_worker_cost_title, 19);
        sViewsWithIds.put(R.id.tv_discount_code, 20);
        sViewsWithIds.put(R.id.tv_discount_code_title, 21);
        sViewsWithIds.put(R.id.tv_invoice, 22);
        sViewsWithIds.put(R.id.tv_invoice_title, 23);
        sViewsWithIds.put(R.id.view_1, 24);
        sViewsWithIds.put(R.id.view_2, 25);
        sViewsWithIds.put(R.id.view_3, 26);
        sViewsWithIds.put(R.id.view_4, 27);
        sViewsWithIds.put(R.id.view_5, 28);
        sViewsWithIds.put(R.id.view_6, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags; 0 when no rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the toolbar. The casts follow the
        // superclass parameter order, not slot order, so the toolbar from slot 1 is the ninth view
        // argument.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (app.binding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This relies on toolbar, which the super call has just assigned, and makes this binding
        // the toolbar's container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so a pending 0x1 toolbar bit is replaced by
            // 0x2. The toolbar's own work is covered by invalidating it directly on the next line.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, the answer comes from the toolbar, so pending
        // toolbar work still counts as pending here.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any change there marks bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            // Only the pair (0, 0) sets the bit, and returning true reports that the change needs
            // a rebind. Every other field id returns false.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed under the lock before the toolbar pass below runs. A field
            // change that lands during that pass marks them again for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
