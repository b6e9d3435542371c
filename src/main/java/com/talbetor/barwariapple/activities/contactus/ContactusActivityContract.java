/*
 * Declares what the contact screen and its presenter exchange: checkIsEmpty validates the form
 * before contactUs sends it, and the view refreshes its cart badge through init and shows success
 * through successInfoDialog.
 */
package com.talbetor.barwariapple.activities.contactus;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.requests.ContactUsRequest;

public interface ContactusActivityContract extends BaseContract {

    interface Presenter<V extends View> {
        void contactUs(ContactUsRequest request);

        void checkIsEmpty(String phoneNumber, String subject, String note);
    }

    interface View extends BaseContract.View {

        void init();

        void successInfoDialog(String message);
    }
}
