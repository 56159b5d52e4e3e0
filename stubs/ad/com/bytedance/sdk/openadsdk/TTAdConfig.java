// Stand-in for the CSJ ad SDK (no registry serves it): initialisation succeeds and every ad load
// answers "no ad" through its listener. Only the members that the app calls are here.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        // The stand-in serves no ads, so it needs no app id.
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
