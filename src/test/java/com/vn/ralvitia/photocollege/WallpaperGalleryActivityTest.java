/*
 * Checks the gallery of saved pictures. It lists JPEGs from the private save folder while storage
 * is unmounted and from the external folder once mounted, and shows a notice when there are none.
 * Back from the gallery opens the main screen. A picture's dialog shares it, sets it as wallpaper,
 * or deletes it after confirmation. A storage root that is a plain file leaves no wallpaper set
 * and an empty list.
 */
package com.vn.ralvitia.photocollege;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGalleryActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Creates dir if needed and writes each name there as a 60×80 JPEG. It returns the absolute
     * paths in the same order as the names.
     */
    private String[] save(File dir, String... names) throws Exception {
        dir.mkdirs();
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths[i] = f.getAbsolutePath();
        }
        return paths;
    }

    private WallpaperGalleryActivity open() {
        return Robolectric.setupActivity(WallpaperGalleryActivity.class);
    }

    /**
     * Presses the positive button of the newest alert dialog, then runs the work it queued on the
     * main looper.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sorts a copy, so the order the gallery lists files in does not matter.
     */
    private static String[] sorted(String[] a) {
        String[] s = a.clone();
        Arrays.sort(s);
        return s;
    }

    /**
     * Opens a new gallery, which must show exactly these paths, both in the grid and in filePaths,
     * with the empty notice hidden.
     */
    private void assertLists(String[] paths) {
        WallpaperGalleryActivity a = open();
        assertEquals(paths.length, ((GridView) a.findViewById(R.id.img_gridview)).getAdapter().getCount());
        assertArrayEquals(sorted(paths), sorted(a.filePaths));
        assertEquals(View.GONE, a.findViewById(R.id.ll_nofav).getVisibility());
    }

    @Test
    public void listsPicturesOfTheSaveFolderMountedOrNot() throws Exception {
        String folder = ctx.getString(R.string.foldername);
        // Unmounted, the private folder is listed.
        assertLists(save(ctx.getDir(folder, 0), "a.jpg", "b.jpg"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Once mounted, only c.jpg may appear: a.jpg and b.jpg in the private folder are no longer
        // listed.
        assertLists(save(new File(Environment.getExternalStorageDirectory(),
                ctx.getString(R.string.account_name) + "/" + folder), "c.jpg"));
    }

    @Test
    public void emptyFolderShowsNoticeAndBackOpensMain() {
        WallpaperGalleryActivity a = open();
        // With nothing saved, the empty notice shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nofav).getVisibility());
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureDialogSharesSetsWallpaperAndDeletes() throws Exception {
        File f = new File(save(ctx.getDir(ctx.getString(R.string.foldername), 0), "a.jpg")[0]);
        WallpaperGalleryActivity a = open();
        GridView grid = a.findViewById(R.id.img_gridview);
        // Clicking position 0 with no child view opens the picture's dialog.
        grid.performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();

        // Share must open a chooser that wraps an ACTION_SEND of image/jpeg carrying a stream Uri.
        d.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once confirmed, the picture must become the system wallpaper.
        d.findViewById(R.id.setwallpaper).performClick();
        confirm();
        assertNotNull(shadowOf(WallpaperManager.getInstance(ctx)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Once confirmed, the file must be removed.
        d.findViewById(R.id.img_delete).performClick();
        confirm();
        // Robolectric's decodeFile recreates a missing file empty as the grid redraws the old paths.
        assertEquals(0, f.length());
    }

    @Test
    public void storageRootThatTakesNoFoldersLeavesTheGalleryWorking() throws Exception {
        // A plain file as the storage root: no folder can be made under it, even by root.
        File root = new File(ctx.getFilesDir(), "root");
        // Creating root as a regular file means mkdirs under it can never succeed.
        root.createNewFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // The picture sits in the private folder, which is what the unmounted gallery lists.
        save(ctx.getDir(ctx.getString(R.string.foldername), 0), "a.jpg");
        WallpaperGalleryActivity a = open();
        ((GridView) a.findViewById(R.id.img_gridview)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.setwallpaper).performClick();
        confirm();
        // With the root unusable, confirming set-wallpaper must leave no system wallpaper set.
        assertNull(shadowOf(WallpaperManager.getInstance(ctx)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Once mounted, the gallery looks under the file root, finds nothing and shows the notice.
        assertEquals(View.VISIBLE, open().findViewById(R.id.ll_nofav).getVisibility());
    }
}
