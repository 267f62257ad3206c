/*
 * Static helpers that each take a view first and render order, notification, card, price or
 * country-code data into it. They share no state and can be called in any order. Two of them read
 * the same pair, an order step and a notification stage, and turn it into a background colour or a
 * selected flag, so a step is highlighted once the notification stage has reached it. The rest
 * format notification and card text, inflate one row binding per order detail, blend text colours,
 * load styled HTML into a WebView and set a country-code picker.
 */
package com.h20.customer.utils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.h20.customer.R;
import com.h20.customer.binding.OrderListRowBinding;
import com.h20.customer.custom.animatedtextview.TickerView;
import com.h20.customer.model.notificationData.Result;
import com.h20.customer.model.orderData.Notification;
import com.h20.customer.model.orderData.OrderDetail;
import com.hbb20.CountryCodePicker;

import java.util.List;
import androidx.databinding.ObservableArrayList;

public class BindingAdapters {

    /**
     * Read as a table. Under Pending every known order step gets the divider colour. Under
     * Accepted only "accepted" is green. Under Started, Arrived, On Route or Shipped, "accepted"
     * and "dispatched" are green. Under Partially Completed all but "delivered" are green, and
     * under Completed all four are. Any other pair leaves the background as it was, so a reused
     * view keeps its old colour. Example: ("delivered", "Shipped") gives the divider colour. A
     * null orderStatus with a non-null notificationStatus throws NullPointerException.
     */
    public static void setBackgroundByStatus(View view,String orderStatus,String notificationStatus) {
        // With no notification stage at all, the view gets the divider colour whatever the order
        // status.
        if(notificationStatus != null){
            if(notificationStatus.equals("Pending")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorDivider));
                }
            }
            else if(notificationStatus.equals("Accepted")){
                if(orderStatus.equals("accepted")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorGreen));
                }
                else if(orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorDivider));
                }
            }
            else if(notificationStatus.equals("Started") || notificationStatus.equals("Arrived") || notificationStatus.equals("On Route") || notificationStatus.equals("Shipped")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched")) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorGreen));

                }
                else if(orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorDivider));
                }
            }
            else if(notificationStatus.equals("Partially Completed")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorGreen));
                }
                else if(orderStatus.equals("delivered")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorDivider));
                }
            }
            else if(notificationStatus.equals("Completed")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorGreen));
                }
            }
        }
        else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.colorDivider));
        }

    }

    /**
     * fontWeight picks the asset font: 0 regular, 1 medium, 2 semibold, 3 ultralight, 4 thin; any
     * other value falls back to regular.
     */
    public static void loadHtmlWithFont(final WebView webView, int fontWeight, String description,String color) {
        String font;
        switch (fontWeight) {
            case 0:
                font = "myriad-set-pro_text_regular.ttf";
                break;
            case 1:
                font = "myriad-set-pro_medium.ttf";
                break;
            case 2:
                font =  "myriad-set-pro_semibold.ttf";
                break;
            case 3:
                font =  "myriad-set-pro-ultralight.ttf";
                break;
            case 4:
                font =  "myriad-set-pro-thin.ttf";
                break;
            default:
                font = "myriad-set-pro_text_regular.ttf";
                break;
        }
        // A null description renders an empty body rather than the text "null".
        String finalUnencodedHtml = (description == null) ? "" : description;

        // The description goes in as raw markup, not escaped, so its tags take effect; the
        // @font-face rule points at the chosen asset file, and the body uses it at medium size
        // with no margin or padding.
        String encodedHtml = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/"
                + font + "\")}"
                + "body {font-family: MyFont;font-size: medium;}"
                +"</style></head>"
                +"<body style=\"margin: 0; padding: 0;\">"
                + finalUnencodedHtml
                + "</body></html>";
        // Each touch asks the WebView's ancestors not to intercept the gesture, so inside a
        // scrolling container it keeps drags for itself; the event then goes to the view's own
        // handling, whose result is returned.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webView.requestDisallowInterceptTouchEvent(true);
                return v.onTouchEvent(event);
            }
        });

        webView.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", null);
    }

    /**
     * Same status table as setBackgroundByStatus, but green cases select the image, divider cases
     * unselect it, and a null stage unselects. Pairs outside the table leave the state unchanged.
     * Example: ("dispatched", "Arrived") selects it.
     */
    public static void setSelectedByStatus(ImageView view,String orderStatus,String notificationStatus) {
        if(notificationStatus != null){
            if(notificationStatus.equals("Pending")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("delivered") || orderStatus.equals("partial_delivered")) {
                    view.setSelected(false);
                }
            }
            if(notificationStatus.equals("Accepted")){
                if(orderStatus.equals("accepted")){
                   view.setSelected(true);
                }
                else if(orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setSelected(false);
                }
            }
            else if(notificationStatus.equals("Started") || notificationStatus.equals("Arrived") || notificationStatus.equals("On Route") || notificationStatus.equals("Shipped")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched")) {
                    view.setSelected(true);
                }
                else if(orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setSelected(false);
                }
            }
            else if(notificationStatus.equals("Partially Completed")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered")){
                    view.setSelected(true);
                }
                else if(orderStatus.equals("delivered")){
                    view.setSelected(false);
                }
            }
            else if(notificationStatus.equals("Completed")){
                if(orderStatus.equals("accepted") || orderStatus.equals("dispatched") || orderStatus.equals("partial_delivered") || orderStatus.equals("delivered")){
                    view.setSelected(true);
                }
            }
        }
        else {
            view.setSelected(false);
        }

    }

    /**
     * A null list returns early and leaves any rows already shown; an empty list clears the layout
     * and adds nothing.
     */
    public static void addOrderDetails(LinearLayout linearLayout, List<OrderDetail> orderDetails, boolean isTakeout) {

        if (orderDetails == null) {
            return;
        }

        if (linearLayout.getChildCount() > 0){
            linearLayout.removeAllViews();
        }

        for (OrderDetail orderDetail : orderDetails) {
            // With attachToParent true the row is added to linearLayout at once, in list order;
            // isTakeout becomes each row's isSelected flag.
            OrderListRowBinding binding = OrderListRowBinding.inflate(LayoutInflater.from(linearLayout.getContext()), linearLayout, true);
            binding.setOrderDetail(orderDetail);
            binding.setIsSelected(isTakeout);
        }
    }

    /**
     * Mixes two colour resources channel by channel as from + (to - from) * progress, with the
     * fraction dropped; progress 0 gives colorFrom and 1 gives colorTo. Both arguments are
     * resource ids, resolved here.
     */
    public static void setTextColorBlend(TextView textView, double progress, Integer colorFrom, Integer colorTo) {
        int color1 = ContextCompat.getColor(textView.getContext(), colorFrom);
        int color2 = ContextCompat.getColor(textView.getContext(), colorTo);

        int a1, r1, g1, b1;
        // The & 0xFF after each shift keeps the channel in 0..255, also for an alpha whose top bit
        // makes the int negative.
        a1 = (color1 >> 24) & 0xFF;
        r1 = (color1 >> 16) & 0xFF;
        g1 = (color1 >> 8) & 0xFF;
        b1 = (color1 & 0xFF);

        int a2, r2, g2, b2;
        a2 = (color2 >> 24) & 0xFF;
        r2 = (color2 >> 16) & 0xFF;
        g2 = (color2 >> 8) & 0xFF;
        b2 = (color2 & 0xFF);

        // Example: black 0xFF000000 to white 0xFFFFFFFF at 0.5 keeps alpha 255 and gives each
        // colour channel 0 + (int) 127.5 = 127, so 0xFF7F7F7F.
        int a3 = a1 + (int) ((a2 - a1) * progress);
        int r3 = r1 + (int) ((r2 - r1) * progress);
        int g3 = g1 + (int) ((g2 - g1) * progress);
        int b3 = b1 + (int) ((b2 - b1) * progress);

        textView.setTextColor(a3 << 24 | r3 << 16 | g3 << 8 | b3);
    }

    /**
     * Every notification whose type equals action overwrites the text, so with duplicates the last
     * one in the list wins. iCreatedAt must hold a whole number, or Long.parseLong throws
     * NumberFormatException.
     */
    public static void setNotificationTime(TextView textView, ObservableArrayList<Notification> notifications, String action) {

        for (Notification notification : notifications) {
            if (notification.getEType().equals(action)) {
                textView.setText(AppUtils.formatUnixTime(Long.parseLong(notification.getICreatedAt()), "hh:mm a"));
            }
        }

        // Without a match the text is left alone; a dash appears only if it is still empty.
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText("-");
        }
    }

    /**
     * "message" and "Admin_notification" show the message body, the six order event types show
     * "<type> by <first> <last>" from the sender names, "refund_order" shows a fixed sentence, and
     * any other type yields empty text.
     */
    public static void setNotificationMessage(TextView textView, Result result) {
        String text = "";
        if (result.getEType().equals("message")) {
            text = result.getTxMessage();
        } else if (result.getEType().equals("order accepted")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("order dispatched")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("order delivered")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("order cancelled")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("order completed")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("order arrived")) {
            text = result.getEType() + " by " + result.getSenderFirstName() + " " + result.getSenderLastName();
        } else if (result.getEType().equals("refund_order")) {
            text = "You received a message regarding your reported issue";
        } else if (result.getEType().equals("Admin_notification")) {
            text = result.getTxMessage();
        }

        if (!TextUtils.isEmpty(text)) {
            // Only the first character is upper-cased: "order accepted by A B" becomes "Order
            // accepted by A B". The empty check keeps charAt(0) off an empty string.
            text = text.toUpperCase().charAt(0)+text.substring(1,text.length());
        }
        textView.setText(text);
    }

    /**
     * Only these two types get localised string resources; every other type shows the message body
     * as sent.
     */
    public static void setNotificationText(TextView textView, Notification data) {
        String text = "";
        if (data.getEType().equals("order accepted")) {
            text = textView.getContext().getString(R.string.lbl_orderAccepted);
        } else if (data.getEType().equals("order dispatched")) {
            text = textView.getContext().getString(R.string.lbl_orderDispatched);
        } else {
            text = data.getTxMessage();
        }

        textView.setText(text);
    }

    /**
     * Writes "<brand> - <masked last four>"; the brand string both labels the text and picks the
     * CardBrand handed to the masking helper. A null card leaves the text unchanged.
     */
    public static void setCardBrandAndNumber(TextView textView, com.h20.customer.model.userCard.Result cardData) {
        if (cardData != null) {
            CardBrand cardBrand = AppUtils.getCardType(cardData.getVBrand());
            textView.setText(cardData.getVBrand() + " - " + AppUtils.maskCardNumber(String.valueOf(cardData.getILastFourDigit()), cardBrand));
        }
    }

    /**
     * A null card leaves the current image.
     */
    public static void setCardBrandImage(AppCompatImageView imageView, com.h20.customer.model.userCard.Result cardData) {
        if (cardData != null) {
            CardBrand cardBrand = AppUtils.getCardType(cardData.getVBrand());
            imageView.setImageResource(cardBrand.iconRes);
        }
    }

    public static void setTickerText(TickerView tickerView, String price) {
        tickerView.setText(price);
    }

    /**
     * Keeps only digits and dots, falls back to "1" when nothing is left, then selects that
     * numeric code: "+44" becomes 44 and "+" becomes 1. A null code leaves the picker unchanged.
     */
    public static void setCountryCode(CountryCodePicker picker, String countryCode) {
        if (countryCode != null) {
            countryCode = countryCode.replaceAll("[^\\d.]", "");
            countryCode = TextUtils.isEmpty(countryCode) ? "1" : countryCode;
            picker.setCountryForPhoneCode(Integer.parseInt(countryCode));
        }
    }
}
