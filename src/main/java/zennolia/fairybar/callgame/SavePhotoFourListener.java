/*
 * Click handler for the fourth photo tile. It saves drawable soyluna4, encoded by
 * AppUtils.bitmapToString, as "my_photo", and the caption from nameView4 as "name".
 */
package zennolia.fairybar.callgame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

class SavePhotoFourListener implements View.OnClickListener {

	final PhotoAppel activity;

	SavePhotoFourListener(PhotoAppel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		Bitmap bitmap = BitmapFactory.decodeResource(activity
				.getResources(), R.drawable.soyluna4);
		editor.putString("my_photo",
				AppUtils.bitmapToString(bitmap));
		// Both values are committed together, so they always change as a pair.
		editor.putString("name", ""
				+ activity.nameView4.getText().toString());
		editor.commit();
		Toast.makeText(activity.getApplicationContext(),
				"Change successfully...", Toast.LENGTH_SHORT).show();
	}
}
