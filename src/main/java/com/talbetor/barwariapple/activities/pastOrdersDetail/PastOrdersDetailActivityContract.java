/*
 * Declares what the past-order detail view offers its presenter (a cart badge refresh and display
 * of one order) together with an empty presenter interface.
 */
package com.talbetor.barwariapple.activities.pastOrdersDetail;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

public interface PastOrdersDetailActivityContract extends BaseContract
{
    interface View extends BaseContract.View
    {
        void init();

        void setAdapter(OrdersByUserIdResponse.Data data);

    }


    interface Presenter<V extends View>
    {

    }


}
