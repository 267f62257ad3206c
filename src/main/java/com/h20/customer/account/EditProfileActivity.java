/*
 * Edits the profile passed in as the user_data extra. The first and last name are sent, together
 * with an optionally picked picture, as a multipart request, while the mobile number and the
 * password are changed on their own screens. A picked image's path is kept in selectedImagePath
 * and previewed as a circle until a save succeeds. The bound user is the shared state: the
 * mobile-number screen and a successful save each replace it, and leaving the screen always
 * returns it to the caller with RESULT_OK.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.auth.RegistrationMobileNumberActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.binding.EditProfileBinding;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.utils.ImagePickerActivity;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.utils.AppUtils;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {

    private EditProfileBinding binding;
    Context context;
    private UserPrefs sessionManager;
    /**
     * Absolute path of the image picked under request 101; null or empty means no picture part is
     * sent.
     */
    private String selectedImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        ProductState state = new ProductState(R.drawable.icon_back, getString(R.string.lbl_updateDetails));
        // The title bar's right text is the save action, routed to tvRightClicked.
        state.setRightText(getString(R.string.lbl_save));
        binding.setViewModel(state);
        binding.setPresenter(new EditProfileClickListener());
        // The user arrives as a Parcelable extra, and buildPartMap reads the names from its
        // result.
        binding.setUser(getIntent().getParcelableExtra("user_data"));
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK with the currently bound user, even when no save has
        // happened.
        Intent i = new Intent();
        i.putExtra("user_data", binding.getUser());
        setResult(RESULT_OK, i);
        finish();
    }

    public class EditProfileClickListener implements TitleBarClickListener {

        public void onEditMobileClicked(View v) {
            // Request 114 opens the mobile-number screen with the number_change and from_edit
            // flags; the user it returns replaces the bound one in onActivityResult.
            Intent i = new Intent(context, RegistrationMobileNumberActivity.class);
            i.putExtra("user_data", binding.getUser());
            i.putExtra("number_change", true);
            i.putExtra("from_edit", true);
            startActivityForResult(i, 114);
        }

        public void onChangePasswordClicked(View v) {
            Intent i = new Intent(context, ChangePasswordActivity.class);
            startActivity(i);
        }

        public void onPickImageClicked(View v) {
            // Request 101 opens the image picker, which returns a File under the imageData key.
            Intent i = new Intent(context, ImagePickerActivity.class);
            startActivityForResult(i, 101);
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
            // The right title text submits the profile.
            submitProfile();
        }

        @Override
        public void ivLeftClicked(View view) {
            // The back icon goes through onBackPressed so that the user is returned to the caller.
            onBackPressed();
        }

        @Override
        public void ivRightClicked(View view) {
        }
    }

    private HashMap<String, RequestBody> buildPartMap() {
        // Each text field is its own text/plain part; appending an empty string turns the int user
        // id into text.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), sessionManager.getString("txAuthToken")));
        map.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), sessionManager.getInt("iUserId") + ""));
        map.put("vFirstName", RequestBody.create(MediaType.parse("text/plain"), binding.getUser().getResult().getVFirstName() + ""));
        map.put("vLastName", RequestBody.create(MediaType.parse("text/plain"), binding.getUser().getResult().getVLastName() + ""));
        return map;
    }

    public void submitProfile() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        // body stays null when no image has been picked, and in that case the image part is passed
        // as null.
        MultipartBody.Part body = null;
        if (!TextUtils.isEmpty(selectedImagePath)) {
            File file = new File(selectedImagePath);
            body = MultipartBody.Part.createFormData("txProfilePic", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        AppUtils.showLoader(context);
        ApiClient.getApiService().editProfile(buildPartMap(), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<UserData>>) response -> {
                    AppUtils.dismissLoader();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // On success the path is cleared so that a later save does not
                                // upload it again. The returned user is then bound and saved to
                                // prefs, and onBackPressed hands it back to the caller.
                                selectedImagePath = null;
                                binding.setUser(response.body());
                                sessionManager.saveUser(response.body());
                                onBackPressed();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // A no-content status in the body shows a dialog handled by
                                // EditProfileDialogListener, and the screen stays open.
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new EditProfileDialogListener(this));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                // The same no-content status found in the error body is handled by
                                // a different listener, EditProfileErrorListener.
                                if (msg.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), msg.getMsg(), new EditProfileErrorListener(this));
                                else
                                    AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));

                }, (Consumer<Throwable>) error -> {
                    // Errors leave selectedImagePath set, so the next save uploads the picked
                    // image again.
                    error.printStackTrace();
                    AppUtils.dismissLoader();
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // The picker returns the image as a serializable File; its path is kept for the
                // upload and the file itself is loaded for the preview.
                File data1 = (File) data.getExtras().getSerializable("imageData");
                selectedImagePath = data1.getAbsolutePath();
                BitmapTypeRequest<File> imageRequest = Glide.with(context).load(data1).asBitmap();
                // The image is loaded as a bitmap so that setResource can wrap it, and it is
                // centre-cropped to fill the avatar view.
                imageRequest.centerCrop();
                // Show the picked image as a circular avatar
                imageRequest.into(new BitmapImageViewTarget(binding.avatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the decoded bitmap in a drawable that draws it clipped to a
                        // circle.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        } else if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                // The mobile-number screen returns the updated user, which replaces the bound one
                // and is later returned by onBackPressed.
                UserData user = data.getParcelableExtra("user_data");
                binding.setUser(user);
            }
        }
    }
}
