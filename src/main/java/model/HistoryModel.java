package model;

/**
 * One saved image row: the image address, its thumbnail address and the page it came from.
 */
public class HistoryModel {
    public String idImage;
    public String linkThumb;
    public int pageImg;
}
