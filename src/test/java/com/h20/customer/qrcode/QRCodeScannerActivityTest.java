/*
 * Feeds codes to the scanner screen by calling onBarcodeDetected on its BarcodeReader fragment
 * directly, as if the camera had read them. The payload is JSON with title, code and productCode.
 * Tests check which reads start BottleInformationActivity with the qr_code extra, and that the
 * scanner ignores further reads until Scan Next. They also check how a refused or foreign code is
 * shown. setUp grants CAMERA before the screen launches.
 */
package com.h20.customer.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.utils.UserPrefs;

import info.androidhive.barcode.BarcodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerActivityTest {

    /**
     * Launched in setUp for each test, after CAMERA is granted.
     */
    private QRCodeScannerActivity scanner;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.login();
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CAMERA);
        scanner = TestSupport.launch(QRCodeScannerActivity.class);
    }

    /** The camera reads a code. */
    private void scan(String payload) {
        // Only displayValue is set; the test supplies the whole JSON payload through it.
        Barcode barcode = new Barcode();
        barcode.displayValue = payload;
        ((BarcodeReader) scanner.getSupportFragmentManager().findFragmentById(R.id.barcode_fragment)).onBarcodeDetected(barcode);
        // A condition that is already true, used only to let queued main-thread work from the
        // detection run.
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void aBrandCodeOpensTheBottleFromTheBackend() {
        scan("{\"title\":\"Aquavia Spring Water\",\"code\":\"AQV-0002\",\"productCode\":\"2\"}");

        Intent intent = TestSupport.awaitStarted(BottleInformationActivity.class);
        assertEquals("AQV-0002", intent.getStringExtra("qr_code"));
        BottleInformationActivity info = TestSupport.launch(intent);
        TestSupport.idleUntil(() -> TestSupport.text(info, "LOT-2403-B") != null);
        assertNotNull(TestSupport.text(info, "Aquavia Bottling Plant 1"));
    }

    @Test
    public void scanNextReadsASecondBottleAndDoneClosesTheScanner() {
        scan("{\"title\":\"Aquavia Purified 3 Gallon\",\"code\":\"AQV-0002\",\"productCode\":\"2\"}");
        // After one read the scanner holds: the second scan must start nothing until Scan Next is
        // pressed.
        assertEquals("AQV-0002", TestSupport.awaitStarted(BottleInformationActivity.class).getStringExtra("qr_code"));
        String second = "{\"title\":\"Aquavia Alkaline\",\"code\":\"AQV-0003\",\"productCode\":\"3\"}";
        scan(second);
        assertNull(TestSupport.nextStarted());

        TestSupport.click(scanner, scanner.getString(R.string.set_scan_next));
        scan(second);
        BottleInformationActivity info = TestSupport.launch(TestSupport.awaitStarted(BottleInformationActivity.class));
        // The lot text shows the second bottle's details were fetched for the code read after Scan
        // Next.
        TestSupport.idleUntil(() -> TestSupport.text(info, "LOT-2404-C") != null);

        TestSupport.click(scanner, scanner.getString(R.string.set_done));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aBottleTheBackendRefusesIsAnAlertThatKeepsTheUserLoggedIn() {
        // An empty code is refused by the backend, and the alert text comes from that refusal.
        // Dismissing the alert must start nothing and leave the user logged in.
        scan("{\"title\":\"Aquavia Spring Water\",\"code\":\"\",\"productCode\":\"2\"}");
        TestSupport.launch(TestSupport.awaitStarted(BottleInformationActivity.class));

        TestSupport.idleUntil(() -> TestSupport.alertMessage() != null);
        assertEquals("Please enter a QR code.", TestSupport.alertMessage());
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        assertNull(TestSupport.nextStarted());
        assertTrue(new UserPrefs(scanner).isLoggedIn());
    }

    @Test
    public void aCodeOfAnotherBrandIsRefused() {
        // A title naming another brand is refused by the scanner itself: the invalid text shows
        // and no lookup is started.
        scan("{\"title\":\"Other Spring Water\",\"code\":\"AQV-0002\",\"productCode\":\"2\"}");

        assertTrue(TestSupport.text(scanner, R.string.invalid).isShown());
        assertNull(TestSupport.nextStarted());
    }
}
