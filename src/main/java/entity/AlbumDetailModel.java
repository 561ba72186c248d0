package entity;

import java.util.List;

import model.DisplayImageItem;

/**
 * One page of an album with the images on it.
 */
public class AlbumDetailModel {
    public String hashCodeListPageDetail;
    public String idAlbum;
    public int indexPage;
    /**
     * The same list type that DataConverters turns to and from JSON text.
     */
    public List<DisplayImageItem> listPageDetail;
}
