// Stand-in for com.facebook.CallbackManager (Facebook Login SDK), which can't sign in here: the
// login stand-in reports straight to the registered callback, so no activity result is ours.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
