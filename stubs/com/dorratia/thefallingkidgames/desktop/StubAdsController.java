// Stand-in for the ad service: on a phone an ad network shows the interstitial; on the desktop
// this only says that one was asked for, then carries on as if it had been closed.
package com.dorratia.thefallingkidgames.desktop;

import com.dorratia.thefallingkidgames.Helpers.AdsController;

public class StubAdsController implements AdsController {
	@Override
	public void showInterstitialAd(Runnable then) {
		System.out.println("Interstitial ad requested (stand-in: no ad service on the desktop)");
		then.run();
	}
}
