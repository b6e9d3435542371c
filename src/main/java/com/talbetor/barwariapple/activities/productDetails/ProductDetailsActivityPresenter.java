/*
 * Presenter for the product details screen; it adds nothing, so attachView is inherited from
 * BasePresenter.
 */
package com.talbetor.barwariapple.activities.productDetails;

import com.talbetor.barwariapple.base.BasePresenter;

public class ProductDetailsActivityPresenter extends BasePresenter<ProductDetailsActivityContract.View>
        implements ProductDetailsActivityContract.Presenter {

}
