/*
 * Starts the splash screen and advances the main looper's clock to check when it hands over. After
 * 2 s nothing has started. By 4 s the main screen has started and the splash is finishing.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void noAdToFillMovesOnToTheMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The ad answers "no fill"; the splash waits three seconds more, well before its 15 s limit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two more seconds, 4 s in all, passes the three-second wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
