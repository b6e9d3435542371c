package com.talbetor.barwariapple.base;

import android.app.Application;

/**
 * The running application, reachable from presenters that have no context of their own.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
