/*
 * Checks the route to the studio pages: MainActivity's imgAbout starts AboutActivity, and each
 * about button starts WebViewActivity, whose WebView then loads that button's page.
 */
package com.dg.danestaniha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void imgAboutOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgAbout).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachViewOpensItsPageInWebViewActivity() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // views and pages are parallel arrays: index i pairs a button with the URL its
        // WebViewActivity must load.
        int[] views = {R.id.btnFacebook, R.id.btnTwitter, R.id.btnLogo};
        String[] pages = {"http://www.facebook.com/examplestudio", "http://www.twitter.com/examplestudio",
                "http://studio.example/"};
        for (int i = 0; i < views.length; i++) {
            about.findViewById(views[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // WebViewActivity is built from the very intent the click started, so the extra
            // AboutActivity adds is what decides the loaded page.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }
}
