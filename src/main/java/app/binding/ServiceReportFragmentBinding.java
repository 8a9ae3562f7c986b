/*
 * Typed handle for the service report fragment layout. It exposes a search field, the filter
 * controls and filter-result row, a swipe-to-refresh list, an empty-state text, and from-date and
 * to-date texts. The fields are final and set once by the constructor, from views that the
 * concrete subclass extracts. All bind and inflate overloads forward to ViewDataBinding with
 * R.layout.fragment_service_report and cast the result to this type. When no component is given,
 * they use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.baarnet.R;

public abstract class ServiceReportFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llFilterResult;

    @NonNull
    public final RelativeLayout rlFilter;

    /**
     * Set from the constructor's rootView argument, independently of the _root view that getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvToDate;

    /**
     * The subclass must pass views in this exact parameter order. Several parameters share a type
     * (two LinearLayouts, four TextViews), so a swap compiles but binds the wrong view, for
     * example emptyText into tvClearAll.
     */
    public ServiceReportFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText searchInput, ImageView ivFilter, LinearLayout llFilter,
            LinearLayout llFilterResult, RelativeLayout rlFilter,
            ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, TextView tvClearAll, TextView emptyText,
            TextView tvFromDate, TextView tvToDate) {
        // The ViewDataBinding constructor runs before any view field is assigned, so those fields
        // are still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.llFilterResult = llFilterResult;
        this.rlFilter = rlFilter;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvClearAll = tvClearAll;
        this.emptyText = emptyText;
        this.tvFromDate = tvFromDate;
        this.tvToDate = tvToDate;
    }

    /**
     * Wraps views already inflated from fragment_service_report, using the default component.
     */
    public static ServiceReportFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceReportFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ServiceReportFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_service_report);
    }

    @NonNull
    public static ServiceReportFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters until the
        // caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ServiceReportFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServiceReportFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library creating a ServiceReportFragmentBinding subclass for this
        // layout id.
        return (ServiceReportFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_report, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ServiceReportFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Gives the same result as the four-argument form with a null parent and attachToRoot
        // false.
        return (ServiceReportFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_report, null, false,
                component);
    }
}
