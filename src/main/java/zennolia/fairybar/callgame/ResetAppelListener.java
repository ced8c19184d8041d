/*
 * Click handler that stops Appel's ringtone and vibration, starts its call timer, and hides the
 * accept and dummy layouts.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class ResetAppelListener implements View.OnClickListener {

	final Appel appel;

	ResetAppelListener(Appel appel) {
		this.appel = appel;
	}

	@Override
	public void onClick(View view) {
		appel.ringtonePlayer.stop();
		appel.vibrator.cancel();
		appel.callTimer.start();
		appel.acceptLayout.setVisibility(View.GONE);
		appel.dummyLayout.setVisibility(View.GONE);
	}
}
