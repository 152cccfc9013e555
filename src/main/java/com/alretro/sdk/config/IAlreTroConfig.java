package com.alretro.sdk.config;

public interface IAlreTroConfig {
    /**
     * AlreTroConfig returns a new instance and leaves the receiver unchanged.
     */
    IAlreTroConfig build(AlreTroConfig.Builder builder);
}
