/*
 * Connects the home activity's layout views to its fields and wires click handling, then undoes
 * all of it on unbind. The constructor looks up each required view by id in the source view and
 * casts it to the field's type. For clickable views it also keeps a private reference and attaches
 * a ButterKnife DebouncingOnClickListener that forwards to an activity method. The three card
 * views share onViewClicked, which receives the clicked view, while the hamburger icon, language
 * label and cart layout each call their own no-argument handler. unbind clears the fields, then
 * removes each stored listener, and it may be called only once.
 */
package com.talbetor.barwariapple.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null to mark the bindings as
   * cleared.
   */
  private HomeActivity target;

  /**
   * Kept so unbind can remove the click listener from the about-us card. The other view fields
   * below do the same for their own clickable views.
   */
  private View view2131230726;

  private View view2131230821;

  private View view2131231025;

  private View view2131230881;

  private View view2131230904;

  private View view2131230787;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw, using the quoted description in the
    // message. A layout change that drops or retypes a view therefore fails here, at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'bannerRecyclerView'", RecyclerView.class);
    target.aboutUsTv = Utils.findRequiredViewAsType(source, R.id.about_us_tv, "field 'aboutUsTv'", TextView.class);
    // Clickable views are first found as a plain View and then cast, because the same instance is
    // also needed for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.about_us_cv, "field 'aboutUsCv' and method 'onViewClicked'");
    target.aboutUsCv = Utils.castView(view, R.id.about_us_cv, "field 'aboutUsCv'", CardView.class);
    view2131230726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can tell the about-us, contact-us and rate-us
        // cards apart.
        target.onViewClicked(clicked);
      }
    });
    target.contactUsTv = Utils.findRequiredViewAsType(source, R.id.contact_us_tv, "field 'contactUsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_us_cv, "field 'contactUsCv' and method 'onViewClicked'");
    target.contactUsCv = Utils.castView(view, R.id.contact_us_cv, "field 'contactUsCv'", CardView.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rateUsTv = Utils.findRequiredViewAsType(source, R.id.rate_us_tv, "field 'rateUsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rate_us_cv, "field 'rateUsCv' and method 'onViewClicked'");
    target.rateUsCv = Utils.castView(view, R.id.rate_us_cv, "field 'rateUsCv'", CardView.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recycler_view, "field 'categoriesRecyclerView'", NonScrollableRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndefinitePagerIndicator.class);
    target.aboutUsIv = Utils.findRequiredViewAsType(source, R.id.about_us_iv, "field 'aboutUsIv'", ImageView.class);
    target.contactUsIv = Utils.findRequiredViewAsType(source, R.id.contact_us_iv, "field 'contactUsIv'", ImageView.class);
    target.rateUsIv = Utils.findRequiredViewAsType(source, R.id.rate_us_iv, "field 'rateUsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hamburger_iv, "field 'hamburgerIv' and method 'onHamburgerClicked'");
    target.hamburgerIv = Utils.castView(view, R.id.hamburger_iv, "field 'hamburgerIv'", ImageView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The hamburger handler takes no argument, so the clicked view is not passed on.
        target.onHamburgerClicked();
      }
    });
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lang_tv, "field 'langTv' and method 'onLangClick'");
    target.langTv = Utils.castView(view, R.id.lang_tv, "field 'langTv'", TextView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The language label forwards to onLangClick, again without the clicked view.
        target.onLangClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
    view2131230787 = view;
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
    HomeActivity target = this.target;
    // A second call throws instead of doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the activity's references to the layout views.
    target.title = null;
    target.bannerRecyclerView = null;
    target.aboutUsTv = null;
    target.aboutUsCv = null;
    target.contactUsTv = null;
    target.contactUsCv = null;
    target.rateUsTv = null;
    target.rateUsCv = null;
    target.categoriesRecyclerView = null;
    target.indicator = null;
    target.aboutUsIv = null;
    target.contactUsIv = null;
    target.rateUsIv = null;
    target.hamburgerIv = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.langTv = null;
    target.toolbar = null;
    target.cartLl = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
