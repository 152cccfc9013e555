package com.alretro.sdk.config;

/**
 * Accepted ad size in pixels, handed to the slot's image size.
 */
public class AdSize {
    /**
     * No range check: zero or negative sizes reach the slot as given.
     */
    public int width;
    public int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
