/*
 * Downloads an image URL into the app's external Pictures directory and reports the outcome
 * through broadcasts. download names the file from the URL's extension and removes any old copy.
 * requestDownload then stores the callback in WallpaperStore, broadcasts a start action and queues
 * the request. The queue's callbacks either write the bytes and broadcast the saved path, or
 * broadcast the error message.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import common.DownloadCallback;
import request.DownloadQueue;
import download.DownloadRequest;
import network.DownloadException;

public class WallpaperDownloader {

    private static volatile WallpaperDownloader instance = null;

    private WallpaperDownloader() {
    }

    private void requestDownload(Context context, String imageUrl, String fileName, DownloadCallback callback) {
        // On a null context or blank URL nothing is stored, broadcast or queued.
        if (context == null || !StringUtils.getInstance().isNotBlank(imageUrl)) {
            return;
        }
        // The callback lives in the shared WallpaperStore, so a later download replaces it.
        WallpaperStore.getInstance().setDownloadAction(callback);
        context.sendBroadcast(new Intent("gray.anime.wallpapercl1"));

        DownloadRequest request = new DownloadRequest(
                imageUrl,
                imageBytes -> saveImage(context, fileName, imageBytes),
                error -> broadcastError(context, error)
        );

        DownloadQueue.getInstance(context.getApplicationContext()).add(request);
    }

    public static WallpaperDownloader getInstance() {
        if (instance == null) {
            synchronized (WallpaperDownloader.class) {
                if (instance == null) {
                    instance = new WallpaperDownloader();
                }
            }
        }
        return instance;
    }

    private static void saveImage(Context context, String fileName, byte[] imageBytes) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        // try-with-resources closes the stream, and the success broadcast follows only a completed
        // write. An IOException is reported with the same action and extra key that broadcastError
        // uses, so receivers handle both failures alike.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(imageBytes);

            Intent successIntent = new Intent("gray.anime.wallpaperImage_DM_FileDir_Utils");
            successIntent.putExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED", file.getAbsolutePath());
            context.sendBroadcast(successIntent);
        } catch (IOException e) {
            Intent failureIntent = new Intent("gray.anime.wallpapercl2");
            failureIntent.putExtra("dm_2", e.getMessage());
            context.sendBroadcast(failureIntent);
        }
    }

    private static void broadcastError(Context context, DownloadException error) {
        Intent failureIntent = new Intent("gray.anime.wallpapercl2");
        failureIntent.putExtra("dm_2", error.getMessage());
        context.sendBroadcast(failureIntent);
    }
    public void download(Context context, String imageUrl, DownloadCallback callback) {
        final String ext = UrlUtils.getInstance().getExtension(context, imageUrl);
        // Every download uses one base name, so a "png" URL always lands in "file_data.png" and
        // replaces the previous file with that extension.
        final String fileName = "file_data." + ext;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        if (file.exists()) {
            // The delete result is only logged; the download goes ahead either way.
            final boolean deleted = file.delete();
            Logger.getInstance().log("delete file:" + deleted);
        }
        requestDownload(context, imageUrl, fileName, callback);
    }
}
