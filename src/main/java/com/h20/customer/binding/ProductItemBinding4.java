/*
 * Binds one product row: an image, a category, a "(name - price)" label and an editable quantity
 * with increment and decrement buttons. The product is observed as field 0; a whole-object change
 * sets bit 0x1 and refreshes all product views, while property id 97 sets bit 0x8 and refreshes
 * only the quantity text. Edits in the quantity box flow back into the product through an
 * inverse-binding watcher. Both buttons report through ViewClickListener into onItemAction, which
 * reads the presenter and position at click time. invalidateAll sets bit 0x10, which also installs
 * the listeners and the watcher.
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
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.GenerateOrderFragment;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

@SuppressWarnings("unchecked")
public class ProductItemBinding4 extends ProductQuantityBinding implements ViewClickListener.ViewClickCallback {

    /**
     * No included layouts and no id-only views: all seven slots are bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click listeners
    private final View.OnClickListener mIncrementListener;
    private final View.OnClickListener mDecrementListener;
    // views
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener mQuantityWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
                // Inverse of product.userEnteredQuantity
                //         is product.setUserEnteredQuantity((String) callbackArg_0)
            // localize variables for thread safety
            // product
            Result product = productData;
            // quantityEdit.text
            String quantityEditUserEnteredQuantity = TextViewBindingAdapter.getTextString(quantityEdit);
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                product.setUserEnteredQuantity(quantityEditUserEnteredQuantity);
            }
        }
    };
    private final CustomTextView categoryName;
    private final CustomTextView detailsView;
    private final AppCompatImageView decrementButton;
    private final CustomEditText quantityEdit;
    private final AppCompatImageView incrementButton;
    private final AppCompatImageView productImage;
    // status bit map fields
    private long mDirtyFlags = -1L;

    public ProductItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the product; the base class receives no views because
        // this class keeps its own view fields.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (AppCompatImageView) bindings[1];
        this.productImage.setTag(null);
        this.categoryName = (CustomTextView) bindings[2];
        this.categoryName.setTag(null);
        this.detailsView = (CustomTextView) bindings[3];
        this.detailsView.setTag(null);
        this.decrementButton = (AppCompatImageView) bindings[4];
        this.decrementButton.setTag(null);
        this.quantityEdit = (CustomEditText) bindings[5];
        this.quantityEdit.setTag(null);
        this.incrementButton = (AppCompatImageView) bindings[6];
        this.incrementButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the case labels in onItemAction, or clicks reach no branch.
        mDecrementListener = new ViewClickListener(this, 1);
        mIncrementListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // 0x10 alone is in every mask, so it selects a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int actionId) {
        switch (localFieldId) {
            case 0 :
                return onProductChanged((Result) object, actionId);
        }
        return false;
    }
    private boolean onProductChanged(Result Product, int actionId) {
        // Action id 0 sets bit 0x1, which refreshes the image, labels and quantity.
        if (actionId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (actionId == 97) {
            // Bit 0x8 appears only in mask 0x19, so a change under this id updates the quantity
            // text without reloading the image or labels.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setProduct(Result Product) {
        // Registers the product under field 0, replacing any previously registered product, so its
        // notices reach onProductChanged.
        updateRegistration(0, Product);
        this.productData = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setPresenter(GenerateOrderFragment.OrderActions Presenter) {
        // The presenter and position are not bound to any view: bits 0x2 and 0x4 appear in no mask
        // in executeBindings, and onItemAction reads these fields when a button is clicked.
        this.productHandler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 16 :
                setProduct((Result) variable);
                break;
            case 36 :
                setPresenter((GenerateOrderFragment.OrderActions) variable);
                break;
            case 71 :
                setPosition((Integer) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    @Override
    public final void onItemAction(int idx, View v) {
        // Uses the latest presenter and position set. A null presenter or position ignores the click.
        switch(idx) {
            case 1 : {
                // localize variables for thread safety
                GenerateOrderFragment.OrderActions productHandler = this.productHandler;
                Integer position = mPosition;
                boolean productHandlerJavaLangObjectNull = (productHandler) != (null);
                if (productHandlerJavaLangObjectNull && position != null) {
                    productHandler.onAvailableDecrement(v, position.intValue());
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                GenerateOrderFragment.OrderActions productHandler = this.productHandler;
                Integer position = mPosition;
                boolean productHandlerJavaLangObjectNull = (productHandler) != (null);
                if (productHandlerJavaLangObjectNull && position != null) {
                    productHandler.onAvailableIncrement(v, position.intValue());
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result product = this.productData;
        String productUserEnteredQuantity = null;
        String productVProductNameProductFPrice = null;
        String productVProductImage = null;
        String productVCategoryName = null;
        String productFPrice = null;
        String productVProductName = null;

        // Mask 0x19 is product (0x1), quantity property (0x8) or full invalidate (0x10); the
        // nested mask 0x11 leaves out 0x8, so a quantity-only change skips the label fields.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(product != null) {
                    // read product.vProductName
                    productVProductName = product.getVProductName();
                    // read product.fPrice
                    productFPrice = product.getFPrice();
                    // read product.vProductImage
                    productVProductImage = product.getVProductImage();
                    // read product.vCategoryName
                    productVCategoryName = product.getVCategoryName();
                }

                // The detail label is built only for a non-null price; a null price or a null
                // product leaves detailsView with null text.
                if (productFPrice != null) {
                // read "(" + product.vProductName
                productVProductNameProductFPrice = "(" + productVProductName;
                // read Double.parseDouble(product.fPrice)
                double productVProductNameProductFPriceJavaLangDoubleParseDouble = Double.parseDouble(productFPrice);
                // read ("(" + product.vProductName) + " - "
                productVProductNameProductFPrice = productVProductNameProductFPrice + " - ";
                // read (("(" + product.vProductName) + " - ") + AppUtils.formatAmount(Double.parseDouble(product.fPrice))
                productVProductNameProductFPrice = productVProductNameProductFPrice + AppUtils.formatAmount(Double.valueOf(productVProductNameProductFPriceJavaLangDoubleParseDouble));
                // A non-null fPrice must parse as a double. Name "Milk" and price "2.5" give "(Milk - " +
                // formatCurrency(2.5) + ")".
                productVProductNameProductFPrice = productVProductNameProductFPrice + ")";
                }
            }
            // The quantity is read for every 0x19 case, including the quantity-only change.
            if(product != null) {
                // read product.userEnteredQuantity
                productUserEnteredQuantity = product.getUserEnteredQuantity();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Loads the product image with a product placeholder drawable.
            ViewUtils.loadImage(this.productImage, productVProductImage, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            TextViewBindingAdapter.setText(this.categoryName, productVCategoryName);
            TextViewBindingAdapter.setText(this.detailsView, productVProductNameProductFPrice);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and the text watcher are installed only on a full invalidate; the objects
            // never change, so later passes skip this step.
            this.decrementButton.setOnClickListener(mDecrementListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityEdit, null, null, null, mQuantityWatcher);
            this.incrementButton.setOnClickListener(mIncrementListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the quantity text after the watcher is installed in the same pass.
            TextViewBindingAdapter.setText(this.quantityEdit, productUserEnteredQuantity);
        }
    }
}
