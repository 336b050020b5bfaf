/*
 * Plain holder for an app's name, package and icon URL, each starting as an empty string.
 */
package com.vn.ralvitia.photocollege.exit;

public class ExitAppItemB {

    public String name = "";
    public String packageName = "";
    public String iconUrl = "";

}
