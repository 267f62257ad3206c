/*
 * Binds one product Result to a row holding an image and four text views, and recomputes the row
 * when the product or one of its observed properties changes. setProduct and onChangeProduct only
 * set bits in mDirtyFlags. executeBindings then reads the product's strings and parses price and
 * quantity with parseAmount. It writes the name-with-price label, the raw quantity and the
 * computed total. Bit 0x1 marks a new or wholly changed product, 0x2 the property with id 97, and
 * 0x4 a full refresh.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.BR;
import com.h20.customer.R;
import com.h20.customer.model.productData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

public class ProductItemBinding2 extends ProductItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so mapBindings locates every view by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as the number of observed slots, the one setProduct uses, and casts slots 1 to 5 to
     * the image and text views; slot 0 is the root layout.
     */
    private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.h20.customer.custom.CustomTextView) bindings[2]
                , (com.h20.customer.custom.CustomTextView) bindings[4]
                , (com.h20.customer.custom.CustomTextView) bindings[3]
                , (com.h20.customer.custom.CustomTextView) bindings[5]
        );
        this.productImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @SuppressWarnings("MagicNumbers")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setProduct((com.h20.customer.model.productData.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the product in slot 0 so its notices reach onChangeProduct, then marks 0x1, which
     * matches both masks in executeBindings and refreshes every view.
     */
    public void setProduct(@Nullable com.h20.customer.model.productData.Result Product) {
        this.updateRegistration(0, Product);
        this.productData = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProduct((com.h20.customer.model.productData.Result) object, fieldId);
        }
        return false;
    }

    /**
     * Property id 97 sets only 0x2, which matches mask 0x7 but not 0x5. So the quantity and total
     * views are redone while the image, category and name-with-price keep their values; other ids
     * are ignored.
     */
    private boolean onChangeProduct(com.h20.customer.model.productData.Result Product, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        Result product = this.productData;
        // product.getVProductImage()
        java.lang.String productVProductImage = null;
        // product.getVCategoryName()
        java.lang.String productVCategoryName = null;
        // product.getUserEnteredQuantity()
        java.lang.String productUserEnteredQuantity = null;
        // "(" + product.getVProductName() + " - " + formatted price + ")"
        java.lang.String productNameWithPrice = null;
        // formatted price * quantity
        java.lang.String productTotalPrice = null;

        // Price and quantity are read and parsed on every pass that reaches here, because the
        // total depends on both and bit 0x2 alone can lead here.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String productNamePrefix = null;
            if ((dirtyFlags & 0x5L) != 0) {
                // product.getVProductName()
                java.lang.String productVProductName = null;
                if (product != null) {
                    productVProductName = product.getVProductName();
                    productVProductImage = product.getVProductImage();
                    productVCategoryName = product.getVCategoryName();
                }
                // A null product or null name is concatenated as the text null. Name "Soap" with
                // price "2.5" becomes "(Soap - " + formatAmount(2.5) + ")".
                productNamePrefix = "(" + productVProductName + " - ";
            }
            // product.getFPrice()
            java.lang.String productFPrice = null;
            if (product != null) {
                productFPrice = product.getFPrice();
                productUserEnteredQuantity = product.getUserEnteredQuantity();
            }
            // A null, empty or non-numeric string, which includes a null product, counts as 0.
            double productPrice = parseAmount(productFPrice);
            double productQuantity = parseAmount(productUserEnteredQuantity);
            if ((dirtyFlags & 0x5L) != 0) {
                productNameWithPrice = productNamePrefix + AppUtils.formatAmount(productPrice) + ")";
            }
            // Price "2.5" and quantity "4" give formatAmount(10.0); a quantity of "" or "abc"
            // gives formatAmount(0.0).
            productTotalPrice = AppUtils.formatAmount(productQuantity * productPrice);
        }
        // Image, category and name-with-price are rewritten only for a new product, a whole-object
        // notice or a full refresh; loadImage receives icon_product_placeholder as its placeholder
        // drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.loadImage(this.productImage, productVProductImage,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            TextViewBindingAdapter.setText(this.nameText, productVCategoryName);
            TextViewBindingAdapter.setText(this.descriptionText, productNameWithPrice);
        }
        // priceText receives the raw quantity string and quantityText the computed total.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, productUserEnteredQuantity);
            TextViewBindingAdapter.setText(this.quantityText, productTotalPrice);
        }
    }

    /**
     * Turns a decimal string into a double for the total, mapping null and any text
     * Double.parseDouble rejects to 0. parseDouble trims surrounding whitespace and accepts forms
     * such as "1e2", "NaN" or "Infinity", which pass unchanged into the multiplication.
     */
    private static double parseAmount(@Nullable String value) {
        if (value == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
