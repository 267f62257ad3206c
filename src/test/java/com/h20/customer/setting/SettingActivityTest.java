/*
 * Tests the settings screen. The notification toggle is saved to both UserPrefs and the backend
 * user. The terms and privacy rows open PrivacyPolicyActivity with different page titles, and
 * logout ends the session and opens MainActivity. setUp launches the screen after login, so it
 * starts from the user's stored settings.
 */
package com.h20.customer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ToggleButton;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.auth.MainActivity;
import com.h20.customer.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private Backend backend;
    private SettingActivity screen;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        screen = TestSupport.launch(SettingActivity.class);
    }

    @Test
    public void notificationToggleIsStoredByTheBackend() {
        // The first ToggleButton found is the notification toggle, which starts checked for this
        // user.
        ToggleButton toggle = TestSupport.find(screen, ToggleButton.class, view -> true);
        assertTrue(toggle.isChecked());

        toggle.performClick();

        // Waits for "0" to reach UserPrefs, then checks that the backend's user record holds the
        // same value.
        TestSupport.idleUntil(() -> "0".equals(new UserPrefs(screen).getString("iIsNotify")));
        assertEquals("0", backend.user(TestSupport.EMAIL).get("iIsNotify").getAsString());
        assertFalse(toggle.isChecked());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        TestSupport.click(screen, screen.getString(R.string.lbl_terms_condition));
        Intent terms = TestSupport.nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), terms.getComponent().getClassName());
        // Both rows open the same activity and differ only in their page_title extra.
        assertEquals("Customer Terms & Conditions", terms.getStringExtra("page_title"));

        TestSupport.click(screen, screen.getString(R.string.lbl_privacyPolicy));
        Intent privacy = TestSupport.nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Customer Privacy Policy", privacy.getStringExtra("page_title"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheWelcomeScreen() {
        // Token before logout; the backend's token for the user must differ afterwards, showing
        // the server session changed too.
        String token = new UserPrefs(screen).getString("txAuthToken");

        TestSupport.click(screen, screen.getString(R.string.set_logout));

        TestSupport.awaitStarted(MainActivity.class);
        assertFalse(new UserPrefs(screen).isLoggedIn());
        assertNotEquals(token, backend.tokenOf(TestSupport.EMAIL));
    }
}
