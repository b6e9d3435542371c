/*
 * Checks the reset form and submits a ResetPasswordRequest built from the cached email, the code
 * and the new password. checkValues applies its rules in a fixed order and stops at the first
 * failure with an info dialog, so each attempt shows at most one message. resetpassword runs the
 * call on the io scheduler and observes on the main thread. On any emitted response it hides
 * progress and sends the view to sign-in.
 */
package com.talbetor.barwariapple.activities.authentication.resetPasswordFragment;

import android.text.TextUtils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.requests.ResetPasswordRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ResetPasswordFragmentPresenter extends BasePresenter<ResetPasswordFragmentContract.View>
        implements ResetPasswordFragmentContract.Presenter<ResetPasswordFragmentContract.View> {

    @Override
    public void checkValues(String password, String repeat, String code) {
        if (TextUtils.isEmpty(password)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // The fragment has already trimmed the input, so "12345" (5 characters) is rejected here
        // and "123456" (6) passes.
        if (password.length() < 6) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.passwor_6_chrac),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // The repeat is only checked for emptiness. Its length follows from the equality check
        // below, which requires it to match a password that already passed the 6-character rule.
        if (TextUtils.isEmpty(repeat)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_repeat_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // The comparison is exact and case-sensitive, so "secret1" and "Secret1" fail here.
        if (!password.equals(repeat)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.passwords_not_same),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.code_cant),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // The email is read from cacheHelper under Constants.USER_EMAIL, where
        // ForgotPasswordFragmentPresenter stored it after a successful request. The constructor
        // arguments go in the order email, code, password.
        resetpassword(new ResetPasswordRequest(cacheHelper.getObject(Constants.USER_EMAIL, String.class), code, password));
    }

    @Override
    public void resetpassword(ResetPasswordRequest request) {
        // The observer is typed Object because onNext never inspects the response body. Any
        // emission counts as success.
        retrofit.create(RestService.class).resetPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // As in the forgot-password flow, the Disposable joins the shared
                        // disposables before progress is shown.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object response) {
                        getView().hideProgress();
                        getView().openSigninFragment();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // HTTP errors show the server's message when there is one and the generic
                        // error otherwise. Other failures show the exception's message.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit, ((HttpException) e)
                                        .response()
                                        .errorBody());
                                if (errorResponse.getMessage() != null){
                                    getView().onError(errorResponse.getMessage());
                                }

                            } catch (Exception ex) {
                                // A failure while parsing the error body shows that exception's
                                // message instead of the server's.
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
