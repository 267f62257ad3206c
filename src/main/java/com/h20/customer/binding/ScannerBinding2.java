/*
 * Binds the scanner result panel from five variables: three Booleans, a scan result string and a
 * click presenter. Each setter stores a value, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, derives panel visibility, drawables and status text
 * from the Booleans, and writes only the views whose inputs changed. The three static listener
 * classes are cached and rebound to the current presenter whenever it changes. No observable
 * objects are registered, so only the setters and invalidateAll cause a rebind.
 */
package com.h20.customer.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.qrcode.QRCodeScannerActivity;

import info.androidhive.barcode.ScannerOverlay;

public class ScannerBinding2 extends ScannerBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids that carry no binding expression to slots 8 to 10 of the 11-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DoneClickListener doneClickListener;
    private CloseClickListener closeClickListener;
    private ScanNextClickListener scanNextClickListener;
    /**
     * Bits are beepEnabled 0x1, scanResult 0x2, flashEnabled 0x4, continuousScan 0x8, presenter
     * 0x10 and full rebind 0x20. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    // views
    private final ConstraintLayout mboundView0;
    private final CustomTextView tvScanResult;

    static {
        sViewsWithIds.put(R.id.scannerOverlay, 8);
        sViewsWithIds.put(R.id.tvScannedBottle, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public ScannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no local observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[7]
            , (View) bindings[10]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (ScannerOverlay) bindings[8]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.btnDone.setTag(null);
        this.ivStatus.setTag(null);
        this.ivClose.setTag(null);
        this.llResult.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScanResult = (CustomTextView) bindings[2];
        this.tvScanResult.setTag(null);
        this.tvStatus.setTag(null);
        this.tvScanNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that guards a view write in executeBindings, so it
                // alone forces every view to be written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding to consult, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setBeepEnabled((Boolean) variable);
        }
        else if (39 == variableId) {
            setScanResult((String) variable);
        }
        else if (42 == variableId) {
            setFlashEnabled((Boolean) variable);
        }
        else if (49 == variableId) {
            setContinuousScan((Boolean) variable);
        }
        else if (36 == variableId) {
            setPresenter((QRCodeScannerActivity.ScannerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeepEnabled(Boolean BeepEnabled) {
        // Each setter marks one bit and schedules a pass instead of binding right away, so several
        // changes are written together.
        this.mBeepEnabled = BeepEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setScanResult(String ScanResult) {
        this.mScanResult = ScanResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setFlashEnabled(Boolean FlashEnabled) {
        this.mFlashEnabled = FlashEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setContinuousScan(Boolean ContinuousScan) {
        this.mContinuousScan = ContinuousScan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPresenter(QRCodeScannerActivity.ScannerClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock lets a setter that runs mid-pass mark bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean beepEnabled = mBeepEnabled;
        String scanResult = mScanResult;
        Boolean flashEnabled = mFlashEnabled;
        Boolean continuousScan = mContinuousScan;
        QRCodeScannerActivity.ScannerClickHandler presenter = mPresenter;
        // 0x21 is beepEnabled or full. safeUnbox turns a null Boolean into false, so false or null
        // gives llResult GONE (8), and true gives VISIBLE (0).
        long beepEnabledDirty = dirtyFlags & 0x21L;
        boolean continuousScanValue = false;
        int resultVisibility;
        if (beepEnabledDirty != 0) {
            boolean beepEnabledValue = ViewDataBinding.safeUnbox(beepEnabled);
            if (beepEnabledDirty != 0) {
                dirtyFlags |= beepEnabledValue ? 32768L : 16384L;
            }
            if (!beepEnabledValue) {
                resultVisibility = 8;
            } else {
                resultVisibility = 0;
            }
        } else {
            resultVisibility = 0;
        }
        Drawable resultBackground;
        Drawable statusIcon;
        // 0x2c is flashEnabled, continuousScan or full. continuousScan is unboxed here, with null
        // read as false, because both the drawables and the status text depend on it.
        if ((dirtyFlags & 0x2cL) != 0) {
            continuousScanValue = ViewDataBinding.safeUnbox(continuousScan);
            if ((dirtyFlags & 0x28L) != 0) {
                long iconFlags;
                long backgroundFlag;
                if (continuousScanValue) {
                    iconFlags = dirtyFlags | 0x80L;
                    backgroundFlag = 8192L;
                } else {
                    iconFlags = dirtyFlags | 0x40L;
                    backgroundFlag = 4096L;
                }
                dirtyFlags = iconFlags | backgroundFlag;
            }
            // When continuousScan is false this sets 0x400, which later gates building the failure
            // text. When it is true, 0x800 is set and the success string is used instead.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (continuousScanValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Drawables are reloaded only when continuousScan or full is dirty (0x28). True gives
            // the green background and success icon, and false gives the red background and
            // wrong_code icon.
            if ((dirtyFlags & 0x28L) != 0) {
                resultBackground = ViewDataBinding.getDrawableFromResource(this.llResult,
                        continuousScanValue ? R.drawable.bg_green_50 : R.drawable.bg_red_50);
                statusIcon = continuousScanValue
                        ? ViewDataBinding.getDrawableFromResource(this.ivStatus, R.drawable.success)
                        : ViewDataBinding.getDrawableFromResource(this.ivStatus, R.drawable.wrong_code);
            } else {
                resultBackground = null;
                statusIcon = null;
            }
        } else {
            resultBackground = null;
            statusIcon = null;
        }
        DoneClickListener doneListener;
        CloseClickListener closeListener;
        ScanNextClickListener scanNextListener;
        // 0x30 is presenter or full. A null presenter leaves all three listeners null, which
        // clears the clicks set below.
        if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
            DoneClickListener cachedDoneListener = doneClickListener;
            if (cachedDoneListener == null) {
                cachedDoneListener = new DoneClickListener();
                doneClickListener = cachedDoneListener;
            }
            // withHandler stores the presenter in the cached instance and returns it, so each
            // listener kind stays one object reused across rebinds.
            doneListener = cachedDoneListener.withHandler(presenter);
            CloseClickListener cachedCloseListener = closeClickListener;
            if (cachedCloseListener == null) {
                cachedCloseListener = new CloseClickListener();
                closeClickListener = cachedCloseListener;
            }
            closeListener = cachedCloseListener.withHandler(presenter);
            ScanNextClickListener cachedScanNextListener = scanNextClickListener;
            if (cachedScanNextListener == null) {
                cachedScanNextListener = new ScanNextClickListener();
                scanNextClickListener = cachedScanNextListener;
            }
            scanNextListener = cachedScanNextListener.withHandler(presenter);
        } else {
            scanNextListener = null;
            doneListener = null;
            closeListener = null;
        }
        // This is reached only with 0x400 set, that is, with continuousScan false. flashEnabled
        // then picks the message: true gives duplicate_entry, and false or null gives invalid.
        long failureTextDirty = dirtyFlags & 0x400L;
        String failureText;
        if (failureTextDirty != 0) {
            boolean flashEnabledValue = ViewDataBinding.safeUnbox(flashEnabled);
            if (failureTextDirty != 0) {
                dirtyFlags |= flashEnabledValue ? 512L : 256L;
            }
            Resources resources;
            int textRes;
            if (flashEnabledValue) {
                resources = this.tvStatus.getResources();
                textRes = R.string.duplicate_entry;
            } else {
                resources = this.tvStatus.getResources();
                textRes = R.string.invalid;
            }
            failureText = resources.getString(textRes);
        } else {
            failureText = null;
        }
        // For example, continuousScan true gives the success string whatever flashEnabled is,
        // while continuousScan false with flashEnabled true gives duplicate_entry. If only
        // scanResult changed (0x2), this mask is 0 and tvStatus keeps its text.
        long statusTextDirty = 0x2cL & dirtyFlags;
        String statusText = statusTextDirty != 0
                ? continuousScanValue ? this.tvStatus.getResources().getString(R.string.success) : failureText
                : null;
        if ((dirtyFlags & 0x30L) != 0) {
            // btnDone calls onFlashClicked, ivClose calls onBackClicked and tvScanNext calls
            // onPreviewClicked, as set in the listener classes.
            this.btnDone.setOnClickListener(doneListener);
            this.ivClose.setOnClickListener(closeListener);
            this.tvScanNext.setOnClickListener(scanNextListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStatus, statusIcon);
            ViewBindingAdapter.setBackground(this.llResult, resultBackground);
        }
        // Visibility and scan text each use their own mask. A change to scanResult alone therefore
        // rewrites only tvScanResult.
        if ((dirtyFlags & 0x21L) != 0) {
            this.llResult.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvScanResult, scanResult);
        }
        if (statusTextDirty != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
    }

    /**
     * onClick in each of the three listener classes uses the stored presenter without a null
     * check. executeBindings attaches an instance only after withHandler received a non-null
     * presenter.
     */
    public static class ScanNextClickListener implements View.OnClickListener {
        private QRCodeScannerActivity.ScannerClickHandler handler;

        public ScanNextClickListener withHandler(QRCodeScannerActivity.ScannerClickHandler value) {
            this.handler = value;
            // Returning null for a null presenter lets the result go straight into
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onPreviewClicked(view);
        }
    }

    public static class CloseClickListener implements View.OnClickListener {
        private QRCodeScannerActivity.ScannerClickHandler handler;

        public CloseClickListener withHandler(QRCodeScannerActivity.ScannerClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onBackClicked(view);
        }
    }

    public static class DoneClickListener implements View.OnClickListener {
        private QRCodeScannerActivity.ScannerClickHandler handler;

        public DoneClickListener withHandler(QRCodeScannerActivity.ScannerClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onFlashClicked(view);
        }
    }
}
