/*
 * Where a wallpaper is applied: home screen, lock screen, or both.
 */
package enums;

public enum WallpaperTarget {
    KEY_HOME_SCREEN, KEY_LOCK_SCREEN, KEY_HOME_AND_LOCK_SCREEN
}
