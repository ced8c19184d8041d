/*
 * Loads the next interstitial in ActSlash each time the current one is closed.
 */
package zennolia.fairybar.callgame;

import com.google.android.gms.ads.AdListener;

class ActSlashAdCloseListener extends AdListener {
	final ActSlash slash;

	ActSlashAdCloseListener(ActSlash slash) {
		super();
		this.slash = slash;
	}

	@Override
	public void onAdClosed() {
		slash.loadInterstitial();
	}
}
