/*
 * Stores the ad settings the config server sends and drives interstitials and banners from them.
 * saveSettings writes each setting into the preferences file named after the package and rereads
 * the static status and id-mode fields. Loads fill one waiting interstitial per network.
 * showInterstitialAd takes the first waiting one in the order AdMob, Audience Network, ADX, and
 * closing an AdMob or ADX ad loads that network's next id. getInstance keeps one manager per
 * application context. The preferences field is static and is set only once a manager has been
 * built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Interstitials and banners of the AdMob, Audience Network and ADX networks, driven by the ad
 * settings the config server sends. The settings live in one preferences file named after the
 * package; ids are stored under "network_type" (type "I" interstitial, "B" banner), several ids
 * comma-separated for rotation.
 */
public class AdManager {
    /**
     * Set by the constructor; static methods here and other classes read it, so a manager must
     * exist before they do.
     */
    public static SharedPreferences preferences;
    /** 0 turns all ads off. */
    public static int adsStatus;
    /** 1 turns the network on. */
    public static int admobStatus;
    /**
     * Same rule as admobStatus; showBannerAd needs it at 1 to add a banner.
     */
    public static int facebookStatus;
    public static int adxStatus;
    /** 2 rotates through the network's ids; any other mode uses its first id. */
    public static int admobIdMode;
    public static int facebookIdMode;
    public static int adxIdMode;
    /** The rotation slot the next interstitial is loaded for after one is shown. */
    public static final String defaultPlacement = "Next";

    /**
     * A single instance, replaced when a different application context asks for one.
     */
    private static AdManager instance;

    public final Context context;
    /**
     * Id of the network's waiting ad, emptied when that ad is shown.
     */
    public String loadedAdmobId = "";
    public String loadedFacebookId = "";
    public String loadedAdxId = "";
    /**
     * AdMob and ADX interstitials share the OpenAd type; each waits here until shown, then the
     * field goes back to null.
     */
    public OpenAd admobInterstitial;
    public OpenAd adxInterstitial;
    public InterstitialAd facebookInterstitial;
    /** Told when the Audience Network interstitial on screen is closed. */
    public AdCallback facebookCallback;
    /**
     * Last rotation index per preferences key, e.g. Admob_I; it lives only in memory, so a new
     * instance starts over.
     */
    public final Map<String, Integer> rotation = new HashMap<>();

    public interface AdCallback {
        void onAdClosed();
    }

    private AdManager(Context context) {
        this.context = context;
        // Reassigns the static preferences each time a manager is built; with an application
        // context this is the same file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        readStatuses();
    }

    public static AdManager getInstance(Context context) {
        // Compares by identity; the stored context is an application context, so any activity of
        // the app gets the same instance back.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AdManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Saves the server's settings, each under its own key and type. */
    public void saveSettings(JSONObject settings) {
        // Keys are written under the names the server uses, so a value under an existing key
        // replaces the old one.
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = settings.opt(key);
            // JSON booleans and ints keep their types; other values such as doubles, nested
            // objects or JSON null are stored as their string form, e.g. 2.5 becomes "2.5".
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        // commit writes synchronously, so readStatuses right after sees the new values.
        editor.commit();
        readStatuses();
    }

    private static void readStatuses() {
        // Until the server sends values, ads and every network are off and each id mode is 1,
        // which uses the first id only.
        adsStatus = preferences.getInt("ads_status", 0);
        admobStatus = preferences.getInt("admob_status", 0);
        facebookStatus = preferences.getInt("facebook_status", 0);
        adxStatus = preferences.getInt("adx_status", 0);
        admobIdMode = preferences.getInt("admob_id_mode", 1);
        facebookIdMode = preferences.getInt("facebook_id_mode", 1);
        adxIdMode = preferences.getInt("adx_id_mode", 1);
    }

    public static String getAdId(String network, String type) {
        // Takes only the first comma-separated id, e.g. "a,b" gives "a".
        return preferences.getString(network + "_" + type, "").split(",")[0];
    }

    /** Slot "First" is the first id; any other slot takes the next id in the rotation. */
    public String getRotatedAdId(String network, String type, String slot) {
        String key = network + "_" + type;
        String[] ids = preferences.getString(key, "").split(",");
        Integer last = rotation.get(key);
        // With ids "a,b,c" and a stored index of 2, (2 + 1) % 3 = 0 wraps to "a"; slot First or no
        // stored index gives 0. The chosen index is stored so the next call moves on.
        int index = slot.equals("First") || last == null ? 0 : (last + 1) % ids.length;
        rotation.put(key, index);
        return ids[index];
    }

    public void loadAdmobInterstitial(Activity activity, String id) { loadInterstitial(activity, "Admob", id); }

    public void loadAdxInterstitial(Activity activity, String id) { loadInterstitial(activity, "ADX", id); }

    /** Loads an AdMob or ADX interstitial, which then waits in that network's fields. */
    private void loadInterstitial(Activity activity, final String network, final String id) {
        // A failed load only logs, so the network's field stays null and showInterstitialAd falls
        // through to the next network.
        InterstitialLoader.load(activity, id, new AdLoadRequest(new AdLoadRequest.Builder()), new OpenAd.LoadCallback() {
            @Override
            public void onLoaded(OpenAd ad) {
                // Any network name other than Admob lands in the ADX fields.
                if (network.equals("Admob")) {
                    admobInterstitial = ad;
                    loadedAdmobId = id;
                } else {
                    adxInterstitial = ad;
                    loadedAdxId = id;
                }
            }

            @Override
            public void onLoadFailed(AdLoadError loadAdError) { Log.e("#my_log", network + ": " + loadAdError.message); }
        });
    }

    public void loadFacebookInterstitial(Activity activity, final String id) {
        // The ad is stored only once it has loaded; until then facebookInterstitial keeps whatever
        // it held.
        final InterstitialAd ad = new InterstitialAd(activity, id);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                facebookInterstitial = ad;
                loadedFacebookId = id;
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) { facebookCallback.onAdClosed(); }

            @Override
            public void onError(Ad failed, AdError adError) { Log.e("#my_log", "Facebook: " + adError.getErrorMessage()); }

            @Override
            public void onInterstitialDisplayed(Ad shown) { }

            @Override
            public void onAdClicked(Ad clicked) { }

            @Override
            public void onLoggingImpression(Ad logged) { }
        });
        ad.loadAd();
    }

    /**
     * Shows the first loaded interstitial (AdMob, Audience Network, ADX) and tells the callback
     * once it is closed, then loads the network's next one for the placement's slot; with none
     * loaded the callback is told at once.
     */
    public void showInterstitialAd(Activity activity, AdCallback callback, String placement) {
        // A status of 0 skips every network, but the callback still hears onAdClosed so the caller
        // moves on.
        if (adsStatus == 0) {
            callback.onAdClosed();
        } else if (admobInterstitial != null) {
            // The field is emptied before showing, so a second request during this ad cannot show
            // it again.
            OpenAd ad = admobInterstitial;
            admobInterstitial = null;
            loadedAdmobId = "";
            showInterstitial(activity, ad, callback, "Admob", admobIdMode, placement);
        } else if (facebookInterstitial != null) {
            InterstitialAd ad = facebookInterstitial;
            facebookInterstitial = null;
            loadedFacebookId = "";
            // Unlike AdMob and ADX, no next ad is loaded when this one closes.
            facebookCallback = callback;
            ad.show();
        } else if (adxInterstitial != null) {
            OpenAd ad = adxInterstitial;
            adxInterstitial = null;
            loadedAdxId = "";
            showInterstitial(activity, ad, callback, "ADX", adxIdMode, placement);
        } else {
            callback.onAdClosed();
        }
    }

    /** Shows an AdMob or ADX interstitial, then loads the network's next one for the placement. */
    private void showInterstitial(final Activity activity, OpenAd ad, final AdCallback callback, final String network,
                                  final int idMode, final String placement) {
        ad.show(activity, new Runnable() {
            @Override
            public void run() {
                callback.onAdClosed();
                // The caller hears the close first. Mode 2 rotates the reload through the ids,
                // e.g. placement Next steps to the following id; other modes reload the first id.
                loadInterstitial(activity, network, idMode == 2 ? getRotatedAdId(network, "I", placement) : getAdId(network, "I"));
            }
        });
    }

    /** Puts an Audience Network banner into the layout when ads and a banner id are set. */
    public void showBannerAd(ViewGroup layout) {
        // Reads key Facebookaudiencenetwork_B and uses its first id only.
        String id = getAdId("Facebookaudiencenetwork", "B");
        // All three conditions must hold; otherwise the layout is left unchanged.
        if (adsStatus != 0 && facebookStatus == 1 && !id.isEmpty()) {
            AdView adView = new AdView(layout.getContext(), id, AdSize.BANNER_HEIGHT_50);
            layout.addView(adView);
            adView.loadAd();
        }
    }
}
