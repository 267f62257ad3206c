package com.h20.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.h20.customer.auth.MainActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void loggedOutStartWaitsForPushTokenThenOpensWelcomeScreen() {
        TestSupport.launch(SplashActivity.class);

        // While it waits, awaitStarted also runs the services the app started. That lets the
        // push-token work store isTokenRegister before the check below.
        TestSupport.awaitStarted(MainActivity.class);
        assertTrue(new UserPrefs(TestSupport.app()).getBoolean("isTokenRegister"));
    }

    @Test
    public void startAfterLogoutStillOpensWelcomeScreen() {
        TestSupport.launch(SplashActivity.class);
        TestSupport.awaitStarted(MainActivity.class);
        // Logout starts the welcome screen itself. Consuming that intent here means the last wait
        // can only be satisfied by the new splash.
        AppUtils.logoutUser(TestSupport.app());
        TestSupport.awaitStarted(MainActivity.class);

        TestSupport.launch(SplashActivity.class);
        TestSupport.awaitStarted(MainActivity.class);
    }

    @Test
    public void forcedUpgradeOffersOnlyUpgradeAndCancelClosesTheApp() {
        backend.setAppVersion(19, true);
        SplashActivity splash = TestSupport.launch(SplashActivity.class);

        TestSupport.idleUntil(() -> TestSupport.alertDialog() != null);
        AlertDialog dialog = TestSupport.alertDialog();
        assertEquals(splash.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idleUntil(splash::isFinishing);

        // Cancel on the forced dialog only finishes the splash. No screen intent may be left
        // behind.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void optionalUpgradeGoesOnToTheWelcomeScreenBesideTheStore() {
        backend.setAppVersion(19, false);
        SplashActivity splash = TestSupport.launch(SplashActivity.class);

        TestSupport.idleUntil(() -> TestSupport.alertDialog() != null);
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // awaitStarted drops intents for other components, such as a store intent started first,
        // until MainActivity's intent appears.
        TestSupport.awaitStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
