/*
 * Fetches a user's orders from the REST service and delivers them to the attached past-orders
 * view. The call runs on the I/O scheduler with callbacks on the main thread. Subscribing
 * registers the disposable and shows progress, and a response or error hides it again. Data goes
 * to setAdapter, a null data field opens the generic error dialog, and failures reach the view's
 * onError.
 */
package com.talbetor.barwariapple.activities.pastOrders;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class PastOrdersActivityPresenter extends BasePresenter<PastOrdersActivityContract.View> implements PastOrdersActivityContract.Presenter {

    @Override
    public void ordersByUserId(String userId) {

        // userId is passed unchanged to the ordersByUserId endpoint. The presenter keeps no
        // request state of its own between calls.
        retrofit.create(RestService.class).ordersByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrdersByUserIdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(OrdersByUserIdResponse ordersByUserIdResponse) {
                        getView().hideProgress();
                        // Only a null list is treated as an error. An empty list still reaches
                        // setAdapter, which then shows the empty state.
                        if (ordersByUserIdResponse.getData() != null) {
                            getView().setAdapter(ordersByUserIdResponse.getData());
                        } else {
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                // The server's error-body message is used if present, and the
                                // generic error if it is null. A parsing failure reports that
                                // exception's message.
                                ErrorHandler.RetrofitError errorMessage = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (errorMessage.getMessage() != null) {
                                    getView().onError(errorMessage.getMessage());
                                }
                            } catch (Exception ex) {
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            // Failures other than HttpException pass the throwable's message
                            // directly.
                            getView().onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
