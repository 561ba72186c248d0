/*
 * Declares the operations on stored album detail models, each keyed by album id: batch insert,
 * delete, observe one page as LiveData, and replace.
 */
package album.store;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for the stored album detail pages.
 */
public interface AlbumDetailDao {
    void insertDetails(List<entity.AlbumDetailModel> detailModels);

    void deleteDetails(String idAlbum);

    LiveData<List<entity.AlbumDetailModel>> getDetails(String idAlbum, int indexPage);

    void replaceDetails(String idAlbum, List<entity.AlbumDetailModel> detailModels);
}
