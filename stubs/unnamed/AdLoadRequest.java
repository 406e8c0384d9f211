/* Stand-in for the ad SDK's ad request and its builder; the stand-in loads need nothing from it. */
package unnamed;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) { }

    public static class Builder { }
}
