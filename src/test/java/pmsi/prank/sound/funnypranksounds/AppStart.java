/*
 * Drives the app from its splash screen to wherever it stops. A ConfigServer answers the app's
 * config_url from the data file. A loop then drains the main looper, dismisses any alert dialog
 * that is showing, and otherwise builds the activity that the current screen last started. The
 * loop ends once the current screen starts nothing with a component, and the server stops after
 * the final dialog text is printed.
 */
package pmsi.prank.sound.funnypranksounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import configserver.ConfigServer;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SplashActivity;

/**
 * Starts the app as its host would, not a test: serves the config server stand-in from a data file
 * (-Dstatus=FILE, by default stubs/configserver/status.json), launches FPS_SplashActivity under
 * Robolectric, closes each ad it shows, opens each screen it starts and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        String url = RuntimeEnvironment.getApplication().getString(R.string.config_url);
        // Created before the splash is built, so the server is already listening at config_url
        // when the app asks for its status.
        ConfigServer server = new ConfigServer(url, Paths.get(System.getProperty("status", "stubs/configserver/status.json")));
        System.out.println("Config server stand-in at " + url);
        Activity screen = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        System.out.println("Opened FPS_SplashActivity");
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The latest alert dialog is still returned after it is dismissed, so isShowing tells
            // a new ad from an old one; continue idles again because closing the ad may post the
            // next screen's start.
            AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
            if (ad != null && ad.isShowing()) {
                System.out.println("Closed the ad: " + shadowOf(ad).getMessage());
                ad.dismiss();
                continue;
            }
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // An intent with no component, such as an ACTION_VIEW link, ends the walk just as no
            // intent does.
            if (intent == null || intent.getComponent() == null) {
                break;
            }
            // From here on only starts made by this newest screen are read, since screen is
            // replaced.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Opened " + screen.getClass().getSimpleName());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView title = dialog.findViewById(R.id.txt_title);
            // Dialogs without txt_title, such as the splash's network message, show their text as
            // the first child of the content view.
            System.out.println("Dialog: " + (title != null ? title.getText() : ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText()));
        }
        System.out.println("Reached " + screen.getClass().getSimpleName());
        server.stop();
    }
}
