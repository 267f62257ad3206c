/*
 * Pager adapter for a three-step order flow. Pages 0, 1 and 2 are the generate, place and checkout
 * order fragments, and each one receives arguments holding the current OrderData under
 * "place_order_data". setOrderData must run before the pager builds a page, because getItem reads
 * the field only at that moment.
 */
package com.h20.customer.order;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.h20.customer.model.other.OrderData;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private OrderData orderData;

    // Number of pages
    @Override
    public int getCount() {
        return 3;
    }

    public OrderPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    // Fragment shown for the given page
    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh Bundle around whatever OrderData is set at that time. Any
        // position outside 0 to 2 returns null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("place_order_data", this.orderData);
        switch (position) {
            case 0:
                return GenerateOrderFragment.newInstance(bundle);
            case 1:
                return PlaceOrderFragment.newInstance(bundle);
            case 2:
                return CheckoutOrderFragment.newInstance(bundle);
            default:
                return null;
        }
    }
}
