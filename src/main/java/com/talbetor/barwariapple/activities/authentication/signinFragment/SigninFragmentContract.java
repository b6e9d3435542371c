/*
 * Contract between the sign-in screen and its presenter. View lists the navigation, social-login
 * and profile-reading calls the presenter may make on the screen. Presenter lists the entry points
 * the screen calls for input checks, social clicks and authentication.
 */
package com.talbetor.barwariapple.activities.authentication.signinFragment;

import com.facebook.AccessToken;
import com.talbetor.barwariapple.base.BaseContract;
import com.talbetor.barwariapple.models.SocialLogin;
import com.talbetor.barwariapple.models.requests.AuthenticateRequest;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public interface SigninFragmentContract extends BaseContract {
    interface View extends BaseContract.View {

        void openSignupFragment();

        void openSignupFragmentSocial(SocialLogin socialLogin);

        void openForgetFragment();

        void openHomeActivity();

        void facebookSignIn();

        void facebookSignOut();

        void googleSignIn();

        void googleSignInIntent();

        void googleSignOut();

        void facebookDatas(JSONObject object, AccessToken token) throws IOException, NoSuchAlgorithmException;
    }

    interface Presenter<V extends View> {
        void checkValues(String mail, String password, String name);

        void handleGoogleClick();

        void handleFacebookClick();

        /**
         * type is "0" for Google, "1" for Facebook and "2" for email in the shown callers; only
         * "0" and "1" lead to social sign-up when the server answers NOT_FOUND.
         */
        void authenticateRequest(AuthenticateRequest authenticateRequest, String name, String type);
    }
}
