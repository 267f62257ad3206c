package com.h20.customer;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, launches the
 * app's launcher activity under Robolectric, the app's host here, and follows the screens the app
 * starts as the host would, printing each one. -Dh2go.login=true starts it with the seeded
 * customer logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        Backend backend = Backend.start();
        System.out.println("Backend stand-in: " + backend.apiUrl());
        if (Boolean.getBoolean("h2go.login")) {
            TestSupport.login();
            System.out.println("Logged in as " + TestSupport.EMAIL);
        }
        Activity screen = TestSupport.launch(SplashActivity.class);
        System.out.println("Screen: " + screen.getClass().getName());
        for (int screens = 1; screens < 20; screens++) {
            Intent[] next = new Intent[1];
            try {
                TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStarted()) != null);
            } catch (AssertionError idle) {
                System.out.println("The app waits on " + screen.getClass().getSimpleName() + " for the user.");
                return;
            }
            if (next[0].getComponent() == null) {
                System.out.println("Asked the device for: " + next[0]);
                continue;
            }
            screen = TestSupport.launch(next[0]);
            System.out.println("Screen: " + screen.getClass().getName());
        }
    }
}
