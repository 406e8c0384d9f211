/* Stand-in for the ad SDK's interstitial loader: loads a full-screen ad as OpenAd does. */
package unnamed;

import android.content.Context;

public class InterstitialLoader {
    public static void load(Context context, String adUnitId, AdLoadRequest request, OpenAd.LoadCallback callback) {
        OpenAd.load(context, adUnitId, request, callback);
    }
}
