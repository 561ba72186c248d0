/*
 * Plain holder for screen measurements: pixel width and height, status bar height and display
 * density. Each value is stored by its setter and returned unchanged by its getter, and each stays
 * zero until its setter is called.
 */
package model;

/**
 * Screen size in pixels, status bar height and display density, read once by MainActivity.
 */
public class ScreenInfo {
    private int width;
    private int height;
    private int statusBarHeight;
    private float density;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
