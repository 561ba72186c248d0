/*
 * Serves the pager's bookmark list as LiveData and forwards additions and removals to a repository
 * built from the Application. A screen reads getBookmarks to decide the heart's state, then calls
 * add or remove.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.BookmarkModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The pager's bookmarks: the heart adds and removes them.
 */
public class DetailViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public DetailViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<BookmarkModel>> getBookmarks() {
        return repository.getBookmarks();
    }

    /**
     * The row is passed to the repository whole, as the caller built it.
     */
    public void addBookmark(BookmarkModel bookmark) {
        repository.addBookmarkAsync(bookmark);
    }

    /**
     * Removal is keyed on the pair of idImage and pageImg, so callers pass both values of the row
     * being removed.
     */
    public void removeBookmark(String idImage, int pageImg) {
        repository.deleteBookmarkAsync(idImage, pageImg);
    }
}
