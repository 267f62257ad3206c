/*
 * Checks the email login form reached from the welcome screen's Log in button. The right password
 * opens home and stores the login in UserPrefs. A wrong password shows the server's message in an
 * alert, starts no screen and leaves the user logged out. An empty or malformed email gets a field
 * error before any request is made. Forgot password sends a reset, shows the server's reply as a
 * toast and closes its screen.
 */
package com.h20.customer.auth;

import static com.h20.customer.TestSupport.alertMessage;
import static com.h20.customer.TestSupport.error;
import static com.h20.customer.TestSupport.field;
import static com.h20.customer.TestSupport.idle;
import static com.h20.customer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** The welcome screen's "Log in" opens the login form. */
    private LoginActivity openLogin() {
        MainActivity main = TestSupport.launch(MainActivity.class);
        idle();
        text(main, R.string.auth_log_in).performClick();
        // The welcome screen only starts an intent; launching that intent through TestSupport is
        // what gives the test a live LoginActivity.
        LoginActivity login = TestSupport.launch(TestSupport.awaitStarted(LoginActivity.class));
        idle();
        return login;
    }

    /**
     * Fills both fields before clicking, so validation sees the full pair. It does not wait
     * afterwards, so each test idles or polls for its own outcome.
     */
    private void logIn(LoginActivity login, String email, String password) {
        field(login, R.string.auth_hint_email).setText(email);
        field(login, R.string.auth_hint_password).setText(password);
        text(login, R.string.auth_log_in).performClick();
    }

    @Test
    public void emailAndPasswordLandOnHome() {
        logIn(openLogin(), TestSupport.EMAIL, TestSupport.PASSWORD);

        TestSupport.awaitStarted(HomeActivity.class);
        UserPrefs prefs = new UserPrefs(TestSupport.app());
        assertTrue(prefs.isLoggedIn());
        assertEquals(TestSupport.EMAIL, prefs.getString("vEmail"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        logIn(login, TestSupport.EMAIL, "Wrong1234");

        // The reply arrives later, so the alert text is polled. Once it shows, nextStarted being
        // null proves the failed login opened no screen.
        TestSupport.idleUntil(() -> "The password is incorrect.".equals(alertMessage()));
        assertNull(TestSupport.nextStarted());
        assertFalse(new UserPrefs(TestSupport.app()).isLoggedIn());
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        EditText email = field(login, R.string.auth_hint_email);

        // An empty value gets the enter-email error. Below, "carla@", which has an @ but no
        // domain, gets the invalid-email error instead, so the two messages are told apart on the
        // same field.
        logIn(login, "", TestSupport.PASSWORD);
        idle();
        assertEquals(login.getString(R.string.error_msg_enter_email), error(email));

        logIn(login, "carla@", TestSupport.PASSWORD);
        idle();
        assertEquals(login.getString(R.string.error_msg_invalid_email), error(email));
        // the loader (a ProgressDialog) never opened: no request was made
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forgotPasswordSendsTheRequestAndClosesWithTheServersMessage() {
        LoginActivity login = openLogin();
        text(login, R.string.lbl_forgot_password).performClick();
        ForgotPasswordActivity forgot = TestSupport.launch(TestSupport.awaitStarted(ForgotPasswordActivity.class));
        idle();

        field(forgot, R.string.auth_hint_email).setText(TestSupport.EMAIL);
        text(forgot, R.string.auth_submit).performClick();

        // Waiting for isFinishing means the screen closed itself after the reply. Only then are
        // the toast and the backend's reset record checked.
        TestSupport.idleUntil(forgot::isFinishing);
        assertEquals("A temporary password has been sent to your e-mail.", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.lastPasswordReset(TestSupport.EMAIL));
    }
}
