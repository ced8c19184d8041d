/*
 * Loads the next interstitial in Reglage each time the current one is closed.
 */
package zennolia.fairybar.callgame;

import com.google.android.gms.ads.AdListener;

class ReglageAdCloseListener extends AdListener {
	final Reglage reglage;

	ReglageAdCloseListener(Reglage reglage) {
		super();
		this.reglage = reglage;
	}

	@Override
	public void onAdClosed() {
		reglage.loadInterstitial();
	}
}
