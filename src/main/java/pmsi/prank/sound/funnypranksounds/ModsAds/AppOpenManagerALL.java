/*
 * Watches the activity lifecycle and the process lifecycle to show an app open ad whenever the app
 * returns to the foreground. Activity callbacks track the current activity. onStart shows the
 * stored ad if it is under four hours old; otherwise it loads one from the pending id queue and
 * shows it once the load succeeds. Showing sets the shared appOpenShown flag so another start does
 * nothing while the ad is up. Dismissal clears the flag and queues the id again.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import unnamed.AdManager;

/**
 * Shows an app open ad over the current activity each time the app comes back to the foreground.
 * androidx reaches onStart through AppOpenManagerALL_LifecycleAdapter.
 */
public class AppOpenManagerALL implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /** An ad loaded longer ago than this is not shown. */
    public static final long AD_LIFETIME = 4 * 3600 * 1000L;
    /**
     * The latest started or resumed activity, over which ads are shown; cleared when that activity
     * is destroyed.
     */
    public Activity currentActivity;

    public AppOpenManagerALL(Activity activity) {
        // Only the first instance creates the shared manager, so later instances keep any ad it
        // has loaded.
        if (!AdBaseActivity.managerReady) {
            AdBaseActivity.appOpenManager = new AppOpenManager(activity.getApplicationContext());
            AdBaseActivity.managerReady = true;
        }
        // Queued before registering, so the first foreground start can already load.
        queueAdId();
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Queues the app open id for the next load when app open ads are on and it isn't queued yet. */
    public void queueAdId() {
        String id = AdManager.preferences.getString("AppOpenID", "");
        if (AdManager.preferences.getBoolean("app_AppOpenAdStatus", false) && !id.isEmpty()
                && !AdBaseActivity.pendingIds.contains(id)) {
            AdBaseActivity.pendingIds.add(id);
        }
    }

    public void onStart() {
        // Nothing while an ad is on screen, nor before an activity has started since registering.
        if (AdBaseActivity.appOpenShown || currentActivity == null) {
            return;
        }
        final AppOpenManager manager = AdBaseActivity.appOpenManager;
        // Age in milliseconds: an ad loaded 3 h ago (10,800,000 < 14,400,000) is shown; one loaded
        // 5 h ago is skipped, and a load starts only if an id is queued.
        if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < AD_LIFETIME) {
            showAd(manager);
        } else if (!AdBaseActivity.pendingIds.isEmpty()) {
            // Load errors are ignored, and the id has already been removed from the queue, so
            // nothing loads again until queueAdId runs.
            manager.load(new AppOpenManager.AdLoadCallback() {
                @Override
                public void onSuccess() { showAd(manager); }

                @Override
                public void onError(String message) { }
            });
        }
    }

    public void showAd(AppOpenManager manager) {
        // Set before show, so an onStart that arrives while the ad is up returns early.
        AdBaseActivity.appOpenShown = true;
        manager.appOpenAd.show(currentActivity, new Runnable() {
            @Override
            public void run() {
                AdBaseActivity.appOpenShown = false;
                // Queues the id again so the next return to the foreground can load a fresh ad.
                queueAdId();
            }
        });
        // Cleared right after show is called so this ad is not shown again; the next start has to
        // load.
        manager.appOpenAd = null;
    }

    @Override
    public void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityResumed(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying an older activity leaves the
        // current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
