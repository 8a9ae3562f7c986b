/*
 * Fills ActivityMainBinding from an inflated activity_main tree. The public constructor has
 * mapBindings walk the tree into an eight-slot array, using sIncludes for the included toolbar and
 * sViewsWithIds for the views with ids. The private constructor then casts each slot into its
 * field. Invalidating, checking for pending work, setting the lifecycle owner and executing all
 * forward to the nested defaultToolbar binding as well as handling this binding's own flags.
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
 * Concrete binding for activity_main. It has no variables, so a binding pass only clears the dirty
 * flags and runs the included toolbar's pass.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the drawer root, 1 is the FrameLayout holding the include, 2
        // is the toolbar binding, and 3 to 7 are the views listed below.
        sIncludes = new IncludedLayouts(8);
        // The include sits inside slot 1, and its binding, inflated from view_default_toolbar,
        // goes into slot 2.
        sIncludes.setIncludes(1,
            new String[] {"view_default_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 3);
        sViewsWithIds.put(R.id.iv_instagram, 4);
        sViewsWithIds.put(R.id.btn_menu, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.iv_web, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // dirty flags; 0 when no rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.binding.ToolbarBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // mapBindings has already read these tags, so they are cleared; setRootTag then stores
        // this binding on the root.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.defaultToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 only marks a full pass as due, and bit 0x1 is left for toolbar changes
            // reported through onFieldChange.
            mDirtyFlags = 0x2L;
        }
        defaultToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags of its own set, this binding still counts as pending while the
        // included toolbar has work.
        return defaultToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        defaultToolbar.setLifecycleOwner(lifecycleOwner);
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
            // The flags are cleared before the toolbar pass, so a change reported during that pass
            // sets a bit that stays for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(defaultToolbar);
    }
}
