/*
 * Checks the email from the forgot-password screen and, if it passes, sends a
 * ForgotPasswordRequest through the Retrofit RestService. checkValues stops at the first failing
 * rule and shows an info dialog, so only a passing email reaches forgotPassword. The call runs on
 * the io scheduler and delivers results on the Android main thread. Progress is shown on subscribe
 * and hidden in onNext and onError. On success the email from the response is stored in
 * cacheHelper under Constants.USER_EMAIL, where the reset-password presenter reads it back to
 * build its request.
 */
package com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment;

import android.text.TextUtils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.requests.ForgotPasswordRequest;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ForgotPasswordFragmentPresenter extends BasePresenter<ForgotPasswordFragmentContract.View>
        implements ForgotPasswordFragmentContract.Presenter<ForgotPasswordFragmentContract.View> {

    @Override
    public void checkValues(String email) {
        // TextUtils.isEmpty treats both null and "" as empty, so a blank field gets the
        // empty-field message rather than the format message.
        if (TextUtils.isEmpty(email)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // The format rule is delegated to the view's isValidEmail.
        if (!getView().isValidEmail(email)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_not_valid),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        forgotPassword(new ForgotPasswordRequest(email));
    }

    @Override
    public void forgotPassword(ForgotPasswordRequest request) {
        retrofit.create(RestService.class).forgotPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AuthenticateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable joins the presenter's disposables before progress is
                        // shown.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AuthenticateResponse response) {
                        getView().hideProgress();
                        // A response with null data gets the generic error dialog instead of
                        // navigation.
                        if (response.getData() != null){
                            getView().openResetFragment();
                            // The stored value is the email returned by the server, not the one
                            // typed. It is written after the reset event is posted, and
                            // ResetPasswordFragmentPresenter reads it only when its reset button
                            // is pressed.
                            cacheHelper.putObject(Constants.USER_EMAIL, response.getData().getEmail());
                        } else{
                            getView().openInfoDialog(MyApplication.getInstance()
                                    .getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Only an HttpException carries an error body to parse. Network and other
                        // failures show the throwable's own message.
                        if (e instanceof HttpException) {
                            try {
                                // For HTTP errors the server's error body is parsed. If it carries
                                // no message, the generic error is shown.
                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit, ((HttpException) e)
                                        .response()
                                        .errorBody());
                                if (errorResponse.getMessage() != null){
                                    getView().onError(errorResponse.getMessage());
                                }

                            } catch (Exception ex) {
                                // If parsing the error body throws, the parser's exception message
                                // is shown instead of the server's.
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
