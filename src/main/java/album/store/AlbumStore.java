/*
 * Declares storage for album records split into limited and unlimited groups, with bulk insert,
 * per-group replace and delete, and observable per-group reads.
 */
package album.store;

import androidx.lifecycle.LiveData;

import model.AlbumModel;

import java.util.List;

public interface AlbumStore {
    void insertAll(List<AlbumModel> items);

    void replaceUnlimited(List<AlbumModel> items);

    void replaceLimited(List<AlbumModel> items);

    void deleteUnlimited();

    void deleteLimited();

    LiveData<List<AlbumModel>> getUnlimited();

    LiveData<List<AlbumModel>> getLimited();
}
