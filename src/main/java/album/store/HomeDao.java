/*
 * Declares home model operations: batch insert, clear all, observe all as LiveData, and replace
 * all at once.
 */
package album.store;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for the home table.
 */
public interface HomeDao {
    void insertHome(List<entity.HomeModel> homeModels);

    void clearHome();

    LiveData<List<entity.HomeModel>> getAllHome();

    void replaceAllHome(List<entity.HomeModel> homeModels);
}
