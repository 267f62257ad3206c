/*
 * Shows the user's invite code and lets them copy it to the clipboard or pass it to the app's
 * share helper. onCreate binds the title bar state and the click handler. It then posts a task
 * that styles five fixed ranges of the copy button's text with clickable spans in one loaded
 * typeface, and puts the stored invite code on the share button. The copy action, the share action
 * and the share button text all read the same "user_invite_code" preference.
 */
package com.h20.customer.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.InviteFriendsBinding;
import com.h20.customer.custom.FontLoader;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

public class InviteFriendsActivity extends AppCompatActivity {

    private InviteFriendsBinding binding;
    private UserPrefs prefs;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friends);
        context = this;
        prefs = new UserPrefs(this);
        // The title bar gets the back icon and the referral title. Its clicks go to the inner
        // listener, where only the left icon does anything.
        binding.setCustomer(new ProductState(R.drawable.icon_back, getString(R.string.lbl_refraal_discount)));
        binding.setInviteHandler(new InviteFriendsClickListener());
        // Posting defers the span work to the button's message queue, so it runs after onCreate
        // has returned rather than during it.
        binding.copyButton.post(() -> {
            Typeface typeface = FontLoader.loadTypeface(context, "myriad-set-pro_semibold.ttf");
            // Fixed character ranges of the styled parts in the layout text
            int termsStartIndex = 12, termsEndIndex = 19;
            int policyStartIndex = 20, policyEndIndex = 27;
            int privacyStartIndex = 29, privacyEndIndex = 41;
            int linkStartIndex = 47, linkEndIndex = 52;
            int backStartIndex = 54, backEndIndex = 62;

            // The spans are set on a copy of the current button text, and the copy is set back on
            // the button once every span is in place.
            SpannableString str = new SpannableString(binding.copyButton.getText());
            InviteFriendsTermsSpan termSpan = new InviteFriendsTermsSpan(this, typeface);
            InviteFriendsPolicySpan policySpan = new InviteFriendsPolicySpan(this, typeface);
            InviteFriendsPrivacySpan privacySpan = new InviteFriendsPrivacySpan(this, typeface);
            InviteFriendsLinkSpan linkSpan = new InviteFriendsLinkSpan(this, typeface);
            StyledClickableSpan backSpan = new StyledClickableSpan(this, typeface);

            // With SPAN_EXCLUSIVE_EXCLUSIVE the end index is excluded, so the terms span covers
            // characters 12 to 18, seven in all. The button text must be at least 62 characters
            // long, or setSpan throws IndexOutOfBoundsException.
            str.setSpan(termSpan, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(policySpan, policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(privacySpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(linkSpan, linkStartIndex, linkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(backSpan, backStartIndex, backEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.copyButton.setText(str);
            // The share button shows the same stored code that copyInviteCode and shareInviteCode
            // send.
            binding.shareButton.setText(prefs.getString("user_invite_code"));
        });


    }

    public class InviteFriendsClickListener implements TitleBarClickListener {

        public void copyInviteCode(View view) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip label is fixed and the clip holds only the stored code. It replaces
            // whatever primary clip the clipboard held.
            ClipData clip = ClipData.newPlainText("Code", prefs.getString("user_invite_code"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Code copied", Toast.LENGTH_SHORT).show();
        }

        public void shareInviteCode(View view) {
            // Passes the stored code to the app's share helper, with this activity as the context.
            AppUtils.shareApp(context, prefs.getString("user_invite_code"));
        }

        @Override
        public void ivLeftClicked(View view) {
            // Only the back icon acts, by closing the screen. The other three title-bar callbacks
            // are empty.
            finish();
        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }
    }
}
