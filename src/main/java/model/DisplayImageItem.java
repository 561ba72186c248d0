package model;

/**
 * One image as shown in the lists and the pager: its address, its thumbnail address and its
 * position in the list it came from.
 */
public class DisplayImageItem {
    public String url;
    public String imageInfo;
    public int position;
}
