package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture the editor just saved, with ways on to the gallery or home.
 */
public class ResultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		ImageView resultImage = findViewById(R.id.resultImage);
		// decodeFile gives null for a missing or unreadable file, which leaves the image view
		// empty.
		resultImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
		findViewById(R.id.btnCreations).setOnClickListener(new FinishAndOpenGalleryListener(this));
		findViewById(R.id.btnHome).setOnClickListener(new OpenMainListener(this));
	}
}
