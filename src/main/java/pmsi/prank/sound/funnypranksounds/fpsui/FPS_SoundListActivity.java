/*
 * Shows one category's sounds, which arrive as the intent extras "arrayList" (a parcelable
 * ArrayList of Sound) and "title"; the list goes to a SoundListAdapter on a vertical RecyclerView.
 * Ad handling matches the home screen: a banner when the stored "double_ads" string is exactly
 * "true", an interstitial on each creation, and an interstitial before any back navigation.
 */
package pmsi.prank.sound.funnypranksounds.fpsui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pmsi.prank.sound.funnypranksounds.R;

import unnamed.AdManager;
import unnamed.Sound;
import unnamed.SoundListAdapter;

public class FPS_SoundListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView titleView;
    public SoundListAdapter adapter;
    public ArrayList<Sound> sounds;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        // Back navigation waits for onAdClosed. The back arrow wired at the end of onCreate also
        // comes through here.
        AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }, AdManager.defaultPlacement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fps_activity_sound_list);

        SharedPreferences prefs = getSharedPreferences(getApplication().getPackageName(), Context.MODE_PRIVATE);
            String doubleAds = prefs.getString("double_ads", "false");
            if (doubleAds.matches("true")) {
                ViewGroup layoutParent = findViewById(R.id.rlAdvertisement_btm);
                AdManager.getInstance(this).showBannerAd(layoutParent);
            }
            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {

                }
            }, AdManager.defaultPlacement);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.imageBack);
        titleView = findViewById(R.id.titleTextView);
        // Both extras are read without a check. If the sender left them out, sounds and title are
        // null and are passed on as they are, and a null title shows as empty text.
        sounds = getIntent().getParcelableArrayListExtra("arrayList");
        String title = getIntent().getStringExtra("title");

        titleView.setText(title);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list comes from the intent rather than from the home screen's static lists.
        adapter = new SoundListAdapter(sounds, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
