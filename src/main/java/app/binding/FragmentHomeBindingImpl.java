/*
 * Concrete binding for fragment_home. It collects the root LinearLayout and nine id-bearing views
 * in one pass over the inflated tree, then passes them, cast to their view types, to the
 * FragmentHomeBinding constructor. The layout has no variables or observed fields, so dirtyFlags
 * is the only state. The constructor sets it to 1, hasPendingBindings reports it and
 * executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 9 in the order the ids are put. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.cv_power, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_income, 5);
        sViewsWithIds.put(R.id.cl_power, 6);
        sViewsWithIds.put(R.id.btn_power, 7);
        sViewsWithIds.put(R.id.btn_cargo, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order. btn_power is slot 7 and is cast
        // to ImageView, not Button, so the view under that id must be ImageView-compatible or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags reads all ones after super returns. This sets it to 1, so hasPendingBindings
        // stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variableId but stores nothing, since this binding keeps no variable
        // fields.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
