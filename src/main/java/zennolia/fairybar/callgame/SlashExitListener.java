/*
 * Dialog button handler that finishes ActSlash.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class SlashExitListener implements DialogInterface.OnClickListener {

	final ActSlash activity;

	SlashExitListener(ActSlash activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception thrown by finish() is caught and ignored, so the click never crashes the
		// dialog.
		try {
			activity.finish();
		} catch (Exception e) {
		}
	}
}
