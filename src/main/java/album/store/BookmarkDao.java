/*
 * Declares bookmark operations: insert one, observe all as LiveData, and delete by image id and
 * page.
 */
package album.store;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for the bookmark table.
 */
public interface BookmarkDao {
    void insertBookmark(model.BookmarkModel bookmarkModel);

    LiveData<List<model.BookmarkModel>> getAllBookmarks();

    void deleteBookmark(String idImage,int pageImg);

}
