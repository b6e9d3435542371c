/*
 * Connects SlideDetailsActivity's annotated fields and click handlers to the views of its layout.
 * The constructor finds each view by id under a root view, stores it in the activity, and hooks
 * the back icon to onBackClicked and the cart area to onCartClicked. unbind reverses all of this.
 * The binding keeps the two clickable views so that unbind can remove their listeners.
 */
package com.talbetor.barwariapple.activities.slideDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class SlideDetailsActivity_ViewBinding implements Unbinder {
  private SlideDetailsActivity target;

  private View backIvView;

  private View cartLlView;

  @UiThread
  public SlideDetailsActivity_ViewBinding(SlideDetailsActivity target) {
    // With no root given, the window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideDetailsActivity_ViewBinding(final SlideDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws an error naming the field when the id is absent
    // or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until the main thread has run the reset it
    // posts after the first one, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.descriptionTitleTv = Utils.findRequiredViewAsType(source, R.id.description_title_tv, "field 'descriptionTitleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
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
    SlideDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIv = null;
    target.imageView = null;
    target.descriptionTitleTv = null;
    target.descriptionTv = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.cartLl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    cartLlView.setOnClickListener(null);
    cartLlView = null;
  }
}
