/*
 * Gives the UI one entry point to the wallpaper database, taking the five DAOs from the
 * MyRoomDatabase singleton once, in the constructor. Writes go through public Async methods, each
 * of which posts a private helper to the diskIO executor so the caller's thread never touches the
 * disk. Each helper skips its call when its DAO is null, and some also skip null or blank input.
 * Reads return the DAOs' LiveData directly, so results arrive when the LiveData is observed rather
 * than when the method returns.
 */
package gray.anime.wallpaper.data.room_sqlite;

import android.app.Application;

import androidx.lifecycle.LiveData;

import entity.AlbumDetailModel;
import model.AlbumModel;
import entity.HomeModel;

import album.store.AlbumDetailDao;
import album.store.AlbumStore;
import album.store.BookmarkDao;
import album.store.HistoryDao;
import album.store.HomeDao;

import gray.anime.wallpaper.AppExecutors;

import java.util.List;

import model.BookmarkModel;
import model.HistoryModel;

import app.wallpaper.StringUtils;

public class WallpaperRepository {

    //Các lớp dao đã được implement
    private final BookmarkDao bookmarkDao;
    private final HistoryDao historyDao;
    private final AlbumStore albumStore;
    private final AlbumDetailDao albumDetailDao;
    private final HomeDao homeDao;

    /**
     * Each repository gets its own AppExecutors, and every write is queued on its diskIO executor.
     */
    private final AppExecutors dbExecutor = new AppExecutors();

    // Constructor
    public WallpaperRepository(Application application) {
        // Needs a non-null application: when no instance exists yet, getInstance returns null for
        // a null context.
        MyRoomDatabase db = MyRoomDatabase.getInstance(application);

        this.bookmarkDao = db.bookmarkDao();
        this.historyDao = db.historyDao();
        this.albumStore = db.albumStore();
        this.albumDetailDao = db.albumDetailDao();
        this.homeDao = db.homeDao();
    }

    private void replaceLimitedAlbums(List<AlbumModel> images) {
        if (albumStore != null) albumStore.replaceLimited(images);
    }

    private void clearHistory() {
        if (historyDao != null) historyDao.clearHistory();
    }

    /**
     * A null model is dropped silently, and the caller gets no sign that nothing was stored.
     */
    private void insertBookmark(BookmarkModel bookmarkModel) {
        if (bookmarkDao != null && bookmarkModel != null) {
            bookmarkDao.insertBookmark(bookmarkModel);
        }
    }

    private void insertHistory(HistoryModel historyModel) {
        if (historyDao != null && historyModel != null) {
            historyDao.insertHistory(historyModel);
        }
    }

    private void deleteBookmark(String idImage, int pageImg) {
        // Both idImage and pageImg are handed to the DAO; the call is skipped when StringUtils
        // reports idImage as blank.
        if (bookmarkDao != null && StringUtils.getInstance().isNotBlank(idImage)) {
            bookmarkDao.deleteBookmark(idImage, pageImg);
        }
    }

    private void replaceDetails(String idAlbum, List<AlbumDetailModel> details) {
        if (albumDetailDao != null) {
            albumDetailDao.replaceDetails(idAlbum, details);
        }
    }

    /**
     * Despite the insert name, this forwards the list to the DAO's replaceAllHome.
     */
    private void insertHome(List<HomeModel> homeList) {
        if (homeDao != null) {
            homeDao.replaceAllHome(homeList);
        }
    }

    private void replaceUnlimitedAlbums(List<AlbumModel> images) {
        if (albumStore != null) {
            albumStore.replaceUnlimited(images);
        }
    }

    //Fun for user
    public void deleteBookmarkAsync(String idImage, int pageImg) {
        // Arguments are captured by the lambda and used later on the disk thread. The call returns
        // before the row is gone.
        dbExecutor.diskIO().execute(() -> deleteBookmark(idImage, pageImg));
    }

    /**
     * The list reference, not a copy made here, reaches the DAO later, so the caller should not
     * change the list after this call.
     */
    public void replaceDetailsAsync(String albumOwner, List<AlbumDetailModel> detailModels) {
        dbExecutor.diskIO().execute(() -> replaceDetails(albumOwner, detailModels));
    }

    public void insertHomeAsync(List<HomeModel> models) {
        dbExecutor.diskIO().execute(() -> insertHome(models));
    }

    public void replaceUnlimitedAlbumsAsync(List<AlbumModel> albumModels) {
        dbExecutor.diskIO().execute(() -> replaceUnlimitedAlbums(albumModels));
    }

    public void replaceLimitedAlbumsAsync(List<AlbumModel> images) {
        dbExecutor.diskIO().execute(() -> replaceLimitedAlbums(images));
    }

    /**
     * Like the other writes, this returns before the history rows are removed.
     */
    public void clearHistoryAsync() {
        dbExecutor.diskIO().execute(this::clearHistory);
    }

    //Get all
    public LiveData<List<BookmarkModel>> getBookmarks() {
        // The read methods skip the null checks the write helpers make, so they rely on the
        // constructor having set every DAO.
        return bookmarkDao.getAllBookmarks();
    }

    public LiveData<List<AlbumDetailModel>> getDetails(String albumOwner, int pageIndex) {
        // albumOwner and pageIndex go straight into the DAO query without checks.
        return albumDetailDao.getDetails(albumOwner, pageIndex);
    }

    public LiveData<List<HistoryModel>> getHistory() {
        return historyDao.getAllHistory();
    }

    public LiveData<List<HomeModel>> getHome() {
        return homeDao.getAllHome();
    }

    public LiveData<List<AlbumModel>> getUnlimitedAlbums() {
        return albumStore.getUnlimited();
    }

    public LiveData<List<AlbumModel>> getLimitedAlbums() {
        return albumStore.getLimited();
    }

    /**
     * Adding is asynchronous too, so a getBookmarks observer sees the new row only after the disk
     * task finishes and Room's tracker reports the table change.
     */
    public void addBookmarkAsync(BookmarkModel bookmarkModel) {
        dbExecutor.diskIO().execute(() -> insertBookmark(bookmarkModel));
    }

    public void addHistoryAsync(HistoryModel historyModel) {
        dbExecutor.diskIO().execute(() -> insertHistory(historyModel));
    }
}
