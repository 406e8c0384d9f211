/*
 * Ties the splash screen to one interstitial load. A loaded ad is shown, and the splash opens its
 * next screen when the ad's closing runnable runs. A failed load opens the next screen at once.
 */
package unnamed;

import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SplashActivity;

/**
 * Shows the splash interstitial once it has loaded and moves on when it is closed; a failed load
 * moves on straight away.
 */
public class SplashInterstitialLoadCallback extends OpenAd.LoadCallback {
    public final FPS_SplashActivity activity;

    public SplashInterstitialLoadCallback(FPS_SplashActivity activity) { this.activity = activity; }

    @Override
    public void onLoaded(OpenAd ad) {
        ad.show(activity, new Runnable() {
            @Override
            public void run() { activity.openNextScreen(); }
        });
    }

    @Override
    public void onLoadFailed(AdLoadError loadAdError) { activity.openNextScreen(); }
}
