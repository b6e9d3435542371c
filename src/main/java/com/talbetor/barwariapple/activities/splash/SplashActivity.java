/*
 * Splash screen that picks a default language on first start, animates the logo, and then lets the
 * presenter route onward after a delay. onCreate stores "IQ" or "EN" under Constants.LANG only
 * when nothing is cached. It then starts the presenter's timer, which later calls navigateToHome
 * or navigateToLogin. onDestroy detaches the presenter, which cancels a timer that has not yet
 * fired.
 */
package com.talbetor.barwariapple.activities.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;

import java.util.Locale;

public class SplashActivity extends BaseActivity implements SplashActivityContract.View {

    SplashActivityPresenter presenter;
    @BindView(R.id.logo)
    ImageView logo;
    CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        presenter = new SplashActivityPresenter();
        presenter.attachView(this);
        cacheHelper = new CacheHelper(this);
        // TextUtils.isEmpty is true for null and for empty text, so both get a default. A device
        // language of "ar" stores "IQ", and any other language stores "EN".
        if (TextUtils.isEmpty(cacheHelper.getObject(Constants.LANG, String.class))) {
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
                cacheHelper.putObject(Constants.LANG, "IQ");
            } else {
                cacheHelper.putObject(Constants.LANG, "EN");
            }
        }
        presenter.delay();
        animateLogo();
    }


    private void animateLogo() {
        AnimationSet animSet = new AnimationSet(true);

        ScaleAnimation scaleAnim = new ScaleAnimation(
                0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        scaleAnim.setDuration(1000);

        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1);
        alpha.setDuration(1000);

        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(alpha);

        // Setting the set's duration overrides the 1000 ms on each child. The logo therefore grows
        // from half size around its centre and fades in from 0.1 alpha, both over 1500 ms.
        animSet.setDuration(1500);

        logo.startAnimation(animSet);

    }

    @Override
    public void navigateToLogin() {
        startActivity(AuthenticationActivity.createIntent());
    }

    @Override
    public void navigateToHome() {
        startActivity(HomeActivity.createIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
