package info.androidhive.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the barcode reader's viewfinder overlay (info.androidhive.barcode, not served): a
 * plain view over the camera area.
 */
public class ScannerOverlay extends View {

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
