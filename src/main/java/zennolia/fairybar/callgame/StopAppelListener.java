/*
 * Click handler that ends Appel: it stops the call timer, the ringtone and the vibration, then
 * finishes the activity, so none of them keeps running after it closes.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class StopAppelListener implements View.OnClickListener {

	final Appel appel;

	StopAppelListener(Appel appel) {
		this.appel = appel;
	}

	@Override
	public void onClick(View view) {
		appel.callTimer.stop();
		appel.ringtonePlayer.stop();
		appel.vibrator.cancel();
		appel.finish();
	}
}
