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

	public void onClick(View paramView) {
		Uri localUri = Uri.parse(new StringBuilder("market://details?id=").append(slash.getPackageName()).toString());
		Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
		try {
			slash.startActivity(localIntent);
		} catch (ActivityNotFoundException localActivityNotFoundException) {
			Toast.makeText(slash,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
		}
	}
}
