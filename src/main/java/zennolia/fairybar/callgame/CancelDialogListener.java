/*
 * Dialog button handler that cancels the dialog it was clicked in and does nothing to the ActSlash
 * screen.
 */
package zennolia.fairybar.callgame;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ActSlash activity;

	CancelDialogListener(ActSlash activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() dismisses the dialog and also fires any cancel listener set on it.
		dialog.cancel();
	}
}
