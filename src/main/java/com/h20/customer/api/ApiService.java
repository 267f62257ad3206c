package com.h20.customer.api;

import com.h20.customer.model.appupgrade.AppUpgrade;
import com.h20.customer.model.bottleinformation.BottleInfo;
import com.h20.customer.model.bulkOrderData.BulkOrderData;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.depositData.DepositAmount;
import com.h20.customer.model.directionData.DirectionData;
import com.h20.customer.model.distanceData.DistanceCostData;
import com.h20.customer.model.geosetting.GeoSettings;
import com.h20.customer.model.notificationData.NotificationData;
import com.h20.customer.model.orderData.OrderData;
import com.h20.customer.model.orderListData.OrderListData;
import com.h20.customer.model.previousorder.PreviousOrderDetails;
import com.h20.customer.model.productData.ProductData;
import com.h20.customer.model.promocode.PromoCodeResponse;
import com.h20.customer.model.reasonData.ReasonData;
import com.h20.customer.model.refundDepositData.RefundDeposit;
import com.h20.customer.model.remaininBottle.RemainingBottleData;
import com.h20.customer.model.setting.SettingData;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.model.userAddresses.UserAddress;
import com.h20.customer.model.userCallData.CallData;
import com.h20.customer.model.userCard.UserAddCard;
import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.model.userCredit.CreditData;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.model.userRateData.UserRateData;

import f.b.f_2;

import java.util.HashMap;

import k.k_2;
import k.p.a;
import k.p.b;
import k.p.c_2;
import k.p.d_2;
import k.p.e_2;
import k.p.j_2;
import k.p.m;
import k.p.o;
import k.p.p;
import k.p.r;
import k.p.v;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Bound through ApiClient, so every call carries token, nonce and timestamp headers, and a 204
 * reply reaches callers as code 200 with response_status 204 in its body.
 */
public interface ApiService {

    @d_2
    @m("auth/signup")
    f_2<k_2<UserData>> signUp
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("auth/login")
    f_2<k_2<UserData>> login
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("shipping-address/get-list")
    f_2<k_2<UserAddress>> getShippingAddresses
            (
                    @r("txAuthToken") String token,
                    @r("offset") int offset
            );

    @e_2("order/get-list")
    f_2<k_2<OrderListData>> getOrderList
            (
                    @r("txAuthToken") String token,
                    @r("offset") int offset,
                    @r("history") String history,
                    @r("orderType") String orderType,
                    @r("startDate") String startDate,
                    @r("endDate") String endDate
            );

    /**
     * This is the only method with no path string, so the target comes entirely from the url
     * argument.
     */
    @e_2
    f_2<k_2<DirectionData>> getDirections
            (
                    @v String url
            );

    @e_2("product/get-list")
    f_2<k_2<ProductData>> getProducts
            (
                    @r("txAuthToken") String token,
                    @r("fLat") Double fLat,
                    @r("fLong") Double fLong
            );

    /**
     * This delete call takes its values with the same annotation as the list queries, not the
     * field annotation most other writes use.
     */
    @a("card/delete")
    f_2<k_2<Generic>> deleteCard
            (
                    @r("txAuthToken") String token,
                    @r("iCardId") String iCardId
            );

    @e_2("setting/get-list")
    f_2<k_2<SettingData>> getSettings
            (
                    @r("txAuthToken") String token,
                    @r("fLat") Double fLat,
                    @r("fLong") Double fLong
            );

    @d_2
    @m("auth/onoffnotification")
    f_2<k_2<UserData>> setNotificationEnabled
            (
                    @b("txAuthToken") String token,
                    @b("iIsNotify") String iIsNotify
            );

    @d_2
    @m("auth/logout")
    f_2<k_2<UserData>> logout
            (
                    @b("txAuthToken") String token
            );

    @d_2
    @m("plant/bottle-information")
    f_2<k_2<BottleInfo>> getBottleInformation
            (
                    @b("txAuthToken") String token,
                    @b("vQrcode") String vQrcode
            );

    @d_2
    @m("auth/change-password")
    f_2<k_2<UserData>> changePassword
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("order/get-remaining-bottle")
    f_2<k_2<RemainingBottleData>> getRemainingBottles
            (
                    @r("txAuthToken") String token
            );

    @e_2("setting/geo-setting")
    f_2<k_2<GeoSettings>> getGeoSettings
            (
                    @r("txAuthToken") String token,
                    @r("fLat") Double fLat,
                    @r("fLong") Double fLong
            );

    /**
     * The path text is "getreasone" as written. forgotPassword also sends eUserType.
     */
    @e_2("auth/getreasone")
    f_2<k_2<ReasonData>> getReasons
            (
                    @r("txAuthToken") String token,
                    @r("eUserType") String eUserType
            );

    @d_2
    @m("auth/sendotp")
    f_2<k_2<Generic>> sendOtp
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("order/previous-order-detail")
    f_2<k_2<PreviousOrderDetails>> getPreviousOrderDetails
            (
                    @r("txAuthToken") String token
            );

    @e_2("order/get-detail")
    f_2<k_2<OrderData>> getOrderDetail
            (
                    @r("txAuthToken") String token,
                    @r("iOrderId") String iOrderId
            );

    /**
     * The path keeps the "deposite" spelling. Only the method name can be renamed freely.
     */
    @d_2
    @m("order/submit-refund-customer-deposite")
    f_2<k_2<RefundDeposit>> submitRefundRequest
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("auth/getratingcredit")
    f_2<k_2<CreditData>> getRatingCredit
            (
                    @r("txAuthToken") String token
            );

    /**
     * The reply is parsed by DepositDataDeserializer, which ApiClient registers, and not by
     * default field mapping.
     */
    @d_2
    @m("order/refund-customer-deposite")
    f_2<k_2<DepositAmount>> refundDeposit
            (
                    @b("txAuthToken") String token
            );

    @d_2
    @m("card/add")
    f_2<k_2<UserAddCard>> addCard
            (
                    @b("txAuthToken") String token,
                    @b("stripeToken") String stripeToken
            );

    @d_2
    @m("shipping-address/update")
    f_2<k_2<Generic>> updateShippingAddress
            (
                    @c_2 HashMap<String, String> params
            );

    /**
     * This call sends no txAuthToken. The email and eUserType are its only fields.
     */
    @d_2
    @m("auth/forgot-password")
    f_2<k_2<UserData>> forgotPassword
            (
                    @b("vEmail") String vEmail,
                    @b("eUserType") String eUserType
            );

    /**
     * The coordinates are primitive doubles, so unlike getProducts, getSettings and
     * getGeoSettings, null coordinates cannot be passed here.
     */
    @e_2("shipping-address/water-station-distance")
    f_2<k_2<DistanceCostData>> getWaterStationDistance
            (
                    @r("txAuthToken") String token,
                    @r("fLat") double fLat,
                    @r("fLong") double fLong
            );

    @d_2
    @m("auth/customer-report")
    f_2<k_2<Generic>> reportCustomer
            (
                    @c_2 HashMap<String, String> params
            );

    /**
     * The path and field keep the "reffer" spelling.
     */
    @d_2
    @m("auth/submit-reffer-code")
    f_2<k_2<UserData>> submitReferralCode
            (
                    @b("txAuthToken") String token,
                    @b("vRefferCode") String refferalCode
            );

    /**
     * Map values are Object here and in applyPromoCode, so non-String values such as numbers can
     * be put in. Other map-based calls accept only Strings.
     */
    @d_2
    @m("app-version/get-version-update")
    f_2<k_2<AppUpgrade>> getAppVersionUpdate
            (
                    @c_2 HashMap<String, Object> params
            );

    @d_2
    @m("pages/getpagecontanct")
    f_2<k_2<StaticData>> getPageContact
            (
                    @b("txAuthToken") String token,
                    @b("vTitle") String vTitle
            );

    /**
     * This is the same parameter style as deleteCard, with the values sent under the list-query
     * annotation.
     */
    @a("shipping-address/delete")
    f_2<k_2<Generic>> deleteShippingAddress
            (
                    @r("txAuthToken") String token,
                    @r("iAddressId") String iAddressId
            );

    @d_2
    @m("auth/check-availability")
    f_2<k_2<Generic>> checkAvailability
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("order/bulk-order-status-detail")
    f_2<k_2<BulkOrderData>> getBulkOrderStatus
            (
                    @r("txAuthToken") String token,
                    @r("iOrderId") String iOrderId
            );

    @e_2("auth/getnotificationcount")
    f_2<k_2<NotificationData>> getNotificationCount
            (
                    @r("txAuthToken") String token
            );

    @d_2
    @m("rate-review/given-driver-rate-review")
    f_2<k_2<Generic>> giveDriverReview
            (
                    @c_2 HashMap<String, String> params
            );

    @e_2("auth/getnotification")
    f_2<k_2<NotificationData>> getNotifications
            (
                    @r("txAuthToken") String token,
                    @r("offset") int offset
            );

    @d_2
    @m("order/create-order")
    f_2<k_2<OrderData>> createOrder
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("auth/readnotification")
    f_2<k_2<Generic>> markNotificationRead
            (
                    @b("txAuthToken") String token,
                    @b("iNotificationId") String iNotificationId
            );

    @d_2
    @m("auth/deletenotification")
    f_2<k_2<Generic>> deleteNotification
            (
                    @b("txAuthToken") String token,
                    @b("iNotificationId") String iNotificationId
            );

    /**
     * Each text field must be wrapped as a RequestBody in the map. The file goes separately as a
     * single MultipartBody.Part.
     */
    @j_2
    @m("auth/edit-profile")
    f_2<k_2<UserData>> editProfile
            (
                    @p HashMap<String, RequestBody> params,
                    @o MultipartBody.Part file
            );

    /**
     * The path spells "cancle". The method name can change, but the path text must match what the
     * server expects.
     */
    @d_2
    @m("order/cancle-order")
    f_2<k_2<Generic>> cancelOrder
            (
                    @c_2 HashMap<String, String> params
            );

    /**
     * The path keeps the same "cancle" spelling as cancelOrder.
     */
    @d_2
    @m("order/cancle-recurring")
    f_2<k_2<Generic>> cancelRecurring
            (
                    @c_2 HashMap<String, String> fields
            );

    @e_2("card/get-list")
    f_2<k_2<UserCards>> getCards
            (
                    @r("txAuthToken") String token,
                    @r("offset") int offset
            );

    @d_2
    @m("auth/verifyotp")
    f_2<k_2<Generic>> verifyOtp
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("shipping-address/add")
    f_2<k_2<Generic>> addShippingAddress
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("auth/get-free-number")
    f_2<k_2<CallData>> getFreeNumber
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("auth/give-tip-to-driver")
    f_2<k_2<Generic>> giveTip
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("users-pages/getaddcontactus")
    f_2<k_2<StaticData>> getContactUsPage
            (
                    @c_2 HashMap<String, String> params
            );

    @d_2
    @m("order/apply-promo-code")
    f_2<k_2<PromoCodeResponse>> applyPromoCode
            (
                    @c_2 HashMap<String, Object> params
            );

    @d_2
    @m("order/create-refund-order")
    f_2<k_2<OrderData>> createRefundOrder
            (
                    @c_2 HashMap<String, String> fields
            );

    @e_2("rate-review/get-rate-review")
    f_2<k_2<UserRateData>> getRateReviews
            (
                    @r("txAuthToken") String token,
                    @r("iUserId") String iUserId,
                    @r("offset") int offset
            );

}
