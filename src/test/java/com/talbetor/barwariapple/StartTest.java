/*
 * Robolectric tests of the splash: on start it stores a default language in the cache, and after 3
 * s it opens sign-in or Home depending on whether a user is cached.
 */
package com.talbetor.barwariapple;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.authentication.signinFragment.SigninFragment;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.splash.SplashActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the splash stores a default language, waits 3 s and routes by the cached user.
 */
public class StartTest extends ShopTest {

    @Test
    public void newUserReachesSignIn() throws Exception {
        start(SplashActivity.class);
        // On a device without the Arabic qualifier the default language is EN.
        assertEquals("EN", CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getObject(Constants.LANG, String.class));
        idleFor(3000);
        Activity screen = next();
        assertTrue(screen instanceof AuthenticationActivity);
        // A new user lands on SigninFragment in the container.
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SigninFragment);
    }

    @Test
    public void cachedUserReachesHome() throws Exception {
        // signedIn leaves a cached user, which sends the splash to Home.
        signedIn("Splash User", "splash@example.com", "secret1");
        start(SplashActivity.class);
        idleFor(3000);
        assertTrue(next() instanceof HomeActivity);
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicDeviceStoresIqAndKeepsAChoice() throws Exception {
        start(SplashActivity.class);
        // With the "ar" qualifier the stored default is IQ instead.
        assertEquals("IQ", CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getObject(Constants.LANG, String.class));
        // A second splash start keeps the stored EG value, so the default is only written when no
        // choice exists.
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).putObject(Constants.LANG, "EG");
        start(SplashActivity.class);
        assertEquals("EG", CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getObject(Constants.LANG, String.class));
    }
}
