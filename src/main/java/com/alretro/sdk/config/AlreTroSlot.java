/*
 * Builds a library AdSlot from the Builder's settings and wraps it, so each load in
 * AlreTroNativeAd can fetch it through getSlot. The Builder starts with a 0 by 0 image size, one
 * ad, the LOAD type and VERTICAL orientation, with codeId, userId and the mediation slot null.
 * build copies the mediation slot only when it is set and the user id only when it is non-empty.
 * It maps the int adType onto TTAdLoadType and passes the rest straight to AdSlot.Builder.
 */
package com.alretro.sdk.config;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

public class AlreTroSlot implements IAlreTroSlot {

    private AdSlot adSlot;

    private AlreTroSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public AdSlot getSlot() {
        return adSlot;
    }

    public static class Builder {
        /**
         * The 0 by 0 default goes to setImageAcceptedSize unless it is replaced. setAdSize(null)
         * makes build throw NullPointerException when it reads the width.
         */
        private AdSize adSize = new AdSize(0, 0);
        private int adCount = 1;
        private String codeId;
        private AlreTroMediationAdSlot mediationAdSlot;
        private int adType = AlreTroSlot.LOAD;
        private String userId;
        //0 未知 1 竖屏 2 横屏
        private int orientation = VERTICAL;

        public String getUserId() {
            return userId;
        }

        public int getOrientation() {
            return orientation;
        }

        public AlreTroMediationAdSlot getMediationAdSlot() {
            return mediationAdSlot;
        }

        public Builder setMediationAdSlot(AlreTroMediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getCodeId() {
            return codeId;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSize getAdSize() {
            return adSize;
        }

        public Builder setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public int getAdCount() {
            return adCount;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AlreTroSlot build() {
            AdSlot.Builder builder = new AdSlot.Builder();
            if (getMediationAdSlot() != null) {
                builder.setMediationAdSlot(getMediationAdSlot().getMediationAdSlot());
            }
            // TextUtils.isEmpty is true for null and for a zero-length string, so either one
            // leaves the user id unset.
            if (!TextUtils.isEmpty(getUserId())) {
                builder.setUserID(getUserId());
            }
            // The LOAD start value is overwritten in every branch: setAdType(1) gives PRELOAD,
            // setAdType(2) gives LOAD, and any other value, such as 0 or 5, gives UNKNOWN.
            TTAdLoadType ttAdLoadType = TTAdLoadType.LOAD;
            if (adType == AlreTroSlot.LOAD) {
                ttAdLoadType = TTAdLoadType.LOAD;
            } else if (adType == AlreTroSlot.PRELOAD) {
                ttAdLoadType = TTAdLoadType.PRELOAD;
            } else {
                ttAdLoadType = TTAdLoadType.UNKNOWN;
            }
            // Orientation, count and codeId are passed without checks, so a null codeId or an
            // orientation of 3 reaches AdSlot.Builder as given.
            return new AlreTroSlot(builder
                    .setAdCount(getAdCount())
                    .setCodeId(getCodeId())
                    .setOrientation(getOrientation())
                    .setAdLoadType(ttAdLoadType)
                    .setImageAcceptedSize(getAdSize().width, getAdSize().height)
                    .build());
        }
    }

    public static int UNKNOWN = 0;
    public static int LOAD = 2;
    public static int PRELOAD = 1;

    //0 未知 1 竖屏 2 横屏
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

}
