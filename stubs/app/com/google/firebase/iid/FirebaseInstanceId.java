// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Cloud Messaging), which
// can't register for push here: like the real one before registration, it has no token yet.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
