/*
 * Fills the login binding's view fields from an inflated hierarchy and keeps one dirty flag for
 * rebinds. The static table gives five view ids the slots 1 to 5. mapBindings fills a six-slot
 * array with the root at slot 0, and the array constructor casts each slot to its field. The
 * layout declares no variables or observed fields, so a binding pass only clears the flag.
 */
package app.binding;

import android.view.View;

import com.driver.baarnet.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the array constructor: et_phone gets
        // slot 2, which becomes phoneEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_register, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag, so hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
