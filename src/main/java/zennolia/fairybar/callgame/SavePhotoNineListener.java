/*
 * Click handler for the ninth photo tile. It saves drawable soyluna9, encoded as a string by
 * AppUtils.bitmapToString, under "my_photo", and the caption from nameView9 under "name".
 */
package zennolia.fairybar.callgame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

class SavePhotoNineListener implements View.OnClickListener {

	final PhotoAppel activity;

	SavePhotoNineListener(PhotoAppel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SharedPreferences.Editor editor = activity.preferences.edit();

		Bitmap bitmap = BitmapFactory.decodeResource(activity
				.getResources(), R.drawable.soyluna9);
		editor.putString("my_photo",
				AppUtils.bitmapToString(bitmap));

		// A single commit writes both keys, replacing any earlier photo and name.
		editor.putString("name", ""
				+ activity.nameView9.getText().toString());
		editor.commit();

		Toast.makeText(activity.getApplicationContext(),
				"Change successfully...", Toast.LENGTH_SHORT).show();

	}
}
