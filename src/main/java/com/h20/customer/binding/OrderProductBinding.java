/*
 * Binds one product line of an order. setOrderDetail stores an OrderDetail, marks bit 1 dirty and
 * requests a rebind. executeBindings then copies the product image, category name, quantity,
 * product name and formatted price into the row's views. The views come from the six tagged
 * children of the root, with bindings[0] as the row layout itself. A full invalidation uses bit 2
 * instead, and either bit runs the same update path.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

public class OrderProductBinding extends OrderDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this with 2. Bit 1 means a new order detail and bit
     * 2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderProductBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderProductBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Indices are passed in the order 1, 2, 4, 3, 5, so the base class's view parameters do
        // not follow index order.
        super(component, root, 0, (AppCompatImageView) bindings[1], (CustomTextView) bindings[2],
                (CustomTextView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[5]);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps a concurrent setOrderDetail for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderDetail orderDetail = this.orderDetail;
        String orderDetailFPrice = null;
        String orderDetailVProductImage = null;
        String orderDetailIQuantity = null;
        String orderDetailVCategoryName = null;
        String orderDetailVProductName = null;
        String txtFPrice = null;
        // Mask 3 covers both bits. A null orderDetail leaves every value null, so all four texts
        // are cleared.
        if ((dirtyFlags & 3) != 0) {
            if (orderDetail != null) {
                orderDetailVProductName = orderDetail.getVProductName();
                orderDetailIQuantity = orderDetail.getIQuantity();
                orderDetailVCategoryName = orderDetail.getVCategoryName();
                orderDetailVProductImage = orderDetail.getVProductImage();
                orderDetailFPrice = orderDetail.getFPrice();
            }
            if (orderDetailFPrice != null) {
                // A price such as "12.5" is parsed to 12.5 and passed to formatAmount. A
                // non-numeric price leaves the price text null instead of throwing.
                try {
                    txtFPrice = AppUtils.formatAmount(Double.parseDouble(orderDetailFPrice));
                } catch (NumberFormatException e) {
                    txtFPrice = null;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtils.loadImage(this.statusIcon, orderDetailVProductImage,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            // The category name goes to titleView, the quantity to subtitleView, the product name
            // to priceView and the formatted price to extraView.
            TextViewBindingAdapter.setText(this.titleView, orderDetailVCategoryName);
            TextViewBindingAdapter.setText(this.subtitleView, orderDetailIQuantity);
            TextViewBindingAdapter.setText(this.priceView, orderDetailVProductName);
            TextViewBindingAdapter.setText(this.extraView, txtFPrice);
        }
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 65, the id setOrderDetail reports, is accepted; any other id returns
        // false.
        boolean variableSet = true;
        if (65 == variableId) {
            setOrderDetail((OrderDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
