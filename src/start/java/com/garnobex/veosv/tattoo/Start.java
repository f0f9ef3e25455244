/*
 * Walks the app's real start-up chain. Each loop builds the activity the current intent resolves
 * to, saves a screenshot, advances the main looper 4 s of fake time, and follows whatever activity
 * it started next. The walk stops when nothing was started. MediaStoreProvider is registered under
 * the media authority so screens that query the media store can run.
 */
package com.garnobex.veosv.tattoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import host.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app under Robolectric as Android does. The Application from the
 * manifest, the launcher intent resolved through SplashAlias, the main looper run past the welcome
 * timer until the home page shows. Each screen shown is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // A launcher alias resolves to an ActivityInfo whose targetActivity names the real
            // class. An ordinary activity has no targetActivity, so its own name is used.
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            intent.setComponent(new ComponentName(app, name));
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("Shown: " + name);
            screenshot(activity);
            // 4 s is longer than the welcome page's 3 s timer, so its next screen has been started
            // by the time the loop looks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        // Runs pending main-thread work first, so the window is laid out and sized before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, drawing produces real pixels, so the PNG shows the actual
        // screen.
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screens/" + activity.getClass().getSimpleName() + ".png");
    }
}
