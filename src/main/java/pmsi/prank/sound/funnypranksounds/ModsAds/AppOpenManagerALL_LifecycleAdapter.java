package pmsi.prank.sound.funnypranksounds.ModsAds;

import java.util.Map;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.CallLogger;
import unnamed.LifecycleHost;

/**
 * Forwards lifecycle events to the app open manager; only ON_START is acted on.
 */
public class AppOpenManagerALL_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerALL appOpenManager;

    public AppOpenManagerALL_LifecycleAdapter(AppOpenManagerALL appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleHost owner, Lifecycle.Event event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all ON_ANY dispatches are ignored, so onStart runs only for a real ON_START.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger records which callbacks already ran, so onStart is dispatched only once
                Integer called = (Integer) ((Map) logger.calledMethods).get("onStart");
                int mask;
                if (called != null) {
                    mask = called;
                } else {
                    mask = 0;
                }
                // Bit 1 marks onStart. It is written back before the check, so later dispatches
                // with the same logger return early.
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.calledMethods).put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
