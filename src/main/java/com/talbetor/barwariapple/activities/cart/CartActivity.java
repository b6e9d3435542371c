/*
 * Shows the contents of the CartList singleton with its item count, total price and an empty-state
 * label. onCreate fills the count, label and price through init and installs the list adapter
 * through setAdapter. After that, changes arrive only as QuantityChanged events on the default
 * EventBus, which rerun init while the activity sits between onStart and onStop. Clear empties the
 * cart and posts that event; pay opens OrderActivity with the cart list when the cart is not
 * empty.
 */
package com.talbetor.barwariapple.activities.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.Order.OrderActivity;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.adapters.CartAdapter;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseActivity implements CartActivityContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.cart_recycler_view)
    NonScrollableRecyclerView cartRecyclerView;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;

    CartActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        presenter = new CartActivityPresenter();
        presenter.attachView(this);

        // setAdapter creates an adapter only when the cart has items; init never creates one.
        init();
        setAdapter();
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach first, so strings such as
        // R.string.iqd are read through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void setAdapter() {
        if (CartList.getInstance().size() != 0) {
            cartRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));
            cartRecyclerView.setAdapter(new CartAdapter(this));

            cartRecyclerView.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);

            // The price text is the total followed by the currency string; a total of 12500 shows
            // 12500 followed by the text of R.string.iqd.
            priceTv.setText(CartList.getInstance().getTotalPrice() + getString(R.string.iqd));
        } else {
            cartRecyclerView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);

            priceTv.setText(CartList.getInstance().getTotalPrice() + getString(R.string.iqd));
        }
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void init() {
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            // The empty-string prefix turns the int into text, because setText(int) would treat
            // the count as a string resource id.
            cartSizeTv.setText("" + CartList.getInstance().size());

            emptyTv.setVisibility(View.GONE);
            cartRecyclerView.setVisibility(View.VISIBLE);

        } else {
            cartSizeTv.setVisibility(View.GONE);

            emptyTv.setVisibility(View.VISIBLE);
            cartRecyclerView.setVisibility(View.GONE);
        }

        priceTv.setText(CartList.getInstance().getTotalPrice() + getString(R.string.iqd));
    }

    @Override
    public void openOrderActivity() {
        // Pay does nothing when the cart is empty.
        if (CartList.getInstance().size() != 0) {
            startActivity(new Intent(this, OrderActivity.class)
                    .putExtra("data", CartList.getInstance().getList()));
        }
    }

    @OnClick({R.id.clear_btn, R.id.pay_btn})
    public void onButtonsClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_btn:
                CartList.getInstance().clear();
                // This activity is registered while started, so its own onMessageEvent receives
                // the event, and init then hides the list and shows the empty label with the new
                // total.
                EventBus.getDefault().post(new QuantityChanged());
                break;

            case R.id.pay_btn:
                openOrderActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so QuantityChanged events posted
        // while the activity is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
