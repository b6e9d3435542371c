/*
 * Presenter with no behaviour of its own; the activity uses only BasePresenter's attachView.
 */
package com.talbetor.barwariapple.activities.slideDetail;

import com.talbetor.barwariapple.base.BasePresenter;

public class SlideDetailsActivityPresenter extends BasePresenter<SlideDetailsActivityContract.View> implements SlideDetailsActivityContract.Presenter {


    public SlideDetailsActivityPresenter() {
    }

}
