package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.ProfileFragment;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.viewmodel.ProductState;

/**
 * DataBinding class for UserProfile
 */
public abstract class UserProfileBinding extends ViewDataBinding {

    /**
     * Member to hold data instance
     */
    protected UserData userData;

    /**
     * Member to hold value of {@link ProductState} instance after binding
     */
    protected ProductState viewModel;

    /**
     * Member to hold value of {@link ProfileFragment.ProfileClickHandler} instance after binding
     */
    protected ProfileFragment.ProfileClickHandler handler;

    /**
     * Reference to {@link ToolbarBinding2} instance
     */
    public final ToolbarBinding2 header;

    /**
     * Reference to {@link androidx.appcompat.widget.AppCompatImageView} instance
     */
    public final androidx.appcompat.widget.AppCompatImageView ivProfile;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvName;

    /**
     * Stores view references passed in by a subclass. localFieldCount is forwarded unchanged.
     */
    protected UserProfileBinding(Object component, View rootView, int localFieldCount,
                                 ToolbarBinding2 header, androidx.appcompat.widget.AppCompatImageView ivProfile,
                                 CustomTextView tvName) {
        //This param (localFieldCount) provided by DataBinding internal
        super(component, rootView, localFieldCount);
        this.header = header;
        // Registers the included ToolbarBinding2 as a child of this binding, the only child
        // registered here.
        setContainedBinding(header);
        this.ivProfile = ivProfile;
        this.tvName = tvName;
    }

    /**
     * Method to set data instance of {@link ProfileFragment.ProfileClickHandler} instance
     *
     * @param handler value to be set
     */
    public abstract void setHandler(ProfileFragment.ProfileClickHandler handler);

    /**
     * Method to set value of {@link ProductState} instance
     *
     * @param viewModel value to be set
     */
    public abstract void setViewModel(ProductState viewModel);

    /**
     * Method to set data of {@link UserData} instance
     *
     * @param data value to be set
     */
    public abstract void setUserData(UserData data);

    /**
     * Method to get value of {@link UserData} instance
     *
     * @return UserData
     */
    public UserData getUserData() {
        // Returns the stored field as is. It stays null until a subclass assigns userData.
        return this.userData;
    }

}
