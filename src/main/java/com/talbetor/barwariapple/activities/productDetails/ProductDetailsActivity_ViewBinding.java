/*
 * Connects ProductDetailsActivity's @BindView fields and @OnClick methods to views in its layout,
 * in the form ButterKnife's binding classes take. The constructor finds each required view by id,
 * casts it, and stores it on the target. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to the activity method, keeping the view for cleanup.
 * unbind undoes this: it clears every target field, removes the listeners, and may run only once.
 */
package com.talbetor.barwariapple.activities.productDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind can be detected and rejected.
     */
    private ProductDetailsActivity target;

    /**
     * Views with click listeners are kept so unbind can detach their listeners later.
     */
    private View backView;
    private View upView;
    private View downView;
    private View addToChartView;
    private View cartLlView;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Uses the window's decor view as the search root; the layout must already be set, which
        // holds because ButterKnife.bind follows setContentView in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted description names
        // the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Clickable views are found once, cast for the field, and the raw view is kept to attach
        // the listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not run the
        // target method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
        target.corpTv = Utils.findRequiredViewAsType(source, R.id.corp_tv, "field 'corpTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_iv, "field 'upIv' and method 'onViewClicked'");
        target.upIv = Utils.castView(view, R.id.up_iv, "field 'upIv'", ImageView.class);
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Up and down share onViewClicked and pass the clicked view, so that method
                // branches on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_iv, "field 'downIv' and method 'onViewClicked'");
        target.downIv = Utils.castView(view, R.id.down_iv, "field 'downIv'", ImageView.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.chartWhiteIv = Utils.findRequiredViewAsType(source, R.id.chart_white_iv, "field 'chartWhiteIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_to_chart_rl, "field 'addToChartRl' and method 'addToCartClick'");
        target.addToChartRl = Utils.castView(view, R.id.add_to_chart_rl, "field 'addToChartRl'", RelativeLayout.class);
        addToChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addToCartClick();
            }
        });
        target.descriptionTitleTv = Utils.findRequiredViewAsType(source, R.id.description_title_tv, "field 'descriptionTitleTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
        target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
        target.addToCartTv = Utils.findRequiredViewAsType(source, R.id.add_to_cart_tv, "field 'addToCartTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
        target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
        cartLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCartClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.title = null;
        target.backIv = null;
        target.imageView = null;
        target.cityNameTv = null;
        target.corpTv = null;
        target.priceTv = null;
        target.counterTv = null;
        target.upIv = null;
        target.downIv = null;
        target.chartWhiteIv = null;
        target.addToChartRl = null;
        target.descriptionTitleTv = null;
        target.descriptionTv = null;
        target.cartSizeTv = null;
        target.cartIv = null;
        target.addToCartTv = null;
        target.cartLl = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        upView.setOnClickListener(null);
        upView = null;
        downView.setOnClickListener(null);
        downView = null;
        addToChartView.setOnClickListener(null);
        addToChartView = null;
        cartLlView.setOnClickListener(null);
        cartLlView = null;
    }
}
