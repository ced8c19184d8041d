/*
 * Click handler that leaves the exit screen and goes to ActSlash.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class OpenSlashListener implements View.OnClickListener {

	final Khrj_Mn_App activity;

	OpenSlashListener(Khrj_Mn_App activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ActSlash.class);
		// The clear flags ask the system to drop older activities, and finishing this one keeps it
		// from staying behind the new screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
