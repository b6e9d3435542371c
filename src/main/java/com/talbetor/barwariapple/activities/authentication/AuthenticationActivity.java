package com.talbetor.barwariapple.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment.ForgotPasswordFragment;
import com.talbetor.barwariapple.activities.authentication.resetPasswordFragment.ResetPasswordFragment;
import com.talbetor.barwariapple.activities.authentication.signinFragment.SigninFragment;
import com.talbetor.barwariapple.activities.authentication.signupFragment.SignupFragment;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.base.MyApplication;
import com.talbetor.barwariapple.models.SocialLogin;
import com.talbetor.barwariapple.models.events.OpenFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the sign-in, sign-up, forgot and reset fragments, starting with sign-in, and switches
 * between them on OpenFragmentEvent.
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Starts from the application context as the only activity of a new task.
     */
    public static Intent createIntent() {
        final Intent intent = new Intent(MyApplication.getInstance(), AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        if (savedInstanceState == null) {
            openFragment(new SigninFragment());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenFragmentEvent event) {
        switch (event.getFragmentName()) {
            case "signin":
                openFragment(new SigninFragment());
                break;
            case "signup":
                SignupFragment signupFragment = new SignupFragment();
                SocialLogin socialLogin = event.getSocialLogin();
                if (socialLogin != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fullName", socialLogin.getName());
                    bundle.putString("email", socialLogin.getEmail());
                    bundle.putString("password", socialLogin.getPassword());
                    bundle.putString("type", socialLogin.getType());
                    signupFragment.setArguments(bundle);
                }
                openFragment(signupFragment);
                break;
            case "forget":
                openFragment(new ForgotPasswordFragment());
                break;
            case "reset":
                openFragment(new ResetPasswordFragment());
                break;
        }
    }

    private void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
