/*
 * Declares the slide details view, which needs only init, and an empty presenter contract.
 */
package com.talbetor.barwariapple.activities.slideDetail;

import com.talbetor.barwariapple.base.BaseContract;

public interface SlideDetailsActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void init();
    }

    interface Presenter<V extends View> {

    }
}
