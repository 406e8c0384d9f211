/*
 * Keeps the single app open ad waiting for the next return to the foreground, along with its load
 * time, which AppOpenManagerALL checks against AD_LIFETIME. load takes ids from the shared
 * pendingIds queue and hands this manager to the load callback.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.content.Context;

import unnamed.AdLoadRequest;
import unnamed.OpenAd;

/**
 * Holds the app open ad loaded for the next return to the foreground.
 */
public class AppOpenManager {
    public final Context context;
    public OpenAd appOpenAd;
    public long loadTime;

    public interface AdLoadCallback {
        void onSuccess();

        void onError(String message);
    }

    public AppOpenManager(Context context) { this.context = context; }

    /** Loads an ad for the first pending id. */
    public void load(AdLoadCallback callback) {
        // remove(0) consumes the id and throws on an empty list, so callers check pendingIds
        // first, as onStart does.
        OpenAd.load(context, AdBaseActivity.pendingIds.remove(0), new AdLoadRequest(new AdLoadRequest.Builder()),
                new AppOpenAdLoadCallback(this, callback));
    }
}
