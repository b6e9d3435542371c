/*
 * Shows the cached user's past orders in a vertical list, with a cart badge and back and cart
 * buttons in the header. onCreate binds the views, attaches a new presenter and requests orders
 * for the user id read from CacheHelper. The presenter later calls setAdapter with the result. The
 * cart count is refreshed on every resume and on each QuantityChanged event received between
 * onStart and onStop.
 */
package com.talbetor.barwariapple.activities.pastOrders;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.adapters.PastOrdersAdapter;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PastOrdersActivity extends BaseActivity implements PastOrdersActivityContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.cart_ll)
    LinearLayout cartLl;
    PastOrdersActivityPresenter presenter;
    CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_orders);
        ButterKnife.bind(this);
        presenter =new PastOrdersActivityPresenter();
        // The view must be attached before ordersByUserId is called, because the request's
        // callbacks call back into it.
        presenter.attachView(this);
        cacheHelper=new CacheHelper(this);
        presenter.ordersByUserId(cacheHelper.getUser().getData().getId());
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleHelper.onAttach before the activity uses it, so
        // resources resolve through that wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void init() {
        // With 3 items in CartList the badge shows "3". With 0 items it is hidden entirely rather
        // than showing zero.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(android.view.View.VISIBLE);
            cartSizeTv.setText("" + CartList.getInstance().size());
        } else {
            cartSizeTv.setVisibility(android.view.View.GONE);
        }
    }


    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void setAdapter(ArrayList<OrdersByUserIdResponse.Data> ordersByUserIdResponses) {
        if(ordersByUserIdResponses.size()!=0) {
            // Reverses the received list in place, so the last order in the response appears at
            // the top. The caller's list is changed too.
            Collections.reverse(ordersByUserIdResponses);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new PastOrdersAdapter(this, ordersByUserIdResponses));
            emptyTv.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
        }else {
            emptyTv.setVisibility(android.view.View.VISIBLE);
            recyclerView.setVisibility(android.view.View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged quantityChanged){
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so QuantityChanged events refresh the
        // badge only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the activity is destroyed.
        presenter.detachView();
    }
}
