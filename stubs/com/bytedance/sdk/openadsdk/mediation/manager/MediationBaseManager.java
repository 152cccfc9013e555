/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

/**
 * Ready from delivery until the ad is shown; every ad here is express, offers dislike and comes
 * from the "pangle" network.
 */
public class MediationBaseManager {
    private boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void setShown() {
        ready = false;
    }

    /**
     * Fixed at true; Pangle answers per loaded ad.
     */
    public boolean isExpress() {
        return true;
    }

    public boolean hasDislike() {
        return true;
    }

    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return Collections.singletonList(new MediationAdLoadInfo("pangle"));
    }
}
