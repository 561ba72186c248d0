/*
 * Gives screens the bookmarked images as LiveData, read through a WallpaperRepository built from
 * the Application. Being an AndroidViewModel, it outlives configuration changes of the screen that
 * owns it.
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
 * The bookmarked images.
 */
public class BookmarkViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public BookmarkViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    /**
     * Each call asks the repository again; callers observe the returned LiveData.
     */
    public LiveData<List<BookmarkModel>> getBookmarks() {
        return repository.getBookmarks();
    }
}
