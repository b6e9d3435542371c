package com.talbetor.barwariapple.activities.splash;

import android.os.Handler;

import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.MyApplication;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    CacheHelper cacheHelper = CacheHelper.getInstance(MyApplication.getInstance());
    private final Handler handler = new Handler();

    @Override
    public void delay() {

        // The handler binds to the looper of the thread that creates the presenter, so that must
        // be a looper thread. Login state is read when the timer fires, 3000 ms later, not when
        // delay is called.
        handler.postDelayed(() -> {
            if (cacheHelper.isUserLoggedIn()) {
                getView().navigateToHome();
            } else {
                getView().navigateToLogin();
            }

        }, 3000);
    }

    /**
     * Drops the pending route with the view, so a splash left early opens nothing.
     */
    @Override
    public void detachView() {
        handler.removeCallbacksAndMessages(null);
        super.detachView();
    }
}
