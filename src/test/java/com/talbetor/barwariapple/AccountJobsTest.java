/*
 * Drives a signed-in user through the account screens under Robolectric. Each test registers a
 * user with signedIn, reaches Home through the splash screen with home(), taps views, and opens
 * each started screen with next(). It then checks texts, cached values, and the messages or orders
 * the shared server recorded. Network results are read through answer(), which waits for the
 * progress dialog to close and returns the dialog text then showing. held() points
 * Constants.BASE_URL at a local HttpServer that stalls requests, so a test can see the progress
 * dialog or destroy a screen mid-request. home, send and tap are static so other test classes can
 * import them.
 */
package com.talbetor.barwariapple;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.talbetor.barwariapple.activities.aboutUs.AboutUsActivity;
import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.contactus.ContactusActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.pastOrders.PastOrdersActivity;
import com.talbetor.barwariapple.activities.pastOrdersDetail.PastOrdersDetailActivity;
import com.talbetor.barwariapple.activities.splash.SplashActivity;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 13-19 for a signed-in user: contact us, past orders, language, drawer, about us, rate us and errors.
 */
public class AccountJobsTest extends ShopTest {

    /** Job 13: the checks stop at the first failure in order; a full form is stored with the user's id and OK restarts Home; a screen left while sending takes no answer. */
    @Test
    public void contactUsSendsMessage() throws Exception {
        // The registered user's id is what the stored message must carry at the end.
        AuthenticateResponse user = signedIn("Contact User", "contact13@example.com", "secret1");
        tap(home(), R.id.contact_us_cv);
        Activity contact = next();
        assertTrue(contact instanceof ContactusActivity);
        // This count is the baseline for proving that none of the four failing sends below reaches
        // the server.
        int before = server.messages().size();
        // All three fields are empty, yet only the phone message shows: the checks run phone,
        // subject, note and report the first failure alone.
        assertEquals("Phone number can not be left empty", send(contact, "", "", ""));
        // Nine digits fail the phone format check, while the ten digits on the next line pass it.
        // A subject or note of one space counts as empty.
        assertEquals("Please enter a valid phone number", send(contact, "075012345", "", ""));
        assertEquals("Subject can not be left empty", send(contact, "0750123456", " ", ""));
        assertEquals("Note can not be left empty", send(contact, "0750123456", "Delivery", " "));
        assertEquals(before, server.messages().size());
        // With every field valid, the send goes through and the success string shows in the
        // dialog.
        assertEquals(string(R.string.received_us), send(contact, "07501234567", "Delivery", "Late parcel"));
        List<JsonObject> messages = server.messages();
        // The newest stored message is taken from the end of the list.
        JsonObject m = messages.get(messages.size() - 1);
        // The four fields are joined with "|" so a single assertion shows which one differs.
        assertEquals(user.getData().getId() + "|07501234567|Delivery|Late parcel", m.get("userId").getAsString() + "|"
                + m.get("phoneNumber").getAsString() + "|" + m.get("subject").getAsString() + "|" + m.get("note").getAsString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing OK on the success dialog starts Home again.
        assertTrue(next() instanceof HomeActivity);
        // A fresh contact screen is destroyed while its send is held by the server.
        leftWhileSending();
    }

    /** Job 14: no orders shows the empty text; from the drawer, orders newest first with badges, then details with and without a note. */
    @Test
    public void pastOrdersListAndDetail() throws Exception {
        AuthenticateResponse user = signedIn("Orders User", "orders14@example.com", "secret1");
        // Before this user has any order, the list shows its empty text once the call ends.
        PastOrdersActivity empty = start(PastOrdersActivity.class);
        answer();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_tv).getVisibility());
        // The note "Ring first" goes on each cart line of this order. Its code is the base for the
        // row codes checked below.
        String first = order(user, "Ring first", "p1", 2, "p3", 1);
        // Each order's situation is set on the server directly, so the list shows one order per
        // situation.
        server.setOrderSituation(first, "approved");
        server.setOrderSituation(order(user, "", "p5", 1), "completed");
        server.setOrderSituation(order(user, "", "p2", 3), "canceled");
        server.setOrderSituation(order(user, "", "p6", 1), "on hold");
        // A new Home is reached through the splash screen so the past orders list is opened from
        // the drawer, not started directly.
        HomeActivity home = home();
        openDrawer(home);
        // Drawer position 1 is the past orders entry.
        drawerItem(home, 1);
        Activity list = next();
        answer();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.findViewById(R.id.empty_tv).getVisibility());
        // Row dates are compared with today's date, formatted the same way in UTC.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Expected rows run newest first. Each row is products, price, situation; the price text
        // has its own line breaks. The "on hold" order shows as Pending.
        String[] rows = {"Flower Honey x 1\n| 5000 \n IQD|Pending", "Sesame Oil x 3\n| 7500 \n IQD|Canceled",
                "Mountain Honey x 1\n| 6000 \n IQD|Completed", "Olive Oil x 2\nApple Vinegar x 1\n| 7500 \n IQD|Approved"};
        for (int i = 0; i < rows.length; i++) {
            View row = row(rv, i);
            // Codes are consecutive and the newest comes first. For example, if the first code is
            // 100, rows 0 to 3 show 103, 102, 101 and 100.
            assertEquals("Code: " + (Integer.parseInt(first) + 3 - i) + "|" + day.format(new Date()) + "|" + rows[i],
                    text(row, R.id.code_tv) + "|" + text(row, R.id.date_tv) + "|" + text(row, R.id.products_tv) + "|"
                            + text(row, R.id.price_tv) + "|" + text(row, R.id.situation));
        }
        // Row 3 is the oldest order, the one with a note and two lines.
        row(rv, 3).performClick();
        Activity detail = next();
        assertTrue(detail instanceof PastOrdersDetailActivity);
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        // The detail list has one line per cart entry: p1 and p3.
        assertEquals(2, lines.getAdapter().getItemCount());
        View line = row(lines, 1);
        // Name and quantity text are concatenated with no separator, giving "Apple Vinegar"
        // followed by " x 1".
        assertEquals("Apple Vinegar x 1|1500 IQD", text(line, R.id.name_tv) + text(line, R.id.quantity_tv) + "|" + text(line, R.id.price_tv));
        ArrayList<View> total = new ArrayList<>();
        // The total is 2 × 3000 + 1 × 1500 = 7500. Exactly one view's text must contain it, so the
        // line prices (1500 IQD) do not match.
        detail.getWindow().getDecorView().findViewsWithText(total, "7500 IQD", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, total.size());
        // The detail shows the server's situation word as stored ("approved"), not the capitalised
        // label of the list.
        assertEquals("approved|Duhok|Malta|07501234567|Street 5|Ring first", text(detail, R.id.situation_tv) + "|" + text(detail, R.id.city_tv) + "|"
                + text(detail, R.id.district_tv) + "|" + text(detail, R.id.phone_tv) + "|" + text(detail, R.id.address_tv) + "|" + text(detail, R.id.info_tv));
        // The note card shows because this order's lines carry a note.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.info_cd).getVisibility());
        // Row 0 is the newest order, sent with an empty note, so its detail hides the note card.
        row(rv, 0).performClick();
        assertEquals(View.GONE, next().findViewById(R.id.info_cd).getVisibility());
    }

    /** Job 15: each language from the popup sets locale, code and label, restarts Home in that language, and mirrors back arrows for Arabic script. */
    @Test
    public void languageFromPopup() throws Exception {
        signedIn("Lang User", "lang15@example.com", "secret1");
        HomeActivity home = home();
        // Each row holds the popup item, the expected locale language, the cached LANG code, the
        // label, the back arrow's scaleX (-1 is mirrored), and Home's title.
        Object[][] choices = {{R.id.ar_item, "ar", "IQ", "AR", -1f, "متجر برواري"}, {R.id.en_item, "en", "EN", "EN", 1f, "Barwari Shop"},
                {R.id.ku_item, "ar", "EG", "KU", -1f, "متجر برواري"}};
        for (Object[] c : choices) {
            tap(home, R.id.lang_tv);
            // performIdentifierAction returns true only when the menu handled the item.
            assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction((Integer) c[0], 0));
            // The locale, the cached code and the label are checked on the current Home before it
            // restarts.
            assertEquals(c[1], LocaleHelper.getLanguage(home));
            assertEquals(c[2], CacheHelper.getInstance(home).getObject(Constants.LANG, String.class));
            assertEquals(c[3], text(home, R.id.lang_tv));
            // Choosing a language starts a new Home. The loop continues on that new screen, so
            // each choice is made from the Home the previous one produced.
            home = (HomeActivity) next();
            assertEquals(c[3], text(home, R.id.lang_tv));
            assertEquals(c[5], text(home, R.id.title));
            // A newly started about screen picks up the locale. Its back arrow's scaleX must match
            // exactly, with a delta of 0.
            assertEquals((float) c[4], start(AboutUsActivity.class).findViewById(R.id.back_iv).getScaleX(), 0f);
        }
    }

    /** Job 16: the drawer shows the cached user; website and footer open their pages; sign out clears the cache and opens sign-in. */
    @Test
    public void drawerHeaderLinksAndSignOut() throws Exception {
        signedIn("Drawer User", "drawer16@example.com", "secret1");
        // This is the same cache instance that signedIn filled.
        CacheHelper cache = CacheHelper.getInstance(RuntimeEnvironment.getApplication());
        // signedIn caches USER and TOKEN only. USER_EMAIL is added here so the header can be
        // checked and the sign-out can be seen to clear it.
        cache.putObject(Constants.USER_EMAIL, "drawer16@example.com");
        HomeActivity home = home();
        // openDrawer stops waiting after a bounded time, so the drawer's open state is asserted
        // here.
        assertTrue(openDrawer(home).isDrawerOpen(Gravity.START));
        assertEquals("Drawer User", text(home, R.id.material_drawer_account_header_name));
        assertEquals("drawer16@example.com", text(home, R.id.material_drawer_account_header_email));
        // Drawer position 3 opens the website address as a VIEW intent.
        drawerItem(home, 3);
        assertEquals(Uri.parse(Constants.BARWARI), viewed());
        home.findViewById(R.id.material_drawer_sticky_footer).performClick();
        assertEquals(Uri.parse(Constants.TALBETOR), viewed());
        // Drawer position 2 signs out. Afterwards the user, token and email must all be gone from
        // the cache.
        drawerItem(home, 2);
        assertNull(cache.getUser());
        assertNull(cache.getObject(Constants.TOKEN, String.class));
        assertNull(cache.getObject(Constants.USER_EMAIL, String.class));
        assertTrue(next() instanceof AuthenticationActivity);
    }

    /** Job 17: the about card opens the about screen with its text. */
    @Test
    public void aboutUsShowsText() throws Exception {
        signedIn("About User", "about17@example.com", "secret1");
        tap(home(), R.id.about_us_cv);
        Activity about = next();
        assertTrue(about instanceof AboutUsActivity);
        assertEquals(string(R.string.about_us_text), text(about, R.id.about_tv));
    }

    /** Job 18: rate us opens the web page when no store app takes the market link, else the market link. */
    @Test
    public void rateUsOpensStorePage() throws Exception {
        signedIn("Rate User", "rate18@example.com", "secret1");
        HomeActivity home = home();
        // With checkActivities on, a started intent that no activity resolves throws instead of
        // being recorded. This lets the app's fallback be seen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web link resolves so far, so the first tap must fall back to it.
        Uri web = resolvable("https://play.google.com/store/apps/details?id=" + Constants.PLAY_STORE_ID);
        tap(home, R.id.rate_us_cv);
        assertEquals(web, viewed());
        // Once the market link resolves too, the same tap must prefer it.
        Uri market = resolvable("market://details?id=" + Constants.PLAY_STORE_ID);
        tap(home, R.id.rate_us_cv);
        assertEquals(market, viewed());
    }

    /** Job 19: the server's message, a network failure's message, the generic error for an answer without data, and the progress indicator. */
    @Test
    public void errorsShowTheirMessages() throws Exception {
        signedIn("Error User", "errors19@example.com", "secret1");
        // With a token the server rejects, its own message is the one shown.
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).putObject(Constants.TOKEN, "expired");
        start(PastOrdersActivity.class);
        assertEquals("UNAUTHORIZED", answer());
        // With no server at this address the call fails to connect, and the failure's message is
        // shown. startShop resets BASE_URL before the next test.
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        start(PastOrdersActivity.class);
        assertTrue(answer().startsWith("Failed to connect to /127.0.0.1:1"));
        CountDownLatch answer = new CountDownLatch(1);
        // Only the release latch matters here. The asked and answered latches are created and
        // never awaited.
        HttpServer bare = held(answer, new CountDownLatch(1), new CountDownLatch(1));
        try {
            PastOrdersActivity list = start(PastOrdersActivity.class);
            // The request is still held after 100 ms of the main clock, so the progress dialog
            // must be showing.
            idleFor(100);
            assertTrue(progressShowing());
            // On release the server answers "{}", which has no data, so the generic error string
            // must show.
            answer.countDown();
            assertEquals(string(R.string.error_occured), answer());
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            bare.stop(0);
        }
    }

    static HomeActivity home() throws Exception {
        // The splash screen is started first so Home comes up the way the app starts it.
        start(SplashActivity.class);
        // 3000 ms of the paused main-looper clock pass so the splash screen's pending work can
        // start Home.
        idleFor(3000);
        return (HomeActivity) next();
    }

    /**
     * Taps a view by id and then runs 100 ms of the main looper so work posted by the click
     * handler happens before the caller checks.
     */
    static void tap(Activity activity, int id) {
        click(activity, id);
        idleFor(100);
    }

    /**
     * Fills the three contact fields, taps send and returns answer(): the dialog text once
     * progress has closed, or null when no dialog shows.
     */
    static String send(Activity contact, String phone, String subject, String note) throws Exception {
        ((EditText) contact.findViewById(R.id.phone_number_et)).setText(phone);
        ((EditText) contact.findViewById(R.id.subject_et)).setText(subject);
        ((EditText) contact.findViewById(R.id.note_et)).setText(note);
        tap(contact, R.id.sen_btn);
        return answer();
    }

    /**
     * Points the app at a server on loopback that holds each request until release opens, then
     * answers "{}". asked opens when a request arrives, answered once one has been answered.
     */
    private static HttpServer held(CountDownLatch release, CountDownLatch asked, CountDownLatch answered) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        held.createContext("/", ex -> {
            try {
                // The request is counted before blocking, so a test waiting on asked knows the
                // request has reached the server.
                asked.countDown();
                // The handler thread stays blocked here until the test releases it.
                release.await();
                // The content length 2 is the byte count of "{}".
                ex.sendResponseHeaders(200, 2);
                ex.getResponseBody().write("{}".getBytes());
                ex.close();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            } finally {
                // answered opens in finally, so a waiting test is freed even if the handler fails.
                answered.countDown();
            }
        });
        held.start();
        // From here on the app's calls go to this server until BASE_URL is set again.
        Constants.BASE_URL = "http://127.0.0.1:" + held.getAddress().getPort() + "/api/";
        return held;
    }

    /**
     * Sends a full form to a server that holds its answer until the screen is destroyed, as the
     * system may do at any time, then lets the answer ("{}", a success) come back: the screen that
     * is gone shows nothing more and keeps no progress dialog.
     */
    private static void leftWhileSending() throws Exception {
        // asked, gone and answered order the steps: the request arrives, the screen is destroyed,
        // and only then does the answer come back.
        CountDownLatch asked = new CountDownLatch(1), gone = new CountDownLatch(1), answered = new CountDownLatch(1);
        HttpServer held = held(gone, asked, answered);
        try {
            // The contact screen is built directly, since only its send matters here.
            ActivityController<ContactusActivity> contact = Robolectric.buildActivity(ContactusActivity.class).setup();
            ((EditText) contact.get().findViewById(R.id.phone_number_et)).setText("07501234567");
            ((EditText) contact.get().findViewById(R.id.subject_et)).setText("Delivery");
            ((EditText) contact.get().findViewById(R.id.note_et)).setText("Left before the answer");
            // click, not tap, so the main looper does not run before the request is confirmed to
            // be on the server.
            click(contact.get(), R.id.sen_btn);
            // Waiting for the request to arrive ensures the screen is destroyed mid-request, not
            // before sending.
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            // The full lifecycle is run down to destroyed before the server is released.
            contact.pause().stop().destroy();
            gone.countDown();
            // Once the handler has answered, the client's callback may still be pending on the
            // main looper.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // Main-looper idling alternates with real sleeps, 20 rounds of about 10 ms, so a
            // callback posted from the network thread gets a chance to run.
            for (int i = 0; i < 20; i++) {
                idleFor(10);
                Thread.sleep(10);
            }
        } finally {
            held.stop(0);
        }
        // After the answer reached a destroyed screen, no progress dialog and no message dialog
        // may be showing.
        assertFalse(progressShowing());
        assertNull(dialogText());
    }

    static DrawerLayout openDrawer(HomeActivity home) {
        // The hamburger button is tapped to open the drawer from Home.
        tap(home, R.id.hamburger_iv);
        DrawerLayout layout = home.findViewById(R.id.material_drawer_layout);
        // Up to 120 steps of 16 ms (about 1.9 s of clock) drive the drawer's scroller through
        // computeScroll until it reports open. The layout is returned either way.
        for (int i = 0; i < 120 && !layout.isDrawerOpen(Gravity.START); i++) {
            idleFor(16);
            layout.computeScroll();
        }
        return layout;
    }

    static void drawerItem(HomeActivity home, int position) {
        // Position counts items in the drawer's list, including any header rows the list holds.
        row(home.findViewById(R.id.material_drawer_recycler_view), position).performClick();
        idleFor(100);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and idling bind the holder. findViewHolderForAdapterPosition returns null for
        // an unbound position, which would fail here.
        list.scrollToPosition(position);
        idleFor(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Uri viewed() {
        // Takes the next started intent off the recorded queue, so each call consumes one start.
        // The intent must be a VIEW.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    static Uri resolvable(String address) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer." + address.substring(0, address.indexOf(':'));
        info.activityInfo.name = "View";
        Uri uri = Uri.parse(address);
        // The handler is registered for exactly this VIEW intent and URI.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), info);
        return uri;
    }

    static String order(AuthenticateResponse user, String note, Object... lines) throws Exception {
        // lines holds productId, quantity pairs. For example ("p1", 2, "p3", 1) gives two cart
        // entries joined by a comma, each carrying the same note.
        StringBuilder cart = new StringBuilder();
        for (int i = 0; i < lines.length; i += 2) {
            cart.append(i == 0 ? "" : ",").append("{\"productId\":\"").append(lines[i]).append("\",\"quantity\":").append(lines[i + 1])
                    .append(",\"note\":\"").append(note).append("\"}");
        }
        // The delivery fields are fixed; the order detail test checks them as Duhok, Malta,
        // 07501234567 and Street 5.
        String body = "{\"userId\":\"" + user.getData().getId() + "\",\"type\":\"delivery\",\"city\":\"Duhok\",\"district\":\"Malta\","
                + "\"address\":\"Street 5\",\"phoneNumber\":\"07501234567\",\"cart\":[" + cart + "]}";
        // The order is posted to the server directly with the user's bearer token, bypassing the
        // app's screens.
        Request request = new Request.Builder().url(server.baseUrl() + "orders").header("Authorization", "Bearer " + user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the new order's code from data.code in the server's reply.
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        }
    }
}
