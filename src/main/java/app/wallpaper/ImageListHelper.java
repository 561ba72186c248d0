package app.wallpaper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import enums.ImageSizeMode;
import model.ImageSizeConfig;
import model.BookmarkModel;
import model.HistoryModel;
import model.DisplayImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that maps bookmark and history models to display items and builds the image size table
 * from remote config.
 */
public class ImageListHelper {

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
    public List<DisplayImageItem> copyItems(List<BookmarkModel> items) {
        List<DisplayImageItem> displayImageItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (BookmarkModel model : items) {
                DisplayImageItem displayImageItem = new DisplayImageItem();
                displayImageItem.url = model.idImage;
                displayImageItem.imageInfo = model.linkThumb;
                displayImageItem.position = model.pageImg;
                displayImageItems.add(displayImageItem);
            }
        }
        return displayImageItems;
    }

    public List<DisplayImageItem> copyRemoteItems(List<HistoryModel> items) {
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
     * Builds four size modes, each with a low- and high-resolution value read from remote config.
     */
    public List<ImageSizeConfig> getImageSizes() {
        final List<ImageSizeConfig> imageSizes = new ArrayList<>();

        final ImageSizeConfig sizeConfig320 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_320);
        String value320 = FirebaseRemoteConfig.getInstance().getString("image_small_320");
        String values640 = FirebaseRemoteConfig.getInstance().getString("image_medium_640");
        sizeConfig320.setLowResValue(value320);
        sizeConfig320.setHighResValue(values640);
        imageSizes.add(sizeConfig320);

        final ImageSizeConfig sizeConfig500 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_500);
        String value500 = FirebaseRemoteConfig.getInstance().getString("image_medium_500");
        String value800 = FirebaseRemoteConfig.getInstance().getString("image_medium_800");
        sizeConfig500.setLowResValue(value500);
        sizeConfig500.setHighResValue(value800);
        imageSizes.add(sizeConfig500);

        final ImageSizeConfig sizeConfig640 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_640);
        String value640 = FirebaseRemoteConfig.getInstance().getString("image_medium_640");
        String value1024 = FirebaseRemoteConfig.getInstance().getString("image_large_1024");
        sizeConfig640.setLowResValue(value640);
        sizeConfig640.setHighResValue(value1024);
        imageSizes.add(sizeConfig640);

        // The 800 mode takes image_large_1024 as its high value.
        final ImageSizeConfig sizeConfig800 = new ImageSizeConfig(ImageSizeMode.KEY_MODE_800);
        String value8001 = FirebaseRemoteConfig.getInstance().getString("image_medium_800");
        String value2048 = FirebaseRemoteConfig.getInstance().getString("image_large_1024");
        sizeConfig800.setLowResValue(value8001);
        sizeConfig800.setHighResValue(value2048);
        imageSizes.add(sizeConfig800);

        return imageSizes;
    }
}
