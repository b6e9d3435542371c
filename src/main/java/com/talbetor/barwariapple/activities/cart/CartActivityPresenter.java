/*
 * Adds no behaviour of its own; everything comes from BasePresenter, typed to the cart view.
 */
package com.talbetor.barwariapple.activities.cart;

import com.talbetor.barwariapple.base.BasePresenter;

public class CartActivityPresenter extends BasePresenter<CartActivityContract.View>
        implements CartActivityContract.Presenter {

}
