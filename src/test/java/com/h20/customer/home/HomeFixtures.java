package com.h20.customer.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.api.ApiClient;
import com.h20.customer.model.orderData.OrderData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;

/**
 * Test data and view look-ups for the home screens: orders placed through the app's own client
 * (as the checkout would), and the bindings the screens inflated.
 */
final class HomeFixtures {

    private HomeFixtures() {
    }

    /** The n-th (from 0) coming Tuesday, a delivery day for a home address in the seeded zone. */
    static LocalDate deliveryDay(int n) {
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() != DayOfWeek.TUESDAY) day = day.plusDays(1);
        return day.plusWeeks(n);
    }

    /** Places an order of two spring-water bottles to the seeded user's home; returns its id. */
    static String placeOrder(String token, LocalDate day, boolean recurring) {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", token);
        params.put("vCartData", "[{\"id\":1,\"quantity\":\"2\"}]");
        params.put("fLat", "34.0537");
        params.put("fLong", "-118.2428");
        params.put("vAddress", "200 N Spring St, Los Angeles, CA");
        params.put("tiAddressType", "1");
        params.put("dtOrderDate", day.toString());
        params.put("eRecurring", recurring ? "1" : "0");
        params.put("vRepeatType", "Weekly");
        params.put("vRepeatWeek", "1");
        OrderData reply = ApiClient.getApiService().createOrder(params).blockingFirst().body();
        assertEquals(reply.getMsg(), Integer.valueOf(200), reply.getResponseStatus());
        return reply.getResult().getIOrderId();
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return (T) DataBindingUtil.getBinding(fragment.getView());
    }

    /** The first view under root showing this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
