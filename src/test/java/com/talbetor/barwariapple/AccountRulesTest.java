package com.talbetor.barwariapple;

import android.app.Activity;

import com.talbetor.barwariapple.activities.aboutUs.AboutUsActivity;
import com.talbetor.barwariapple.activities.contactus.ContactusActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talbetor.barwariapple.AccountJobsTest.home;
import static com.talbetor.barwariapple.AccountJobsTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules under jobs 13 and 15 that the job tests do not pass through: failed contact sends and a device already in Arabic.
 */
public class AccountRulesTest extends ShopTest {

    /** A refused or unreachable contact send shows its message, stores nothing and stays on the form. */
    @Test
    public void contactSendFailuresShowTheirMessage() throws Exception {
        signedIn("Contact Fail", "contactfail@example.com", "secret1");
        Activity contact = start(ContactusActivity.class);
        int before = server.messages().size();
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).putObject(Constants.TOKEN, "expired");
        assertEquals("UNAUTHORIZED", send(contact, "07501234567", "Delivery", "Late parcel"));
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        contact = start(ContactusActivity.class);
        assertTrue(send(contact, "07501234567", "Delivery", "Late parcel").startsWith("Failed to connect to /127.0.0.1:1"));
        assertEquals(before, server.messages().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** On an Arabic device Home starts with the Arabic label and back arrows mirrored, before any choice. */
    @Test
    @Config(qualifiers = "ar")
    public void arabicDeviceStartsInArabic() throws Exception {
        signedIn("Arabic Device", "arabicdevice@example.com", "secret1");
        HomeActivity home = home();
        assertEquals(string(R.string.ar_short), text(home, R.id.lang_tv));
        assertEquals(-1f, start(AboutUsActivity.class).findViewById(R.id.back_iv).getScaleX(), 0f);
    }
}
