package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vn.ralvitia.photocollege.exit.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app as its host would (run with -Dtest=StartApp -Dpromo=http://127.0.0.1:PORT): the
 * splash, then the main screen it opens, whose window is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Falls back to port 8642 on this machine when -Dpromo is not given.
        String promo = System.getProperty("promo", "http://127.0.0.1:8642");
        // Set before any activity starts, so the URLs are already in place when the screens load
        // their lists.
        AppConfig.leftBannerUrl = promo + "/list/home_static_left.php";
        AppConfig.rightBannerUrl = promo + "/list/home_static_right.php";

        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // Four seconds lets the splash move on and record the intent it starts for the main
        // screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // The promo lists load on background threads; give them time, then let the UI handle them.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("Showing: " + main.get().getClass().getSimpleName());

        View root = main.get().getWindow().getDecorView();
        // createBitmap throws if the decor view has a width or height of zero, that is, if it was
        // never laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
