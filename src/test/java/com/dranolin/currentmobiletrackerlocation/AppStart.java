/*
 * launch drives the app inside Robolectric: it starts the launcher activity, then steps the paused
 * main looper in 100 ms slices. Each time the app has recorded a new activity start, launch builds
 * and sets up that activity as the current screen. The test method then draws the last screen's
 * decor view into a bitmap and writes it out as PNG. All of this runs on the test thread.
 */
package com.dranolin.currentmobiletrackerlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServers;

/**
 * The start command (README): starts the stand-in servers and the app from the manifest's launcher
 * intent inside its Application, runs the main looper, follows each screen the app starts, then
 * prints the screen reached and saves a screenshot of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the launcher activity and follows the started screens; returns the last one. */
    static Activity launch(long seconds) throws Exception {
        StandInServers.startAll();
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, which makes start throw when it reads
        // the component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        // Runs seconds*10 slices of 100 ms each, e.g. 10 seconds gives 100 slices and 10 s of
        // looper time; the sleep also lets real time pass for work off the main looper.
        for (long waited = 0; waited < seconds * 10; waited++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // At most one started activity is taken per slice; others wait for later slices, and
            // any still queued when the loop ends are ignored.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without an explicit component, such as implicit ones, are skipped.
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                current = start(next);
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible; earlier activities are neither
        // paused nor destroyed.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // The system property app.seconds sets the run length, with 10 seconds as the default.
        Activity screen = launch(Long.getLong("app.seconds", 10));
        View root = screen.getWindow().getDecorView();
        // A view that was never laid out has width or height 0, and createBitmap rejects 0, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist, or
        // opening the stream fails.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (screenshot: " + out.getAbsolutePath() + ")");
    }
}
