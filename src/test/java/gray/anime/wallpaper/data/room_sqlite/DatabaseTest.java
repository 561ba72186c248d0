/*
 * Exercises the Room database through the app's view models. Each test writes through a view
 * model, runs the queued disk work with drainDiskIO, then reads the LiveData back with observe.
 * setUp clears every table on the disk executor and drains it, so each test starts empty, and it
 * builds a fresh activity to scope the view models. The cases cover one history row per image,
 * store and search album sets kept apart, album pages looked up per album and page, the home list
 * replaced as a whole, and a reopen without Room's identity table.
 */
package gray.anime.wallpaper.data.room_sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import entity.AlbumDetailModel;
import entity.HomeModel;
import gray.anime.wallpaper.AppExecutors;
import gray.anime.wallpaper.AppTestBase;
import model.AlbumModel;
import model.DisplayImageItem;
import model.HistoryModel;
import viewmodel.AlbumViewModel;
import viewmodel.HistoryViewModel;
import viewmodel.HomeViewModel;
import viewmodel.SearchViewModel;
import viewmodel.StoreViewModel;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTestBase {

    /**
     * Scoped to a new FragmentActivity in each setUp, so tests never share view model instances.
     */
    private ViewModelProvider provider;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Room refuses clearAllTables on the main thread, so it goes to the disk executor.
        new AppExecutors().diskIO().execute(() -> MyRoomDatabase.getInstance(app).clearAllTables());
        // Draining before the view models exist keeps old rows from reaching their observers.
        drainDiskIO();
        provider = new ViewModelProvider(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /** Observes the LiveData and returns its value once it satisfies the check. */
    private static <T> T observe(LiveData<T> data, java.util.function.Predicate<T> check) {
        AtomicReference<T> last = new AtomicReference<>();
        // The observer stays registered after return, so later values keep landing in last.
        data.observeForever(last::set);
        // The null test covers the time before the first delivery. The check lets a caller wait
        // past an earlier value, such as an empty list emitted before the write lands.
        waitFor(() -> last.get() != null && check.test(last.get()));
        return last.get();
    }

    private static AlbumModel album(String id, int page) {
        // Thumb and title come from the id; for example, s1 gives s1.png and "Album s1".
        AlbumModel model = new AlbumModel();
        model.idAlbum = id;
        model.linkThumb = id + ".png";
        model.title = "Album " + id;
        model.page = page;
        return model;
    }

    @Test
    public void historyKeepsOneRowPerImage() throws Exception {
        HistoryViewModel viewModel = provider.get(HistoryViewModel.class);
        HistoryModel seen = new HistoryModel();
        seen.idImage = "http://x/b_c.png";
        seen.linkThumb = "http://x/b_n.png";
        seen.pageImg = 2;
        // The same image added twice must leave one row.
        viewModel.addHistory(seen);
        viewModel.addHistory(seen);
        drainDiskIO();
        assertEquals(1, observe(viewModel.getHistoryList(), l -> !l.isEmpty()).size());
    }

    @Test
    public void storeAndSearchSetsStayApart() throws Exception {
        StoreViewModel store = provider.get(StoreViewModel.class);
        SearchViewModel search = provider.get(SearchViewModel.class);
        store.setAlbums(new ArrayList<>(Arrays.asList(album("s1", 1), album("s2", 2))));
        search.setAlbums(new ArrayList<>(Arrays.asList(album("a1", 1), album("a2", 2), album("a3", 3))));
        // Replacing the store's two albums with s3 must not touch the three search albums.
        store.setAlbums(new ArrayList<>(Arrays.asList(album("s3", 3))));
        drainDiskIO();

        List<AlbumModel> limited = observe(store.getAlbums(), l -> l.size() == 1);
        assertEquals("s3", limited.get(0).idAlbum);
        // Albums saved through the store come back flagged hasLimit.
        assertTrue(limited.get(0).hasLimit);
        assertEquals(3, observe(search.getAlbums(), l -> l.size() == 3).size());

        // Replacing the search set with a9 must in turn leave the store's one album in place.
        search.setAlbums(new ArrayList<>(Arrays.asList(album("a9", 9))));
        drainDiskIO();
        List<AlbumModel> all = observe(search.getAlbums(), l -> l.size() == 1);
        assertEquals("a9", all.get(0).idAlbum);
        assertEquals(1, observe(store.getAlbums(), l -> true).size());
    }

    @Test
    public void albumCacheReturnsOnlyTheAskedPage() throws Exception {
        AlbumViewModel viewModel = provider.get(AlbumViewModel.class);
        // Two pages for a1 and one for a2; asking for a1 page 2 must return only the page with
        // hash "two".
        viewModel.cacheAlbum("a1", Arrays.asList(page("a1", 1, "one"), page("a1", 2, "two")));
        viewModel.cacheAlbum("a2", Arrays.asList(page("a2", 1, "other")));
        drainDiskIO();

        List<AlbumDetailModel> pages = observe(viewModel.getImages("a1", 2), l -> !l.isEmpty());
        assertEquals(1, pages.size());
        assertEquals("two", pages.get(0).hashCodeListPageDetail);
        // The nested image list survives the round trip through the table.
        assertEquals("http://x/two_c.png", pages.get(0).listPageDetail.get(0).url);
    }

    @Test
    public void homeReplaceLeavesTheNewList() throws Exception {
        HomeViewModel viewModel = provider.get(HomeViewModel.class);
        viewModel.setItems(Arrays.asList(home("old1"), home("old2")));
        // Setting two old rows and then one new one must leave only "new", with its nested detail
        // url.
        viewModel.setItems(Arrays.asList(home("new")));
        drainDiskIO();

        List<HomeModel> list = observe(viewModel.getItems(), l -> !l.isEmpty());
        assertEquals(1, list.size());
        assertEquals("new", list.get(0).idTag);
        assertEquals("http://x/new_c.png", list.get(0).detail.url);
    }

    @Test
    public void schemaValidatesWhenTheFileIsOpenedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyRoomDatabase first = Room.databaseBuilder(app, MyRoomDatabase.class, "validate.db").build();
        // Values are positional: id, thumb and page 1 in column order.
        first.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tableHistoryModel VALUES ('id', 'thumb', 1)");
        // Closed first so the raw open below is the only connection to the file.
        first.close();
        // Without Room's identity row, the next open compares every table with the schema.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("validate.db").getPath(), null, 0);
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();

        // The reopen must succeed even though the identity row is gone, and the row written
        // earlier must still be there.
        MyRoomDatabase second = Room.databaseBuilder(app, MyRoomDatabase.class, "validate.db").build();
        AtomicReference<Integer> rows = new AtomicReference<>();
        // Room refuses queries on the main thread, so the count is taken on the disk executor and
        // read after draining.
        new AppExecutors().diskIO().execute(() -> rows.set(
                second.query("SELECT * FROM tableHistoryModel", null).getCount()));
        drainDiskIO();
        assertEquals(Integer.valueOf(1), rows.get());
        second.close();
    }

    private static AlbumDetailModel page(String album, int index, String hash) {
        AlbumDetailModel model = new AlbumDetailModel();
        model.idAlbum = album;
        model.indexPage = index;
        model.hashCodeListPageDetail = hash;
        DisplayImageItem image = new DisplayImageItem();
        image.url = "http://x/" + hash + "_c.png";
        model.listPageDetail = Arrays.asList(image);
        return model;
    }

    private static HomeModel home(String tag) {
        HomeModel model = new HomeModel();
        model.idTag = tag;
        model.hashCodeDetail = "h" + tag;
        model.detail = new DisplayImageItem();
        model.detail.url = "http://x/" + tag + "_c.png";
        return model;
    }
}
