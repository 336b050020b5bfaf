/*
 * One entry of the left app list. LeftAppsLoader fills it from the server's JSON, and all fields
 * default to empty strings.
 */
package com.vn.ralvitia.photocollege.exit;

public class LeftAppItem {

    public String name = "";
    public String packageName = "";
    public String iconUrl = "";

}
