/*
 * Shared base for the app's screens: each activity extending it gets a portrait lock, a blocking
 * loading spinner, error and info dialogs, network and email checks and a cart launcher, which are
 * the View contract methods a presenter calls on it. onCreate must run first, because it builds
 * the spinner that showProgress, hideProgress and onDestroy use. attachBaseContext wraps the
 * context for the font library and hands it to the locale helper before any of that.
 */
package com.talbetor.barwariapple.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.cart.CartActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Built once per activity in onCreate and not cancellable, so the back key does not hide it
     * while it is shown.
     */
    private KProgressHUD progressHUD;

    /**
     * Returns whichever activity last ran onCreate, or null if none has yet.
     */
    public static Context getInstance() {
        return context;
    }

    CacheHelper cacheHelper;

    /**
     * Overwritten by every onCreate, so it follows the most recently created activity.
     */
    private static Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A separate CacheHelper from the presenter's singleton, but both open the same
        // preferences file, so they read and write the same entries.
        cacheHelper = new CacheHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.loading))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the HUD window is closed while its activity still
        // exists.
        progressHUD.dismiss();
        super.onDestroy();
    }

    @Override
    public void openCartActivity(Context context) {
        // The given context only builds the Intent; the launch is made from this activity.
        startActivity(new Intent(context, CartActivity.class));

    }

    @Override
    public void onError(String message) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onError(int resId) {
    }

    @Override
    public void showProgress() {
        progressHUD.show();
    }

    @Override
    public void hideProgress() {
        progressHUD.dismiss();
    }

    @Override
    public void openInfoDialog(String message, String title) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok_cap))
                .onPositive((dialog1, action) -> dialog1.dismiss())
                .show();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
        LocaleHelper.onAttach(context);
    }

    public void restart() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // If HomeActivity is already in the task, CLEAR_TOP finishes the activities above it
        // rather than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void fixBackIcon(ImageView backIv) {
        // mirror the back arrow for right-to-left Arabic layout
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("ar")) {
            backIv.setScaleX(-1);
        } else {
            // Reset to 1 so an arrow flipped earlier faces the normal way again for any other
            // language.
            backIv.setScaleX(1);
        }
    }
}
