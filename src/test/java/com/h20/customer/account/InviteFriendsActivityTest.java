/*
 * Checks that the invite screen shows the code stored after login, copies it to the clipboard and
 * shares it through a chooser.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.h20.customer.R;
import com.h20.customer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    @Test
    public void theStoredCodeShowsIsCopiedAndIsShared() {
        TestSupport.backend();
        TestSupport.login();
        // Settings are stored before launch, and the code the screen shows is expected from them.
        TestSupport.storeSettings();
        InviteFriendsActivity screen = TestSupport.launch(InviteFriendsActivity.class);
        TestSupport.idleUntil(() -> TestSupport.text(screen, "CARLA1001") != null);

        TestSupport.text(screen, R.string.acc_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CARLA1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestSupport.text(screen, R.string.acc_share_code).performClick();
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, which must be a send carrying
        // the code in its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("CARLA1001"));
    }
}
