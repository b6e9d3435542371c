/*
 * Shows the signup form and hands register clicks to a SignupFragmentPresenter that lives as long
 * as the fragment's view. When the fragment has arguments, the email and full name are prefilled,
 * the email is locked and both password fields are hidden. A register click then sends the
 * on-screen full name along with the email, password and type taken from the arguments. A sign-in
 * request goes out as an OpenFragmentEvent on the default EventBus, and a successful signup starts
 * HomeActivity and finishes the host activity.
 */
package com.talbetor.barwariapple.activities.authentication.signupFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.base.BaseFragment;
import com.talbetor.barwariapple.models.events.OpenFragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class SignupFragment extends BaseFragment implements SignupFragmentContract.View {

    @BindView(R.id.fullname_et)
    EditText fullnameEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_repeat_et)
    EditText passwordRepeatEt;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.signin_tv)
    TextView signinTv;
    private Unbinder unbinder;

    SignupFragmentPresenter presenter;
    Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);

        // Binding has to come before assignAndLockViews, which writes into the bound EditText
        // fields.
        unbinder = ButterKnife.bind(this, view);
        presenter = new SignupFragmentPresenter();
        presenter.attachView(this);

        bundle = getArguments();
        if (bundle != null) assignAndLockViews(bundle);

        return view;
    }

    @Override
    public void openSigninFragment() {
        EventBus.getDefault().post(new OpenFragmentEvent("signin"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R.id.register_btn)
    void onRegisterClick() {
        // Visibility works as the mode flag. Only assignAndLockViews hides the password field, and
        // it runs only when arguments exist, so the else branch can read bundle.
        if (passwordEt.getVisibility() == View.VISIBLE) {
            presenter.checkValues(fullnameEt.getText().toString().trim(), emailEt.getText().toString().trim(),
                    passwordEt.getText().toString().trim(), passwordRepeatEt.getText().toString().trim());
        } else {
            // Email and password are read from the arguments without trimming. The "type" string,
            // for example "0", is parsed to an Integer, which selects the Integer overload of
            // checkValues.
            presenter.checkValues(fullnameEt.getText().toString().trim(), bundle.getString("email"),
                    bundle.getString("password"), Integer.parseInt(bundle.getString("type")));
        }
    }

    @OnClick(R.id.signin_tv)
    void onSigninClick() {
        openSigninFragment();
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        // Finishing the host activity takes it off the back stack, so Back from HomeActivity does
        // not return to the signup screen.
        getActivity().finish();
    }

    @Override
    public void assignAndLockViews(Bundle bundle) {
        emailEt.setText(bundle.getString("email"));
        emailEt.setEnabled(false);

        fullnameEt.setText(bundle.getString("fullName"));

        passwordEt.setVisibility(View.GONE);
        passwordRepeatEt.setVisibility(View.GONE);
    }
}
