package com.h20.customer.home;

import static org.junit.Assert.assertEquals;

import com.h20.customer.api.ApiClient;
import com.h20.customer.model.orderData.OrderData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;

/** Test data for the home screens: orders placed through the app's own client, as the checkout would. */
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
}
