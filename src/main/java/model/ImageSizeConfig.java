package model;

import enums.ImageSizeMode;

/**
 * One image size choice: the size tag used for thumbnails and the one used for full images.
 */
public class ImageSizeConfig {
    private final ImageSizeMode mode;
    private String lowResValue;
    private String highResValue;

    public ImageSizeConfig(ImageSizeMode mode) {
        this.mode = mode;
    }

    public ImageSizeMode getMode() {
        return mode;
    }

    public String getThumbUrl() {
        return lowResValue;
    }

    public String getImageUrl() {
        return highResValue;
    }

    public void setLowResValue(String lowResValue) {
        this.lowResValue = lowResValue;
    }

    public void setHighResValue(String highResValue) {
        this.highResValue = highResValue;
    }
}
