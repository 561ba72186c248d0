/*
 * A GridLayoutManager with the given span count, adding no behaviour of its own.
 */
package gray.anime.wallpaper.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }
}
