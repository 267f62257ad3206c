/*
 * Checks that the change-password screen refuses a wrong current password with the backend's
 * message and stays open, then succeeds once the current password is corrected.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.h20.customer.R;
import com.h20.customer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void aWrongCurrentPasswordIsRefusedAndAGoodOneAccepted() {
        Backend backend = TestSupport.backend();
        TestSupport.login();
        ChangePasswordActivity screen = TestSupport.launch(ChangePasswordActivity.class);
        TestSupport.field(screen, R.string.acc_hint_current_pwd).setText("Wrong1234");
        TestSupport.field(screen, R.string.acc_hint_new_pwd).setText("Fresh5678");
        TestSupport.field(screen, R.string.acc_hint_confirm_pwd).setText("Fresh5678");
        TestSupport.text(screen, R.string.lbl_save).performClick();
        // The refusal arrives as an alert once the request returns, so the test waits for it.
        TestSupport.idleUntil(() -> TestSupport.alertMessage() != null);
        assertEquals("The current password is incorrect.", TestSupport.alertMessage());
        assertFalse(screen.isFinishing());

        // Only the current field is corrected; the new and confirm fields keep the text typed
        // above.
        TestSupport.field(screen, R.string.acc_hint_current_pwd).setText(TestSupport.PASSWORD);
        TestSupport.text(screen, R.string.lbl_save).performClick();
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        // The backend now stores the new password for the account.
        assertEquals("Fresh5678", backend.user(TestSupport.EMAIL).get("_password").getAsString());
    }
}
