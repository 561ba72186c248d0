/*
 * Stores home models in tableHomeModel through Room; DataConverters serializes the detail field to
 * a string on write and parses it back on read. insertHome and clearHome each run in their own
 * transaction. replaceAllHome opens an outer transaction and calls clearHome then insertHome
 * through HomeTransactions, so both nest inside it and commit together. getAllHome returns
 * LiveData that requeries the table after each write.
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
public final class HomeDaoImpl implements HomeDao {
  private final RoomDatabase database;

  // Binds detail, hash code, tag id and page in INSERT column order; OR IGNORE skips rows that
  // conflict with an existing key or unique constraint without failing the batch.
  private final EntityInsertionAdapter<entity.HomeModel> insertionAdapter;

  private final SharedSQLiteStatement deletionAdapter;

  public HomeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<entity.HomeModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tableHomeModel` (`detail`,`hash_code_detail`,`id_tag`,`index_page`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, entity.HomeModel value) {
        // The converter's output is bound; a null result stores NULL in the detail column.
        final String _tmp = DataConverters.detailToString(value.detail);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.hashCodeDetail == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.hashCodeDetail);
        }
        if (value.idTag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idTag);
        }
        stmt.bindLong(4, value.indexPage);
      }
    };
    // Takes no arguments and removes every row, which replaceAllHome relies on before inserting.
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM tableHomeModel";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearHome() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deletionAdapter.acquire();
    this.database.beginTransaction();
    try {
      // When called on its own, the delete commits here, and observers see an empty list until
      // something is inserted.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deletionAdapter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<entity.HomeModel>> getAllHome() {
    final String _sql = "select * from tableHomeModel";
    // No arguments to bind; the pooled query is kept for reruns of call() and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation of tableHomeModel reruns call(), so replaceAllHome's clear and insert,
    // committed together, yield one new list rather than an empty one first.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"tableHomeModel"}, false, new Callable<List<entity.HomeModel>>() {
      @Override
      public List<entity.HomeModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfHashCodeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code_detail");
          final int _cursorIndexOfIdTag = CursorUtil.getColumnIndexOrThrow(_cursor, "id_tag");
          final int _cursorIndexOfIndexPage = CursorUtil.getColumnIndexOrThrow(_cursor, "index_page");
          final List<entity.HomeModel> _result = new ArrayList<entity.HomeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.HomeModel _item;
            _item = new entity.HomeModel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDetail);
            }
            // A NULL column passes null to stringToDetail; the field gets whatever the converter
            // returns for it.
            _item.detail = DataConverters.stringToDetail(_tmp);
            if (_cursor.isNull(_cursorIndexOfHashCodeDetail)) {
              _item.hashCodeDetail = null;
            } else {
              _item.hashCodeDetail = _cursor.getString(_cursorIndexOfHashCodeDetail);
            }
            if (_cursor.isNull(_cursorIndexOfIdTag)) {
              _item.idTag = null;
            } else {
              _item.idTag = _cursor.getString(_cursorIndexOfIdTag);
            }
            _item.indexPage = _cursor.getInt(_cursorIndexOfIndexPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void replaceAllHome(List homeModels) {
    // Delegates so that the clear-then-insert order is kept in one place; one transaction holds
    // both, so observers never see the table emptied and a failed insert keeps the old rows.
    this.database.beginTransaction();
    try {
      // Each call inside opens its own transaction, which nests in this one; SQLite commits them
      // only when this outer transaction ends with the success mark.
      HomeTransactions.replaceAllHome(this, homeModels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertHome(List<entity.HomeModel> homeModels) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is written in one transaction; one failing row rolls back every row of this
      // call.
      this.insertionAdapter.insert(homeModels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
