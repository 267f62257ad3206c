/*
 * Binds one bottle record, a click handler and a loaded flag onto the bottle information screen,
 * turning the record's fields into text, an image and a formatted date. Each setter stores its
 * value, marks its own dirty bit under the instance lock and requests a rebind. executeBindings
 * later takes and clears all bits at once and updates only the view groups whose inputs changed.
 * Two small listener objects are created when first needed and then reused, each forwarding clicks
 * to one handler method. The constructor ends with invalidateAll, so the first pass binds every
 * view.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bottleinformation.Result;
import com.h20.customer.qrcode.BottleInformationActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

/**
 * Binds a bottle Result, a click handler and a loaded flag to the bottle information layout.
 * Dirty bits are 0x1 for bottle, 0x2 for handler, 0x4 for loaded and 0x8 for a full invalidate.
 * Each group of views rebinds when its own bit or 0x8 is set.
 */
public class BottleInformationBinding2 extends BottleInformationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expression to slots 10 through 18 of the 19-slot
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flQRCode, 10);
        sViewsWithIds.put(R.id.ivQRCode, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvlbLotno, 14);
        sViewsWithIds.put(R.id.tvlbDate, 15);
        sViewsWithIds.put(R.id.tvlbMfg, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tvlbQRCode, 18);
    }

    private final NestedScrollView nestedScroll;
    private final CustomTextView tvLotNo;
    private final CustomTextView tvQrCode;
    /**
     * Created on the first pass that has a handler and reused afterwards; it holds a
     * SecondClickListener, which forwards to onBackClicked.
     */
    private SecondClickListener mFirstListener;
    /**
     * Created the same way; it holds a FirstClickListener, which forwards to onCloseClicked.
     */
    private FirstClickListener mSecondListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8; every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public BottleInformationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private BottleInformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (View) bindings[17]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (ImageView) bindings[11]
                , (View) bindings[12]
                , (CustomTextView) bindings[8]
                , (ProgressBar) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[18]
        );
        // Views that carry binding expressions have their tags cleared once they have been mapped.
        this.cardView.setTag(null);
        this.scanImage.setTag(null);
        this.statusIcon.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[0];
        this.nestedScroll.setTag(null);
        this.tvLotNo = (CustomTextView) bindings[4];
        this.tvLotNo.setTag(null);
        this.tvQrCode = (CustomTextView) bindings[9];
        this.tvQrCode.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.volumeText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view group.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String categoryText = null;
        String vQrcode = null;
        // Each variable is read once into a local, so every step of this pass works from the same
        // values.
        Result bottleData = this.bottleData;
        String manufacturingDateText = null;
        String vProductName = null;
        String vLotNo = null;
        String mfgBy = null;
        String vProductImage = null;
        String vCategoryName = null;
        String mfgDate = null;
        BottleInformationActivity.BottleInfoClickHandler handler = this.handler;
        boolean loaded = this.loaded;
        int cardVisibility = 0;

        // Runs on a new bottle or a full invalidate. With a null bottle every field stays null,
        // and the date formatter and the format string still receive those nulls.
        if ((dirtyFlags & 0x9L) != 0) {
            if (bottleData != null) {
                // read bottleData.mfgBy
                mfgBy = bottleData.getMfgBy();
                // read bottleData.VProductName
                vProductName = bottleData.getVProductName();
                // read bottleData.vQrcode
                vQrcode = bottleData.getVQrcode();
                // read bottleData.vProductImage
                vProductImage = bottleData.getVProductImage();
                // read bottleData.mfgDate
                mfgDate = bottleData.getMfgDate();
                // read bottleData.vLotNo
                vLotNo = bottleData.getVLotNo();
                // read bottleData.vCategoryName
                vCategoryName = bottleData.getVCategoryName();
            }
            // read AppUtils.formatTimestamp(bottleData.mfgDate)
            manufacturingDateText = AppUtils.formatTimestamp(mfgDate);
            // read @string/product_cat_name
            categoryText = this.codeText.getResources().getString(R.string.product_cat_name, vCategoryName, vProductName);
        }
        // These stay null while the handler is null, so the views below get their listeners
        // cleared.
        SecondClickListener viewClickVolumeOutsideViewClickHandler = null;
        FirstClickListener viewClickVolumeViewClickHandler = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // The same listener objects are pointed at the new handler rather than replaced;
            // setHandler returns the listener itself, or null for a null handler.
            if (handler != null) {
                // read handler::onBackClicked
                viewClickVolumeOutsideViewClickHandler = (((mFirstListener == null) ? (mFirstListener = new SecondClickListener()) : mFirstListener).setHandler(handler));
                // read handler::onCloseClicked
                viewClickVolumeViewClickHandler = (((mSecondListener == null) ? (mSecondListener = new FirstClickListener()) : mSecondListener).setHandler(handler));
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= loaded ? 0x20L : 0x10L;
            // the card is only shown once loaded
            cardVisibility = loaded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }
        // scanImage calls onCloseClicked and volumeText calls onBackClicked.
        if ((dirtyFlags & 0xaL) != 0) {
            // Both listeners are set together under the handler-or-invalidate mask, so they always
            // point at the same handler.
            this.scanImage.setOnClickListener(viewClickVolumeViewClickHandler);
            this.volumeText.setOnClickListener(viewClickVolumeOutsideViewClickHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // nameText receives the formatted manufacturing date and priceText the manufacturer;
            // the product placeholder drawable is passed along with the image value.
            ViewUtils.loadImage(this.statusIcon, vProductImage, ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.icon_product_placeholder), false);
            TextViewBindingAdapter.setText(this.tvLotNo, vLotNo);
            TextViewBindingAdapter.setText(this.tvQrCode, vQrcode);
            TextViewBindingAdapter.setText(this.codeText, categoryText);
            TextViewBindingAdapter.setText(this.nameText, manufacturingDateText);
            TextViewBindingAdapter.setText(this.priceText, mfgBy);
        }
    }

    @Override
    public void setBottle(Result Bottle) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new bottle.
        this.bottleData = Bottle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHandler(BottleInformationActivity.BottleInfoClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Marks only the listener group for rebinding; texts and card visibility are left as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 44 must match the loaded case in setVariable.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are 16 for bottle, 36 for handler and 44 for loaded. Any other id returns false.
        switch (variableId) {
            case 16:
                setBottle((Result) variable);
                return true;
            case 36:
                setHandler((BottleInformationActivity.BottleInfoClickHandler) variable);
                return true;
            case 44:
                // The cast unboxes the Object, so a null or non-Boolean value throws here.
                setLoaded((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is registered for this layout.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x8 on its own already makes every group rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to the handler's onBackClicked.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private BottleInformationActivity.BottleInfoClickHandler value;

        public SecondClickListener setHandler(BottleInformationActivity.BottleInfoClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through a view that got this listener, which setHandler hands out only
            // for a non-null handler.
            this.value.onBackClicked(view);
        }
    }

    /**
     * Forwards clicks to the handler's onCloseClicked.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private BottleInformationActivity.BottleInfoClickHandler value;

        public FirstClickListener setHandler(BottleInformationActivity.BottleInfoClickHandler value) {
            this.value = value;
            // Same null rule as the other listener: a null handler yields a null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCloseClicked(view);
        }
    }
}
