/*
 * Clicks the welcome screen's Facebook button under Robolectric, passing the signed-in account as
 * a JSON string in the system property named by LoginManager.ACCOUNT_SETTING, and checks where
 * each account lands. A new account is sent to the mobile-number screen flagged as coming from
 * Facebook. Its typed number is carried on to verification, and the backend keeps the Facebook id.
 * An account that is already finished goes straight home with its email saved in preferences.
 */
package com.h20.customer.auth;

import static com.h20.customer.TestSupport.idle;
import static com.h20.customer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.UserPrefs;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole process, so clearing this one keeps one test's
        // account from reaching the next test.
        System.clearProperty(LoginManager.ACCOUNT_SETTING);
    }

    private static void signInWithFacebook(String account) {
        // The property is set before MainActivity launches, so it is already in place when the
        // button is clicked.
        System.setProperty(LoginManager.ACCOUNT_SETTING, account);
        MainActivity main = TestSupport.launch(MainActivity.class);
        idle();
        text(main, R.string.auth_facebook).performClick();
    }

    @Test
    public void aNewAccountGivesItsMobileNumberThenVerifiesIt() {
        signInWithFacebook("{\"id\":\"fb-4242\",\"first_name\":\"Nora\",\"last_name\":\"Lee\",\"name\":\"Nora Lee\",\"email\":\"nora@example.com\"}");

        Intent intent = TestSupport.awaitStarted(RegistrationMobileNumberActivity.class);
        assertTrue(intent.getBooleanExtra("login_from_fb", false));
        RegistrationMobileNumberActivity numberScreen = TestSupport.launch(intent);
        idle();
        ((CountryCodePicker) numberScreen.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        // With country code 1 picked on the screen above, only the ten local digits are typed, and
        // only those digits come back from getVMobileno below.
        TestSupport.field(numberScreen, R.string.auth_hint_mobile).setText("3105550888");
        text(numberScreen, R.string.auth_next).performClick();

        UserData user = TestSupport.awaitStarted(RegistrationMobileNumberVerificationActivity.class).getParcelableExtra("user_data");
        assertEquals("3105550888", user.getResult().getVMobileno());
        // The id from the JSON's "id" field has to end up in the user record's txFacebookId.
        assertEquals("fb-4242", backend.user("nora@example.com").get("txFacebookId").getAsString());
    }

    @Test
    public void aFinishedAccountGoesHome() {
        signInWithFacebook("{\"id\":\"fb-1001\",\"first_name\":\"Carla\",\"last_name\":\"Gomez\",\"name\":\"Carla Gomez\",\"email\":\"carla@example.com\"}");

        TestSupport.awaitStarted(HomeActivity.class);
        // The finished account's email equals TestSupport.EMAIL, so the stored vEmail shows which
        // account the app saved.
        assertEquals(TestSupport.EMAIL, new UserPrefs(TestSupport.app()).getString("vEmail"));
    }
}
