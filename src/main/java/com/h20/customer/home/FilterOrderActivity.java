/*
 * Lets the user pick an optional date range and order status and hands them back to the calling
 * screen as a result. On Lollipop and later the panel opens and closes with a circular reveal and
 * a colour fade, driven by position, size and colour extras from the caller's intent. The back key
 * and the title bar's back icon both run the closing animation, which ends with RESULT_CANCELED.
 * The two date listeners store the picked dates in shared calendars and strings, each picker uses
 * the other's calendar as a bound, and apply returns RESULT_OK with startDate, endDate and
 * orderType extras.
 */
package com.h20.customer.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.FilterOrderBinding;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

import java.util.Calendar;

public class FilterOrderActivity extends AppCompatActivity {

    private FilterOrderBinding binding;
    private Context context;
    /**
     * Hold the last picked dates; they start at the current moment and seed each dialog's initial
     * day and the other dialog's min or max bound.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    /**
     * Picked dates in yyyy-MM-dd form, returned by apply; an empty string means no date was chosen
     * or the filter was cleared.
     */
    private String startDate = "", endDate = "";

    /**
     * Builds, without starting, an animator that fades the view's background between two ARGB
     * colours; ArgbEvaluator blends each channel separately so the in-between values are real
     * colours.
     */
    private ValueAnimator createBackgroundAnimator(final View view, final int colorFrom, final int colorTo) {
        ValueAnimator bckAnimator = new ValueAnimator();
        bckAnimator.setIntValues(colorFrom, colorTo);
        bckAnimator.setEvaluator(new ArgbEvaluator());
        bckAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        return bckAnimator;
    }

    // Circular reveal from the position and colour passed in by the opening screen
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateCircularReveal(final boolean isOpen) {
        // Opening grows the circle about (x, y) from min(w, h) to max(x, y), and closing swaps the
        // two radii. For x=300, y=800, w=100, h=120 it opens from 100 to 800 and closes from 800
        // to 100. Missing extras default to 0, which gives a zero-size circle at the corner.
        int x = getIntent().getIntExtra("view_x", 0);
        int y = getIntent().getIntExtra("view_y", 0);
        int w = getIntent().getIntExtra("view_w", 0);
        int h = getIntent().getIntExtra("view_h", 0);
        int startRadius = Math.min(w, h);
        int endRadius = Math.max(x, y);
        if (!isOpen) {
            startRadius = Math.max(x, y);
            endRadius = Math.min(w, h);
        }
        Animator anim;
        if (isOpen) {
            anim = ViewAnimationUtils.createCircularReveal(binding.filterLayout, x, y, startRadius, endRadius);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(binding.filterLayout, x, y, startRadius, endRadius);
        }
        // onCreate hides the layout until this point, so it must be made visible before the reveal
        // plays.
        binding.filterLayout.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the closing run ends the screen: the layout stays hidden so it does not
                // flash back, the result is a cancel, and overridePendingTransition(0, 0) removes
                // the default exit transition.
                if (!isOpen) {
                    binding.filterLayout.setVisibility(View.INVISIBLE);
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
        animatorSet.setDuration(getResources().getInteger(R.integer.revealtime));
        ValueAnimator bckanimate;
        // Opening fades from the caller's colour to the layout's own background, and closing runs
        // the reverse. The cast expects the layout's background to be a ColorDrawable.
        if (isOpen) {
            bckanimate = createBackgroundAnimator(binding.filterLayout, getIntent().getIntExtra("view_COLOR", 0), ((ColorDrawable) binding.filterLayout.getBackground()).getColor());
        } else {
            bckanimate = createBackgroundAnimator(binding.filterLayout, ((ColorDrawable) binding.filterLayout.getBackground()).getColor(), getIntent().getIntExtra("view_COLOR", 0));
        }
        animatorSet.playTogether(bckanimate, anim);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Below Lollipop the reveal is not available, so the screen cancels and closes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateCircularReveal(false);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker's month is zero-based, like Calendar.MONTH, so the values are stored
            // unchanged.
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DAY_OF_MONTH, day);
            // The yyyy-MM-dd string goes back in the result, while the bound label shows the dd
            // MMM yyyy form.
            startDate = AppUtils.formatCalendar(startCalendar, "yyyy-MM-dd");
            binding.setFromDate(AppUtils.convertDateFormat(startDate, "yyyy-MM-dd", "dd MMM yyyy"));
        }
    };

    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, day);
            endDate = AppUtils.formatCalendar(endCalendar, "yyyy-MM-dd");
            binding.setToDate(AppUtils.convertDateFormat(endDate, "yyyy-MM-dd", "dd MMM yyyy"));
        }
    };

    /**
     * Bound as the layout's handler. Of the title bar callbacks, only the back icon does anything.
     */
    public class FilterActionHandler implements TitleBarClickListener {
        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
        }

        @Override
        public void ivLeftClicked(View view) {
            onBackPressed();
        }

        @Override
        public void ivRightClicked(View view) {
        }

        public void onApplyFilter(View view) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("startDate", startDate);
            returnIntent.putExtra("endDate", endDate);
            String orderType;
            // Spinner position 0 maps to an empty status, 1 to "1" and 2 to "0"; any other
            // position puts no orderType extra.
            if (binding.statusSpinner.getSelectedItemPosition() == 0) {
                orderType = "";
                returnIntent.putExtra("orderType", orderType);
            } else if (binding.statusSpinner.getSelectedItemPosition() == 1) {
                orderType = "1";
                returnIntent.putExtra("orderType", orderType);
            } else if (binding.statusSpinner.getSelectedItemPosition() == 2) {
                orderType = "0";
                returnIntent.putExtra("orderType", orderType);
            }
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }

        public void onClearFilter(View view) {
            // The status label goes back to the first order type entry. The calendars keep their
            // values, so the dialogs still open on the last picked day.
            binding.startDateEdit.setText(getResources().getStringArray(R.array.array_order_type)[0]);
            binding.statusSpinner.setSelection(0);
            startDate = "";
            endDate = "";
            binding.setToDate("");
            binding.setFromDate("");
            // notifyChange refreshes every bound field. Emptying the labels also lifts the date
            // bounds, because the click handlers apply them only while the labels are non-empty.
            binding.notifyChange();
        }

        public void onEndDateClick(View view) {
            DatePickerDialog dpd = new DatePickerDialog(context, endDateListener,
                    endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            // The end picker cannot go before the start calendar's moment, but only while a from
            // date is shown.
            if (!TextUtils.isEmpty(binding.getFromDate())) {
                dpd.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
            }
            dpd.show();
        }

        public void onOrderTypeClick(View view) {
            binding.statusSpinner.performClick();
        }

        public void onStartDateClick(View view) {
            DatePickerDialog dpd = new DatePickerDialog(context, startDateListener,
                    startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
            // While a to date is shown, the start picker cannot go past the end calendar's moment.
            if (!TextUtils.isEmpty(binding.getToDate())) {
                dpd.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
            }
            dpd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_order);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_filter_orders)));
        binding.setHandler(new FilterActionHandler());
        // The reveal runs only on a fresh start; after re-creation the layout keeps its normal
        // visibility and no animation plays.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.filterLayout.setVisibility(View.INVISIBLE);
                final ViewTreeObserver viewTreeObserver = binding.filterLayout.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    // The reveal needs the layout measured, so it waits for the first global
                    // layout, and the listener removes itself so the reveal plays once.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onGlobalLayout() {
                            animateCircularReveal(true);
                            binding.filterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        }
        binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes array_order_type, so the array needs an entry for every
                // spinner position or this throws ArrayIndexOutOfBoundsException.
                binding.startDateEdit.setText(getResources().getStringArray(R.array.array_order_type)[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
