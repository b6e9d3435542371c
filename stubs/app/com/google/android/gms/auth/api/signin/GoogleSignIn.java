// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In), which can't
// sign in here. It has no account until a test sets one with setTestAccount; the sign-in intent
// then carries it, and reading the result back gives it, or fails with status 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_ID = "googleSignInAccountId";
    private static final String EXTRA_EMAIL = "googleSignInAccountEmail";
    private static final String EXTRA_DISPLAY_NAME = "googleSignInAccountDisplayName";
    private static final int SIGN_IN_CANCELLED = 12501;

    private static String testId;
    private static String testEmail;
    private static String testDisplayName;

    private GoogleSignIn() {
    }

    /** Test hook: the account the sign-in intent carries. */
    public static void setTestAccount(String id, String email, String displayName) {
        testId = id;
        testEmail = email;
        testDisplayName = displayName;
    }

    /** Test hook: no account, so sign-in comes back cancelled. */
    public static void clearTestAccount() {
        testId = null;
        testEmail = null;
        testDisplayName = null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID)) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME)), null);
    }

    static void putTestAccount(Intent intent) {
        if (testId != null) {
            intent.putExtra(EXTRA_ID, testId);
            intent.putExtra(EXTRA_EMAIL, testEmail);
            intent.putExtra(EXTRA_DISPLAY_NAME, testDisplayName);
        }
    }
}
