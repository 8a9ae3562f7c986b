/*
 * Fills FragmentCargoBoardBinding from an inflated fragment_cargo_board tree. mapBindings puts the
 * root ConstraintLayout at slot 0 and rv_cargos, swipe_refresh and tv_empty at 1 to 3. The private
 * constructor passes them to the superclass in slot order. With no variables, the dirty flag only
 * tells whether a pass has been requested since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.driver.baarnet.R;

/**
 * Concrete binding for fragment_cargo_board. It has no variables, so a binding pass only clears
 * the dirty flags.
 */
public class FragmentCargoBoardBindingImpl extends FragmentCargoBoardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_cargos, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // dirty flags; 0 when no rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCargoBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the highest slot, 3, plus one, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCargoBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root reaches this class as the superclass field rootLayout, so its tag, already read
        // by mapBindings, is cleared through that field before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The all-ones start value is replaced by 0x1, and requestRebind schedules
            // executeBindings, which sets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is pending from construction until the first pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with 0 local fields, so there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock matches invalidateAll and hasPendingBindings, so all three see one
            // consistent value.
            mDirtyFlags = 0;
        }
    }
}
