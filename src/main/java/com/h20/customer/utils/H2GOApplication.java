package com.h20.customer.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: counts the activities alive, so a push knows whether the app is open, and hands
 * order updates from pushes to the order screen that is open.
 */
public class H2GOApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Implemented by a screen that reloads its data when an order changes.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * What a push calls when an order changed.
     */
    public interface OrderUpdateListener {
        void onOrderUpdate();
    }

    private static H2GOApplication instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int activityCount;
    private RefreshListener refreshListener;

    public static H2GOApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Null while no screen listens; otherwise runs the listener's refresh on the main thread.
     */
    public OrderUpdateListener getOrderUpdateListener() {
        RefreshListener listener = refreshListener;
        return listener == null ? null : () -> mainHandler.post(listener::onRefresh);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
