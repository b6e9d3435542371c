/*
 * Declares the reset-password screen's two sides. The presenter checks the new password, its
 * repeat and a code, then sends a reset request. The view offers three outcomes: opening home,
 * showing the inbox reminder, or going back to sign-in.
 */
package com.talbetor.barwariapple.activities.authentication.resetPasswordFragment;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.requests.ResetPasswordRequest;

public interface ResetPasswordFragmentContract extends BaseContract{

    interface Presenter<V extends View> {

        void checkValues(String password, String repeat, String code);

        void resetpassword(ResetPasswordRequest request);

    }

    interface View extends BaseContract.View {

        void openHomeActivity();

        void checkEmailBoxDialog();
        
        void openSigninFragment();
        
    }
}
