/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * The fallback slot a splash load uses when its own code id gives no ad.
 */
public class MediationSplashRequestInfo {
    private final String slotId;

    /**
     * Keeps only slotId of the four.
     */
    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
