/*
 * Holds the slot id, app id and optional app key for one ad network, tagged with a fixed type
 * string chosen by the static factory that built it. The constructors are private, so instances
 * come only from the four factories. Three of the factories leave appKey null, and only the one
 * that takes an appKey sets it. The three ids stay mutable through public fields and setters,
 * while the type tag has only a getter and never changes after construction.
 */
package com.alretro.sdk.config;

public class AdNetworkRequestInfo {

    public String slotId;
    public String appId;
    public String appKey;
    private String type;

    private AdNetworkRequestInfo() {
    }

    private AdNetworkRequestInfo(String slotId, String appId, String appKey, String type) {
        this.slotId = slotId;
        this.appId = appId;
        this.appKey = appKey;
        this.type = type;
    }

    /**
     * This form leaves appKey at its default of null.
     */
    private AdNetworkRequestInfo(String slotId, String appId, String type) {
        this.slotId = slotId;
        this.appId = appId;
        this.type = type;
    }

    /**
     * 创建穿山甲网络请求参数
     */
    public static AdNetworkRequestInfo Pangle(String slotId, String appId) {
        return new AdNetworkRequestInfo(slotId, appId, "Pangle");
    }

    /**
     * 创建广点通网络请求参数
     */
    public static AdNetworkRequestInfo Gdt(String slotId, String appId) {
        return new AdNetworkRequestInfo(slotId, appId, "Gdt");
    }

    /**
     * 创建快手网络请求参数
     */
    public static AdNetworkRequestInfo Ks(String slotId, String appId) {
        return new AdNetworkRequestInfo(slotId, appId, "Ks");
    }

    /**
     * 创建Mintegral网络请求参数
     */
    public static AdNetworkRequestInfo Mintegral(String slotId, String appId, String appKey) {
        return new AdNetworkRequestInfo(slotId, appId, appKey, "Mintegral");
    }



    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getType() {
        return type;
    }
}
