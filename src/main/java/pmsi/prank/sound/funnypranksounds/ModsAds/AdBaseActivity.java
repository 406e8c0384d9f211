/*
 * Runs the launch screen's status check against the config server and shows app open ads, with
 * static state it shares with the foreground ad manager. checkAppStatus builds one AdLoadContext
 * holding the callback, a no-network dialog and its text. With no network it hands that context to
 * a NetworkCheckRunnable posted on the main handler. Otherwise it fetches the JSON status, saves
 * its settings through AdManager and sends the status to the callback as update, redirect or
 * success. showAppOpenAd loads and shows one ad and ends in the listener's onSuccess.
 * AppOpenManagerALL and AppOpenManager also read and write the static pendingIds, managerReady,
 * appOpenManager and appOpenShown.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import pmsi.prank.sound.funnypranksounds.R;

import unnamed.AdLoadError;
import unnamed.AdLoadRequest;
import unnamed.AdManager;
import unnamed.AppUpdateCallback;
import unnamed.LoadListener;
import unnamed.OpenAd;

/**
 * Base of the launch screen: asks the config server for the app status and shows app open ads.
 */
public class AdBaseActivity extends AppCompatActivity {
    /** App open ids the foreground manager has yet to load an ad for. */
    public static final ArrayList<String> pendingIds = new ArrayList<>();
    /** The foreground manager, appOpenManager, has been set up. */
    public static boolean managerReady;
    /**
     * Created by the first AppOpenManagerALL, which also sets managerReady so later instances
     * reuse this manager and the ad it holds.
     */
    public static AppOpenManager appOpenManager;
    /** An app open ad is on screen. */
    public static boolean appOpenShown;

    /**
     * Bound to the main looper, so the network poll runs on the UI thread, and a retry tap removes
     * the poll from this same queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The network is back while the no-network dialog shows: a tap on it reloads. */
    public boolean retryPending;

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the config server for the status of this version code and saves the ad settings it
     * sends. Without a network a dialog waits for it to come back.
     */
    public void checkAppStatus(AdBaseActivity activity, int versionCode, final AppUpdateCallback callback) {
        // The text view is the dialog's whole content, and the dialog cannot be cancelled, so a
        // tap on the text is the only way out.
        TextView statusText = new TextView(activity);
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(statusText);
        // One context serves both the network poll and the response listener; the true flag asks
        // for an app open ad.
        AdLoadContext loadContext = new AdLoadContext(callback, true, activity, activity, statusText, dialog);
        // Without a network nothing is fetched: the poll and the tap handler take over and the
        // method returns at once.
        if (!isNetworkAvailable()) {
            final NetworkCheckRunnable networkCheck = new NetworkCheckRunnable(loadContext);
            statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until retryPending is set; then the poll is taken off the
                    // handler, the dialog closed and the callback asked to reload.
                    if (retryPending) {
                        handler.removeCallbacks(networkCheck);
                        dialog.dismiss();
                        callback.onReload();
                    }
                }
            });
            handler.post(networkCheck);
            return;
        }
        LoadListener listener = new AdLoadListener(loadContext);
        JSONObject response;
        // The version code is appended as a query parameter, e.g. version_code=12 after the
        // configured URL; try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(getString(R.string.config_url) + "?version_code=" + versionCode).openStream()) {
            response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onError(String.valueOf(e));
            listener.onFinish();
            return;
        }
        listener.onResponse(response);
        // Settings are saved before the status is reported, so listeners acting on the status read
        // the new values in AdManager.
        AdManager.getInstance(activity).saveSettings(response.optJSONObject("settings"));
        String status = response.optString("status");
        listener.onStatus(status);
        if (response.has("extra_data")) {
            callback.ongetExtradata(response.optJSONObject("extra_data"));
        }
        // Any other status, including the empty string optString gives for a missing one, counts
        // as success.
        if (status.equals("update")) {
            callback.onUpdate(response.optString("update_url"));
        } else if (status.equals("redirect")) {
            callback.onRedirect(response.optString("redirect_url"));
        } else {
            listener.onSuccess();
        }
        // onFinish comes last on every path that got a response.
        listener.onFinish();
    }

    /** Shows an app open ad over this activity, then tells the listener; a failed load tells it at once. */
    public void showAppOpenAd(Context context, final LoadListener listener) {
        // The id comes from the settings that checkAppStatus saved.
        String id = AdManager.preferences.getString("AppOpenID", "");
        OpenAd.load(context, id, new AdLoadRequest(new AdLoadRequest.Builder()), new OpenAd.LoadCallback() {
            @Override
            public void onLoaded(OpenAd ad) {
                // The listener is told only when the ad's closing runnable runs, so the next
                // screen waits for the ad.
                ad.show(AdBaseActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        appOpenShown = false;
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onLoadFailed(AdLoadError loadAdError) {
                // Both paths clear appOpenShown, which the foreground manager checks before
                // showing, and both end in onSuccess, so a failed load does not hold up the
                // launch.
                appOpenShown = false;
                listener.onSuccess();
            }
        });
    }
}
