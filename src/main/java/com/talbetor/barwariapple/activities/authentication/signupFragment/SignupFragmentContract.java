/*
 * Pairs the signup view with its presenter. The view can navigate to sign-in or home and can
 * prefill locked fields from a Bundle. The presenter offers register and two checkValues
 * overloads: one for typed passwords with a confirmation, one for prefilled credentials with an
 * integer type.
 */
package com.talbetor.barwariapple.activities.authentication.signupFragment;

import android.os.Bundle;

import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.requests.RegisterRequest;

public interface SignupFragmentContract extends BaseContract {
    interface View extends BaseContract.View {
        void openSigninFragment();

        void openHomeActivity();

        void assignAndLockViews(Bundle bundle);
    }

    interface Presenter<V extends View> {

        void checkValues(String fullname, String email, String password, String passwordRepeat);

        void register(RegisterRequest registerRequest);

        void checkValues(String name, String email, String password, Integer type);
    }
}
