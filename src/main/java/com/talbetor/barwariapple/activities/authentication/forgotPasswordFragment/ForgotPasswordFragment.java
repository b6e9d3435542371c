/*
 * Collects an email address for a password reset and hands it to a presenter that checks it and
 * sends it. The presenter is created and attached in onCreateView and detached in onDestroyView,
 * so it is bound to this fragment only while the view hierarchy exists. Navigation goes out as
 * OpenFragmentEvent posts on the default EventBus, tagged "signin" or "reset", for a subscriber
 * elsewhere to act on.
 */
package com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.base.BaseFragment;
import com.talbetor.barwariapple.models.events.OpenFragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordFragmentContract.View {

    /**
     * A new instance is made in each onCreateView, so a recreated view gets a new presenter rather
     * than the previous one.
     */
    ForgotPasswordFragmentPresenter presenter;
    @BindView(R.id.signup_tv)
    TextView signupTv;
    @BindView(R.id.email_et)
    EditText emailEt;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views and their
        // click listeners.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ForgotPasswordFragmentPresenter();
        presenter.attachView(this);
        return view;
    }

    @OnClick(R.id.send_btn)
    void onSendClick() {
        presenter.checkValues(emailEt.getText().toString().trim());
    }

    @OnClick(R.id.signup_tv)
    void onSignUpClick() {
        openSigninFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first and the bindings are cleared after; unbind throws
        // IllegalStateException if it is called a second time on the same binding.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void openSigninFragment() {
        EventBus.getDefault().post(new OpenFragmentEvent("signin"));
    }

    @Override
    public void openResetFragment() {
        EventBus.getDefault().post(new OpenFragmentEvent("reset"));
    }
}
