/*
 * Checks the sound screens end to end. openMain serves data and walks from splash to start to
 * main, and the tests then tap categories and sounds. Player tests build FPS_SoundPlayActivity
 * straight from an intent carrying title, sound and image extras, and they advance the main
 * looper's clock with idleFor against the 1000 ms sound length set in AppTestBase. The last tests
 * vary the served settings to check the interstitial shown on back and the bottom banner.
 */
package pmsi.prank.sound.funnypranksounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import pmsi.prank.sound.funnypranksounds.fpsui.FPS_MainActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SoundListActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SoundPlayActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SplashActivity;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_StartActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundScreensTest extends AppTestBase {

    /** Launches the app with the served data and taps through to the categories. */
    private FPS_MainActivity openMain(JSONObject data) throws Exception {
        serve(data);
        FPS_SplashActivity splash = Robolectric.buildActivity(FPS_SplashActivity.class).setup().get();
        FPS_StartActivity start = next(splash, FPS_StartActivity.class);
        start.findViewById(R.id.start).performClick();
        return next(start, FPS_MainActivity.class);
    }

    private static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so only
        // rows visible after setup can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void categoryAndSoundTapsOpenListAndPlayer() throws Exception {
        FPS_MainActivity main = openMain(data());
        assertEquals(14, main.recyclerView.getAdapter().getItemCount());
        // Position 2 is the third category, Women Sneeze. Its fifth sound (position 4) is titled
        // Women Sneeze 5 yet plays funny_woman_sneeze_6, which the checks below pin down.
        tapItem(main.recyclerView, 2);
        FPS_SoundListActivity list = next(main, FPS_SoundListActivity.class);
        assertEquals("Women Sneeze", list.titleView.getText().toString());
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());

        tapItem(list.recyclerView, 4);
        // The player intent is only read, not started, so the list screen stays current.
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(FPS_SoundPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Women Sneeze 5", play.getStringExtra("title"));
        assertEquals(R.raw.funny_woman_sneeze_6, play.getIntExtra("sound", 0));
        assertEquals(R.drawable.ic_woman_sneeze, play.getIntExtra("image", 0));
    }

    private static ActivityController<FPS_SoundPlayActivity> playerController() {
        // Carries the same extras that the list screen sends, so the player opens without going
        // through the lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FPS_SoundPlayActivity.class)
                .putExtra("title", "Gun 1").putExtra("sound", R.raw.gun_1).putExtra("image", R.drawable.ic_gun);
        ActivityController<FPS_SoundPlayActivity> controller = Robolectric.buildActivity(FPS_SoundPlayActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static FPS_SoundPlayActivity openPlayer() { return playerController().get(); }

    @Test
    public void playerPlaysStopsAndLoops() {
        FPS_SoundPlayActivity player = openPlayer();
        assertEquals("Gun 1", player.textViewTitle.getText().toString());
        // The first tap starts the sound; a second tap stops it and releases the player, which
        // leaves mp null.
        player.playBtnLinear.performClick();
        assertTrue(player.mp.isPlaying());
        player.playBtnLinear.performClick();
        assertNull(player.mp);

        // With loop on, 1500 ms outlasts the 1000 ms sound, so a sound still playing means it
        // repeated. After loop is turned off, the next 1500 ms lets it end and be released.
        player.toggleButton.setChecked(true);
        player.playBtnLinear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(player.mp.isPlaying());
        player.toggleButton.setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(player.mp);
    }

    @Test
    public void loopOnFromFirstTapKeepsPlaying() {
        FPS_SoundPlayActivity player = openPlayer();
        // Loop is set before the first tap, unlike the test above, to check that the very first
        // play already repeats.
        player.toggleButton.setChecked(true);
        player.playBtnLinear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(player.mp.isPlaying());
    }

    @Test
    public void delayedStartCountsDownThenPlays() {
        FPS_SoundPlayActivity player = openPlayer();
        // Spinner position 1 is a delay: one second in, the timer shows 00:04, so five seconds in
        // all. The sound starts once the remaining four seconds pass, and the timer hides.
        player.spinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, player.timerLinear.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:04", player.timerText.getText().toString());
        // A player exists during the countdown but stays idle until the countdown ends.
        assertFalse(player.mp.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(player.mp.isPlaying());
        assertEquals(View.GONE, player.timerLinear.getVisibility());
    }

    @Test
    public void delayedStartReleasesPlayingSound() {
        FPS_SoundPlayActivity player = openPlayer();
        player.toggleButton.setChecked(true);
        player.playBtnLinear.performClick();
        // Kept so its state can be checked after the countdown replaces player.mp.
        MediaPlayer playing = player.mp;
        player.spinner.setSelection(1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the five-second delay the looping player has been released (END) and a new one
        // plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(player.mp.isPlaying());
    }

    @Test
    public void leavingCancelsDelayedStart() {
        ActivityController<FPS_SoundPlayActivity> controller = playerController();
        FPS_SoundPlayActivity player = controller.get();
        // Holds whatever player setup left; after destroy, the countdown must not swap it for a
        // new one.
        MediaPlayer initial = player.mp;
        player.spinner.setSelection(1);
        idle();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(initial, player.mp);
    }

    @Test
    public void volumeBarAndKeysFollowMusicStream() {
        FPS_SoundPlayActivity player = openPlayer();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // The bar maps to the music stream's volume index, so progress 3 sets volume 3. The
        // volume-up key then copies the stream's 5 into the bar rather than stepping it.
        player.mySeekbar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(5, player.mySeekbar.getProgress());
    }

    @Test
    public void backWaitsForInterstitialToClose() throws Exception {
        FPS_MainActivity main = openMain(data());
        // Dismisses the ad shown on reaching main. Back must then keep the activity open behind
        // the admob-interstitial-2 ad and finish only once that ad closes.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Ad admob-interstitial-2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsOffShowNoAdAndBackLeavesAtOnce() throws Exception {
        JSONObject data = data();
        // ads_status 0 turns every ad off, even with double_ads set, so back finishes at once.
        data.getJSONObject("settings").put("ads_status", 0).put("double_ads", "true");
        FPS_MainActivity main = openMain(data);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomBannerShowsOnlyForTrue() throws Exception {
        JSONObject data = data();
        // double_ads is matched case-sensitively: TRUE leaves the bottom banner empty, while true
        // puts one banner view in it.
        data.getJSONObject("settings").put("facebook_status", 1).put("Facebookaudiencenetwork_B", "fb-banner-1").put("double_ads", "TRUE");
        ViewGroup banner = openMain(data).findViewById(R.id.rlAdvertisement_btm);
        assertEquals(0, banner.getChildCount());
        data.getJSONObject("settings").put("double_ads", "true");
        banner = openMain(data).findViewById(R.id.rlAdvertisement_btm);
        assertEquals(1, banner.getChildCount());
    }
}
