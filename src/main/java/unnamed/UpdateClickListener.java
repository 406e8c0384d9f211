/*
 * On each click, opens the given URL with an ACTION_VIEW intent, for the update or redirect
 * button; the system chooses the app that handles the parsed Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the given URL: the update of this app, or the new app to install.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    public UpdateClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) { activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
}
