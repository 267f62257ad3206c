/*
 * Binds one row of a refund list to a Result: the product image, name and category, an editable
 * return-quantity field, and two icons that raise or lower the quantity. Setters record bits in
 * mDirtyFlags and request a rebind. executeBindings copies the Result's fields into the views and
 * sets whether the field can be edited. Text typed into the field goes back into the Result
 * through mReturnAttrChanged. Icon clicks go to onItemAction, which reads the handler, position
 * and Result at click time and calls the handler's increment or decrement method.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.account.RefundOrderActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.model.productData.Result;
import com.h20.customer.utils.ViewUtils;

public class RefundItemBinding extends RefundOrderBinding2 implements ViewClickListener.ViewClickCallback {
    /**
     * There are no included layouts and no id-only views; all seven slots come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final CustomEditText mEditReturn;
    /**
     * mCallback1 carries id 2 and mCallback2 carries id 1, matching the increment and decrement
     * cases of onItemAction.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Inverse half of the return-quantity binding: typed text goes to setUserEnteredReturn, and is
     * dropped while no Result is set.
     */
    private InverseBindingListener mReturnAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mQuantity = TextViewBindingAdapter.getTextString(mEditReturn);
            Result result = refundOrder;
            if (result != null) {
                result.setUserEnteredReturn(mQuantity);
            }
        }
    };
    /**
     * Dirty bits: 0x1 Result, 0x2 refundHandler, 0x4 editable flag, 0x8 position, 0x10 Result
     * field 98, 0x20 full rebind. Bits 0x2 and 0x8 appear in no mask, because onItemAction reads
     * those values when a click happens.
     */
    private long mDirtyFlags = -1L;

    public RefundItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the Result.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
        );
        this.statusIconView.setTag(null);
        this.arrowIconView.setTag(null);
        this.productIconView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEditReturn = (CustomEditText) bindings[5];
        this.mEditReturn.setTag(null);
        this.categoryNameView.setTag(null);
        this.productNameView.setTag(null);
        setRootTag(root);

        // The callbacks are built before invalidateAll, so the first pass can attach them.
        mCallback1 = new ViewClickListener(this, 2);
        mCallback2 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field 98 sets only 0x10, which is in mask 0x31 but not in 0x21. So only the quantity text is
     * refreshed, not the image or the names.
     */
    private boolean onChangeResult(Result result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed under the lock, so changes during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result result = refundOrder;
        boolean isEditable = this.isSelected;

        String resultGetVProductName = null;
        String resultGetVCategoryName = null;
        String resultGetUserEnteredReturn = null;
        String resultGetVProductImage = null;


        // 0x31 covers the Result object, its field 98 and a full rebind. The names and the image
        // are read only under 0x21.
        if ((dirtyFlags & 0x31L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                if (result != null) {
                    // read result.vProductName
                    resultGetVProductName = result.getVProductName();
                    // read result.vProductImage
                    resultGetVProductImage = result.getVProductImage();
                    // read result.vCategoryName
                    resultGetVCategoryName = result.getVCategoryName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (result != null) {
                    // read result.userEnteredReturn
                    resultGetUserEnteredReturn = result.getUserEnteredReturn();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners and the watcher are attached on the full-rebind pass: statusIconView
            // gets id 2 (increment) and arrowIconView gets id 1 (decrement).
            this.statusIconView.setOnClickListener(mCallback1);
            this.arrowIconView.setOnClickListener(mCallback2);

            TextViewBindingAdapter.setTextWatcher(this.mEditReturn, null, null, null, mReturnAttrChanged);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The placeholder drawable is fetched from the root view's context on each image
            // update.
            ViewUtils.loadImage(this.productIconView, resultGetVProductImage, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            TextViewBindingAdapter.setText(this.categoryNameView, resultGetVCategoryName);
            TextViewBindingAdapter.setText(this.productNameView, resultGetVProductName);
        }
        // 0x24 means the editable flag changed or a full rebind is due.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewUtils.setEditable(this.mEditReturn, isEditable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mEditReturn, resultGetUserEnteredReturn);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemAction(int viewId, View callbackArg_0) {
        // refundHandler != null
        boolean refundHandlerJavaLangObjectNull = false;
        RefundOrderActivity.RefundHandler refundHandler = this.refundHandler;
        // position
        Integer position = this.position;
        // refundOrder
        Result refundOrder = this.refundOrder;

        // viewId is the id given to each ViewClickListener. Unknown ids do nothing, and clicks are
        // ignored while no handler is set.
        switch (viewId) {
            case 1:
                refundHandlerJavaLangObjectNull = refundHandler != null;
                if (refundHandlerJavaLangObjectNull) {
                    // The Result and position are passed as they stand at click time, even if
                    // either is null.
                    refundHandler.onDecrementClick(callbackArg_0, refundOrder, position);
                }
                break;
            case 2:
                refundHandlerJavaLangObjectNull = refundHandler != null;
                if (refundHandlerJavaLangObjectNull) {
                    refundHandler.onIncrementClick(callbackArg_0, refundOrder, position);
                }
                break;
        }
    }

    public void setRefundHandler(RefundOrderActivity.RefundHandler refundHandler) {
        // Bit 0x2 triggers a pass but no view update, because the handler is read only in
        // onItemAction.
        this.refundHandler = refundHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setResult(Result result) {
        // Observes the new Result in slot 0, so its field notifications reach onChangeResult.
        updateRegistration(0, result);
        this.refundOrder = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setEditable(boolean isEditable) {
        // Example: 0x4 & 0x24 is nonzero and the other masks give zero, so the pass only changes
        // whether the quantity field is editable.
        this.isSelected = isEditable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null value for id 46 throws NullPointerException on the unboxing cast to boolean.
        if (16 == variableId) {
            setResult((Result) variable);
        } else if (36 == variableId) {
            setRefundHandler((RefundOrderActivity.RefundHandler) variable);
        } else if (46 == variableId) {
            setEditable((boolean) variable);
        } else if (71 == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeResult((Result) object, fieldId);
        }
        return false;
    }

    public void setPosition(Integer position) {
        // Like the handler, position is read only when an icon is clicked, so 0x8 causes no view
        // work.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask that executeBindings checks, so assigning it forces a full
            // refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
