/*
 * Declares what the home screen and its presenter exchange: the presenter issues the category and
 * slide requests, and the view fills its two lists, opens the about, contact and store pages, and
 * refreshes the cart badge and language label.
 */
package com.talbetor.barwariapple.activities.home;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.responses.CategoriesResponse;
import com.talbetor.barwariapple.models.responses.SlidesResponse;

import java.util.ArrayList;

public interface HomeActivityContract extends BaseContract {

    interface Presenter<V extends View> {
        void categoriesRequest();

        void slidesRequest();
    }

    interface View extends BaseContract.View {

        void setBannerAdapter(ArrayList<SlidesResponse.Data> data);

        void setCategoriesAdapter(ArrayList<CategoriesResponse.Data> data);

        void openAboutUsActivity();

        void openContactUsActivity();

        void openGooglePlay();

        void init();

        void setLanguageText();
    }
}
