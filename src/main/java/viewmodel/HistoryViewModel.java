/*
 * Exposes the history rows as LiveData and forwards additions and clearing to a repository built
 * from the Application.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.HistoryModel;

import gray.anime.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The images the user has acted on.
 */
public class HistoryViewModel extends AndroidViewModel {

    private final WallpaperRepository repository;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<HistoryModel>> getHistoryList() {
        return repository.getHistory();
    }

    /**
     * Clears all history rows at once; no id is passed.
     */
    public void clearHistory() {
        repository.clearHistoryAsync();
    }

    /**
     * The model goes to the repository as given. Fields the caller leaves unset stay null, or zero
     * for pageImg.
     */
    public void addHistory(HistoryModel model) {
        repository.addHistoryAsync(model);
    }
}
