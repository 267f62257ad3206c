/*
 * One Robolectric test of the profile tab: after the shared setup, Home shows ProfileFragment, the
 * fetched user's name appears, and each of eight labels is clicked in turn to check which screen
 * it starts. Labels are found through their string resources, and the edit-profile start is also
 * checked for the user's email in its user_data parcel.
 */
package com.h20.customer.home;

import static com.h20.customer.TestSupport.binding;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.account.AddressListActivity;
import com.h20.customer.account.EditProfileActivity;
import com.h20.customer.account.InviteFriendsActivity;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.account.RatingAndReviewActivity;
import com.h20.customer.account.RefundOrderActivity;
import com.h20.customer.binding.AbstractHomeBottomBinding;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.qrcode.QRCodeScannerActivity;
import com.h20.customer.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void profileTabShowsTheFetchedUserAndOpensEachAccountScreen() {
        TestSupport.backend();
        TestSupport.login();
        TestSupport.storeSettings();
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        AbstractHomeBottomBinding tabs = binding(home);
        // Going by the wait below, homeTab is the button that puts ProfileFragment in the
        // container.
        tabs.homeTab.performClick();
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment);
        View profile = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The labels are clicked only after the fetched name shows, so the profile is filled
        // before any screen is opened from it.
        TestSupport.idleUntil(() -> TestSupport.withText(profile, "Carla Gomez") != null);

        // Each entry pairs a label's string resource with the activity its click must start; the
        // casts in the loop depend on that shape.
        Object[][] links = {
                {R.string.lbl_addresses, AddressListActivity.class},
                {R.string.home_invite_friends, InviteFriendsActivity.class},
                {R.string.lbl_payment_methods, PaymentMethodActivity.class},
                {R.string.lbl_rating_n_review, RatingAndReviewActivity.class},
                {R.string.lbl_account_close, RefundOrderActivity.class},
                {R.string.scan_qr_code, QRCodeScannerActivity.class},
                {R.string.home_settings, SettingActivity.class},
                {R.string.home_edit_profile, EditProfileActivity.class},
        };
        for (Object[] link : links) {
            // A label that is not clickable itself is taken to sit in a clickable parent row,
            // which gets the click instead.
            View label = TestSupport.withText(profile, home.getString((Integer) link[0]));
            (label.isClickable() ? label : (View) label.getParent()).performClick();
            @SuppressWarnings("unchecked")
            Intent started = TestSupport.awaitStarted((Class<? extends Activity>) link[1]);
            if (link[1] == EditProfileActivity.class) {
                assertEquals("carla@example.com", ((UserData) started.getParcelableExtra("user_data")).getResult().getVEmail());
            }
        }
    }
}
