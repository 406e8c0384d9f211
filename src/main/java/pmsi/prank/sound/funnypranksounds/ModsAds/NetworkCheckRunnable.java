/*
 * Checks the network on each run and sets retryPending on the activity to match. The dialog's
 * status text shows either the retry or the connect-internet string.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import pmsi.prank.sound.funnypranksounds.R;

/**
 * Re-checks the connection every second and updates the dialog text.
 */
public class NetworkCheckRunnable implements Runnable {
    public final AdLoadContext loadContext;
    public NetworkCheckRunnable(AdLoadContext loadContext) { this.loadContext = loadContext; }

    @Override
    public void run() {
        if (loadContext.activity.isNetworkAvailable()){
            loadContext.activity.retryPending = true;
            loadContext.statusText.setText(loadContext.context.getString(R.string.retry));
        } else {
            // The dialog is shown again on every offline tick, not only the first one.
            loadContext.dialog.show();
            loadContext.activity.retryPending = false;
            loadContext.statusText.setText(loadContext.context.getString(R.string.connect_internet));
        }
        // The run always reposts itself after 1000 ms, whatever the result, so once started it
        // keeps polling.
        loadContext.activity.handler.postDelayed(this, 1000);
    }
}
