/*
 * Click listener that opens Reglage from ActSlash and shows the interstitial ad.
 */
package zennolia.fairybar.callgame;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
	final ActSlash slash;

	OpenSettingsListener(ActSlash slash) {
		this.slash = slash;
	}

	@Override
	public void onClick(View v) {
		// On Android 6.0 and above the screen opens only if the storage permission check returns
		// true; otherwise this click does nothing more.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (slash.checkAndRequestStoragePermissions()) {
				Intent i = new Intent(slash, Reglage.class);
				slash.startActivity(i);
				slash.showInterstitial();
			}
		} else {
			Intent i = new Intent(slash, Reglage.class);
			slash.startActivity(i);
			slash.showInterstitial();
		}

	}
}
