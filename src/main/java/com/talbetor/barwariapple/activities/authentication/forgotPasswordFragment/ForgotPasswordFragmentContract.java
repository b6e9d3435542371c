/*
 * Declares both sides of the forgot-password screen: a presenter that checks and submits an email,
 * and a view that can be sent either to sign-in or to reset.
 */
package com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.requests.ForgotPasswordRequest;

public interface ForgotPasswordFragmentContract extends BaseContract {

    interface Presenter<V extends View> {

        void checkValues(String email);

        void forgotPassword(ForgotPasswordRequest request);

    }

    interface View extends BaseContract.View {

        void openSigninFragment();

        void openResetFragment();
    }
}
