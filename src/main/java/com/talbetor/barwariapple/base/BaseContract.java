/*
 * Contract between screens and their presenters: View lists what an activity offers a presenter
 * (spinner, dialogs, checks, navigation), and Presenter is bound to a View type that it attaches,
 * detaches and returns.
 */
package com.talbetor.barwariapple.base;

import android.app.Activity;
import android.content.Context;

import com.mikepenz.materialdrawer.Drawer;

public interface BaseContract {
    interface View{
        void showProgress();
        void hideProgress();
        boolean isNetworkAvailable();
        void openInfoDialog(String message, String title);
        void onError(String message);
        void onError(int resId);
        boolean isValidEmail(CharSequence target);
        void openCartActivity(Context context);
    }
    interface Presenter<V extends BaseContract.View> {
        void attachView(V view);
        void detachView();
        boolean isEmpty(String text);
        V getView();
        Drawer navigationDrawer(Activity activity);
    }
}
