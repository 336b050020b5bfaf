/*
 * Runs ExitListActivity against a local HTTP server started by MainActivityTest.serve before each
 * test and stopped after. One test checks that the two listed app names fill in. The same test
 * checks that tapping the left icon asks to open that app in the Play Store and that home returns
 * to the main screen. The other test removes the active network, expects an "Internet issue"
 * dialog with empty names, then restores it and lets the dialog's retry load the lists.
 */
package com.vn.ralvitia.photocollege.exit;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.vn.ralvitia.photocollege.MainActivity;
import com.vn.ralvitia.photocollege.MainActivityTest;
import com.vn.ralvitia.photocollege.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static com.vn.ralvitia.photocollege.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitListActivityTest {

    HttpServer server;

    @Before
    public void setUp() throws IOException {
        server = MainActivityTest.serve();
        // The activity's URLs are static, so each test resets them to AppConfig's banner
        // addresses.
        ExitListActivity.leftUrl = AppConfig.leftBannerUrl;
        ExitListActivity.rightUrl = AppConfig.rightBannerUrl;
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, freeing its port for the next test's server.
        server.stop(0);
    }

    private ExitListActivity launch() {
        ExitListActivity a = Robolectric.setupActivity(ExitListActivity.class);
        // Runs the main-looper work queued during start-up, so the list results are handled before
        // the test reads the views.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    @Test
    public void listsFillTheScreenAndHomeReturns() {
        ExitListActivity a = launch();
        assertEquals("Left App", text(a, R.id.leftAppNameText));
        assertEquals("Right App", text(a, R.id.rightAppNameText));
        a.leftIconContainer.performClick();
        assertEquals("Are you sure you want to open Left App in Play Store?",
                text(ShadowDialog.getLatestDialog(), R.id.dialog_clear_txt_message));
        a.findViewById(R.id.exitHome).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutNetworkRetryLoadsOnceItIsBack() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can put the network back later.
        NetworkInfo network = manager.getActiveNetworkInfo();
        ShadowConnectivityManager cm = shadowOf(manager);
        // With no active network info, the activity starts as if offline.
        cm.setActiveNetworkInfo(null);
        ExitListActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Internet issue", text(d, R.id.dialog_clear_txt_header));
        assertEquals("", text(a, R.id.leftAppNameText));
        cm.setActiveNetworkInfo(network);
        // The yes button retries. After idling, the dialog must be closed and both names loaded.
        d.findViewById(R.id.dialog_clear_btn_yes).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals("Left App", text(a, R.id.leftAppNameText));
        assertEquals("Right App", text(a, R.id.rightAppNameText));
    }
}
