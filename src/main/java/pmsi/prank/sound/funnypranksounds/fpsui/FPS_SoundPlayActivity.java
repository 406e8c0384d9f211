/*
 * Plays one raw sound resource whose id, title and image arrive in the launching intent, with a
 * play/pause button, a repeat toggle, a music-stream volume slider and a delayed start picked from
 * a spinner. Every play path (a button tap or a finished countdown) builds a fresh MediaPlayer
 * into the shared mp field. Each one attaches a completion listener that either restarts the
 * player when the toggle is checked or releases it and resets the icon. Picking a delay starts a
 * SleepTimer that shows mm:ss on screen, starts the sound when it ends and then puts the spinner
 * back to OFF. Interstitial and banner ads are shown on entry, and an interstitial must close
 * before back navigation proceeds.
 */
package pmsi.prank.sound.funnypranksounds.fpsui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import pmsi.prank.sound.funnypranksounds.R;
import pmsi.prank.sound.funnypranksounds.view.MySeekbar;

import unnamed.AdManager;
import unnamed.VolumeSeekBarListener;

/**
 * The activity is its own spinner listener, so onItemSelected is where each delay label is turned
 * into a countdown length.
 */
public class FPS_SoundPlayActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    //region Initialize Variables
    public String title;
    /**
     * Raw resource id read from the "sound" extra in onCreate; it is 0 when the extra is absent,
     * and every create call uses it.
     */
    public int sound;

    public ImageView imageBackArrow;
    public ImageView iconImage;
    public TextView textViewTitle;
    public RelativeLayout timeDelaySelectRelative;
    public Spinner spinner;
    public ToggleButton toggleButton;
    public LinearLayout playBtnLinear;
    public ImageView playImageBtn;

    public LinearLayout timerLinear;
    /**
     * The countdown now running, if any; each new selection cancels the old one before replacing
     * it, so at most one SleepTimer is live, and onDestroy cancels it.
     */
    public SleepTimer timer;
    public TextView timerText;
    public MySeekbar mySeekbar;

    /**
     * Index 0, "OFF", is the entry that onFinish reselects; onItemSelected matches these exact
     * strings, so a label changed here without its branch changes nothing when picked.
     */
    public String[] options = {"OFF", "5s", "15s", "30s", "45s", "1m", "2m", "5m", "10m", "20m"};
    /**
     * This starts as an unprepared player. The first tap finds it non-null and not playing, so it
     * is released and replaced through create(). Play paths set the field to null after release,
     * so every use checks for null first.
     */
    public MediaPlayer mp = new MediaPlayer();
    /**
     * Set in onCreate and read by the slider setup and by onKeyDown to follow the music stream's
     * level.
     */
    public AudioManager audioManager = null;
    //endregion

    //region OnBackPress
    @Override
    public void onBackPressed() {
        //region New Ad Mob
        AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                // Runs only after the interstitial is closed, so the sound keeps playing while the
                // ad is up; a player that is idle but not null is left for onDestroy to release.
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.release();
                    }
                }
                // Back navigation goes through the dispatcher only once the ad flow has finished.
                getOnBackPressedDispatcher().onBackPressed();
            }
        }, AdManager.defaultPlacement);

        //endregion
    }
    //endregion

    //region OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fps_activity_sound_play);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.rlAdvertisement));

        // Preferences are keyed by the package name; matches needs the whole value to be exactly
        // "true", so a missing key (default "false") or any other text shows only the top banner.
        SharedPreferences sharedPreferences = getSharedPreferences(getApplication().getPackageName(), Context.MODE_PRIVATE);
        String doubleAds = sharedPreferences.getString("double_ads", "false");
        if (doubleAds.matches("true")) {
            AdManager.getInstance(this).showBannerAd(findViewById(R.id.rlAdvertisement_btm));
        }


        //region New Ad Mob
        AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
            // Nothing needs to happen when the entry interstitial closes; the rest of onCreate
            // does not wait for it.
            @Override
            public void onAdClosed() {}
        }, AdManager.defaultPlacement);

        //endregion


        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        imageBackArrow = findViewById(R.id.imageBack);
        textViewTitle = findViewById(R.id.titleTextView);
        iconImage = findViewById(R.id.centerImage);
        timeDelaySelectRelative = findViewById(R.id.timeDelaySelect);
        spinner = findViewById(R.id.spinner);
        toggleButton = findViewById(R.id.toggleButton);

        playBtnLinear = findViewById(R.id.playPauseLayout);
        playImageBtn = findViewById(R.id.playPauseImage);

        timerLinear = findViewById(R.id.timerLayout);
        timerText = findViewById(R.id.timerText);

        mySeekbar = findViewById(R.id.seek_sound_volume);
        // The listener is set before the adapter, so the spinner's first selection of position 0
        // reaches onItemSelected as "OFF", which only hides the timer row while timer is still
        // null.
        spinner.setOnItemSelectedListener(this);


        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing "image" extra gives 0, which setImageResource is then handed as is.
        sound = intent.getIntExtra("sound", 0);
        int image = intent.getIntExtra("image", 0);

        iconImage.setImageResource(image);
        Log.d("soundPlayActivity123", "sound ::" + sound);
        Log.d("soundPlayActivity123", "title ::" + title);


        textViewTitle.setText(title);


        // The adapter shows the options array in order, so spinner positions line up with its
        // indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);


        playBtnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: a playing player is stopped and dropped, an idle one (such as the
                // initial unprepared player) is released and replaced, and a null one is simply
                // created.
                if (mp != null) {
                    Log.d("soundPlayActivity123", "isPlay ::" + mp.isPlaying());
                    // Pausing releases the player and nulls mp, so the next tap takes the null
                    // branch and plays from the start rather than resuming.
                    if (mp.isPlaying()) {

                        mp.release();
                        mp = null;
                        playImageBtn.setImageResource(R.drawable.ic_play_image);
                    } else {
                        mp.release();
                        // Creation is retried once; a failure is only logged
                        try {
                            try {
                                mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                            } catch (Exception e) {
                                mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                            }
                            mp.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        mp.start();

                        playImageBtn.setImageResource(R.drawable.ic_pause_image);
                        // As in the branch below, looping restarts the player on completion;
                        // otherwise it is released and the icon reset.
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {

                                // The toggle is read when playback ends, not when it starts, so
                                // switching it during playback decides whether this run repeats.
                                Log.d("soundPlayActivity123", "toggleIsCheck1 ::" + toggleButton.isChecked());
                                if (toggleButton.isChecked()) {
                                    mp.start();
                                } else {
                                    playImageBtn.setImageResource(R.drawable.ic_play_image);
                                    mp.release();
                                    mp = null;
                                }

                            }
                        });
                    }
                } else {
                    // Creation is retried once; a failure is only logged
                    try {
                        try {
                            mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                        } catch (Exception e) {
                            mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                        }
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    mp.start();
                    playImageBtn.setImageResource(R.drawable.ic_pause_image);

                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {

                            Log.d("soundPlayActivity123", "finish1 ::");

                            Log.d("soundPlayActivity123", "toggleIsCheck2 ::" + toggleButton.isChecked());
                            if (toggleButton.isChecked()) {
                                mp.start();
                            } else {
                                mp.release();
                                mp = null;
                                playImageBtn.setImageResource(R.drawable.ic_play_image);
                            }

                        }
                    });
                }
            }
        });


        imageBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The whole delay row forwards taps to the spinner, so touching anywhere on the row opens
        // the dropdown.
        timeDelaySelectRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });


        // The slider's range is 0 to the music stream's maximum and it starts at the current
        // level, so slider positions match stream volume steps one to one.
        mySeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mySeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The listener is given this activity; volume changes from the slider are handled there.
        mySeekbar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

    }
    //endregion

    //region OnDestroy
    @Override
    protected void onDestroy() {
        // Leaving the screen cancels a pending delayed start and frees the player.
        if (timer != null) {
            timer.cancel();
        }
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
    //endregion

    //region Key Down
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys only resync the slider with the stream's level; the event is still
        // passed to super so the system goes on handling it.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mySeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mySeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }

        return super.onKeyDown(keyCode, event);
    }

    //endregion

    //region Spinner Selection Listener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("soundPlayActivity123", "selectTime ::" + options[position]);
        // Each non-OFF label cancels any running countdown, shows the timer row and starts a new
        // SleepTimer of that length ticking every 1000 ms; for example "2m" gives 120000 ms and
        // "20m" gives 1200000 ms. "OFF" only cancels and hides the row.
        if (options[position].equals("OFF")) {
            //region Cancel Timer
            if (timer != null) {
                timer.cancel();
            }
            timerLinear.setVisibility(View.GONE);
            //endregion
        } else if (options[position].equals("5s")) {
            timerLinear.setVisibility(View.VISIBLE);

            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(5000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("15s")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(15000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("30s")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(30000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("45s")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(45000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("1m")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(60000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("2m")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(120000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("5m")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(300000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("10m")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(600000, 1000);

            timer.start();
            //endregion

        } else if (options[position].equals("20m")) {
            timerLinear.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
            }

            //region Calculate
            timer = new SleepTimer(1200000, 1000);

            timer.start();
            //endregion

        }
    }

    /**
     * Nothing selected leaves any running countdown untouched.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    //endregion


    //region Sleep Timer Class
    public class SleepTimer extends CountDownTimer {
        /**
         * Both arguments are in milliseconds and go straight to CountDownTimer; every caller here
         * passes a 1000 ms interval.
         */
        public SleepTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown as mm:ss, e.g. 125500 ms gives 125500 / 60000 = 2
            // minutes and 125500 / 1000 = 125, 125 % 60 = 5 seconds, so "02:05". The % 60 on
            // minutes would only matter past an hour, which the longest option, 1200000 ms, never
            // reaches.
            NumberFormat f = new DecimalFormat("00");
            long min = (millisUntilFinished / 60000) % 60;
            long sec = (millisUntilFinished / 1000) % 60;

            timerText.setText(f.format(min) + ":" + f.format(sec));
            Log.d("soundPlayActivity123", "timer ::" + f.format(min) + ":" + f.format(sec));
        }

        @Override
        public void onFinish() {
            Log.d("soundPlayActivity123", "finish ::");
            // A sound still playing from a tap is released before the delayed one replaces it.
            if (mp != null) {
                mp.release();
            }
            // Creation is retried once; a failure is only logged
            try {
                try {
                    mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                } catch (Exception e) {
                    mp = MediaPlayer.create(FPS_SoundPlayActivity.this, sound);
                }
                mp.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mp.start();

            // The icon switches to pause just as the button path does, so a later tap sees a
            // playing player and stops it.
            playImageBtn.setImageResource(R.drawable.ic_pause_image);
            timerLinear.setVisibility(View.GONE);
            // Reselecting position 0 calls onItemSelected with "OFF", which cancels this finished
            // timer and hides the row; it also shows the user that no delay is pending.
            spinner.setSelection(0);
            // The same repeat-or-release rule as the button paths applies to a sound started by
            // the countdown.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                    Log.d("soundPlayActivity123", "finish1 ::");

                    Log.d("soundPlayActivity123", "toggleIsCheck2 ::" + toggleButton.isChecked());
                    if (toggleButton.isChecked()) {
                        mp.start();
                    } else {
                        mp.release();
                        mp = null;
                        playImageBtn.setImageResource(R.drawable.ic_play_image);
                    }

                }
            });


        }
    }
    //endregion

}
