/*
 * Holds the state of one order as it is built up: the products with their entered quantities,
 * delivery date and time window, recurrence, business and elevator choices, floor count, shipping
 * address, cost and distance figures, promo code, and the selected card and address. It extends
 * BaseObservable so that setters can call notifyPropertyChanged with numeric property ids and
 * refresh bound views, while the yes/no choices live in ObservableField objects that views can
 * watch directly. It is Parcelable so it can move between Android components, and the parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 * getFloorPrice(Context, String) derives a floor charge from the entered quantities and two app
 * settings.
 */
package com.h20.customer.model.other;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.h20.customer.model.productData.NewOrderDetails;
import com.h20.customer.model.productData.Result;
import com.h20.customer.utils.AppUtils;

import java.util.HashMap;

public class OrderData extends BaseObservable implements Parcelable {

    /**
     * Rebuilds instances through the protected parcel constructor; newArray only allocates an
     * array whose slots are null.
     */
    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel in) {
            return new OrderData(in);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };

    /**
     * Codes stored in recurringType: an empty string for none, "0" for daily and "1" for weekly,
     * compared as String values.
     */
    public static String RECURRING_NONE = "";
    public static String RECURRING_DAILY = "0";
    public static String RECURRING_WEEKLY = "1";

    /**
     * productData holds every product of the order, while availableProductData starts empty and is
     * replaced only by the four-argument setProductData with the items whose availability flag is
     * 1.
     */
    private ObservableArrayList<Result> productData = new ObservableArrayList<>();
    private ObservableArrayList<Result> availableProductData = new ObservableArrayList<>();

    private String orderDate = "";
    private String orderTime = "";
    private String businessName = "";

    //Defaults
    private ObservableField<Boolean> isRecurring = new ObservableField<>(false);  //No
    private ObservableField<Boolean> isBusiness = new ObservableField<>(true);    //Business
    private ObservableField<Boolean> isSaveAddress = new ObservableField<>(false);
    private ObservableField<Boolean> isExistingAddress = new ObservableField<>(false);
    private ObservableField<Boolean> elevator = new ObservableField<>(false);

    private String recurringType = RECURRING_NONE;
    private String recurringDay = "";
    private String recurringWeek = "";
    private String recurringDayOfWeek = "";

    /**
     * Money and distance totals are boxed Doubles starting at 0 and go through
     * writeValue/readValue, which also carries a null value across the parcel.
     */
    private Double itemTotal = 0d;
    private Double estimateReturn = 0d;
    private Double depositFee = 0d;
    private Double distanceCost = 0d;
    private Double distanceMile = 0d;
    private String distanceMileText = "";
    private String shippingAddress = "";
    private String shippingApt = "";
    private String shippingPostalCode = "";
    private String shippingLatitude = "";
    private String shippingLongitude = "";
    /**
     * The delivery window defaults to 09:00 through 17:00, kept as HH:mm strings.
     */
    private String startHour = "09:00";
    private String endHour = "17:00";
    private String noOfFloor = "";
    private String specialInstruction = "";
    private String floorPrice = "";

    /**
     * Primitive promo fields, so they start at 0 and 0f rather than null.
     */
    private int promoCodeId;
    private float promoCodeDiscount;

    /**
     * Fully qualified because the imported productData Result already takes the simple name
     * Result; both selections start as null.
     */
    private com.h20.customer.model.userCard.Result selectedCard = null;

    private com.h20.customer.model.userAddresses.Result selectedAddress = null;

    public OrderData() {
    }

    /**
     * Reads each value in the order writeToParcel writes it; adding, removing or reordering a
     * field on one side only shifts every later read. availableProductData and distanceMileText
     * are not in the parcel, so a rebuilt instance keeps their initial empty values.
     */
    protected OrderData(Parcel in) {
        // readList appends into the list it is given, so a fresh list is created first.
        productData = new ObservableArrayList<>();
        in.readList(productData, Result.class.getClassLoader());
        orderDate = in.readString();
        businessName = in.readString();
        orderTime = in.readString();
        // The boolean choices travel as serialized ObservableField objects, so a rebuilt instance
        // holds new field objects rather than the ones views were watching before.
        isRecurring = (ObservableField<Boolean>) in.readSerializable();
        isBusiness = (ObservableField<Boolean>) in.readSerializable();
        isSaveAddress = (ObservableField<Boolean>) in.readSerializable();
        isExistingAddress = (ObservableField<Boolean>) in.readSerializable();
        elevator = (ObservableField<Boolean>) in.readSerializable();
        recurringType = in.readString();
        recurringDay = in.readString();
        recurringWeek = in.readString();
        recurringDayOfWeek = in.readString();
        itemTotal = (Double) in.readValue(Double.class.getClassLoader());
        estimateReturn = (Double) in.readValue(Double.class.getClassLoader());
        depositFee = (Double) in.readValue(Double.class.getClassLoader());
        distanceCost = (Double) in.readValue(Double.class.getClassLoader());
        distanceMile = (Double) in.readValue(Double.class.getClassLoader());
        shippingAddress = in.readString();
        shippingApt = in.readString();
        shippingPostalCode = in.readString();
        shippingLatitude = in.readString();
        shippingLongitude = in.readString();
        startHour = in.readString();
        endHour = in.readString();
        noOfFloor = in.readString();
        specialInstruction = in.readString();
        floorPrice = in.readString();
        promoCodeId = in.readInt();
        promoCodeDiscount = in.readFloat();
        // A null card or address written by writeParcelable comes back as null here.
        selectedCard = in.readParcelable(com.h20.customer.model.userCard.Result.class.getClassLoader());
        selectedAddress=in.readParcelable(com.h20.customer.model.userAddresses.Result.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ObservableArrayList<Result> getAvailableProductData() {
        return this.availableProductData;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public Double getDepositFee() {
        return this.depositFee;
    }

    public Double getDistanceCost() {
        return this.distanceCost;
    }

    public Double getDistanceMile() {
        return this.distanceMile;
    }

    public String getDistanceMileText() {
        return this.distanceMileText;
    }

    public ObservableField<Boolean> getElevator() {
        return this.elevator;
    }

    public String getEndHour() {
        return this.endHour;
    }

    public Double getEstimateReturn() {
        return this.estimateReturn;
    }

    /**
     * Computes the floor charge as the sum of entered quantities, times the number of floors from
     * the charge_start_from_floor setting up to the stored floor count read through getNoOfFloor,
     * times the floor_price_driver setting. For example, quantities "2" and "3" give 5; with a
     * start floor of "2" and a floor count of "4", the floors counted are 4 - 2 + 1 = 3, and a
     * driver price of "1.5" gives 1.5 × 3 × 5 = 22.5.
     */
    public Double getFloorPrice(Context context, String noOfFloor) {
        int totalQuantity = 0;
        for (Result result : getProductData()) {
            // Products with an empty quantity add nothing; a non-numeric quantity makes
            // Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(result.getUserEnteredQuantity())) {
                totalQuantity += Integer.parseInt(result.getUserEnteredQuantity());
            }
        }

        // With no floor count there is no charge, whatever the quantities.
        if (!TextUtils.isEmpty(getNoOfFloor())) {

            String app_setting = AppUtils.getAppSetting(context, "charge_start_from_floor");
            int start_from_floor = Integer.parseInt(app_setting);
            int number_of_floor = Integer.parseInt(getNoOfFloor()) - start_from_floor + 1;


            String floor_price_driver = AppUtils.getAppSetting(context, "floor_price_driver");
            double floor_price = Double.parseDouble(floor_price_driver) * number_of_floor * totalQuantity;

            // A result of zero or below is returned as 0, for instance floor 1 with a start floor
            // of 2 (1 - 2 + 1 = 0 floors), a floor below the start floor, or no quantities at all.
            if (floor_price > 0) {
                return floor_price;
            } else {
                return  0d;
            }
        } else {
            return 0d;
        }
    }

    /**
     * Returns the string stored through setFloorPrice; nothing in this class derives it from
     * getFloorPrice(Context, String).
     */
    public String getFloorPrice() {
        Log.e("getFloorPrice", "GET");
        return floorPrice;
    }

    public ObservableField<Boolean> getIsExistingAddress() {
        return this.isExistingAddress;
    }

    public ObservableField<Boolean> getIsSaveAddress() {
        return this.isSaveAddress;
    }

    public Double getItemTotal() {
        return this.itemTotal;
    }

    public String getNoOfFloor() {
        return this.noOfFloor;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public ObservableArrayList<Result> getProductData() {
        return this.productData;
    }

    public float getPromoCodeDiscount() {
        return this.promoCodeDiscount;
    }

    public int getPromoCodeId() {
        return this.promoCodeId;
    }

    public String getRecurringDay() {
        return this.recurringDay;
    }

    public String getRecurringDayOfWeek() {
        return this.recurringDayOfWeek;
    }

    public String getRecurringType() {
        return this.recurringType;
    }

    public String getRecurringWeek() {
        return this.recurringWeek;
    }

    public com.h20.customer.model.userAddresses.Result getSelectedAddress() {
        return this.selectedAddress;
    }

    public com.h20.customer.model.userCard.Result getSelectedCard() {
        return this.selectedCard;
    }

    public String getShippingAddress() {
        return this.shippingAddress;
    }

    public String getShippingApt() {
        return this.shippingApt;
    }

    public String getShippingLatitude() {
        return this.shippingLatitude;
    }

    public String getShippingLongitude() {
        return this.shippingLongitude;
    }

    public String getShippingPostalCode() {
        return this.shippingPostalCode;
    }

    public String getSpecialInstruction() {
        return this.specialInstruction;
    }

    public String getStartHour() {
        return this.startHour;
    }

    /**
     * These accessors return the live ObservableField objects, so callers can set values on them
     * directly; that route bypasses setBusiness and its floor reset.
     */
    public ObservableField<Boolean> isBusiness() {
        return this.isBusiness;
    }

    public ObservableField<Boolean> isRecurring() {
        return this.isRecurring;
    }

    /**
     * Clears the distance results and the typed shipping address but leaves selectedAddress, the
     * floor details and the totals untouched; it calls notifyPropertyChanged for none of the
     * cleared fields.
     */
    public void resetAddressParam() {
        this.distanceCost = 0d;
        this.distanceMile = 0d;
        this.distanceMileText = "";
        this.shippingAddress = "";
        this.shippingApt = "";
        this.shippingPostalCode = "";
        this.shippingLatitude = "";
        this.shippingLongitude = "";
    }

    /**
     * Replacing the field with one holding true clears the floor count through setNoOfFloor, which
     * also notifies; a field holding null makes booleanValue throw NullPointerException.
     */
    public void setBusiness(ObservableField<Boolean> isBusiness) {
        this.isBusiness = isBusiness;
        if (this.isBusiness.get().booleanValue()) {
            setNoOfFloor("");
        }
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * The integer passed to notifyPropertyChanged is a data-binding property id, and each setter
     * that calls it refreshes the bindings registered under that id.
     */
    public void setDepositFee(Double depositFee) {
        this.depositFee = depositFee;
        notifyPropertyChanged(18);
    }

    public void setDistanceCost(Double distanceCost) {
        this.distanceCost = distanceCost;
        notifyPropertyChanged(19);
    }

    public void setDistanceMile(Double distanceMile) {
        this.distanceMile = distanceMile;
        notifyPropertyChanged(20);
    }

    public void setDistanceMileText(String distanceMileText) {
        this.distanceMileText = distanceMileText;
        notifyPropertyChanged(21);
    }

    /**
     * Follows the same rule as setBusiness: an elevator set to true clears the floor count.
     */
    public void setElevator(ObservableField<Boolean> elevator) {
        this.elevator = elevator;
        if (this.elevator.get().booleanValue()) {
            setNoOfFloor("");
        }
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(26);
    }

    public void setEstimateReturn(Double estimateReturn) {
        this.estimateReturn = estimateReturn;
        notifyPropertyChanged(27);
    }

    public void setFloorPrice(String floor_price) {
        Log.e("getFloorPrice", "SET");
        this.floorPrice = floor_price;
    }

    public void setIsExistingAddress(ObservableField<Boolean> isExistingAddress) {
        this.isExistingAddress = isExistingAddress;
    }

    public void setIsSaveAddress(ObservableField<Boolean> isSaveAddress) {
        this.isSaveAddress = isSaveAddress;
    }

    public void setItemTotal(Double itemTotal) {
        this.itemTotal = itemTotal;
        notifyPropertyChanged(53);
    }

    /**
     * Raises two property notifications, so bindings under both ids refresh whenever the floor
     * count changes, including when setBusiness or setElevator clears it.
     */
    public void setNoOfFloor(String noOfFloor) {
        this.noOfFloor = noOfFloor;
        notifyPropertyChanged(64);
        Log.e("getFloorPrice", "NoOfFloor");
        notifyPropertyChanged(32);
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        notifyPropertyChanged(66);
    }

    /**
     * Unlike setOrderDate, this setter raises no notification.
     */
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Writes the same quantity onto every product in the given list, then adopts that list object
     * itself as productData, so later edits through either reference affect both.
     */
    public void setProductData(ObservableArrayList<Result> productData, String quantity) {
        for (int i = 0; i < productData.size(); i++) {
            productData.get(i).setUserEnteredQuantity(quantity);
        }
        this.productData = productData;
        notifyPropertyChanged(73);
    }

    /**
     * Sets the quantity only on the first product whose id equals productId and stops there; if
     * nothing matches, the list is adopted unchanged.
     */
    public void setProductData(ObservableArrayList<Result> productData, String productId, String quantity) {
        for (int i = 0; i < productData.size(); i++) {
            if (productData.get(i).getIProductId().equals(productId)) {
                productData.get(i).setUserEnteredQuantity(quantity);
                break;
            }
        }
        this.productData = productData;
        notifyPropertyChanged(73);
    }

    /**
     * Seeds products from earlier order details. For each product found in orderDetails by id, its
     * saved return quantity is set, and its saved quantity replaces the default. Only products
     * whose availability flag is 1 receive a quantity and join availableProductData. For example,
     * with a default of "0" and orderDetails holding product "7" with quantity "3", an available
     * product 7 gets "3" and the other available products get "0". An unavailable product 7 keeps
     * its old quantity but still gets its return quantity.
     */
    public void setProductData(ObservableArrayList<Result> productData, String quantity, HashMap<String, NewOrderDetails> orderDetails, com.h20.customer.model.previousorder.Result result) {

        // A non-null previous order copies its floor value straight into the field, bypassing
        // setNoOfFloor, so no floor notification is raised here.
        if (result != null) {
            this.noOfFloor = result.getVhourFloor();
        }

        ObservableArrayList<Result> availableProducts = new ObservableArrayList<>();

        for (int i = 0; i < productData.size(); i++) {
            String selectedQuantity = quantity;
            if (orderDetails.containsKey(productData.get(i).getIProductId())) {
                selectedQuantity = orderDetails.get(productData.get(i).getIProductId()).getSelectedQuantity();

                productData.get(i).setUserEnteredReturn(orderDetails.get(productData.get(i).getIProductId()).getReturnQuantity());
            }

            if (productData.get(i).getIsAvailable() == 1) {
                productData.get(i).setUserEnteredQuantity(selectedQuantity);
                availableProducts.add(productData.get(i));
            }
        }

        this.productData = productData;
        this.availableProductData = availableProducts;
        // Two notifications are sent because both the full list and the available list are
        // replaced.
        notifyPropertyChanged(73);
        notifyPropertyChanged(6);
    }

    public void setPromoCodeDiscount(float promoCodeDiscount) {
        this.promoCodeDiscount = promoCodeDiscount;
        notifyPropertyChanged(74);
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public void setRecurring(ObservableField<Boolean> isRecurring) {
        this.isRecurring = isRecurring;
    }

    public void setRecurringDay(String recurringDay) {
        this.recurringDay = recurringDay;
    }

    public void setRecurringDayOfWeek(String recurringDayOfWeek) {
        this.recurringDayOfWeek = recurringDayOfWeek;
    }

    /**
     * Only the type raises a notification; the day, week and day-of-week setters just assign.
     */
    public void setRecurringType(String recurringType) {
        this.recurringType = recurringType;
        notifyPropertyChanged(78);
    }

    public void setRecurringWeek(String recurringWeek) {
        this.recurringWeek = recurringWeek;
    }

    public void setSelectedAddress(com.h20.customer.model.userAddresses.Result result) {
        this.selectedAddress = result;
        notifyPropertyChanged(85);
    }

    public void setSelectedCard(com.h20.customer.model.userCard.Result result) {
        this.selectedCard = result;
        notifyPropertyChanged(86);
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
        notifyPropertyChanged(87);
    }

    public void setShippingApt(String shippingApt) {
        this.shippingApt = shippingApt;
    }

    public void setShippingLatitude(String shippingLatitude) {
        this.shippingLatitude = shippingLatitude;
    }

    public void setShippingLongitude(String shippingLongitude) {
        this.shippingLongitude = shippingLongitude;
    }

    public void setShippingPostalCode(String shippingPostalCode) {
        this.shippingPostalCode = shippingPostalCode;
        notifyPropertyChanged(88);
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
        notifyPropertyChanged(91);
    }

    /**
     * The order of writes here defines the parcel layout read back by OrderData(Parcel); the flags
     * are handed on to the nested card and address so that their own writeToParcel receives them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeList so that readList in the parcel constructor can read it back
        dest.writeList(productData);
        dest.writeString(orderDate);
        dest.writeString(businessName);
        dest.writeString(orderTime);
        dest.writeSerializable(isRecurring);
        dest.writeSerializable(isBusiness);
        dest.writeSerializable(isSaveAddress);
        dest.writeSerializable(isExistingAddress);
        dest.writeSerializable(elevator);
        dest.writeString(recurringType);
        dest.writeString(recurringDay);
        dest.writeString(recurringWeek);
        dest.writeString(recurringDayOfWeek);
        dest.writeValue(itemTotal);
        dest.writeValue(estimateReturn);
        dest.writeValue(depositFee);
        dest.writeValue(distanceCost);
        dest.writeValue(distanceMile);
        dest.writeString(shippingAddress);
        dest.writeString(shippingApt);
        dest.writeString(shippingPostalCode);
        dest.writeString(shippingLatitude);
        dest.writeString(shippingLongitude);
        dest.writeString(startHour);
        dest.writeString(endHour);
        dest.writeString(noOfFloor);
        dest.writeString(specialInstruction);
        dest.writeString(floorPrice);
        dest.writeInt(promoCodeId);
        dest.writeFloat(promoCodeDiscount);
        dest.writeParcelable(selectedCard, flags);
        dest.writeParcelable(selectedAddress, flags);
    }
}
