/*
 * Lists the products of one category. onCreate reads "categoryId" and "title" from the Intent, and
 * when the id is present it shows the title and asks the presenter to load that category's
 * products. The presenter answers on the main thread through setProductsAdapter, which fills the
 * list or shows the empty message. Between onStart and onStop the activity listens on the default
 * EventBus for QuantityChanged events to keep the cart badge in step with the shared CartList.
 * onDestroy detaches the presenter.
 */
package com.talbetor.barwariapple.activities.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.adapters.ProductsAdapter;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductActivity extends BaseActivity implements ProductActivityContract.View {

    ProductActivityPresenter productActivityPresenter;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.products_recycler_view)
    RecyclerView productsRecyclerView;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;

    @BindView(R.id.cart_iv)
    ImageView cartIv;

    /**
     * Both values come from the Intent, and a null categoryId means no load is started.
     */
    String categoryId;
    String title;

    @BindView(R.id.cart_ll)
    LinearLayout cartLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        productActivityPresenter = new ProductActivityPresenter();
        productActivityPresenter.attachView(this);

        // Without a categoryId the title stays as the layout sets it and the list is never filled.
        if (getIntent().getStringExtra("categoryId") != null) {
            categoryId = getIntent().getStringExtra("categoryId") ;
            title = getIntent().getStringExtra("title") ;
            titleTv.setText(title);
            // The result arrives through setProductsAdapter or an error callback, on the main
            // thread.
            productActivityPresenter.productByCategory(categoryId);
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
    public void setProductsAdapter(ArrayList<ProductsResponse.Data> data) {

        // The presenter calls this only with non-null data, so only the empty case needs handling
        // here.
        if (data.size() != 0) {
            // A layout manager and a new adapter are set on each call, replacing whatever list was
            // shown before.
            productsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ProductsAdapter productsAdapter = new ProductsAdapter(this, data);
            productsRecyclerView.setAdapter(productsAdapter);

            emptyTv.setVisibility(View.GONE);
            productsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.VISIBLE);
            productsRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    @Override
    public void init() {
        // The badge is shown with the CartList size when that size is non-zero, for example "2"
        // for two items, and hidden when it is zero.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText(CartList.getInstance().size() + "");
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge is refreshed the same way init does before registering, because
        // QuantityChanged events posted while the activity was stopped are not received.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText(CartList.getInstance().size() + "");
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        productActivityPresenter.detachView();
    }
}
