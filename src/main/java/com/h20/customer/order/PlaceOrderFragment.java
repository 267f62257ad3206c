/*
 * Second page of the order flow: a form bound to an OrderData that collects the delivery date,
 * business hours, elevator access and floor count, then moves the host GenerateOrderActivity to
 * step 2. onCreateView reads the OrderData from the fragment arguments and registers a callback on
 * the business flag. It also wires two spinners that write the user's choices back into the
 * OrderData, and PlaceOrderActionHandler serves the layout's click handlers. A date click loads
 * the allowed weekday lists from preferences into businessDays and regularDays before it opens the
 * picker. dateSetListener then checks the picked weekday against those lists and updates calendar.
 * onSubmitClicked validates the fields in a fixed order, and setUserVisibleHint refreshes the
 * summary texts each time the page is shown.
 */
package com.h20.customer.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h20.customer.R;
import com.h20.customer.binding.OrderFormBinding2;
import com.h20.customer.custom.FontLoader;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.DateFormats;
import com.h20.customer.utils.UserPrefs;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlaceOrderFragment extends Fragment {
    private Context context;
    /**
     * Holds the picked delivery date. onDateSet writes it, onDateClicked opens the picker at it,
     * and onSubmitClicked stores it as yyyy-MM-dd.
     */
    private Calendar calendar = Calendar.getInstance();
    private OrderFormBinding2 binding;
    /**
     * Summary label computed in setUserVisibleHint and pushed to the binding as the recurring day
     * text.
     */
    private String recurringDescription;
    private OrderData orderData;
    /**
     * Preferences source for the two JSON weekday lists that onDateClicked reads.
     */
    private UserPrefs utilsHelper;


    /**
     * The bundle must carry the OrderData under "place_order_data", because onCreateView reads it
     * from there without a null check.
     */
    public static PlaceOrderFragment newInstance(Bundle bundle) {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Toggles the floor selector, the surcharge footer and the total together, so the three never
     * disagree. It runs at creation and on every elevator spinner change.
     */
    void setFloorFieldsVisible(boolean visible) {
        this.binding.rightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.binding.footerText.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.binding.totalText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.context = getActivity();
        // The cast requires the host to be a FragmentActivity.
        this.utilsHelper = new UserPrefs((FragmentActivity) this.context);
    }

    /**
     * Allowed weekday entries, filled from JSON in onDateClicked and read by dateSetListener, so
     * the picker's callback sees the lists that were loaded just before that picker opened.
     */
    List<String> businessDays = null;
    List<String> regularDays = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.context = getActivity();
        this.binding = (OrderFormBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_place_order, container, false);
        // The object put in by OrderPagerAdapter.getItem. This fragment edits it in place, and the
        // binding displays it.
        this.orderData = (OrderData) getArguments().get("place_order_data");
        this.binding.setOrderData(this.orderData);
        this.binding.setOrderItem(new PlaceOrderActionHandler());
        Typeface typeface1 = FontLoader.loadTypeface(this.context, "myriad-set-pro_semibold.ttf");
        this.binding.checkbox.setTypeface(typeface1);
        // Switching between business and regular changes which weekday list and hours apply. The
        // date already in the field was checked against the other list, so the callback clears it
        // either way, and leaving business mode also resets the hours to 09:00 to 17:00.
        this.orderData.isBusiness().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get()).booleanValue()) {
                    AppUtils.hideKeyboard(PlaceOrderFragment.this.context);
                } else {
                    PlaceOrderFragment.this.orderData.setStartHour("09:00");
                    PlaceOrderFragment.this.orderData.setEndHour("17:00");
                }
                PlaceOrderFragment.this.binding.phoneInput.setText("");
            }
        });
        // Let the field scroll itself instead of its scrolling parent
        this.binding.emailInput.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // The value 255 masks out the action code, and 1 is ACTION_UP: once the finger lifts,
            // the parent may intercept touches again. Returning false keeps the field's own touch
            // handling.
            if ((event.getAction() & 255) == 1) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Floor choices. The delivery spinner's listener indexes this same array, so the selection
        // position and the stored text always refer to the same entries.
        final String[] stringArray = getResources().getStringArray(R.array.no_elevator_array);
        // Adapters first: setting one resets its spinner to position 0, undoing a saved selection.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, this.context.getResources().getStringArray(R.array.elevator_array));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.binding.timeSpinner.setAdapter(adapter);
        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), R.layout.spinner_item, stringArray);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.binding.deliverySpinner.setAdapter(adapter2);
        // Restores a saved floor count. "0" selects position 1, and any other value selects the
        // entry with equal text; if the array held "3" at index 4, a saved "3" selects index 4. A
        // value that is not found leaves the spinner at position 0.
        if (!this.orderData.getNoOfFloor().equals("0")) {
            int index = 0;
            while (true) {
                if (index >= stringArray.length) {
                    break;
                } else if (stringArray[index].equals(this.orderData.getNoOfFloor())) {
                    this.binding.deliverySpinner.setSelection(index);
                    break;
                } else {
                    index++;
                }
            }
        } else {
            this.binding.deliverySpinner.setSelection(1);
        }
        // Restores the elevator choice. True selects position 1 and hides the floor fields.
        // Otherwise a non-empty floor count, including "0", selects position 2 and shows them.
        // Otherwise the spinner stays at position 0 with the fields hidden.
        if (((Boolean) this.orderData.getElevator().get()).booleanValue()) {
            this.binding.timeSpinner.setSelection(1);
            setFloorFieldsVisible(false);
        } else if (!TextUtils.isEmpty(this.orderData.getNoOfFloor())) {
            this.binding.timeSpinner.setSelection(2);
            setFloorFieldsVisible(true);
        } else {
            setFloorFieldsVisible(false);
        }
        this.binding.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only position 1 stores true; position 0 and position 2 both store false. The
                // floor fields show only for position 2.
                PlaceOrderFragment.this.orderData.setElevator(new ObservableField<>(Boolean.valueOf(position == 1)));
                PlaceOrderFragment.this.setFloorFieldsVisible(position == 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.binding.deliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps positions back to the stored form that the restore code above reads.
                // Position 0 stores empty text, which onSubmitClicked rejects when there is no
                // elevator; position 1 stores "0"; any other position stores that entry's text.
                if (position == 0) {
                    PlaceOrderFragment.this.orderData.setNoOfFloor("");
                } else if (position == 1) {
                    PlaceOrderFragment.this.orderData.setNoOfFloor("0");
                } else {
                    PlaceOrderFragment.this.orderData.setNoOfFloor(stringArray[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return this.binding.getRoot();
    }

    /**
     * Runs when the user confirms a date in the picker opened by onDateClicked. It writes the date
     * into calendar first and derives the weekday name. The date is accepted only if some entry of
     * the active day list contains that name; on acceptance the date field shows MM/dd/yyyy.
     * Otherwise the field is cleared and an alert shows the business or the customer rule.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            PlaceOrderFragment.this.calendar.set(Calendar.YEAR, year);
            PlaceOrderFragment.this.calendar.set(Calendar.MONTH, monthOfYear);
            PlaceOrderFragment.this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // monthOfYear is zero-based, hence the +1. Day 5 with monthOfYear 2 builds "5-3-"
            // followed by the year, which the dd-MM-yyyy parser then reads back.
            String date_ship_date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            SimpleDateFormat dateFormat = DateFormats.createFormatter("dd-MM-yyyy");
            String dayName = "";
            try {
                Date formatDate = dateFormat.parse(date_ship_date);

                // EEEE yields the full weekday name, which is matched by substring against each
                // stored day entry.
                SimpleDateFormat inputFormat = DateFormats.createFormatter("EEEE");
                dayName = inputFormat.format(formatDate);


            } catch (ParseException e) {
                e.printStackTrace();
            }
            // At this point calendar already holds the new date even if the day is rejected. The
            // submit check relies on the cleared field, not on calendar.
            boolean isSelectedDayExist = false;
            if ((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get()) {

                // The loop does not stop at the first match; further matches only set the same
                // text again.
                for (String s : businessDays) {
                    if (s.contains(dayName)) {
                        PlaceOrderFragment.this.binding.phoneInput.setText(AppUtils.formatCalendar(PlaceOrderFragment.this.calendar, "MM/dd/yyyy"));
                        isSelectedDayExist = true;
                    }
                }
            } else {

                for (String s : regularDays) {
                    if (s.contains(dayName)) {
                        PlaceOrderFragment.this.binding.phoneInput.setText(AppUtils.formatCalendar(PlaceOrderFragment.this.calendar, "MM/dd/yyyy"));
                        isSelectedDayExist = true;
                    }
                }
            }

            if (!isSelectedDayExist) {
                if ((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get()) {
                    PlaceOrderFragment.this.binding.phoneInput.setText("");
                    AppUtils.showAlert(PlaceOrderFragment.this.context,PlaceOrderFragment.this.getString(R.string.app_name), PlaceOrderFragment.this.getString(R.string.lbl_error_day_business));
                } else {
                    PlaceOrderFragment.this.binding.phoneInput.setText("");
                    AppUtils.showAlert(PlaceOrderFragment.this.context,PlaceOrderFragment.this.getString(R.string.app_name), PlaceOrderFragment.this.getString(R.string.lbl_error_day_customer));
                }
            }

        }
    };


    /**
     * Click handlers bound to the layout through setOrderItem.
     */
    public class PlaceOrderActionHandler {

        /**
         * Loads both day lists as JSON string arrays from the "businessDays" and "regulerDays"
         * preferences, then opens the picker at calendar's date. The latest selectable date
         * depends on today's short weekday name and on the size of the active list. The earliest
         * selectable date is one day ahead, so today cannot be picked.
         */
        public void onDateClicked(View view) {
            Type mapType = new TypeToken<List<String>>() {
            }.getType();

            businessDays = new Gson().fromJson(PlaceOrderFragment.this.utilsHelper.getString("businessDays"), mapType);
            regularDays = new Gson().fromJson(PlaceOrderFragment.this.utilsHelper.getString("regulerDays"), mapType);


            DatePickerDialog datePickerDialog = new DatePickerDialog(PlaceOrderFragment.this.context, dateSetListener, PlaceOrderFragment.this.calendar.get(Calendar.YEAR), PlaceOrderFragment.this.calendar.get(Calendar.MONTH), PlaceOrderFragment.this.calendar
                    .get(Calendar.DAY_OF_MONTH));

            Date date = Calendar.getInstance(Locale.ENGLISH).getTime();

            // The short day name decides the picker's latest date below.
            SimpleDateFormat inputFormat = DateFormats.createFormatter("EE");
            String day = inputFormat.format(date.getTime());
            // "Sat" maps to 0, and "Tue" to "Fri" map to 1 to 4. Any other name, such as "Sun" or
            // "Mon", leaves -1.
            int chooseDay = -1;
            switch (day) {
                case "Sat":
                    chooseDay = 0;
                    break;
                case "Tue":
                    chooseDay = 1;
                    break;
                case "Wed":
                    chooseDay = 2;
                    break;
                case "Thu":
                    chooseDay = 3;
                    break;
                case "Fri":
                    chooseDay = 4;
                    break;
            }
            // With five or fewer allowed days, the window depends on today. From a Saturday it
            // ends 432000000 ms (5 days) ahead, from Tuesday to Friday 518400000 ms (6 days)
            // ahead, and otherwise 345600000 ms (4 days) ahead, each less 10000 ms.
            if ((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get() && businessDays.size() <= 5) {
                if (chooseDay == 0) {
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 432000000 - 10000);
                } else if (chooseDay == 1 || chooseDay == 2 || chooseDay == 3 || chooseDay == 4) {
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 518400000 - 10000);
                } else {
                    datePickerDialog.getDatePicker().setMaxDate((Calendar.getInstance().getTimeInMillis() + 345600000) - 10000);
                }
            } else if ((!(Boolean) PlaceOrderFragment.this.orderData.isBusiness().get()) && regularDays.size() <= 5) {
                if (chooseDay == 0) {
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 432000000 - 10000);
                } else if (chooseDay == 1 || chooseDay == 2 || chooseDay == 3 || chooseDay == 4) {
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 518400000 - 10000);
                } else {
                    datePickerDialog.getDatePicker().setMaxDate((Calendar.getInstance().getTimeInMillis() + 345600000) - 10000);
                }
            } else {
                // A list with more than five entries keeps the 4-day window regardless of today's
                // weekday.
                datePickerDialog.getDatePicker().setMaxDate((Calendar.getInstance().getTimeInMillis() + 345600000) - 10000);
            }


            // 86400000 ms is one day, so the earliest selectable moment is 10 seconds short of 24
            // hours from now.
            datePickerDialog.getDatePicker().setMinDate((Calendar.getInstance().getTimeInMillis() + 86400000) - 10000);
            datePickerDialog.show();
        }

        /**
         * Opens a 12-hour picker preset to 11:12. The choice is stored as a 24-hour HH:mm string
         * in the start hour or the end hour, depending on isStartTime.
         */
        public void onTimeClicked(View view, final boolean isStartTime) {
            new TimePickerDialog(PlaceOrderFragment.this.context, (timePicker, hourOfDay, minute) -> {
                String AM_PM;
                // Converts the 24-hour value into 12-hour form for the hh:mm a parser: 0 becomes
                // 12 AM, 12 stays PM, and 13 to 23 lose 12 and become PM. For example, 14:05 gives
                // "2:5 PM", which parses and reformats as "14:05".
                if (hourOfDay == 0) {
                    hourOfDay += 12;
                    AM_PM = "AM";
                } else if (hourOfDay == 12) {
                    AM_PM = "PM";
                } else if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    AM_PM = "PM";
                } else {
                    AM_PM = "AM";
                }

                String data = hourOfDay + ":" + minute + " " + AM_PM;

                SimpleDateFormat parseFormat = DateFormats.createFormatter("HH:mm");
                SimpleDateFormat displayFormat = DateFormats.createFormatter("hh:mm a");


                String formattedTime = "";
                try {
                    // If parsing fails, formattedTime stays empty, and the hour is stored blank;
                    // onSubmitClicked rejects a blank hour for business orders.
                    formattedTime = parseFormat.format(displayFormat.parse(data));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (isStartTime) {
                    PlaceOrderFragment.this.orderData.setStartHour(formattedTime);
                } else {
                    PlaceOrderFragment.this.orderData.setEndHour(formattedTime);
                }
            }, 11, 12, false).show();
        }

        /**
         * Checks run in a fixed order and stop at the first failure, showing its snackbar. The
         * order is: address then postal code (only when no saved address is selected), start then
         * end hour (business only), the date field, the elevator choice, and the floor count when
         * there is no elevator.
         */
        public void onSubmitClicked(View view) {
            if (PlaceOrderFragment.this.orderData.getSelectedAddress() == null) {
                if (TextUtils.isEmpty(PlaceOrderFragment.this.orderData.getShippingAddress())) {
                    AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_enter_address), R.string.lbl_ok);
                    return;
                } else if (TextUtils.isEmpty(PlaceOrderFragment.this.orderData.getShippingPostalCode())) {
                    AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content),PlaceOrderFragment.this.getString(R.string.error_msg_enter_zip), R.string.lbl_ok);
                    return;
                }
            }

            if ((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get() && TextUtils.isEmpty(PlaceOrderFragment.this.orderData.getStartHour())) {
                AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_enter_start_hour), R.string.lbl_ok);
            } else if ((Boolean) PlaceOrderFragment.this.orderData.isBusiness().get() && TextUtils.isEmpty(PlaceOrderFragment.this.orderData.getEndHour())) {
                AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_enter_end_hour), R.string.lbl_ok);
            } else if (!TextUtils.isEmpty(PlaceOrderFragment.this.binding.phoneInput.getText())) {

                // The order date is written as soon as the date field is filled, before the
                // elevator and floor checks run.
                PlaceOrderFragment.this.orderData.setOrderDate(AppUtils.formatCalendar(PlaceOrderFragment.this.calendar, "yyyy-MM-dd"));
                if (PlaceOrderFragment.this.binding.timeSpinner.getSelectedItemPosition() == 0) {
                    AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_elevator_access), R.string.lbl_ok);
                } else if (!((Boolean) PlaceOrderFragment.this.orderData.getElevator().get()).booleanValue() && TextUtils.isEmpty(PlaceOrderFragment.this.orderData.getNoOfFloor())) {
                    AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_enter_no_of_floor), R.string.lbl_ok);

                } else {
                    // The business name is copied only when the field is filled, so an earlier
                    // value is otherwise kept. The host, which must be a GenerateOrderActivity for
                    // the cast, is then moved to step 2.
                    if (!TextUtils.isEmpty(PlaceOrderFragment.this.binding.nameInput.getText())) {
                        PlaceOrderFragment.this.orderData.setBusinessName(PlaceOrderFragment.this.binding.nameInput.getText().toString());
                    }
                    ((GenerateOrderActivity) PlaceOrderFragment.this.getActivity()).showStep(2);
                }
            } else {
                AppUtils.showSnackbar(PlaceOrderFragment.this.getActivity().findViewById(android.R.id.content), PlaceOrderFragment.this.getString(R.string.error_msg_enter_delivery_date), R.string.lbl_ok);
            }
        }
    }

    /**
     * Runs as the pager shows or hides this page. On show, it rebinds the OrderData so the form
     * reflects its current values, and it recomputes the summary texts. It relies on binding and
     * orderData already being set by onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.binding.setOrderData(this.orderData);
            if ((Boolean) this.orderData.isRecurring().get()) {
                // Daily orders index array_number_day by recurringDay, and other orders index
                // array_number_week by recurringWeek. For example, recurringDay "2" picks the
                // third entry.
                if (this.orderData.getRecurringType().equals(OrderData.RECURRING_DAILY)) {
                    this.recurringDescription = getString(R.string.lbl_recurring) + " (" + getResources().getStringArray(R.array.array_number_day)[Integer.parseInt(this.orderData.getRecurringDay())] + ")";
                } else {
                    this.recurringDescription = getString(R.string.lbl_recurring) + " (" + getResources().getStringArray(R.array.array_number_week)[Integer.parseInt(this.orderData.getRecurringWeek())] + ")";
                }
            } else {
                this.recurringDescription = getString(R.string.lbl_normalOrder);
            }
            // The fields bound as priceInput and noteInput are locked when an existing address is
            // in use.
            this.binding.priceInput.setEnabled(!(Boolean) this.orderData.getIsExistingAddress().get());
            this.binding.noteInput.setEnabled(!(Boolean) this.orderData.getIsExistingAddress().get());
            this.binding.setRecurringDay(this.recurringDescription);
            // Fills the surcharge footer from the floor_price_driver app setting.
            this.binding.footerText.setText(String.format(getString(R.string.lbl_additional_charge), AppUtils.getAppSetting(getActivity(), "floor_price_driver")));
        }
    }


}
