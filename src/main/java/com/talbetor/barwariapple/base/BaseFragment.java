package com.talbetor.barwariapple.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A fragment whose view duties (progress, dialogs, checks) are done by its BaseActivity host.
 */
public abstract class BaseFragment extends Fragment implements BaseContract.View {

    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showProgress() {
        host().showProgress();
    }

    @Override
    public void hideProgress() {
        host().hideProgress();
    }

    @Override
    public boolean isNetworkAvailable() {
        return host().isNetworkAvailable();
    }

    @Override
    public void openInfoDialog(String message, String title) {
        host().openInfoDialog(message, title);
    }

    @Override
    public void onError(String message) {
        host().onError(message);
    }

    @Override
    public void onError(int resId) {
        host().onError(resId);
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return host().isValidEmail(target);
    }

    @Override
    public void openCartActivity(Context context) {
        host().openCartActivity(context);
    }
}
