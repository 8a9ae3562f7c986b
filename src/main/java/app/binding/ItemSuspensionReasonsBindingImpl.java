/*
 * Concrete binding for the suspension-reason item: a LinearLayout root holding one TextView.
 * mapBindings fills a two-slot array, with the root at slot 0 and tv_reason at slot 1, and the
 * second constructor hands slot 1 to the superclass. With no bound expressions, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public class ItemSuspensionReasonsBindingImpl extends ItemSuspensionReasonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index that the second constructor casts into the reason field.
        sViewsWithIds.put(R.id.tv_reason, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemSuspensionReasonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0: this binding observes no objects, so onFieldChange always reports no
     * change.
     */
    public ItemSuspensionReasonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. Any nonzero value makes hasPendingBindings return true
            // until executeBindings resets the flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
