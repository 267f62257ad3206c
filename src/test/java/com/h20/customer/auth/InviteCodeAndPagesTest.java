/*
 * Covers the invite-code step and the terms and privacy pages reached from links on the welcome
 * screen. Applying a code has to set _referredBy on the backend user and open home. Skipping opens
 * home and leaves _referredBy absent. The page helper clicks a ClickableSpan by index and launches
 * the PrivacyPolicyActivity that the click started. It then polls until both the update-date label
 * and the WebView's HTML have arrived, and returns that HTML for the caller to check.
 */
package com.h20.customer.auth;

import static com.h20.customer.TestSupport.idle;
import static com.h20.customer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.setting.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeAndPagesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    private RegistrationInviteCodeActivity inviteScreen() {
        // The login comes first so that the invite screen acts for a signed-in user whose backend
        // record the assertions read.
        TestSupport.login();
        RegistrationInviteCodeActivity screen = TestSupport.launch(RegistrationInviteCodeActivity.class);
        idle();
        return screen;
    }

    @Test
    public void anInviteCodeIsAppliedThenHomeOpens() {
        RegistrationInviteCodeActivity screen = inviteScreen();
        TestSupport.field(screen, R.string.auth_hint_invite_code).setText("BEN1002");
        text(screen, R.string.auth_apply).performClick();

        TestSupport.awaitStarted(HomeActivity.class);
        // The typed code BEN1002 has to store 1002 as _referredBy, not the code as typed.
        assertEquals("1002", backend.user(TestSupport.EMAIL).get("_referredBy").getAsString());
    }

    @Test
    public void skippingTheInviteCodeOpensHome() {
        text(inviteScreen(), R.string.auth_skip).performClick();

        TestSupport.awaitStarted(HomeActivity.class);
        // Skipping must leave the field absent altogether, which has() checks, rather than set to
        // an empty value.
        assertFalse(backend.user(TestSupport.EMAIL).has("_referredBy"));
    }

    /** Opens the page behind one of the welcome screen's two links and returns what it shows. */
    private static String page(int link, String expectedTitle, String updatedOn) {
        MainActivity main = TestSupport.launch(MainActivity.class);
        idle();
        TextView terms = text(main, R.string.auth_terms);
        Spanned spanned = (Spanned) terms.getText();
        // getSpans walks the whole text, so index 0 is the terms link and index 1 the privacy
        // link, as the expected titles in the test show.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[link].onClick(terms);
        PrivacyPolicyActivity page = TestSupport.launch(TestSupport.awaitStarted(PrivacyPolicyActivity.class));
        idle();
        assertEquals(expectedTitle, ((TextView) page.findViewById(R.id.tvPrivacyTitle)).getText().toString());
        // The label with this exact date text may not exist yet, and text() returns null until it
        // does, so it is polled rather than read once.
        TestSupport.idleUntil(() -> text(page, "Updated On " + updatedOn) != null);
        ShadowWebView web = shadowOf(TestSupport.find(page, WebView.class, view -> true));
        // The wait ends only on loaded data that holds a paragraph tag, not on just any first call
        // to loadDataWithBaseURL.
        TestSupport.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains("<p>"));
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theTermsAndThePrivacyPageShowTheBackendsText() {
        assertContains(page(0, "Customer Terms & Conditions", "01 Mar 2024"), "Bottles stay the property");
        assertContains(page(1, "Customer Privacy Policy", "15 Jan 2024"), "We keep your address");
    }

    private static void assertContains(String text, String part) {
        // The message carries both strings, so a failure shows the whole page text that was
        // missing the expected part.
        if (!text.contains(part)) {
            throw new AssertionError("expected \"" + part + "\" in " + text);
        }
    }
}
