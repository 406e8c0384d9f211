/*
 * Base for the Robolectric tests: each test gets reset ad state, host setup, and a ConfigServer
 * that serve() starts from edited data and the @After hook stops. next() and idle() move the app
 * along between screens as the system would.
 */
package pmsi.prank.sound.funnypranksounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import configserver.ConfigServer;
import pmsi.prank.sound.funnypranksounds.ModsAds.AdBaseActivity;

/**
 * Does the host's part for the app under Robolectric (the lifecycle provider, the sounds known to
 * the media player) and serves the config server stand-in from its data file with changes.
 */
public abstract class AppTestBase {
    public ConfigServer server;

    @Before
    public void setUpHost() {
        // These AdBaseActivity fields are static, so without this they would carry ad state from
        // one test into the next.
        AdBaseActivity.pendingIds.clear();
        AdBaseActivity.managerReady = false;
        AdBaseActivity.appOpenManager = null;
        AdBaseActivity.appOpenShown = false;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Every data source is reported as 1000 ms long with no preparation delay; without media
        // info the shadow player rejects the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The data file shipped with the stand-in. */
    public static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/configserver/status.json")), StandardCharsets.UTF_8));
    }

    public void serve(JSONObject data) throws Exception {
        // Stops any earlier server first, since every server binds the same port taken from
        // config_url.
        stopServer();
        // The edits go to a temp file and leave the shipped data file as it is; the server rereads
        // this file on each request.
        Path file = Files.createTempFile("status", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(RuntimeEnvironment.getApplication().getString(R.string.config_url), file);
    }

    /** Starts the screen the activity asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Idling runs the work the new screen posted during setup, such as showing an ad, before
        // the test checks it.
        idle();
        return activity;
    }

    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
}
