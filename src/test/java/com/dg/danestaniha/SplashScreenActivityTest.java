/*
 * Checks the splash's timer thread. After setup the splash has started nothing; about two seconds
 * later it starts MainActivity and finishes. Pressing back and destroying it before then starts
 * nothing. nextStarted polls because the start comes from that other thread.
 */
package com.dg.danestaniha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** Waits, up to 5 s, for the activity that the splash's timer thread starts. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent intent = null;
        // 100 polls of 50 ms give about 5 s; the method returns null if nothing was started in
        // that time.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void startsMainActivityAfterTwoSecondsAndFinishes() throws Exception {
        long start = System.nanoTime();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent intent = nextStarted(splash);
        // 1_900_000_000 ns is 1.9 s, counted from before setup.
        assertTrue(System.nanoTime() - start >= 1_900_000_000L);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // the thread finishes the splash just after starting the main screen
        for (int i = 0; i < 100 && !splash.isFinishing(); i++)
            Thread.sleep(50);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNoMainScreen() throws Exception {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).create();
        controller.get().onBackPressed();
        controller.destroy();

        // nextStarted waits its full 5 s here before returning null, so this test takes at least
        // that long.
        assertNull(nextStarted(controller.get()));
    }
}
