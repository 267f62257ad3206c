/*
 * Shows a receipt for an order passed in by intent. The Result parcel and its order detail list
 * arrive as separate extras and are merged before binding. Two header buttons each toggle an
 * informational tooltip anchored to that button; opening one dismisses the other and any scroll
 * dismisses both, so at most one tooltip is shown at a time. The toolbar's left icon and the title
 * text both close the screen.
 */
package com.h20.customer.order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.fenchtose.tooltip.Tooltip;

import com.h20.customer.BaseActivity;
import com.h20.customer.R;
import com.h20.customer.binding.OrderDetailBinding2;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;


import java.util.ArrayList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderReceiptActivity extends BaseActivity implements TitleBarClickListener {

    private OrderDetailBinding2 binding;
    private ItemBinding<OrderDetail> orderDetailAdapter;

    /**
     * Both stay null until their button is first tapped, which is why every dismiss checks for
     * null and isShown first.
     */
    private Tooltip cardPopup;
    private Tooltip creditPopup;

    public OrderReceiptActivity() {
        orderDetailAdapter = ItemBinding.of(65, R.layout.row_receipt_data);
    }

    @Override
    public void ivLeftClicked(View view) {
        finish();
    }

    @Override
    public void ivRightClicked(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_receipt);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_orderReceipt)));
        binding.setOrderDetails(orderDetailAdapter);

        // Both extras must be present. OrderDetailActivity.openReceipt sends them, and the
        // separately sent detail list is appended to the Result's own list before the Result is
        // bound.
        Result order = getIntent().getParcelableExtra("place_order_data");
        ArrayList<OrderDetail> items = getIntent().getParcelableArrayListExtra("order_details");
        order.getOrderDetails().addAll(items);
        binding.setResult(order);

        binding.setClickHandler(this);
        binding.setOrderDetails(orderDetailAdapter);
        binding.titleText.setOnClickListener(v -> {
            finish();
        });

        // Any scroll closes whichever tooltip is open.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (cardPopup != null && cardPopup.isShown()) {
                cardPopup.dismiss();
            }

            if (creditPopup != null && creditPopup.isShown()) {
                creditPopup.dismiss();
            }
        });

        // A tap while the card tooltip is showing closes it. Otherwise the credit tooltip is
        // closed and a new card tooltip is built and shown, so each tap toggles it.
        binding.backButton.setOnClickListener(v -> {
            // hide the card info if shown, otherwise show it
            if (cardPopup != null && cardPopup.isShown()) {
                cardPopup.dismiss();
            } else {
                if (creditPopup != null && creditPopup.isShown()) {
                    creditPopup.dismiss();
                }

                // showing info on click
                TextView tv = new TextView(context);
                // Sizes are converted from dp: 175 dp wide, 10 dp text padding, and a 20 dp side
                // inset added by the wrapping FrameLayout.
                tv.setWidth((int) AppUtils.dpToPx(175, context));
                tv.setText(getString(R.string.msg_refund_for_return_card));
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
                tv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                int padding = (int) AppUtils.dpToPx(10, context);
                tv.setPadding(padding, padding, padding, padding);
                int inset = (int) AppUtils.dpToPx(20, context);

                FrameLayout layout = new FrameLayout(context);
                layout.setPadding(inset, 0, inset, 0);
                layout.addView(tv);

                Tooltip.Builder popupWindowBuilder = new Tooltip.Builder(OrderReceiptActivity.this);
                popupWindowBuilder.anchor(v, 2);
                popupWindowBuilder.content(layout);
                popupWindowBuilder.cancelable(true);
                popupWindowBuilder.autoAdjust(false);
                popupWindowBuilder.into(binding.container);
                // Keeps the shown tooltip so the next tap, a scroll or the other button can
                // dismiss it.
                cardPopup = popupWindowBuilder.show();
            }
        });

        // Mirrors the card handler with the credit refund text. Each handler closes the other's
        // tooltip before showing its own.
        binding.shareButton.setOnClickListener(v -> {
            // hide the credit info if shown, otherwise show it
            if (creditPopup != null && creditPopup.isShown()) {
                creditPopup.dismiss();
            } else {
                if (cardPopup != null && cardPopup.isShown()) {
                    cardPopup.dismiss();
                }

                // showing info on click
                TextView tv = new TextView(context);
                tv.setWidth((int) AppUtils.dpToPx(175, context));
                tv.setText(getString(R.string.msg_refund_for_return_credit));
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
                tv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                int padding = (int) AppUtils.dpToPx(10, context);
                tv.setPadding(padding, padding, padding, padding);
                int inset = (int) AppUtils.dpToPx(20, context);

                FrameLayout layout = new FrameLayout(context);
                layout.setPadding(inset, 0, inset, 0);
                layout.addView(tv);

                Tooltip.Builder popupWindowBuilder = new Tooltip.Builder(OrderReceiptActivity.this);
                popupWindowBuilder.anchor(v, 2);
                popupWindowBuilder.content(layout);
                popupWindowBuilder.cancelable(true);
                popupWindowBuilder.autoAdjust(false);
                popupWindowBuilder.into(binding.container);
                creditPopup = popupWindowBuilder.show();
            }
        });
    }

    @Override
    public void tvLeftClicked(View view) {

    }

    @Override
    public void tvRightClicked(View view) {

    }
}
