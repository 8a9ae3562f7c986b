/*
 * Binds the loader-type screen: a confirm button, a RecyclerView and an included toolbar layout
 * whose own binding is nested inside this one. Marking, checking and running bindings, and setting
 * the lifecycle owner, are all forwarded to the toolbar binding, so both rebind together. A change
 * reported by the toolbar sets a flag here that the next pass clears.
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
 * Concrete binding for fragment_loader_type. It has no variables, so a binding pass only clears
 * the dirty flags and runs the included toolbar's pass.
 */
public class FragmentLoaderTypeBindingImpl extends FragmentLoaderTypeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The toolbar include sits under slot 0 and takes slot
        // 1 with the view_default_toolbar layout.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_default_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.rv_loaders, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags; 0 when no rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoaderTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoaderTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the toolbar binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.binding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar's binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and 0x1 a toolbar change. After a toolbar change the
            // value is 0x2 | 0x1 = 0x3 until executeBindings clears it.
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
        // Reports pending work if either this binding or the toolbar's binding has any.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any change there marks bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
