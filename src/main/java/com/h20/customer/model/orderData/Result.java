/*
 * Models one order as Gson decodes it from JSON, and carries it between Android components as a
 * Parcelable. Decoding fills the annotated fields. writeToParcel and the Parcel constructor copy a
 * fixed subset of them, in one agreed order. Three filter methods build new ObservableArrayList
 * snapshots of orderDetails for data-bound lists. The ItemBinding fields choose each row's layout
 * and extra variables, and read eStatus at bind time. typeText turns tiIsBulk, eRecurring and
 * repeatType into a display label, using the TextView's Context for string resources.
 */
package com.h20.customer.model.orderData;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.R;



import java.util.ArrayList;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Most amounts, ids, flags and dates are kept as the strings the JSON carried, and nothing here
 * parses them. Only isRated, isTipGiven, iCancel, iIsRefunded and fPerFloorPrice are numeric
 * types.
 */
public class Result implements Parcelable
{

    @SerializedName("fBottleCost")
    @Expose
    private String fBottleCost;
    /**
     * The "" initializer only holds when the key is absent from the JSON. If Gson decodes an
     * explicit null, that null replaces it, which is why getIOrderId checks with
     * TextUtils.isEmpty.
     */
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId = "";
    @SerializedName("iUserId")
    @Expose
    private String iUserId;
    @SerializedName("dtOrderDate")
    @Expose
    private String dtOrderDate;
    @SerializedName("dNextOrderDate")
    @Expose
    private String dNextOrderDate;
    @SerializedName("iOrderReceiveDateTime")
    @Expose
    private String iOrderReceiveDateTime;
    @SerializedName("fOrderSubTotal")
    @Expose
    private String fOrderSubTotal;
    @SerializedName("fOrderDepositfee")
    @Expose
    private String fOrderDepositfee;
    @SerializedName("fOrderDistanceCost")
    @Expose
    private String fOrderDistanceCost;
    @SerializedName("fCancellationCharge")
    @Expose
    private String fCancellationCharge;
    @SerializedName("fExtraCost")
    @Expose
    private String fExtraCost;
    @SerializedName("iCreditDoller")
    @Expose
    private String iCreditDoller;
    @SerializedName("fOrderTotal")
    @Expose
    private String fOrderTotal;
    /**
     * The "" default is kept for address text, but an explicit null from JSON still overwrites it,
     * so getVAddress maps null and "" alike to "".
     */
    @SerializedName("vAddress")
    @Expose
    private String vAddress = "";
    @SerializedName("tiAddressType")
    @Expose
    private String tiAddressType = "";
    @SerializedName("vhourFloor")
    @Expose
    private String vhourFloor = "";
    @SerializedName("tiIsElevator")
    @Expose
    private String tiIsElevator = "";
    @SerializedName("vBusinessHours")
    @Expose
    private String vBusinessHours = "";
    @SerializedName("vBusinessName")
    @Expose
    private String vBusinessName = "";
    @SerializedName("txInstruction")
    @Expose
    private String txInstruction = "";
    @SerializedName("txAptSuite")
    @Expose
    private String txAptSuite = "";
    /**
     * Unlike the address fields above, zipcode and coordinates have no default, so they are null
     * until the JSON or a parcel supplies them.
     */
    @SerializedName("vZipcode")
    @Expose
    private String vZipcode;
    @SerializedName("fLat")
    @Expose
    private String fLat;
    @SerializedName("fLong")
    @Expose
    private String fLong;
    @SerializedName("vOrderNumber")
    @Expose
    private String vOrderNumber = "";
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName = "";
    @SerializedName("vLastName")
    @Expose
    private String vLastName = "";
    @SerializedName("vTransactionId")
    @Expose
    private String vTransactionId;
    @SerializedName("iCardId")
    @Expose
    private String iCardId;
    @SerializedName("ePaymentReceived")
    @Expose
    private String ePaymentReceived;
    @SerializedName("eStatus")
    @Expose
    private String eStatus;
    @SerializedName("eRecurring")
    @Expose
    private String eRecurring;
    @SerializedName("tiIsBulk")
    @Expose
    private String tiIsBulk;
    @SerializedName("iParentOrderId")
    @Expose
    private String iParentOrderId;
    @SerializedName("iTotalDistance")
    @Expose
    private String iTotalDistance;
    @SerializedName("iPerMileCost")
    @Expose
    private String iPerMileCost;
    @SerializedName("vUTCOffset")
    @Expose
    private String vUTCOffset;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt;
    @SerializedName("txProfilePic")
    @Expose
    private String txProfilePic;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("repeatType")
    @Expose
    private String repeatType;
    /**
     * The type is fully qualified because its simple name, Result, clashes with this class. It is
     * parcelled through writeParcelable and readParcelable, so it must itself be Parcelable.
     */
    @SerializedName("iCard")
    @Expose
    private com.h20.customer.model.userCard.Result iCard;
    /**
     * Starts as an empty list so the filter methods can iterate before any JSON arrives. The list
     * is not written to the parcel, so an instance rebuilt from a Parcel holds this fresh empty
     * list.
     */
    @SerializedName("orderDetails")
    @Expose
    private ObservableArrayList<OrderDetail> orderDetails = new ObservableArrayList<>();
    /**
     * Shown through itemBindingNotification. Like orderDetails, it is not parcelled, so a rebuilt
     * instance starts with an empty list.
     */
    @SerializedName("notifications")
    @Expose
    private ObservableArrayList<Notification> notifications = new ObservableArrayList<>();
    /**
     * Primitive int, so it reads 0 when the key is absent. The parcel writes it with a plain
     * writeInt and no null flag.
     */
    @SerializedName("isRated")
    @Expose
    private int isRated;
    /**
     * Boxed Integer, so it can be null. The parcel writes a presence byte before the value to keep
     * that null across a round trip.
     */
    @SerializedName("isTipGiven")
    @Expose
    private Integer isTipGiven;
    @SerializedName("iGainingDoller")
    @Expose
    private String iGainingDoller;
    @SerializedName("iTip")
    @Expose
    private String iTip;
    @SerializedName("iCancel")
    @Expose
    private Integer iCancel;
    @SerializedName("dtOrderStartDate")
    @Expose
    private String dtOrderStartDate;
    @SerializedName("dtOrderEndDate")
    @Expose
    private String dtOrderEndDate;
    @SerializedName("tiIsOnDemand")
    @Expose
    private String tiIsOnDemand;
    @SerializedName("iIsRefunded")
    @Expose
    private Integer iIsRefunded;
    @SerializedName("fAmount")
    @Expose
    private String fAmount;
    @SerializedName("txNote")
    @Expose
    private String txNote;
    @SerializedName("refund_deposit")
    @Expose
    private String refundDeposit;
    @SerializedName("green_token_deposit")
    @Expose
    private String greenTokenDeposit;
    /**
     * Declared as Object, so Gson decodes whatever JSON shape arrives into its generic maps,
     * lists, strings, numbers or booleans. It is not parcelled.
     */
    @SerializedName("txTransactionResponse")
    @Expose
    private Object txTransactionResponse;
    @SerializedName("fRefundToCard")
    @Expose
    private String fRefundToCard;
    @SerializedName("fRefundAsCredit")
    @Expose
    private String fRefundAsCredit;
    @SerializedName("fRefundAmount")
    @Expose
    private String fRefundAmount;
    @SerializedName("fReturnBottleCredit")
    @Expose
    private String fReturnBottleCredit;
    @SerializedName("fSubTotalAfterCompletedOrder")
    @Expose
    private String fSubTotalAfterCompletedOrder;
    @SerializedName("fBottleCoupon")
    @Expose
    private String fBottleCoupon;
    @SerializedName("fTotalBottleCoupons")
    @Expose
    private String fTotalBottleCoupons;
    @SerializedName("fExtraBottleReturnCredit")
    @Expose
    private String fExtraBottleReturnCredit;
    /**
     * Starts empty and is parcelled with writeTypedList and createTypedArrayList, which use
     * Driverinfo.CREATOR.
     */
    @SerializedName("driverinfo")
    @Expose
    private ArrayList<Driverinfo> driverinfo = new ArrayList<>();
    /**
     * The JSON key is iPromoCode, while the field and getter use promoCode. There is no setter, so
     * the value comes only from JSON or a parcel.
     */
    @SerializedName("iPromoCode")
    @Expose
    private PromoCode promoCode;
    @SerializedName("iOrderCancelledBy")
    @Expose
    private String iOrderCancelledBy;
    /**
     * Primitive float, so it reads 0.0f when the key is absent. Unlike most amounts here, it is
     * written and read with writeFloat and readFloat, not as a string.
     */
    @SerializedName("fPerFloorPrice")
    @Expose
    private float fPerFloorPrice;

    /**
     * Reads values in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering one read without the matching write shifts every later value, so a string would
     * be read where a float or int was written.
     */
    protected Result(Parcel in)
    {
        fBottleCost = in.readString();
        iOrderId = in.readString();
        iUserId = in.readString();
        dtOrderDate = in.readString();
        dNextOrderDate = in.readString();
        iOrderReceiveDateTime = in.readString();
        fOrderSubTotal = in.readString();
        fOrderDepositfee = in.readString();
        fOrderDistanceCost = in.readString();
        fCancellationCharge = in.readString();
        fExtraCost = in.readString();
        iCreditDoller = in.readString();
        fOrderTotal = in.readString();
        vAddress = in.readString();
        tiAddressType = in.readString();
        vhourFloor = in.readString();
        tiIsElevator = in.readString();
        vBusinessHours = in.readString();
        vBusinessName = in.readString();
        txInstruction = in.readString();
        txAptSuite = in.readString();
        vZipcode = in.readString();
        fLat = in.readString();
        fLong = in.readString();
        vOrderNumber = in.readString();
        vTransactionId = in.readString();
        iCardId = in.readString();
        ePaymentReceived = in.readString();
        eStatus = in.readString();
        eRecurring = in.readString();
        tiIsBulk = in.readString();
        iParentOrderId = in.readString();
        iTotalDistance = in.readString();
        iPerMileCost = in.readString();
        vUTCOffset = in.readString();
        iCreatedAt = in.readString();
        iUpdatedAt = in.readString();
        txProfilePic = in.readString();
        // First and last name are read here, after txProfilePic, not in declaration order.
        // writeToParcel writes them at the same position.
        vFirstName = in.readString();
        vLastName = in.readString();
        rating = in.readString();
        repeatType = in.readString();
        // The card class's own class loader is passed so the parcel can instantiate that class. A
        // null written by writeParcelable comes back as null.
        iCard = in.readParcelable(com.h20.customer.model.userCard.Result.class.getClassLoader());
        // A list written as null comes back as null rather than empty.
        driverinfo = in.createTypedArrayList(Driverinfo.CREATOR);
        isRated = in.readInt();
        // The presence byte comes first: 0 means null and no int follows, and any other value
        // means an int follows. iCancel and iIsRefunded below use the same layout.
        if (in.readByte() == 0)
        {
            isTipGiven = null;
        }
        else
        {
            isTipGiven = in.readInt();
        }
        iGainingDoller = in.readString();
        iTip = in.readString();
        if (in.readByte() == 0)
        {
            iCancel = null;
        }
        else
        {
            iCancel = in.readInt();
        }
        dtOrderStartDate = in.readString();
        dtOrderEndDate = in.readString();
        tiIsOnDemand = in.readString();
        if (in.readByte() == 0)
        {
            iIsRefunded = null;
        }
        else
        {
            iIsRefunded = in.readInt();
        }
        fAmount = in.readString();
        txNote = in.readString();
        refundDeposit = in.readString();
        greenTokenDeposit = in.readString();
        fRefundToCard = in.readString();
        fRefundAsCredit = in.readString();
        fRefundAmount = in.readString();
        fReturnBottleCredit = in.readString();
        fSubTotalAfterCompletedOrder = in.readString();
        fBottleCoupon = in.readString();
        fTotalBottleCoupons = in.readString();
        fExtraBottleReturnCredit = in.readString();
        iOrderCancelledBy = in.readString();
        // The float and the promo code are the final two entries, matching the end of
        // writeToParcel.
        fPerFloorPrice = in.readFloat();
        promoCode = in.readParcelable(PromoCode.class.getClassLoader());

    }

    /**
     * Android finds this static CREATOR by name when it unparcels a Result, so the field's name
     * and its public static final modifiers must stay.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>()
    {
        @Override
        public Result createFromParcel(Parcel in)
        {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size)
        {
            // Returns an array of the given size whose slots are all null.
            return new Result[size];
        }
    };

    /**
     * Leaves every field at its initializer: "" for the defaulted strings and empty lists for
     * orderDetails, notifications and driverinfo. Gson uses a no-arg constructor when one exists,
     * so those defaults apply to decoded objects.
     */
    public Result()
    {

    }

    public ObservableArrayList<OrderDetail> getOrderBottles()
    {
        // Builds a new list on each call and keeps details whose quantity is neither "" nor "0".
        // With quantities "2", "0" and "", only the "2" detail is returned. No scheduler is
        // applied, so toList and subscribe finish on the calling thread before the return.
        ObservableArrayList<OrderDetail> orderBottles = new ObservableArrayList<>();
        Observable.fromIterable(orderDetails)
                .filter((Predicate<OrderDetail>) orderDetail -> (!orderDetail.getIQuantity().equals("") && !orderDetail.getIQuantity().equals("0")))
                .toList()
                .subscribe((list, e) -> orderBottles.addAll(list));
        return orderBottles;
    }

    public ObservableArrayList<OrderDetail> getOrderReturnBottles()
    {
        ObservableArrayList<OrderDetail> orderReturnBottles = new ObservableArrayList<>();
        // Keeps details whose returned-bottle value is non-null and neither "" nor "0". For
        // example, returned values null, "0" and "4" yield only the "4" detail. The list is a new
        // snapshot, filled synchronously before the return.
        Observable.fromIterable(orderDetails)
                .filter((Predicate<OrderDetail>) orderDetail -> (orderDetail.getIReturnedBottle() != null && !orderDetail.getIReturnedBottle().equals("") && !orderDetail.getIReturnedBottle().equals("0")))
                .toList()
                .subscribe((list, e) -> orderReturnBottles.addAll(list));
        return orderReturnBottles;
    }

    /**
     * Fresh list on every call. The predicate accepts a detail when it has a quantity other than
     * "" or "0", or a returned value other than "" or "0". For example, quantity "0" with returned
     * "3" is kept, quantity "5" with returned "" or "0" is kept, and quantity "0" with returned ""
     * is dropped.
     */
    public ObservableArrayList<OrderDetail> getBottles()
    {
        ObservableArrayList<OrderDetail> bottles = new ObservableArrayList<>();
        // Also runs synchronously and returns a snapshot. Changes made to orderDetails afterwards
        // do not reach a list that was already returned.
        Observable.fromIterable(orderDetails)
                .filter((Predicate<OrderDetail>) orderDetail -> ((!orderDetail.getIQuantity().equals("") && !orderDetail.getIQuantity().equals("0")) || (!orderDetail.getIReturnedBottle().equals("") && !orderDetail.getIReturnedBottle().equals("0"))))
                .toList()
                .subscribe((list, e) -> bottles.addAll(list));
        return bottles;
    }

    /**
     * The adapter runs this lambda for each row. The first argument of set is the binding variable
     * that receives the row's OrderDetail, and the second is the row layout. The extra is true
     * only when eStatus exactly equals "Completed" or "Cancelled", case-sensitively. Because
     * getEStatus is called at bind time, rows bound after a status change pick up the new value.
     */
    public final ItemBinding<OrderDetail> itemBinding = ItemBinding.of((binding, position, model) -> {
        binding.set(67, R.layout.item_order_list);
        binding.bindExtra(34, (getEStatus().equals("Completed") || getEStatus().equals("Cancelled")));
    });

    /**
     * Uses the same layout and status extra as itemBinding. The one difference is an additional
     * variable bound to true.
     */
    public final ItemBinding<OrderDetail> itemBindingReturn = ItemBinding.of((binding, position, model) -> {
        binding.set(67, R.layout.item_order_list);
        binding.bindExtra(45, true);
        binding.bindExtra(34, (getEStatus().equals("Completed") || getEStatus().equals("Cancelled")));
    });

    /**
     * Binds every notification row with the same variable and layout, with no per-row logic.
     */
    public final ItemBinding<Notification> itemBindingNotification = ItemBinding.of(16, R.layout.row_order_status);

    public String getIOrderId()
    {
        // TextUtils.isEmpty is true for both null and "", so callers get "" instead of null.
        if (TextUtils.isEmpty(iOrderId))
        {
            return "";
        }
        return iOrderId;
    }

    public void setIOrderId(String iOrderId)
    {
        this.iOrderId = iOrderId;
    }

    public String getDNextOrderDate()
    {
        return dNextOrderDate;
    }

    public void setdNextOrderDate(String dNextOrderDate)
    {
        this.dNextOrderDate = dNextOrderDate;
    }

    public String getIUserId()
    {
        return iUserId;
    }

    public void setIUserId(String iUserId)
    {
        this.iUserId = iUserId;
    }

    public String getDtOrderDate()
    {
        return dtOrderDate;
    }

    public void setDtOrderDate(String dtOrderDate)
    {
        this.dtOrderDate = dtOrderDate;
    }

    public String getIOrderReceiveDateTime()
    {
        return iOrderReceiveDateTime;
    }

    public void setIOrderReceiveDateTime(String iOrderReceiveDateTime)
    {
        this.iOrderReceiveDateTime = iOrderReceiveDateTime;
    }

    public String getFOrderSubTotal()
    {
        return fOrderSubTotal;
    }

    public void setFOrderSubTotal(String fOrderSubTotal)
    {
        this.fOrderSubTotal = fOrderSubTotal;
    }

    public String getFOrderDepositfee()
    {
        return fOrderDepositfee;
    }

    public void setFOrderDepositfee(String fOrderDepositfee)
    {
        this.fOrderDepositfee = fOrderDepositfee;
    }

    public String getFOrderDistanceCost()
    {
        return fOrderDistanceCost;
    }

    public void setFOrderDistanceCost(String fOrderDistanceCost)
    {
        this.fOrderDistanceCost = fOrderDistanceCost;
    }

    public String getFCancellationCharge()
    {
        return fCancellationCharge;
    }

    public void setFCancellationCharge(String fCancellationCharge)
    {
        this.fCancellationCharge = fCancellationCharge;
    }

    public String getFExtraCost()
    {
        return fExtraCost;
    }

    public void setFExtraCost(String fExtraCost)
    {
        this.fExtraCost = fExtraCost;
    }

    public String getICreditDoller()
    {
        return iCreditDoller;
    }

    public void setICreditDollert(String iCreditDoller)
    {
        this.iCreditDoller = iCreditDoller;
    }

    public String getFOrderTotal()
    {
        return fOrderTotal;
    }

    public void setFOrderTotal(String fOrderTotal)
    {
        this.fOrderTotal = fOrderTotal;
    }

    public String getVAddress()
    {
        // Same null-or-empty mapping to "" as getIOrderId.
        if (TextUtils.isEmpty(vAddress))
        {
            return "";
        }
        return vAddress;
    }

    public void setVAddress(String vAddress)
    {
        this.vAddress = vAddress;
    }

    public String getTiAddressType()
    {
        return tiAddressType;
    }

    public void setTiAddressType(String tiAddressType)
    {
        this.tiAddressType = tiAddressType;
    }

    public String getVhourFloor()
    {
        return vhourFloor;
    }

    public void setVhourFloor(String vhourFloor)
    {
        this.vhourFloor = vhourFloor;
    }

    public String getTiIsElevator()
    {
        return tiIsElevator;
    }

    public void setTiIsElevator(String tiIsElevator)
    {
        this.tiIsElevator = tiIsElevator;
    }

    public String getVBusinessHours()
    {
        return vBusinessHours;
    }

    public void setVBusinessHours(String vBusinessHours)
    {
        this.vBusinessHours = vBusinessHours;
    }

    public String getTxInstruction()
    {
        return txInstruction;
    }

    public void setTxInstruction(String txInstruction)
    {
        this.txInstruction = txInstruction;
    }

    public String getTxAptSuite()
    {
        // Same null-or-empty mapping to "" as getIOrderId.
        if (TextUtils.isEmpty(txAptSuite))
        {
            return "";
        }
        return txAptSuite;
    }

    public void setTxAptSuite(String txAptSuite)
    {
        this.txAptSuite = txAptSuite;
    }

    public String getVZipcode()
    {
        return vZipcode;
    }

    public void setVZipcode(String vZipcode)
    {
        this.vZipcode = vZipcode;
    }

    public String getFLat()
    {
        return fLat;
    }

    public void setFLat(String fLat)
    {
        this.fLat = fLat;
    }

    public String getFLong()
    {
        return fLong;
    }

    public void setFLong(String fLong)
    {
        this.fLong = fLong;
    }

    public String getVOrderNumber()
    {
        return vOrderNumber;
    }

    public void setVOrderNumber(String vOrderNumber)
    {
        this.vOrderNumber = vOrderNumber;
    }

    public String getVTransactionId()
    {
        return vTransactionId;
    }

    public void setVTransactionId(String vTransactionId)
    {
        this.vTransactionId = vTransactionId;
    }

    public String getICardId()
    {
        return iCardId;
    }

    public void setICardId(String iCardId)
    {
        this.iCardId = iCardId;
    }

    public String getEPaymentReceived()
    {
        return ePaymentReceived;
    }

    public void setEPaymentReceived(String ePaymentReceived)
    {
        this.ePaymentReceived = ePaymentReceived;
    }

    public String getEStatus()
    {
        return eStatus;
    }

    public void setEStatus(String eStatus)
    {
        this.eStatus = eStatus;
    }

    public String getERecurring()
    {
        return eRecurring;
    }

    public void setERecurring(String eRecurring)
    {
        this.eRecurring = eRecurring;
    }

    public String getTiIsBulk()
    {
        return tiIsBulk;
    }

    public void setTiIsBulk(String tiIsBulk)
    {
        this.tiIsBulk = tiIsBulk;
    }

    public String getIParentOrderId()
    {
        return iParentOrderId;
    }

    public void setIParentOrderId(String iParentOrderId)
    {
        this.iParentOrderId = iParentOrderId;
    }

    public String getITotalDistance()
    {
        return iTotalDistance;
    }

    public void setITotalDistance(String iTotalDistance)
    {
        this.iTotalDistance = iTotalDistance;
    }

    public String getIPerMileCost()
    {
        // Returns "0" when the value is null or "". Any other value, numeric or not, is returned
        // as stored.
        if (TextUtils.isEmpty(iPerMileCost))
        {
            return "0";
        }
        return iPerMileCost;
    }

    public void setIPerMileCost(String iPerMileCost)
    {
        this.iPerMileCost = iPerMileCost;
    }

    public String getVUTCOffset()
    {
        return vUTCOffset;
    }

    public void setVUTCOffset(String vUTCOffset)
    {
        this.vUTCOffset = vUTCOffset;
    }

    public String getICreatedAt()
    {
        return iCreatedAt;
    }

    public void setICreatedAt(String iCreatedAt)
    {
        this.iCreatedAt = iCreatedAt;
    }

    public String getIUpdatedAt()
    {
        return iUpdatedAt;
    }

    public void setIUpdatedAt(String iUpdatedAt)
    {
        this.iUpdatedAt = iUpdatedAt;
    }

    public String getTxProfilePic()
    {
        return txProfilePic;
    }

    public void setTxProfilePic(String txProfilePic)
    {
        this.txProfilePic = txProfilePic;
    }

    public String getRating()
    {
        return rating;
    }

    public void setRating(String rating)
    {
        this.rating = rating;
    }

    public String getRepeatType()
    {
        return repeatType;
    }

    public void setRepeatType(String repeatType)
    {
        this.repeatType = repeatType;
    }

    public com.h20.customer.model.userCard.Result getICard()
    {
        return iCard;
    }

    public void setICard(com.h20.customer.model.userCard.Result iCard)
    {
        this.iCard = iCard;
    }

    /**
     * Returns the live list, unlike the three filter methods, so additions through this reference
     * change the order itself.
     */
    public ObservableArrayList<OrderDetail> getOrderDetails()
    {
        return orderDetails;
    }

    /**
     * Replaces the list reference. The filter methods read the new list on their next call, but
     * snapshots they already returned keep the old contents.
     */
    public void setOrderDetails(ObservableArrayList<OrderDetail> orderDetails)
    {
        this.orderDetails = orderDetails;
    }

    public ObservableArrayList<Notification> getNotifications()
    {
        return notifications;
    }

    public void setNotifications(ObservableArrayList<Notification> notifications)
    {
        this.notifications = notifications;
    }

    public int getIsRated()
    {
        return isRated;
    }

    public void setIsRated(int isRated)
    {
        this.isRated = isRated;
    }

    public Integer getIsTipGiven()
    {
        return isTipGiven;
    }

    public void setIsTipGiven(Integer isTipGiven)
    {
        this.isTipGiven = isTipGiven;
    }

    public String getIGainingDoller()
    {
        return iGainingDoller;
    }

    public void setIGainingDoller(String iGainingDoller)
    {
        this.iGainingDoller = iGainingDoller;
    }

    public String getITip()
    {
        return iTip;
    }

    public void setITip(String iTip)
    {
        this.iTip = iTip;
    }

    public Integer getICancel()
    {
        return iCancel;
    }

    public void setICancel(Integer iCancel)
    {
        this.iCancel = iCancel;
    }

    public String getDtOrderStartDate()
    {
        return dtOrderStartDate;
    }

    public void setDtOrderStartDate(String dtOrderStartDate)
    {
        this.dtOrderStartDate = dtOrderStartDate;
    }

    public String getDtOrderEndDate()
    {
        return dtOrderEndDate;
    }

    public void setDtOrderEndDate(String dtOrderEndDate)
    {
        this.dtOrderEndDate = dtOrderEndDate;
    }

    public String getTiIsOnDemand()
    {
        return tiIsOnDemand;
    }

    public void setTiIsOnDemand(String tiIsOnDemand)
    {
        this.tiIsOnDemand = tiIsOnDemand;
    }

    public Integer getIIsRefunded()
    {
        return iIsRefunded;
    }

    public void setIIsRefunded(Integer iIsRefunded)
    {
        this.iIsRefunded = iIsRefunded;
    }

    public String getFAmount()
    {
        return fAmount;
    }

    public void setFAmount(String fAmount)
    {
        this.fAmount = fAmount;
    }

    public String getTxNote()
    {
        return txNote;
    }

    public void setTxNote(String txNote)
    {
        this.txNote = txNote;
    }

    public String getRefundDeposit()
    {
        return refundDeposit;
    }

    public void setRefundDeposit(String refundDeposit)
    {
        this.refundDeposit = refundDeposit;
    }

    public String getVBusinessName()
    {
        return vBusinessName;
    }

    public void setvBusinessName(String vBusinessName)
    {
        this.vBusinessName = vBusinessName;
    }

    public String getVFirstName()
    {
        return vFirstName;
    }

    public void setVFirstName(String vFirstName)
    {
        this.vFirstName = vFirstName;
    }

    public String getVLastName()
    {
        return vLastName;
    }

    public void setVLastName(String vLastName)
    {
        this.vLastName = vLastName;
    }

    public String getFBottleCost()
    {
        return fBottleCost;
    }

    public void setFBottleCost(String fBottleCost)
    {
        this.fBottleCost = fBottleCost;
    }

    public String getGreenTokenDeposit()
    {
        return greenTokenDeposit;
    }

    public void setGreenTokenDeposit(String greenTokenDeposit)
    {
        this.greenTokenDeposit = greenTokenDeposit;
    }

    /**
     * The static type is Object, so callers must check and cast to whatever JSON shape Gson
     * produced.
     */
    public Object getTxTransactionResponse()
    {
        return txTransactionResponse;
    }

    public void setTxTransactionResponse(Object txTransactionResponse)
    {
        this.txTransactionResponse = txTransactionResponse;
    }

    public String getFRefundToCard()
    {
        return fRefundToCard;
    }

    public void setFRefundToCard(String fRefundToCard)
    {
        this.fRefundToCard = fRefundToCard;
    }

    public String getFRefundAsCredit()
    {
        return fRefundAsCredit;
    }

    public void setFRefundAsCredit(String fRefundAsCredit)
    {
        this.fRefundAsCredit = fRefundAsCredit;
    }

    public String getFRefundAmount()
    {
        return fRefundAmount;
    }

    public void setFRefundAmount(String fRefundAmount)
    {
        this.fRefundAmount = fRefundAmount;
    }

    public String getFReturnBottleCredit()
    {
        return fReturnBottleCredit;
    }

    public void setFReturnBottleCredit(String fReturnBottleCredit)
    {
        this.fReturnBottleCredit = fReturnBottleCredit;
    }

    public String getFSubTotalAfterCompletedOrder()
    {
        return fSubTotalAfterCompletedOrder;
    }

    public void setFSubTotalAfterCompletedOrder(String fSubTotalAfterCompletedOrder)
    {
        this.fSubTotalAfterCompletedOrder = fSubTotalAfterCompletedOrder;
    }

    public String getFBottleCoupon()
    {
        return fBottleCoupon;
    }

    public void setFBottleCoupon(String fBottleCoupon)
    {
        this.fBottleCoupon = fBottleCoupon;
    }

    public String getFTotalBottleCoupons()
    {
        return fTotalBottleCoupons;
    }

    public void setFTotalBottleCoupons(String fTotalBottleCoupons)
    {
        this.fTotalBottleCoupons = fTotalBottleCoupons;
    }

    public String getFExtraBottleReturnCredit()
    {
        return fExtraBottleReturnCredit;
    }

    public void setFExtraBottleReturnCredit(String fExtraBottleReturnCredit)
    {
        this.fExtraBottleReturnCredit = fExtraBottleReturnCredit;
    }

    /**
     * Returns the same list instance held by this object, so callers share it.
     */
    public ArrayList<Driverinfo> getDriverinfo()
    {
        return driverinfo;
    }

    public void setDriverinfo(ArrayList<Driverinfo> driverinfo)
    {
        this.driverinfo = driverinfo;
    }

    /**
     * There is no matching setter, so the value can only change through JSON decoding or the
     * Parcel constructor.
     */
    public PromoCode getPromoCode()
    {
        return promoCode;
    }

    public String getIOrderCancelledBy()
    {
        return iOrderCancelledBy;
    }

    public void setIOrderCancelledBy(String iOrderCancelledBy)
    {
        this.iOrderCancelledBy = iOrderCancelledBy;
    }

    public float getFPerFloorPrice()
    {
        return fPerFloorPrice;
    }

    public void setFPerFloorPrice(float fPerFloorPrice)
    {
        this.fPerFloorPrice = fPerFloorPrice;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the parcelled fields in the sequence the Parcel constructor reads them. For example,
     * fBottleCost, iOrderId and iUserId go out first and are read back first. Any change to this
     * sequence needs the same change in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(fBottleCost);
        dest.writeString(iOrderId);
        dest.writeString(iUserId);
        dest.writeString(dtOrderDate);
        dest.writeString(dNextOrderDate);
        dest.writeString(iOrderReceiveDateTime);
        dest.writeString(fOrderSubTotal);
        dest.writeString(fOrderDepositfee);
        dest.writeString(fOrderDistanceCost);
        dest.writeString(fCancellationCharge);
        dest.writeString(fExtraCost);
        dest.writeString(iCreditDoller);
        dest.writeString(fOrderTotal);
        dest.writeString(vAddress);
        dest.writeString(tiAddressType);
        dest.writeString(vhourFloor);
        dest.writeString(tiIsElevator);
        dest.writeString(vBusinessHours);
        dest.writeString(vBusinessName);
        dest.writeString(txInstruction);
        dest.writeString(txAptSuite);
        dest.writeString(vZipcode);
        dest.writeString(fLat);
        dest.writeString(fLong);
        dest.writeString(vOrderNumber);
        dest.writeString(vTransactionId);
        dest.writeString(iCardId);
        dest.writeString(ePaymentReceived);
        dest.writeString(eStatus);
        dest.writeString(eRecurring);
        dest.writeString(tiIsBulk);
        dest.writeString(iParentOrderId);
        dest.writeString(iTotalDistance);
        dest.writeString(iPerMileCost);
        dest.writeString(vUTCOffset);
        dest.writeString(iCreatedAt);
        dest.writeString(iUpdatedAt);
        dest.writeString(txProfilePic);
        // Written after txProfilePic, in the same position the constructor reads them.
        dest.writeString(vFirstName);
        dest.writeString(vLastName);
        dest.writeString(rating);
        dest.writeString(repeatType);
        // The flags are passed through to the card's own writeToParcel.
        dest.writeParcelable(iCard, flags);
        // Writes each Driverinfo through its own writeToParcel. createTypedArrayList rebuilds the
        // list with Driverinfo.CREATOR.
        dest.writeTypedList(driverinfo);
        dest.writeInt(isRated);
        // For example, null is written as the single byte 0, and 1 is written as byte 1 followed
        // by int 1. The constructor reads that byte to decide whether an int follows.
        if (isTipGiven == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(isTipGiven);
        }
        dest.writeString(iGainingDoller);
        dest.writeString(iTip);
        if (iCancel == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(iCancel);
        }
        dest.writeString(dtOrderStartDate);
        dest.writeString(dtOrderEndDate);
        dest.writeString(tiIsOnDemand);
        if (iIsRefunded == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(iIsRefunded);
        }
        dest.writeString(fAmount);
        dest.writeString(txNote);
        dest.writeString(refundDeposit);
        dest.writeString(greenTokenDeposit);
        dest.writeString(fRefundToCard);
        dest.writeString(fRefundAsCredit);
        dest.writeString(fRefundAmount);
        dest.writeString(fReturnBottleCredit);
        dest.writeString(fSubTotalAfterCompletedOrder);
        dest.writeString(fBottleCoupon);
        dest.writeString(fTotalBottleCoupons);
        dest.writeString(fExtraBottleReturnCredit);
        dest.writeString(iOrderCancelledBy);
        // The float and the promo code close the parcel, in the same order the constructor reads
        // them last.
        dest.writeFloat(fPerFloorPrice);
        dest.writeParcelable(promoCode, flags);
    }

    /**
     * Builds the order-type label. Fixed labels come from string resources through the TextView's
     * Context, and recurring labels are built inline with repeatType in parentheses after a line
     * break.
     */
    public String typeText(TextView textView)
    {
        Context context = textView.getContext();
        // Both flags must be non-null before any equals call. If either is null, the label is "".
        if (getTiIsBulk() != null && getERecurring() != null)
        {
            // "2" is checked first and returns the refund label whatever eRecurring holds.
            if (getTiIsBulk().equals("2"))
            {
                return context.getString(R.string.lbl_refundOrder);
            }
            if (getTiIsBulk().equals("1"))
            {
                if (getERecurring().equals("1"))
                {
                    // For example, tiIsBulk "1", eRecurring "1" and repeatType "Weekly" give "Bulk
                    // - Recurring", a newline, then "(Weekly)".
                    return "Bulk - Recurring \n(" + getRepeatType() + ")";
                }
                else
                {
                    return context.getString(R.string.lbl_bulkOrder);
                }
            }
            else
            {
                // Reached for any tiIsBulk other than "1" or "2", such as "0". With eRecurring "1"
                // and repeatType "Monthly", the label is "Recurring", a newline, then "(Monthly)".
                // Any other eRecurring value falls through to the normal-order label.
                if (getERecurring().equals("1"))
                {
                    return "Recurring \n(" + getRepeatType() + ")";
                }
                else
                {
                    return context.getString(R.string.lbl_normalOrder);
                }
            }
        }
        else
        {
            return "";
        }
    }
}
