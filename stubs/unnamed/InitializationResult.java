/* Stand-in for the ad SDK's initialization result. */
package unnamed;

public class InitializationResult { }
