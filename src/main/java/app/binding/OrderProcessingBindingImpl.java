/*
 * Connects the views of the order-processing layout to the OrderProcessingBinding fields and keeps
 * an included toolbar binding in step with this one. The static tables tell mapBindings which of
 * 26 slots each view lands in. The constructors cast those slots into the superclass and register
 * the toolbar as a contained binding. A dirty-flag word, guarded by synchronized blocks, records
 * pending work: invalidateAll and toolbar field changes set bits, hasPendingBindings reads them
 * together with the toolbar's state, and executeBindings clears them and passes the rebind on to
 * the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.driver.baarnet.R;

public class OrderProcessingBindingImpl extends OrderProcessingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 26 slots that mapBindings fills; slot 1 (rootLayout) holds an include
        // tagged "view_default_toolbar", whose binding goes in slot 2 and is built from
        // R.layout.view_default_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"view_default_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_default_toolbar});
        // Only slots 3 to 25 are found by id, so slot 0 (cast to a ConstraintLayout), slot 1 and
        // slot 2 come from binding tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 3);
        sViewsWithIds.put(R.id.rl_buttons, 4);
        sViewsWithIds.put(R.id.btn_support, 5);
        sViewsWithIds.put(R.id.btn_current_location, 6);
        sViewsWithIds.put(R.id.btn_max_screen, 7);
        sViewsWithIds.put(R.id.iv_attachment, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.iv_phone, 12);
        sViewsWithIds.put(R.id.ll_address_comment, 13);
        sViewsWithIds.put(R.id.tv_address_comment, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.tv_package_type, 16);
        sViewsWithIds.put(R.id.tv_workers, 17);
        sViewsWithIds.put(R.id.tv_insurance, 18);
        sViewsWithIds.put(R.id.rl_cargo_description, 19);
        sViewsWithIds.put(R.id.tv_description_title, 20);
        sViewsWithIds.put(R.id.tv_description, 21);
        sViewsWithIds.put(R.id.cl_status, 22);
        sViewsWithIds.put(R.id.btn_status, 23);
        sViewsWithIds.put(R.id.signature_container, 24);
        sViewsWithIds.put(R.id.attachment_container, 25);
    }
    // Bit set of pending rebinds; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public OrderProcessingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 26-entry slot array from root in one pass, then hands it to the array
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public OrderProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the toolbar (local field id 0 in
        // onFieldChange); casts follow the superclass parameter order, and a wrong index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[24]
            , (app.binding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (RelativeLayout) bindings[1];
        // Clearing the tag removes the layout marker that mapBindings read.
        this.rootLayout.setTag(null);
        this.mapLayout.setTag(null);
        // Registers the toolbar as a child binding so rebinds and the lifecycle owner reach it
        // through this one.
        setContainedBinding(this.toolbar);
        // Tags root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Runs last because it touches toolbar, which the super call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is this binding's full-refresh bit, and any pending
                // 0x1 from a toolbar change is absorbed because the full pass runs the toolbar
                // anyway.
                mDirtyFlags = 0x2L;
        }
        // Without this the included toolbar would keep stale values while this binding reruns.
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x3 after invalidateAll followed by a toolbar
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar guards its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar counted by the super call's 1; any other id returns
            // false and requests no rebind.
            case 0 :
                return handleViewModelChange((app.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleViewModelChange(app.binding.ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // From a clean state this makes mDirtyFlags 0x1, and returning true asks
                        // for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included toolbar observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first under the lock, so a change that arrives during the pass sets bits
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own; the pass only runs the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
}
