package common;

/**
 * Which action started a download, so the completion broadcast knows what to do next.
 */
public enum DownloadCallback {
    /**
     * Mirrors ClickAction's download, share and wallpaper names, without zoom.
     */
    KEY_DOWNLOAD_CLICKED, KEY_SHARE_CLICKED, KEY_SET_WALLPAPER_CLICKED
}
