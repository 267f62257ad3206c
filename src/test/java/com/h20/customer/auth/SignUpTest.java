/*
 * Follows sign-up through mobile-number verification, both from the single name form and through
 * the separate email and password steps. The correct code is read back from the backend by phone
 * number, so it can be typed without any SMS. The BEN account, whose sign-up is unfinished, is
 * reached by logging in, which leads to verification. From there the tests cover a wrong code, the
 * resend countdown, and changing the number through a result handed back to the verification
 * screen.
 */
package com.h20.customer.auth;

import static com.h20.customer.TestSupport.alertMessage;
import static com.h20.customer.TestSupport.error;
import static com.h20.customer.TestSupport.field;
import static com.h20.customer.TestSupport.idle;
import static com.h20.customer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.RegistrationViewModel;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * This account's backend record keeps iCompletedStep at 1, and its saved mobile number is the
     * one that receives the codes in these tests.
     */
    private static final String BEN = "ben@example.com";

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /**
     * Launches the given intent and idles, so the screen's start-up work has run before the test
     * acts on it.
     */
    private static RegistrationMobileNumberVerificationActivity verification(Intent intent) {
        RegistrationMobileNumberVerificationActivity screen = TestSupport.launch(intent);
        idle();
        return screen;
    }

    /** Ben's sign-up stopped before his number was verified: logging in sends him a new code. */
    private RegistrationMobileNumberVerificationActivity verificationForBen() {
        // Logging in with an unfinished sign-up starts the verification screen rather than home,
        // and the helper waits for that start and then launches it.
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        idle();
        field(login, R.string.auth_hint_email).setText(BEN);
        field(login, R.string.auth_hint_password).setText("Bottle5678");
        text(login, R.string.auth_log_in).performClick();
        return verification(TestSupport.awaitStarted(RegistrationMobileNumberVerificationActivity.class));
    }

    /**
     * Types the code and presses Verify without waiting; each caller then polls for its own
     * outcome.
     */
    private static void enterCode(Activity screen, String code) {
        field(screen, R.string.auth_hint_code).setText(code);
        text(screen, R.string.auth_verify).performClick();
    }

    @Test
    public void signUpThenVerifyTheCodeLandsOnHome() {
        MainActivity main = TestSupport.launch(MainActivity.class);
        idle();
        text(main, R.string.auth_sign_up).performClick();
        RegistrationNameActivity form = TestSupport.launch(TestSupport.awaitStarted(RegistrationNameActivity.class));
        idle();
        field(form, R.string.auth_hint_first_name).setText("Dana");
        field(form, R.string.auth_hint_last_name).setText("Reyes");
        field(form, R.string.auth_hint_email).setText("dana@example.com");
        field(form, R.string.auth_hint_password).setText("Spring2024");
        field(form, R.string.auth_hint_mobile).setText("3105550999");
        ((CountryCodePicker) form.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        text(form, R.string.auth_sign_up).performClick();

        RegistrationMobileNumberVerificationActivity verify =
                verification(TestSupport.awaitStarted(RegistrationMobileNumberVerificationActivity.class));
        // lastOtp gives the code the backend issued for this number, so the right code is entered.
        enterCode(verify, backend.lastOtp("3105550999"));

        TestSupport.awaitStarted(HomeActivity.class);
        // A verified sign-up leaves iCompletedStep at 2, while the unverified BEN account stays at
        // 1.
        assertEquals("2", backend.user("dana@example.com").get("iCompletedStep").getAsString());
        assertEquals("dana@example.com", new UserPrefs(TestSupport.app()).getString("vEmail"));
    }

    @Test
    public void theEmailAndPasswordStepsCheckTheirFieldAndPassTheFormOn() {
        // The email step is launched directly with an empty RegistrationViewModel under
        // signup_data, the extra that the password step later passes on filled in.
        RegistrationEmailActivity emailStep = TestSupport.launch(new Intent(TestSupport.app(), RegistrationEmailActivity.class)
                .putExtra("signup_data", new RegistrationViewModel()));
        idle();
        EditText email = field(emailStep, R.string.auth_hint_email);
        // "dana@" has no domain, so Next sets the invalid-email error and the step stays open. The
        // second click with a full address moves on.
        email.setText("dana@");
        text(emailStep, R.string.auth_next).performClick();
        idle();
        assertEquals(emailStep.getString(R.string.error_msg_invalid_email), error(email));
        email.setText("dana@example.com");
        text(emailStep, R.string.auth_next).performClick();

        RegistrationPasswordActivity passwordStep = TestSupport.launch(TestSupport.awaitStarted(RegistrationPasswordActivity.class));
        idle();
        EditText password = field(passwordStep, R.string.auth_hint_password);
        // "Short1" has six characters, fewer than the eight the error names, so the step refuses
        // it. "Spring2024" has ten characters and passes.
        password.setText("Short1");
        text(passwordStep, R.string.auth_next).performClick();
        idle();
        assertEquals(passwordStep.getString(R.string.error_msg_enter_8_pwd_length), error(password));
        password.setText("Spring2024");
        text(passwordStep, R.string.auth_next).performClick();

        // The mobile-number screen's intent has to carry both earlier answers in the form.
        RegistrationViewModel form = TestSupport.awaitStarted(RegistrationMobileNumberActivity.class).getParcelableExtra("signup_data");
        assertEquals("dana@example.com", form.getEmail());
        assertEquals("Spring2024", form.getPassword());
    }

    @Test
    public void aWrongCodeShowsTheError() {
        RegistrationMobileNumberVerificationActivity verify = verificationForBen();
        // Picks a code that is certain to differ from the issued one: 0000, or 1111 if 0000
        // happens to be the issued code.
        enterCode(verify, "0000".equals(backend.lastOtp("3105550124")) ? "1111" : "0000");

        TestSupport.idleUntil(() -> "The verification code is incorrect.".equals(alertMessage()));
        assertNull(TestSupport.nextStarted());
        // The failed attempt leaves the step count unchanged at 1.
        assertEquals("1", backend.user(BEN).get("iCompletedStep").getAsString());
    }

    @Test
    public void resendIsOfferedWhenTheCountdownEnds() {
        RegistrationMobileNumberVerificationActivity verify = verificationForBen();
        TextView resend = text(verify, R.string.lbl_resend_code);
        // Resend starts disabled while the countdown runs.
        assertFalse(resend.isEnabled());

        // Moving the main looper's clock forward 60 seconds runs the countdown's pending
        // callbacks, after which resend is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        resend.performClick();

        // The toast names the number with a +1 prefix, taken from the country code of the saved
        // number.
        TestSupport.idleUntil(() -> "A verification code was sent to +1 3105550124.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the countdown starts again", resend.isEnabled());
    }

    @Test
    public void theNumberCanBeChangedFromTheVerificationScreen() {
        RegistrationMobileNumberVerificationActivity verify = verificationForBen();
        text(verify, R.string.auth_change_number).performClick();
        // The number screen is started for a result, and this same intent is passed to
        // receiveResult below so that home matches the request.
        Intent change = TestSupport.awaitStarted(RegistrationMobileNumberActivity.class);
        RegistrationMobileNumberActivity numberScreen = TestSupport.launch(change);
        idle();
        ((CountryCodePicker) numberScreen.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        field(numberScreen, R.string.auth_hint_mobile).setText("3105550777");
        text(numberScreen, R.string.auth_next).performClick();

        TestSupport.idleUntil(numberScreen::isFinishing);
        // The number screen's result intent is handed to the verification screen through its
        // shadow, which carries the new number back to it.
        shadowOf(verify).receiveResult(change, Activity.RESULT_OK, shadowOf(numberScreen).getResultIntent());
        // The code is read for the new number, so verifying with it shows that the screen switched
        // numbers. The backend then has to store that number as vMobileno.
        enterCode(verify, backend.lastOtp("3105550777"));

        TestSupport.awaitStarted(HomeActivity.class);
        assertEquals("3105550777", backend.user(BEN).get("vMobileno").getAsString());
    }
}
