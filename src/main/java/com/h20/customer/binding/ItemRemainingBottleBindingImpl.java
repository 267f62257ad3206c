/*
 * Binds one remaining-bottle row from a single Result. setResult stores it, sets the result bit
 * and schedules a rebind. executeBindings then reads the image, count, category and product name
 * and writes them into four views. With one variable and no observed fields, every pass that runs
 * rewrites all four views.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.h20.customer.R;
import com.h20.customer.utils.ViewUtils;

public class ItemRemainingBottleBindingImpl extends RemainingBottleBinding {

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
    private final com.h20.customer.custom.CustomTextView countView;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRemainingBottleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, the three base-class views at 1 to 3, and the count view at 4,
        // which only this subclass keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRemainingBottleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.h20.customer.custom.CustomTextView) bindings[2]
            , (com.h20.customer.custom.CustomTextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (com.h20.customer.custom.CustomTextView) bindings[4];
        this.countView.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both tested masks are 0x3, so the full-invalidation bit 0x2 alone rebinds
                // everything.
                mDirtyFlags = 0x2L;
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
        // Any other id is rejected with false and nothing is stored; a value of another type under
        // id 16 fails the cast.
        if (16 == variableId) {
            setResult((com.h20.customer.model.remaininBottle.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable com.h20.customer.model.remaininBottle.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultVproductname = null;
        java.lang.Integer resultIremainingemptybottle = null;
        com.h20.customer.model.remaininBottle.Result Result = mResult;
        java.lang.String countViewImplCountViewAndroidStringValueOfResultIremainingemptybottle = null;
        java.lang.String resultVproductimage = null;
        java.lang.String resultVcategoryname = null;

        // When Result is null the getters are skipped. The image and the three name texts are then
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Result != null) {
                    resultVproductname = Result.getVProductName();
                    resultIremainingemptybottle = Result.getIRemainingEmptyBottle();
                    resultVproductimage = Result.getVProductImage();
                    resultVcategoryname = Result.getVCategoryName();
                }


                // a missing count is shown as 0
                countViewImplCountViewAndroidStringValueOfResultIremainingemptybottle = java.lang.String.valueOf(safeUnbox(resultIremainingemptybottle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string goes to ViewUtils.loadImage with the icon_product_placeholder
            // drawable from the root view's context. titleView receives the category name and
            // detailView the product name.
            ViewUtils.loadImage(this.iconView, resultVproductimage, androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewImplCountViewAndroidStringValueOfResultIremainingemptybottle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, resultVcategoryname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, resultVproductname);
        }
    }
    // dirty bits: 0x1 result, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
