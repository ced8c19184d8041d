/*
 * Click handler that opens ActGallery for images.
 */
package zennolia.fairybar.callgame;

import android.content.Intent;
import android.view.View;

import com.ralnera.image.fromgallery.ActGallery;

class OpenGalleryListener implements View.OnClickListener {

	final PhotoAppel activity;

	OpenGalleryListener(PhotoAppel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, ActGallery.class);
		intent.setType("image/*");
		// Request code 102 is the one PhotoAppel.onActivityResult checks before it handles the
		// picked photo.
		activity.startActivityForResult(intent, 102);
	}
}
