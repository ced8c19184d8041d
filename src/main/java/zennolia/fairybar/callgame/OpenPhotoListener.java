/*
 * Click listener that opens PhotoAppel from Reglage and then asks Reglage to show its interstitial
 * ad.
 */
package zennolia.fairybar.callgame;

import android.content.Intent;
import android.view.View;

class OpenPhotoListener implements View.OnClickListener {
	final Reglage reglage;

	OpenPhotoListener(Reglage reglage) {
		this.reglage = reglage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.reglage, PhotoAppel.class);
		reglage.startActivity(intent);
		reglage.showInterstitial();
	}
}
