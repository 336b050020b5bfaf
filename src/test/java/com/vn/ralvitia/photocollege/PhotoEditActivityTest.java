/*
 * Drives the photo editor under Robolectric with a known 60×72 gradient picture, placed in
 * MainActivity.selectedBitmap before each test. The tests reach the canvas view's private sprite
 * by reflection and check how synthetic touch events move, scale and turn it. They follow the
 * frame button through the frame picker and back, and check two filter results pixel by pixel
 * against the original. They also save the picture and check the target folder with and without
 * mounted storage, the media scan, the toast and that the gallery then lists the file.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {

    Bitmap photo;

    @Before
    public void photo() {
        // Each channel varies with position and stays in 0..255: red runs up to 236, green up to
        // 213, and blue falls from 200 to 70. A gray result, with three equal channels, therefore
        // cannot match the input by chance.
        photo = Bitmap.createBitmap(60, 72, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 72; y++)
                photo.setPixel(x, y, Color.rgb(x * 4, y * 3, 200 - x - y));
        // Set before any activity is built in a test, so the editor started by setupActivity finds
        // this picture.
        MainActivity.selectedBitmap = photo;
    }

    /**
     * getDeclaredField looks only at the object's own runtime class. A field inherited from a
     * superclass therefore throws NoSuchFieldException here. setAccessible lets private fields be
     * read.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // Sends one event whose pointers are at the given x,y pairs.
    private static void touch(View v, int action, float... xy) {
        // An odd-length array drops its last value. Pointer ids run 0..n-1 in the order the pairs
        // are given.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both 0, with no meta state and precision 1. Going through
        // dispatchTouchEvent runs the view's own touch handling, as a real touch would.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
    }

    @Test
    public void fingersMoveScaleAndTurnThePhoto() throws Exception {
        PhotoEditActivity editor = Robolectric.setupActivity(PhotoEditActivity.class);
        View view = editor.mainView;
        BitmapSprite sprite = (BitmapSprite) field(view, "sprite");
        float x = sprite.getCenterX(), y = sprite.getCenterY();

        // A one-finger drag that starts on the sprite's centre and moves by (30, 20) must carry
        // the centre the same distance.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(view, MotionEvent.ACTION_UP, x + 30, y + 20);
        x += 30;
        y += 20;
        assertEquals(x, sprite.getCenterX(), 0.01f);
        assertEquals(y, sprite.getCenterY(), 0.01f);

        touch(view, MotionEvent.ACTION_DOWN, x - 10, y);
        // Pointer index 1 shifted into the action bits makes this a second finger going down. The
        // two fingers are 20 apart on one horizontal line.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y);
        // The fingers spread from 20 to 40 apart on the same line, so the scale is 40 / 20 = 2 and
        // the angle stays 0.
        touch(view, MotionEvent.ACTION_MOVE, x - 20, y, x + 20, y);
        assertEquals(2f, sprite.getScale(), 0.01f);
        assertEquals(0f, sprite.getRotation(), 0.01f);
        // The pair turns to vertical, still 40 apart, so the scale stays 2 and the rotation
        // becomes π/2. Their midpoint is still (x, y), so the centre must not move.
        touch(view, MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20);
        assertEquals(2f, sprite.getScale(), 0.01f);
        assertEquals(Math.PI / 2, sprite.getRotation(), 0.01f);
        assertEquals(x, sprite.getCenterX(), 0.01f);
        assertEquals(y, sprite.getCenterY(), 0.01f);
        touch(view, MotionEvent.ACTION_UP, x, y);

        // The assertions after this drag, which starts at (2, 2), require that it leaves the
        // position and scale untouched.
        touch(view, MotionEvent.ACTION_DOWN, 2, 2);
        touch(view, MotionEvent.ACTION_MOVE, 50, 40);
        touch(view, MotionEvent.ACTION_UP, 50, 40);
        assertEquals(x, sprite.getCenterX(), 0.01f);
        assertEquals(y, sprite.getCenterY(), 0.01f);
        assertEquals(2f, sprite.getScale(), 0.01f);

        // A view that has no picture yet finds nothing under the finger.
        touch(new PhotoCanvasView(editor, null), MotionEvent.ACTION_DOWN, 2, 2);
    }

    @Test
    public void pickedFrameBecomesTheEditorsFrame() {
        PhotoEditActivity editor = Robolectric.setupActivity(PhotoEditActivity.class);
        // The frame button must start the picker for a result with request code 11.
        editor.frameButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        // The picker is built from the very intent the editor sent.
        Activity picker = Robolectric.buildActivity(FramePickerActivity.class, started.intent).setup().get();
        GridView grid = picker.findViewById(R.id.framesGrid);
        // Clicking the cell at position 1 must return frames[1] under "frame" and finish the
        // picker.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(FramePickerActivity.frames[1], result.getIntExtra("frame", 0));
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the editor as its activity result, and the editor must
        // take frameResId from it.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
        assertEquals(FramePickerActivity.frames[1], editor.frameResId);
    }

    @Test
    public void effectButtonsApplyTheirEffect() throws Exception {
        PhotoEditActivity editor = Robolectric.setupActivity(PhotoEditActivity.class);
        // AsyncTask work now runs inline on the calling thread. Idling the main looper afterwards
        // delivers whatever it posted back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.filterButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The first click builds 19 filtered bitmaps and shows the effect strip.
        assertEquals(19, editor.filteredBitmaps.size());
        assertEquals(View.VISIBLE, editor.effectScroll.getVisibility());

        // effectButton0 must give gray. It is sampled on the diagonal at 0, 7, …, 56, where all
        // three channels must match.
        editor.effectButton0.performClick();
        Bitmap gray = (Bitmap) field(field(editor.mainView, "sprite"), "bitmap");
        for (int i = 0; i < 60; i += 7) {
            int p = gray.getPixel(i, i);
            assertEquals(Color.red(p), Color.green(p));
            assertEquals(Color.green(p), Color.blue(p));
        }
        // effectButton7 must invert each colour channel of the original photo, with alpha masked
        // off. Because the check uses photo and not the gray result, effects must not stack.
        // Example at (7, 7): rgb(28, 21, 186) becomes rgb(227, 234, 69).
        editor.effectButton7.performClick();
        Bitmap inverted = (Bitmap) field(field(editor.mainView, "sprite"), "bitmap");
        for (int i = 0; i < 60; i += 7)
            assertEquals(0xffffff - (photo.getPixel(i, i) & 0xffffff), inverted.getPixel(i, i) & 0xffffff);

        // A second click hides the strip and must not add to the 19 filtered bitmaps.
        editor.filterButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, editor.effectScroll.getVisibility());
        assertEquals(19, editor.filteredBitmaps.size());
    }

    /**
     * Shared by both storage cases. folder is the directory the saved file must land in.
     */
    private void savesWhereTheGalleryLooks(File folder) throws Exception {
        PhotoEditActivity editor = Robolectric.setupActivity(PhotoEditActivity.class);
        // Saving must start ResultActivity with the written file's path in the "path" extra.
        editor.saveButton.performClick();
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        String path = result.getStringExtra("path");
        assertEquals(folder, new File(path).getParentFile());
        // The same path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With default options decodeFile still fills outMimeType, which shows the file was
        // written as JPEG.
        BitmapFactory.decodeFile(path, o);
        assertEquals("image/jpeg", o.outMimeType);
        // The media scanner answers on a thread of its own.
        CompletableFuture.runAsync(() -> new ScanCompletedListener(editor).onScanCompleted(path, null)).get();
        // The listener's reply reaches the main thread through the looper, so it must be idled
        // before the toast appears.
        shadowOf(getMainLooper()).idle();
        assertEquals("File Scanned", ShadowToast.getTextOfLatestToast());
        // A fresh gallery started now must find the file in the same folder.
        WallpaperGalleryActivity gallery = Robolectric.setupActivity(WallpaperGalleryActivity.class);
        assertTrue(Arrays.asList(gallery.filePaths).contains(path));
    }

    @Test
    public void saveToMountedStorage() throws Exception {
        // With storage mounted, the file goes under the external storage root in
        // account_name/foldername.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        savesWhereTheGalleryLooks(new File(Environment.getExternalStorageDirectory(),
                app.getString(R.string.account_name) + "/" + app.getString(R.string.foldername)));
    }

    @Test
    public void saveWithoutStorage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // In the default unmounted state, the file goes to the app's private directory named by
        // foldername.
        savesWhereTheGalleryLooks(app.getDir(app.getString(R.string.foldername), Context.MODE_PRIVATE));
    }
}
