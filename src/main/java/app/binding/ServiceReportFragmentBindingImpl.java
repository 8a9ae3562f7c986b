/*
 * Builds the service-report binding by collecting twelve views by id, plus the root LinearLayout,
 * into a 13-slot array. It then passes them to the base constructor in that constructor's order.
 * The dirty-flag methods only record whether a rebind is pending, since setVariable stores nothing
 * and onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.baarnet.R;

public class ServiceReportFragmentBindingImpl extends ServiceReportFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts non-zero, so hasPendingBindings stays true until executeBindings first runs;
     * invalidateAll in the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_filter, 1);
        sViewsWithIds.put(R.id.ll_filter, 2);
        sViewsWithIds.put(R.id.iv_filter, 3);
        sViewsWithIds.put(R.id.et_query, 4);
        sViewsWithIds.put(R.id.ll_filter_result, 5);
        sViewsWithIds.put(R.id.tv_from_date, 6);
        sViewsWithIds.put(R.id.tv_to_date, 7);
        sViewsWithIds.put(R.id.tv_clear_all, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        // root_view is an inner view held in slot 10, distinct from slot 0, which holds the
        // layout's root LinearLayout.
        sViewsWithIds.put(R.id.root_view, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
        sViewsWithIds.put(R.id.rv_orders, 12);
    }

    public ServiceReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ServiceReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: et_query from slot 4 comes first,
        // and the date views from slots 6 and 7 come last. A wrong index throws ClassCastException
        // only if the types differ; with matching types it silently binds the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[10], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests a rebind; executeBindings later clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
