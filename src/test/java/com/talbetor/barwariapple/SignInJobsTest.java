/*
 * Robolectric tests that drive the authentication screens the way a new user reaches them:
 * signInScreen goes through the splash, fill types into fields of the shared auth activity, and
 * tap clicks and runs posted tasks. check expects a validation dialog at once, while send also
 * waits for the server's reply and returns the dialog then shown. assertHome is the common success
 * test: it reads the cached user and token and expects HomeActivity to be started next. The
 * Facebook and Google tests set test accounts on LoginManager and GoogleSignIn, which are cleared
 * after every test.
 */
package com.talbetor.barwariapple;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment.ForgotPasswordFragment;
import com.talbetor.barwariapple.activities.authentication.signinFragment.SigninFragment;
import com.talbetor.barwariapple.activities.authentication.signupFragment.SignupFragment;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.splash.SplashActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2-6: email, sign-up, Facebook, Google and password-reset sign-ins from the sign-in screen.
 */
public class SignInJobsTest extends ShopTest {

    /**
     * Every helper looks its views up in this activity, so a test must reassign it whenever a new
     * authentication screen starts; otherwise fill and tap would act on the finished one.
     */
    private AuthenticationActivity auth;

    @After
    public void clearAccounts() {
        // Clearing both accounts keeps a social account from leaking into the next test, whose
        // cancel and failure cases tap with no account set.
        LoginManager.clearTestAccount();
        GoogleSignIn.clearTestAccount();
    }

    /** Job 2: each check shows its dialog, a wrong password the server's message, a good pair Home. */
    @Test
    public void signInWithEmail() throws Exception {
        String email = registered("In User", "secret1");
        auth = signInScreen();
        // The checks run in a fixed order, and each fill fixes only one field, so the next tap
        // surfaces the next message.
        check(R.id.login_btn, R.string.email_cant_empty);
        fill(R.id.email_et, "in-user");
        check(R.id.login_btn, R.string.email_not_valid);
        fill(R.id.email_et, email);
        check(R.id.login_btn, R.string.password_cant_empty);
        // "abc12" has five characters, one below the six that passwor_6_chrac asks for.
        fill(R.id.password_et, "abc12");
        check(R.id.login_btn, R.string.passwor_6_chrac);
        fill(R.id.password_et, "wrong12");
        // The reply's code, here WRONG_PASSWORD, is what the dialog shows.
        assertEquals("WRONG_PASSWORD", send(R.id.login_btn));
        fill(R.id.password_et, "secret1");
        // The returned dialog text is ignored here; assertHome decides success.
        send(R.id.login_btn);
        assertHome(email, "In User");
    }

    /** Job 3: the checks in order, a taken email refused by the server, then success opens Home. */
    @Test
    public void signUpWithTypedDetails() throws Exception {
        // System.nanoTime makes each address new, so repeated runs against the same server never
        // collide.
        String taken = registered("Taken", "secret1"), email = "up" + System.nanoTime() + "@example.com";
        auth = signInScreen();
        tap(R.id.signup_tv);
        assertTrue(fragment() instanceof SignupFragment);
        check(R.id.register_btn, R.string.email_cant_empty);
        fill(R.id.email_et, "up-user");
        check(R.id.register_btn, R.string.email_not_valid);
        // The taken address passes every local check and is only refused by the server at the end.
        fill(R.id.email_et, taken);
        check(R.id.register_btn, R.string.fullname_cant_empty);
        fill(R.id.fullname_et, "Up User");
        check(R.id.register_btn, R.string.password_cant_empty);
        fill(R.id.password_et, "abc12");
        check(R.id.register_btn, R.string.passwor_6_chrac);
        fill(R.id.password_et, "secret1");
        check(R.id.register_btn, R.string.password_repeat_cant_empty);
        fill(R.id.password_repeat_et, "secret2");
        check(R.id.register_btn, R.string.passwords_not_same);
        fill(R.id.password_repeat_et, "secret1");
        assertEquals("EMAIL_EXISTS", send(R.id.register_btn));
        // Only the email changes, so the other fields filled above are sent again unchanged.
        fill(R.id.email_et, email);
        send(R.id.register_btn);
        assertHome(email, "Up User");
    }

    /** Job 4: cancel toasts; an unknown Facebook user signs up prefilled with its id; then it signs straight in. */
    @Test
    public void signInWithFacebook() throws Exception {
        auth = signInScreen();
        // With no test account set, the Facebook login is expected to report a cancel as the
        // login_cancel toast.
        tap(R.id.face_btn);
        assertEquals(string(R.string.login_cancel), ShadowToast.getTextOfLatestToast());
        String email = "fb" + System.nanoTime() + "@example.com";
        LoginManager.setTestAccount("fb-" + email, email, "Fay", "Book");
        tap(R.id.face_btn);
        signUpPrefilled(email, "Fay");
        // serverUser sends the Facebook id in the password field to fetch the stored record, which
        // must carry that id as facebookId and a null googleId.
        JsonObject user = serverUser(email, "fb-" + email);
        assertEquals("fb-" + email, user.get("facebookId").getAsString());
        assertTrue(user.get("googleId").isJsonNull());
        // The previous screen finished on reaching Home, so a new one is started; a known Facebook
        // user now goes straight to Home without sign-up.
        auth = start(AuthenticationActivity.class);
        tap(R.id.face_btn);
        // The server call is asynchronous, so the test waits for the started activity before
        // checking Home.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertHome(email, "Fay");
    }

    /** Job 5: a failed Google sign-in toasts auth_fail; an unknown user signs up with type 0; then signs straight in. */
    @Test
    public void signInWithGoogle() throws Exception {
        auth = signInScreen();
        // With no Google account set, the result is expected to toast auth_fail.
        google();
        assertEquals(string(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
        String email = "g" + System.nanoTime() + "@example.com";
        GoogleSignIn.setTestAccount("g-" + email, email, "Gia Gee");
        google();
        signUpPrefilled(email, "Gia Gee");
        JsonObject user = serverUser(email, "g-" + email);
        assertEquals("g-" + email, user.get("googleId").getAsString());
        assertTrue(user.get("facebookId").isJsonNull());
        auth = start(AuthenticationActivity.class);
        google();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertHome(email, "Gia Gee");
    }

    /** Job 6: forgot and reset checks, a wrong code refused, the mailed code resets; only the new password then works. */
    @Test
    public void forgotAndResetPassword() throws Exception {
        String email = registered("Reset User", "oldpass1");
        auth = signInScreen();
        tap(R.id.forgot_tv);
        // Tapping forgot turns the sign-up link into a go_signin link.
        assertEquals(string(R.string.go_signin), text(auth, R.id.signup_tv));
        check(R.id.send_btn, R.string.email_cant_empty);
        fill(R.id.email_et, "reset-user");
        check(R.id.send_btn, R.string.email_not_valid);
        fill(R.id.email_et, email);
        send(R.id.send_btn);
        assertEquals(string(R.string.check_inbox), dialogText());
        check(R.id.reset_btn, R.string.password_cant_empty);
        fill(R.id.password_et, "abc12");
        check(R.id.reset_btn, R.string.passwor_6_chrac);
        fill(R.id.password_et, "newpass1");
        check(R.id.reset_btn, R.string.password_repeat_cant_empty);
        fill(R.id.password_repeat_et, "newpass2");
        check(R.id.reset_btn, R.string.passwords_not_same);
        fill(R.id.password_repeat_et, "newpass1");
        check(R.id.reset_btn, R.string.code_cant);
        // The "x" prefix makes a code that can't match the mailed one.
        fill(R.id.code_et, "x" + server.resetCode(email));
        assertEquals("WRONG_CODE", send(R.id.reset_btn));
        fill(R.id.code_et, server.resetCode(email));
        send(R.id.reset_btn);
        // A successful reset starts a new authentication screen, which becomes the target of fill
        // and send.
        auth = (AuthenticationActivity) next();
        fill(R.id.email_et, email);
        fill(R.id.password_et, "oldpass1");
        assertEquals("WRONG_PASSWORD", send(R.id.login_btn));
        fill(R.id.password_et, "newpass1");
        send(R.id.login_btn);
        assertHome(email, "Reset User");
    }

    /** NOT_FOUND leads to sign-up only for social logins: an unknown email is told so on sign-in and on forgot. */
    @Test
    public void unknownEmailIsShownNotSignedUp() throws Exception {
        auth = signInScreen();
        fill(R.id.email_et, "nobody@example.com");
        fill(R.id.password_et, "secret1");
        assertEquals("NOT_FOUND", send(R.id.login_btn));
        // An unknown email on the email sign-in stays on SigninFragment instead of opening
        // sign-up.
        assertTrue(fragment() instanceof SigninFragment);
        tap(R.id.forgot_tv);
        fill(R.id.email_et, "nobody@example.com");
        assertEquals("NOT_FOUND", send(R.id.send_btn));
        // A refused forgot request must leave no USER_EMAIL in the cache.
        assertNull(CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getObject(Constants.USER_EMAIL, String.class));
        assertTrue(fragment() instanceof ForgotPasswordFragment);
    }

    /** A Facebook profile without email is refused before the server; one without a name must not register. */
    @Test
    public void facebookProfileGaps() throws Exception {
        auth = signInScreen();
        // A null email makes the login stop with the no_associated_mail dialog, without a server
        // call.
        LoginManager.setTestAccount("fb-nomail", null, "No", "Mail");
        tap(R.id.face_btn);
        assertEquals(string(R.string.no_associated_mail), dialogText());
        String email = "noname" + System.nanoTime() + "@example.com";
        LoginManager.setTestAccount("fb-" + email, email, "", "");
        tap(R.id.face_btn);
        waitUntil(() -> fragment() instanceof SignupFragment);
        // Empty first and last names leave the full-name field empty, so register is refused
        // locally.
        check(R.id.register_btn, R.string.fullname_cant_empty);
    }

    private String registered(String name, String password) throws Exception {
        // Spaces become dots and letters are lowered, e.g. "In User" gives "in.user" plus nanoTime
        // plus "@example.com".
        String email = name.replace(' ', '.').toLowerCase() + System.nanoTime() + "@example.com";
        signedIn(name, email, password);
        // Dropping the cached user and token makes the splash route to sign-in rather than Home.
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).removeObject(Constants.USER);
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).removeObject(Constants.TOKEN);
        return email;
    }

    /** The sign-in screen as a new user reaches it, through the splash. */
    private static AuthenticationActivity signInScreen() throws Exception {
        start(SplashActivity.class);
        // 3000 ms covers the splash's 3 s wait before it routes.
        idleFor(3000);
        return (AuthenticationActivity) next();
    }

    private Fragment fragment() {
        return auth.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void fill(int id, String text) {
        ((EditText) auth.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        click(auth, id);
        // idleFor(0) runs the work the tap posted before any assertion.
        idleFor(0);
    }

    /** Taps and expects the check's dialog at once: the progress dialog of a request would be the latest one. */
    private void check(int button, int message) {
        tap(button);
        assertEquals(string(message), dialogText());
    }

    /** Taps, waits for the server's answer and returns the dialog then showing, if any. */
    private String send(int button) throws InterruptedException {
        tap(button);
        return answer();
    }

    private void google() {
        tap(R.id.google_btn);
        // The sign-in intent started for result is also taken off the application's queue, so the
        // later peekNextStartedActivity check sees only what starts after sign-in.
        Intent intent = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same intent is returned as the result data, with RESULT_OK.
        shadowOf(auth).receiveResult(intent, Activity.RESULT_OK, intent);
        idleFor(0);
    }

    private void signUpPrefilled(String email, String name) throws Exception {
        // Provider sign-up prefills email and name, locks the email and hides both password
        // fields.
        waitUntil(() -> fragment() instanceof SignupFragment);
        assertEquals(email, text(auth, R.id.email_et));
        assertEquals(name, text(auth, R.id.fullname_et));
        assertFalse(auth.findViewById(R.id.email_et).isEnabled());
        assertEquals(View.GONE, auth.findViewById(R.id.password_et).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.password_repeat_et).getVisibility());
        send(R.id.register_btn);
        assertHome(email, name);
    }

    private void assertHome(String email, String name) throws Exception {
        AuthenticateResponse user = CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals(email, user.getData().getEmail());
        assertEquals(name, user.getData().getFullName());
        // The token must also be cached on its own, equal to the one inside the user.
        assertEquals(user.getToken(), CacheHelper.getInstance(RuntimeEnvironment.getApplication()).getObject(Constants.TOKEN, String.class));
        // Authentication must finish, so that going back can't return to it.
        assertTrue(auth.isFinishing());
        assertTrue(next() instanceof HomeActivity);
    }

    /** The server's record of a user, as its authenticate answer gives it. */
    private static JsonObject serverUser(String email, String password) throws Exception {
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        // Posts the JSON to the server's authenticate endpoint with OkHttp and returns its "data"
        // object.
        Request request = new Request.Builder().url(server.baseUrl() + "authenticate")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
