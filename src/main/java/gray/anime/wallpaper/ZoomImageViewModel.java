package gray.anime.wallpaper;

import androidx.lifecycle.ViewModel;

/**
 * The zoom and menu screens keep no data of their own.
 */
public class ZoomImageViewModel extends ViewModel {
}
