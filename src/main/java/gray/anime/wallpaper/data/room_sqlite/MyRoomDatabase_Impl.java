/*
 * Concrete Room database behind MyRoomDatabase: it builds the DAO implementations lazily, defines
 * and checks a six-table schema, and wires up Room's open helper and change tracking. On open,
 * RoomOpenHelper calls the delegate to create the tables in a new file, to drop them on
 * destructive migration, and to compare the on-disk tables with the expected TableInfo of each.
 * onOpen stores the SupportSQLiteDatabase and starts the InvalidationTracker, which watches the
 * same six table names so that DAO LiveData refreshes after writes. clearAllTables empties every
 * table in one transaction and then compacts the file.
 */
package gray.anime.wallpaper.data.room_sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import album.store.AlbumDetailDao;
import album.store.AlbumDetailDaoImpl;
import album.store.AlbumStore;
import album.store.AlbumStoreImpl;
import album.store.BookmarkDao;
import album.store.BookmarkDaoImpl;
import album.store.HistoryDao;
import album.store.HistoryDaoImpl;
import album.store.HomeDao;
import album.store.HomeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {

    /**
     * Each DAO field is volatile and is assigned at most once, under the lock on this object, so
     * the unlocked read in its accessor sees either null or a fully built DAO.
     */
    private volatile BookmarkDao bookmarkDao;
    private volatile AlbumDetailDao albumDetailDao;
    private volatile HomeDao homeDao;
    private volatile HistoryDao historyDao;
    private volatile AlbumStore albumStore;

    /**
     * Double-checked locking: the fast path returns the cached DAO without taking a lock. On null
     * it locks and checks again, so two threads racing here still build only one BookmarkDaoImpl.
     * The other four accessors follow the same pattern.
     */
    @Override
    public BookmarkDao bookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            synchronized (this) {
                if (bookmarkDao == null) {
                    bookmarkDao = new BookmarkDaoImpl(this);
                }
                return bookmarkDao;
            }
        }
    }

    @Override
    public AlbumDetailDao albumDetailDao() {
        if (albumDetailDao != null) {
            return albumDetailDao;
        } else {
            synchronized (this) {
                if (albumDetailDao == null) {
                    albumDetailDao = new AlbumDetailDaoImpl(this);
                }
                return albumDetailDao;
            }
        }
    }

    @Override
    public HomeDao homeDao() {
        if (homeDao != null) {
            return homeDao;
        } else {
            synchronized (this) {
                if (homeDao == null) {
                    homeDao = new HomeDaoImpl(this);
                }
                return homeDao;
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * Every DAO receives this database, so its queries share the one open helper and invalidation
     * tracker.
     */
    @Override
    public AlbumStore albumStore() {
        if (albumStore != null) {
            return albumStore;
        } else {
            synchronized (this) {
                if (albumStore == null) {
                    albumStore = new AlbumStoreImpl(this);
                }
                return albumStore;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view depends on other tables, so
        // the tracker watches only the six names listed.
        HashMap<String, String> hashMapTable = new HashMap<>(0);
        HashMap<String, Set<String>> setTable = new HashMap<>(0);
        // These names must match the CREATE TABLE statements below exactly; writes to a table left
        // out of this list would not notify LiveData observers.
        return new InvalidationTracker(this, hashMapTable, setTable,
                "tableBookmarkModel", "tableHistoryModel", "tableImageModel",
                "tableStoreAlbumModel", "tableDetailStoreAlbumModel", "tableHomeModel");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper compares with the value recorded
        // in the file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Rows are unique only on the whole composite key. A bookmark with the same
                // link_thumb and id_image but a different page_img is a separate row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableBookmarkModel` (`id_image` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `page_img` INTEGER NOT NULL, PRIMARY KEY(`link_thumb`, `id_image`, `page_img`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableHistoryModel` (`id_image` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `page_img` INTEGER NOT NULL, PRIMARY KEY(`link_thumb`, `id_image`, `page_img`))");
                // The two list columns are the only nullable ones here; their hash_code
                // counterparts are NOT NULL and form part of the key instead.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableImageModel` (`hash_code_list_album_of_image` TEXT NOT NULL, `hash_code_list_tag_of_image` TEXT NOT NULL, `id_image` TEXT NOT NULL, `link_blur` TEXT NOT NULL, `link_img` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `list_album_of_image` TEXT, `list_tag_of_image` TEXT, PRIMARY KEY(`link_thumb`, `link_img`, `id_image`, `hash_code_list_album_of_image`, `hash_code_list_tag_of_image`))");
                // rank is outside the primary key, so two rows that differ only in rank collide on
                // the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableStoreAlbumModel` (`has_limit` INTEGER NOT NULL, `id_album` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `page` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `title` TEXT NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`has_limit`, `link_thumb`, `title`, `id_album`, `total`, `page`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableDetailStoreAlbumModel` (`hash_code_list_page_detail` TEXT NOT NULL, `id_album` TEXT NOT NULL, `index_page` INTEGER NOT NULL, `list_page_detail` TEXT, PRIMARY KEY(`id_album`, `hash_code_list_page_detail`, `index_page`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tableHomeModel` (`detail` TEXT, `hash_code_detail` TEXT NOT NULL, `id_tag` TEXT NOT NULL, `index_page` INTEGER NOT NULL, PRIMARY KEY(`id_tag`, `hash_code_detail`, `index_page`))");
                // room_master_table stores the identity hash written by the next statement. It
                // must equal the first hash passed to RoomOpenHelper, or Room treats the schema as
                // changed when it opens the file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '007333b86d9142d5bd3f27bec7ebfd4c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room discards the schema instead of migrating it. Every table that
                // createAllTables makes is dropped, so the following create starts from an empty
                // file.
                db.execSQL("DROP TABLE IF EXISTS `tableBookmarkModel`");
                db.execSQL("DROP TABLE IF EXISTS `tableHistoryModel`");
                db.execSQL("DROP TABLE IF EXISTS `tableImageModel`");
                db.execSQL("DROP TABLE IF EXISTS `tableStoreAlbumModel`");
                db.execSQL("DROP TABLE IF EXISTS `tableDetailStoreAlbumModel`");
                db.execSQL("DROP TABLE IF EXISTS `tableHomeModel`");

                // Registered callbacks hear of the destructive migration only after all the drops,
                // and only if the builder supplied any callbacks.
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = MyRoomDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables on a new file, so callbacks
                // already see the tables.
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = MyRoomDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker starts, because
                // internalInitInvalidationTracker sets up tracking on this database; callbacks run
                // last, on a fully wired instance.
                MyRoomDatabase_Impl.this.mDatabase = db;
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = MyRoomDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (1-based, 0 when outside it) and default value. For PRIMARY KEY(link_thumb,
                // id_image, page_img) this gives link_thumb 1, id_image 2 and page_img 3.
                HashMap<String, TableInfo.Column> hashMapTableBookmarkModel = new HashMap<>(3);
                hashMapTableBookmarkModel.put("id_image", new TableInfo.Column("id_image", "TEXT", true, 2, null, 1));
                hashMapTableBookmarkModel.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", true, 1, null, 1));
                hashMapTableBookmarkModel.put("page_img", new TableInfo.Column("page_img", "INTEGER", true, 3, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableBookmarkModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableBookmarkModel = new HashSet<>(0);
                TableInfo expectedTableBookmarkModel = new TableInfo("tableBookmarkModel", hashMapTableBookmarkModel, hashSetForeignKeyTableBookmarkModel, hashSetIndexTableBookmarkModel);
                // TableInfo.read inspects the live table in the file. equals compares columns,
                // foreign keys and indices, so any difference in type, nullability or key position
                // fails validation.
                TableInfo readTableBookmarkModel = TableInfo.read(db, "tableBookmarkModel");
                if (!expectedTableBookmarkModel.equals(readTableBookmarkModel)) {
                    // Validation stops at the first table that does not match. The message names
                    // the entity class and prints the expected and found layouts, and a false
                    // result makes RoomOpenHelper reject the database.
                    return new RoomOpenHelper.ValidationResult(false, "tableBookmarkModel(gray.anime.wallpaper.models.table_room.BookmarkModel).\n"
                            + " Expected:\n" + expectedTableBookmarkModel + "\n"
                            + " Found:\n" + readTableBookmarkModel);
                }

                // The history table mirrors the bookmark table column for column, but it is
                // checked separately, so a change to one does not carry over to the other.
                HashMap<String, TableInfo.Column> hashMapTableHistoryModel = new HashMap<>(3);
                hashMapTableHistoryModel.put("id_image", new TableInfo.Column("id_image", "TEXT", true, 2, null, 1));
                hashMapTableHistoryModel.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", true, 1, null, 1));
                hashMapTableHistoryModel.put("page_img", new TableInfo.Column("page_img", "INTEGER", true, 3, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableHistoryModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableHistoryModel = new HashSet<>(0);
                TableInfo expectedTableHistoryModel = new TableInfo("tableHistoryModel", hashMapTableHistoryModel, hashSetForeignKeyTableHistoryModel, hashSetIndexTableHistoryModel);
                TableInfo readTableHistoryModel = TableInfo.read(db, "tableHistoryModel");
                if (!expectedTableHistoryModel.equals(readTableHistoryModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "tableHistoryModel(gray.anime.wallpaper.models.table_room.HistoryModel).\n"
                            + " Expected:\n" + expectedTableHistoryModel + "\n"
                            + " Found:\n" + readTableHistoryModel);
                }

                // Key positions follow PRIMARY KEY(link_thumb, link_img, id_image,
                // hash_code_list_album_of_image, hash_code_list_tag_of_image), giving 1 to 5;
                // link_blur and the two list columns stay at 0.
                HashMap<String, TableInfo.Column> hashMapTableImageModel = new HashMap<>(8);
                hashMapTableImageModel.put("hash_code_list_album_of_image", new TableInfo.Column("hash_code_list_album_of_image", "TEXT", true, 4, null, 1));
                hashMapTableImageModel.put("hash_code_list_tag_of_image", new TableInfo.Column("hash_code_list_tag_of_image", "TEXT", true, 5, null, 1));
                hashMapTableImageModel.put("id_image", new TableInfo.Column("id_image", "TEXT", true, 3, null, 1));
                hashMapTableImageModel.put("link_blur", new TableInfo.Column("link_blur", "TEXT", true, 0, null, 1));
                hashMapTableImageModel.put("link_img", new TableInfo.Column("link_img", "TEXT", true, 2, null, 1));
                hashMapTableImageModel.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", true, 1, null, 1));
                hashMapTableImageModel.put("list_album_of_image", new TableInfo.Column("list_album_of_image", "TEXT", false, 0, null, 1));
                hashMapTableImageModel.put("list_tag_of_image", new TableInfo.Column("list_tag_of_image", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableImageModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableImageModel = new HashSet<>(0);
                TableInfo expectedTableImageModel = new TableInfo("tableImageModel", hashMapTableImageModel, hashSetForeignKeyTableImageModel, hashSetIndexTableImageModel);
                TableInfo readTableImageModel = TableInfo.read(db, "tableImageModel");
                if (!expectedTableImageModel.equals(readTableImageModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "tableImageModel(gray.anime.wallpaper.models.wl3.img.ImageModel).\n"
                            + " Expected:\n" + expectedTableImageModel + "\n"
                            + " Found:\n" + readTableImageModel);
                }

                // Positions follow the key order, not the order of the CREATE statement: has_limit
                // 1, link_thumb 2, title 3, id_album 4, total 5, page 6, and rank 0.
                HashMap<String, TableInfo.Column> hashMapTableStoreAlbumModel = new HashMap<>(7);
                hashMapTableStoreAlbumModel.put("has_limit", new TableInfo.Column("has_limit", "INTEGER", true, 1, null, 1));
                hashMapTableStoreAlbumModel.put("id_album", new TableInfo.Column("id_album", "TEXT", true, 4, null, 1));
                hashMapTableStoreAlbumModel.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", true, 2, null, 1));
                hashMapTableStoreAlbumModel.put("page", new TableInfo.Column("page", "INTEGER", true, 6, null, 1));
                hashMapTableStoreAlbumModel.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMapTableStoreAlbumModel.put("title", new TableInfo.Column("title", "TEXT", true, 3, null, 1));
                hashMapTableStoreAlbumModel.put("total", new TableInfo.Column("total", "INTEGER", true, 5, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableStoreAlbumModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableStoreAlbumModel = new HashSet<>(0);
                TableInfo expectedTableStoreAlbumModel = new TableInfo("tableStoreAlbumModel", hashMapTableStoreAlbumModel, hashSetForeignKeyTableStoreAlbumModel, hashSetIndexTableStoreAlbumModel);
                TableInfo readTableStoreAlbumModel = TableInfo.read(db, "tableStoreAlbumModel");
                if (!expectedTableStoreAlbumModel.equals(readTableStoreAlbumModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "tableStoreAlbumModel(gray.anime.wallpaper.models.wl3.StoreAlbumModel).\n"
                            + " Expected:\n" + expectedTableStoreAlbumModel + "\n"
                            + " Found:\n" + readTableStoreAlbumModel);
                }

                // id_album 1, hash_code_list_page_detail 2, index_page 3; list_page_detail is
                // nullable and outside the key.
                HashMap<String, TableInfo.Column> hashMapTableDetailStoreAlbumModel = new HashMap<>(4);
                hashMapTableDetailStoreAlbumModel.put("hash_code_list_page_detail", new TableInfo.Column("hash_code_list_page_detail", "TEXT", true, 2, null, 1));
                hashMapTableDetailStoreAlbumModel.put("id_album", new TableInfo.Column("id_album", "TEXT", true, 1, null, 1));
                hashMapTableDetailStoreAlbumModel.put("index_page", new TableInfo.Column("index_page", "INTEGER", true, 3, null, 1));
                hashMapTableDetailStoreAlbumModel.put("list_page_detail", new TableInfo.Column("list_page_detail", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableDetailStoreAlbumModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableDetailStoreAlbumModel = new HashSet<>(0);
                TableInfo expectedTableDetailStoreAlbumModel = new TableInfo("tableDetailStoreAlbumModel", hashMapTableDetailStoreAlbumModel, hashSetForeignKeyTableDetailStoreAlbumModel, hashSetIndexTableDetailStoreAlbumModel);
                TableInfo readTableDetailStoreAlbumModel = TableInfo.read(db, "tableDetailStoreAlbumModel");
                if (!expectedTableDetailStoreAlbumModel.equals(readTableDetailStoreAlbumModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "tableDetailStoreAlbumModel(gray.anime.wallpaper.models.wl3.DetailStoreAlbumModel).\n"
                            + " Expected:\n" + expectedTableDetailStoreAlbumModel + "\n"
                            + " Found:\n" + readTableDetailStoreAlbumModel);
                }

                // id_tag 1, hash_code_detail 2, index_page 3; detail is the only nullable column
                // and is outside the key.
                HashMap<String, TableInfo.Column> hashMapTableHomeModel = new HashMap<>(4);
                hashMapTableHomeModel.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                hashMapTableHomeModel.put("hash_code_detail", new TableInfo.Column("hash_code_detail", "TEXT", true, 2, null, 1));
                hashMapTableHomeModel.put("id_tag", new TableInfo.Column("id_tag", "TEXT", true, 1, null, 1));
                hashMapTableHomeModel.put("index_page", new TableInfo.Column("index_page", "INTEGER", true, 3, null, 1));
                HashSet<TableInfo.ForeignKey> hashSetForeignKeyTableHomeModel = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSetIndexTableHomeModel = new HashSet<>(0);
                TableInfo expectedTableHomeModel = new TableInfo("tableHomeModel", hashMapTableHomeModel, hashSetForeignKeyTableHomeModel, hashSetIndexTableHomeModel);
                TableInfo readTableHomeModel = TableInfo.read(db, "tableHomeModel");
                if (!expectedTableHomeModel.equals(readTableHomeModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "tableHomeModel(gray.anime.wallpaper.models.wl3.HomeModel).\n"
                            + " Expected:\n" + expectedTableHomeModel + "\n"
                            + " Found:\n" + readTableHomeModel);
                }

                // Reached only when all six tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "007333b86d9142d5bd3f27bec7ebfd4c", "d96f28a33db60fb5e49ce4a6db2b360b");
        // The helper takes the context and file name from the builder's configuration, and the
        // same configuration's factory opens the file with RoomOpenHelper as its callback.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelperCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread (unless main-thread queries were allowed), because
        // the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six DELETEs share one transaction, so a failure partway through leaves every
            // table as it was.
            super.beginTransaction();
            db.execSQL("DELETE FROM `tableBookmarkModel`");
            db.execSQL("DELETE FROM `tableHistoryModel`");
            db.execSQL("DELETE FROM `tableImageModel`");
            db.execSQL("DELETE FROM `tableStoreAlbumModel`");
            db.execSQL("DELETE FROM `tableDetailStoreAlbumModel`");
            db.execSQL("DELETE FROM `tableHomeModel`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally: it commits only if setTransactionSuccessful was
            // reached and rolls back otherwise.
            super.endTransaction();
            // The FULL checkpoint first copies the write-ahead log into the main file, so the
            // following VACUUM can shrink the file; the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no auto migrations; version changes fall to migrations given to the builder or
        // to the destructive fallback.
        return Arrays.asList(new Migration[]{});
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes its implementation needs, so Room
        // can check that they were supplied when the database was built.
        HashMap<Class<?>, List<Class<?>>> collection = new HashMap<>();
        collection.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
        collection.put(AlbumDetailDao.class, AlbumDetailDaoImpl.getRequiredConverters());
        collection.put(HomeDao.class, HomeDaoImpl.getRequiredConverters());
        collection.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
        // AlbumStore takes its list from emptyClassList instead of a getRequiredConverters call
        // like the other four.
        collection.put(AlbumStore.class, AlbumStoreImpl.emptyClassList());
        return collection;
    }
}
