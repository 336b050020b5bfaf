/*
 * Launches MainActivity against a local HTTP server that serves both promo lists, then checks the
 * promo slots, the rate and policy links, and the back button. serve runs before every test, so
 * left and right are reset to their default lists and the AppConfig list URLs point at a fresh
 * server. AsyncTasks run inline, and the main looper is idled after launch to handle what the
 * loads posted.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.vn.ralvitia.photocollege.exit.ADPolicyActivity;
import com.vn.ralvitia.photocollege.exit.AppConfig;
import com.vn.ralvitia.photocollege.exit.ExitListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static String left, right;
    HttpServer server;

    /** Serves left / right on loopback and points AppConfig's list URLs at it. */
    public static HttpServer serve() throws IOException {
        left = list("Left App", "com.left");
        right = list("Right App", "com.right");
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            // The handler reads left or right at request time, so a test may replace either string
            // after serve and before launch; any path but /left gets right.
            byte[] b = (x.getRequestURI().getPath().equals("/left") ? left : right).getBytes("UTF-8");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        String base = "http://127.0.0.1:" + s.getAddress().getPort();
        AppConfig.leftBannerUrl = base + "/left";
        AppConfig.rightBannerUrl = base + "/right";
        // The background work of every AsyncTask then runs at once on the thread that executes it,
        // with no pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return s;
    }

    // The app's own entry comes first and must be skipped.
    static String list(String name, String pkg) {
        String e = "{\"app_name\":\"%s\",\"package_name\":\"%s\",\"app_icon\":\"x\"}";
        // Two entries: this app's own package first, then the named app. With the own one skipped,
        // each list yields one item.
        return "{\"data\":[" + String.format(e, "Own", "com.vn.ralvitia.photocollege") + ","
                + String.format(e, name, pkg) + "]}";
    }

    public static String text(Object owner, int id) {
        // Works on a Dialog or an Activity; any other owner fails the cast.
        View v = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Before
    public void setUp() throws IOException {
        server = serve();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges to finish.
        server.stop(0);
    }

    private MainActivity launch() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the main-thread messages queued during launch before the test looks at any
        // view.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private Intent clickAndYes(Activity a, int id) {
        a.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_clear_btn_yes).performClick();
        // The yes click must close the dialog as well as start the ACTION_VIEW intent.
        assertFalse(d.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i;
    }

    @Test
    public void promoSlotsShowBothListsAndOpenTheStore() {
        MainActivity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.homestatic_app_layout_1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.homestatic_app_layout_2).getVisibility());
        // One entry per side, because the own-package entry in each served list is left out.
        assertEquals(1, a.leftApps.size());
        assertEquals(1, a.rightApps.size());
        assertEquals("Left App", text(a, R.id.homestatic_txt_app_name_1));
        assertEquals("Right App", text(a, R.id.homestatic_txt_app_name_2));
        a.findViewById(R.id.homestatic_app_layout_1).performClick();
        assertEquals("Are you sure you want to open Left App in Play Store?",
                text(ShadowDialog.getLatestDialog(), R.id.dialog_clear_txt_message));
        // A second click opens a fresh dialog, whose yes gives the store link for com.left.
        assertEquals(AppConfig.playStoreUrlPrefix + "com.left",
                clickAndYes(a, R.id.homestatic_app_layout_1).getDataString());
    }

    @Test
    public void listWithoutDataLeavesPromosHidden() {
        // This body has no data array. Only the left list changes, yet the whole promo area must
        // be gone.
        left = "{\"apps\":[]}";
        assertEquals(View.GONE, launch().findViewById(R.id.home_static_layout).getVisibility());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        MainActivity a = launch();
        assertEquals(AppConfig.playStoreUrlPrefix + a.getPackageName(),
                clickAndYes(a, R.id.btnRateus).getDataString());
    }

    @Test
    public void policyIconAndFooterOpenThePolicyPage() {
        MainActivity a = launch();
        a.findViewById(R.id.homestatic_lbl_footer).performClick();
        Intent footer = shadowOf(a).getNextStartedActivity();
        assertEquals(ADPolicyActivity.class.getName(), footer.getComponent().getClassName());
        a.findViewById(R.id.policy_img).performClick();
        Intent icon = shadowOf(a).getNextStartedActivity();
        assertEquals(ADPolicyActivity.class.getName(), icon.getComponent().getClassName());
        Activity policy = Robolectric.buildActivity(ADPolicyActivity.class, icon).setup().get();
        assertEquals("file:///android_asset/Policy/policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity a = launch();
        a.onBackPressed();
        assertEquals(ExitListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The home screen finishes itself as it starts the exit screen.
        assertTrue(a.isFinishing());
    }
}
