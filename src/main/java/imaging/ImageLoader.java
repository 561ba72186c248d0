package imaging;

/**
 * Loads the image that a download config points at.
 */
public interface ImageLoader {
}
