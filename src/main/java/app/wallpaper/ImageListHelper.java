/*
 * Turns stored bookmark and history records into DisplayImageItem lists, and builds the four image
 * size options from Firebase Remote Config. Both copy methods use one field mapping and return new
 * lists, so callers may change the result freely. The size list is read from Remote Config again
 * on every call, and nothing is kept between calls; the class holds only its lazily created
 * singleton.
 */
package app.wallpaper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import enums.ImageSizeMode;
import model.ImageSizeConfig;
import model.BookmarkModel;
import model.HistoryModel;
import model.DisplayImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageListHelper {

    /**
     * Volatile, so a thread that sees a non-null reference in the double-checked getInstance also
     * sees the fully built instance.
     */
    private static volatile ImageListHelper instance;

    private ImageListHelper() {
    }

    public static ImageListHelper getInstance() {
        if (instance == null) {
            synchronized (ImageListHelper.class) {
                if (instance == null) {
                    instance = new ImageListHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty input gives a new empty list, never null; fields are assigned from the model.
     */
    public List<DisplayImageItem> copyBookmarks(List<BookmarkModel> items) {
        List<DisplayImageItem> displayImageItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (BookmarkModel model : items) {
                DisplayImageItem displayImageItem = new DisplayImageItem();
                // The same mapping is used in copyHistory: idImage goes to url, linkThumb to
                // imageInfo and pageImg to position. A null element in the list throws here.
                displayImageItem.url = model.idImage;
                displayImageItem.imageInfo = model.linkThumb;
                displayImageItem.position = model.pageImg;
                displayImageItems.add(displayImageItem);
            }
        }
        return displayImageItems;
    }

    /**
     * Follows the same rules as copyBookmarks: null or empty input gives a new empty list, and
     * each record adds one item in input order.
     */
    public List<DisplayImageItem> copyHistory(List<HistoryModel> items) {
        List<DisplayImageItem> displayImageItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (HistoryModel model : items) {
                DisplayImageItem displayImageItem = new DisplayImageItem();
                displayImageItem.url = model.idImage;
                displayImageItem.imageInfo = model.linkThumb;
                displayImageItem.position = model.pageImg;
                displayImageItems.add(displayImageItem);
            }
        }
        return displayImageItems;
    }

    /**
     * Returns modes 320, 500, 640 and 800 in that order, each pairing a low and a high resolution
     * value read by Remote Config key. Some keys are shared: image_medium_640 is both the high
     * value of mode 320 and the low value of mode 640, and image_large_1024 is the high value of
     * both 640 and 800.
     */
    public List<ImageSizeConfig> getImageSizes() {
        final List<ImageSizeConfig> imageSizes = new ArrayList<>();

        final ImageSizeConfig sizeConfig320 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_320);
        sizeConfig320.setLowResValue(FirebaseRemoteConfig.getInstance().getString("image_small_320"));
        sizeConfig320.setHighResValue(FirebaseRemoteConfig.getInstance().getString("image_medium_640"));
        imageSizes.add(sizeConfig320);

        final ImageSizeConfig sizeConfig500 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_500);
        sizeConfig500.setLowResValue(FirebaseRemoteConfig.getInstance().getString("image_medium_500"));
        sizeConfig500.setHighResValue(FirebaseRemoteConfig.getInstance().getString("image_medium_800"));
        imageSizes.add(sizeConfig500);

        final ImageSizeConfig sizeConfig640 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_640);
        sizeConfig640.setLowResValue(FirebaseRemoteConfig.getInstance().getString("image_medium_640"));
        sizeConfig640.setHighResValue(FirebaseRemoteConfig.getInstance().getString("image_large_1024"));
        imageSizes.add(sizeConfig640);

        final ImageSizeConfig sizeConfig800 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_800);
        sizeConfig800.setLowResValue(FirebaseRemoteConfig.getInstance().getString("image_medium_800"));
        sizeConfig800.setHighResValue(FirebaseRemoteConfig.getInstance().getString("image_large_1024"));
        imageSizes.add(sizeConfig800);

        return imageSizes;
    }
}
