// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In), which
// can't sign in here: its sign-in intent carries the stand-in test account, if one is set.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        GoogleSignIn.putTestAccount(intent);
        return intent;
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
