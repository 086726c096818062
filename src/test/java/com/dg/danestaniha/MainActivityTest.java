/*
 * Checks MainActivity against the entries of its data.json asset. It covers the text in
 * txtContent, the imgBack background named by an entry's txtPix, and the intents started by the
 * share, mail, SMS and Facebook buttons. Tests choose which entry is shown by replacing the
 * activity's random field. click returns whatever the tap started, or null if it started nothing.
 */
package com.dg.danestaniha;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, set up
     * to resumed.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String shown() {
        return ((TextView) activity.findViewById(R.id.txtContent)).getText().toString();
    }

    /**
     * With txtPix, the background must come from the drawable resource of that name; without it,
     * there must be no background at all. optString gives an empty string for a missing txtDanest.
     */
    private void assertShows(JSONObject entry) {
        assertEquals(entry.optString("txtDanest"), shown());
        Drawable back = activity.findViewById(R.id.imgBack).getBackground();
        if (entry.has("txtPix"))
            assertEquals(activity.getResources().getIdentifier(entry.optString("txtPix"), "drawable",
                    activity.getPackageName()), shadowOf(back).getCreatedFromResId());
        else
            assertNull(back);
    }

    /**
     * Reads the asset as UTF-8 on each call and takes its "Danestani" array, so the order there
     * fixes which entry index i means.
     */
    private JSONArray entries() throws Exception {
        return new JSONObject(new String(activity.getAssets().open("data.json").readAllBytes(), UTF_8))
                .getJSONArray("Danestani");
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsFirstEntryWithItsPicture() throws Exception {
        assertShows(entries().getJSONObject(0));
    }

    @Test
    public void nextAndTapShowTheDrawnEntryWithItsPictureOrNone() throws Exception {
        JSONArray entries = entries();
        for (int i = 0; i < entries.length(); i++) {
            final int drawn = i;
            // This Random returns i for any bound, so the activity shows entry i whatever range it
            // draws from. Even i clicks btnNext and odd i taps the text, so both paths are
            // covered.
            activity.random = new Random() {
                @Override
                public int nextInt(int bound) {
                    return drawn;
                }
            };
            click(i % 2 == 0 ? R.id.btnNext : R.id.txtContent);
            assertShows(entries.getJSONObject(i));
        }
    }

    @Test
    public void shareAndMailOfferTheShownTextInAChooser() {
        // Row i holds the chooser title and the inner send type expected for buttons[i].
        String[][] cases = {{"Send", "*/*"}, {"Send mail...", "text/plain"}};
        int[] buttons = {R.id.btnTwitter, R.id.btnMail};
        for (int i = 0; i < buttons.length; i++) {
            Intent chooser = click(buttons[i]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(cases[i][0], chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(cases[i][1], send.getType());
            assertEquals(shown(), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void smsCarriesTheShownText() {
        Intent sms = click(R.id.btnTechnorati);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        assertEquals(shown(), sms.getStringExtra("sms_body"));
    }

    /**
     * Builds just enough of a ResolveInfo for the shadow package manager to return it for a
     * matching intent. The package is set on both the activity and its application.
     */
    private static ResolveInfo activityNamed(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = name;
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void facebookGoesToTheFirstFacebookActivityOrNowhere() {
        // No activity handles a send yet, so the tap starts nothing.
        assertNull(click(R.id.btnFacebook));

        // The mail handler is registered first, so the tap must skip it and start the
        // com.facebook.katana activity directly. The text must be a fixed first line, then the
        // shown text, then a blank line.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send,
                activityNamed("org.example.mail", "org.example.mail.Compose"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send,
                activityNamed("com.facebook.katana", "com.facebook.composer.Share"));
        Intent started = click(R.id.btnFacebook);
        assertEquals(new ComponentName("com.facebook.katana", "com.facebook.composer.Share"),
                started.getComponent());
        assertEquals("دانش\n" + shown() + "\n\n", started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
