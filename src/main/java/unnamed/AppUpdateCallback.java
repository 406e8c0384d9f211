/*
 * Gives launch-screen callbacks defaults for the LoadListener calls most don't need: errors are
 * logged, and status, response and finish are ignored. It adds the abstract update, redirect,
 * reload and extra-data steps that checkAppStatus calls. Subclasses still supply onSuccess.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * What the launch screen does with the app status: success, an update, a redirect to a new app,
 * a reload once the network is back, and the extra data the server sends.
 */
public abstract class AppUpdateCallback implements LoadListener {
    public abstract void onUpdate(String update_url);

    public abstract void onRedirect(String redirect_url);

    public abstract void onReload();

    public abstract void ongetExtradata(JSONObject extra_data);

    @Override
    public void onError(String message) { Log.e("my_log", "onError: " + message); }

    @Override
    public void onStatus(String status) { }

    @Override
    public void onResponse(JSONObject objects) { }

    @Override
    public void onFinish() { }
}
