package com.talbetor.barwariapple;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;
import com.talbetor.barwariapple.stubs.ShopServer;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the shop server's stand-in on loopback, doing only what
 * the host would: the manifest's providers, a fresh process's static state, and the paused clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected static ShopServer server;

    @Before
    public void startShop() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        Constants.BASE_URL = server.baseUrl();
        Constants.PRE_URL = server.storageUrl();
        // Each test is a new process: singletons start empty.
        clearStatic(CacheHelper.class, "objectCache");
        clearStatic(CartList.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Opens the screen that the app last asked to start.
     */
    protected static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Lets the main looper and its clock run until the condition holds, as the server's answers
     * come back and delayed work (Picasso's batched deliveries) falls due.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idleFor(10);
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Whether the progress indicator, a plain Dialog, shows.
     */
    protected static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == Dialog.class && dialog.isShowing()) return true;
        }
        return false;
    }

    /**
     * Waits until the progress indicator is gone, as the server has answered, and returns the
     * text of the dialog then showing, if any.
     */
    protected static String answer() throws InterruptedException {
        waitUntil(() -> !progressShowing());
        idleFor(0);
        return dialogText();
    }

    /**
     * The text of the dialog that shows last, or null when none shows.
     */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        if (dialog instanceof MaterialDialog) return ((MaterialDialog) dialog).getContentView().getText().toString();
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * Registers a user on the server and caches it as the sign-up screen does.
     */
    protected static AuthenticateResponse signedIn(String fullName, String email, String password) throws Exception {
        String body = "{\"fullName\":\"" + fullName + "\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "register")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            AuthenticateResponse user = new Gson().fromJson(response.body().string(), AuthenticateResponse.class);
            CacheHelper cache = CacheHelper.getInstance(RuntimeEnvironment.getApplication());
            cache.putObject(Constants.USER, user);
            cache.putObject(Constants.TOKEN, user.getToken());
            return user;
        }
    }
}
