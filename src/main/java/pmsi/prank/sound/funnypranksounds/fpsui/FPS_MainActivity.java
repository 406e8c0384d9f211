/*
 * Shows the app's home screen, a vertical list of fourteen sound categories, each built from an
 * icon, a color, a title and a list of Sound entries that point at raw audio resources. onCreate
 * first sets up ads: an optional banner driven by a stored preference, then an interstitial. It
 * then fills the static soundLists and categoryList and hands categoryList to a CategoryAdapter on
 * the RecyclerView. itemIcons, itemColors and itemTitles run parallel to soundLists by index, so
 * the order of the sound lists must match the order of the titles. Both the back arrow and the
 * system back action go through an interstitial ad before leaving.
 */
package pmsi.prank.sound.funnypranksounds.fpsui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pmsi.prank.sound.funnypranksounds.R;

import unnamed.AdManager;
import unnamed.CategoryAdapter;
import unnamed.Sound;
import unnamed.SoundCategory;

public class FPS_MainActivity extends AppCompatActivity {
    /**
     * Replaced on each onCreate by a CategoryAdapter over the categoryList built in that call.
     */
    public CategoryAdapter adapter;
    /**
     * Static, so it outlives the activity instance and can be reached without one. onCreate swaps
     * in a fresh list and fills it with up to fourteen SoundCategory entries, in the same order as
     * itemTitles.
     */
    public static ArrayList<SoundCategory> categoryList;
    /**
     * Static and created once per process. Each onCreate empties it and adds the 14 lists again.
     */
    public static ArrayList<ArrayList<Sound>> soundLists = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * Category background colors by position. Seven colors repeat twice so that index i lines up
     * with itemIcons[i], itemTitles[i] and soundLists.get(i); for example index 7 (Funny Police)
     * wraps back to item_color1. The length of this array (14) sets how many categories the loop
     * in onCreate tries to build.
     */
    public int[] itemColors = {
            R.color.item_color1,
            R.color.item_color2,
            R.color.item_color3,
            R.color.item_color4,
            R.color.item_color5,
            R.color.item_color6,
            R.color.item_color7,
            R.color.item_color1,
            R.color.item_color2,
            R.color.item_color3,
            R.color.item_color4,
            R.color.item_color5,
            R.color.item_color6,
            R.color.item_color7
    };

    /**
     * Category icons by position, in the same order as itemTitles. The Sound entries of each list
     * reuse the icon of their own category.
     */
    public int[] itemIcons = {
            R.drawable.ic_fart_sound,
            R.drawable.ic_fart_song,
            R.drawable.ic_woman_sneeze,
            R.drawable.ic_man_sneeze,
            R.drawable.ic_baby_sneeze,
            R.drawable.ic_woman_cough,
            R.drawable.ic_man_cough,
            R.drawable.ic_funny_police,
            R.drawable.car_horn,
            R.drawable.ic_door_bell,
            R.drawable.ic_air_horn,
            R.drawable.burp_image,
            R.drawable.ic_gun,
            R.drawable.ic_breaking
    };

    /**
     * Display titles matched to soundLists by index; for example index 11, "Burp", pairs with
     * arrayList12.
     */
    public String[] itemTitles = {
            "Fart Sound", "Fart Song ", "Women Sneeze", "Man Sneeze", "Baby Sneeze", "Women Cough",
            "Man Cough", "Funny Police", "Car Horn", "Door Bell", "Air Horn", "Burp", "Gun", "Breaking"
    };


    @Override
    public void onBackPressed() {
            // Back is held until the interstitial reports onAdClosed, and only then is the back
            // action passed to the dispatcher, so leaving this screen depends on AdManager calling
            // that callback.
            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }, AdManager.defaultPlacement);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and setContentView runs before every findViewById below,
        // because the lookups need the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fps_activity_main);
        // The preferences file is named after the package and is private to the app. "double_ads"
        // is stored as a string, and a missing key reads as "false".
        SharedPreferences prefs = getSharedPreferences(getApplication().getPackageName(), Context.MODE_PRIVATE);
            String doubleAds = prefs.getString("double_ads", "false");
            // matches treats "true" as a regular expression over the whole string. It has no
            // special characters, so only the exact text "true" passes, while "True" or " true"
            // leave the banner off.
            if (doubleAds.matches("true")) {
                    // The banner goes into the bottom container rlAdvertisement_btm; without the
                    // flag, that container stays as the layout defines it.
                    ViewGroup layoutParent = findViewById(R.id.rlAdvertisement_btm);
                    AdManager.getInstance(this).showBannerAd(layoutParent);
            }
            // An interstitial is requested each time this screen is created, whatever the flag
            // says. The empty callback means nothing waits for it to close.
            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {

                }
            }, AdManager.defaultPlacement);

        ImageView imageView = findViewById(R.id.imageBack);
        // The on-screen back arrow routes to onBackPressed, so it shows the same interstitial as
        // the system back action.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sets only the light-status-bar flag, which draws dark status bar icons. Because it
        // assigns flags rather than adding them, any other visibility flags on the decor view are
        // cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A new list on each create, and soundLists emptied, so categories and lists never pile
        // up.
        categoryList = new ArrayList<>();
        soundLists.clear();
        // Looked up here, after the layout is inflated, and used once the category list is ready.
        recyclerView = findViewById(R.id.recyclerView);

        // Each of the fourteen lists below is one category. A Sound takes the category's icon, a
        // color resource, a numbered title and a raw audio resource. Colors step through
        // item_color1 to item_color7 and wrap, so "Fart Sound 1", "Fart Sound 8" and "Fart Sound
        // 15" all use item_color1.
        ArrayList<Sound> arrayList1 = new ArrayList<>();
        // Titles count from 1 while list positions count from 0: "Fart Sound 1" sits at index 0 of
        // arrayList1, which ends up with 17 entries.
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color1, "Fart Sound 1", R.raw.fart_fart_1));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color2, "Fart Sound 2", R.raw.fart_fart_2));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color3, "Fart Sound 3", R.raw.fart_fart_3));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color4, "Fart Sound 4", R.raw.fart_fart_4));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color5, "Fart Sound 5", R.raw.fart_fart_5));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color6, "Fart Sound 6", R.raw.fart_fart_6));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color7, "Fart Sound 7", R.raw.fart_fart_7));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color1, "Fart Sound 8", R.raw.fart_fart_8));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color2, "Fart Sound 9", R.raw.fart_fart_9));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color3, "Fart Sound 10", R.raw.fart_fart_10));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color4, "Fart Sound 11", R.raw.fart_fart_11));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color5, "Fart Sound 12", R.raw.fart_fart_12));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color6, "Fart Sound 13", R.raw.fart_fart_13));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color7, "Fart Sound 14", R.raw.fart_fart_14));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color1, "Fart Sound 15", R.raw.fart_fart_15));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color2, "Fart Sound 16", R.raw.fart_fart_16));
        arrayList1.add(new Sound(R.drawable.ic_fart_sound, R.color.item_color3, "Fart Sound 17", R.raw.fart_fart_17));
        ArrayList<Sound> arrayList2 = new ArrayList<>();


        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color1, "Fart Song 1", R.raw.fart_song_1));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color2, "Fart Song 2", R.raw.fart_song_2));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color3, "Fart Song 3", R.raw.fart_song_3));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color4, "Fart Song 4", R.raw.fart_song_4));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color5, "Fart Song 5", R.raw.fart_song_5));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color6, "Fart Song 6", R.raw.fart_song_6));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color7, "Fart Song 7", R.raw.fart_song_7));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color1, "Fart Song 8", R.raw.fart_song_8));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color2, "Fart Song 9", R.raw.fart_song_9));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color3, "Fart Song 10", R.raw.fart_song_10));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color4, "Fart Song 11", R.raw.fart_song_11));
        arrayList2.add(new Sound(R.drawable.ic_fart_song, R.color.item_color5, "Fart Song 12", R.raw.fart_song_12));
        ArrayList<Sound> arrayList3 = new ArrayList<>();


        arrayList3.add(new Sound(R.drawable.ic_woman_sneeze, R.color.item_color1, "Women Sneeze 1", R.raw.funny_woman_sneeze_1));
        arrayList3.add(new Sound(R.drawable.ic_woman_sneeze, R.color.item_color2, "Women Sneeze 2", R.raw.funny_woman_sneeze_2));
        arrayList3.add(new Sound(R.drawable.ic_woman_sneeze, R.color.item_color3, "Women Sneeze 3", R.raw.funny_woman_sneeze_3));
        arrayList3.add(new Sound(R.drawable.ic_woman_sneeze, R.color.item_color4, "Women Sneeze 4", R.raw.funny_woman_sneeze_4));
        arrayList3.add(new Sound(R.drawable.ic_woman_sneeze, R.color.item_color6, "Women Sneeze 5", R.raw.funny_woman_sneeze_6));
        ArrayList<Sound> arrayList4 = new ArrayList<>();

        arrayList4.add(new Sound(R.drawable.ic_man_sneeze, R.color.item_color1, "Man Sneeze 1", R.raw.funny_man_sneeze_1));
        arrayList4.add(new Sound(R.drawable.ic_man_sneeze, R.color.item_color5, "Man Sneeze 2", R.raw.funny_man_sneeze_strong_1));
        ArrayList<Sound> arrayList5 = new ArrayList<>();

        arrayList5.add(new Sound(R.drawable.ic_baby_sneeze, R.color.item_color1, "Baby Sneeze 1", R.raw.baby_sneeze_1));
        arrayList5.add(new Sound(R.drawable.ic_baby_sneeze, R.color.item_color2, "Baby Sneeze 2", R.raw.baby_sneeze_2));
        arrayList5.add(new Sound(R.drawable.ic_baby_sneeze, R.color.item_color3, "Baby Sneeze 3", R.raw.baby_sneeze_3));
        ArrayList<Sound> arrayList6 = new ArrayList<>();


        arrayList6.add(new Sound(R.drawable.ic_woman_cough, R.color.item_color1, "Women Cough 1", R.raw.funny_woman_cough_1));
        arrayList6.add(new Sound(R.drawable.ic_woman_cough, R.color.item_color2, "Women Cough 2", R.raw.funny_woman_cough_2));
        arrayList6.add(new Sound(R.drawable.ic_woman_cough, R.color.item_color3, "Women Cough 3", R.raw.funny_woman_cough_3));
        ArrayList<Sound> arrayList7 = new ArrayList<>();

        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color1, "Man Cough 1", R.raw.funny_man_cough_1));
        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color2, "Man Cough 2", R.raw.funny_man_cough_2));
        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color3, "Man Cough 3", R.raw.funny_man_cough_3));
        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color4, "Man Cough 4", R.raw.funny_man_cough_4));
        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color5, "Man Cough 5", R.raw.funny_man_cough_5));
        arrayList7.add(new Sound(R.drawable.ic_man_cough, R.color.item_color6, "Man Cough 6", R.raw.funny_man_cough_strong_1));
        ArrayList<Sound> arrayList8 = new ArrayList<>();

        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color1, "Funny Police 1", R.raw.funny_police_1));
        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color2, "Funny Police 2", R.raw.funny_police_2));
        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color3, "Funny Police 3", R.raw.funny_police_3));
        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color4, "Funny Police 4", R.raw.funny_police_4));
        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color5, "Funny Police 5", R.raw.funny_police_5));
        arrayList8.add(new Sound(R.drawable.ic_funny_police, R.color.item_color6, "Funny Police 6", R.raw.funny_police_6));
        ArrayList<Sound> arrayList9 = new ArrayList<>();


        arrayList9.add(new Sound(R.drawable.car_horn, R.color.item_color1, "Car Horn 1", R.raw.funny_carhorn_1));
        arrayList9.add(new Sound(R.drawable.car_horn, R.color.item_color2, "Car Horn 2", R.raw.funny_carhorn_2));
        arrayList9.add(new Sound(R.drawable.car_horn, R.color.item_color3, "Car Horn 3", R.raw.funny_carhorn_3));
        arrayList9.add(new Sound(R.drawable.car_horn, R.color.item_color4, "Car Horn 4", R.raw.funny_carhorn_4));
        arrayList9.add(new Sound(R.drawable.car_horn, R.color.item_color5, "Car Horn 5", R.raw.funny_carhorn_5));
        ArrayList<Sound> arrayList10 = new ArrayList<>();


        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color1, "Door Bell 1", R.raw.funny_doorbell_1));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color2, "Door Bell 2", R.raw.funny_doorbell_2));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color3, "Door Bell 3", R.raw.funny_doorbell_3));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color4, "Door Bell 4", R.raw.funny_doorbell_4));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color5, "Door Bell 5", R.raw.funny_doorbell_5));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color6, "Door Bell 6", R.raw.funny_doorbell_6));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color7, "Door Bell 7", R.raw.funny_doorbell_7));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color1, "Door Bell 8", R.raw.funny_doorbell_8));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color2, "Door Bell 9", R.raw.funny_doorbell_9));
        arrayList10.add(new Sound(R.drawable.ic_door_bell, R.color.item_color3, "Door Bell 10", R.raw.funny_doorbell_10));
        ArrayList<Sound> arrayList11 = new ArrayList<>();


        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color1, "Air Horn 1", R.raw.funny_airhorn_1));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color2, "Air Horn 2", R.raw.funny_airhorn_2));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color3, "Air Horn 3", R.raw.funny_airhorn_3));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color4, "Air Horn 4", R.raw.funny_airhorn_4));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color5, "Air Horn 5", R.raw.funny_airhorn_5));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color6, "Air Horn 6", R.raw.funny_airhorn_6));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color7, "Air Horn 7", R.raw.funny_airhorn_7));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color1, "Air Horn 8", R.raw.funny_airhorn_8));
        arrayList11.add(new Sound(R.drawable.ic_air_horn, R.color.item_color2, "Air Horn 9", R.raw.funny_airhorn_9));
        ArrayList<Sound> arrayList12 = new ArrayList<>();


        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color1, "Burp 1", R.raw.funny_burp_1));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color2, "Burp 2", R.raw.funny_burp_2));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color3, "Burp 3", R.raw.funny_burp_3));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color4, "Burp 4", R.raw.funny_burp_4));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color5, "Burp 5", R.raw.funny_burp_5));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color6, "Burp 6", R.raw.funny_burp_6));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color7, "Burp 7", R.raw.funny_burp_7));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color1, "Burp 8", R.raw.funny_burp_8));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color2, "Burp 9", R.raw.funny_burp_9));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color3, "Burp 10", R.raw.funny_burp_10));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color4, "Burp 11", R.raw.funny_burp_11));
        arrayList12.add(new Sound(R.drawable.burp_image, R.color.item_color5, "Burp 12", R.raw.funny_burp_12));
        ArrayList<Sound> arrayList13 = new ArrayList<>();

        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color1, "Gun 1", R.raw.gun_1));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color2, "Gun 2", R.raw.gun_2));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color3, "Gun 3", R.raw.gun_3));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color4, "Gun 4", R.raw.gun_4));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color5, "Gun 5", R.raw.gun_5));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color6, "Gun 6", R.raw.gun_6));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color7, "Gun 7", R.raw.gun_7));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color1, "Gun 8", R.raw.gun_8));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color2, "Gun 9", R.raw.gun_9));
        arrayList13.add(new Sound(R.drawable.ic_gun, R.color.item_color3, "Gun 10", R.raw.gun_10));
        ArrayList<Sound> arrayList14 = new ArrayList<>();

        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color1, "Breaking 1", R.raw.breaking_1));
        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color2, "Breaking 2", R.raw.breaking_2));
        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color3, "Breaking 3", R.raw.breaking_3));
        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color4, "Breaking 4", R.raw.breaking_4));
        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color5, "Breaking 5", R.raw.breaking_5));
        arrayList14.add(new Sound(R.drawable.ic_breaking, R.color.item_color6, "Breaking 6", R.raw.breaking_6));


        // The order of these adds fixes each list's index, so it must stay in step with
        // itemTitles, itemIcons and itemColors, or a category will open another category's sounds.
        // Because soundLists was cleared above, it holds exactly these 14 lists afterwards.
        soundLists.add(arrayList1);
        soundLists.add(arrayList2);
        soundLists.add(arrayList3);
        soundLists.add(arrayList4);
        soundLists.add(arrayList5);
        soundLists.add(arrayList6);
        soundLists.add(arrayList7);
        soundLists.add(arrayList8);
        soundLists.add(arrayList9);
        soundLists.add(arrayList10);
        soundLists.add(arrayList11);
        soundLists.add(arrayList12);
        soundLists.add(arrayList13);
        soundLists.add(arrayList14);


        // Vertical and not reversed, so category 0, Fart Sound, sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Bounded by itemColors.length (14), not by soundLists.size(). The log lines read all
        // three arrays and soundLists at i outside the try, so each of them needs at least that
        // many entries.
        for (int i = 0; i < itemColors.length; i++) {
            Log.d("mainActivity123", "image ::" + itemIcons[i]);
            Log.d("mainActivity123", "color ::" + itemColors[i]);
            Log.d("mainActivity123", "title ::" + itemTitles[i]);
            // ArrayList.toString prints every element, so this writes all Sound entries of the
            // category to the debug log.
            Log.d("mainActivity123", "addAllArrayList ::" + soundLists.get(i));

            // SoundCategory bundles icon, color, title and the category's sound list. An
            // IndexOutOfBoundsException here, including its array subclass, is swallowed: that
            // index gets no category and the loop moves on to the next one.
            try {
                categoryList.add(new SoundCategory(itemIcons[i], itemColors[i], itemTitles[i], soundLists.get(i)));

            } catch (IndexOutOfBoundsException e) {

            }
        }

        // The adapter is given categoryList and this activity; it is built only after the loop, so
        // it starts with every category that was added.
        adapter = new CategoryAdapter(categoryList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
