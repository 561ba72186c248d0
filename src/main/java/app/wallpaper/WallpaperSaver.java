/*
 * Downloads an image by URL and saves it to the device gallery, reporting progress and results as
 * broadcasts. download derives a file name from the URL. startDownload then sends a start
 * broadcast, hands the callback to WallpaperStore and queues a request whose success handler
 * passes the bytes to saveImage. saveImage writes through MediaStore on API 29 and up, and to a
 * file in DCIM/Camera before that. Handled errors are broadcast with their message in the dm_2
 * extra.
 */
package app.wallpaper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import common.DownloadCallback;
import request.DownloadQueue;
import download.DownloadRequest;

import network.DownloadException;

public class WallpaperSaver {

    private static volatile WallpaperSaver instance;

    private WallpaperSaver() {
    }

    public static WallpaperSaver getInstance() {
        if (instance == null) {
            synchronized (WallpaperSaver.class) {
                if (instance == null) {
                    instance = new WallpaperSaver();
                }
            }
        }
        return instance;
    }

    /**
     * The steps run in a fixed order: same-named images are deleted, a pending row is inserted,
     * the bytes are written, and only then is the row marked as not pending.
     */
    private void saveToMediaStore(final Context context, final byte[] data, final String fullFileName) {
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fullFileName);
        // The MIME type comes from the file name's extension and is null when MimeTypeMap does not
        // know it.
        values.put(MediaStore.MediaColumns.MIME_TYPE, UrlUtils.getInstance().getMimeType(fullFileName));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // A pending item stays hidden from other apps until IS_PENDING is set back to 0 after the
        // write.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        if (collection == null) {
            Intent intent = new Intent("gray.anime.wallpapercl2");
            intent.putExtra("dm_2", "Empty media");
            context.sendBroadcast(intent);
            return;
        }
        final String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        final String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ?";
        final String[] selectionArgs = new String[]{fullFileName};

        // Remove any earlier image with the same name before inserting the new one
        try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, null)) {
            if (cursor == null) {
                Intent intent = new Intent("gray.anime.wallpapercl2");
                intent.putExtra("dm_2", "Empty media");
                context.sendBroadcast(intent);
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                // Deleting an image owned by another app throws SecurityException, which ends the
                // save before anything is inserted.
                int deletedRows = resolver.delete(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        "_id = ?",
                        new String[]{String.valueOf(id)}
                );
                Logger.getInstance().log("delete:" + deletedRows);
            }
        } catch (SecurityException ex) {
            Intent intent = new Intent("gray.anime.wallpapercl2");
            intent.putExtra("dm_2", ex.getMessage());
            context.sendBroadcast(intent);
            return;
        }

        Uri imageUri = resolver.insert(collection, values);
        if (imageUri == null) {
            Intent intent = new Intent("gray.anime.wallpapercl2");
            intent.putExtra("dm_2", "Empty media");
            context.sendBroadcast(intent);
            return;
        }
        try (OutputStream output = resolver.openOutputStream(imageUri)) {
            // If no stream is returned, nothing is written, but the row is still marked ready and
            // the success broadcast is still sent.
            if (output != null) {
                output.write(data);
            }
            // The same ContentValues are reused, so the update resends the name, type and path
            // along with IS_PENDING 0.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            resolver.update(imageUri, values, null, null);
            context.sendBroadcast(new Intent("gray.anime.wallpaperImage_DM_PublicDir_Utils"));
        } catch (IOException exception) {
            Intent intent = new Intent("gray.anime.wallpapercl2");
            intent.putExtra("dm_2", exception.getMessage());
            context.sendBroadcast(intent);
        }
    }


    private void saveToLegacyStorage(final Context context, final byte[] data, final String fullFileName) {
        if (context == null) {
            return;
        }
        // Before API 29 the image goes to DCIM/Camera on external storage. The mkdirs results are
        // only logged, and a missing folder shows up as an IOException when the file is opened.
        final File root = Environment.getExternalStorageDirectory();
        final File mediaDirDCIM = new File(root, Environment.DIRECTORY_DCIM);
        if (!mediaDirDCIM.exists()) {
            boolean isCreatedDCIM = mediaDirDCIM.mkdirs();
            Logger.getInstance().log("createFolder mkdirsDCIM:" + isCreatedDCIM);
        }

        final File mediaDir = new File(mediaDirDCIM, "Camera");
        if (!mediaDir.exists()) {
            boolean isCreatedMediaDirCamera = mediaDir.mkdirs();
            Logger.getInstance().log("createFolder mediaDirCamera:" + isCreatedMediaDirCamera);
        }

        // An existing file with the same name is overwritten.
        File imageFile = new File(mediaDir, fullFileName);
        try (FileOutputStream output = new FileOutputStream(imageFile)) {
            output.write(data);
            // insertImage adds a gallery entry from the written file, using the file name as both
            // title and description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), fullFileName, fullFileName);
            context.sendBroadcast(new Intent("gray.anime.wallpaperImage_DM_PublicDir_Utils"));
        } catch (IOException exception) {
            Intent intent = new Intent("gray.anime.wallpapercl2");
            intent.putExtra("dm_2", exception.getMessage());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Only reached from startDownload's error handler, after the context was already checked for
     * null.
     */
    private static void broadcastError(final Context context, final DownloadException error) {
        Intent intent = new Intent("gray.anime.wallpapercl2");
        intent.putExtra("dm_2", error.getMessage());
        context.sendBroadcast(intent);
    }

    public void download(final Context context, final String imageUrl, final DownloadCallback callback) {
        // The name is the URL's last path segment and may be empty, for example when the URL ends
        // with its host; the download still goes ahead.
        String fileName = UrlUtils.getInstance().getFileName(imageUrl);
        startDownload(context, imageUrl, fileName, callback);
    }

    private void saveImage(final Context context, final String fileName, final byte[] data) {
        // The RELATIVE_PATH and IS_PENDING columns exist from API 29 (Q), which is why the
        // MediaStore branch starts there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(context, data, fileName);
        } else {
            saveToLegacyStorage(context, data, fileName);
        }
    }

    private void startDownload(final Context context, final String imageUrl, final String fileName, final DownloadCallback callback) {
        // With no context or a blank URL nothing happens: no broadcast is sent, no callback is
        // stored and no request is queued.
        if (context == null || !StringUtils.getInstance().isNotBlank(imageUrl)) {
            return;
        }

        context.sendBroadcast(new Intent("gray.anime.wallpapercl1"));
        // The callback goes to WallpaperStore, not to the request; the request's own success and
        // failure handlers are the two lambdas below.
        WallpaperStore.getInstance().setDownloadAction(callback);
        DownloadRequest request = new DownloadRequest(imageUrl, imageBytes -> saveImage(context, fileName, imageBytes), error -> broadcastError(context, error));
        // The queue is obtained with the application context, while the handlers keep the context
        // that was passed in.
        DownloadQueue.getInstance(context.getApplicationContext()).add(request);
    }
}
