/*
 * Sign-in screen that accepts an email and password, or a Facebook or Google login, and passes the
 * resulting credentials to SigninFragmentPresenter for the authenticate call. Button taps go to
 * the presenter, which calls back into this fragment's facebookSignIn or googleSignIn. The
 * platform's login result returns through onActivityResult, where the Facebook callback manager
 * and the Google result handler each build an AuthenticateRequest tagged with a type code: "0" for
 * Google, "1" for Facebook and "2" for email. The presenter then opens HomeActivity, asks for the
 * social sign-up screen, or shows an error. Moves to other screens are posted as OpenFragmentEvent
 * keys on the default EventBus.
 */
package com.talbetor.barwariapple.activities.authentication.signinFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.base.BaseFragment;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.models.SocialLogin;
import com.talbetor.barwariapple.models.events.OpenFragmentEvent;
import com.talbetor.barwariapple.models.requests.AuthenticateRequest;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SigninFragment extends BaseFragment implements SigninFragmentContract.View {
    /**
     * Log tag used when the Google sign-in task fails.
     */
    private String FAILED_GOOGLE_LOGIN = "failedGoogleLogin";
    private Unbinder unbinder;
    /**
     * Created and attached in onCreateView and detached in onDestroyView; between those calls it
     * holds this fragment as its view.
     */
    SigninFragmentPresenter presenter;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.face_btn)
    Button faceBtn;
    @BindView(R.id.google_btn)
    Button googleBtn;
    @BindView(R.id.signup_tv)
    TextView signupTv;
    @BindView(R.id.forgot_tv)
    TextView forgotTv;
    /**
     * Request code passed to startActivityForResult in googleSignInIntent; onActivityResult
     * matches on it to pick out the Google result.
     */
    private int RC_GOOGLE_SIGN_IN = 12;
    /**
     * Rebuilt on each googleSignIn and googleSignOut call; googleSignInIntent relies on
     * googleSignIn having set it just before.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Receives the activity results forwarded in onActivityResult; without that forwarding the
     * Facebook callback registered below never fires.
     */
    private CallbackManager callbackManager;
    private CacheHelper cacheHelper;
    /**
     * First name from the last facebookDatas call; onLoginClick passes it to checkValues, so it
     * stays empty until a Facebook profile has been read.
     */
    private String name = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        // Binding must happen before any click handler or bound field is used; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //Presenter
        presenter = new SigninFragmentPresenter();
        presenter.attachView(this);
        //Facebook Callbackmanagement
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered on the shared LoginManager each time the view is created and
        // is tied to this fragment's callback manager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    private ProfileTracker mProfileTracker;

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // On success, a Graph "me" request asks only for email, first_name and
                        // last_name; its response goes to facebookDatas, and checked exceptions
                        // from there are only printed.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                (object, response) -> {
                                    try {
                                        facebookDatas(object, loginResult.getAccessToken());
                                    } catch (IOException | NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getContext(), R.string.login_cancel, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // The SDK's exception message is shown as is in a long toast.
                        Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        return view;
    }

    /**
     * Reads the Facebook profile. first_name is required: if it is missing, a JSONException is
     * thrown, it is only printed, and nothing is sent. Email is optional and stays empty when
     * absent. With no email the user gets an info dialog and is logged out of Facebook. Otherwise
     * the email and the Facebook user id go into AuthenticateRequest, with the id in the slot that
     * checkValues fills with the password, and the request is sent with type "1".
     */
    @Override
    public void facebookDatas(JSONObject object, AccessToken token) throws IOException, NoSuchAlgorithmException {
        try {
            name = object.getString("first_name");
            String image = "https://graph.facebook.com/" + token.getUserId() + "/picture?type=large";
            String mail = "";
            // getString throws when the key is absent; the empty catch leaves mail as "", so the
            // isEmpty check below handles it.
            try {
                mail = object.getString("email");
            } catch (Exception e) {
            }
            String id = token.getUserId();
            if (TextUtils.isEmpty(mail)) {
                openInfoDialog(getString(R.string.no_associated_mail), getString(R.string.error));
                facebookSignOut();
            } else {
                presenter.authenticateRequest(new AuthenticateRequest(mail, id), name, "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.login_btn)
    void onLoginClick() {
        presenter.checkValues(emailEt.getText().toString().trim(), passwordEt.getText().toString().trim(), name);
    }

    @OnClick(R.id.forgot_tv)
    void onForgotClick() {
        openForgetFragment();
    }

    @OnClick(R.id.signup_tv)
    void onSignupClick() {
        openSignupFragment();
    }

    @Override
    public void openSignupFragment() {
        // Only posts the "signup" key on the default EventBus; this fragment performs no fragment
        // transaction itself.
        EventBus.getDefault().post(new OpenFragmentEvent("signup"));
    }

    @Override
    public void openSignupFragmentSocial(SocialLogin socialLogin) {
        // Same key with the SocialLogin attached; the presenter calls this when the server answers
        // NOT_FOUND to a Google or Facebook login.
        EventBus.getDefault().post(new OpenFragmentEvent("signup", socialLogin));
    }

    @Override
    public void openForgetFragment() {
        EventBus.getDefault().post(new OpenFragmentEvent("forget"));
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        // Finishing the current activity removes the sign-in screen, so Back from HomeActivity
        // does not return here.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first, so it stops holding this fragment once the view is
        // gone; unbinding then clears the bound widgets and their click listeners.
        presenter.detachView();
        unbinder.unbind();
    }

    //Facebook SignIn
    @Override
    public void facebookSignIn() {
        // Only the email read permission is requested; the Graph request in onSuccess needs it to
        // get the email field.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    @Override
    public void facebookSignOut() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to the Facebook SDK.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the Facebook callback manager first; only RC_GOOGLE_SIGN_IN is also
        // handled as a Google result.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            handleSignInResult(task);
        }
    }

    @OnClick(R.id.face_btn)
    void onFacebookClick() {
        // Any existing Facebook session is cleared first; the presenter then routes back into
        // facebookSignIn.
        facebookSignOut();
        presenter.handleFacebookClick();
    }

    @OnClick(R.id.google_btn)
    void onGoogleClick() {
        // Any existing Google session is cleared first; the presenter then routes back into
        // googleSignIn.
        googleSignOut();
        presenter.handleGoogleClick();
    }

    /**
     * A null account means Google sign-in failed, and only a failure toast is shown. Otherwise the
     * account's email and id are sent with the display name and type "0"; the id is also logged at
     * verbose level.
     */
    public void updateUI(GoogleSignInAccount account) {
        if (account == null) {
            Toast.makeText(getContext(), R.string.auth_fail, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), R.string.auth_success, Toast.LENGTH_SHORT).show();

            Log.v("googleId", account.getId());

            String mail = account.getEmail();
            presenter.authenticateRequest(new AuthenticateRequest(mail, account.getId()), account.getDisplayName(), "0");
        }
    }

    /**
     * getResult with ApiException.class rethrows a sign-in failure as ApiException; every such
     * failure is logged with its status code and reported as a null account.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(FAILED_GOOGLE_LOGIN, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }


    @Override
    public void googleSignInIntent() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult with this request code.
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    //GoogleSignIn
    @Override
    public void googleSignIn() {
        // Asks for the email, the account id and an ID token for the server client id held in
        // resources; googleSignOut builds the same options.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.google_server_client_id))
                .build();
// Build a GoogleSignInClient with the options specified by gso.

        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        googleSignInIntent();
    }

    @Override
    public void googleSignOut() {
        // A client is built here because onGoogleClick calls this before googleSignIn, when
        // mGoogleSignInClient may still be null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.google_server_client_id))
                .build();
// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        mGoogleSignInClient.signOut();
    }
}
