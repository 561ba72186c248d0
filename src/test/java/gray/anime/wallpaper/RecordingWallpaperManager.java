package gray.anime.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Test shadow of WallpaperManager that records the image set for each screen. Robolectric's own
 * shadow of it needs an SDK 36 class, so it cannot load on SDK 35.
 */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {

    /**
     * Last image set for each flag. It is static, so each test clears it first.
     */
    public static final Map<Integer, Bitmap> SET = new HashMap<>();

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        Bitmap image = BitmapFactory.decodeStream(data);
        // A call with both flags records the same image under each. Other flag bits are ignored.
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) SET.put(flag, image);
        }
        // Every call reports 1 as the wallpaper id.
        return 1;
    }

    @Implementation
    protected void setStream(InputStream data) {
        // The one-argument form sets both screens.
        setStream(data, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }

    /**
     * Does nothing, and the dimensions are not recorded.
     */
    @Implementation
    protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
    }
}
