/*
 * Turns the Builder's app id, app name and debug flag into a TTAdConfig with mediation switched
 * on, and wraps that config in a new AlreTroConfig. Builder.build creates an empty instance only
 * to call its build method, which returns a second instance that holds the config. Callers reach
 * the config through getAdConfig, which means casting the IAlreTroConfig result.
 */
package com.alretro.sdk.config;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public class AlreTroConfig implements IAlreTroConfig {

    private TTAdConfig adConfig;



    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public boolean isDebug() {
            return debug;
        }

        public IAlreTroConfig build() {
            // The instance made here keeps a null adConfig and serves only to reach
            // build(Builder).
            return new AlreTroConfig().build(this);
        }
    }

    public TTAdConfig getAdConfig() {
        return adConfig;
    }

    private AlreTroConfig(TTAdConfig adConfig){
        this.adConfig = adConfig;
    }


    private AlreTroConfig(){

    }
    @Override
    public IAlreTroConfig build(Builder builder) {
        //穿山甲sdk初始化配置
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(builder.appId)
                .appName(builder.appName)
                .debug(builder.debug)
                .useMediation(true) //使用聚合
                .build();

        return new AlreTroConfig(config);
    }
}
