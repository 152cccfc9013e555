/*
 * Wraps a library MediationAdSlot built from an optional splash request info, so that
 * AlreTroSlot.Builder can attach it to an AdSlot. The Builder holds one
 * AlreTroMediationSplashRequestInfo and passes it unchanged to MediationAdSlot.Builder on build,
 * passing null if none was set. The ADN_ constants are plain lowercase name strings, and nothing
 * in this file reads them or checks the adnName given to the request info.
 */
package com.alretro.sdk.config;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public class AlreTroMediationAdSlot {

    private MediationAdSlot mediationAdSlot;

    /**
     * Private, so instances come only from Builder.build.
     */
    private AlreTroMediationAdSlot(MediationAdSlot mediationAdSlot){
        this.mediationAdSlot = mediationAdSlot;
    }

    public MediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }

    public static final String ADN_PANGLE = "pangle";
    public static final String ADN_GDT = "gdt";
    public static final String ADN_BAIDU = "baidu";
    public static final String ADN_KS = "ks";
    public static final String ADN_SIGMOB = "sigmob";
    public static final String ADN_ADMOB = "admob";
    public static final String ADN_MINTEGRAL = "mintegral";
    public static final String ADN_UNITY = "unity";

    public static class Builder {

        private AlreTroMediationSplashRequestInfo alreTroMediationSplashRequestInfo;

        public AlreTroMediationAdSlot build() {
            MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(getAlreTroMediationSplashRequestInfo())
                    .build();
            return new AlreTroMediationAdSlot(mediationAdSlot);
        }
        public AlreTroMediationSplashRequestInfo getAlreTroMediationSplashRequestInfo() {
            return alreTroMediationSplashRequestInfo;
        }

        public Builder setAlreTroMediationSplashRequestInfo(AlreTroMediationSplashRequestInfo alreTroMediationSplashRequestInfo) {
            this.alreTroMediationSplashRequestInfo = alreTroMediationSplashRequestInfo;
            return this;
        }
    }

    /**
     * Adds no behaviour: it forwards adnName, slotId, appId and appKey to the library's
     * MediationSplashRequestInfo constructor.
     */
    public static class AlreTroMediationSplashRequestInfo extends MediationSplashRequestInfo{

        public AlreTroMediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
            super(adnName, slotId, appId, appKey);
        }
    }

}
