package pmsi.prank.sound.funnypranksounds.ModsAds;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to the app open manager; only ON_START is acted on.
 */
public class AppOpenManagerALL_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerALL appOpenManager;

    public AppOpenManagerALL_LifecycleAdapter(AppOpenManagerALL appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all ON_ANY dispatches are ignored, so onStart runs only for a real ON_START.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger records which callbacks already ran, so onStart is dispatched only once:
                // type 1 marks onStart, and later dispatches with the same logger return early.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
