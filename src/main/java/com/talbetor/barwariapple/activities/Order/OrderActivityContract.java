/*
 * Defines the order screen's contract: the view adds a dialog for order results, and the presenter
 * validates the form fields before building and sending an order request with a Context for string
 * lookups.
 */
package com.talbetor.barwariapple.activities.Order;

import android.content.Context;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.requests.OrdersRequest;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import java.util.ArrayList;

public interface OrderActivityContract extends BaseContract {
    interface View extends BaseContract.View {
        void orderInfoDialog(String message);
    }

    interface Presenter<V extends View> {
        void orderRequest(OrdersRequest request, Context context);

        void checkIsEmpty(String phoneNumber, String city, String district, String address, String orderNote, ArrayList<ProductsResponse.Data> data, String type, Context context);
    }
}
