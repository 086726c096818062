/*
 * Builds the launcher's activity and takes the intent it starts after its wait. It then builds
 * that activity too and prints its class, the text in txtContent and the resource name of
 * imgBack's background.
 */
package com.dg.danestaniha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, under Robolectric, and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * The intent must name a component, and the class it names must be an Activity, or asSubclass
     * throws. setup runs the activity up to resumed.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // nextStarted returns null if the splash starts nothing within about 5 s, and start then
        // fails on that null.
        Activity main = start(SplashScreenActivityTest.nextStarted(splash));

        Drawable back = main.findViewById(R.id.imgBack).getBackground();
        System.out.println(main.getClass().getSimpleName() + ": "
                + ((TextView) main.findViewById(R.id.txtContent)).getText());
        System.out.println("background: " + (back == null ? "none"
                : main.getResources().getResourceEntryName(shadowOf(back).getCreatedFromResId())));
    }
}
