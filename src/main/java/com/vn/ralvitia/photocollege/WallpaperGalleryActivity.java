/*
 * Shows the files in the editor's save folder as a grid; the folder path is worked out the same
 * way as in PhotoEditActivity. Tapping a tile through ItemClickHandler can open showImageDialog,
 * which offers share, delete and wallpaper actions on that file. applyWallpaper decodes a file,
 * scales it to the wallpaper manager's desired size when both sides are positive, sets it, then
 * posts a toast on the UI thread. Back never closes the screen directly: it shows a loaded
 * interstitial, or else returns to a new MainActivity. filePaths and fileNames are parallel arrays
 * built once in onCreate and handed to the grid adapter.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vn.ralvitia.photocollege.exit.AppConfig;

import java.io.File;
import java.io.IOException;

public class WallpaperGalleryActivity extends Activity
{

    WallpaperManager wallpaperManager;

    File wallpaperFile;
    GridView gridView;
    File wallpaperFolder;
    boolean ready = true;
    AdView adView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;

    /**
     * filePaths and fileNames share indexes. Both start empty, so the adapter gets empty arrays
     * when the folder cannot be listed.
     */
    String[] filePaths = new String[0];
    /**
     * Static so that the static showEmptyLayout can reach it; it holds the view of the most
     * recently created instance.
     */
    static LinearLayout emptyLayout;
    private String[] fileNames = new String[0];
    boolean storageMounted;
    ImageGridAdapter galleryAdapter;
    File photoFolder;
    private File[] files = new File[0];

    
	/**
	 * Full screen preview of the image at index position; the decoded bitmap is shared by the share
	 * and wallpaper handlers.
	 */
	void showImageDialog(final int position)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.m1);
        final ImageView imageView = dialog.findViewById(R.id.imageView1);
        
        
        // decodeFile returns null for an unreadable file, and the dialog then shows no image.
        // position must be a valid index into filePaths.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePaths[position]);
          imageView.setImageBitmap(bitmap);
        dialog.show();
        final ImageView cmdShare = dialog.findViewById(R.id.img_share);
        final ImageView cmdDelete = dialog.findViewById(R.id.img_delete);
        final ImageView cmdWall = dialog.findViewById(R.id.setwallpaper);
        
        cmdShare.setOnClickListener(new ShareClickListener(this, bitmap));
        cmdDelete.setOnClickListener(new DeleteClickListener(this, position));

        cmdWall.setOnClickListener(new SaveImageClickListener(this, bitmap));

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

 
    
    /**
     * The toast is posted with runOnUiThread and only after setBitmap succeeds; an IOException
     * returns without it.
     */
    void applyWallpaper(File imageFile){
		Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
		// Nothing to set when the picture could not be written to the wallpaper folder.
		if (bitmap == null) return;
		try {
			// When the manager reports no desired size, meaning either side is 0 or less, the
			// bitmap is set exactly as decoded.
			if((wallpaperManager.getDesiredMinimumWidth() > 0 &&
					wallpaperManager.getDesiredMinimumHeight() > 0)) {
				bitmap = BitmapScaler.scale(BitmapScaler.size(wallpaperManager.getDesiredMinimumWidth(), wallpaperManager.getDesiredMinimumHeight()), bitmap);
				wallpaperManager.setBitmap(bitmap);
			}  else
				wallpaperManager.setBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		runOnUiThread(new WallpaperToastRunnable(this));
	}
    

	/**
	 * Requires onCreate to have assigned emptyLayout first.
	 */
	public static void showEmptyLayout()
    {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void initAds() {
        this.adView = findViewById(R.id.banner_ad);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(this.adRequest);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppConfig.adUnitId);
        this.interstitialAd.setAdListener(new InterstitialAdHandler(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When the ad is shown, leaving the screen depends on InterstitialAdHandler.
     */
    private void showInterstitialThenBack() {
        if (this.interstitialAd != null) {
            if (this.interstitialAd.isLoaded())
                this.interstitialAd.show();
            else goToMain();
        } else {
        	
            goToMain();
        }
    }

    String pendingPath;

   

 

    /**
     * YES is handled by SetWallpaperDialogListener and NO by DismissDialogListener.
     */
    final void confirmSetWallpaper() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Confirm");
        dialogBuilder.setMessage("Set as Wallpaper ?");
        dialogBuilder.setPositiveButton("YES", new SetWallpaperDialogListener(this));
        dialogBuilder.setNegativeButton("NO", new DismissDialogListener(this));

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    public Uri insertImageToGallery(Context inContext, Bitmap inImage) {
        // insertImage returns null when the insert fails, and so does this.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Starts a fresh MainActivity and then finishes this one; any failure is only logged.
     */
    protected void goToMain() {
        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the back key always goes through the ad or goToMain.
     */
    @Override
    public void onBackPressed() {
        showInterstitialThenBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);

        initAds();
       
        // Under external storage, as on a device; where it cannot be made there the gallery still
        // opens, and setting a wallpaper then does nothing.
        this.wallpaperFolder = new File(Environment.getExternalStorageDirectory(), ".Set Wallpaper");
        if (wallpaperFolder.exists()) Log.d("", "FOLDER EXISTS");
        else if (!wallpaperFolder.mkdir()) Log.e("", "File Error in writing new folder");
        emptyLayout = findViewById(R.id.ll_nofav);
        // The same check PhotoEditActivity uses, so both pick the same folder.
        storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (storageMounted) {
            // The same path PhotoEditActivity saves to when storage is mounted.
            this.photoFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.account_name) + "/" + getString(R.string.foldername));
            if (!photoFolder.exists()) photoFolder.mkdirs();
        } else {
            // The folder the editor saves to when storage is not mounted.
            photoFolder = getDir(getString(R.string.foldername), Context.MODE_PRIVATE);
        }
        // A folder that is missing or cannot be listed keeps the empty arrays and shows as empty.
        if (this.photoFolder.isDirectory()) {
            Log.i("in if of isdirectory", "if");
            // listFiles returns null on an I/O error, which the next line turns into an empty
            // array.
            this.files = this.photoFolder.listFiles();
            if (this.files == null) this.files = new File[0];

            // Both arrays are sized to the file count so they stay index-aligned with files.
            this.filePaths = new String[this.files.length];
            this.fileNames = new String[this.files.length];

            for (int i = 0; i < this.files.length; i++) {
                this.filePaths[i] = this.files[i].getAbsolutePath();
                this.fileNames[i] = this.files[i].getName();
            }

        }

        // empty page
        if (this.files.length == 0) {
            Log.i("empty", "example studio");
            // The empty view is only ever made visible here; nothing shown hides it again.
            showEmptyLayout();
        }
        this.gridView = findViewById(R.id.img_gridview);
        // The adapter gets the arrays as built here; the listing is not refreshed later in this
        // method.
        this.galleryAdapter = new ImageGridAdapter(this, this.filePaths, this.fileNames);
        this.gridView.setAdapter(this.galleryAdapter);
        this.gridView.setOnItemClickListener(new ItemClickHandler(this));

        ItemLoader itemLoader = new ItemLoader(this);
        itemLoader.setListener(new GalleryLoadedListener(this));
        // Started last, after the grid and its adapter are in place.
        itemLoader.load();
    }
}
