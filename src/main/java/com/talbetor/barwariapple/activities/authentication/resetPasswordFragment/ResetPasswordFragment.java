/*
 * A screen where the user enters a reset code and a new password twice. A dialog first tells them
 * to check their inbox. onCreateView binds the views, attaches a new
 * ResetPasswordFragmentPresenter and opens that dialog each time the view is created;
 * onDestroyView detaches the presenter and unbinds. The reset button passes the three inputs to
 * the presenter, which checks them, sends the request and, on success, calls openSigninFragment.
 */
package com.talbetor.barwariapple.activities.authentication.resetPasswordFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.base.BaseFragment;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordFragmentContract.View{

    private Unbinder unbinder;

    ResetPasswordFragmentPresenter presenter;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_repeat_et)
    EditText passwordRepeatEt;
    @BindView(R.id.reset_btn)
    Button resetBtn;
    @BindView(R.id.code_et)
    EditText codeEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ResetPasswordFragmentPresenter();
        presenter.attachView(this);
        checkEmailBoxDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R.id.reset_btn)
    void onResetClick(){
        // Both password fields are trimmed, so "  abc123 " is checked and sent as "abc123". The
        // code text is passed on as it was typed.
        presenter.checkValues(passwordEt.getText().toString().trim(), passwordRepeatEt.getText().toString().trim(), codeEt.getText().toString());
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        // Finishing the host activity removes the authentication screen after HomeActivity has
        // been started.
        getActivity().finish();
    }

    @Override
    public void checkEmailBoxDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.info)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .content(R.string.check_inbox)
                .show();
    }

    @Override
    public void openSigninFragment() {
        // Starts a new AuthenticationActivity with a "from" extra rather than posting an
        // OpenFragmentEvent. The current activity is not finished.
        startActivity(AuthenticationActivity.createIntent().putExtra("from", "from"));
    }
}
