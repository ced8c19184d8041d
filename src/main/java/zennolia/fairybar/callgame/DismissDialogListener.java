/*
 * Click listener that dismisses the dialog given to it; the stored ActSlash is not used.
 */
package zennolia.fairybar.callgame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final ActSlash slash;

	DismissDialogListener(ActSlash slash, Dialog dialog) {
		this.slash = slash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
