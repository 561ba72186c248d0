package entity;

import model.DisplayImageItem;

/**
 * One home category: its cover image, its tag and the page it belongs to.
 */
public class HomeModel {
    /**
     * The same type that DataConverters.detailToString turns into JSON text.
     */
    public DisplayImageItem detail;
    public String hashCodeDetail;
    public String idTag;
    public int indexPage;
}
