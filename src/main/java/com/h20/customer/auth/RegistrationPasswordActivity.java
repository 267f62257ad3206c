/*
 * Password step of the sign-up flow. It binds the RegistrationViewModel received under
 * "signup_data" and checks the password when Next is pressed. If the password is valid, it passes
 * the same model on under the same key to RegistrationMobileNumberActivity. Back closes only this
 * screen.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.AuthBinding;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

public class RegistrationPasswordActivity extends AppCompatActivity {

    private Context context;
    private AuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_password);

        ProductState toolbarModel = new ProductState(R.drawable.icon_back, "");
        // Here setViewModel takes the toolbar state, and setLoginViewModel takes the sign-up model
        // read from the intent.
        binding.setViewModel(toolbarModel);
        binding.setCredentials(new PasswordClickListener());
        RegistrationViewModel loginViewModel = getIntent().getParcelableExtra("signup_data");
        binding.setLoginViewModel(loginViewModel);
    }

    public class PasswordClickListener implements TitleBarClickListener {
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
            // The empty test runs on the raw text, and then the length must be 8 to 16 inclusive:
            // a 7-character password fails, 8 and 16 pass, and 17 fails. Spaces count toward the
            // length.
            if (binding.getLoginViewModel().getPassword().equals("")) {
                binding.getLoginViewModel().setPasswordError(getString(R.string.error_msg_enter_pwd));
            } else if (!(binding.getLoginViewModel().getPassword().length() >= 8 && binding.getLoginViewModel().getPassword().length() <= 16)) {
                binding.getLoginViewModel().setPasswordError(getString(R.string.error_msg_enter_8_pwd_length));
            } else {
                isFormValid = true;
            }

            // Only a valid password moves on. This screen is not finished, so back from the
            // mobile-number step returns here.
            if (isFormValid) {
                Intent intent = new Intent(context, RegistrationMobileNumberActivity.class);
                intent.putExtra("signup_data", binding.getLoginViewModel());
                startActivity(intent);
            }
        }
    }
}
