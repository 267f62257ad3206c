/*
 * Binds one OrderDetail to a row layout inherited from OrderListRowBinding, made of a product
 * image and four text views. The binding observes nothing, so it rebinds only when setOrderDetail
 * or invalidateAll sets a dirty bit. executeBindings then reads five properties from the order
 * detail and writes them to the row's views.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.utils.ViewUtils;

public class OrderDetailItemBinding extends OrderListRowBinding  {

    /**
     * No included layouts and no id-based lookups, so all 6 slots of the binding array come from
     * layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public OrderDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields: the order detail is stored but never registered, so
        // changes inside it do not trigger a rebind. It has to be set again for the row to
        // refresh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.h20.customer.custom.CustomTextView) bindings[2]
            , (com.h20.customer.custom.CustomTextView) bindings[4]
            , (com.h20.customer.custom.CustomTextView) bindings[3]
            , (com.h20.customer.custom.CustomTextView) bindings[5]
            );
        this.ivStatus.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvOrderAmount.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvOrderStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests 0x5, so either this bit or the
                // order-detail bit 0x1 redraws the whole row.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setOrderDetail((com.h20.customer.model.orderData.OrderDetail) variable);
        }
        else if (45 == variableId) {
            // The cast unboxes, so passing null for id 45 throws NullPointerException.
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(OrderDetail orderDetail) {
        // mOrderDetail is declared in the superclass. This setter only marks 0x1 and requests a
        // rebind.
        this.mOrderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observables are registered, so there is nothing to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vProductImage = null;
        java.lang.String iQuantity = null;
        java.lang.String iReturnedBottle = null;
        java.lang.String vCategoryName = null;
        java.lang.String vProductName = null;
        com.h20.customer.model.orderData.OrderDetail orderDetail = mOrderDetail;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null orderDetail leaves all five strings null, so the texts are cleared and
                // loadImage receives a null image path.
                if (orderDetail != null) {
                    // read orderDetail.vProductImage
                    vProductImage = orderDetail.getVProductImage();
                    // read orderDetail.iQuantity
                    iQuantity = orderDetail.getIQuantity();
                    // read orderDetail.iReturnedBottle
                    iReturnedBottle = orderDetail.getIReturnedBottle();
                    // read orderDetail.vCategoryName
                    vCategoryName = orderDetail.getVCategoryName();
                    // read orderDetail.vProductName
                    vProductName = orderDetail.getVProductName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image gets vProductImage with a placeholder drawable from the root's context.
            // tvOrderAmount shows vCategoryName, tvOrderDate shows iQuantity, tvOrderId shows
            // vProductName and tvOrderStatus shows iReturnedBottle.
            ViewUtils.loadImage(this.ivStatus, vProductImage, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            TextViewBindingAdapter.setText(this.tvOrderAmount, vCategoryName);
            TextViewBindingAdapter.setText(this.tvOrderDate, iQuantity);
            TextViewBindingAdapter.setText(this.tvOrderId, vProductName);
            TextViewBindingAdapter.setText(this.tvOrderStatus, iReturnedBottle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
