/*
 * Shows one slide taken from the "data" intent extra, with its title, image and content, and a
 * badge counting the items in the shared CartList. The badge is drawn in init and redrawn in
 * onStart. While the screen is started, a QuantityChanged event also redraws it, because the
 * EventBus subscription lasts from onStart to onStop. The back icon closes the screen, and the
 * cart area opens the cart through BaseActivity.
 */
package com.talbetor.barwariapple.activities.slideDetail;

import android.content.Context;
import android.os.Bundle;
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
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.SlidesResponse;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlideDetailsActivity extends BaseActivity implements SlideDetailsActivityContract.View {

    SlideDetailsActivityPresenter presenter;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.description_title_tv)
    TextView descriptionTitleTv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    /**
     * Slide shown on screen. It stays null when the intent has no "data" extra, and init is not
     * called in that case.
     */
    SlidesResponse.Data data;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.cart_ll)
    LinearLayout cartLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_details);
        ButterKnife.bind(this);
        presenter = new SlideDetailsActivityPresenter();
        presenter.attachView(this);

        if (getIntent().getSerializableExtra("data") != null) {
            data = (SlidesResponse.Data) getIntent().getSerializableExtra("data");
            init();
        }
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the one LocaleHelper.onAttach returns before onCreate runs, so
        // the chosen language applies to this screen's resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void init() {
        title.setText(data.getTitle());
        // The image is fetched only when the raw image field is non-empty, but the URL loaded is
        // getRealImage. With no image, the view keeps what the layout gives it.
        if (!TextUtils.isEmpty(data.getImage())) {
            Picasso.get().load(data.getRealImage()).into(imageView);
        }
        descriptionTv.setText(data.getContent());

        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            // The count is made into text first, because TextView.setText(int) would take the
            // number as a string resource id.
            cartSizeTv.setText("" + CartList.getInstance().size());
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    /**
     * Runs on the main thread, so it may touch views. The event carries no data and only acts as a
     * signal, which is why onStart can pass null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText("" + CartList.getInstance().size());
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the badge first, because events posted while the screen was stopped did not
        // reach it. Registration is paired with the unregister in onStop.
        onMessageEvent(null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
