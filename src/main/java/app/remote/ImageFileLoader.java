package app.remote;

import android.content.Context;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;

import java.util.List;

import callback.Callback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import entity.ImageItem;

import request.DownloadQueue;
import request.JsonFileRequest;

/**
 * Loads image items from a JSON file whose name ends with the given page; each load reports to
 * its own callback, and the static path, which the latest load sets, only goes into the log.
 */
public class ImageFileLoader {

  private static String filePath;

  public static void load(final Context context, final String server, int page, final Callback<List<ImageItem>, Exception> callback) {
    if (callback == null) {
      return;
    }

    // For example remote values "a/", "img/", "hd" and page 30 give "a/img/hd30.json".
    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262")
            +FirebaseRemoteConfig.getInstance().getString("key_img")
            +FirebaseRemoteConfig.getInstance().getString("key_dt")
            +page+".json";

    final String requestPath = filePath;
    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);
    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<ImageItem> request = new JsonFileRequest<>(jsonPath, ImageItem.class, images -> {
      if (images != null) {
        deliverResult(callback, images);
      } else {
        reportError(callback, new Exception("EMPTY FILE:" + encodedFilePath));
      }
    }, error -> {
      String msg;
      if (error.getCause() != null && StringUtils.getInstance().isNotBlank(error.getCause().getMessage())) {
        msg = requestPath + "||" + error.getCause().getMessage();
      } else {
        msg = requestPath;
      }

      reportError(callback, new Exception(msg));
    });

    DownloadQueue.getInstance(context.getApplicationContext()).add(request);
  }

  /**
   * Logs the error with the current path, then hands it to the load's callback.
   */
  private static void reportError(Callback<List<ImageItem>, Exception> callback, Exception error) {
    if (error == null) {
      return;
    }

    Logger.getInstance().reportError(error + "_" + filePath);

    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(Callback<List<ImageItem>, Exception> callback, List<ImageItem> images) {
    if (callback != null) {
      callback.onSuccess(images);
    }
  }
}
