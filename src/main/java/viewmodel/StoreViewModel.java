package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.AlbumModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The store's albums, cached as the limited set.
 */
public class StoreViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public StoreViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<AlbumModel>> getAlbums() {
        return repository.getLimitedAlbums();
    }

    /**
     * The store shows the limited set, so every album given here is marked as part of it.
     */
    public void setAlbums(List<AlbumModel> albums) {
        if (albums != null) {
            for (AlbumModel album : albums) {
                if (album != null) album.hasLimit = true;
            }
        }
        repository.replaceLimitedAlbumsAsync(albums);
    }
}
