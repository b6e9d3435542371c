// Stand-in for com.facebook.FacebookCallback (Facebook Login SDK), which can't sign in here.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
