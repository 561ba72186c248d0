/*
 * Checks two adapter behaviours under Robolectric. A tap must report the row's current adapter
 * position after an item is inserted above it. A store card must keep the colours of the album it
 * is now bound to, even when an earlier album's colour work finishes later.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import app.wallpaper.ValueCache;
import entity.HomeModel;
import gray.anime.wallpaper.AppTestBase;
import gray.anime.wallpaper.R;
import model.AlbumModel;
import model.BookmarkModel;
import model.DisplayImageItem;
import model.HistoryModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest extends AppTestBase {

    /**
     * Local addresses only; the images are not expected to load, and the tests depend on list
     * positions and cached colours.
     */
    private static final String LEAF = "http://127.0.0.1/img/leaf_c.png";
    private static final String SKY = "http://127.0.0.1/img/sky_c.png";

    /**
     * Each test sets this activity's content view to the list being tested.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds the last position reported by a listener; -1 means none yet.
     */
    private final int[] tapped = {-1};

    /** Shows the second item, puts the first above it, then taps the second. */
    private <T> void tapAfterAnInsertAbove(AsyncListAdapter<T, ?> adapter, T first, T second) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an animator, the insert moves the existing holder straight to its new position.
        list.setItemAnimator(null);
        activity.setContentView(list);
        list.setAdapter(adapter);
        adapter.submitList(Collections.singletonList(second));
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(0);
        adapter.submitList(Arrays.asList(first, second));
        // Waits until the same holder object sits at position 1. That means it was moved rather
        // than rebound, so a position captured at bind time would still be 0.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) == shown);
        // The click lands on the thumbnail view, which is where each adapter attaches its
        // listener.
        shown.itemView.findViewById(R.id.ivThumbImgAdapterItem).performClick();
    }

    private static DisplayImageItem image(String url) {
        DisplayImageItem item = new DisplayImageItem();
        item.url = url;
        return item;
    }

    @Test
    public void tapsReportTheRowsCurrentPosition() {
        ImageAdapter bookmarks = new ImageAdapter();
        bookmarks.setListener(position -> tapped[0] = position);
        BookmarkModel bookmark = new BookmarkModel();
        bookmark.idImage = LEAF;
        // An empty BookmarkModel serves as the inserted first row; the tapped row must then report
        // 1, not the 0 it was bound at.
        tapAfterAnInsertAbove(bookmarks, new BookmarkModel(), bookmark);
        assertEquals(1, tapped[0]);

        ThumbnailAdapter history = new ThumbnailAdapter();
        history.setListener(position -> tapped[0] = position);
        HistoryModel seen = new HistoryModel();
        seen.idImage = LEAF;
        tapAfterAnInsertAbove(history, new HistoryModel(), seen);
        assertEquals(1, tapped[0]);

        ImageGridAdapter album = new ImageGridAdapter();
        album.setListener(position -> tapped[0] = position);
        tapAfterAnInsertAbove(album, image(SKY), image(LEAF));
        assertEquals(1, tapped[0]);

        ItemAdapter home = new ItemAdapter();
        home.setListener(position -> tapped[0] = position);
        HomeModel category = new HomeModel();
        // A home row's tap target comes from its detail image, so only that field is set.
        category.detail = image(LEAF);
        tapAfterAnInsertAbove(home, new HomeModel(), category);
        assertEquals(1, tapped[0]);
    }

    private static AlbumModel album(String thumb) {
        AlbumModel album = new AlbumModel();
        album.linkThumb = thumb;
        album.title = thumb;
        return album;
    }

    @Test
    public void cardKeepsTheColorsOfTheAlbumItShows() {
        // Cleared first, so colours cached by earlier tests cannot satisfy the wait below.
        ValueCache.getInstance().clear();
        ValueCache.getInstance().putPrimaryValue(SKY, 0xFF102030);
        ValueCache.getInstance().putSecondaryValue(SKY, 0xFFFFFFFF);
        // Built directly from the inflated item layout, with no parent and with both other
        // constructor arguments null.
        StoreAdapter.StoreViewHolder card = new StoreAdapter.StoreViewHolder(null, null,
                LayoutInflater.from(activity).inflate(R.layout.item_store, null, false));
        // Rebound to another album before the first album's image has loaded.
        card.bind(album(LEAF));
        card.bind(album(SKY));
        // Waits until LEAF's colour has been computed and cached. Its late result must then leave
        // the background at SKY's cached primary, 0xFF102030.
        waitFor(() -> ValueCache.getInstance().getPrimaryValue(LEAF) != -1);
        assertEquals(0xFF102030, ((ColorDrawable) card.itemView.findViewById(R.id.vBgAdapterItem).getBackground()).getColor());
    }
}
