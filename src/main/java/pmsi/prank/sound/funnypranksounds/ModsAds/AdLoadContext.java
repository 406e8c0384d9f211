/*
 * Adds to the network-poll data what a status check needs: the listener that hears the outcome and
 * a flag asking for an app open ad. checkAppStatus builds one for each check.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import unnamed.LoadListener;

/**
 * One status check: who is told the result, whether an app open ad is wanted, and the no-network
 * dialog.
 */
public class AdLoadContext extends ConnectionRetryContext {
    public final LoadListener callback;
    public final boolean showAd;

    public AdLoadContext(LoadListener callback, boolean showAd, AdBaseActivity activity, Context context, TextView statusText, Dialog dialog) {
        super(activity, context, statusText, dialog);
        this.callback = callback;
        this.showAd = showAd;
    }
}
