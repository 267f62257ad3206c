/*
 * Binds an order list screen made of a RecyclerView of order results and a text view whose
 * visibility flips with whether any results exist. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind, while the observed result list reports content changes
 * through onFieldChange. executeBindings then reads and clears the flags under the lock and
 * updates only the views whose inputs changed. Bits 0x1 (list contents), 0x2 (item binding), 0x4
 * (order data) and 0x8 (full invalidation) drive that pass.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderListData.OrderListData;
import com.h20.customer.model.orderListData.Result;
import com.h20.customer.utils.ViewUtils;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderListBinding2 extends OrderListBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings finds only the three
     * bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setOrderListData(@Nullable OrderListData OrderListData) {
        // Bit 0x4 makes executeBindings re-read the result list, re-register it for observation,
        // recompute visibility and reset the adapter.
        this.mOrderListData = OrderListData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    // binding methods

    @Override
    public void setResultList(@Nullable ItemBinding<Result> ResultList) {
        // Bit 0x2 lies outside mask 0xd, so only the adapter is reset and visibility stays as it
        // was.
        this.mResultList = ResultList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public OrderListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves three views into an array: index 0 is the root RelativeLayout, 1
        // the RecyclerView and 2 the total text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved; slot 0 holds the order data's result list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        // initialize components
        this.orderRecycler.setTag(null);
        this.listLayout.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // The binding starts fully dirty, so the first pass sets the layout manager and spacing
        // and computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone reaches every mask checked in
                // executeBindings (0xf, 0xd and 0x8).
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 50 and 16 are cast to their types, so a value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (50 == variableId) {
            setResultList((ItemBinding<Result>) variable);
        }
        else if (16 == variableId) {
            setOrderListData((OrderListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResult((ObservableArrayList<Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(ObservableArrayList<Result> Result, int fieldId) {
        // Only field id 0 marks the list dirty (bit 0x1) and returns true, which makes
        // ViewDataBinding request a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes arriving during this pass
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<Result> resultList = mResultList;
        OrderListData orderListData = mOrderListData;
        boolean orderListDataResultNull = false;
        boolean orderListDataResultEmpty = false;
        boolean orderListDataResultNullOrEmpty = false;
        int orderRecyclerVisibility = 0;
        int totalTextVisibility = 0;
        ObservableArrayList<Result> orderListDataResult = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (orderListData != null) {
                    // read orderListData.result
                    orderListDataResult = orderListData.getResult();
                }
                // When orderListData or its result is null, registering null stops observing the
                // previous list.
                updateRegistration(0, orderListDataResult);

                if ((dirtyFlags & 0xdL) != 0) {

                        // read orderListData.result == null
                        orderListDataResultNull = (orderListDataResult) == (null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(orderListDataResultNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read orderListData.result.size() == 0
                orderListDataResultEmpty = ((orderListDataResult != null ? orderListDataResult.size() : 0) == (0));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // read orderListData.result == null ? true : orderListData.result.size() == 0
                orderListDataResultNullOrEmpty = (orderListDataResultNull) ? (true) : (orderListDataResultEmpty);
            if((dirtyFlags & 0xdL) != 0) {
                if(orderListDataResultNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // the text is shown only when there are no results, the list only when there are
                totalTextVisibility = (orderListDataResultNullOrEmpty) ? (0) : (8);
                orderRecyclerVisibility = (orderListDataResultNullOrEmpty) ? (8) : (0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.orderRecycler.setVisibility(orderRecyclerVisibility);
            this.totalText.setVisibility(totalTextVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, that is after invalidateAll, so the linear layout
            // manager and the spacing of 48 are not reapplied on ordinary data changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.orderRecycler, LayoutManagers.linear());
            ViewUtils.addGridSpacing(this.orderRecycler, 48);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter receives the current item binding and the observed list; a null list
            // from missing order data is passed through as is.
            BindingRecyclerViewAdapters.setAdapter(this.orderRecycler, resultList, orderListDataResult, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
