/*
 * Binds a profile-style screen to a UserData, a ProductState view model and a
 * ProfileFragment.ProfileClickHandler. The user's Result supplies the picture, full name, average
 * rating and earned amount, which executeBindings formats into four text views and the profile
 * image; an empty rating or amount string is shown as a formatted zero. The click handler is
 * wrapped in eight reusable listener classes, each forwarding one view's clicks to one handler
 * method, and is also passed to the included header together with the view model. Setters and
 * observed-field callbacks OR bits into dirtyFlags under the lock, and executeBindings consumes
 * them to refresh only the affected views.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.ProfileFragment;
import com.h20.customer.model.userData.Result;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import androidx.core.content.ContextCompat;

public class ReferralBinding extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // header_layout_main is included at slot 14 of the 15 slots that mapBindings fills; the
        // constructor casts that slot to ToolbarBinding2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[] {"header_layout_main"}, new int[] {14}, new int[] {R.layout.header_layout_main});
        VIEWS_WITH_IDS = null;
    }
    /**
     * Bits for pending changes: 0x1 view model, 0x2 contents of the user Result, 0x4 header, 0x8
     * handler, 0x10 user data, 0x20 full rebind. 0x40, 0x80, 0x100 and 0x200 are set only on the
     * local copy in executeBindings. The field starts with every bit set until the constructor's
     * invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final RelativeLayout earningsLayout;
    private final RelativeLayout friendsLayout;
    private final RelativeLayout bonusLayout;
    private final RelativeLayout rewardsLayout;
    private final CustomTextView nameText;
    private final CustomTextView ratingText;
    private final CustomTextView earningText;
    private final CustomTextView referralText;
    private final RelativeLayout shareLayout;
    private final RelativeLayout inviteLayout;
    private final RelativeLayout referLayout;
    public ReferralBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private ReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the three cases in onFieldChange. The
        // header, the profile image in slot 1 and the text view in slot 3 are held by the
        // superclass.
        super(bindingComponent, root, 3
            , (ToolbarBinding2) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[3]
            );
        this.ivProfile.setTag(null);
        // Each remaining slot from 0 to 13 is a plain view kept in a final field, and each view's
        // tag is cleared once it is captured.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.earningsLayout = (RelativeLayout) bindings[10];
        this.earningsLayout.setTag(null);
        this.friendsLayout = (RelativeLayout) bindings[11];
        this.friendsLayout.setTag(null);
        this.bonusLayout = (RelativeLayout) bindings[12];
        this.bonusLayout.setTag(null);
        this.rewardsLayout = (RelativeLayout) bindings[13];
        this.rewardsLayout.setTag(null);
        this.nameText = (CustomTextView) bindings[2];
        this.nameText.setTag(null);
        this.ratingText = (CustomTextView) bindings[4];
        this.ratingText.setTag(null);
        this.earningText = (CustomTextView) bindings[5];
        this.earningText.setTag(null);
        this.referralText = (CustomTextView) bindings[6];
        this.referralText.setTag(null);
        this.shareLayout = (RelativeLayout) bindings[7];
        this.shareLayout.setTag(null);
        this.inviteLayout = (RelativeLayout) bindings[8];
        this.inviteLayout.setTag(null);
        this.referLayout = (RelativeLayout) bindings[9];
        this.referLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so setters called during this
        // pass schedule a fresh one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean b_0 = false;
        boolean b_8 = false;
        String androidxDataBindingCollectionsAdapterStringsAppStringLblReferalEarningIGainingDoller10 = null;
        ProductState viewModelFlag = viewModel;
        String userDataResultIGainingDoller = null;
        String androidxDataBindingCollectionsAdapterStringsAppUserDataResultVFirstName1NBSPUserDataResultVLastName11 = null;
        String textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12 = null;
        String userDataResultFAvgRating3 = null;
        String textUtilsIsEmptyUserDataResultFAvgRatingUserDataResultFAvgRating13 = null;
        String userDataResultVLastName4 = null;
        String userDataResultTxProfilePic5 = null;
        RedeemClickListener handlerOnRatingClickedAndroidViewViewnull = null;
        ShareClickListener handlerOnOrdersClickedAndroidViewViewnull = null;
        InviteClickListener handlerOnPaymentsClickedAndroidViewViewnull = null;
        QrClickListener handlerOnQrsCClickedAndroidViewViewnull = null;
        ReferClickListener handlerOnProfileClickedAndroidViewViewnull = null;
        ProfileFragment.ProfileClickHandler handlerFlag = handler;
        WalletClickListener handlerOnNotificationClickedAndroidViewViewnull = null;
        HistoryClickListener handlerOnSettingsClickedAndroidViewViewnull = null;
        BackClickListener handlerOnAddressesClickedAndroidViewViewnull = null;
        UserData userDataFlag = userData;
        String userDataResultVFirstName = null;
        Result userDataResultFlag = null;

        // 0x28 covers full rebind and a new handler. Each listener object is created the first
        // time and reused after that, and setValue points it at the current handler. When the
        // handler is null this block does nothing, every local stays null, and the views below get
        // a null listener, which removes their click handling.
        if ((dirtyFlags & 0x28L) != 0) {
                if (handlerFlag != null) {
                    handlerOnRatingClickedAndroidViewViewnull = (redeemClickListener == null) ? (redeemClickListener = new RedeemClickListener()) : redeemClickListener;
                    handlerOnRatingClickedAndroidViewViewnull = handlerOnRatingClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnOrdersClickedAndroidViewViewnull = (shareClickListener == null) ? (shareClickListener = new ShareClickListener()) : shareClickListener;
                    handlerOnOrdersClickedAndroidViewViewnull = handlerOnOrdersClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnPaymentsClickedAndroidViewViewnull = (inviteClickListener == null) ? (inviteClickListener = new InviteClickListener()) : inviteClickListener;
                    handlerOnPaymentsClickedAndroidViewViewnull = handlerOnPaymentsClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnQrsCClickedAndroidViewViewnull = (qrClickListener == null) ? (qrClickListener = new QrClickListener()) : qrClickListener;
                    handlerOnQrsCClickedAndroidViewViewnull = handlerOnQrsCClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnProfileClickedAndroidViewViewnull = (referClickListener == null) ? (referClickListener = new ReferClickListener()) : referClickListener;
                    handlerOnProfileClickedAndroidViewViewnull = handlerOnProfileClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnNotificationClickedAndroidViewViewnull = (walletClickListener == null) ? (walletClickListener = new WalletClickListener()) : walletClickListener;
                    handlerOnNotificationClickedAndroidViewViewnull = handlerOnNotificationClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnSettingsClickedAndroidViewViewnull = (historyClickListener == null) ? (historyClickListener = new HistoryClickListener()) : historyClickListener;
                    handlerOnSettingsClickedAndroidViewViewnull = handlerOnSettingsClickedAndroidViewViewnull.setValue(handlerFlag);
                    handlerOnAddressesClickedAndroidViewViewnull = (headerClickListener == null) ? (headerClickListener = new BackClickListener()) : headerClickListener;
                    handlerOnAddressesClickedAndroidViewViewnull = handlerOnAddressesClickedAndroidViewViewnull.setValue(handlerFlag);
                }
        }

        // 0x32 covers full rebind, new user data and a change inside the current Result. With no
        // user data the Result stays null, all its fields stay null, and the name becomes a single
        // space.
        if ((dirtyFlags & 0x32L) != 0) {
            if (userDataFlag != null) {
                userDataResultFlag = userDataFlag.getResult();
            }
            // Moves observed field 1 onto the current Result, so its change notifications set 0x2
            // through onChangeUserDataResult.
            updateRegistration(1, userDataResultFlag);

            if (userDataResultFlag != null) {
                userDataResultVLastName4 = userDataResultFlag.getVLastName();
                userDataResultIGainingDoller = userDataResultFlag.getIGainingDoller();
                userDataResultFAvgRating3 = userDataResultFlag.getFAvgRating();
                userDataResultTxProfilePic5 = userDataResultFlag.getTxProfilePic();
                userDataResultVFirstName = userDataResultFlag.getVFirstName();
            }

            // Empty here means null or zero-length text, as TextUtils.isEmpty defines it.
            b_0 = TextUtils.isEmpty(userDataResultIGainingDoller);
            b_8 = TextUtils.isEmpty(userDataResultFAvgRating3);

            // 0x100 / 0x40 mark values that can be parsed and formatted below
            if (b_0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (b_8) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

            // Each null name part becomes an empty string, so a first name with a null last name
            // yields the first name followed by a trailing space.
            androidxDataBindingCollectionsAdapterStringsAppUserDataResultVFirstName1NBSPUserDataResultVLastName11 = (userDataResultVFirstName == null ? "" : userDataResultVFirstName) + " " + (userDataResultVLastName4 == null ? "" : userDataResultVLastName4);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only when the amount text is non-empty, and then expects numeric text, because
            // Double.parseDouble throws NumberFormatException otherwise. For example, 12.5 as text
            // is parsed to the double 12.5 and passed to AppUtils.formatAmount.
            textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12 = AppUtils.formatAmount(Double.valueOf(Double.parseDouble(userDataResultIGainingDoller)));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The rating follows the same pattern but goes through formatDecimal instead of
            // formatAmount.
            textUtilsIsEmptyUserDataResultFAvgRatingUserDataResultFAvgRating13 = AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(userDataResultFAvgRating3)));
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // An empty rating or amount is replaced by the same formatter applied to 0, so those
            // views never show blank text for empty input. These lines never overwrite a parsed
            // value, because the parse steps above run only for non-empty text.
            if (b_8) {
                textUtilsIsEmptyUserDataResultFAvgRatingUserDataResultFAvgRating13 = AppUtils.formatDecimal(Integer.valueOf(0));
            }
            if (b_0) {
                textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12 = AppUtils.formatAmount(Integer.valueOf(0));
            }
            // The formatted amount, either parsed or zero, is inserted into the lbl_referalEarning
            // string resource to build the referral text.
            androidxDataBindingCollectionsAdapterStringsAppStringLblReferalEarningIGainingDoller10 = getRoot().getContext().getString(R.string.lbl_referalEarning, textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12);
        }
        else {
            textUtilsIsEmptyUserDataResultFAvgRatingUserDataResultFAvgRating13 = null;
            androidxDataBindingCollectionsAdapterStringsAppStringLblReferalEarningIGainingDoller10 = null;
            textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12 = null;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // The header receives the handler itself, null included. Views map to handler methods
            // as follows: earningsLayout to openPayments, friendsLayout to openQrScanner,
            // bonusLayout to openInviteFriends, rewardsLayout to openSettings, shareLayout to
            // openEditProfile, inviteLayout to openRefunds, referLayout to openAddresses, and
            // tvName to openRatings.
            this.header.setHandler(handlerFlag);
            this.earningsLayout.setOnClickListener(handlerOnOrdersClickedAndroidViewViewnull);
            this.friendsLayout.setOnClickListener(handlerOnQrsCClickedAndroidViewViewnull);
            this.bonusLayout.setOnClickListener(handlerOnNotificationClickedAndroidViewViewnull);
            this.rewardsLayout.setOnClickListener(handlerOnSettingsClickedAndroidViewViewnull);
            this.shareLayout.setOnClickListener(handlerOnProfileClickedAndroidViewViewnull);
            this.inviteLayout.setOnClickListener(handlerOnPaymentsClickedAndroidViewViewnull);
            this.referLayout.setOnClickListener(handlerOnAddressesClickedAndroidViewViewnull);
            this.tvName.setOnClickListener(handlerOnRatingClickedAndroidViewViewnull);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // 0x21 covers full rebind and a new view model; a change reported by the view model
            // itself also sets 0x1, so it is sent to the header again.
            this.header.setViewModel(viewModelFlag);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The picture value is null when no Result is present, and the placeholder drawable is
            // passed alongside it.
            ViewUtils.loadImage(ivProfile, userDataResultTxProfilePic5, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder), true);
            TextViewBindingAdapter.setText(nameText, androidxDataBindingCollectionsAdapterStringsAppUserDataResultVFirstName1NBSPUserDataResultVLastName11);
            TextViewBindingAdapter.setText(ratingText, textUtilsIsEmptyUserDataResultFAvgRatingUserDataResultFAvgRating13);
            TextViewBindingAdapter.setText(earningText, textUtilsIsEmptyUserDataResultIGainingDollerUserDataResultIGainingDoller12);
            TextViewBindingAdapter.setText(referralText, androidxDataBindingCollectionsAdapterStringsAppStringLblReferalEarningIGainingDoller10);
        }
        // Runs the header's pending bindings after its handler and view model were pushed above.
        ViewDataBinding.executeBindingsOn(header);
    }
    /**
     * Forwards clicks to openQrScanner on the stored handler and is wired to friendsLayout. This
     * class and the seven below share one shape: setValue stores the handler and returns this, or
     * null when the handler is null, so its result can go straight to setOnClickListener.
     */
    public static class QrClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public QrClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQrScanner(arg0);
        }
    }
    /**
     * Forwards clicks to openSettings and is wired to rewardsLayout.
     */
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public HistoryClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSettings(arg0);
        }
    }
    /**
     * Forwards clicks to openInviteFriends and is wired to bonusLayout.
     */
    public static class WalletClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public WalletClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openInviteFriends(arg0);
        }
    }
    /**
     * Forwards clicks to openRefunds and is wired to inviteLayout.
     */
    public static class InviteClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public InviteClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openRefunds(arg0);
        }
    }
    /**
     * Forwards clicks to openPayments and is wired to earningsLayout.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public ShareClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPayments(arg0);
        }
    }
    /**
     * Forwards clicks to openAddresses, is wired to referLayout, and is cached in the field
     * headerClickListener.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public BackClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAddresses(arg0);
        }
    }
    /**
     * Forwards clicks to openEditProfile and is wired to shareLayout.
     */
    public static class ReferClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public ReferClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openEditProfile(arg0);
        }
    }
    /**
     * Forwards clicks to openRatings and is wired to tvName.
     */
    public static class RedeemClickListener implements android.view.View.OnClickListener{
        private ProfileFragment.ProfileClickHandler value;
        public RedeemClickListener setValue(ProfileFragment.ProfileClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openRatings(arg0);
        }
    }
    /**
     * Each listener class has one cached instance, created lazily in executeBindings and reused
     * across rebinds, so a new handler only swaps the reference stored inside it.
     */
    private RedeemClickListener redeemClickListener;
    private ShareClickListener shareClickListener;
    private InviteClickListener inviteClickListener;
    private QrClickListener qrClickListener;
    private ReferClickListener referClickListener;
    private WalletClickListener walletClickListener;
    private HistoryClickListener historyClickListener;
    private BackClickListener headerClickListener;

    /**
     * Marks 0x8 and notifies with id 36. No observer is registered for the handler, so only a new
     * call to this setter rebinds the listeners.
     */
    @Override
    public void setHandler(ProfileFragment.ProfileClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Also registers observed field 0, so the view model's own change notifications set 0x1.
     */
    @Override
    public void setViewModel(ProductState viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Marks 0x10. The Result inside the user data is registered later, in executeBindings, not
     * here.
     */
    @Override
    public void setUserData(UserData userData) {
        this.userData = userData;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Accepts ids 38, 36 and 96. A value of the wrong type makes the cast throw
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (36 == variableId) {
            setHandler((ProfileFragment.ProfileClickHandler) variable);
        }
        else if (96 == variableId) {
            setUserData((UserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observed fields are 0 view model, 1 user Result and 2 header. Each handler marks its bit
     * only for fieldId 0 and then returns true to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeUserDataResult((com.h20.customer.model.userData.Result) object, fieldId);
            case 2 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataResult(com.h20.customer.model.userData.Result UserDataResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work either here or in the included header.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20 is part of every source mask in executeBindings (0x28, 0x32 and 0x21), so this
     * refreshes all views; the header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
