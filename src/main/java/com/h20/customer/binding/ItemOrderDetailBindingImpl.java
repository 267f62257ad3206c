/*
 * Binds one order detail row. setDetail, setShowReturn and setDelivered store their value in
 * base-class fields, set a dirty bit and schedule a rebind; executeBindings then updates only the
 * views those bits affect. The delivered flag chooses between two sets of detail texts for the
 * price, subtitle and date views. The show-return flag hides or shows the date view. No observable
 * fields are registered, so the row changes only when a setter is called or the binding is
 * invalidated.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.h20.customer.R;
import com.h20.customer.utils.ViewUtils;

public class ItemOrderDetailBindingImpl extends OrderDetailBinding4 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemOrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six views passed to the base constructor at 1
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; onFieldChange therefore always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.h20.customer.custom.CustomTextView) bindings[2]
            , (com.h20.customer.custom.CustomTextView) bindings[5]
            , (com.h20.customer.custom.CustomTextView) bindings[4]
            , (com.h20.customer.custom.CustomTextView) bindings[6]
            , (com.h20.customer.custom.CustomTextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices because each mask tested in executeBindings (0x9, 0xa and
                // 0xd) contains it.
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
        if (67 == variableId) {
            setDetail((com.h20.customer.model.orderData.OrderDetail) variable);
        }
        else if (34 == variableId) {
            // The cast unboxes the value, so a null passed for either flag throws
            // NullPointerException here instead of being treated as false.
            setShowReturn((boolean) variable);
        }
        else if (45 == variableId) {
            setDelivered((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable com.h20.customer.model.orderData.OrderDetail Detail) {
        this.mOrderDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setShowReturn(boolean ShowReturn) {
        // setShowReturn writes mIsCompleted and setDelivered writes mIsCancelled; executeBindings
        // reads these fields as isCompleted and isCancelled.
        this.mIsCompleted = ShowReturn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDelivered(boolean Delivered) {
        this.mIsCancelled = Delivered;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so when Detail is null every text taken from it reaches the
        // views as null.
        int isCompletedViewGONEViewVISIBLE = 0;
        java.lang.String detailDelivered = null;
        java.lang.String detailIQuantity = null;
        com.h20.customer.model.orderData.OrderDetail Detail = mOrderDetail;
        java.lang.String detailPendingOrder = null;
        java.lang.String detailPendingReturn = null;
        java.lang.String detailReturned = null;
        java.lang.String detailIReturnedBottle = null;
        boolean isCompleted = mIsCompleted;
        java.lang.String DetailVproductimage = null;
        boolean isCancelled = mIsCancelled;
        java.lang.String DetailVcategoryname = null;
        java.lang.String detailVproductname = null;
        java.lang.String subtitleText = null;
        java.lang.String priceText = null;
        java.lang.String dateText = null;

        // 0x9 is the detail bit plus full invalidation; the image, title and status text depend
        // only on the detail.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Detail != null) {
                    DetailVproductimage = Detail.getVProductImage();
                    DetailVcategoryname = Detail.getVCategoryName();
                    detailVproductname = Detail.getVProductName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if((dirtyFlags & 0xaL) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // Worked: showReturn true gives GONE, hiding the date view; false gives
                    // VISIBLE. This is reached only when bit 0x2 or full invalidation is set.
                    isCompletedViewGONEViewVISIBLE = ((isCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xd covers the detail, the delivered flag and full invalidation, because the three texts
        // depend on both the detail and the flag.
        if ((dirtyFlags & 0xdL) != 0) {

                // mark which of the detail texts are read, depending on the delivered flag
                if((dirtyFlags & 0xdL) != 0) {
                    // The selector bits go only into the local copy. Each getter below then runs
                    // only for the branch the ternaries at the end will use, and the other three
                    // locals stay null.
                    if(isCancelled) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                    if ((dirtyFlags & 0x100L) != 0) {

                            if (Detail != null) {
                                detailDelivered = Detail.getDelivered();
                            }
                    }
                    if ((dirtyFlags & 0x200L) != 0) {

                            if (Detail != null) {
                                detailReturned = Detail.getReturned();
                            }
                    }
                    if ((dirtyFlags & 0x40L) != 0) {

                            if (Detail != null) {
                                detailIQuantity = Detail.getIQuantity();
                            }
                    }
                    if ((dirtyFlags & 0x10L) != 0) {

                            if (Detail != null) {
                                detailPendingOrder = Detail.getPendingOrder();
                            }
                    }
                    if ((dirtyFlags & 0x20L) != 0) {

                            if (Detail != null) {
                                detailPendingReturn = Detail.getPendingReturn();
                            }
                    }
                    if ((dirtyFlags & 0x80L) != 0) {

                            if (Detail != null) {
                                detailIReturnedBottle = Detail.getIReturnedBottle();
                            }
                    }

                // Worked: with delivered true, priceView gets getIReturnedBottle, subtitleView
                // gets getReturned and dateView gets getPendingReturn. With false they get
                // getIQuantity, getDelivered and getPendingOrder.
                priceText = ((isCancelled) ? (detailIReturnedBottle) : (detailIQuantity));
                subtitleText = ((isCancelled) ? (detailReturned) : (detailDelivered));
                dateText = ((isCancelled) ? (detailPendingReturn) : (detailPendingOrder));

        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image string and the icon_product_placeholder drawable, looked up through the
            // root view's context, go to ViewUtils.loadImage. titleView shows the category name
            // and statusView the product name.
            ViewUtils.loadImage(this.iconView, DetailVproductimage, androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, DetailVcategoryname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, detailVproductname);
        }
        // Example: after setDelivered alone the flags are 0x4. That matches 0xd but neither 0x9
        // nor 0xa, so only these three texts are rewritten while the image and date visibility
        // stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility sits in its own block, so changing the show-return flag alone touches
            // only this call.
            this.dateView.setVisibility(isCompletedViewGONEViewVISIBLE);
        }
    }
    // dirty bits: 0x1 detail, 0x2 show-return flag, 0x4 delivered flag, 0x8 invalidate all;
    // 0x10 to 0x200 select which detail texts are read
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
