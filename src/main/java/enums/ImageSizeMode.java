/*
 * Four image size modes, each named by a number.
 */
package enums;

public enum ImageSizeMode {
    KEY_MODE_320, KEY_MODE_500, KEY_MODE_640, KEY_MODE_800
}
