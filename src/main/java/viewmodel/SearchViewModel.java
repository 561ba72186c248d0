/*
 * Exposes the full, unlimited album set for searching as LiveData, and replaces it with a newly
 * fetched list.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.AlbumModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * All albums, cached as the unlimited set for searching.
 */
public class SearchViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<AlbumModel>> getAlbums() {
        return repository.getUnlimitedAlbums();
    }

    /**
     * Unlike StoreViewModel.setAlbums, this leaves each album's hasLimit as given and passes the
     * list straight to the unlimited replace call.
     */
    public void setAlbums(List<AlbumModel> albums) {
        repository.replaceUnlimitedAlbumsAsync(albums);
    }
}
