/*
 * Runs the photo editing screen. It shows the bitmap chosen in MainActivity, lets the user swap
 * the frame behind it, and switches between effect previews. Saving goes through showInterstitial:
 * when an interstitial is loaded it is only shown, otherwise saveAndOpen runs at once. saveAndOpen
 * captures photoLayout, writes it as a JPEG through saveBitmap into saveDirectory, gets it indexed
 * by the media scanner, and on success finishes and opens ResultActivity with the file path.
 * onFilterChange reads filteredBitmaps by index 0 to 18, so that list must be filled before an
 * effect button works; the ItemLoader started at the end of onCreate runs alongside this.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.Ragnarok.BitmapFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vn.ralvitia.photocollege.exit.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoEditActivity extends Activity {

	/**
	 * This view displays the picked bitmap or whichever effect preview was chosen last.
	 */
	PhotoCanvasView mainView;

	RelativeLayout frameLayout;
	ImageButton frameButton, filterButton, saveButton;
	/**
	 * Set only in onActivityResult, and 0 until a frame has been picked.
	 */
	int frameResId;

	/**
	 * Set to true after a successful save.
	 */
	boolean saved = false;
	/**
	 * The input to every applyFilter call. It starts null and must be assigned before applyFilter
	 * runs; cases 12 and 13 read its width directly.
	 */
	Bitmap sourceBitmap = null;
	/**
	 * Holds the last applyFilter result; each call overwrites it.
	 */
	private Bitmap filteredBitmap = null;
	Bitmap frameBitmap;

	File saveDirectory;

	/**
	 * A raw list whose entries are cast to Bitmap in onFilterChange. Entry i belongs to effect
	 * button i.
	 */
	ArrayList filteredBitmaps;

	boolean useExternalStorage;
	RelativeLayout photoLayout;
	DisplayMetrics metrics;
	int screenHeight, screenWidth;
	AdView adView;
	AdRequest adRequest;
	InterstitialAd interstitialAd;

	/**
	 * There are nineteen labels, matching the nineteen effect buttons 0 to 18.
	 */
	public static String[] effectNames = { "GrayScale", "Relief",
			"Average Blur", "Oil Painting", "Neon", "Pixelate", "Old TV",
			"Invert Color", "Block", "Aged photo", "Sharpen", "Light", "Lomo",
			"HDR", "Gaussian Blur", "Soft Glow", "Sketch", "Motion Blur",
			"Gotham" };

	Boolean previewsPending = true;

	Button effectButton0, effectButton1, effectButton2, effectButton3,
			effectButton4, effectButton5, effectButton6, effectButton7,
			effectButton8, effectButton9, effectButton10, effectButton11,
			effectButton12, effectButton13, effectButton14, effectButton15,
			effectButton16, effectButton17, effectButton18;

	HorizontalScrollView effectScroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.n);

		// Called after setContentView because it looks up the banner view in the layout.
		initAds();

		// Decided as in WallpaperGalleryActivity, so saved pictures are where the gallery looks.
		useExternalStorage = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (useExternalStorage) {
			saveDirectory = new File(Environment.getExternalStorageDirectory()
					+ "/" + getString(R.string.account_name) + "/"
					+ getString(R.string.foldername));

			if (!saveDirectory.exists())
				saveDirectory.mkdirs();
		} else {
			// getDir creates the private folder if it does not exist yet.
			saveDirectory = getDir(getString(R.string.foldername),
					Context.MODE_PRIVATE);
		}

		// The buttons can be found only once the layout has been set.
		findEffectButtons();
		filteredBitmaps = new ArrayList();

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		effectScroll = findViewById(R.id.hori_effect_Lay);
		mainView = findViewById(R.id.mainview);
		frameLayout = findViewById(R.id.frameLayout);
		photoLayout = findViewById(R.id.mainPhotoLay);

		// Shows whatever bitmap MainActivity left in its static selectedBitmap field.
		mainView.setBitmap(MainActivity.selectedBitmap);

		// v2 is the starting frame and also the fallback in onActivityResult.
		frameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.v2);
		frameLayout.setBackgroundDrawable(new BitmapDrawable(frameBitmap));

		frameButton = findViewById(R.id.btnframe);
		// onActivityResult accepts a frame result only under request code 11.
		frameButton.setOnClickListener(new OpenSecondActivityListener(this));

		filterButton = findViewById(R.id.btnEffect);
		filterButton.setOnClickListener(new ToggleSlideListener(this));

		saveButton = findViewById(R.id.btnsave);
		saveButton.setOnClickListener(new OpenDialogListener(this)); 

		ItemLoader itemLoader = new ItemLoader(this);
		itemLoader.setListener(new LoadedListener(this));
		// Started last, after every view field has been assigned.
		itemLoader.load();

	}

	/**
	 * The interstitial is preloaded here so it may already be ready when the user saves.
	 * AdCompletionListener receives its events.
	 */
	private void initAds() {
		adView = findViewById(R.id.banner_ad);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.adUnitId);
		interstitialAd.setAdListener(new AdCompletionListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * When a loaded ad is shown, saveAndOpen is not called from here, so the save then depends on
	 * AdCompletionListener.
	 */
	final void showInterstitial() {
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				saveAndOpen();
		} else {
			saveAndOpen();
		}
	}

	/**
	 * A null intent leaves the current frame alone, and other request codes are ignored.
	 * resultCode is not checked. A missing "frame" extra falls back to v2.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (intent != null) {

			if (requestCode == 11) {
				frameResId = intent.getIntExtra("frame", R.drawable.v2);

				frameBitmap = BitmapFactory.decodeResource(getResources(),
						frameResId);
				frameLayout
						.setBackgroundDrawable(new BitmapDrawable(frameBitmap));
			}
		}

	}

	/**
	 * Binds btnEffect0 to btnEffect18; onFilterChange switches on these same ids.
	 */
	public void findEffectButtons() {
		effectButton0 = findViewById(R.id.btnEffect0);
		effectButton1 = findViewById(R.id.btnEffect1);
		effectButton2 = findViewById(R.id.btnEffect2);
		effectButton3 = findViewById(R.id.btnEffect3);
		effectButton4 = findViewById(R.id.btnEffect4);
		effectButton5 = findViewById(R.id.btnEffect5);
		effectButton6 = findViewById(R.id.btnEffect6);
		effectButton7 = findViewById(R.id.btnEffect7);
		effectButton8 = findViewById(R.id.btnEffect8);
		effectButton9 = findViewById(R.id.btnEffect9);
		effectButton10 = findViewById(R.id.btnEffect10);
		effectButton11 = findViewById(R.id.btnEffect11);
		effectButton12 = findViewById(R.id.btnEffect12);
		effectButton13 = findViewById(R.id.btnEffect13);
		effectButton14 = findViewById(R.id.btnEffect14);
		effectButton15 = findViewById(R.id.btnEffect15);
		effectButton16 = findViewById(R.id.btnEffect16);
		effectButton17 = findViewById(R.id.btnEffect17);
		effectButton18 = findViewById(R.id.btnEffect18);
	}

	// Renders the view into a bitmap, measuring it first if it has not been laid out yet.
	public static Bitmap captureView(View view) {

		Bitmap bitmapToSave = null;
		// A measured height of zero or less means the view has not been measured yet. It is then
		// measured, laid out at the origin and drawn at that size.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			bitmapToSave = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmapToSave);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			// Bitmap.createBitmap throws for a zero width or height. In saveAndOpen that exception
			// ends in the catch and shows the error toast.
			bitmapToSave = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(bitmapToSave);

			// The view is laid out again at its current bounds before drawing, so it keeps its
			// position.
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());

			view.draw(c);
		}

		return bitmapToSave;
	}

	/**
	 * Captures the framed photo, saves it, and moves to ResultActivity; any exception along the
	 * way shows the error toast instead.
	 */
	protected void saveAndOpen() {

		 try {
		 Bitmap newBitmap = captureView(photoLayout) ;
		 
		 // The name has one-second resolution. A second save in the same second uses the same file
		 // name, and the later write replaces the earlier file.
		 String path = saveBitmap(
		 newBitmap,
		 new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
		
		
		 // A null path throws here, so a failed save ends in the catch block below, which tells the
		 // user.
		 Uri imageUri = Uri.fromFile(new File(path));
		 // This scan request comes on top of the one saveBitmap already made.
		 getApplicationContext().sendBroadcast(
		 new Intent(
		 "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
		 imageUri));
		
		 // Announces the finished save with an app-defined broadcast action.
		 getApplicationContext().sendBroadcast(
		 new Intent("com.mct.app.savefinsh"));
		
		 if (path != null) {
		
		 Toast.makeText(this, "Save Successfully",
		 Toast.LENGTH_SHORT).show();
		
		 saved = true;
		
		 // finish only marks this activity to close, so the startActivity below still runs from
		 // this context.
		 finish();
		
		 Intent intent = new Intent(getApplicationContext(),
		 ResultActivity.class);
		 intent.putExtra("path", path);
		 startActivity(intent);
		
		 } else {
		 Toast.makeText(this, "There is Some Problem..Try Again...",
		 Toast.LENGTH_SHORT).show();
		 }
		 } catch (Exception e) {
		
		 e.printStackTrace();
		 Toast.makeText(this, "There is Some Problem..Try Again...",
		 Toast.LENGTH_SHORT).show();
		 }

	}

	/**
	 * Written by saveBitmap and read by scanSavedFile, so a scan must follow a save.
	 */
	private File savedFile;

	/**
	 * A null MIME type lets the scanner infer the type from the file extension.
	 * ScanCompletedListener gets the result, and any exception is swallowed.
	 */
	private void scanSavedFile() {

		try {

			MediaScannerConnection.scanFile(this, new String[] { savedFile.getPath() }, null, new ScanCompletedListener(this));

		} catch (Exception e) {

			e.toString();
		}

	}

	/**
	 * The bitmap is compressed to JPEG at quality 100 in memory, then written to saveDirectory as
	 * name plus ".jpg". An IOException returns null; otherwise the absolute path is returned.
	 */
	public String saveBitmap(Bitmap bitmap, String name) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		savedFile = new File(saveDirectory, name + ".jpg");
		try {
			savedFile.createNewFile();
			// try-with-resources closes the stream even if the write throws.
			try (FileOutputStream fos = new FileOutputStream(savedFile)) {
				fos.write(baos.toByteArray());
			}

			// From KitKat on, apps may not send ACTION_MEDIA_MOUNTED, so the scanner is called
			// directly; older versions use the broadcast instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				scanSavedFile();
			} else {

				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.fromFile(savedFile)));

			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return savedFile.getAbsolutePath();
	}

	/**
	 * Maps button btnEffectN to list index N. If the previews have not been added yet, get throws
	 * IndexOutOfBoundsException; ids not listed do nothing.
	 */
	public void onFilterChange(View view) {

		switch (view.getId()) {

		case R.id.btnEffect0:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(0));
			break;

		case R.id.btnEffect1:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(1));
			break;

		case R.id.btnEffect2:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(2));
			break;

		case R.id.btnEffect3:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(3));
			break;

		case R.id.btnEffect4:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(4));
			break;

		case R.id.btnEffect5:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(5));

			mainView.invalidate();
			break;

		case R.id.btnEffect6:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(6));
			break;

		case R.id.btnEffect7:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(7));
			break;

		case R.id.btnEffect8:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(8));
			break;

		case R.id.btnEffect9:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(9));
			break;

		case R.id.btnEffect10:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(10));
			break;

		case R.id.btnEffect11:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(11));
			break;

		case R.id.btnEffect12:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(12));
			break;

		case R.id.btnEffect13:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(13));
			break;

		case R.id.btnEffect14:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(14));
			break;

		case R.id.btnEffect15:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(15));
			break;

		case R.id.btnEffect16:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(16));
			break;

		case R.id.btnEffect17:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(17));
			break;

		case R.id.btnEffect18:
			mainView.setBitmap((Bitmap) filteredBitmaps.get(18));
			break;
		}

	}

	/**
	 * Passes filterIndex to BitmapFilter as the style, with extra arguments for some styles. Index
	 * 0 and any index above 19 take the default branch. For example, case 12 on a 900 by 600
	 * bitmap passes 300, 300 and 450.
	 */
	Bitmap applyFilter(int filterIndex) {

		switch (filterIndex) {
		case 1:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 2:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 3:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 3, 5);
			break;
		case 4:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 4, 5);
			break;
		case 5:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 5, 200, 100,
					50);
			break;
		case 6:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 6, 10);
			break;
		case 7:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 8:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 9:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 10:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 11:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 12:
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 12,
					width / 3, height / 2, width / 2);
			break;
		case 13:
			// Computed in double: a width of 800 gives 800 / 2.0 = 400.0, then times 95 is
			// 38000.0, divided by 100 is 380.0.
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 13,
					sourceBitmap.getWidth() / 2.0 * 95 / 100);
			break;
		case 14:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 15:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 15, 1.2);
			break;
		case 16:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 16, 0.6);
			break;
		case 17:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		case 18:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, 18, 10, 1);
			break;
		case 19:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		default:
			filteredBitmap = BitmapFilter.changeStyle(sourceBitmap, filterIndex);
			break;
		}
		return filteredBitmap;
	}

}
