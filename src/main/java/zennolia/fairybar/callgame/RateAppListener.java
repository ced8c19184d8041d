/*
 * Click listener that opens this app's store page so the user can rate it.
 */
package zennolia.fairybar.callgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {
	final ActSlash slash;

	RateAppListener(ActSlash slash) {
		this.slash = slash;
	}

	public void onClick(View view) {
		// Builds a market URI from the running package name, so it always points at whichever app
		// is installed.
		Uri uri = Uri.parse("market://details?id=" + slash.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			slash.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(slash,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
		}
	}
}
