/*
 * Email step of a multi-screen sign-up. It takes the RegistrationViewModel passed in under the
 * "signup_data" extra, binds it to the form and checks the entered email when Next is pressed. If
 * the email passes, it forwards the same model under the same key to the password step. The back
 * icon only closes this screen, so the previous screen stays on the stack.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.SettingsFormBinding;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

public class RegistrationEmailActivity extends AppCompatActivity {

    private Context context;
    private SettingsFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_email);

        // The toolbar state carries the back icon and an empty title, and EmailClickListener
        // receives both the title-bar taps and Next.
        ProductState toolbarModel = new ProductState(R.drawable.icon_back, "");
        binding.setLoginViewModel(toolbarModel);
        binding.setSettingsHandler(new EmailClickListener());
        RegistrationViewModel loginViewModel = getIntent().getParcelableExtra("signup_data");
        binding.setViewModel(loginViewModel);
    }

    public class EmailClickListener implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View view) {
            AppUtils.hideKeyboard(context);
            finish();
        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }

        public void onNextClicked(View view) {
            boolean isFormValid = false;
            // Checks stop at the first failure, so one error shows per tap. The email is not
            // trimmed, so an all-space entry gets past the empty check and fails
            // AppUtils.isValidEmail instead.
            if (binding.getViewModel().getEmail().equals("")) {
                binding.getViewModel().setEmailError(getString(R.string.error_msg_enter_email));
            } else if (!AppUtils.isValidEmail(binding.getViewModel().getEmail())) {
                binding.getViewModel().setEmailError(getString(R.string.error_msg_invalid_email));
            } else {
                isFormValid = true;
            }

            if (isFormValid) {
                Intent intent = new Intent(context, RegistrationPasswordActivity.class);
                // Passing the whole model lets the next step add its own field to the same sign-up
                // data.
                intent.putExtra("signup_data", binding.getViewModel());
                startActivity(intent);
            }
        }
    }
}
