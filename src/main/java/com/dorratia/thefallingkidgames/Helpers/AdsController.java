/*
 * Interface through which game code asks the platform to show an interstitial ad, passing a
 * Runnable.
 */
package com.dorratia.thefallingkidgames.Helpers;

public interface AdsController {
    void showInterstitialAd(Runnable then);
}
