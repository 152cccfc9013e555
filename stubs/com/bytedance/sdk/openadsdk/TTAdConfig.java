/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final boolean debug;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * App name and useMediation are ignored, unlike Pangle's builder.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
