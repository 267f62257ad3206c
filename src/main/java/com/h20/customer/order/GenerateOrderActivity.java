/*
 * Runs a three-page order flow in a ViewPager whose paging is turned off, so pages change through
 * showStep, which also sets the header icon and title and colours the step indicator panels. The
 * hardware back button and the toolbar's left icon both go through onBackPressed, which maps the
 * current page to the previous step, or to -1 on the first page, which finishes the activity. One
 * OrderData object is created in onCreate and handed to the pager adapter, so every page works on
 * the same order. binding and context are set in onCreate, so showStep may only be called after
 * it.
 */
package com.h20.customer.order;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.binding.GenerateOrderBinding3;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

public class GenerateOrderActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables referenced from other resources on older platforms;
        // it runs once when the class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private GenerateOrderBinding3 binding;
    private Context context;
    public OrderData orderData;

    /**
     * Step 0 resets the indicators to the first page and shows the close icon, step 1 colours the
     * first two indicators and greys the later two, and step 2 colours the rest. Going back from
     * step 2 to step 1 therefore clears step 2's highlight. -1 finishes the activity, and any
     * other value only hides the keyboard.
     */
    public void showStep(int step) {
        AppUtils.hideKeyboard(context);
        if (step != -1) {
            switch (step) {
                case 0:
                    binding.viewPager.setCurrentItem(0);
                    binding.headerBinding.backButton.setImageResource(R.drawable.ic_close);
                    binding.secondPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrayMedium));
                    binding.firstPanel.setBackgroundResource(R.drawable.bg_gray_circle);
                    binding.headerBinding.titleText.setText(getString(R.string.lbl_new_orders));
                    break;
                case 1:
                    binding.headerBinding.backButton.setImageResource(R.drawable.icon_back);
                    binding.secondPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    binding.firstPanel.setBackgroundResource(R.drawable.bg_primary_circle);
                    binding.fourthPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrayMedium));
                    binding.thirdPanel.setBackgroundResource(R.drawable.bg_gray_circle);
                    binding.viewPager.setCurrentItem(1);
                    binding.headerBinding.titleText.setText(getString(R.string.lbl_shipping_info));
                    break;
                case 2:
                    binding.headerBinding.backButton.setImageResource(R.drawable.icon_back);
                    binding.fourthPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    binding.thirdPanel.setBackgroundResource(R.drawable.bg_primary_circle);
                    binding.viewPager.setCurrentItem(2);
                    binding.headerBinding.titleText.setText(getString(R.string.lbl_checkout));
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default finish never runs directly. Page 2 goes to step 1,
        // page 1 goes to step 0, and page 0 gives -1, which closes the flow.
        int step;
        if (binding.viewPager.getCurrentItem() == 0) {
            step = -1;
        } else if (binding.viewPager.getCurrentItem() == 1) {
            step = 0;
        } else {
            if (binding.viewPager.getCurrentItem() == 2) {
                showStep(1);
            }
            return;
        }
        showStep(step);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_order);
        orderData = new OrderData();

        if (Build.VERSION.SDK_INT >= 21) {
            binding.headerBinding.toolbar.setElevation(0);
        }

        ProductState toolbarModel = new ProductState(R.drawable.ic_close, getString(R.string.lbl_new_orders));
        toolbarModel.setDividerVisible(false);
        binding.setViewModel(toolbarModel);
        binding.setPresenter(new GenerateOrderToolbarListener());

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), context);
        adapter.setOrderData(orderData);
        // A limit of 2 keeps all three pages alive while the user is on any one of them, so page 0
        // is not destroyed while the checkout page is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPagingEnabled(false);
    }

    /**
     * The only toolbar action is the left icon, which calls onBackPressed, so it steps back
     * exactly as the hardware back button does.
     */
    public class GenerateOrderToolbarListener implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View view) {
            onBackPressed();
        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }
    }
}
