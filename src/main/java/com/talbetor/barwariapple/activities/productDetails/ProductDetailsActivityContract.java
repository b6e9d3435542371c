/*
 * MVP contract for the product details screen: the view must fill itself via init and offer the
 * already-in-cart dialog, while the presenter side declares no methods.
 */
package com.talbetor.barwariapple.activities.productDetails;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

public interface ProductDetailsActivityContract extends BaseContract {

    interface Presenter<V extends View> {
    }

    interface View extends BaseContract.View {
        void init();
        void openAddToDialog(ProductsResponse.Data data);

    }
}
