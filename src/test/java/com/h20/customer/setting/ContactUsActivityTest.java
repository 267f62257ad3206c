/*
 * Tests the contact screen. Its details load from the backend, and sending with the message empty
 * puts an error on that field only and keeps the screen open. Sending a full form finishes the
 * screen. Fields are found by their hint resources through TestSupport.field, and their error text
 * is read through TestSupport.error.
 */
package com.h20.customer.setting;

import static com.h20.customer.TestSupport.error;
import static com.h20.customer.TestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.h20.customer.R;
import com.h20.customer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void loadsTheDetailsRefusesAnEmptyFieldAndSendsAFullMessage() {
        TestSupport.backend();
        TestSupport.login();
        ContactUsActivity screen = TestSupport.launch(ContactUsActivity.class);
        // The address text appearing shows that the details have loaded before any field is
        // filled.
        TestSupport.idleUntil(() -> TestSupport.text(screen, "200 N Spring St, Los Angeles, CA 90012") != null);

        field(screen, R.string.set_hint_name).setText("Carla Gomez");
        field(screen, R.string.set_hint_email).setText("carla@example.com");
        TestSupport.click(screen, screen.getString(R.string.set_send));
        // Only the message field may carry an error; the valid email field's error must stay null.
        TestSupport.idleUntil(() -> error(field(screen, R.string.set_hint_message)) != null);
        assertEquals(screen.getString(R.string.error_msg_enter_message), error(field(screen, R.string.set_hint_message)));
        assertNull(error(field(screen, R.string.set_hint_email)));
        assertFalse(screen.isFinishing());

        field(screen, R.string.set_hint_message).setText("Please deliver 40 bottles to our office.");
        TestSupport.click(screen, screen.getString(R.string.set_send));

        // Finishing is the only sign of a successful send the test checks.
        TestSupport.idleUntil(screen::isFinishing);
    }

    @Test
    public void theMailLinkOpensAPlainTextMail() {
        TestSupport.backend();
        TestSupport.login();
        ContactUsActivity screen = TestSupport.launch(ContactUsActivity.class);
        TestSupport.idleUntil(() -> TestSupport.text(screen, "support@h2go.example") != null);

        TestSupport.click(screen, "support@h2go.example");
        // The mail link's chooser wraps a send intent, which must have type text/plain.
        Intent mail = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
    }
}
