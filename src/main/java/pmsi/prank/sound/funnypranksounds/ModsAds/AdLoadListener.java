/*
 * Relays error, status and response events to the callback in AdLoadContext, and on success picks
 * how to handle the app open ad before letting the caller go on. Settings come from
 * AdManager.preferences, and shared state comes from static fields on AdBaseActivity.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.LoadListener;

public class AdLoadListener implements LoadListener {
    public final AdLoadContext loadContext;
    public AdLoadListener(AdLoadContext loadContext) { this.loadContext = loadContext; }

    @Override
    public void onError(String message) { loadContext.callback.onError(message); }

    @Override
    public void onStatus(String status) { loadContext.callback.onStatus(status); }

    @Override
    public void onResponse(JSONObject objects) { loadContext.callback.onResponse(objects); }

    @Override
    public void onSuccess() {
        boolean appOpenStatus = AdManager.preferences.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = AdManager.preferences.getString("AppOpenID", "");
        // The manager path needs all three: showAd set, at least one id in pendingIds, and a
        // network connection.
        if (loadContext.showAd && !AdBaseActivity.pendingIds.isEmpty() && loadContext.activity.isNetworkAvailable()){
            if (AdBaseActivity.managerReady){
                AdBaseActivity.appOpenManager.load(new AppOpenManager.AdLoadCallback() {
                    @Override
                    public void onSuccess() { loadContext.callback.onSuccess(); }

                    @Override
                    public void onError(String message) { loadContext.callback.onSuccess(); }
                });
            } else {
                // When the manager is not ready, the flag is set and the caller goes on without
                // loading anything.
                AdBaseActivity.appOpenShown = true;
                loadContext.callback.onSuccess();
            }
        } else {
            // Otherwise the ad is shown only if it is enabled in preferences, its id is non-empty
            // and the network is up.
            if (appOpenStatus && !appOpenId.isEmpty() && loadContext.activity.isNetworkAvailable()){
                AdBaseActivity.appOpenShown = true;
                loadContext.activity.showAppOpenAd(loadContext.context, loadContext.callback);
            } else loadContext.callback.onSuccess();
        }
    }

    @Override
    public void onFinish() { }
}
