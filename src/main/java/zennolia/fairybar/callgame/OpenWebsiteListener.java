/*
 * Click listener on ActSlash that opens a URL in another app.
 */
package zennolia.fairybar.callgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenWebsiteListener implements View.OnClickListener {
	final ActSlash slash;

	OpenWebsiteListener(ActSlash slash) {
		this.slash = slash;
	}

	public void onClick(View view) {
		// Opens AppUtils.storeUrl in whichever app handles VIEW for that URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeUrl));
		try {
			slash.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(slash,"You don't have Google Play installed OR Internet connection",Toast.LENGTH_LONG).show();
		}
	}
}
