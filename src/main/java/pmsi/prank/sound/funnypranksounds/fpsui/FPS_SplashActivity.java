/*
 * Splash screen that loads a native library when the class loads, then passes the app's version
 * code to checkAppStatus, whose callback decides what happens next. On success it initializes the
 * ad SDKs and then either calls openNextScreen directly or starts a splash interstitial load whose
 * callback takes over. On update or redirect it shows a dialog that can't be dismissed and whose
 * button is given the received URL. On reload it starts itself again. openNextScreen chooses an
 * interstitial id per ad network, preloads those not already loaded and moves on to
 * FPS_StartActivity.
 */
package pmsi.prank.sound.funnypranksounds.fpsui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;

import org.json.JSONObject;

import pmsi.prank.sound.funnypranksounds.ModsAds.AdBaseActivity;
import pmsi.prank.sound.funnypranksounds.ModsAds.AppOpenManagerALL;
import pmsi.prank.sound.funnypranksounds.R;

import unnamed.AdLoadRequest;
import unnamed.AdManager;
import unnamed.AdsInitializer;
import unnamed.AppUpdateCallback;
import unnamed.InitializationListener;
import unnamed.InitializationResult;
import unnamed.InterstitialLoader;
import unnamed.SplashInterstitialLoadCallback;
import unnamed.UpdateClickListener;

public class FPS_SplashActivity extends AdBaseActivity {
    public static final int DEFAULT_CODE = 0;

    static {
        // Runs once, when the class is first loaded and before any onCreate; if the library can't
        // be found, loading the class fails and the screen can't start.
        System.loadLibrary("funnypranksounds");
    }


    //region OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fps_activity_splash);


        // A failure turning off StartApp's own splash is ignored so that the version check below
        // still runs.
        try {
            StartAppAd.disableSplash();
        } catch (Exception e) {
        }

        try {

            // Thread policies are per thread, so this lifts every StrictMode check on the main
            // thread for the rest of the process, not just for this screen.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);


            PackageManager manager = this.getPackageManager();
            // If the package lookup fails, code stays DEFAULT_CODE and that is what gets passed to
            // checkAppStatus.
            int code = DEFAULT_CODE;
            try {
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                code = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // What happens next depends on which callback method checkAppStatus invokes; this
            // activity does nothing more after the call itself.
            checkAppStatus(this, code, new AppUpdateCallback() {
                @Override
                public void onSuccess() {
                    //region Admob
                    AdsInitializer.initialize(FPS_SplashActivity.this, new InitializationListener() {
                        // The initialization result is ignored; the navigation below does not wait
                        // for it.
                        @Override
                        public void onInitializationComplete(InitializationResult initializationStatus) {

                        }
                    });
                    //endregion

                    //region Audience Network
                    AudienceNetworkAds.initialize(FPS_SplashActivity.this);
                    AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID"); //for test ads
                    //endregion

                    boolean appOpenStatus = AdManager.preferences.getBoolean("app_AppOpenAdStatus", false);
                    String splashInterstitialId = AdManager.preferences.getString("splash_interstitial", "");

                    // With app-open ads enabled, or with no splash interstitial id stored, the
                    // next screen opens at once. Otherwise the load is handed to
                    // SplashInterstitialLoadCallback, and only an exception while starting that
                    // load falls back to openNextScreen here.
                    if (appOpenStatus) {
                        openNextScreen();
                    } else if (!splashInterstitialId.isEmpty()) {
                        try {
                            AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
                            InterstitialLoader.load(FPS_SplashActivity.this, splashInterstitialId, adRequest, new SplashInterstitialLoadCallback(FPS_SplashActivity.this));
                        } catch (Exception e) {
                            openNextScreen();
                        }
                    } else {
                        openNextScreen();
                    }
                }

                @Override
                public void onUpdate(String update_url) {
                    Log.e("my_log", "onUpdate: " + update_url);
                    Dialog dialog = new Dialog(FPS_SplashActivity.this);
                    // Not cancelable, so back presses and outside taps leave the dialog up and the
                    // update button is the only way forward.
                    dialog.setCancelable(false);
                    View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(dialogView);
                    TextView txt_update = dialogView.findViewById(R.id.update);
                    TextView txt_title = dialogView.findViewById(R.id.txt_title);
                    TextView txt_decription = dialogView.findViewById(R.id.txt_decription);

                    txt_update.setText("Update Now");
                    txt_title.setText("Update our new app now and enjoy");
                    txt_decription.setText("");
                    // The update dialog shows only its title and button; the description view is
                    // hidden.
                    txt_decription.setVisibility(View.GONE);

                    txt_update.setOnClickListener(new UpdateClickListener(FPS_SplashActivity.this, update_url));
                    // Width and background are set on the dialog's window after show, stretching
                    // the dialog to full width with a transparent frame around the inflated
                    // layout.
                    dialog.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                @Override
                public void onRedirect(String redirect_url) {
                    // Same dialog as onUpdate, but with install wording, a visible description and
                    // the redirect URL on the button.
                    Log.e("my_log", "onRedirect: " + redirect_url);
                    Dialog dialog = new Dialog(FPS_SplashActivity.this);
                    dialog.setCancelable(false);
                    View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(dialogView);
                    TextView txt_update = dialogView.findViewById(R.id.update);
                    TextView txt_title = dialogView.findViewById(R.id.txt_title);
                    TextView txt_decription = dialogView.findViewById(R.id.txt_decription);

                    txt_update.setText("Install Now");
                    txt_title.setText("Install our new app now and enjoy");
                    txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

                    txt_update.setOnClickListener(new UpdateClickListener(FPS_SplashActivity.this, redirect_url));
                    dialog.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                @Override
                public void onReload() {
                    // Starting a new copy and finishing this one runs the whole onCreate check
                    // again; the static block does not run again because the class is already
                    // loaded.
                    startActivity(new Intent(FPS_SplashActivity.this, FPS_SplashActivity.class));
                    finish();
                }

                @Override
                public void ongetExtradata(JSONObject extra_data) {
                    // The extra data is only logged; nothing here reads its fields.
                    Log.e("my_log", "ongetExtradata: " + extra_data.toString());
                }
            });

        } catch (Exception e) {

            // Any exception from the setup above is swallowed; its message is logged only when the
            // "Showtoast" preferences hold "1" under "id".
            SharedPreferences pref = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String msg = pref.getString("id", "");
            if (msg.equals("1")) {
                Log.e("SplashActivity", "SplashActivity Catch=" + e.getMessage());
            }
        }

    }
    //endregion

    //region OnAttachedToWindow
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA surface for this window once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    //endregion

    //region OnOpenNextScreen
    public final void openNextScreen() {

        AppOpenManagerALL appOpenManager = new AppOpenManagerALL(this);

        AdManager adManager = AdManager.getInstance(this);

        // For each network, mode 2 takes the "First" rotated id and any other mode takes the fixed
        // id; an empty result means that network is skipped below.
        String f_s_adMob_I = "";
        if (AdManager.admobIdMode == 2) {
            f_s_adMob_I = adManager.getRotatedAdId("Admob", "I", "First");
        } else {
            f_s_adMob_I = AdManager.getAdId("Admob", "I");
        }

        String f_s_facebook_I = "";
        if (AdManager.facebookIdMode == 2) {
            f_s_facebook_I = adManager.getRotatedAdId("Facebookaudiencenetwork", "I", "First");
        } else {
            f_s_facebook_I = AdManager.getAdId("Facebookaudiencenetwork", "I");
        }

        String f_s_adx_I = "";
        if (AdManager.adxIdMode == 2) {
            f_s_adx_I = adManager.getRotatedAdId("ADX", "I", "First");
        } else {
            f_s_adx_I = AdManager.getAdId("ADX", "I");
        }


        // Preloading needs adsStatus to be non-zero, and for each network a status of 1, a
        // non-empty id and an id different from the one already loaded, so a second pass with the
        // same ids starts no new loads.
        if (AdManager.adsStatus != 0) {

            if (AdManager.admobStatus == 1) {
                if (!f_s_adMob_I.isEmpty()) {
                    if (!adManager.loadedAdmobId.equals(f_s_adMob_I)) {
                        adManager.loadAdmobInterstitial(FPS_SplashActivity.this, f_s_adMob_I);
                    }
                }
            }

            if (AdManager.facebookStatus == 1) {
                if (!f_s_facebook_I.isEmpty()) {
                    if (!adManager.loadedFacebookId.equals(f_s_facebook_I)) {
                        adManager.loadFacebookInterstitial(FPS_SplashActivity.this, f_s_facebook_I);
                    }
                }
            }

            if (AdManager.adxStatus == 1) {
                if (!f_s_adx_I.isEmpty()) {
                    if (!adManager.loadedAdxId.equals(f_s_adx_I)) {
                        adManager.loadAdxInterstitial(FPS_SplashActivity.this, f_s_adx_I);
                    }
                }
            }
        }

        // The start screen opens whatever the ad settings were, and finish drops the splash from
        // the back stack so back does not return to it.
        startActivity(new Intent(this, FPS_StartActivity.class));
        finish();
    }
    //endregion
}
