/*
 * Shows one product received in the launching Intent under the key "data", lets the user pick a
 * quantity, and adds a copy of the product with that quantity to the shared CartList. onCreate
 * binds views and reads the extra. onStart fills the views through init (only when a product
 * arrived) and registers with EventBus, and onStop unregisters. The cart badge is redrawn from
 * CartList's size, both in init and on each QuantityChanged event, which this screen also posts
 * after adding. The presenter is attached but holds no logic for this screen.
 */
package com.talbetor.barwariapple.activities.productDetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.ProductsResponse;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsActivityContract.View {

    /**
     * Created and attached in onCreate; the contract's Presenter interface declares no methods, so
     * nothing is delegated to it yet.
     */
    ProductDetailsActivityPresenter presenter;
    /**
     * Stays null when the Intent carries no "data" extra; onStart then skips init and
     * addToCartClick does nothing.
     */
    ProductsResponse.Data data;
    /**
     * Quantity to add; starts at 1, and the down button never takes it below 1.
     */
    int counter = 1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.corp_tv)
    TextView corpTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.counter_tv)
    TextView counterTv;
    @BindView(R.id.up_iv)
    ImageView upIv;
    @BindView(R.id.down_iv)
    ImageView downIv;
    @BindView(R.id.chart_white_iv)
    ImageView chartWhiteIv;
    @BindView(R.id.add_to_chart_rl)
    RelativeLayout addToChartRl;
    @BindView(R.id.description_title_tv)
    TextView descriptionTitleTv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.add_to_cart_tv)
    TextView addToCartTv;
    @BindView(R.id.cart_ll)
    LinearLayout cartLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        presenter = new ProductDetailsActivityPresenter();
        presenter.attachView(this);

        if (getIntent().getSerializableExtra("data") != null) {
            data = (ProductsResponse.Data) getIntent().getSerializableExtra("data");
            // Only the label changes for an out-of-stock product; addToCartClick separately
            // refuses to add when getStock is false.
            if(!data.getStock())
                addToCartTv.setText(getString(R.string.out_of_stock));
        }

        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleHelper before the activity uses it, so resources
        // and strings are resolved through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void init() {

        // Runs on every onStart, so returning to this screen refreshes the fields and the badge;
        // assumes data is non-null.
        title.setText(data.getTitle());

        // The emptiness check is on getImage, but Picasso loads getRealImage.
        if(!TextUtils.isEmpty(data.getImage()))
            Picasso.get().load(data.getRealImage()).into(imageView);

        cityNameTv.setText(data.getRegion());
        corpTv.setText(data.getSeller());
        descriptionTv.setText(data.getDescription());
        // The currency string is appended with no separator, e.g. a price of 2500 shows "2500"
        // immediately followed by the iqd string.
        priceTv.setText(data.getPrice() + getString(R.string.iqd));

        // Hides the badge when the cart is empty instead of showing 0.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText(CartList.getInstance().size() + "");
        } else cartSizeTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_iv)
    void onBackClicked() {
        finish();
    }

    @OnClick({R.id.up_iv, R.id.down_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_iv:
                counter++;
                counterTv.setText(counter + "");
                break;
            case R.id.down_iv:
                // Floor at 1: with counter at 1, pressing down leaves it and the text unchanged.
                if (counter != 1) {
                    counter--;
                    counterTv.setText(counter + "");
                }
                break;
        }
    }

    @Override
    public void openAddToDialog(ProductsResponse.Data data) {
        // Shown when the product is already in the cart. OK still adds the given copy and posts
        // QuantityChanged so the badge refreshes, and Cancel only dismisses.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .title(R.string.info)
                .onPositive((dialog, which) -> {
                    CartList.getInstance().add(data);
                    EventBus.getDefault().post(new QuantityChanged());
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .content(R.string.already_in_the_basket)
                .show();
    }

    @OnClick(R.id.add_to_chart_rl)
    void addToCartClick() {
        if (data != null && data.getStock()) {
            // The local variable shadows the field, so this.data is the displayed product. A fresh
            // Data carries the chosen quantity (counter 3 gives quantity 3) without altering the
            // displayed object.
            ProductsResponse.Data data = new ProductsResponse.Data();
            data.setQuantity(counter);
            data._id = this.data.get_id();
            data.title = this.data.getTitle();
            data.price = this.data.getPrice();
            data.unit = this.data.getUnit();
            data.image = this.data.getImage();
            data.seller = this.data.getSeller();
            data.region = this.data.getRegion();
            data.category = this.data.getCategory();
            data.description = this.data.getDescription();
            data.deletedAt = this.data.getDeletedAt();
            data.createdAt = this.data.getCreatedAt();
            data.status = this.data.getStatus();
            data.stock = this.data.getStock();
            data.piece = this.data.getPiece();
            data.currency = this.data.getCurrency();

            // A product already in the cart needs confirmation through the dialog; otherwise it is
            // added at once and the event is posted.
            if (CartList.getInstance().checkIsInCart(data))
                openAddToDialog(data);
            else {
                CartList.getInstance().add(data);
                EventBus.getDefault().post(new QuantityChanged());
            }
        }
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        // ThreadMode.MAIN delivers on the UI thread, so views can be touched here; events arrive
        // only between onStart and onStop.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText(CartList.getInstance().size() + "");
        } else cartSizeTv.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (data != null)
            init();
        // Registers after init, so the badge is already current before events start arriving.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while stopped are missed, but the next onStart recounts the cart through
        // init.
        EventBus.getDefault().unregister(this);
    }

}
