/*
 * Binds one product row with a product name, an on-hand value and an editable return field.
 * setProductResult observes the Result and setReturnEnabled toggles editing; each sets a dirty bit
 * and requests a rebind. executeBindings then copies the name, the on-hand value and the user's
 * entered return into the views. Edits in the return field flow back into the Result through
 * returnTextListener, which makes that one value two-way.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.productData.Result;
import com.h20.customer.utils.ViewUtils;

public class ProductReturnBinding extends ProductItemBinding3  {

    // views for binding
    @NonNull
    private final LinearLayout rootLayout;
    private final CustomEditText returnEditText;
    private final CustomTextView productNameText;
    private final CustomTextView onHandText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x2 reaches only the editable check, so toggling rewrites no text.
     */
    public void setReturnEnabled(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setProductResult(@Nullable Result Product) {
        // Registering the product in slot 0 before storing it routes its later property changes to
        // onChangeProduct; passing null stops observing the previous product.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
    }
    // binding methods

    public ProductReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves four views: index 0 is the root LinearLayout, 1 the return edit
        // text, 2 the name text and 3 the on-hand text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnEditText = (CustomEditText) bindings[1];
        this.returnEditText.setTag(null);
        this.productNameText = (CustomTextView) bindings[2];
        this.productNameText.setTag(null);
        this.onHandText = (CustomTextView) bindings[3];
        this.onHandText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is in every mask checked later (0x19, 0x12, 0x11 and 0x10), so
                // the first pass sets all views and attaches the text watcher.
                mDirtyFlags = 0x10L;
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
        if (16 == variableId) {
            setProductResult((Result) variable);
        }
        else if (46 == variableId) {
            // Id 46 needs a non-null Boolean, since the cast value is unboxed into
            // setReturnEnabled's boolean parameter.
            setReturnEnabled((Boolean) variable);
        }
        else if (71 == variableId) {
            setPosition((Integer) variable);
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
                return onChangeProduct((Result) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(Result Product, int fieldId) {
        // Field id 0 refreshes everything tied to the product (bit 0x1), while field id 98 sets
        // bit 0x8, which reaches only the return text update and leaves name and on-hand
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the pass schedule
            // a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        Result product = mProduct;
        java.lang.String productProductName = null;
        java.lang.String productProductOnHand = null;
        java.lang.String productUserEnteredReturn = null;

        if ((dirtyFlags & 0x19L) != 0) {

                // Name and on-hand are read only for bit 0x1 or 0x10, while the entered return is
                // also re-read for bit 0x8.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (product != null) {
                        // read product.vProductName
                        productProductName = product.getVProductName();
                        // read product.onHand
                        productProductOnHand = product.getOnHand();
                    }
                }
                if (product != null) {
                    // read product.userEnteredReturn
                    productUserEnteredReturn = product.getUserEnteredReturn();
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            ViewUtils.setEditable(this.returnEditText, selected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.returnEditText, productUserEnteredReturn);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on full invalidation, so it is not added again on each
            // data change.
            TextViewBindingAdapter.setTextWatcher(this.returnEditText, null, null, null, returnTextListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.productNameText, productProductName);
            TextViewBindingAdapter.setText(this.onHandText, productProductOnHand);
        }
    }
    // Listeners
    private InverseBindingListener returnTextListener =
        new InverseBindingListener () {
        @Override
        public void onChange() {
            // Property: android:text
            java.lang.String returnEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ProductReturnBinding.this.returnEditText);
            // product
            Result productObject = mProduct;
            // product != null
            boolean productJavaLangObjectNull = false;

            // True when a product is present.
            productJavaLangObjectNull = (productObject) != (null);
            if (productJavaLangObjectNull) {

                productObject.setUserEnteredReturn(returnEditTextandroidTextAttrChanged);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
