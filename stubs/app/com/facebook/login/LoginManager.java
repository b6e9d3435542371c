// Stand-in for com.facebook.login.LoginManager (Facebook Login SDK), which can't sign in here.
// It has no account until a test sets one with setTestAccount; a login then reports, posted to
// the main looper, onSuccess with that account, or onCancel when none is set.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static String testUserId;
    private static String testEmail;
    private static String testFirstName;
    private static String testLastName;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the account the next logins succeed with. */
    public static void setTestAccount(String userId, String email, String firstName, String lastName) {
        testUserId = userId;
        testEmail = email;
        testFirstName = firstName;
        testLastName = lastName;
    }

    /** Test hook: no account, so logins are cancelled. */
    public static void clearTestAccount() {
        testUserId = null;
        testEmail = null;
        testFirstName = null;
        testLastName = null;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final AccessToken token = testUserId == null
                ? null
                : new AccessToken(testUserId, testEmail, testFirstName, testLastName);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (token != null) {
                target.onSuccess(new LoginResult(token));
            } else {
                target.onCancel();
            }
        });
    }

    public void logOut() {
        // No login is kept between calls, so there is nothing to drop.
    }
}
