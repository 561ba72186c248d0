/*
 * Implements AlbumStore over the Room table tableStoreAlbumModel, where has_limit is 1 for limited
 * rows and 0 for unlimited ones. Inserts and deletes each run inside one database transaction, so
 * they either fully apply or are rolled back. Reads return LiveData that reruns its SELECT
 * whenever Room's invalidation tracker reports a change to that table. The replace methods go
 * through AlbumStoreOps, which calls this class's delete for the group and then insertAll.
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
import model.AlbumModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumStoreImpl implements AlbumStore {
    /**
     * Every statement, transaction and invalidation tracker here comes from this one database.
     */
    private final RoomDatabase database;

    /**
     * Inserts one row per AlbumModel, reusing the compiled INSERT statement built in the
     * constructor.
     */
    private final EntityInsertionAdapter<AlbumModel> insertAdapter;

    /**
     * Shared statements are compiled once and reused; each use must acquire and then release them.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLimited;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUnlimited;

    public AlbumStoreImpl(RoomDatabase __db) {
        this.database = __db;
        insertAdapter = new EntityInsertionAdapter<AlbumModel>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a table constraint instead of
                // failing the whole batch.
                return "INSERT OR IGNORE INTO `tableStoreAlbumModel` (`has_limit`,`id_album`,`link_thumb`,`page`,`rank`,`title`,`total`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumModel value) {
                // The bind positions 1 to 7 must match the column order in the INSERT above; the
                // boolean is stored as 1 or 0.
                final int _tmp = value.hasLimit ? 1 : 0;
                statement.bindLong(1, _tmp);
                // Null strings are bound as SQL NULL, since bindString needs a value.
                if (value.idAlbum == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.idAlbum);
                }
                if (value.linkThumb == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.linkThumb);
                }
                // The numeric fields are widened to long because SQLite binding only takes long
                // integers.
                statement.bindLong(4, value.page);
                statement.bindLong(5, value.rank);
                if (value.title == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.title);
                }
                statement.bindLong(7, value.total);
            }
        };
        // Deletes only the limited group, leaving rows with has_limit 0 in place.
        this.__preparedStmtOfDeleteLimited = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tableStoreAlbumModel where has_limit==1";
                return _query;
            }
        };
        // Deletes only the unlimited group, leaving rows with has_limit 1 in place.
        this.__preparedStmtOfDeleteUnlimited = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tableStoreAlbumModel where has_limit==0";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<AlbumModel> items) {
        // Rejects the call while a suspending transaction is active on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every row of this batch; an empty list inserts nothing.
            insertAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceUnlimited(List<AlbumModel> items) {
        AlbumStoreOps.replaceUnlimited(this, items);
    }

    @Override
    public void replaceLimited(List<AlbumModel> items) {
        AlbumStoreOps.replaceLimited(this, items);
    }

    @Override
    public void deleteUnlimited() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it returns
        // for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnlimited.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows is not used; zero matching rows is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, otherwise it rolls
            // back.
            database.endTransaction();
            __preparedStmtOfDeleteUnlimited.release(_stmt);
        }
    }

    @Override
    public void deleteLimited() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLimited.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteLimited.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AlbumModel>> getUnlimited() {
        // The query has no bind arguments, hence the argument count of 0 passed to acquire.
        final String _sql = "select * from tableStoreAlbumModel where has_limit==0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches only tableStoreAlbumModel, so any write to that table, in either
        // group, reruns call() and emits a fresh list; false means the query runs outside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"tableStoreAlbumModel"}, false, new Callable<List<AlbumModel>>() {
            public List<AlbumModel> call() {
                // No cancellation signal is passed, and false leaves the cursor uncopied, so it
                // must be closed in finally.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfHasLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_limit");
                    final int _cursorIndexOfIdAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "id_album");
                    final int _cursorIndexOfLinkThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "link_thumb");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
                    // The list is presized to the row count to avoid growing while rows are added.
                    final List<AlbumModel> _result = new ArrayList<AlbumModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlbumModel _item;
                        _item = new AlbumModel();
                        final int _tmp;
                        // Any nonzero value counts as true, so a stored 2 would also read back as
                        // limited.
                        _tmp = _cursor.getInt(_cursorIndexOfHasLimit);
                        _item.hasLimit = _tmp != 0;
                        // Each nullable text column is checked first so SQL NULL becomes a Java
                        // null.
                        if (_cursor.isNull(_cursorIndexOfIdAlbum)) {
                            _item.idAlbum = null;
                        } else {
                            _item.idAlbum = _cursor.getString(_cursorIndexOfIdAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfLinkThumb)) {
                            _item.linkThumb = null;
                        } else {
                            _item.linkThumb = _cursor.getString(_cursorIndexOfLinkThumb);
                        }
                        _item.page = _cursor.getInt(_cursorIndexOfPage);
                        _item.rank = _cursor.getInt(_cursorIndexOfRank);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.total = _cursor.getInt(_cursorIndexOfTotal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when a column lookup throws.
                    _cursor.close();
                }
            }

            // The same pooled query is reused by every rerun of call(), so it is released only
            // once this callable is garbage-collected.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AlbumModel>> getLimited() {
        // Same flow as getUnlimited but selects the limited group, so writes to either group still
        // trigger a reload here.
        final String _sql = "select * from tableStoreAlbumModel where has_limit==1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"tableStoreAlbumModel"}, false, new Callable<List<AlbumModel>>() {
            public List<AlbumModel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfHasLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_limit");
                    final int _cursorIndexOfIdAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "id_album");
                    final int _cursorIndexOfLinkThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "link_thumb");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
                    final List<AlbumModel> _result = new ArrayList<AlbumModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlbumModel _item;
                        _item = new AlbumModel();
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasLimit);
                        _item.hasLimit = _tmp != 0;
                        if (_cursor.isNull(_cursorIndexOfIdAlbum)) {
                            _item.idAlbum = null;
                        } else {
                            _item.idAlbum = _cursor.getString(_cursorIndexOfIdAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfLinkThumb)) {
                            _item.linkThumb = null;
                        } else {
                            _item.linkThumb = _cursor.getString(_cursorIndexOfLinkThumb);
                        }
                        _item.page = _cursor.getInt(_cursorIndexOfPage);
                        _item.rank = _cursor.getInt(_cursorIndexOfRank);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.total = _cursor.getInt(_cursorIndexOfTotal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a shared immutable empty list; trying to add to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
