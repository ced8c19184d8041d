/*
 * Click listener that opens ActNameNumber from Reglage and then asks Reglage to show its
 * interstitial ad.
 */
package zennolia.fairybar.callgame;

import android.content.Intent;
import android.view.View;

class OpenNameNumberListener implements View.OnClickListener {
	final Reglage reglage;

	OpenNameNumberListener(Reglage reglage) {
		this.reglage = reglage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.reglage, ActNameNumber.class);
		reglage.startActivity(intent);
		reglage.showInterstitial();
	}
}
