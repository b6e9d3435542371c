/*
 * The splash view can route to login or home; its presenter exposes delay, which schedules that
 * choice.
 */
package com.talbetor.barwariapple.activities.splash;

import com.talbetor.barwariapple.base.BaseContract;

public interface SplashActivityContract extends BaseContract {

    interface View extends BaseContract.View {

        void navigateToLogin();

        void navigateToHome();

    }

    interface Presenter<V extends View> {

        void delay();
    }
}
