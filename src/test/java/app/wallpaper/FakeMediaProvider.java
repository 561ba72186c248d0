/*
 * Keeps media rows and their backing files in static maps shared by every instance and every test,
 * so tests clear ROWS themselves when they read ids. insert numbers a row and names its file,
 * openFile creates that file on first open, and query returns the ids whose display name matches
 * the first selection argument. Setting refusal makes query throw instead.
 */
package app.wallpaper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Test double of the system's media provider: inserted rows get a file under the app's files dir.
 */
public class FakeMediaProvider extends ContentProvider {

    /**
     * Static, so rows outlive the provider instance that Robolectric re-creates for each
     * registration.
     */
    public static final Map<Long, ContentValues> ROWS = new HashMap<>();
    public static final Map<Long, File> FILES = new HashMap<>();
    /** When set, queries are refused with it. */
    public static SecurityException refusal;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        if (refusal != null) throw refusal;
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (Map.Entry<Long, ContentValues> row : ROWS.entrySet()) {
            // Only args[0] is compared with _display_name and the selection text is ignored; null
            // args list every row.
            if (args == null || args[0].equals(row.getValue().getAsString("_display_name"))) {
                cursor.addRow(new Object[]{row.getKey()});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // After ROWS.clear() the first insert gets id 1, which is the row ImageActionsTest reads
        // back.
        long id = ROWS.size() + 1;
        ROWS.put(id, new ContentValues(values));
        // Only the path is fixed here; the file is created in openFile.
        FILES.put(id, new File(getContext().getFilesDir(), "media_" + id));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        File file = FILES.get(ContentUris.parseId(uri));
        try {
            // createNewFile leaves an existing file untouched, so reopening the row keeps what was
            // already written.
            file.createNewFile();
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so the IOException is wrapped in one.
            throw new java.io.FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Merges the new columns into the stored copy of the row and reports one row changed.
        ROWS.get(ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The entry in FILES is left in place.
        return ROWS.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
