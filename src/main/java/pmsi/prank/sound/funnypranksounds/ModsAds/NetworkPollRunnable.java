/*
 * Polls the network through a ConnectionRetryContext. When online, it sets retryPending and shows
 * the retry text. When offline, it shows the dialog, clears retryPending and asks the user to
 * connect.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import pmsi.prank.sound.funnypranksounds.R;

/**
 * Re-checks the connection every second and updates the dialog text.
 */
public class NetworkPollRunnable implements Runnable {
    public final ConnectionRetryContext retryContext;
    public NetworkPollRunnable(ConnectionRetryContext retryContext) { this.retryContext = retryContext; }

    @Override
    public void run() {
        if (retryContext.activity.isNetworkAvailable()){
            retryContext.activity.retryPending = true;
            retryContext.statusText.setText(retryContext.context.getString(R.string.retry));
        } else {
            // While the network is down, show() is called again on each tick.
            retryContext.dialog.show();
            retryContext.activity.retryPending = false;
            retryContext.statusText.setText(retryContext.context.getString(R.string.connect_internet));
        }
        // The run reschedules itself on the activity's handler every 1000 ms, whether or not the
        // network is up.
        retryContext.activity.handler.postDelayed(this, 1000);
    }
}
