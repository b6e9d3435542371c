/*
 * Loads a category's products through Retrofit and reports the outcome to the attached view. The
 * request runs on an IO thread and its callbacks run on the main thread. Each subscription is
 * added to the inherited disposables; progress is shown on subscribe and hidden when a value or an
 * error arrives. A response whose data is null opens an error dialog, and a failed request calls
 * onError on the view, using the server's message when one can be parsed.
 */
package com.talbetor.barwariapple.activities.product;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProductActivityPresenter extends BasePresenter<ProductActivityContract.View> implements ProductActivityContract.Presenter {


    @Override
    public void productByCategory(String categoryId) {
        retrofit.create(RestService.class).products(categoryId)
                // Run on a background thread
                .subscribeOn(Schedulers.io())
                // Be notified on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ProductsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ProductsResponse value) {
                        getView().hideProgress();
                        // A null data field is treated as a failure and opens a localized error
                        // dialog instead of an empty list.
                        if(value.getData()!= null){
                            getView().setProductsAdapter(value.getData());
                        }
                        else{
                            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.error_occured), MyApplication.getInstance().getString(R.string.error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        if (e instanceof HttpException) {
                            try {
                                // The HTTP error body is parsed through ErrorHandler with this
                                // presenter's retrofit instance. If the parsed message is null, no
                                // error is shown; if parsing throws, that exception's message is
                                // reported instead.
                                ErrorHandler.RetrofitError msg = ErrorHandler.getError(retrofit, ((HttpException) e).response().errorBody());
                                if (msg.getMessage() != null)
                                    getView().onError(msg.getMessage());
                            } catch (Exception ex) {
                                getView().onError(ex.getMessage());
                            }
                        } else {
                            // Other failures, such as network errors, pass their own message to
                            // the view, and that message may be null.
                            getView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }
}
