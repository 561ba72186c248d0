/*
 * Stores history rows (image id, thumbnail link, page) in tableHistoryModel through Room.
 * Inserting one row and clearing the whole table each run in a transaction. getAllHistory returns
 * LiveData that requeries the table whenever either write touches it, so after a clear, observers
 * receive an empty list.
 */
package album.store;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  private final RoomDatabase database;

  // Binds the three columns in INSERT order; with OR IGNORE, a row conflicting with an existing
  // key or unique constraint is skipped and the stored row stays as it was.
  private final EntityInsertionAdapter<model.HistoryModel> insertionAdapter;

  // Deletes every row; the statement takes no arguments, so clearHistory binds nothing before
  // executing it.
  private final SharedSQLiteStatement deletionAdapter;

  public HistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<model.HistoryModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tableHistoryModel` (`id_image`,`link_thumb`,`page_img`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, model.HistoryModel value) {
        // Null strings are bound as SQL NULL since bindString needs a non-null value.
        if (value.idImage == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idImage);
        }
        if (value.linkThumb == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.linkThumb);
        }
        stmt.bindLong(3, value.pageImg);
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM tableHistoryModel";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertHistory(model.HistoryModel history) {
    this.database.assertNotSuspendingTransaction();
    // A failing insert ends the transaction without the success mark, so nothing is written.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(history);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearHistory() {
    this.database.assertNotSuspendingTransaction();
    // Acquired from the shared statement and released in finally, whether or not the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = this.deletionAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deletionAdapter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<model.HistoryModel>> getAllHistory() {
    final String _sql = "select * from tableHistoryModel";
    // Zero arguments; the pooled query stays acquired while call() may rerun and is released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call() after each committed write to tableHistoryModel; rows come back in whatever
    // order SQLite returns them, since the query has no ORDER BY.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"tableHistoryModel"}, false, new Callable<List<model.HistoryModel>>() {
      @Override
      public List<model.HistoryModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "id_image");
          final int _cursorIndexOfLinkThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "link_thumb");
          final int _cursorIndexOfPageImg = CursorUtil.getColumnIndexOrThrow(_cursor, "page_img");
          final List<model.HistoryModel> _result = new ArrayList<model.HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final model.HistoryModel _item;
            _item = new model.HistoryModel();
            if (_cursor.isNull(_cursorIndexOfIdImage)) {
              _item.idImage = null;
            } else {
              _item.idImage = _cursor.getString(_cursorIndexOfIdImage);
            }
            if (_cursor.isNull(_cursorIndexOfLinkThumb)) {
              _item.linkThumb = null;
            } else {
              _item.linkThumb = _cursor.getString(_cursorIndexOfLinkThumb);
            }
            _item.pageImg = _cursor.getInt(_cursorIndexOfPageImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each run, even when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
