/*
 * Drives the whole app open flow under Robolectric. The splash shows an ad at launch and holds
 * back the next screen until the ad is dismissed. A return to the foreground shows a fresh ad, and
 * a relaunch in the same process only preloads one. Ads are detected as AlertDialogs whose message
 * names the ad id, and the helpers data, serve, idle and next come from AppTestBase.
 */
package pmsi.prank.sound.funnypranksounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import pmsi.prank.sound.funnypranksounds.ModsAds.AdBaseActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SplashActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_StartActivity;

/** In a class of its own: the process lifecycle counts the activities started in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest extends AppTestBase {

    @Test
    public void appOpenAdShowsAtLaunchAndOnReturnToForeground() throws Exception {
        JSONObject data = data();
        // Turns app open ads on in the served settings so both the launch path and the foreground
        // path have an id to use.
        data.getJSONObject("settings").put("app_AppOpenAdStatus", true);
        serve(data);
        ActivityController<FPS_SplashActivity> splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup();
        AlertDialog launchAd = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad app-open-1", shadowOf(launchAd).getMessage().toString());
        // Nothing has started yet: the splash waits for the ad to be dismissed.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        launchAd.dismiss();
        idle();

        ActivityController<FPS_StartActivity> start = Robolectric.buildActivity(FPS_StartActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        // The splash is torn down only after the start screen is running, so the process stays in
        // the foreground and no second ad appears.
        splash.pause().stop().destroy();
        idle();
        assertEquals(launchAd, ShadowAlertDialog.getLatestAlertDialog());

        // Stopping the only started activity sends the process to the background; the one-second
        // idle lets the process lifecycle's delayed stop run, so the restart counts as a return.
        start.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.restart().resume();
        idle();
        AlertDialog returnAd = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog, so the foreground manager showed its own ad rather than the launch ad.
        assertNotSame(launchAd, returnAd);
        assertTrue(returnAd.isShowing());
        assertEquals("Ad app-open-1", shadowOf(returnAd).getMessage().toString());

        // Launched again in the same process, the splash preloads the next ad for the foreground
        // manager instead of showing one.
        returnAd.dismiss();
        idle();
        FPS_SplashActivity relaunch = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        // No new dialog: this time the splash's ad goes into the manager instead of being shown.
        assertEquals(returnAd, ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(AdBaseActivity.appOpenManager.appOpenAd);
        next(relaunch, FPS_StartActivity.class);
    }
}
