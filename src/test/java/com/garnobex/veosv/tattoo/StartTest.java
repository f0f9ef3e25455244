/*
 * Checks the first seconds after launch against the real timer. It covers the Application class in
 * use, an empty works table, the alias that sends the launcher intent to WelcomeActivityTEP, and
 * the hand-over to MainActivityTEP.
 */
package com.garnobex.veosv.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garnobex.veosv.tattoo.asdf.MainActivityTEP;
import com.garnobex.veosv.tattoo.asdf.WelcomeActivityTEP;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher intent opens the welcome page, which ignores back and opens the home page
 * after 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensWelcomeThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // LitePal must already be usable once the Application exists, and no saved work exists
        // yet.
        assertTrue(LitePal.findAll(TEPMyCreation.class).isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivityTEP.class.getName(),
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.targetActivity);
        ActivityController<WelcomeActivityTEP> controller =
                Robolectric.buildActivity(WelcomeActivityTEP.class, launch).setup();
        WelcomeActivityTEP welcome = controller.get();

        welcome.onBackPressed();
        // 2900 ms is just short of the 3 s delay: back has been pressed, yet the page is still
        // open and has started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(welcome.isFinishing());
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());

        // Another 200 ms brings the clock to 3100 ms, past the delay, so the home page has been
        // started and the welcome page is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivityTEP.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
