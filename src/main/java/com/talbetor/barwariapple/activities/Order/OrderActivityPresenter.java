/*
 * Validates the order form, turns the chosen items into an OrdersRequest and posts it through
 * Retrofit with RxJava, reporting each outcome to the attached view. checkIsEmpty checks phone,
 * city, district and address in that order and stops at the first empty one. Only when all four
 * are filled does it build the request and call orderRequest. The call runs on the io scheduler
 * with callbacks on the main thread, and its subscription joins the inherited disposables. A
 * response carrying data clears the shared cart.
 */
package com.talbetor.barwariapple.activities.Order;

import android.content.Context;
import android.text.TextUtils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.ErrorHandler;
import com.talbetor.barwariapple.base.BasePresenter;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.base.RestService;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.requests.OrdersRequest;
import com.talbetor.barwariapple.models.responses.OrdersResponse;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.HttpException;

public class OrderActivityPresenter extends BasePresenter<OrderActivityContract.View> implements OrderActivityContract.Presenter<OrderActivityContract.View> {

    @Override
    public void checkIsEmpty(String phoneNumber, String city, String district, String address, String orderNote, ArrayList<ProductsResponse.Data> data, String type, Context context) {
        // Only the first empty field is reported; for example, an empty city and address shows
        // only the city message.
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.phone_cant), MyApplication.getInstance().getString(R.string.check_inputs));
        } else if (TextUtils.isEmpty(city)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.city_cant), MyApplication.getInstance().getString(R.string.check_inputs));
        } else if (TextUtils.isEmpty(district)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.district_cant), MyApplication.getInstance().getString(R.string.check_inputs));
        } else if (TextUtils.isEmpty(address)) {
            getView().openInfoDialog(MyApplication.getInstance().getString(R.string.address_cant), MyApplication.getInstance().getString(R.string.check_inputs));
        } else {
            // TextUtils.isEmpty is true for null as well as "", so a null note is sent as "".
            String tempOrderNote = "";
            if (TextUtils.isEmpty(orderNote)) {
                tempOrderNote = "";
            } else {
                tempOrderNote = orderNote;
            }

            // OrdersRequest takes no note of its own, so the same note is copied onto every cart
            // line; two items give two Cart entries, each with its quantity, id and the note.
            ArrayList<OrdersRequest.Cart> carts = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                OrdersRequest.Cart cart = new OrdersRequest.Cart(data.get(i).getQuantity(), data.get(i).get_id(), tempOrderNote);
                carts.add(cart);
            }
            // The user id comes from the inherited cacheHelper; phone, address and the location
            // fields go in unchanged.
            orderRequest(new OrdersRequest(cacheHelper.getUser().getData().getId(), carts, type, city, district, phoneNumber, address), context);
        }
    }

    @Override
    public void orderRequest(OrdersRequest request, Context context) {
        retrofit.create(RestService.class).orders(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrdersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown as soon as the request is subscribed and is hidden
                        // again in onNext or onError.
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(OrdersResponse response) {
                        getView().hideProgress();
                        // A response without data counts as a failed order, and the cart is kept.
                        if (response.getData() != null) {
                            // The message is built as the "your" string, the order code, then the
                            // "numbered" string, separated by spaces; the cart is cleared only on
                            // this path.
                            getView().orderInfoDialog(context.getString(R.string.your) + " " + response.getData().getCode() + " " + context.getString(R.string.numbered));
                            CartList.getInstance().clear();
                        } else {
                            getView().orderInfoDialog(context.getString(R.string.couldnt_order));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideProgress();
                        if (throwable instanceof HttpException) {
                            try {
                                // HTTP errors are read from the error body. If it has no message,
                                // the generic error is shown. If parsing throws, that exception's
                                // message is shown instead.
                                ErrorHandler.RetrofitError error = ErrorHandler.getError(retrofit, ((HttpException) throwable).response().errorBody());
                                if (error.getMessage() != null) {
                                    getView().onError(error.getMessage());
                                }
                            } catch (Exception e) {
                                getView().onError(e.getMessage());
                            }
                        } else {
                            // Non-HTTP failures, such as network errors, show the throwable's own
                            // message.
                            getView().onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
