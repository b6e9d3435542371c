/*
 * Shows one past order passed in through the launching Intent: its cart lines in a list, the
 * summed price, and the order's status, city, district, address and phone, plus an optional info
 * note. onCreate binds the views and attaches a presenter. Only when a "data" extra is present
 * does it read that extra and the "info" extra and call setAdapter. Between onStart and onStop the
 * activity is registered on the default EventBus, and each QuantityChanged event refreshes the
 * cart badge through init. The back and cart views either finish the screen or open the cart.
 */
package com.talbetor.barwariapple.activities.pastOrdersDetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.adapters.PastOrdersDetailsAdapter;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PastOrdersDetailActivity extends BaseActivity implements PastOrdersDetailActivityContract.View {

    PastOrdersDetailActivityPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back_iv)
    ImageView backIv;

    /**
     * Optional note from the "info" extra. It is read before setAdapter runs because setAdapter
     * shows the info card only when this text is non-empty.
     */
    String info;

    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;

    @BindView(R.id.cart_iv)
    ImageView cartIv;

    @BindView(R.id.recycler_view)
    NonScrollableRecyclerView recyclerView;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @BindView(R.id.price_tv)
    TextView priceTv;

    @BindView(R.id.situation_tv)
    TextView situationTv;

    @BindView(R.id.info_tv)
    TextView infoTv;

    @BindView(R.id.info_cd)
    CardView infoCd;

    @BindView(R.id.city_tv)
    TextView cityTv;

    @BindView(R.id.district_tv)
    TextView districtTv;

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @BindView(R.id.address_tv)
    TextView addressTv;

    @BindView(R.id.address_cd)
    CardView addressCd;

    @BindView(R.id.cart_ll)
    LinearLayout cartLl;

    /**
     * The order read from the "data" extra. setAdapter reads status and address values from this
     * field rather than from its parameter, so the field must be assigned before that call, as
     * onCreate does.
     */
    OrdersByUserIdResponse.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_orders_detail);
        ButterKnife.bind(this);
        presenter = new PastOrdersDetailActivityPresenter();
        presenter.attachView(this);

        // Without this extra setAdapter is never called, and the list, price and address views
        // keep what the layout gives them.
        if (getIntent().getSerializableExtra("data") != null) {
            info = getIntent().getStringExtra("info");
            data = (OrdersByUserIdResponse.Data) getIntent().getSerializableExtra("data");
            setAdapter(data);
        }
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void setAdapter(OrdersByUserIdResponse.Data data) {


        // With an empty cart the list and info card are hidden and the empty text is shown
        // instead; price, status and address views are left unfilled in that case.
        if (data.getCart().size() != 0) {


            // Total in int arithmetic of quantity times unit price over every line. For example, 2
            // × 1500 plus 1 × 3000 gives 6000, which is shown with the currency string appended.
            int sum = 0;

            for (int i = 0; i < data.getCart().size(); i++) {
                sum = sum + data.getCart().get(i).getQuantity() * data.getCart().get(i).getProduct().getPrice();
            }

            priceTv.setText(sum + getString(R.string.iqd));

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            PastOrdersDetailsAdapter ordersDetailsAdapter = new PastOrdersDetailsAdapter(this, data.getCart());
            recyclerView.setAdapter(ordersDetailsAdapter);

            emptyTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info)) {
                infoCd.setVisibility(View.VISIBLE);
                infoTv.setText(info);
            }
            // Concatenating with "" turns the situation value into text whatever its type.
            situationTv.setText(this.data.getSituation()+"");
            cityTv.setText(this.data.getCity());
            addressTv.setText(this.data.getAddress());
            districtTv.setText(this.data.getDistrict());
            phoneTv.setText(this.data.getPhoneNumber());


        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            infoCd.setVisibility(View.GONE);
        }

    }

    @Override
    public void init() {
        // The badge shows the shared CartList size only when it is non-zero, so a cart of 3 shows
        // "3"; an empty cart hides the badge.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText(CartList.getInstance().size() + "");
            // The null check covers a start without a "data" extra, where data was never set.
            if (data != null && data.getCart().size() != 0) recyclerView.setVisibility(View.VISIBLE);
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so init can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // init runs on every start because QuantityChanged events posted while the activity was
        // stopped and unregistered are not received.
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so events stop arriving once the screen is no
        // longer visible.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }
}
