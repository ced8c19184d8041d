package zennolia.fairybar.callgame;

import android.app.Dialog;
import android.view.View;

class GrantPermissionListener implements View.OnClickListener {
	private final Dialog dialog;
	final ActSlash slash;

	GrantPermissionListener(ActSlash slash, Dialog dialog) {
		this.slash = slash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closes the explanation and asks for the storage permissions again.
		dialog.dismiss();
		slash.checkAndRequestStoragePermissions();
	}
}
