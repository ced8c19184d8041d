/*
 * Click handler for the fifth photo tile. It stores drawable soyluna5, turned into a string by
 * AppUtils.bitmapToString, under "my_photo", and the caption from nameView5 under "name".
 */
package zennolia.fairybar.callgame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

class SavePhotoFiveListener implements View.OnClickListener {

	final PhotoAppel activity;

	SavePhotoFiveListener(PhotoAppel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		SharedPreferences.Editor editor = activity.preferences.edit();
		Bitmap bitmap = BitmapFactory.decodeResource(activity
				.getResources(), R.drawable.soyluna5);
		editor.putString("my_photo",
				AppUtils.bitmapToString(bitmap));
		// One commit writes both keys, overwriting whatever was stored before.
		editor.putString("name", ""
				+ activity.nameView5.getText().toString());
		editor.commit();

		Toast.makeText(activity.getApplicationContext(),
				"Change successfully...", Toast.LENGTH_SHORT).show();
	}
}
