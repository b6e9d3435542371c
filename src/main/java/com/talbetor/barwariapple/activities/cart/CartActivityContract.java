/*
 * Declares the cart screen's view operations; the presenter interface adds nothing beyond its type
 * bound.
 */
package com.talbetor.barwariapple.activities.cart;

import com.talbetor.barwariapple.base.BaseContract;

public interface CartActivityContract extends BaseContract {
    interface View extends BaseContract.View {

        void setAdapter();

        void init();

        void openOrderActivity();

    }

    interface Presenter<T extends View> {

    }
}
