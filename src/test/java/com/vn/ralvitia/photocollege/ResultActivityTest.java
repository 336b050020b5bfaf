/*
 * Writes a 40×30 JPEG into the app's files directory and opens ResultActivity with its path. For
 * each of two buttons, a fresh activity must show the picture at its full size. The button must
 * then start its screen (the gallery or the main screen) and finish the activity.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheSavedPictureAndOpensGalleryOrHome() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("path", f.getPath());
        // Each case pairs a button id with the activity class it must start. A new activity is
        // built per case because each click finishes it.
        Object[][] cases = {{R.id.btnCreations, WallpaperGalleryActivity.class}, {R.id.btnHome, MainActivity.class}};
        for (Object[] c : cases) {
            ResultActivity a = Robolectric.buildActivity(ResultActivity.class, in).setup().get();
            // The image view's drawable must be a BitmapDrawable, and its 40×30 size shows the
            // file was shown unscaled.
            Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.resultImage)).getDrawable()).getBitmap();
            assertEquals(40, shown.getWidth());
            assertEquals(30, shown.getHeight());
            a.findViewById((Integer) c[0]).performClick();
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
