/*
 * Exit screen with one promoted app in each slot and a confirm before leaving. onCreate sets up
 * image loading, views and click listeners, then calls loadAppLists, which starts LeftAppsLoader
 * when online or shows a retry dialog. Each listener gets this activity. The dialog fields are
 * kept here so those listeners can reach them; FinishClickListener, for one, dismisses
 * rightDialog.
 */
package com.vn.ralvitia.photocollege.exit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.vn.ralvitia.photocollege.R;

import java.util.ArrayList;

public class ExitListActivity extends Activity {

    /**
     * Read from AppConfig once, when the class is first initialized, so a later change to
     * AppConfig's URLs does not reach these copies.
     */
    static String leftUrl = AppConfig.leftBannerUrl;
    static String rightUrl = AppConfig.rightBannerUrl;

    ArrayList<LeftAppItem> leftApps = new ArrayList<LeftAppItem>();
    ArrayList<RightAppItem> rightApps = new ArrayList<RightAppItem>();
    LeftAppItem currentLeftItem;
    RightAppItem currentRightItem;
    String ownPackageName;

    AppListHandler handler = new AppListHandler(this);
    RightAppsLoader rightAppsLoader;

    String leftAppName;
    String leftPackageName;
    String leftIconUrl;
    String rightAppName;
    String rightPackageName;
    String rightIconUrl;

    LinearLayout leftAppsLayout;
    LinearLayout leftIconContainer;
    ImageView leftIconImage;
    TextView leftAppNameText;
    LinearLayout rightIconContainer;
    ImageView rightIconImage;
    TextView rightAppNameText;

    /**
     * getInstance returns the library's single shared loader, which must be initialised, as
     * onCreate does, before it displays anything.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayImageOptions;

    Dialog leftDialog;
    Dialog rightDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_list);

        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The one loading drawable is shown while loading, for an empty URI and on failure.
        // RGB_565 keeps 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha, so a 100×100
        // icon takes 20,000 bytes rather than 40,000.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.exit_sample_loading)
                .showImageForEmptyUri(R.drawable.exit_sample_loading)
                .showImageOnFail(R.drawable.exit_sample_loading)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        leftAppsLayout = findViewById(R.id.leftAppsLayout);
        leftIconContainer = findViewById(R.id.leftIconContainer);
        leftIconImage = findViewById(R.id.leftIconImage);
        leftAppNameText = findViewById(R.id.leftAppNameText);
        rightIconContainer = findViewById(R.id.rightIconContainer);
        rightIconImage = findViewById(R.id.rightIconImage);
        rightAppNameText = findViewById(R.id.rightAppNameText);

        leftIconContainer.setOnClickListener(new LeftAppClickListener(this));
        rightIconContainer.setOnClickListener(new RightAppClickListener(this));
        findViewById(R.id.exitHome).setOnClickListener(new MainNavClickListener(this));
        findViewById(R.id.exitRefresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.exitPolicy).setOnClickListener(new PolicyNavClickListener(this));

        loadAppLists();
    }

    // AppListHandler shows the left app, then starts the RightAppsLoader.
    void loadAppLists() {

        // A retry dialog from an earlier offline attempt is closed first, so calling again does
        // not leave it open beneath a new one.
        if (leftDialog != null && leftDialog.isShowing()) {

            leftDialog.dismiss();
        }

        if (RateAppDialog.isNetworkAvailable(this)) {

            new LeftAppsLoader(this).execute();

        } else {

            // Offline, no loader starts and the dialog is stored in leftDialog, which the check
            // above closes on the next call.
            leftDialog = confirmDialog("Internet issue", "Please check your internet connection",
                    "Retry", new RefreshClickListener(this), "Close", new CloseLeftDialogClickListener(this));
            leftDialog.show();
        }
    }

    void showAppDialog(String appName, String packageName) {

        // For com.left the link passed on is AppConfig.playStoreUrlPrefix plus "com.left", and the
        // question names the app.
        RateAppDialog.showConfirmDialog(this, AppConfig.playStoreUrlPrefix + packageName, appName,
                "Are you sure you want to open " + appName + " in Play Store?");
    }

    @Override
    public void onBackPressed() {

        // A new dialog is built and stored on every back press, replacing the field, so
        // FinishClickListener dismisses the latest one.
        rightDialog = confirmDialog("Exit", "Are you sure you want to exit?",
                "Yes", new FinishClickListener(this), "No", new CloseRightDialogClickListener(this));
        rightDialog.show();
    }

    private Dialog confirmDialog(String header, String message, String yes, View.OnClickListener onYes,
                                 String no, View.OnClickListener onNo) {

        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        // Android needs the no-title feature requested before setContentView; asking for it after
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both confirm dialogs share this layout; only the texts and the two click listeners
        // differ.
        dialog.setContentView(R.layout.dialog_conform_playstore);

        ((TextView) dialog.findViewById(R.id.dialog_clear_txt_header)).setText(header);
        ((TextView) dialog.findViewById(R.id.dialog_clear_txt_message)).setText(message);

        Button yesButton = dialog.findViewById(R.id.dialog_clear_btn_yes);
        yesButton.setText(yes);
        yesButton.setOnClickListener(onYes);

        Button noButton = dialog.findViewById(R.id.dialog_clear_btn_no);
        noButton.setText(no);
        noButton.setOnClickListener(onNo);

        return dialog;
    }
}
