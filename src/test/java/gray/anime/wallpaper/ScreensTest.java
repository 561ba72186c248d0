/*
 * Drives the app's screens end to end under Robolectric, using the activity, the navigation
 * controller and the tap, wait and list helpers from ScreenTestBase. Each test walks one path and
 * checks where it lands and what it shows: the image pager, bookmarks, zoom, the store and album
 * pages, search, history, the image-size menu and the exit dialog. Tests that depend on timing
 * hold downloads with the latch from holdDownloads and let them go with releaseDownloads, so a
 * screen can be typed into or left before its data arrives. Values for the remote key key_a2262
 * are switched with serveRemoteValue to make downloads fail or come back empty.
 */
package gray.anime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import app.adapter.StoreAdapter;
import gray.anime.wallpaper.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ScreenTestBase {

    /**
     * With three entries on Home and the second one tapped, the pager holds that entry and the one
     * after it, so its header reads 1/2.
     */
    private void openPagerOnSecondCategory() {
        tapItem(3, 1);
        awaitScreen(R.id.detailListImageHeightFragment);
        waitFor(() -> "1/2".equals(text(R.id.tvHeaderTitle)));
    }

    @Test
    public void homeTapOpensThePagerOnThatItemAndThoseAfter() {
        // The helper's own waits are the checks here: the pager screen must open and its header
        // must reach 1/2.
        openPagerOnSecondCategory();
    }

    @Test
    public void heartAddsThenRemovesTheBookmark() throws Exception {
        openPagerOnSecondCategory();
        // The same button adds the bookmark on the first tap and removes it on the second. Each
        // count is polled because the write is done later on the disk executor.
        tap(R.id.ivIcBookmark);
        waitFor(() -> bookmarksShown() == 1);
        tap(R.id.ivIcBookmark);
        waitFor(() -> bookmarksShown() == 0);
    }

    /** Counts the bookmarks stored once the pending database writes have run. */
    private int bookmarksShown() {
        try {
            // Runs the queued disk work first, so the count reflects the last tap rather than the
            // state before it.
            drainDiskIO();
        } catch (InterruptedException e) {
            // An interrupted drain fails the test instead of returning a count that could be
            // stale.
            throw new AssertionError(e);
        }
        // Scoped to the activity, so repeated calls get the same BookmarkViewModel instance.
        viewmodel.BookmarkViewModel bookmarks = new androidx.lifecycle.ViewModelProvider(activity)
                .get(viewmodel.BookmarkViewModel.class);
        // A one-element array lets the lambda store the list it observes.
        java.util.List<model.BookmarkModel>[] seen = new java.util.List[1];
        bookmarks.getBookmarks().observeForever(list -> seen[0] = list);
        // The LiveData may deliver later than the call returns, so the count waits until some list
        // has arrived.
        waitFor(() -> seen[0] != null);
        return seen[0].size();
    }

    @Test
    public void zoomOpensOnTheImageAddress() throws Exception {
        openPagerOnSecondCategory();
        tap(R.id.ivZoomImage);
        awaitScreen(R.id.zoomImageFragment);
        // The zoom screen receives its image through the linkImg argument, which must be the
        // address of the image the pager was showing.
        assertEquals("http://127.0.0.1/img/leaf_b.png",
                nav.getCurrentBackStackEntry().getArguments().getString("linkImg"));
    }

    @Test
    public void storeShowsAlbumsAndOpensOne() throws Exception {
        tap(R.id.ivStore);
        awaitScreen(R.id.storeFragment);
        // Albums arrive in the order they are served: Green Leaf first, then Blue Sky.
        java.util.List<model.AlbumModel> albums = ((StoreAdapter) list(2).getAdapter()).getCurrentList();
        assertEquals("Green Leaf", albums.get(0).title);
        assertEquals("Blue Sky", albums.get(1).title);
        // Tapping the second album opens its detail screen with that album's title as the header.
        tapItem(2, 1);
        awaitScreen(R.id.detailAlbumFragment);
        assertEquals("Blue Sky", text(R.id.tvHeaderTitle));
    }

    @Test
    public void albumPageShowsThatPagesImages() throws Exception {
        tap(R.id.ivStore);
        awaitScreen(R.id.storeFragment);
        tapItem(2, 0);
        awaitScreen(R.id.detailAlbumFragment);
        list(2);
        // Tapping the second page opens the pager on that page's images only; a page with one
        // image gives a 1/1 header.
        tapItem(2, 1);
        awaitScreen(R.id.detailListImageHeightFragment);
        waitFor(() -> "1/1".equals(text(R.id.tvHeaderTitle)));
    }

    /**
     * Sets the search text as if it were typed. The wait with an always-true condition lets the
     * helper's loop run once before the caller asserts.
     */
    private void type(String text) {
        EditText input = activity.findViewById(R.id.etSearch);
        input.requestFocus();
        input.setText(text);
        waitFor(() -> true);
    }

    @Test
    public void searchFiltersByTitleThenWithoutSpacesAndOpensAnAlbum() throws Exception {
        tap(R.id.ivSearch);
        awaitScreen(R.id.searchFragment);
        // The typed text filters the albums once the screen holds them.
        Object search = activity.getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The search fragment's private allAlbums list is reached by reflection. Three is the
        // number of albums served, so text typed earlier would meet a partial set.
        java.lang.reflect.Field albums = search.getClass().getDeclaredField("allAlbums");
        albums.setAccessible(true);
        waitFor(() -> {
            try {
                return ((java.util.List<?>) albums.get(search)).size() == 3;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // "rose" matches Red Rose by its title.
        type("rose");
        assertEquals("Red Rose", ((StoreAdapter) list(1).getAdapter()).getCurrentList().get(0).title);
        // "greenleaf" matches Green Leaf only when spaces are dropped from the title.
        type("greenleaf");
        assertEquals("Green Leaf", ((StoreAdapter) list(1).getAdapter()).getCurrentList().get(0).title);
        tapItem(1, 0);
        awaitScreen(R.id.detailAlbumFragment);
        // Back from the album detail must return to the search screen, not to Home.
        activity.onBackPressed();
        awaitScreen(R.id.searchFragment);
        // "violet" matches no album, which the screen reports with a toast.
        type("violet");
        assertEquals("Not found!", ShadowToast.getTextOfLatestToast());
        // The keyboard's Search key filters once more.
        int shown = ShadowToast.shownToastCount();
        ((EditText) activity.findViewById(R.id.etSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
        // Exactly one more toast after the editor action shows the Search key ran the filter again
        // and again found nothing.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void searchTypedBeforeTheAlbumsArriveFiltersThemOnArrival() throws Exception {
        // Downloads are held, so the text is typed while the search screen has no albums yet.
        CountDownLatch gate = holdDownloads();
        tap(R.id.ivSearch);
        awaitScreen(R.id.searchFragment);
        type("rose");
        // Releasing them lets the albums arrive, and the "rose" already typed must filter them
        // without another keystroke.
        releaseDownloads(gate);
        assertEquals("Red Rose", ((StoreAdapter) list(1).getAdapter()).getCurrentList().get(0).title);
    }

    @Test
    public void homeLoadFailureHidesTheProgressAndSaysWhy() throws Exception {
        // With key_a2262 set to missing/, the home download fails, and the toast text starts with
        // that value followed by home20_0.
        serveRemoteValue("key_a2262", "missing/");
        // The database is cleared so that no stored home list hides the failure.
        clearDatabase();
        // A fresh activity starts the home load again, now with the new value.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("missing/home20_0"));
        // After the failure the progress bar must not stay on screen.
        assertFalse(visible(R.id.progressBar));
    }

    @Test
    public void emptyListsArrivingAfterTheirScreenIsGoneAreDropped() throws Exception {
        serveRemoteValue("key_a2262", "empty/");
        CountDownLatch gate = holdDownloads();
        tap(R.id.ivSearch);
        awaitScreen(R.id.searchFragment);
        activity.onBackPressed();
        awaitScreen(R.id.homeFragment);
        releaseDownloads(gate);

        // Real data again, so the store shows albums that can be tapped before the value is
        // switched back to empty.
        serveRemoteValue("key_a2262", "data/");
        tap(R.id.ivStore);
        awaitScreen(R.id.storeFragment);
        list(2);
        serveRemoteValue("key_a2262", "empty/");
        gate = holdDownloads();
        tapItem(2, 0);
        awaitScreen(R.id.detailAlbumFragment);
        activity.onBackPressed();
        awaitScreen(R.id.storeFragment);
        releaseDownloads(gate);

        gate = holdDownloads();
        // This second activity is destroyed before its held downloads finish.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        releaseDownloads(gate);
    }

    @Test
    public void bookmarksListWhatWasBookmarkedOrSayNone() throws Exception {
        tap(R.id.ivBookmark);
        awaitScreen(R.id.bookmarkFragment);
        // With no bookmark stored, the screen shows its message.
        waitFor(() -> visible(R.id.tvMessage));
        list(0);
        activity.onBackPressed();
        awaitScreen(R.id.homeFragment);

        openPagerOnSecondCategory();
        // Bookmarks the pager's current image, so the bookmark list has one entry when the screen
        // is opened again.
        tap(R.id.ivIcBookmark);
        activity.onBackPressed();
        awaitScreen(R.id.homeFragment);
        tap(R.id.ivBookmark);
        awaitScreen(R.id.bookmarkFragment);
        list(1);
        // Once a bookmark exists, the message is hidden.
        assertFalse(visible(R.id.tvMessage));

        // Taken away and given back while the screen shows, the bookmark shows again.
        viewmodel.DetailViewModel detail = new androidx.lifecycle.ViewModelProvider(activity).get(viewmodel.DetailViewModel.class);
        model.BookmarkModel saved = ((app.adapter.ImageAdapter) list(1).getAdapter()).getCurrentList().get(0);
        // Removing by image id and page through DetailViewModel must empty the shown list, and
        // adding the same model back must show it again.
        detail.removeBookmark(saved.idImage, saved.pageImg);
        list(0);
        detail.addBookmark(saved);
        list(1);
    }

    @Test
    public void historyListsWhatWasViewedAndDeletesAll() throws Exception {
        // Viewing the pager records that image in history.
        openPagerOnSecondCategory();
        tap(R.id.ivHistory);
        awaitScreen(R.id.historyFragment);
        list(1);
        tap(R.id.ivDeleteAll);
        // Delete-all asks first; clicking the negative button here must empty the list and bring
        // back the message.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        list(0);
        waitFor(() -> visible(R.id.tvMessage));
    }

    @Test
    public void chosenImageSizeIsHighlightedAndKept() throws Exception {
        tap(R.id.ivExtension);
        awaitScreen(R.id.menuFragment);
        // Choosing Medium 640 colours its label 0xFFFFCC66 and leaves Small 320 white. The
        // selection becomes KEY_MODE_640 with "_b." as its image url part, and ResizeTypeStore
        // keeps 2.
        tap(R.id.tvMedium640);
        assertEquals(0xFFFFCC66, ((android.widget.TextView) activity.findViewById(R.id.tvMedium640)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((android.widget.TextView) activity.findViewById(R.id.tvSmall320)).getCurrentTextColor());
        assertEquals(enums.ImageSizeMode.KEY_MODE_640, activity.getSelectedItem().getMode());
        assertEquals("_b.", activity.getSelectedItem().getImageUrl());
        assertEquals(2, app.remote.ResizeTypeStore.getInstance(activity).getResizeType());
    }

    @Test
    public void exitDialogNoStaysYesFinishes() throws Exception {
        // Back on Home opens the exit dialog instead of finishing the activity.
        activity.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnNo).performClick();
        // No closes the dialog and the activity stays open.
        waitFor(() -> !exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second Back must show a new dialog, which is told apart from the dismissed one by
        // identity.
        waitFor(() -> ShadowDialog.getLatestDialog() != exit && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor(() -> true);
        // Yes finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
