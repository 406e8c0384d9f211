/*
 * Takes the result of an app open ad load and passes it back through the
 * AppOpenManager.AdLoadCallback it was given. On success the ad and its load time are stored on
 * the manager before the listener hears about it.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.util.Log;

import java.util.Date;

import unnamed.AdLoadError;
import unnamed.OpenAd;

/**
 * Receives the result of loading the app open ad.
 */
public class AppOpenAdLoadCallback extends OpenAd.LoadCallback {
    public final AppOpenManager manager;
    public final AppOpenManager.AdLoadCallback loadListener;

    public AppOpenAdLoadCallback(AppOpenManager manager, AppOpenManager.AdLoadCallback loadListener) {
        this.manager = manager;
        this.loadListener = loadListener;
    }

    @Override
    public void onLoaded(OpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        // The load time is in epoch milliseconds, taken when the ad arrives.
        manager.loadTime = new Date().getTime();
        Log.e("#my_log", "onAppOpenAdToLoad: " + appOpenAd);
        loadListener.onSuccess();
    }

    @Override
    public void onLoadFailed(AdLoadError loadAdError) {
        Log.e("#my_log", "onAppOpenAdFailedToLoad: " + loadAdError.message);
        // Only the error message is passed on, not the AdLoadError object.
        loadListener.onError(loadAdError.message);
    }
}
