package model;

import common.KeyType;

/**
 * One album of the store. hasLimit tells the limited store set from the full search set; type is
 * not stored.
 */
public class AlbumModel {
    public boolean hasLimit;
    public String idAlbum;
    public String linkThumb;
    public int page;
    public int rank;
    public String title;
    public int total;
    /**
     * transient keeps Gson from writing or reading type, so it stays KEY_TYPE_ALBUM.
     */
    public transient KeyType type = KeyType.KEY_TYPE_ALBUM;
}
