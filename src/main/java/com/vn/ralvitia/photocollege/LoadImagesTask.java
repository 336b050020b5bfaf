/*
 * Builds one preview bitmap per entry of PhotoEditActivity.effectNames and shows each as the
 * background of the matching effect button. onPreExecute opens a non-cancelable progress dialog on
 * the UI thread. doInBackground hands off to loadImages, which appends to the owner's shared
 * filteredBitmaps list on a worker thread. onPostExecute hands off to showLoadedImages, which sets
 * the nineteen button backgrounds and then closes the dialog. The list is appended to and never
 * cleared here, so the indices line up only when it starts empty.
 */
package com.vn.ralvitia.photocollege;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

@SuppressLint("NewApi")
class LoadImagesTask extends AsyncTask<Void, Void, Void> {

    final PhotoEditActivity owner;
    /**
     * Created in onPreExecute and dismissed at the end of showLoadedImages.
     */
    ProgressDialog progressDialog;

    LoadImagesTask(PhotoEditActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs on the worker thread; the only state it changes is owner.filteredBitmaps.
     */
    protected Void loadImages(Void... params) {
        try {
            // Previews are appended in effect order, so list index i matches effect i and its
            // button; the library numbers its styles from 1.
            for (int i = 0; i < PhotoEditActivity.effectNames.length; i++) {

                owner.filteredBitmaps.add(owner.applyFilter(i + 1));
            }

        } catch (Exception | OutOfMemoryError e) {
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
            }
            // Effects that could not be built preview the plain photo, so every button has one.
            while (owner.filteredBitmaps.size() < PhotoEditActivity.effectNames.length)
                owner.filteredBitmaps.add(owner.sourceBitmap);
        }

        // The task has no result value; null only satisfies the Void return type.
        return null;
    }

    /**
     * Runs on the UI thread; it reads indices 0 to 18, which loadImages always fills.
     */
    protected void showLoadedImages(Void result) {
        owner.effectButton0.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(0)));
        owner.effectButton1.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(1)));
        owner.effectButton2.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(2)));
        owner.effectButton3.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(3)));
        owner.effectButton4.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(4)));
        owner.effectButton5.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(5)));
        owner.effectButton6.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(6)));
        owner.effectButton7.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(7)));
        owner.effectButton8.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(8)));
        owner.effectButton9.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(9)));
        owner.effectButton10.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(10)));
        owner.effectButton11.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(11)));
        owner.effectButton12.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(12)));
        owner.effectButton13.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(13)));
        owner.effectButton14.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(14)));
        owner.effectButton15.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(15)));
        owner.effectButton16.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(16)));
        owner.effectButton17.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(17)));
        owner.effectButton18.setBackgroundDrawable(new BitmapDrawable(
                (Bitmap) owner.filteredBitmaps.get(18)));

        // Dismissed only after every button has its preview, so the dialog covers the whole
        // update.
        progressDialog.dismiss();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Thin bridge so the work lives in a named method.
        return loadImages(params);
    }

    @Override
    protected void onPostExecute(Void result) {

        // Runs on the UI thread after loadImages returns.
        showLoadedImages(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog = new ProgressDialog(owner);
            progressDialog.show();
            progressDialog.setContentView(R.layout.p);
            // Not cancelable, so the user cannot close the dialog before the previews are set.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            // A failure while showing the dialog is swallowed, and the background work still runs.
            e.toString();
        }
    }
}
