/*
 * Camera scan screen that accepts QR codes whose text is a JSON object. The reader fragment looked
 * up in onCreate calls back with results, and each value is parsed. When its "title" contains the
 * brand string, the "code" field is sent as the "qr_code" extra to BottleInformationActivity.
 * Opening the details pauses the reader through setScanState(true, false). A rejected or
 * unparsable code calls setScanState(false, false), which registers this activity as the listener
 * again, and the preview click handler resumes scanning.
 */
package com.h20.customer.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.ScannerBinding;

import com.google.android.gms.vision.barcode.Barcode;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

import org.json.JSONObject;

/**
 * Scanner screen. The reader fragment reports scans, multiple scans and permission denial through
 * the listener overrides below.
 */
public class QRCodeScannerActivity extends AppCompatActivity implements BarcodeReader.BarcodeReaderListener {
    private static final String TAG = QRCodeScannerActivity.class.getSimpleName();
    private BarcodeReader barcodeReader;
    private ScannerBinding binding;
    private Context context;

    /**
     * Pauses scanning before the details screen starts, so the reader does not fire again while it
     * is shown; only qrCode is put in the intent.
     */
    private void openBottleInfo(String qrCode, String productCode, String productName) {
        setScanState(true, false);
        Intent intent = new Intent(context, BottleInformationActivity.class);
        intent.putExtra("qr_code", qrCode);
        startActivity(intent);
    }

    public class ScannerClickHandler {
        public void onPreviewClicked(View view) {
            // Restarts the reader after openBottleInfo has paused it.
            barcodeReader.resumeScanning();
        }

        public void onFlashClicked(View view) {
            QRCodeScannerActivity.this.finish();
        }

        public void onBackClicked(View view) {
            QRCodeScannerActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = QRCodeScannerActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_scanner);
        binding.setPresenter(new ScannerClickHandler());
        binding.setScanResult(getString(R.string.scan_qr_code));
        // The reader fragment is declared in the layout; this cast fails if the fragment with that
        // id is not a BarcodeReader.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_fragment);
    }


    @Override
    public void onScanned(Barcode result) {
        Log.e(TAG, "onScanned: " + result.displayValue);
        try {
            // Text that is not a JSON object throws here, and so does a missing "code" or
            // "productCode" key below; each such case lands in the catch and resets the scan
            // state.
            JSONObject object = new JSONObject(result.displayValue);
            // Only codes whose title carries the brand open the bottle details
            if (object.has("title")) {
                if (object.getString("title").contains("Aquavia")) {
                    openBottleInfo(object.getString("code"), object.getString("productCode"), null);
                } else {
                    setScanState(false, false);
                }
            } else {
                setScanState(false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setScanState(false, false);
        }
    }

    @Override
    public void onScannedMultiple(List<Barcode> list) {
        Log.e(TAG, "onScannedMultiple: " + list.size());
        StringBuilder message = new StringBuilder();
        // Each barcode goes through the same check as onScanned, in list order, with its own try
        // so one bad value does not stop the rest.
        for (Barcode result : list) {
            message.append(result.displayValue);
            message.append(", ");
            try {
                JSONObject object = new JSONObject(result.displayValue);
                if (object.has("title")) {
                    if (object.getString("title").contains("Aquavia")) {
                        openBottleInfo(object.getString("code"), object.getString("productCode"), null);
                    } else {
                        setScanState(false, false);
                    }
                } else {
                    setScanState(false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setScanState(false, false);
            }
        }
    }

    @Override
    public void onCameraPermissionDenied() {
        Toast.makeText(getApplicationContext(), "Camera permission denied!", Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * A true state pauses the reader, and false registers this activity as its listener again. The
     * binding flags then change on the UI thread: continuousScan follows state, flashEnabled
     * follows showPreview, and beep is switched on and back off 2000 ms later.
     */
    private void setScanState(final boolean state, final boolean showPreview) {
        if (state) {
            barcodeReader.pauseScanning();
        } else {
            barcodeReader.setListener(this);
        }
        runOnUiThread(() -> {
            binding.setBeepEnabled(true);
            binding.setContinuousScan(state);
            binding.setFlashEnabled(showPreview);
            // Handler() with no argument uses the current thread's looper, which is the main
            // looper because this runnable runs on the UI thread.
            new Handler().postDelayed(() -> binding.setBeepEnabled(false), 2000);
        });
    }
}
