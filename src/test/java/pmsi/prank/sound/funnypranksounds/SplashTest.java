/*
 * Checks the splash screen against each answer the ConfigServer can give. Success moves on to the
 * start screen, and no server keeps the splash. Update and redirect show a dialog whose button
 * opens a link. A lost network shows a message that turns into a retry, and a splash interstitial
 * comes before the start screen. Each test serves its data before building the splash, so the
 * app's status request finds it.
 */
package pmsi.prank.sound.funnypranksounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SplashActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_StartActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    @Test
    public void successOpensStartScreen() throws Exception {
        serve(data());
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        next(splash, FPS_StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerKeepsSplash() {
        // Nothing is served here, and the previous test's server was stopped after that test, so
        // the status request fails and the splash neither moves on nor finishes.
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** The dialog's button opens the URL for the status the version code gets. */
    private void assertStatusDialog(JSONObject data, String button, String url) throws Exception {
        serve(data);
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        // The update view's label names the action that the status asks for.
        TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals(button, update.getText().toString());
        update.performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void oldVersionIsAskedToUpdate() throws Exception {
        // min_version_code 2 puts the app's version code below it, so the answer is update and the
        // button opens update_url.
        assertStatusDialog(data().put("min_version_code", 2), "Update Now", data().getString("update_url"));
    }

    @Test
    public void redirectAsksToInstallTheNewApp() throws Exception {
        // A non-empty redirect_url makes the answer redirect, and the button opens that link
        // instead of update_url.
        assertStatusDialog(data().put("redirect_url", "market://details?id=new.app"), "Install Now", "market://details?id=new.app");
    }

    @Test
    public void noNetworkWaitsThenRetryReloads() throws Exception {
        serve(data());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be brought back later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.connect_internet), status.getText().toString());
        // Tapping the message while offline must start nothing.
        status.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Within a second of the network returning, the same text view switches to the retry
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(splash.getString(R.string.retry), status.getText().toString());
        status.performClick();
        // Retry restarts the splash itself and finishes the old one.
        next(splash, FPS_SplashActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashInterstitialShowsBeforeStartScreen() throws Exception {
        JSONObject data = data();
        // With splash_interstitial set, the ad dialog comes first, and the start screen is started
        // only after it is dismissed.
        data.getJSONObject("settings").put("splash_interstitial", "splash-ad-1");
        serve(data);
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Ad splash-ad-1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        next(splash, FPS_StartActivity.class);
    }
}
