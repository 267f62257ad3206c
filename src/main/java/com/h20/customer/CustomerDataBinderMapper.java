/*
 * Maps Android layout resource ids to generated data-binding classes, so that a binding of the
 * right type can be built for an inflated root view. A static table gives each of the 68 listed
 * layouts a local id from 1 to 68. getDataBinder looks up that local id, checks that the root view
 * has a tag, and passes it to one of two switch methods: one for ids 1 to 50 and one for 51 to 68.
 * Each switch method compares the tag text and constructs the binding. getLayoutId goes the other
 * way, turning a root tag back into a layout resource id by reflection on R.layout, and
 * collectDependencies names the base adapters mapper as this mapper's one dependency.
 */
package com.h20.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.h20.customer.binding.AboutUsBindingImpl;
import com.h20.customer.binding.ActivityRateDriverBinding;
import com.h20.customer.binding.AddCardFormBinding;
import com.h20.customer.binding.AddNewAddressBinding;
import com.h20.customer.binding.AddressItemBinding2;
import com.h20.customer.binding.AddressListBindingImpl;
import com.h20.customer.binding.BottleInformationBinding2;
import com.h20.customer.binding.BulkOrderStatusBindingImpl;
import com.h20.customer.binding.BulkOrderStatusBindingImpl2;
import com.h20.customer.binding.ChangePasswordBinding;
import com.h20.customer.binding.ContactUsBinding;
import com.h20.customer.binding.ContainerBinding;
import com.h20.customer.binding.DeliveryPersonDetailBinding;
import com.h20.customer.binding.DriverOrderBinding;
import com.h20.customer.binding.EditProfileBinding2;
import com.h20.customer.binding.FilterOrderBinding2;
import com.h20.customer.binding.ForgotPasswordBinding;
import com.h20.customer.binding.ForgotPasswordBindingImpl;
import com.h20.customer.binding.GenerateOrderBinding;
import com.h20.customer.binding.GenerateOrderBinding2;
import com.h20.customer.binding.HeaderLayoutBinding;
import com.h20.customer.binding.HomeBottomBindingImpl;
import com.h20.customer.binding.InviteFriendsBinding2;
import com.h20.customer.binding.ItemOrderDetailBindingImpl;
import com.h20.customer.binding.ItemRemainingBottleBindingImpl;
import com.h20.customer.binding.LocationPickerBinding2;
import com.h20.customer.binding.LoginFormBinding2;
import com.h20.customer.binding.MainActivityBindingImpl;
import com.h20.customer.binding.MainBinding;
import com.h20.customer.binding.NotificationBinding2;
import com.h20.customer.binding.NotificationItemBinding2;
import com.h20.customer.binding.NotificationItemBindingImpl;
import com.h20.customer.binding.OrderDetailBinding;
import com.h20.customer.binding.OrderDetailBinding5;
import com.h20.customer.binding.OrderDetailItemBinding;
import com.h20.customer.binding.OrderFormBinding3;
import com.h20.customer.binding.OrderItemBinding;
import com.h20.customer.binding.OrderListBinding2;
import com.h20.customer.binding.OrderProductBinding;
import com.h20.customer.binding.OrderStepsBinding;
import com.h20.customer.binding.OrderSummaryBinding;
import com.h20.customer.binding.OrderSummaryBinding2;
import com.h20.customer.binding.PaymentCardItemBinding2;
import com.h20.customer.binding.PaymentMethodBinding;
import com.h20.customer.binding.PrivacyPolicyBinding2;
import com.h20.customer.binding.ProductItemBinding2;
import com.h20.customer.binding.ProductItemBinding4;
import com.h20.customer.binding.ProductReturnBinding2;
import com.h20.customer.binding.RatingReviewBinding;
import com.h20.customer.binding.RefundDepositBinding;
import com.h20.customer.binding.RefundDepositBinding2;
import com.h20.customer.binding.RegistrationBinding;
import com.h20.customer.binding.RegistrationInviteCodeBindingImpl;
import com.h20.customer.binding.RegistrationMobileNumberBinding2;
import com.h20.customer.binding.RegistrationNameBinding2;
import com.h20.customer.binding.ReferralBinding;
import com.h20.customer.binding.ReportOrderBinding;
import com.h20.customer.binding.ReportReasonItemBinding;
import com.h20.customer.binding.RefundItemBinding;
import com.h20.customer.binding.ProductReturnBinding;
import com.h20.customer.binding.RatingItemBinding2;
import com.h20.customer.binding.SavedAddressItemBinding;
import com.h20.customer.binding.ScannerBinding2;
import com.h20.customer.binding.SettingBinding2;
import com.h20.customer.binding.SupportFormBinding;
import com.h20.customer.binding.TipDriverBinding2;
import com.h20.customer.binding.ToolbarItemBindingImpl;
import com.h20.customer.binding.ToolbarLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper for this module's layouts. LAYOUT_IDS is filled once in the static block and only
 * read afterwards, so no method here writes shared state.
 */
public class CustomerDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local id. SparseIntArray.get returns 0 for an absent key and
     * every stored local id is at least 1, so 0 means the layout is not one of these 68. The
     * capacity of 68 equals the number of put calls in the static block, so the array is not
     * expected to need to grow.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(68);

    /**
     * Builds the binding for local ids 1 to 50. Each case accepts only the exact root tag
     * "layout/<name>_0" for its layout and otherwise throws IllegalArgumentException. A root
     * inflated from another layout, or one whose tag is not that String, therefore fails at once
     * instead of getting a binding of the wrong type.
     */
    private final ViewDataBinding getBindingUpTo50(DataBindingComponent bindingComponent, View view, int localId, Object tag) {
        // Each case returns or throws, except case 50, which breaks out to the check after the
        // switch.
        switch (localId) {
            // Reached for local ids outside 1 to 50; getDataBinder never passes 0, because it
            // returns early for layouts missing from LAYOUT_IDS.
            default:
                return null;
            // Example: local id 1 is stored for R.layout.activity_about_us. A root tagged
            // "layout/activity_about_us_0" gets an AboutUsBindingImpl, and any other tag throws.
            case 1:
                if ("layout/activity_about_us_0".equals(tag))
                    return new AboutUsBindingImpl(bindingComponent, view);
                // The message names the layout and appends the received tag through string
                // concatenation, so a tag of any type or value shows up in it.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_add_new_address_0".equals(tag))
                    return new AddNewAddressBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_add_new_address is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_add_new_card_0".equals(tag))
                    return new AddCardFormBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_add_new_card is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_address_list_0".equals(tag))
                    return new AddressListBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_bottle_information_0".equals(tag))
                    return new BottleInformationBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_bottle_information is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_bulk_order_status_0".equals(tag))
                    return new BulkOrderStatusBindingImpl2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_bulk_order_status is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_change_password_0".equals(tag))
                    return new ChangePasswordBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_contact_us_0".equals(tag))
                    return new ContactUsBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_delivery_person_detail_0".equals(tag))
                    return new DeliveryPersonDetailBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_delivery_person_detail is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_edit_profile_0".equals(tag))
                    return new EditProfileBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_filter_order_0".equals(tag))
                    return new FilterOrderBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_filter_order is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_forgot_password_0".equals(tag))
                    return new ForgotPasswordBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            // The binding class names do not follow the layout names: activity_generate_order is
            // built as OrderStepsBinding, while GenerateOrderBinding serves activity_refund_order
            // in case 28.
            case 13:
                if ("layout/activity_generate_order_0".equals(tag))
                    return new OrderStepsBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_generate_order is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_home_0".equals(tag))
                    return new HomeBottomBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_invite_friends_0".equals(tag))
                    return new InviteFriendsBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_location_picker_0".equals(tag))
                    return new LocationPickerBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_login_0".equals(tag))
                    return new LoginFormBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_main_0".equals(tag))
                    return new MainActivityBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_notification_0".equals(tag))
                    return new NotificationBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_order_detail_0".equals(tag))
                    return new OrderDetailBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_order_receipt_0".equals(tag))
                    return new OrderSummaryBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_order_receipt is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_payment_method_0".equals(tag))
                    return new PaymentMethodBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_privacy_policy_0".equals(tag))
                    return new PrivacyPolicyBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_qr_code_scanner_0".equals(tag))
                    return new ScannerBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_qr_code_scanner is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_rate_driver_0".equals(tag))
                    return new ActivityRateDriverBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_rate_driver is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_rating_and_review_0".equals(tag))
                    return new RatingReviewBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_rating_and_review is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_refund_deposite_0".equals(tag))
                    return new RefundDepositBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_refund_deposite is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_refund_order_0".equals(tag))
                    return new GenerateOrderBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_refund_order is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_registration1_0".equals(tag))
                    return new RegistrationNameBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration1 is invalid. Received: " + tag);
            // activity_registration_email is built as ForgotPasswordBinding, while
            // activity_forgot_password in case 12 uses ForgotPasswordBindingImpl; check the
            // constructed class here, not the name, when changing either layout.
            case 30:
                if ("layout/activity_registration_email_0".equals(tag))
                    return new ForgotPasswordBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration_email is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_registration_invite_code_0".equals(tag))
                    return new RegistrationInviteCodeBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration_invite_code is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_registration_mobile_number_0".equals(tag))
                    return new RegistrationMobileNumberBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration_mobile_number is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_registration_mobile_number_verification_0".equals(tag))
                    return new RegistrationBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration_mobile_number_verification is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_registration_password_0".equals(tag))
                    return new SupportFormBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_registration_password is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_report_order_0".equals(tag))
                    return new ReportOrderBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_report_order is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_setting_0".equals(tag))
                    return new SettingBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_tip_driver_0".equals(tag))
                    return new TipDriverBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_tip_driver is invalid. Received: " + tag);
            case 38:
                if ("layout/dialog_fragment_address_list_0".equals(tag))
                    return new AddressItemBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_fragment_address_list is invalid. Received: " + tag);
            case 39:
                if ("layout/dialog_order_receipt_0".equals(tag))
                    return new OrderDetailBinding5(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_order_receipt is invalid. Received: " + tag);
            case 40:
                if ("layout/dialog_return_bottles_0".equals(tag))
                    return new HeaderLayoutBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_return_bottles is invalid. Received: " + tag);
            case 41:
                if ("layout/fragment_checkout_order_0".equals(tag))
                    return new OrderSummaryBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_checkout_order is invalid. Received: " + tag);
            case 42:
                if ("layout/fragment_generate_order_0".equals(tag))
                    return new GenerateOrderBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_generate_order is invalid. Received: " + tag);
            case 43:
                if ("layout/fragment_my_order_0".equals(tag))
                    return new MainBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
            case 44:
                if ("layout/fragment_place_order_0".equals(tag))
                    return new OrderFormBinding3(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_place_order is invalid. Received: " + tag);
            case 45:
                if ("layout/fragment_profile_0".equals(tag))
                    return new ReferralBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case 46:
                if ("layout/fragment_running_order_0".equals(tag))
                    return new OrderListBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_running_order is invalid. Received: " + tag);
            case 47:
                if ("layout/header_layout_0".equals(tag))
                    return new ToolbarItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
            case 48:
                if ("layout/header_layout_main_0".equals(tag))
                    return new ToolbarLayoutBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for header_layout_main is invalid. Received: " + tag);
            case 49:
                if ("layout/item_driver_list_0".equals(tag))
                    return new DriverOrderBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for item_driver_list is invalid. Received: " + tag);
            // Local id 50 breaks out instead of returning, so its tag check runs in the statements
            // after the switch; the outcome matches that of the other cases.
            case 50:
                break;
        }
        // Reached only through case 50, since every other case returns or throws. item_order_list
        // gets an ItemOrderDetailBindingImpl when its tag matches.
        if ("layout/item_order_list_0".equals(tag))
            return new ItemOrderDetailBindingImpl(bindingComponent, view);
        // Same failure as in the cases above, for a root whose tag is not item_order_list's.
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
    }

    /**
     * Builds the binding for local ids 51 to 68, using the same rule as getBindingUpTo50: an exact
     * tag match, or else IllegalArgumentException. getDataBinder calls this method for any local
     * id from 51 to 100. An id from 69 to 100 put into LAYOUT_IDS without a case here would reach
     * default and come back as null.
     */
    private final ViewDataBinding getBindingFrom51(DataBindingComponent bindingComponent, View view, int localId, Object tag) {
        switch (localId) {
            default:
                return null;
            // First id of the second block: (51 - 1) / 50 is 1, so getDataBinder routes it here
            // and not to getBindingUpTo50.
            case 51:
                if ("layout/row_add_order_item_0".equals(tag))
                    return new ProductItemBinding4(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_add_order_item is invalid. Received: " + tag);
            case 52:
                if ("layout/row_add_return_item_0".equals(tag))
                    return new ProductReturnBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_add_return_item is invalid. Received: " + tag);
            case 53:
                if ("layout/row_bulk_order_status_0".equals(tag))
                    return new BulkOrderStatusBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_bulk_order_status is invalid. Received: " + tag);
            case 54:
                if ("layout/row_loading_0".equals(tag))
                    return new ContainerBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_loading is invalid. Received: " + tag);
            case 55:
                if ("layout/row_notification_item_0".equals(tag))
                    return new NotificationItemBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_notification_item is invalid. Received: " + tag);
            case 56:
                if ("layout/row_order_close_return_0".equals(tag))
                    return new RefundItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_order_close_return is invalid. Received: " + tag);
            case 57:
                if ("layout/row_order_item_0".equals(tag))
                    return new ProductItemBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_order_item is invalid. Received: " + tag);
            case 58:
                if ("layout/row_order_list_0".equals(tag))
                    return new OrderDetailItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_order_list is invalid. Received: " + tag);
            case 59:
                if ("layout/row_order_return_0".equals(tag))
                    return new ProductReturnBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_order_return is invalid. Received: " + tag);
            case 60:
                if ("layout/row_order_status_0".equals(tag))
                    return new NotificationItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_order_status is invalid. Received: " + tag);
            case 61:
                if ("layout/row_ratting_0".equals(tag))
                    return new RatingItemBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_ratting is invalid. Received: " + tag);
            case 62:
                if ("layout/row_receipt_data_0".equals(tag))
                    return new OrderProductBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_receipt_data is invalid. Received: " + tag);
            case 63:
                if ("layout/row_remaining_return_bottle_0".equals(tag))
                    return new ItemRemainingBottleBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_remaining_return_bottle is invalid. Received: " + tag);
            case 64:
                if ("layout/row_report_order_0".equals(tag))
                    return new ReportReasonItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_report_order is invalid. Received: " + tag);
            case 65:
                if ("layout/row_return_bottles_0".equals(tag))
                    return new RefundDepositBinding2(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_return_bottles is invalid. Received: " + tag);
            case 66:
                if ("layout/row_running_order_0".equals(tag))
                    return new OrderItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_running_order is invalid. Received: " + tag);
            case 67:
                if ("layout/row_user_address_0".equals(tag))
                    return new SavedAddressItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for row_user_address is invalid. Received: " + tag);
            // As with case 50 above, the last id breaks out, so row_user_card is checked after the
            // switch.
            case 68:
                break;
        }
        // Reached only through case 68; a matching tag gives a PaymentCardItemBinding2.
        if ("layout/row_user_card_0".equals(tag))
            return new PaymentCardItemBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for row_user_card is invalid. Received: " + tag);
    }

    /**
     * The layout a root tag "layout/<name>_0" names, or 0 when it names none of this module's.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 before any reflection when the tag is null or does not have the "layout/"
        // prefix and the "_0" suffix.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7 characters of "layout/" and the 2 of "_0" to get a field name, then
            // reads that static int field of R.layout; the argument to getInt is null because the
            // field is static. Example: "layout/row_loading_0" gives "row_loading" and so the
            // value of R.layout.row_loading.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // Finding a field in R.layout is not enough: the id must also be a key in LAYOUT_IDS,
            // whose values are all at least 1; otherwise the result is 0.
            return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no public field in R.layout throws NoSuchFieldException, and a field
            // that cannot be accessed throws IllegalAccessException. Both are
            // ReflectiveOperationExceptions, so both become 0 here.
            return 0;
        }
    }

    /**
     * BR holds only _all; every other id is a number in the bindings.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Every id other than BR._all gives null, so no name is available from this mapper for it.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new DataBinderMapperImpl from the base adapters library on each call; it is the only
        // dependency this mapper declares.
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds a binding for a layout with a single root view. An unknown layout returns null before
     * the view is read; a known layout needs a tagged root, and the tag must match that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Reuses the parameter: from here on layoutId holds the local id (1 to 68 for a known
        // layout, 0 otherwise), which is the value the switch methods receive.
        layoutId = LAYOUT_IDS.get(layoutId);
        if (layoutId > 0) {
            // The switch methods check this tag against the layout named by the caller, so the
            // view must have been inflated from that same layout.
            Object tag = view.getTag();
            // For a known layout, a root without a tag is an error, not a null result; neither
            // switch method could compare a missing tag.
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            // local ids are handled in blocks of 50 per lookup method
            int i = (layoutId - 1) / 50;
            // Worked values: local id 1 gives 0 / 50 = 0 and local id 50 gives 49 / 50 = 0, so
            // both go to getBindingUpTo50. Local id 51 gives 50 / 50 = 1 and 68 gives 67 / 50 = 1,
            // so both go to getBindingFrom51. An index of 2 or more, from a local id above 100,
            // returns null.
            if (i != 0) {
                if (i != 1)
                    return null;
                return getBindingFrom51(bindingComponent, view, layoutId, tag);
            }
            return getBindingUpTo50(bindingComponent, view, layoutId, tag);
        }
        // The layout is not in LAYOUT_IDS, so the result is null with no tag check.
        return null;
    }

    /**
     * Version for layouts with several root views. For a known layout it checks only that views[0]
     * has a tag; in every case that does not throw, it returns null, so no binding is built from a
     * root array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0)
            return null;
        // Unlike the single-view version, layoutId is not replaced here; it is looked up only to
        // decide whether the tag check applies.
        if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    static {
        // Runs once, at class initialisation, before any method can read LAYOUT_IDS. The local ids
        // run from 1 to 68 with no gaps and must match the case labels of the two switch methods.
        // A stored number with no case gets null from getDataBinder, and a new entry above 50
        // needs its case in getBindingFrom51.
        LAYOUT_IDS.put(R.layout.activity_about_us, 1);
        LAYOUT_IDS.put(R.layout.activity_add_new_address, 2);
        LAYOUT_IDS.put(R.layout.activity_add_new_card, 3);
        LAYOUT_IDS.put(R.layout.activity_address_list, 4);
        LAYOUT_IDS.put(R.layout.activity_bottle_information, 5);
        LAYOUT_IDS.put(R.layout.activity_bulk_order_status, 6);
        LAYOUT_IDS.put(R.layout.activity_change_password, 7);
        LAYOUT_IDS.put(R.layout.activity_contact_us, 8);
        LAYOUT_IDS.put(R.layout.activity_delivery_person_detail, 9);
        LAYOUT_IDS.put(R.layout.activity_edit_profile, 10);
        LAYOUT_IDS.put(R.layout.activity_filter_order, 11);
        LAYOUT_IDS.put(R.layout.activity_forgot_password, 12);
        LAYOUT_IDS.put(R.layout.activity_generate_order, 13);
        LAYOUT_IDS.put(R.layout.activity_home, 14);
        LAYOUT_IDS.put(R.layout.activity_invite_friends, 15);
        LAYOUT_IDS.put(R.layout.activity_location_picker, 16);
        LAYOUT_IDS.put(R.layout.activity_login, 17);
        LAYOUT_IDS.put(R.layout.activity_main, 18);
        LAYOUT_IDS.put(R.layout.activity_notification, 19);
        LAYOUT_IDS.put(R.layout.activity_order_detail, 20);
        LAYOUT_IDS.put(R.layout.activity_order_receipt, 21);
        LAYOUT_IDS.put(R.layout.activity_payment_method, 22);
        LAYOUT_IDS.put(R.layout.activity_privacy_policy, 23);
        LAYOUT_IDS.put(R.layout.activity_qr_code_scanner, 24);
        LAYOUT_IDS.put(R.layout.activity_rate_driver, 25);
        LAYOUT_IDS.put(R.layout.activity_rating_and_review, 26);
        LAYOUT_IDS.put(R.layout.activity_refund_deposite, 27);
        LAYOUT_IDS.put(R.layout.activity_refund_order, 28);
        LAYOUT_IDS.put(R.layout.activity_registration1, 29);
        LAYOUT_IDS.put(R.layout.activity_registration_email, 30);
        LAYOUT_IDS.put(R.layout.activity_registration_invite_code, 31);
        LAYOUT_IDS.put(R.layout.activity_registration_mobile_number, 32);
        LAYOUT_IDS.put(R.layout.activity_registration_mobile_number_verification, 33);
        LAYOUT_IDS.put(R.layout.activity_registration_password, 34);
        LAYOUT_IDS.put(R.layout.activity_report_order, 35);
        LAYOUT_IDS.put(R.layout.activity_setting, 36);
        LAYOUT_IDS.put(R.layout.activity_tip_driver, 37);
        LAYOUT_IDS.put(R.layout.dialog_fragment_address_list, 38);
        LAYOUT_IDS.put(R.layout.dialog_order_receipt, 39);
        LAYOUT_IDS.put(R.layout.dialog_return_bottles, 40);
        LAYOUT_IDS.put(R.layout.fragment_checkout_order, 41);
        LAYOUT_IDS.put(R.layout.fragment_generate_order, 42);
        LAYOUT_IDS.put(R.layout.fragment_my_order, 43);
        LAYOUT_IDS.put(R.layout.fragment_place_order, 44);
        LAYOUT_IDS.put(R.layout.fragment_profile, 45);
        LAYOUT_IDS.put(R.layout.fragment_running_order, 46);
        LAYOUT_IDS.put(R.layout.header_layout, 47);
        LAYOUT_IDS.put(R.layout.header_layout_main, 48);
        LAYOUT_IDS.put(R.layout.item_driver_list, 49);
        // Local id 50 is the last one routed to getBindingUpTo50; from the next entry onward,
        // getDataBinder uses getBindingFrom51.
        LAYOUT_IDS.put(R.layout.item_order_list, 50);
        LAYOUT_IDS.put(R.layout.row_add_order_item, 51);
        LAYOUT_IDS.put(R.layout.row_add_return_item, 52);
        LAYOUT_IDS.put(R.layout.row_bulk_order_status, 53);
        LAYOUT_IDS.put(R.layout.row_loading, 54);
        LAYOUT_IDS.put(R.layout.row_notification_item, 55);
        LAYOUT_IDS.put(R.layout.row_order_close_return, 56);
        LAYOUT_IDS.put(R.layout.row_order_item, 57);
        LAYOUT_IDS.put(R.layout.row_order_list, 58);
        LAYOUT_IDS.put(R.layout.row_order_return, 59);
        LAYOUT_IDS.put(R.layout.row_order_status, 60);
        LAYOUT_IDS.put(R.layout.row_ratting, 61);
        LAYOUT_IDS.put(R.layout.row_receipt_data, 62);
        LAYOUT_IDS.put(R.layout.row_remaining_return_bottle, 63);
        LAYOUT_IDS.put(R.layout.row_report_order, 64);
        LAYOUT_IDS.put(R.layout.row_return_bottles, 65);
        LAYOUT_IDS.put(R.layout.row_running_order, 66);
        LAYOUT_IDS.put(R.layout.row_user_address, 67);
        // 68 is the highest local id: it equals the capacity given to LAYOUT_IDS and the last case
        // label in getBindingFrom51.
        LAYOUT_IDS.put(R.layout.row_user_card, 68);
    }
}
