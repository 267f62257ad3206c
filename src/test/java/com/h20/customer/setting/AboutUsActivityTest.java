/*
 * Checks that the about page loads its HTML into the WebView, and that its site and mail links
 * start a view intent and a chooser wrapping a send intent.
 */
package com.h20.customer.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.h20.customer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsThePageAndOpensTheSiteAndMail() {
        TestSupport.backend();
        TestSupport.login();
        AboutUsActivity screen = TestSupport.launch(new Intent(TestSupport.app(), AboutUsActivity.class).putExtra("page_title", "About Us"));

        // Takes the first WebView found. The page arrives through loadDataWithBaseURL, so the test
        // waits until the last such call's data contains the expected text.
        WebView page = TestSupport.find(screen, WebView.class, view -> true);
        TestSupport.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("H2GO brings water to your door"));

        TestSupport.click(screen, "www.h2go.example");
        Intent site = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.h2go.example", site.getDataString());

        TestSupport.click(screen, "support@h2go.example");
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser as EXTRA_INTENT, with the address held as a
        // one-element EXTRA_EMAIL array.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@h2go.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
