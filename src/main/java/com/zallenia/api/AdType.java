package com.zallenia.api;

/**
 * One preload entry from Dart: the ad kind (an AdEventBean From_* name) and its slot id.
 */
public class AdType {
    /**
     * Matched against AdEventBean From_* names; preLoad skips entries of any other type.
     */
    private String type;
    private String slotId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
