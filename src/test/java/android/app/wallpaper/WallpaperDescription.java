// Stand-in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names; absent from the SDK 35 jar.
package android.app.wallpaper;

/**
 * Only the name has to load, so the class has no members.
 */
public final class WallpaperDescription {
}
