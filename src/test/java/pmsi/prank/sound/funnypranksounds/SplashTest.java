package pmsi.prank.sound.funnypranksounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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
}
