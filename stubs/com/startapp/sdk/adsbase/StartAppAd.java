/* Stand-in for StartApp's ad SDK, which no registry serves: the app only turns its splash off. */
package com.startapp.sdk.adsbase;

public class StartAppAd {
    /**
     * Empty here; StartApp's own call turns its splash ad off.
     */
    public static void disableSplash() { }
}
