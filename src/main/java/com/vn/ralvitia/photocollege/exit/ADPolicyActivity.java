/*
 * Shows a policy page bundled in the app's assets in a full-screen WebView with no title bar, and
 * pressing back simply finishes the activity. onCreate sets up the viewport and zoom settings
 * first, then calls refreshWebView to load the asset file.
 */
package com.vn.ralvitia.photocollege.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vn.ralvitia.photocollege.R;

public class ADPolicyActivity extends Activity {

    protected WebView webView;

    // Close activity
    private void closeActivity(){
        finish();
    }

    // Override the back key
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    // Remove window title and set up the web view
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.policy_exit_web_activity);

        // Webview
        webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Together with overview mode, the wide viewport makes the page open zoomed out to fit the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom still works, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setDisplayZoomControls(false);

        // Refresh
        refreshWebView(webView);
    }

    // Refresh webView
    public void refreshWebView(View v) {

        // Load url
        webView.loadUrl("file:///android_asset/Policy/policy.html");
    }
}
