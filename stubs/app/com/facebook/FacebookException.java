// Stand-in for com.facebook.FacebookException (Facebook Login SDK), which can't sign in here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
