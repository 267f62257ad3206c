package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager (Facebook sign-in is a service that can't be had
 * here). The stand-in LoginManager opens no login screen, so no activity result belongs to it:
 * onActivityResult hands nothing on and answers false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
