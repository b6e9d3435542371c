/*
 * Declares the past-orders screen contract: the view accepts the order list and refreshes its
 * header, and the presenter loads orders for a user id.
 */
package com.talbetor.barwariapple.activities.pastOrders;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

import java.util.ArrayList;

public interface PastOrdersActivityContract extends BaseContract {
    interface View extends BaseContract.View{
        void setAdapter(ArrayList<OrdersByUserIdResponse.Data> ordersByUserIdResponses);

        void init();
    }

    interface Presenter<V extends View> {
        void ordersByUserId(String userId);
    }
}
