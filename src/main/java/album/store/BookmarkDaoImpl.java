/*
 * Reads and writes bookmark rows in tableBookmarkModel through Room. Inserts and deletes each run
 * inside their own transaction, using an adapter or a shared statement built once in the
 * constructor. getAllBookmarks returns LiveData that requeries the whole table whenever it is
 * written, so an insert or delete reaches observers without a manual refresh.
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
public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase database;

  // Binds id, thumbnail link and page in the column order of the INSERT; OR IGNORE turns a
  // bookmark that conflicts with an existing key or unique constraint into a silent no-op.
  private final EntityInsertionAdapter<model.BookmarkModel> insertionAdapter;

  private final SharedSQLiteStatement deletionAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<model.BookmarkModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tableBookmarkModel` (`id_image`,`link_thumb`,`page_img`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, model.BookmarkModel value) {
        // Null strings become SQL NULL because bindString needs a non-null value.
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
        // Both conditions must hold: the id through LIKE, so with SQLite's defaults ASCII case is
        // ignored and % or _ act as wildcards, and the page exactly.
        return "DELETE FROM tableBookmarkModel where id_image LIKE ? and page_img == ?";
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM tableBookmarkModel";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookmark(model.BookmarkModel bookmarkModel) {
    this.database.assertNotSuspendingTransaction();
    // Even a single row gets a transaction, so a failing insert leaves the table unchanged.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(bookmarkModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(String idImage, int pageImg) {
    this.database.assertNotSuspendingTransaction();
    // The compiled delete is shared; release in finally returns it for the next call.
    SupportSQLiteStatement _stmt = this.deletionAdapter.acquire();
    if (idImage == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idImage);
    }
    _stmt.bindLong(2, pageImg);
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
  public LiveData<List<model.BookmarkModel>> getAllBookmarks() {
    final String _sql = "select * from tableBookmarkModel";
    // No arguments to bind; the query is released only when the callable is finalized, since
    // LiveData may run call() many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every write to tableBookmarkModel reruns call(), which maps each row to a new BookmarkModel;
    // an empty table yields an empty list, not null.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"tableBookmarkModel"}, false, new Callable<List<model.BookmarkModel>>() {
      @Override
      public List<model.BookmarkModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "id_image");
          final int _cursorIndexOfLinkThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "link_thumb");
          final int _cursorIndexOfPageImg = CursorUtil.getColumnIndexOrThrow(_cursor, "page_img");
          final List<model.BookmarkModel> _result = new ArrayList<model.BookmarkModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final model.BookmarkModel _item;
            _item = new model.BookmarkModel();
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
