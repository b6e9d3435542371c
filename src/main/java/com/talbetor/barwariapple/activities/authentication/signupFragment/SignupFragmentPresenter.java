/*
 * Validates signup input and submits a RegisterRequest through a RestService created from the
 * inherited retrofit instance. Each checkValues overload stops at the first failing rule and shows
 * one info dialog titled with the check-inputs text; if every rule passes, it calls register.
 * register makes the call on the io scheduler and handles the result on the main thread, showing
 * progress meanwhile. On success it caches the response and token; failures are reported through
 * the view's onError or an info dialog.
 */
package com.talbetor.barwariapple.activities.authentication.signupFragment;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.requests.RegisterRequest;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.HttpException;

public class SignupFragmentPresenter extends BasePresenter<SignupFragmentContract.View>
        implements SignupFragmentContract.Presenter {

    @Override
    public void checkValues(String fullname, String email, String password, String passwordRepeat) {
        // The checks run in a fixed order and each failure returns at once, so a form with both
        // the email and the name empty reports only the email.
        if (TextUtils.isEmpty(email)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        // The format check is delegated to the view's isValidEmail and runs only after the email
        // is known to be non-empty.
        if (!getView().isValidEmail(email)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.email_not_valid),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        if (TextUtils.isEmpty(fullname)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.fullname_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        // The length counts the string the fragment already trimmed: "abcde" (5) is rejected and
        // "abcdef" (6) passes.
        if (password.length() < 6) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.passwor_6_chrac),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        if (TextUtils.isEmpty(passwordRepeat)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.password_repeat_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }


        // The comparison uses equals, so case matters: "Secret1" and "secret1" count as different.
        if (!password.equals(passwordRepeat)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.passwords_not_same),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        // On this path the sixth and seventh constructor arguments are null and the language is
        // fixed to "en". The token is read from FirebaseInstanceId at the moment of the call.
        register(new RegisterRequest(fullname, email, password,
                "profilePicture", FirebaseInstanceId.getInstance().getToken(),
                null, null, "en"));
    }

    @Override
    public void register(RegisterRequest registerRequest) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers every callback below on the main thread, where they can touch the view.
        retrofit.create(RestService.class)
                .register(registerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AuthenticateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the inherited disposables before the progress
                        // indicator appears.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(AuthenticateResponse response) {
                        getView().hideProgress();

                        // A response without data counts as a failure: progress is hidden, nothing
                        // is cached and no navigation happens.
                        if (response.getData() == null) {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured),
                                    MyApplication.getInstance().getString(R.string.error));
                            return;
                        }

                        // The whole response is cached under USER and its token under TOKEN, both
                        // before openHomeActivity finishes the host activity.
                        cacheHelper.putObject(Constants.USER, response);
                        cacheHelper.putObject(Constants.TOKEN, response.getToken());
                        getView().openHomeActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();

                        // HTTP error statuses carry a server body that ErrorHandler parses; any
                        // other throwable shows its own message.
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError errorResponse = ErrorHandler.getError(retrofit,
                                        ((HttpException) e).response().errorBody());
                                // A server error body with no message shows the generic error. If the body
                                // cannot be parsed, the parse exception's message is shown
                                // instead.
                                if (errorResponse.getMessage() != null) {
                                    getView().onError(errorResponse.getMessage());
                                }
                            } catch (Exception error) {
                                getView().onError(error.getMessage());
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

    @Override
    public void checkValues(String name, String email, String password, Integer type) {
        // Only the name is checked on this path; the email and password from the fragment
        // arguments are sent as given.
        if (TextUtils.isEmpty(name)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.fullname_cant_empty),
                    MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        // type decides which extra slot also carries the password. Type 0 fills the seventh
        // argument and leaves the sixth null; any other value, such as 1, fills the sixth and
        // leaves the seventh null. The language comes from the default Locale, for example "de" on
        // a German-language device.
        register(new RegisterRequest(name, email,
                password,
                "profilePicture",
                FirebaseInstanceId.getInstance().getToken(),
                (type != 0) ? password : null,
                (type == 0) ? password : null,
                Locale.getDefault().getLanguage()));

    }
}
