/*
 * Maps the bar's progress straight onto the music stream volume, so the bar's max has to match the
 * stream's maximum volume. Every change, from the user or from code, sets the volume, and flags 0
 * shows no system volume UI.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SoundPlayActivity;

/**
 * Sets the music stream volume to the bar's progress.
 */
public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FPS_SoundPlayActivity activity;

    public VolumeSeekBarListener(FPS_SoundPlayActivity activity) { this.activity = activity; }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
