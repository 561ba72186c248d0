/*
 * Replacement for UCrop's aspect ratio option (UCrop is not served here).
 */
package com.yalantis.ucrop.model;

public class AspectRatio {
    private final float x;
    private final float y;

    /**
     * The title is dropped, unlike the library, which keeps it.
     */
    public AspectRatio(String title, float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}
