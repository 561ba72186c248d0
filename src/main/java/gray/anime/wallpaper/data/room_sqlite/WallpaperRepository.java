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

/**
 * Wraps the five DAOs. Writes are sent to the disk-IO executor. Reads return LiveData straight
 * from the DAO.
 */
public class WallpaperRepository {

    //Các lớp dao đã được implement
    private final BookmarkDao historyDao;
    private final HistoryDao storeAlbumDao;
    private final AlbumStore imageDao;
    private final AlbumDetailDao bookmarkDao;
    private final HomeDao homeDao;

    private final AppExecutors dbExecutor = new AppExecutors();

    // Constructor
    public WallpaperRepository(Application application) {
        // getInstance returns null if application is null, and the DAO calls below then throw.
        MyRoomDatabase db = MyRoomDatabase.getInstance(application);

        this.historyDao = db.historyDao();
        this.storeAlbumDao = db.storeAlbumDao();
        this.imageDao = db.imageDao();
        this.bookmarkDao = db.bookmarkDao();
        this.homeDao = db.homeDao();
    }

    private void replaceImages(List<AlbumModel> images) {
        // Each private writer skips the call when its DAO is null, and it runs on the disk-IO
        // thread, not the caller's.
        if (imageDao != null) imageDao.replaceLimited(images);
    }

    private void clearStoreAlbums() {
        if (storeAlbumDao != null) storeAlbumDao.clearHistory();
    }

    private void insertHistory(BookmarkModel bookmarkModel) {
        // Null models are dropped without error.
        if (historyDao != null && bookmarkModel != null) {
            historyDao.insertBookmark(bookmarkModel);
        }
    }

    private void insertStoreAlbum(HistoryModel historyModel) {
        if (storeAlbumDao != null && historyModel != null) {
            storeAlbumDao.insertHistory(historyModel);
        }
    }

    private void deleteHistory(String idImage, int pageImg) {
        // Blank ids are ignored, so no delete is issued for them.
        if (historyDao != null && StringUtils.getInstance().isNotBlank(idImage)) {
            historyDao.deleteBookmark(idImage, pageImg);
        }
    }

    private void replaceDetails(String idAlbum, List<AlbumDetailModel> details) {
        if (bookmarkDao != null) {
            bookmarkDao.replaceDetails(idAlbum, details);
        }
    }

    private void insertHome(List<HomeModel> homeList) {
        if (homeDao != null) {
            // Passes the whole list to replaceAllHome. Whether the old rows are dropped is decided
            // by that DAO method.
            homeDao.replaceAllHome(homeList);
        }
    }

    private void insertImages(List<AlbumModel> images) {
        if (imageDao != null) {
            imageDao.replaceUnlimited(images);
        }
    }

    //Fun for user
    public void deleteHistoryAsync(String idImage, int pageImg) {
        // Each async method returns at once. The write runs later on diskIO, in the order that
        // executor runs tasks.
        dbExecutor.diskIO().execute(() -> deleteHistory(idImage, pageImg));
    }

    public void replaceDetailsAsync(String albumOwner, List<AlbumDetailModel> detailModels) {
        dbExecutor.diskIO().execute(() -> replaceDetails(albumOwner, detailModels));
    }

    public void insertHomeAsync(List<HomeModel> models) {
        dbExecutor.diskIO().execute(() -> insertHome(models));
    }

    public void insertImagesAsync(List<AlbumModel> albumModels) {
        dbExecutor.diskIO().execute(() -> insertImages(albumModels));
    }

    public void replaceImagesAsync(List<AlbumModel> images) {
        dbExecutor.diskIO().execute(() -> replaceImages(images));
    }

    public void clearStoreAlbumsAsync() {
        dbExecutor.diskIO().execute(this::clearStoreAlbums);
    }

    //Get all
    public LiveData<List<BookmarkModel>> getHistory() {
        // The getters below call their DAO without a null check, unlike the writers.
        return historyDao.getAllBookmarks();
    }

    public LiveData<List<AlbumDetailModel>> getDetails(String albumOwner, int pageIndex) {
        return bookmarkDao.getDetails(albumOwner, pageIndex);
    }

    public LiveData<List<HistoryModel>> getStoreAlbums() {
        return storeAlbumDao.getAllHistory();
    }

    public LiveData<List<HomeModel>> getHome() {
        return homeDao.getAllHome();
    }

    public LiveData<List<AlbumModel>> getImages() {
        return imageDao.getUnlimited();
    }

    public LiveData<List<AlbumModel>> getSavedImages() {
        return imageDao.getLimited();
    }

    public void addHistoryAsync(BookmarkModel bookmarkModel) {
        dbExecutor.diskIO().execute(() -> insertHistory(bookmarkModel));
    }

    public void addStoreAlbumAsync(HistoryModel historyModel) {
        dbExecutor.diskIO().execute(() -> insertStoreAlbum(historyModel));
    }
}
