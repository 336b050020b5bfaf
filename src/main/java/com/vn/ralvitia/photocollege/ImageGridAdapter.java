/*
 * Grid adapter that decodes and shows one image file per entry of paths, each in a fixed-size
 * cell. Items and ids are simply positions, and getView reads only paths.
 */
package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageGridAdapter extends BaseAdapter {

	private String names[];
	private String paths[];
	private Activity activity;
	/**
	 * The inflater is static, so each new adapter replaces it for all instances.
	 */
	private static LayoutInflater inflater = null;

	public ImageGridAdapter(Activity activity, String[] paths, String[] names) {

		this.activity = activity;
		this.paths = paths;
		this.names = names;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// paths must be non-null; the grid shows exactly one cell per path.
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// The recycled view is ignored, so each call builds a new layout and decodes the whole
		// file again.
		ImageView imageView = new ImageView(activity);
		RelativeLayout rootLayout = new RelativeLayout(activity);
		// The cell is 312 x 312 pixels. The image view is 310 x 310 with 10 px padding on each
		// side, which leaves a 290 x 290 area for the picture.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(312, 312);
		rootLayout.setLayoutParams(layoutParams);

		// decodeFile returns null for an unreadable file, and the cell then shows no image.
		Bitmap bitmap = BitmapFactory.decodeFile(paths[position]);
		layoutParams = new AbsListView.LayoutParams(310, 310);

		imageView.setLayoutParams(layoutParams);
		imageView.setPadding(10, 10, 10, 10);
		imageView.setImageBitmap(bitmap);
		rootLayout.addView(imageView);

        return rootLayout;
	}
}
