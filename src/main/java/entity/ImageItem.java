package entity;

/**
 * One entry of an image lookup file: the image address and the path of the file to fetch.
 */
public class ImageItem {
    public String url;
    public String path;
}
