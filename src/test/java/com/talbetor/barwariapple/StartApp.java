package com.talbetor.barwariapple;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetor.barwariapple.activities.splash.SplashActivity;

import org.junit.Test;

/**
 * The start: the app from its launcher screen against the server's stand-in, printing the screen
 * that it reaches. Kept out of the default test run; see README.
 */
public class StartApp extends ShopTest {

    @Test
    public void start() throws Exception {
        System.out.println("Shop server stand-in at " + server.baseUrl());
        start(SplashActivity.class);
        idleFor(3000);
        Activity screen = next();
        idleFor(100);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
