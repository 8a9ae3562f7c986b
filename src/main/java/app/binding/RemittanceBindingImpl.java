/*
 * Concrete binding for the remittance screen: a RelativeLayout root that includes the default
 * toolbar, plus an image area with camera and gallery options, a zoomable PhotoView, a delete icon
 * and a confirm button. mapBindings uses sIncludes to build the toolbar binding in slot 1 and
 * sViewsWithIds to fill slots 2 to 7. The second constructor then passes these to
 * RemittanceBinding in that class's parameter order. The toolbar is the single observed local
 * field: its changes set dirty bit 0x1, and invalidateAll sets 0x2. Invalidation, pending checks,
 * the lifecycle owner and binding execution are each passed on to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.driver.baarnet.R;
import com.github.chrisbanes.photoview.PhotoView;

public class RemittanceBindingImpl extends RemittanceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the toolbar at 1, and the six ids at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_default_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 2);
        sViewsWithIds.put(R.id.ll_camera, 3);
        sViewsWithIds.put(R.id.ll_gallery, 4);
        sViewsWithIds.put(R.id.iv_remittance, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public RemittanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RemittanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the confirm button from slot 7 comes first and
        // the toolbar from slot 1 comes last. The two LinearLayouts at slots 3 and 4 share a type,
        // so swapping them would still compile.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (ImageView) bindings[6]
            , (PhotoView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings observe under one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags have been cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
