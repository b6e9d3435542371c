/*
 * Validates the contact form and posts it through the Retrofit RestService. checkIsEmpty stops at
 * the first failing field and shows an info dialog; only when every check passes does it build a
 * ContactUsRequest with the cached user's id and call contactUs. The call runs on an io thread and
 * delivers its results on the main thread: progress is shown on subscribe and hidden before either
 * the success dialog or an error message appears. retrofit, disposables and cacheHelper come from
 * BasePresenter.
 */
package com.talbetor.barwariapple.activities.contactus;

import android.text.TextUtils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.requests.ContactUsRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ContactusActivityPresenter extends BasePresenter<ContactusActivityContract.View> implements ContactusActivityContract.Presenter {


    /**
     * Contact us API
     */
    @Override
    public void contactUs(ContactUsRequest request) {
        // Results are observed on the main thread because every callback touches the view, and the
        // subscription is stored in disposables as soon as it starts.
        retrofit.create(RestService.class)
                .contactUs(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().hideProgress();
                        // Each emitted item shows the success dialog with a message from the app's
                        // string resources; onComplete adds nothing more.
                        getView().successInfoDialog(MyApplication.getInstance().getString(R.string.received_us));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                // For HTTP errors, the message is read from the parsed error body.
                                // If that message is null, the generic error is shown.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (error.getMessage() != null) getView().onError(error.getMessage());
                            } catch (Exception e1) {
                                // If reading the error body throws, the message of that exception
                                // is shown instead.
                                getView().onError(e1.getMessage());
                            }
                        } else {
                            // Failures other than HTTP status errors, such as a network
                            // IOException, show the throwable's own message.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkIsEmpty(String phoneNumber, String subject, String note) {
        // Checks run in form order and return at the first failure, so one tap shows at most one
        // dialog.
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().openInfoDialog("Phone number can not be left empty", MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        // Counts the unmasked characters: "750123456" has 9 and is rejected, while a 10-character
        // number passes; there is no upper bound.
        if (phoneNumber.length() < 10) {
            getView().openInfoDialog("Please enter a valid phone number", MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        if (TextUtils.isEmpty(subject)) {
            getView().openInfoDialog("Subject can not be left empty", MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }
        if (TextUtils.isEmpty(note)) {
            getView().openInfoDialog("Note can not be left empty", MyApplication.getInstance().getString(R.string.check_inputs));
            return;
        }

        // The arguments go in the order user id, note, subject, phone, which differs from the
        // order of the form fields; the user id is read from the cached user's data.
        contactUs(new ContactUsRequest(
                cacheHelper.getUser().getData().getId(),
                note,
                subject,
                phoneNumber));
    }
}
