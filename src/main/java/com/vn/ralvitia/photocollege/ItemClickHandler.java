/*
 * Forwards the tapped grid position to WallpaperGalleryActivity.showImageDialog; view and id are
 * not passed on.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHandler implements AdapterView.OnItemClickListener
{
    final WallpaperGalleryActivity activity;

    ItemClickHandler(WallpaperGalleryActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.showImageDialog(position);
    }
}
