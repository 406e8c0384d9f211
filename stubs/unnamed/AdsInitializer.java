/* Stand-in for the ad SDK's initializer: there is nothing to set up, so it reports completion at once. */
package unnamed;

import android.content.Context;

public class AdsInitializer {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete(new InitializationResult());
    }
}
