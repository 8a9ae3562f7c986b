/*
 * Binds one order card layout. Its 21 view ids get slots 1 through 21, mapBindings fills a 22-slot
 * array starting from the root MaterialCardView, and the constructor casts each slot and passes it
 * to OrderItemBinding. No variables or observable fields are bound, so after construction the
 * binding only tracks dirtyFlags. invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings sets it back to 0 without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.driver.baarnet.R;

public class OrderItemBindingImpl extends OrderItemBinding {
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 stays for the root card, so these 21 ids plus the root give the array size of 22
        // used below. A new id needs the next free slot and a larger count.
        sViewsWithIds.put(R.id.iv_car, 1);
        sViewsWithIds.put(R.id.tv_order_number, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_clock, 4);
        sViewsWithIds.put(R.id.tv_time_ago, 5);
        sViewsWithIds.put(R.id.iv_calendar, 6);
        sViewsWithIds.put(R.id.iv_origin, 7);
        sViewsWithIds.put(R.id.tv_origin, 8);
        sViewsWithIds.put(R.id.iv_destination_1, 9);
        sViewsWithIds.put(R.id.tv_destination_1, 10);
        sViewsWithIds.put(R.id.ll_destination_more, 11);
        sViewsWithIds.put(R.id.ll_destination_2, 12);
        sViewsWithIds.put(R.id.tv_destination_2, 13);
        sViewsWithIds.put(R.id.ll_destination_3, 14);
        sViewsWithIds.put(R.id.tv_destination_3, 15);
        sViewsWithIds.put(R.id.tv_worker, 16);
        sViewsWithIds.put(R.id.tv_insurance, 17);
        sViewsWithIds.put(R.id.tv_cost, 18);
        sViewsWithIds.put(R.id.tv_type_title, 19);
        sViewsWithIds.put(R.id.tv_payment_type, 20);
        sViewsWithIds.put(R.id.btn_details, 21);
    }
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public OrderItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the superclass parameters, not the slots. bindings[21],
        // btn_details, comes first, then the image views from slots 6, 1, 4, 9 and 7, then three
        // LinearLayouts and twelve TextViews.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to the root so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts as all ones and becomes 1 in the constructor's invalidateAll, so a
            // new card reports pending work until its first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
