/*
 * Holds the single Room database of the app and declares one abstract accessor per DAO; Room
 * builds it as MyRoomDatabase_Impl.
 */
package gray.anime.wallpaper.data.room_sqlite;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import album.store.AlbumDetailDao;
import album.store.AlbumStore;
import album.store.BookmarkDao;
import album.store.HistoryDao;
import album.store.HomeDao;

import app.wallpaper.StringUtils;

public abstract class MyRoomDatabase extends RoomDatabase {

    private static MyRoomDatabase INSTANCE;

    /**
     * Builds the instance on the first call from the application context, so no activity is kept
     * alive, and returns that same object afterwards. If the first call gets a null context, it
     * returns null. The file name is "grayanimewallpaper" (the package with its dots removed)
     * passed through stripAccents, plus "_V8_0".
     */
    static MyRoomDatabase getInstance(final Context context) {
        synchronized (MyRoomDatabase.class) {
            if (INSTANCE == null) synchronized (MyRoomDatabase.class) {
                if (INSTANCE == null && context != null) {
                    String name = StringUtils.getInstance().stripAccents("gray.anime.wallpaper".replace(".", "")) + "_V8_0";
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables,
                    // losing their rows, when the version changes and no migration matches.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MyRoomDatabase.class, name).fallbackToDestructiveMigration().build();
                }
            }
            return INSTANCE;
        }
    }

    public abstract BookmarkDao bookmarkDao();

    public abstract HistoryDao historyDao();

    public abstract AlbumStore albumStore();

    public abstract AlbumDetailDao albumDetailDao();

    public abstract HomeDao homeDao();
}
