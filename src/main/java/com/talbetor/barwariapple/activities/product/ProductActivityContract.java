/*
 * Declares the contract for the category product screen: the view refreshes its cart badge and
 * shows a product list, and the presenter loads products for a category id.
 */
package com.talbetor.barwariapple.activities.product;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import java.util.ArrayList;

public interface ProductActivityContract extends BaseContract
{
    interface View extends BaseContract.View
    {

        void init();

        void setProductsAdapter(ArrayList<ProductsResponse.Data> data);

    }


    interface Presenter<V extends View>
    {
        void productByCategory(String categoryId);
    }


}
