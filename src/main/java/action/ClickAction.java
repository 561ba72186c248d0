package action;

/**
 * The pager's action buttons.
 */
public enum ClickAction {
    /**
     * Only KEY_ZOOM_CLICKED has no match in DownloadCallback.
     */
    KEY_DOWNLOAD_CLICKED, KEY_ZOOM_CLICKED, KEY_SHARE_CLICKED, KEY_SET_WALLPAPER_CLICKED
}
