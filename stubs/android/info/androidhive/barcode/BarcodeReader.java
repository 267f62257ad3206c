package info.androidhive.barcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

/**
 * Stand-in for the camera barcode reader fragment (info.androidhive.barcode, not served; the
 * camera is a device). The hosting activity is its listener. The camera is asked for when the
 * fragment starts; a denied camera permission is reported to the listener. What the camera reads
 * comes in through onBarcodeDetected, which the host of the device calls: it reaches the listener
 * only while the fragment is resumed, the camera is permitted and scanning is not paused.
 */
public class BarcodeReader extends Fragment {

    private static final int CAMERA_PERMISSION_REQUEST = 1;

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onCameraPermissionDenied();
    }

    private BarcodeReaderListener listener;
    private boolean scanningPaused;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BarcodeReaderListener) {
            listener = (BarcodeReaderListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasCameraPermission()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST && !hasCameraPermission() && listener != null) {
            listener.onCameraPermissionDenied();
        }
    }

    public void setListener(BarcodeReaderListener listener) {
        this.listener = listener;
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning() {
        scanningPaused = false;
    }

    /**
     * A code the camera has read.
     */
    public void onBarcodeDetected(Barcode barcode) {
        if (isResumed() && hasCameraPermission() && !scanningPaused && listener != null) {
            listener.onScanned(barcode);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
