/*
 * Declares the REST endpoints the app calls, as a Retrofit interface that ApiClient.getApiService
 * turns into a working implementation. Each method yields an Observable of Response<T>, so a
 * non-2xx reply arrives as a Response whose error body GenericResponseParser.parseGeneric can
 * read, while network failures go to onError. Relative paths resolve against the base URL in
 * ApiClient. Every call passes through ApiClient's interceptor, which adds signed headers and
 * recasts a 204 reply as 200 with a login-again message. The session token travels as a
 * txAuthToken query or form field on each call, not as a header.
 */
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


import java.util.HashMap;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Nothing is sent until the returned Observable is subscribed, and each subscription issues a
 * fresh request.
 */
public interface ApiService {

    /**
     * Each map entry is sent as a form field. A null value or key in the map makes Retrofit throw
     * rather than skip the entry, so callers must leave absent keys out.
     */
    @FormUrlEncoded
    @POST("auth/signup")
    Observable<Response<UserData>> signUp
            (
                    @FieldMap HashMap<String, String> params
            );

    /**
     * Takes no txAuthToken, unlike most calls below. The null-entry rule from signUp applies to
     * this map too.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response<UserData>> login
            (
                    @FieldMap HashMap<String, String> params
            );

    /**
     * offset is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("shipping-address/get-list")
    Observable<Response<UserAddress>> getShippingAddresses
            (
                    @Query("txAuthToken") String token,
                    @Query("offset") int offset
            );

    @GET("order/get-list")
    Observable<Response<OrderListData>> getOrderList
            (
                    @Query("txAuthToken") String token,
                    @Query("offset") int offset,
                    @Query("history") String history,
                    @Query("orderType") String orderType,
                    @Query("startDate") String startDate,
                    @Query("endDate") String endDate
            );

    /**
     * No path is declared, so the caller supplies the whole URL. An absolute URL replaces the base
     * URL, while a relative one resolves against it. The request still uses ApiClient's OkHttp
     * client, so it also carries the token, nonce and timestamp headers.
     */
    @GET
    Observable<Response<DirectionData>> getDirections
            (
                    @Url String url
            );

    /**
     * fLat and fLong are boxed Double, so a null coordinate is left out of the query instead of
     * failing. Compare getWaterStationDistance, whose primitive doubles are always sent.
     */
    @GET("product/get-list")
    Observable<Response<ProductData>> getProducts
            (
                    @Query("txAuthToken") String token,
                    @Query("fLat") Double fLat,
                    @Query("fLong") Double fLong
            );

    /**
     * A DELETE with no body, so the token and card id travel in the query string.
     */
    @DELETE("card/delete")
    Observable<Response<Generic>> deleteCard
            (
                    @Query("txAuthToken") String token,
                    @Query("iCardId") String iCardId
            );

    /**
     * Has the same parameter shape as getProducts, and null coordinates are dropped the same way.
     */
    @GET("setting/get-list")
    Observable<Response<SettingData>> getSettings
            (
                    @Query("txAuthToken") String token,
                    @Query("fLat") Double fLat,
                    @Query("fLong") Double fLong
            );

    /**
     * Sends the flag as a String form field, exactly as given, with no conversion.
     */
    @FormUrlEncoded
    @POST("auth/onoffnotification")
    Observable<Response<UserData>> setNotificationEnabled
            (
                    @Field("txAuthToken") String token,
                    @Field("iIsNotify") String iIsNotify
            );

    /**
     * Carries only the token, as a form field. The reply is parsed as UserData, like the other
     * auth calls.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    Observable<Response<UserData>> logout
            (
                    @Field("txAuthToken") String token
            );

    /**
     * Sends vQrcode in the form body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("plant/bottle-information")
    Observable<Response<BottleInfo>> getBottleInformation
            (
                    @Field("txAuthToken") String token,
                    @Field("vQrcode") String vQrcode
            );

    @FormUrlEncoded
    @POST("auth/change-password")
    Observable<Response<UserData>> changePassword
            (
                    @FieldMap HashMap<String, String> params
            );

    @GET("order/get-remaining-bottle")
    Observable<Response<RemainingBottleData>> getRemainingBottles
            (
                    @Query("txAuthToken") String token
            );

    /**
     * A null coordinate is left out of the query, as in getProducts.
     */
    @GET("setting/geo-setting")
    Observable<Response<GeoSettings>> getGeoSettings
            (
                    @Query("txAuthToken") String token,
                    @Query("fLat") Double fLat,
                    @Query("fLong") Double fLong
            );

    /**
     * A null eUserType is left out of the query rather than sent as text.
     */
    @GET("auth/getreasone")
    Observable<Response<ReasonData>> getReasons
            (
                    @Query("txAuthToken") String token,
                    @Query("eUserType") String eUserType
            );

    /**
     * The interface fixes no field names here. sendOtp and verifyOtp rely on the caller's map
     * using the keys the server expects.
     */
    @FormUrlEncoded
    @POST("auth/sendotp")
    Observable<Response<Generic>> sendOtp
            (
                    @FieldMap HashMap<String, String> params
            );

    @GET("order/previous-order-detail")
    Observable<Response<PreviousOrderDetails>> getPreviousOrderDetails
            (
                    @Query("txAuthToken") String token
            );

    @GET("order/get-detail")
    Observable<Response<OrderData>> getOrderDetail
            (
                    @Query("txAuthToken") String token,
                    @Query("iOrderId") String iOrderId
            );

    /**
     * Its reply type is RefundDeposit, which differs from refundDeposit below, whose reply is
     * DepositAmount.
     */
    @FormUrlEncoded
    @POST("order/submit-refund-customer-deposite")
    Observable<Response<RefundDeposit>> submitRefundRequest
            (
                    @FieldMap HashMap<String, String> params
            );

    @GET("auth/getratingcredit")
    Observable<Response<CreditData>> getRatingCredit
            (
                    @Query("txAuthToken") String token
            );

    /**
     * The DepositAmount body is parsed by the DepositDataDeserializer that ApiClient registers on
     * its Gson, not by Gson's default field mapping.
     */
    @FormUrlEncoded
    @POST("order/refund-customer-deposite")
    Observable<Response<DepositAmount>> refundDeposit
            (
                    @Field("txAuthToken") String token
            );

    /**
     * stripeToken is passed through unchanged as a form field. This interface does no card
     * handling of its own.
     */
    @FormUrlEncoded
    @POST("card/add")
    Observable<Response<UserAddCard>> addCard
            (
                    @Field("txAuthToken") String token,
                    @Field("stripeToken") String stripeToken
            );

    @FormUrlEncoded
    @POST("shipping-address/update")
    Observable<Response<Generic>> updateShippingAddress
            (
                    @FieldMap HashMap<String, String> params
            );

    /**
     * Takes no txAuthToken, so it can run before any session exists.
     */
    @FormUrlEncoded
    @POST("auth/forgot-password")
    Observable<Response<UserData>> forgotPassword
            (
                    @Field("vEmail") String vEmail,
                    @Field("eUserType") String eUserType
            );

    /**
     * These are primitive doubles, so both coordinates are always sent. A value of 0.0 goes out as
     * a real coordinate rather than being omitted.
     */
    @GET("shipping-address/water-station-distance")
    Observable<Response<DistanceCostData>> getWaterStationDistance
            (
                    @Query("txAuthToken") String token,
                    @Query("fLat") double fLat,
                    @Query("fLong") double fLong
            );

    @FormUrlEncoded
    @POST("auth/customer-report")
    Observable<Response<Generic>> reportCustomer
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("auth/submit-reffer-code")
    Observable<Response<UserData>> submitReferralCode
            (
                    @Field("txAuthToken") String token,
                    @Field("vRefferCode") String refferalCode
            );

    /**
     * Map values are Objects, and Retrofit turns each one into text with its default toString
     * conversion. Example: an Integer 5 becomes the field text 5.
     */
    @FormUrlEncoded
    @POST("app-version/get-version-update")
    Observable<Response<AppUpgrade>> getAppVersionUpdate
            (
                    @FieldMap HashMap<String, Object> params
            );

    @FormUrlEncoded
    @POST("pages/getpagecontanct")
    Observable<Response<StaticData>> getPageContact
            (
                    @Field("txAuthToken") String token,
                    @Field("vTitle") String vTitle
            );

    /**
     * Like deleteCard, this DELETE sends the token and id in the query string.
     */
    @DELETE("shipping-address/delete")
    Observable<Response<Generic>> deleteShippingAddress
            (
                    @Query("txAuthToken") String token,
                    @Query("iAddressId") String iAddressId
            );

    @FormUrlEncoded
    @POST("auth/check-availability")
    Observable<Response<Generic>> checkAvailability
            (
                    @FieldMap HashMap<String, String> params
            );

    @GET("order/bulk-order-status-detail")
    Observable<Response<BulkOrderData>> getBulkOrderStatus
            (
                    @Query("txAuthToken") String token,
                    @Query("iOrderId") String iOrderId
            );

    @GET("auth/getnotificationcount")
    Observable<Response<NotificationData>> getNotificationCount
            (
                    @Query("txAuthToken") String token
            );

    @FormUrlEncoded
    @POST("rate-review/given-driver-rate-review")
    Observable<Response<Generic>> giveDriverReview
            (
                    @FieldMap HashMap<String, String> params
            );

    /**
     * Pages with offset, in the same way as getShippingAddresses and getCards.
     */
    @GET("auth/getnotification")
    Observable<Response<NotificationData>> getNotifications
            (
                    @Query("txAuthToken") String token,
                    @Query("offset") int offset
            );

    /**
     * The reply is OrderData, the same type that getOrderDetail and createRefundOrder return.
     */
    @FormUrlEncoded
    @POST("order/create-order")
    Observable<Response<OrderData>> createOrder
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("auth/readnotification")
    Observable<Response<Generic>> markNotificationRead
            (
                    @Field("txAuthToken") String token,
                    @Field("iNotificationId") String iNotificationId
            );

    @FormUrlEncoded
    @POST("auth/deletenotification")
    Observable<Response<Generic>> deleteNotification
            (
                    @Field("txAuthToken") String token,
                    @Field("iNotificationId") String iNotificationId
            );

    /**
     * Multipart: each map entry becomes a part named by its key, and the file goes as a raw part
     * that carries its own name. A null file part is skipped, while a null map value makes
     * Retrofit throw.
     */
    @Multipart
    @POST("auth/edit-profile")
    Observable<Response<UserData>> editProfile
            (
                    @PartMap HashMap<String, RequestBody> params,
                    @Part MultipartBody.Part file
            );

    /**
     * The path text must match the server route character for character, as must the path of
     * cancelRecurring.
     */
    @FormUrlEncoded
    @POST("order/cancle-order")
    Observable<Response<Generic>> cancelOrder
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("order/cancle-recurring")
    Observable<Response<Generic>> cancelRecurring
            (
                    @FieldMap HashMap<String, String> fields
            );

    @GET("card/get-list")
    Observable<Response<UserCards>> getCards
            (
                    @Query("txAuthToken") String token,
                    @Query("offset") int offset
            );

    @FormUrlEncoded
    @POST("auth/verifyotp")
    Observable<Response<Generic>> verifyOtp
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("shipping-address/add")
    Observable<Response<Generic>> addShippingAddress
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("auth/get-free-number")
    Observable<Response<CallData>> getFreeNumber
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("auth/give-tip-to-driver")
    Observable<Response<Generic>> giveTip
            (
                    @FieldMap HashMap<String, String> params
            );

    @FormUrlEncoded
    @POST("users-pages/getaddcontactus")
    Observable<Response<StaticData>> getContactUsPage
            (
                    @FieldMap HashMap<String, String> params
            );

    /**
     * Object values are turned into text in the same way as in getAppVersionUpdate.
     */
    @FormUrlEncoded
    @POST("order/apply-promo-code")
    Observable<Response<PromoCodeResponse>> applyPromoCode
            (
                    @FieldMap HashMap<String, Object> params
            );

    @FormUrlEncoded
    @POST("order/create-refund-order")
    Observable<Response<OrderData>> createRefundOrder
            (
                    @FieldMap HashMap<String, String> fields
            );

    /**
     * iUserId is a String, and a null id is left out of the query. Pages with offset.
     */
    @GET("rate-review/get-rate-review")
    Observable<Response<UserRateData>> getRateReviews
            (
                    @Query("txAuthToken") String token,
                    @Query("iUserId") String iUserId,
                    @Query("offset") int offset
            );

}
