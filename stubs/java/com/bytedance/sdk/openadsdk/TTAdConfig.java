// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: the init
// config. The stand-in contacts no ad service, so the values are accepted and not used.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
