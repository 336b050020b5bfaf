/*
 * Holds app-wide settings as mutable public static strings that other classes read directly.
 * RateAppDialog reads the font name and the store prefix from here.
 */
package com.vn.ralvitia.photocollege.exit;

import android.app.Application;

public class AppConfig extends Application {

    public static String mediumFontName = "ROBOTO-MEDIUM.TTF";
    public static String regularFontName = "Aller_Rg.ttf";
    public static String adUnitId = "YOUR_AD_UNIT_ID";
    /**
     * RateAppDialog appends the running app's package name to this prefix to build a store link.
     */
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String developerStoreUrl = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
    public static String leftBannerUrl = "http://promo.example/list/home_static_left.php";
    public static String rightBannerUrl = "http://promo.example/list/home_static_right.php";

}
