/*
 * Holds, fixed at construction, the activity whose network is polled and the no-network dialog
 * with its text view. AdLoadContext extends it, and checkAppStatus passes the same activity as
 * both activity and context.
 */
package pmsi.prank.sound.funnypranksounds.ModsAds;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * What the network poll reads: the activity it checks, the no-network dialog and its text.
 */
public class ConnectionRetryContext {
    public final AdBaseActivity activity;
    public final Context context;
    public final TextView statusText;
    public final Dialog dialog;

    public ConnectionRetryContext(AdBaseActivity activity, Context context, TextView statusText, Dialog dialog) {
        this.activity = activity;
        this.context = context;
        this.statusText = statusText;
        this.dialog = dialog;
    }
}
