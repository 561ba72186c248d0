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
 * Loads image items from a JSON file whose name ends with the given amount; the path and callback
 * live in static fields, so a newer load takes over the callback.
 */
public class ImageFileLoader {

  private static String filePath;
  private static Callback<List<ImageItem>, Exception> callback;

  public static void load(final Context context, final String server, int videoAmount, final Callback<List<ImageItem>, Exception> callback) {
    if (callback == null) {
      return;
    }

    ImageFileLoader.callback = callback;

    // For example remote values "a/", "img/", "hd" and amount 30 give "a/img/hd30.json".
    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262")
            +FirebaseRemoteConfig.getInstance().getString("key_img")
            +FirebaseRemoteConfig.getInstance().getString("key_dt")
            +videoAmount+".json";

    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);
    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<ImageItem> request = new JsonFileRequest<>(jsonPath, ImageItem.class, images -> {
      if (images != null) {
        deliverResult(images);
      } else {
        reportError(new Exception("EMPTY FILE:" + encodedFilePath));
      }
    }, error -> {
      String msg;
      if (error.getCause() != null && StringUtils.getInstance().isNotBlank(error.getCause().getMessage())) {
        // Uses the static path, which may already belong to a later load.
        msg = filePath + "||" + error.getCause().getMessage();
      } else {
        msg = filePath;
      }

      reportError(new Exception(msg));
    });

    DownloadQueue.getInstance(context.getApplicationContext()).add(request);
  }

  /**
   * Logs the error with the current path, then hands it to the latest registered callback.
   */
  private static void reportError(Exception error) {
    if (error == null) {
      return;
    }

    Logger.getInstance().reportError(error + "_" + filePath);

    Callback<List<ImageItem>, Exception> callback = ImageFileLoader.callback;
    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(List<ImageItem> images) {
    Callback<List<ImageItem>, Exception> callback = ImageFileLoader.callback;
    if (callback != null) {
      callback.onSuccess(images);
    }
  }
}
