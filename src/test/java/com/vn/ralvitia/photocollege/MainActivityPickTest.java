/*
 * Drives MainActivity's two picture sources under Robolectric: a gallery pick served from the
 * shadow content resolver, and a camera shot written to the capture's output file. Each path must
 * start CropImage with request 3, run it for real, and end in PhotoEditActivity with
 * MainActivity.selectedBitmap cropped to 5:6 at full height.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPickTest {

    @Before
    public void reset() {
        // Both fields are static and outlive a single test, so they are cleared before each one.
        MainActivity.selectedBitmap = null;
        MainActivity.selectedImagePath = null;
        // Offline, so the promo list task stays out of the way.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // Red, green and blue thirds across; a centred 5:6 crop keeps only green at its middle.
    private static byte[] jpeg(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.RED);
        // Clipping to x ≥ w/3 makes the green fill cover only the middle and right thirds, and the
        // next clip leaves blue only in the right third. For w = 150 that gives red 0–49, green
        // 50–99 and blue 100–149.
        c.clipRect(w / 3, 0, w, h);
        c.drawColor(Color.GREEN);
        c.clipRect(2 * w / 3, 0, w, h);
        c.drawColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy even at quality 100, so the pixel check below allows a margin rather than
        // exact colours.
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static void cropsToEditor(MainActivity main, int w, int h) {
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        // The real CropImage activity runs on the captured intent, and its result code and data go
        // back to main as the reply to that request.
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
        assertEquals(PhotoEditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Bitmap got = MainActivity.selectedBitmap;
        // The expected size is the full height with a width of 5/6 of it: a height of 90 gives 75
        // and a height of 60 gives 50.
        assertEquals(w, got.getWidth());
        assertEquals(h, got.getHeight());
        int p = got.getPixel(w / 2, h / 2);
        assertTrue(Color.green(p) > 200 && Color.red(p) < 60 && Color.blue(p) < 60);
    }

    @Test
    public void galleryPictureIsCopiedCroppedAndEdited() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the stream makes main's content resolver return this 150×90 JPEG when it
        // opens the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(150, 90)));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        cropsToEditor(main, 75, 90);
    }

    @Test
    public void cameraPictureIsCroppedAndEdited() throws Exception {
        // Storage reports mounted, so the capture intent carries a file output URI the test can
        // write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the JPEG at that path itself, as the camera app would before replying.
        try (OutputStream f = new FileOutputStream(out.getPath())) {
            f.write(jpeg(90, 60));
        }
        // The camera's reply has no data, so the picture can only come from the output file.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropsToEditor(main, 50, 60);
    }
}
