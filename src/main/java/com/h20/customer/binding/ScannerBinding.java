/*
 * Abstract binding for a QR code scanner screen. It keeps six of the views passed to it as public
 * fields. It declares setters, which subclasses implement, for the click handler, the scan result
 * text and three Boolean options.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.qrcode.QRCodeScannerActivity;

import info.androidhive.barcode.ScannerOverlay;

public abstract class ScannerBinding extends ViewDataBinding {

    public final CustomTextView btnDone;

    public final AppCompatImageView ivClose;

    public final ImageView ivStatus;

    public final LinearLayout llResult;

    public final CustomTextView tvScanNext;

    public final CustomTextView tvStatus;

    protected QRCodeScannerActivity.ScannerClickHandler mPresenter;

    protected String mScanResult;

    /**
     * These are boxed Booleans, so each option can be null until its setter is called.
     */
    protected Boolean mFlashEnabled;

    protected Boolean mBeepEnabled;

    protected Boolean mContinuousScan;

    /**
     * Fields are filled by argument position, not by parameter name. The first text view becomes
     * btnDone and the image-view button becomes ivClose. The preview image becomes ivStatus and
     * the overlay layout becomes llResult. The hint and result text views become tvScanNext and
     * tvStatus.
     */
    protected ScannerBinding(Object component, View root, int localFieldCount, CustomTextView titleView, View dividerView, AppCompatImageView flashButton, ImageView previewImage, LinearLayout overlayLayout, ScannerOverlay scannerOverlay, CustomTextView hintView, CustomTextView resultView, CustomTextView footerView) {
        super(component, root, localFieldCount);
        this.btnDone = titleView;
        this.ivClose = flashButton;
        this.ivStatus = previewImage;
        this.llResult = overlayLayout;
        this.tvScanNext = hintView;
        this.tvStatus = resultView;
    }

    public abstract void setPresenter(QRCodeScannerActivity.ScannerClickHandler presenter);

    public abstract void setScanResult(String scanResult);

    public abstract void setFlashEnabled(Boolean flashEnabled);

    public abstract void setBeepEnabled(Boolean beepEnabled);

    public abstract void setContinuousScan(Boolean continuousScan);
}
