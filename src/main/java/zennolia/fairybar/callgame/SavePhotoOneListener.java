/*
 * Click handler for the first photo tile. It saves drawable soyluna1, encoded as a string by
 * AppUtils.bitmapToString, under "my_photo", and the caption from nameView1 under "name".
 */
package zennolia.fairybar.callgame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

class SavePhotoOneListener implements View.OnClickListener {

	final PhotoAppel activity;

	SavePhotoOneListener(PhotoAppel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		Bitmap bitmap = BitmapFactory.decodeResource(activity
				.getResources(), R.drawable.soyluna1);
		editor.putString("my_photo",
				AppUtils.bitmapToString(bitmap));
		// The photo and name are committed in one write, so they replace the earlier pair
		// together.
		editor.putString("name", ""
				+ activity.nameView1.getText().toString());
		editor.commit();
		Toast.makeText(activity.getApplicationContext(),
				"Change successfully...", Toast.LENGTH_SHORT).show();
	}
}
