/*
 * Presenter for the past-order detail screen. It adds nothing to BasePresenter; the activity
 * attaches itself as its view.
 */
package com.talbetor.barwariapple.activities.pastOrdersDetail;

import com.talbetor.barwariapple.base.BasePresenter;

public class PastOrdersDetailActivityPresenter extends BasePresenter<PastOrdersDetailActivityContract.View> implements PastOrdersDetailActivityContract.Presenter {



}
