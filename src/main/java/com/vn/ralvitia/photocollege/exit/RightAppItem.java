package com.vn.ralvitia.photocollege.exit;

/**
 * One entry of the right app list. RightAppsLoader fills it from the server's JSON, and all fields
 * default to empty strings.
 */
public class RightAppItem {

    public String name = "";
    public String packageName = "";
    public String iconUrl = "";

}
