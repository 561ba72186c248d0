/*
 * Exposes one album's pages from the database as LiveData, and stores pages fetched for it. The
 * repository is built from the Application, so the ViewModel keeps no Activity reference.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import entity.AlbumDetailModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The pages of one album, cached in the database.
 */
public class AlbumViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public AlbumViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    /**
     * The album id and page number are passed straight to the repository's query.
     */
    public LiveData<List<AlbumDetailModel>> getImages(String idAlbum, int page) {
        return repository.getDetails(idAlbum, page);
    }

    /**
     * Sends the whole page list for idAlbum to the repository's replace call in one step.
     */
    public void cacheAlbum(String idAlbum, List<AlbumDetailModel> pages) {
        repository.replaceDetailsAsync(idAlbum, pages);
    }
}
