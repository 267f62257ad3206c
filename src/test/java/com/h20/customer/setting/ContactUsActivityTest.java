package com.h20.customer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.android.material.textfield.TextInputLayout;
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
        TestSupport.idleUntil(() -> Views.text(screen, "200 N Spring St, Los Angeles, CA 90012") != null);

        field(screen, R.string.set_hint_name).getEditText().setText("Carla Gomez");
        field(screen, R.string.set_hint_email).getEditText().setText("carla@example.com");
        Views.click(screen, screen.getString(R.string.set_send));
        TestSupport.idleUntil(() -> field(screen, R.string.set_hint_message).getError() != null);
        assertEquals(screen.getString(R.string.error_msg_enter_message), field(screen, R.string.set_hint_message).getError().toString());
        assertNull(field(screen, R.string.set_hint_email).getError());
        assertFalse(screen.isFinishing());

        field(screen, R.string.set_hint_message).getEditText().setText("Please deliver 40 bottles to our office.");
        Views.click(screen, screen.getString(R.string.set_send));

        TestSupport.idleUntil(screen::isFinishing);
    }

    private static TextInputLayout field(ContactUsActivity screen, int hint) {
        return Views.find(screen, TextInputLayout.class, view -> screen.getString(hint).contentEquals(view.getHint()));
    }
}
