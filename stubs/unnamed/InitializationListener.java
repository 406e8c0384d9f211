/* Stand-in for the ad SDK's initialization listener. */
package unnamed;

public interface InitializationListener {
    void onInitializationComplete(InitializationResult initializationStatus);
}
