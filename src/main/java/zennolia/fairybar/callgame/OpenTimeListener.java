/*
 * Click listener that opens ActTime from Reglage and then asks Reglage to show its interstitial
 * ad.
 */
package zennolia.fairybar.callgame;

import android.content.Intent;
import android.view.View;

class OpenTimeListener implements View.OnClickListener {
	final Reglage reglage;

	OpenTimeListener(Reglage reglage) {
		this.reglage = reglage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.reglage, ActTime.class);
		reglage.startActivity(intent);
		reglage.showInterstitial();
	}
}
