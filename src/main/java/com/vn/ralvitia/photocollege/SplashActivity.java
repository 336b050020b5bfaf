package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vn.ralvitia.photocollege.exit.AppConfig;

/**
 * Splash screen that starts an interstitial load and schedules ShowAdTask after 15 seconds.
 */
public class SplashActivity extends Activity {
	InterstitialAd interstitialAd;
	boolean waiting = false;

	final void openMainActivity() {
		this.waiting = false;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// No title bar and a fullscreen window; both must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s1);
		new Handler().postDelayed(new ShowAdTask(this), 15000L);
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AppConfig.adUnitId);
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
		// Set whether or not an ad comes; openMainActivity and onDestroy clear it.
		this.waiting = true;
		this.interstitialAd.setAdListener(new InterstitialListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		// A splash left early opens nothing later: the delayed tasks check this flag.
		this.waiting = false;
	}
}
