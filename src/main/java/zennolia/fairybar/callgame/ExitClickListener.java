/*
 * Click handler that closes the exit screen by finishing the Khrj_Mn_App activity it was built
 * with.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final Khrj_Mn_App activity;

	ExitClickListener(Khrj_Mn_App activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
