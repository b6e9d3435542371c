/*
 * Loads the home screen's categories and banner slides through the REST service and hands each
 * result to the attached view. Both requests take the same path: the call runs on the I/O
 * scheduler, its callbacks return on the Android main thread, the subscription is added to the
 * inherited disposables container, and a progress indicator is shown until a response or error
 * arrives. A response with data goes to the matching adapter setter, a response without data opens
 * the generic error dialog, and failures go to the view's onError. A view must be attached before
 * either request is made, because every callback calls getView().
 */
package com.talbetor.barwariapple.activities.home;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.responses.CategoriesResponse;
import com.talbetor.barwariapple.models.responses.SlidesResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.View> implements HomeActivityContract.Presenter {



    @Override
    public void categoriesRequest() {

        // The service is built from the inherited retrofit instance. unsubscribeOn keeps disposal
        // of the network call on the I/O scheduler rather than on the main thread.
        retrofit.create(RestService.class).getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CategoriesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable lets the presenter's container cancel this call
                        // later. Progress is shown only once the subscription exists, so it
                        // appears once per request.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(CategoriesResponse categoriesResponse) {
                        getView().hideProgress();
                        // A body whose data is null counts as a failed load. In that case the view
                        // gets the localized error_occured and error strings instead of an adapter
                        // update.
                        if (categoriesResponse.getData() != null) {
                            getView().setCategoriesAdapter(categoriesResponse.getData());
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // For an HTTP error status, the server's error body is parsed for a
                        // message. If that message is null, the generic error is shown. If parsing
                        // throws, the parsing exception's message is reported instead.
                        if (e instanceof HttpException) {
                            try {
                                // The HTTP error body is handed to ErrorHandler together with the
                                // retrofit instance so it can be parsed into a RetrofitError. Any
                                // exception thrown while doing so is caught below.
                                ErrorHandler.RetrofitError errorMessage = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (errorMessage.getMessage() != null) {
                                    getView().onError(errorMessage.getMessage());
                                }
                            } catch (Exception ex) {
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            // Failures other than HttpException pass the throwable's own message,
                            // which may be null.
                            getView().onError(e.getMessage());
                        }

                    }

                    // Nothing is done on completion because onNext has already hidden the progress
                    // indicator.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void slidesRequest() {

        // This uses the same pipeline as categoriesRequest, against the slides endpoint. The two
        // requests are independent and may be issued in either order.
        retrofit.create(RestService.class).slides()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<SlidesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(SlidesResponse slidesResponse) {
                        getView().hideProgress();
                        if (slidesResponse.getData() != null) {
                            // Slide data feeds the banner adapter. A null data field falls back to
                            // the same generic error dialog used for categories.
                            getView().setBannerAdapter(slidesResponse.getData());
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                ErrorHandler.RetrofitError errorMessage = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (errorMessage.getMessage() != null) {
                                    getView().onError(errorMessage.getMessage());
                                }
                            } catch (Exception ex) {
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
