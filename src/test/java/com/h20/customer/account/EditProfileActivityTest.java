/*
 * Tests the edit-profile screen as opened from the profile tab, with the fetched user passed in as
 * user_data. One test changes the names and picks a photo through ImagePickerActivity, then checks
 * the returned user, the backend record and UserPrefs; the other follows the change-number flow
 * and feeds the verified user back in as the result.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.auth.RegistrationMobileNumberActivity;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.ImagePickerActivity;
import com.h20.customer.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /** Opened as the profile tab opens it, with the user it fetched as "user_data". */
    private static EditProfileActivity open() {
        String token = TestSupport.login();
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), token));
        parts.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), "1001"));
        // Calling editProfile with only the token and id, and a null second argument, returns the
        // current user, the same data the profile tab would hand over.
        UserData user = ApiClient.getApiService().editProfile(parts, null).blockingFirst().body();
        return TestSupport.launch(new Intent(TestSupport.app(), EditProfileActivity.class).putExtra("user_data", user));
    }

    @Test
    public void newNamesAndAPickedPhotoAreSavedAndReturned() {
        Backend backend = TestSupport.backend();
        EditProfileActivity screen = open();
        TestSupport.field(screen, R.string.acc_hint_first_name).setText("Carlita");
        TestSupport.field(screen, R.string.acc_hint_last_name).setText("Ruiz");

        TestSupport.text(screen, R.string.acc_change_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from the recorded intent and taken through setup, which makes it
        // start its own GET_CONTENT request straight away.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/7");
        // Four bytes are registered for the content URI so the picker can read the photo through
        // the content resolver when the gallery result arrives.
        shadowOf(picker.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(picker.isFinishing());
        // The picker's result, recorded once it finished, is relayed to the screen as if the
        // system had delivered it.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        TestSupport.text(screen, R.string.lbl_save).performClick();
        TestSupport.idleUntil(screen::isFinishing);
        UserData returned = shadowOf(screen).getResultIntent().getParcelableExtra("user_data");
        assertEquals("Carlita", returned.getResult().getVFirstName());
        assertEquals("Ruiz", backend.user(TestSupport.EMAIL).get("vLastName").getAsString());
        // The uploaded photo ends up stored by the backend under a /files/ path.
        assertTrue(backend.user(TestSupport.EMAIL).get("txProfilePic").getAsString().startsWith("/files/"));
        // Saving also writes the new first name to UserPrefs.
        assertEquals("Carlita", new UserPrefs(TestSupport.app()).getString("vFirstName"));
    }

    @Test
    public void theNewMobileNumberComesBackFromTheVerificationScreens() {
        TestSupport.backend();
        EditProfileActivity screen = open();
        TestSupport.text(screen, R.string.acc_change).performClick();
        ShadowActivity.IntentForResult change = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RegistrationMobileNumberActivity.class.getName(), change.intent.getComponent().getClassName());
        assertTrue(change.intent.getBooleanExtra("number_change", false) && change.intent.getBooleanExtra("from_edit", false));

        // what the number and verification screens hand back once the new number is verified
        UserData verified = change.intent.getParcelableExtra("user_data");
        // Reusing the user the screen sent keeps every other field as it was, so only the number
        // differs in the result.
        verified.getResult().setVMobileno("3105550999");
        shadowOf(screen).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("user_data", verified));
        TestSupport.idleUntil(() -> TestSupport.text(screen, "3105550999") != null);
        // The new number shows on the screen, which stays open after the result.
        assertFalse(screen.isFinishing());
    }
}
