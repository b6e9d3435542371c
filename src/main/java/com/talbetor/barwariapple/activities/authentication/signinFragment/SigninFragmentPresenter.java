/*
 * Validates email and password input and sends every login, whether from the form or a social
 * provider, to the authenticate endpoint through Retrofit and RxJava, using the inherited
 * retrofit, disposables and cacheHelper. Social clicks go straight back to the view's googleSignIn
 * or facebookSignIn. A reply that carries data is cached as the user and token and opens home. An
 * HTTP NOT_FOUND for a Google or Facebook login becomes a social sign-up request; other failures
 * are reported through the view.
 */
package com.talbetor.barwariapple.activities.authentication.signinFragment;

import android.text.TextUtils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.SocialLogin;
import com.talbetor.barwariapple.models.requests.AuthenticateRequest;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SigninFragmentPresenter extends BasePresenter<SigninFragmentContract.View> implements SigninFragmentContract.Presenter {
    @Override
    public void checkValues(String mail, String password, String name) {
        if (TextUtils.isEmpty(mail)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));

        } else if (!getView().isValidEmail(mail)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_not_valid),
                    MyApplication.getInstance().getString(R.string.check_inputs));
        } else if (TextUtils.isEmpty(password)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
        } else if (password.length() < 6) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.passwor_6_chrac),
                    MyApplication.getInstance().getString(R.string.check_inputs));
        } else {
            // Type "2" marks an email login, so a NOT_FOUND reply is shown as an error instead of
            // opening social sign-up.
            authenticateRequest(new AuthenticateRequest(mail, password), name, "2");
        }
    }

    @Override
    public void handleGoogleClick() {
        getView().googleSignIn();
    }

    @Override
    public void handleFacebookClick() {
        getView().facebookSignIn();
    }

    @Override
    public void authenticateRequest(AuthenticateRequest authenticateRequest, String name, String type) {
        // The call runs on an io thread and results are observed on the main thread, so the
        // observer's view calls run on the UI thread.
        retrofit.create(RestService.class)
                .authenticate(authenticateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AuthenticateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited disposables collection, and
                        // the progress indicator is shown before any result arrives.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AuthenticateResponse response) {
                        getView().hideProgress();
                        // A 2xx reply without data still counts as a failure and shows the generic
                        // error dialog.
                        if (response.getData() != null) {
                            // The whole response is stored under USER and its token separately
                            // under TOKEN before home opens.
                            cacheHelper.putObject(Constants.USER, response);
                            cacheHelper.putObject(Constants.TOKEN, response.getToken());
                            getView().openHomeActivity();
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            //We had non-2XX http error
                            try {
                                // The error body is parsed into a RetrofitError; any exception
                                // while parsing is shown with its own message.
                                ErrorHandler.RetrofitError retrofitError = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                // When the parsed message is null, nothing is shown beyond hiding
                                // the progress indicator.
                                if (retrofitError.getMessage() != null) {
                                    // For a Google or Facebook login, NOT_FOUND opens social
                                    // sign-up. The SocialLogin carries the name, the email, the
                                    // value in the password slot (the provider's user id) and the
                                    // type.
                                    if (retrofitError.getMessage().equals("NOT_FOUND") && (type.equals("0") || type.equals("1"))) {
                                        getView().openSignupFragmentSocial(new SocialLogin(name, authenticateRequest.getEmail(), authenticateRequest.getPassword(), type));
                                    } else {
                                        getView().onError(retrofitError.getMessage());
                                    }
                                }
                            } catch (Exception ex) {
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            // Any throwable that is not an HttpException has its own message
                            // shown.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
