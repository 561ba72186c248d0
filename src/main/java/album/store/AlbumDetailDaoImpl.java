/*
 * Stores and reads album detail rows in tableDetailStoreAlbumModel through Room. Writes use a
 * prebuilt insert adapter or a shared delete statement, each inside its own transaction, while
 * reads return LiveData whose query reruns whenever that table is written. replaceDetails opens an
 * outer transaction and calls deleteDetails then insertDetails, so their inner transactions nest
 * inside it and commit together. The list-valued column is turned into a string and back through
 * DataConverters.
 */
package album.store;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import converter.DataConverters;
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
public final class AlbumDetailDaoImpl implements AlbumDetailDao {
  private final RoomDatabase database;

  // Built once per DAO; for each model it binds the four columns in the order the INSERT statement
  // lists them.
  private final EntityInsertionAdapter<entity.AlbumDetailModel> insertionAdapter;

  private final SharedSQLiteStatement deletionAdapter;

  public AlbumDetailDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<entity.AlbumDetailModel>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a key or unique constraint instead of
        // failing the batch, so re-inserting a stored page keeps the old row.
        return "INSERT OR IGNORE INTO `tableDetailStoreAlbumModel` (`hash_code_list_page_detail`,`id_album`,`index_page`,`list_page_detail`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, entity.AlbumDetailModel value) {
        // A null string is bound as SQL NULL because bindString needs a non-null value; each
        // nullable column follows this pattern.
        if (value.hashCodeListPageDetail == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hashCodeListPageDetail);
        }
        if (value.idAlbum == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.idAlbum);
        }
        stmt.bindLong(3, value.indexPage);
        // The list is serialized to a string here; if the converter returns null the column stores
        // NULL.
        final String _tmp = DataConverters.listPageDetailToString(value.listPageDetail);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // LIKE treats the id as a pattern: with SQLite's defaults it ignores ASCII case, and a %
        // or _ inside the id also matches other ids.
        return "DELETE FROM tableDetailStoreAlbumModel where id_album LIKE ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDetails(List<entity.AlbumDetailModel> detailModels) {
    this.database.assertNotSuspendingTransaction();
    // The list is inserted in one transaction, so if any row throws, endTransaction runs without
    // the success mark and none of the rows stay.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(detailModels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteDetails(String idAlbum) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused; it is released in finally so the next call
    // can acquire it.
    SupportSQLiteStatement _stmt = this.deletionAdapter.acquire();
    if (idAlbum == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idAlbum);
    }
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
  public LiveData<List<entity.AlbumDetailModel>> getDetails(String idAlbum, int indexPage) {
    final String _sql = "select * from tableDetailStoreAlbumModel where id_album LIKE ? and index_page = ?";
    // The query holds two bound arguments and stays bound for the LiveData's lifetime, because
    // call() may run many times; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idAlbum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idAlbum);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, indexPage);
    // The callable reruns whenever tableDetailStoreAlbumModel is invalidated, so an insert for any
    // album makes every getDetails observer query again; false means the query runs outside a
    // transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"tableDetailStoreAlbumModel"}, false, new Callable<List<entity.AlbumDetailModel>>() {
      @Override
      public List<entity.AlbumDetailModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfHashCodeListPageDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code_list_page_detail");
          final int _cursorIndexOfIdAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "id_album");
          final int _cursorIndexOfIndexPage = CursorUtil.getColumnIndexOrThrow(_cursor, "index_page");
          final int _cursorIndexOfListPageDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "list_page_detail");
          final List<entity.AlbumDetailModel> _result = new ArrayList<entity.AlbumDetailModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.AlbumDetailModel _item;
            _item = new entity.AlbumDetailModel();
            if (_cursor.isNull(_cursorIndexOfHashCodeListPageDetail)) {
              _item.hashCodeListPageDetail = null;
            } else {
              _item.hashCodeListPageDetail = _cursor.getString(_cursorIndexOfHashCodeListPageDetail);
            }
            if (_cursor.isNull(_cursorIndexOfIdAlbum)) {
              _item.idAlbum = null;
            } else {
              _item.idAlbum = _cursor.getString(_cursorIndexOfIdAlbum);
            }
            _item.indexPage = _cursor.getInt(_cursorIndexOfIndexPage);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListPageDetail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListPageDetail);
            }
            _item.listPageDetail = DataConverters.stringToListPageDetail(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public void replaceDetails(String idAlbum, List<entity.AlbumDetailModel> details) {
    // Delegates so that the delete-then-insert order stays in one place; one transaction holds
    // both, so observers never see the album emptied and a failed insert keeps the old details.
    this.database.beginTransaction();
    try {
      AlbumDetailTransactions.replaceAlbumDetails(this, idAlbum, details);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
