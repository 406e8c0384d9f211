/*
 * Stand-in for the ad SDK's full-screen ad (app open and interstitial). A load answers its callback
 * at once: an empty unit id fails, any other loads. A shown ad is a plain dialog naming its unit id.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OpenAd {
    public final String adUnitId;

    public OpenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        if (adUnitId.isEmpty()) {
            callback.onLoadFailed(new AdLoadError("No ad unit id"));
        } else {
            callback.onLoaded(new OpenAd(adUnitId));
        }
    }

    /** Shows the ad over the activity; closing it runs onClosed. */
    public void show(Activity activity, final Runnable onClosed) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad " + adUnitId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) { onClosed.run(); }
                })
                .show();
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(OpenAd ad);

        public abstract void onLoadFailed(AdLoadError loadAdError);
    }
}
