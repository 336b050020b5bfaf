/*
 * Home screen that shows a banner ad and two hidden promo slots, and starts the photo flow.
 * pickImageFromGallery uses request 1; its result is copied into tempPhotoFile.
 * captureImageFromCamera uses request 2 and asks the camera app to write to tempPhotoFile. Both
 * results lead to cropSelectedImage, which uses request 3. The crop result decodes tempPhotoFile
 * into the static selectedBitmap and opens PhotoEditActivity, whose code reads that static field.
 * Pressing back replaces this screen with ExitListActivity.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.vn.ralvitia.photocollege.exit.AppConfig;
import com.vn.ralvitia.photocollege.exit.ExitAppItem;
import com.vn.ralvitia.photocollege.exit.ExitAppItemB;
import com.vn.ralvitia.photocollege.exit.ExitListActivity;
import com.vn.ralvitia.photocollege.exit.RateAppDialog;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity {

    String logTag = "MainActivity ::";

    AdView bannerAdView;
    AdRequest adRequest;

    /**
     * initHomeViews binds these views and sets all three layouts to GONE; they stay hidden until
     * other code makes them visible.
     */
    RelativeLayout homeStaticLayout;
    RelativeLayout appLayoutOne;
    ImageView iconImageOne;
    TextView appNameTextOne;

    RelativeLayout appLayoutTwo;
    ImageView iconImageTwo;
    TextView appNameTextTwo;

    TextView footerText;

    String leftAppName;
    String leftPackageName;
    String leftIconUrl;
    String rightAppName;
    String rightPackageName;
    String rightIconUrl;
    String ownPackageName;

    /**
     * Static, so one typeface is shared by every instance; onCreate sets it before initHomeViews
     * reads it.
     */
    public static Typeface appTypeface;

    AppListLoadTask loadTask;
    LoadAdTask rightLoadTask;
    ExitAppItem currentLeftItem;
    ExitAppItemB currentRightItem;

    public static Activity instance;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayImageOptions;
    ArrayList leftApps = new ArrayList();
    ArrayList rightApps = new ArrayList();


    /**
     * Needs the layout from setContentView first, otherwise findViewById returns null and loadAd
     * fails.
     */
    private void initAds() {
        bannerAdView = findViewById(R.id.banner_ad);
        adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    Handler uiHandler = new RandomMessageHandler(this);

    /**
     * One shared file used at every step: the gallery copy target, the camera output, the crop
     * input and the file decoded at the end. Each pick overwrites it.
     */
    private File tempPhotoFile;
    Button galleryButton;
    Button cameraButton;
    Button folderButton;
    Button rateUsButton;


    private void initHomeViews() {

        homeStaticLayout = findViewById(R.id.home_static_layout);
        appLayoutOne = findViewById(R.id.homestatic_app_layout_1);
        iconImageOne = findViewById(R.id.homestatic_img_icon_1);
        appNameTextOne = findViewById(R.id.homestatic_txt_app_name_1);
        appLayoutTwo = findViewById(R.id.homestatic_app_layout_2);
        iconImageTwo = findViewById(R.id.homestatic_img_icon_2);
        appNameTextTwo = findViewById(R.id.homestatic_txt_app_name_2);
        footerText = findViewById(R.id.homestatic_lbl_footer);

        footerText.setTypeface(appTypeface);
        appNameTextOne.setTypeface(appTypeface);
        appNameTextTwo.setTypeface(appTypeface);

        homeStaticLayout.setVisibility(View.GONE);
        appLayoutOne.setVisibility(View.GONE);
        appLayoutTwo.setVisibility(View.GONE);

        // Each icon pulses: its scale goes from 100% to 90% about its centre over 600 ms, then
        // reverses, repeating without end.
        ScaleAnimation animation = new ScaleAnimation(1.00f, 0.90f, 1.00f,
                0.90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        iconImageOne.startAnimation(animation);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        ScaleAnimation animationTwo = new ScaleAnimation(1.00f, 0.90f, 1.00f,
                0.90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        iconImageTwo.startAnimation(animationTwo);
        animationTwo.setDuration(600);
        animationTwo.setInterpolator(new LinearInterpolator());
        animationTwo.setRepeatCount(Animation.INFINITE);
        animationTwo.setRepeatMode(Animation.REVERSE);

        appLayoutOne.setOnClickListener(new LeftTextSubmitListener(this));
        appLayoutTwo.setOnClickListener(new RightTextSubmitListener(this));
        footerText.setOnClickListener(new PolicyOpenListener(this));
    }

    Dialog storeDialog;
    Button dialogYesButton;
    Button dialogNoButton;
    TextView dialogHeaderText;
    TextView dialogMessageText;

    /**
     * Each call builds a fresh dialog and overwrites storeDialog and the four view fields. appUrl
     * reaches the yes button only through PlayStoreOpenListener.
     */
    public void showPlayStoreDialog(String appName, String appUrl) {
        storeDialog = new Dialog(this, R.style.TransparentBackground);
        storeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeDialog.setContentView(R.layout.dialog_conform_playstore);

        dialogYesButton = storeDialog
                .findViewById(R.id.dialog_clear_btn_yes);
        dialogNoButton = storeDialog
                .findViewById(R.id.dialog_clear_btn_no);
        dialogHeaderText = storeDialog
                .findViewById(R.id.dialog_clear_txt_header);
        dialogMessageText = storeDialog
                .findViewById(R.id.dialog_clear_txt_message);

        // The typeface is loaded from assets again on every call rather than reusing appTypeface.
        Typeface mediumTypeface = Typeface.createFromAsset(
                this.getAssets(),
                AppConfig.mediumFontName);

        dialogYesButton.setTypeface(mediumTypeface);
        dialogNoButton.setTypeface(mediumTypeface);
        dialogHeaderText.setTypeface(mediumTypeface);
        dialogMessageText.setTypeface(mediumTypeface);

        storeAppName = appName;

        // For example, appName "Collage" gives "Are you sure you want to open Collage in Play
        // Store?".
        storeMessage = "Are you sure you want to open " + storeAppName
                + " in Play Store?";

        dialogHeaderText.setText(storeAppName);
        dialogMessageText.setText(storeMessage);

        dialogYesButton.setOnClickListener(new PlayStoreOpenListener(this,
                appUrl));
        dialogNoButton.setOnClickListener(new CloseDialogListener(this));

        storeDialog.show();

    }

    String storeAppName;
    String storeMessage;

    /**
     * Request code 1 routes the chosen image to case 1 of onActivityResult.
     */
    void pickImageFromGallery() {
        Intent picker = new Intent(Intent.ACTION_PICK);
        picker.setType("image/*");
        startActivityForResult(picker, 1);
    }


    void captureImageFromCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {

            String storageState = Environment.getExternalStorageState();

            Uri uri = Constants.EMPTY_URI;

            // EXTRA_OUTPUT points at tempPhotoFile only when external storage is mounted;
            // otherwise Constants.EMPTY_URI is passed.
            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                uri = Uri.fromFile(tempPhotoFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", true);
            // Request code 2 leads straight to cropping in onActivityResult, so the camera app
            // must already have written tempPhotoFile.
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }

    }

    private void cropSelectedImage() {
        try {
            Intent intent = new Intent(this, CropImage.class);

            // The crop screen works on the same temp file; aspectX 5 and aspectY 6 ask for a 5:6
            // crop, and its result returns as request 3.
            intent.putExtra("image-path", tempPhotoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 5);
            intent.putExtra("aspectY", 6);

            startActivityForResult(intent, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, writing only the bytes actually
     * read; for example, 2500 bytes go out as 1024, 1024 and 452. Neither stream is closed here.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Static, so the picked image outlives this activity and PhotoEditActivity code reads it
     * directly.
     */
    static Bitmap selectedBitmap = null;
    static String selectedImagePath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Any result other than RESULT_OK, such as a cancelled pick, is ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try (InputStream stream = getContentResolver().openInputStream(
                                imageReturnedIntent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(
                                tempPhotoFile)) {
                        copyStream(stream, fileOutputStream);
                        // The streams are closed on every path; an exception skips the crop.
                        fileOutputStream.close();
                        stream.close();

                        // Runs only after the whole copy has succeeded, so the crop never sees a
                        // half-written file.
                        cropSelectedImage();
                    } catch (Exception e) {
                        Toast.makeText(this, "There is Some Problem..Try Again...", Toast.LENGTH_SHORT).show();
                    }

                    return;

                case 2:

                    cropSelectedImage();
                    return;
                case 3:

                    try {
                        selectedImagePath = imageReturnedIntent
                                .getStringExtra("image-path");

                        // The returned path is only checked for null; the bitmap is decoded from
                        // tempPhotoFile. decodeFile returns null for an unreadable file, so
                        // selectedBitmap can be null when PhotoEditActivity starts.
                        if (selectedImagePath != null) {

                            selectedBitmap = BitmapFactory.decodeFile(tempPhotoFile
                                    .getPath());
                            startActivity(new Intent(getApplicationContext(),
                                    PhotoEditActivity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() removes this screen, so back from ExitListActivity does not return here.
        Intent intent = new Intent(getApplicationContext(),
                ExitListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup shares one try; an exception skips every later step, so, for example, a
        // failure in initAds leaves the buttons unbound and tempPhotoFile null.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_main);
            initAds();
            MainActivity.instance = new MainActivity();

            // Set before initHomeViews, which applies it to three text views.
            appTypeface = Typeface.createFromAsset(this.getAssets(),
                    AppConfig.mediumFontName);

            // The image loader is set up with its default configuration before any promo icon can
            // load. Loading, empty and failed images all use the same placeholder, and RGB_565
            // stores 2 bytes per pixel instead of 4, so a 100 by 100 icon takes 20,000 bytes.
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.exit_sample_loading)
                    .showImageForEmptyUri(R.drawable.exit_sample_loading)
                    .showImageOnFail(R.drawable.exit_sample_loading)
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            initHomeViews();

            // The promo app list is fetched only if the network is available when the screen is
            // created; no retry follows here.
            if (RateAppDialog
                    .isNetworkAvailable(MainActivity.this)) {

                loadTask = new AppListLoadTask(MainActivity.this);
                loadTask.execute(new String[0]);
            }

            ImageView policyButton = findViewById(R.id.policy_img);
            policyButton.setOnClickListener(new OpenPolicyListener(MainActivity.this));

            galleryButton = findViewById(R.id.btnGallery);
            galleryButton.setOnClickListener(new MainActionListener(MainActivity.this));

            cameraButton = findViewById(R.id.btnCamera);
            cameraButton.setOnClickListener(new SecondActionListener(MainActivity.this));

            folderButton = findViewById(R.id.btnFolder);
            folderButton.setOnClickListener(new OpenGalleryListener(MainActivity.this));

            rateUsButton = findViewById(R.id.btnRateus);
            rateUsButton.setOnClickListener(new ExitAppListener(MainActivity.this));

            String state = Environment.getExternalStorageState();

            // The file goes in external storage when it is mounted and in the app's private files
            // directory otherwise; the name is the same either way.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                tempPhotoFile = new File(
                        Environment.getExternalStorageDirectory(),
                        "temp_photo.jpg");
            } else {
                tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
