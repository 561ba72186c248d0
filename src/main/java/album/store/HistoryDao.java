package album.store;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for the history table.
 */
public interface HistoryDao {
    /**
     * Adds one entry; a conflicting row is ignored.
     */
    void insertHistory(model.HistoryModel history);

    LiveData<List<model.HistoryModel>> getAllHistory();

    /**
     * Deletes every history row.
     */
    void clearHistory();

}
