package album.store;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.h0_2;

import a1.b_2;
import a1.c_2;
import d1.n_2;
import model.AlbumModel;
import y0.f_2;
import y0.k_2;
import y0.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumStoreImpl implements AlbumStore {
    private final h0_2 database;

    private final f_2<AlbumModel> insertAdapter;

    private final l_2 __preparedStmtOfDeleteLimited;

    private final l_2 __preparedStmtOfDeleteUnlimited;

    public AlbumStoreImpl(h0_2 __db) {
        this.database = __db;
        insertAdapter = new f_2<AlbumModel>(__db) {
            @Override
            public String d() {
                // OR IGNORE means a row clashing with an existing key or constraint is dropped
                // silently, not overwritten.
                return "INSERT OR IGNORE INTO `tableStoreAlbumModel` (`has_limit`,`id_album`,`link_thumb`,`page`,`rank`,`title`,`total`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(n_2 statement, AlbumModel value) {
                // SQLite has no boolean type, so hasLimit is stored as 1 or 0 to match the
                // has_limit==1 and has_limit==0 filters.
                final int _tmp = value.hasLimit ? 1 : 0;
                statement.D(1, _tmp);
                // Nulls must be bound explicitly; the binding slot numbers follow the column order
                // in the INSERT text.
                if (value.idAlbum == null) {
                    statement.R(2);
                } else {
                    statement.o(2, value.idAlbum);
                }
                if (value.linkThumb == null) {
                    statement.R(3);
                } else {
                    statement.o(3, value.linkThumb);
                }
                // page, rank and total are primitives and are always bound, never null.
                statement.D(4, value.page);
                statement.D(5, value.rank);
                if (value.title == null) {
                    statement.R(6);
                } else {
                    statement.o(6, value.title);
                }
                statement.D(7, value.total);
            }
        };
        this.__preparedStmtOfDeleteLimited = new l_2(__db) {
            @Override
            public String d() {
                // Removes only the limited rows, leaving has_limit==0 rows untouched.
                final String _query = "DELETE FROM tableStoreAlbumModel where has_limit==1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUnlimited = new l_2(__db) {
            @Override
            public String d() {
                // Removes only the unlimited rows, leaving has_limit==1 rows untouched.
                final String _query = "DELETE FROM tableStoreAlbumModel where has_limit==0";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<AlbumModel> items) {
        // Checked before the transaction opens, so a misuse fails without leaving a transaction
        // begun.
        database.d();
        database.e();
        try {
            // All items go in one transaction; if any insert throws, none of them are kept.
            insertAdapter.h(items);
            database.C();
        } finally {
            // Ends the transaction on every path; without the success mark from the previous step,
            // the work is rolled back.
            database.i();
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
        database.d();
        // The delete statement is acquired before the transaction and handed back in finally, so
        // it is released even when the delete throws.
        final n_2 _stmt = __preparedStmtOfDeleteUnlimited.a();
        database.e();
        try {
            _stmt.p();
            database.C();
        } finally {
            database.i();
            // Released after the transaction ends, since the statement belongs to that
            // prepared-statement holder and is reused.
            __preparedStmtOfDeleteUnlimited.f(_stmt);
        }
    }

    @Override
    public void deleteLimited() {
        database.d();
        final n_2 _stmt = __preparedStmtOfDeleteLimited.a();
        database.e();
        try {
            _stmt.p();
            database.C();
        } finally {
            database.i();
            __preparedStmtOfDeleteLimited.f(_stmt);
        }
    }

    @Override
    public LiveData<List<AlbumModel>> getUnlimited() {
        final String _sql = "select * from tableStoreAlbumModel where has_limit==0";
        final k_2 _statement = k_2.j(_sql, 0);
        // The query reruns whenever tableStoreAlbumModel changes, so any insert or delete
        // refreshes this list, including changes to limited rows.
        return database.l().e(new String[]{"tableStoreAlbumModel"}, false, new Callable<List<AlbumModel>>() {
            public List<AlbumModel> call() {
                // A cursor opened on each run must be closed in finally, or an exception during
                // mapping would leak it.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfHasLimit = b_2.e(_cursor, "has_limit");
                    final int _cursorIndexOfIdAlbum = b_2.e(_cursor, "id_album");
                    final int _cursorIndexOfLinkThumb = b_2.e(_cursor, "link_thumb");
                    final int _cursorIndexOfPage = b_2.e(_cursor, "page");
                    final int _cursorIndexOfRank = b_2.e(_cursor, "rank");
                    final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
                    final int _cursorIndexOfTotal = b_2.e(_cursor, "total");
                    // Sized from the row count; an empty table yields an empty list, never null.
                    final List<AlbumModel> _result = new ArrayList<AlbumModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlbumModel _item;
                        _item = new AlbumModel();
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasLimit);
                        // Any nonzero stored value reads back as true.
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
                // The query statement is shared by every rerun of the callable, so it is released
                // only when the callable itself is collected.
                _statement.B();
            }
        });
    }

    @Override
    public LiveData<List<AlbumModel>> getLimited() {
        // Same mapping as getUnlimited; only the has_limit filter differs.
        final String _sql = "select * from tableStoreAlbumModel where has_limit==1";
        final k_2 _statement = k_2.j(_sql, 0);
        return database.l().e(new String[]{"tableStoreAlbumModel"}, false, new Callable<List<AlbumModel>>() {
            public List<AlbumModel> call() {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfHasLimit = b_2.e(_cursor, "has_limit");
                    final int _cursorIndexOfIdAlbum = b_2.e(_cursor, "id_album");
                    final int _cursorIndexOfLinkThumb = b_2.e(_cursor, "link_thumb");
                    final int _cursorIndexOfPage = b_2.e(_cursor, "page");
                    final int _cursorIndexOfRank = b_2.e(_cursor, "rank");
                    final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
                    final int _cursorIndexOfTotal = b_2.e(_cursor, "total");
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
                _statement.B();
            }
        });
    }

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
