package com.talbetor.barwariapple.activities.splash;

import android.os.Handler;

import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.MyApplication;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    CacheHelper cacheHelper = CacheHelper.getInstance(MyApplication.getInstance());

    @Override
    public void delay() {

        // Handler() binds to the calling thread's looper, so delay must be called from a looper
        // thread. Login state is read when the timer fires, 3000 ms later, not when delay is
        // called.
        new Handler().postDelayed(() -> {
            if (cacheHelper.isUserLoggedIn()) {
                getView().navigateToHome();
            } else {
                getView().navigateToLogin();
            }

        }, 3000);
    }
}
