/*
 * Reads the cached home categories as LiveData and saves freshly fetched ones, both through a
 * repository built from the Application.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import entity.HomeModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The home categories cached in the database.
 */
public class HomeViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<HomeModel>> getItems() {
        return repository.getHome();
    }

    /**
     * The whole list goes to the repository's insert call. Observers of getItems see the stored
     * rows through the repository's LiveData.
     */
    public void setItems(List<HomeModel> items) {
        repository.insertHomeAsync(items);
    }
}
