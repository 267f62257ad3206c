/*
 * Turns Firebase data messages into in-app updates or system notifications. onMessageReceived
 * hands any data payload to handleData. handleData first sends a local notification_update
 * broadcast, then reads push_type from the JSON in the extra field to pick a branch. Order pushes
 * either call the order-update listener held by H2GOApplication or, when none is set, post a
 * notification that opens the order or rating screen. Unknown types post a notification that opens
 * HomeActivity. showNotification uses generateNotificationId both as the notification id and as
 * the pending-intent request code.
 */
package com.h20.customer.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.h20.customer.R;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.order.RateDriverActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.DateFormats;
import com.h20.customer.utils.H2GOApplication;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Builds an int from day of month and time of day. With standard pattern letters, day 07 at
     * 14:05:09 gives "07140509", parsed as 7140509; the largest value, 31235959, still fits in an
     * int.
     */
    public int generateNotificationId() {
        Date date = new Date();
        String dateStr = DateFormats.createFormatter("ddHHmmss").format(date);
        return Integer.parseInt(dateStr);

    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("MyFirebaseMsgService", "Message " + " " + message.toString());
        Log.d("MyFirebaseMsgService", "From: " + message.getFrom());
        // Only the data payload drives behaviour; the notification payload below is just logged.
        if (message.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + message.getData());
            handleData(message.getData());
        }
        if (message.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + message.getNotification().getBody());
        }

    }

    /**
     * Builds and posts a high-priority notification whose tap opens exIntent, with message as the
     * expanded body text.
     */
    private void showNotification(Intent exIntent, String message, NotificationTarget target) {
        int cameraNotificationId = generateNotificationId();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // setFlags replaces any flags already on exIntent, leaving FLAG_ACTIVITY_NEW_TASK, which
        // launching from outside an activity needs.
        exIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // With a nonzero activity count, only exIntent is launched. The notification id doubles as
        // the request code, and FLAG_ONE_SHOT lets the pending intent be sent only once.
        if (H2GOApplication.getInstance().getActivityCount() != 0) {
            pendingIntent = PendingIntent.getActivity(this, cameraNotificationId, exIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        } else {
            // App not in front: open the home screen below the target screen
            pendingIntent = PendingIntent.getActivities(this, cameraNotificationId, new Intent[]{intent, exIntent},
                    PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification needs a channel. The channel is created on every call, but
        // creating an id that already exists keeps the user's settings for it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "Order";
            String channelName = "H2go Events";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must equal NOTIFICATION_CHANNEL_ID above, or the notification will not
        // appear on Android O and later.
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this, "Order");
        noBuilder.setSmallIcon(getNotificationIcon());
        noBuilder.setContentTitle(getString(R.string.app_name));
        NotificationCompat.BigTextStyle noStyle = new NotificationCompat.BigTextStyle();
        noStyle.bigText(message);
        noBuilder.setStyle(noStyle);
        noBuilder.setAutoCancel(true);
        noBuilder.setShowWhen(true);
        noBuilder.setSound(defaultSoundUri);//Sound
        // 1 is PRIORITY_HIGH, which only takes effect before Android O, where channel importance
        // is not used.
        noBuilder.setPriority(1);
        noBuilder.setContentIntent(pendingIntent);
        // The id comes from the current second, so a later notification posted in the same second
        // replaces this one.
        notificationManager.notify(cameraNotificationId, noBuilder.build());
    }

    /**
     * Routes one data payload by its push type. The keys read are alert (the notification text),
     * extra (a JSON string holding push_type) and orderid.
     */
    private void handleData(Map<String, String> mData) {

        // Sent for every data message before the type is known, so receivers hear of each one
        // whatever its type.
        Intent intentUpdate = new Intent("notification_update");
        LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intentUpdate);

        Intent forwardIntent = new Intent(getApplicationContext(), HomeActivity.class);
        forwardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Missing keys become empty strings, so the checks below do not meet null.
        String alert = mData.containsKey("alert") ? mData.get("alert") : "";
        String extra = mData.containsKey("extra") ? mData.get("extra") : "";
        String pushType = "";
        // pushType stays empty when extra is not valid JSON, lacks push_type, or parsing throws.
        // An empty type falls through to the generic notification at the end.
        try {
            if (AppUtils.isValidJson(extra)) {
                JSONObject jObjExtra = new JSONObject(extra);
                if (jObjExtra.has("push_type")) {
                    pushType = jObjExtra.getString("push_type");
                }
            } else {
                Log.d("MyFirebaseMsgService", "pushType: Invalid Json");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only this comparison is case-sensitive. For example, "Order Cancelled" takes the
        // cancelled branch, but "Order Accepted" falls through to the generic notification.
        if (pushType.equals("order accepted")) {
            String order_id = "";
            try {
                // The push carries the id under orderid, while the screen reads the orderID extra.
                // Without the key, the id is an empty string.
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // When H2GOApplication holds an order-update listener, that listener is called
                // instead of posting a notification. Only when there is none does the user get a
                // notification that opens the order detail.
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (pushType.equalsIgnoreCase("order cancelled")) {
            // The cancelled, completed, arrived, dispatched and refund_order branches repeat the
            // accepted branch's steps, differing only in the type they match.
            String order_id = "";
            try {
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (pushType.equalsIgnoreCase("order completed")) {
            String order_id = "";
            try {
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pushType.equalsIgnoreCase("order arrived")) {
            String order_id = "";
            try {
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pushType.equalsIgnoreCase("order delivered")) {
            // With running activities, the rating screen starts at once with no notification, and
            // any listener is also told. Otherwise the screen is offered through a notification.
            if (H2GOApplication.getInstance().getActivityCount() != 0)
            {
                String order_id = "";
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, RateDriverActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK is needed because a service starts this activity. This
                // path has no try block, so an exception here leaves handleData.
                startActivity(intent);

                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                }
            } else {
                String order_id = "";

                try {
                    order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                    Intent intent = new Intent(this, RateDriverActivity.class);
                    intent.putExtra("orderID", order_id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // As in the order branches, a registered listener is called in place of the
                    // notification.
                    if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                        H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                    } else {
                        showNotification(intent, alert, NotificationTarget.ORDER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } else if (pushType.equalsIgnoreCase("order dispatched")) {
            String order_id = "";
            try {
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pushType.equalsIgnoreCase("refund_order")) {
            String order_id = "";
            try {
                order_id = mData.containsKey("orderid") ? mData.get("orderid") : order_id;
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderID", order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (H2GOApplication.getInstance().getOrderUpdateListener() != null) {
                    H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
                } else {
                    showNotification(intent, alert, NotificationTarget.ORDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unrecognised or empty types open HomeActivity and are tagged EXTRA.
            showNotification(forwardIntent, alert, NotificationTarget.EXTRA);
        }


    }

    /**
     * Returns appropriate notification icon as per Android version
     *
     * @return drawable resource id of icon
     */
    public int getNotificationIcon() {

        // From Lollipop, small icons are drawn as a plain silhouette, so a dedicated icon is used
        // there; older versions reuse the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.mipmap.ic_notification;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * Passed to showNotification to tell order pushes (ORDER) from the fallback (EXTRA).
     */
    enum NotificationTarget {
        EXTRA, ORDER

    }
}
