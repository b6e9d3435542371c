/*
 * Runs the main screen: a horizontally snapping banner list, a vertical category list, shortcut
 * cards for about, contact and rating, a language popup, a navigation drawer and a cart badge.
 * onCreate attaches HomeActivityPresenter, gets the drawer from it and starts the category and
 * slide requests, while setCategoriesAdapter and setBannerAdapter take the lists to display. A
 * language choice is written to CacheHelper under Constants.LANG and read back by setLanguageText
 * on every resume. The badge follows CartList through init, on start and on each QuantityChanged
 * event between onStart and onStop.
 */
package com.talbetor.barwariapple.activities.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.materialdrawer.Drawer;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.aboutUs.AboutUsActivity;
import com.talbetor.barwariapple.activities.contactus.ContactusActivity;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.adapters.BannerAdapter;
import com.talbetor.barwariapple.adapters.CategoriesAdapter;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.CategoriesResponse;
import com.talbetor.barwariapple.models.responses.SlidesResponse;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements HomeActivityContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hamburger_iv)
    ImageView hamburgerIv;
    @BindView(R.id.about_us_tv)
    TextView aboutUsTv;
    @BindView(R.id.about_us_iv)
    ImageView aboutUsIv;
    @BindView(R.id.about_us_cv)
    CardView aboutUsCv;
    @BindView(R.id.contact_us_tv)
    TextView contactUsTv;
    @BindView(R.id.contact_us_iv)
    ImageView contactUsIv;
    @BindView(R.id.contact_us_cv)
    CardView contactUsCv;
    @BindView(R.id.rate_us_tv)
    TextView rateUsTv;
    @BindView(R.id.rate_us_iv)
    ImageView rateUsIv;
    @BindView(R.id.rate_us_cv)
    CardView rateUsCv;
    @BindView(R.id.banner_recycler_view)
    RecyclerView bannerRecyclerView;
    @BindView(R.id.indicator)
    IndefinitePagerIndicator indicator;
    @BindView(R.id.categories_recycler_view)
    NonScrollableRecyclerView categoriesRecyclerView;
    @BindView(R.id.lang_tv)
    TextView langTv;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.cart_ll)
    LinearLayout cartLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The drawer built by the presenter, kept so the hamburger icon can open and close it.
     */
    Drawer drawer;
    HomeActivityPresenter presenter;
    /**
     * Shared snap helper, attached to the banner list once slides arrive, so that a swipe settles
     * on a single banner.
     */
    SnapHelper snapHelper;
    CacheHelper cacheHelper;
    /**
     * Language menu anchored to langTv, created and inflated once in onCreate and only shown on
     * tap.
     */
    PopupMenu popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        presenter = new HomeActivityPresenter();
        presenter.attachView(this);
        drawer = presenter.navigationDrawer(this);
        snapHelper = new LinearSnapHelper();
        presenter.categoriesRequest();
        presenter.slidesRequest();
        // cacheHelper has to exist before onResume, because setLanguageText reads the saved
        // language through it.
        cacheHelper = new CacheHelper(this);
        setSupportActionBar(toolbar);
        // Anchoring the popup to the language label makes it open next to that label.
        popupMenu = new PopupMenu(this, langTv);
        popupMenu.setOnMenuItemClickListener(item -> {

            // Each item switches the locale, stores a code and updates the label; setLanguageText
            // later reads that code back: "IQ" for the Arabic item, "EN" for English and "EG" for
            // the Kurdish item, which also uses the "ar" locale.
            switch (item.getItemId()) {

                case R.id.ar_item:
                    LocaleHelper.setLocale(this, "ar");
                    // updateViews calls restart, so the screen reloads in the new language.
                    updateViews("ar");
                    langTv.setText(R.string.ar_short);
                    cacheHelper.putObject(Constants.LANG, "IQ");
                    return true;

                case R.id.en_item:
                    LocaleHelper.setLocale(this, "en");
                    updateViews("en");
                    cacheHelper.putObject(Constants.LANG, "EN");
                    langTv.setText(R.string.en_);
                    return true;

                case R.id.ku_item:
                    LocaleHelper.setLocale(this, "ar");
                    updateViews("ar");
                    cacheHelper.putObject(Constants.LANG, "EG");
                    langTv.setText(R.string.ku_);
                    return true;

            }
            // Any other menu item is reported as not handled by this listener.
            return false;
        });
        popupMenu.inflate(R.menu.main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLanguageText();
    }

    /**
     * Builds the intent from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set;
     * CLEAR_TASK removes the activities already in that task, so Home becomes the only one left in
     * it.
     */
    public static Intent createIntent() {
        final Intent intent = new Intent(MyApplication.getInstance(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void setBannerAdapter(ArrayList<SlidesResponse.Data> data) {
        // An empty list leaves the banner list without layout manager or adapter and its indicator
        // unattached.
        if (data.size() != 0) {
            // The indicator follows the list's scroll position, and the snap helper makes each
            // horizontal swipe stop on one banner.
            indicator.attachToRecyclerView(bannerRecyclerView);
            snapHelper.attachToRecyclerView(bannerRecyclerView);
            bannerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            bannerRecyclerView.setAdapter(new BannerAdapter(this, data));
        }
    }

    @Override
    public void setCategoriesAdapter(ArrayList<CategoriesResponse.Data> data) {
        // As with banners, an empty category list sets nothing, so no adapter is created for it.
        if (data.size() != 0) {
            categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            categoriesRecyclerView.setAdapter(new CategoriesAdapter(this, data));
        }
    }

    @Override
    public void openAboutUsActivity() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }


    @Override
    public void openContactUsActivity() {
        startActivity(new Intent(this, ContactusActivity.class));
    }

    @Override
    public void openGooglePlay() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.PLAY_STORE_ID)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.PLAY_STORE_ID)));
        }
    }

    @OnClick({R.id.about_us_cv, R.id.contact_us_cv, R.id.rate_us_cv})
    public void onViewClicked(View view) {
        // Each card flips to a scarlet background with white text and icon, its target opens, and
        // a Handler posts the reverse 150 ms later, so the card is back to white with scarlet
        // content when the user returns.
        switch (view.getId()) {
            case R.id.about_us_cv:
                aboutUsCv.setCardBackgroundColor(getResources().getColor(R.color.scarlet));
                aboutUsTv.setTextColor(getResources().getColor(R.color.white));
                aboutUsIv.setColorFilter(ContextCompat.getColor(this, R.color.white));
                openAboutUsActivity();
                new Handler().postDelayed(() -> {
                    aboutUsCv.setCardBackgroundColor(getResources().getColor(R.color.white));
                    aboutUsTv.setTextColor(getResources().getColor(R.color.scarlet));
                    aboutUsIv.setColorFilter(ContextCompat.getColor(this, R.color.scarlet));
                }, 150);
                break;
            case R.id.contact_us_cv:
                contactUsCv.setCardBackgroundColor(getResources().getColor(R.color.scarlet));
                contactUsTv.setTextColor(getResources().getColor(R.color.white));
                contactUsIv.setColorFilter(ContextCompat.getColor(this, R.color.white));
                openContactUsActivity();
                new Handler().postDelayed(() -> {
                    contactUsCv.setCardBackgroundColor(getResources().getColor(R.color.white));
                    contactUsTv.setTextColor(getResources().getColor(R.color.scarlet));
                    contactUsIv.setColorFilter(ContextCompat.getColor(this, R.color.scarlet));
                }, 150);
                break;
            case R.id.rate_us_cv:
                rateUsCv.setCardBackgroundColor(getResources().getColor(R.color.scarlet));
                rateUsTv.setTextColor(getResources().getColor(R.color.white));
                rateUsIv.setColorFilter(ContextCompat.getColor(this, R.color.white));
                openGooglePlay();
                new Handler().postDelayed(() -> {
                    rateUsCv.setCardBackgroundColor(getResources().getColor(R.color.white));
                    rateUsTv.setTextColor(getResources().getColor(R.color.scarlet));
                    rateUsIv.setColorFilter(ContextCompat.getColor(this, R.color.scarlet));
                }, 150);
                break;
        }
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    @Override
    public void init() {
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText("" + CartList.getInstance().size());
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLanguageText() {
        // The comparisons ignore case, so the stored "EN", "IQ" and "EG" match "en", "IQ" and
        // "eg"; any other stored value falls back to the English label.
        if (cacheHelper.getObject(Constants.LANG, String.class).equalsIgnoreCase("en")) {
            langTv.setText(getString(R.string.en_));
        } else if (cacheHelper.getObject(Constants.LANG, String.class).equalsIgnoreCase("IQ")) {
            langTv.setText(getString(R.string.ar_short));
        } else if (cacheHelper.getObject(Constants.LANG, String.class).equalsIgnoreCase("eg")) {
            langTv.setText(getString(R.string.ku_));
        } else {
            langTv.setText(getString(R.string.en_));
        }
    }

    /**
     * Runs on the main thread because it changes the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge is refreshed before registering, since quantity changes posted while the
        // screen was stopped were not delivered here.
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.hamburger_iv)
    public void onHamburgerClicked() {
        // Toggles the drawer: an open drawer is closed and a closed one is opened.
        if (drawer.isDrawerOpen()){
            drawer.closeDrawer();
        } else {
            drawer.openDrawer();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources load in the saved language
        // before the layout is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @OnClick(R.id.lang_tv)
    void onLangClick() {
        popupMenu.show();
    }

    private void updateViews(String languageCode) {
        // Reads the shop title from the context returned by setLocale, so the title already shows
        // the new language, then calls restart to reload the rest of the screen.
        Context context = LocaleHelper.setLocale(this, languageCode);
        Resources resources = context.getResources();

        title.setText(resources.getString(R.string.label_shop));
        restart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached to the presenter in onCreate.
        presenter.detachView();
    }
}
