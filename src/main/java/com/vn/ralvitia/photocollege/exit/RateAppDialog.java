/*
 * Static helpers for a custom confirmation dialog and for a connectivity check. showConfirmDialog
 * builds the dialog, applies the asset font and wires its buttons. Yes opens the URL through
 * OpenStoreClickListener and No dismisses. Both listeners close the dialog through the shared
 * static dialog field, so only the most recently shown dialog can be dismissed this way.
 * showRateAppDialog builds the store link for the current package and uses that dialog.
 */
package com.vn.ralvitia.photocollege.exit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.vn.ralvitia.photocollege.R;

public class RateAppDialog {

    /**
     * This is overwritten by every call to isNetworkAvailable and mirrors its last result.
     */
    public static boolean connected = false;
    private static Context context;

    private static Button yesButton;
    private static Button noButton;
    private static TextView headerText;
    public static Typeface typeface;
    private static TextView messageText;

    private static String title;
    private static String message;

    /**
     * Package-private so the click listeners can dismiss it. Each showConfirmDialog call replaces
     * the previous reference.
     */
    static Dialog dialog;


    public static void showRateAppDialog(Context cntxt) {

        // Any failure while building or showing the dialog, such as a missing font asset, is
        // printed and no dialog appears.
        try {

            context = cntxt;
            // For a package named com.example.app, the resulting link ends in
            // details?id=com.example.app.
            String url = AppConfig.playStoreUrlPrefix + context.getPackageName();

            showConfirmDialog(context, url, "Rate App", "Are you sure you want to rate my app?\nThanks for support!");

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void showConfirmDialog(Context context, String url, String title, String message) {

        dialog = new Dialog(context, R.style.TransparentBackground);

        // This must come before setContentView, because window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_conform_rate);

        yesButton = dialog.findViewById(R.id.dialog_clear_btn_yes);
        noButton = dialog.findViewById(R.id.dialog_clear_btn_no);
        headerText = dialog.findViewById(R.id.dialog_clear_txt_header);
        messageText = dialog.findViewById(R.id.dialog_clear_txt_message);

        // The font is loaded from assets on every call and also kept in the public static typeface
        // field.
        typeface = Typeface.createFromAsset(context.getAssets(), AppConfig.mediumFontName);

        yesButton.setTypeface(typeface);
        noButton.setTypeface(typeface);
        headerText.setTypeface(typeface);
        messageText.setTypeface(typeface);

        // The text is stored in static fields before being shown, so the last title and message
        // remain after the dialog closes.
        RateAppDialog.title = title;
        RateAppDialog.message = message;

        headerText.setText(RateAppDialog.title);
        messageText.setText(RateAppDialog.message);

        yesButton.setOnClickListener(new OpenStoreClickListener(url, context));
        noButton.setOnClickListener(new DismissDialogClickListener());

        dialog.show();
    }

    /**
     * Reports true only when an active network exists and is connecting or connected, available
     * and connected. A null active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {

            connected = true;

        } else {

            connected = false;
        }

        return connected;
    }
}
