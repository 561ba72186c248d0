package app.remote;

import android.content.Context;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;

import callback.Callback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import entity.AlbumDetailModel;

import request.DownloadQueue;
import request.JsonFileRequest;

import java.util.List;

/**
 * Loads a list of album details from a JSON file on the server; the path and callback live in
 * static fields, so a second load replaces the callback the first load will report to.
 */
public class DataFileLoader {

  private static String filePath;
  private static Callback<List<AlbumDetailModel>, Exception> callback;

  public static void load(final Context context, final String server, int videoAmount, final Callback<List<AlbumDetailModel>, Exception> callback) {
    if (callback == null) {
      return;
    }

    DataFileLoader.callback = callback;

    String resolutionFile = FirebaseRemoteConfig.getInstance().getString("key_dt");

    // The path is built from remote config values, e.g. values "a/", "b/", "c" and 12 give
    // "a/b/c12.json".
    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262") + FirebaseRemoteConfig.getInstance().getString("key_alb") + resolutionFile + videoAmount + ".json" ;
    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);

    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<AlbumDetailModel> request = new JsonFileRequest<>(jsonPath, AlbumDetailModel.class, models -> {
      if (models != null) {
        deliverResult(models);
      } else {
        reportError(new Exception("EMPTY FILE:" + encodedFilePath));
      }
    }, error -> {
      String msg;
      if (error.getCause() != null && StringUtils.getInstance().isNotBlank(error.getCause().getMessage())) {
        // Uses the static path, which may already belong to a later load, while the empty-file
        // message uses the path captured for this request.
        msg = filePath + "||" + error.getCause().getMessage();
      } else {
        msg = filePath;
      }

      reportError(new Exception(msg));
    });

    DownloadQueue.getInstance(context.getApplicationContext()).add(request);
  }

  /**
   * Logs the error together with the current path, then passes it to the latest registered
   * callback.
   */
  private static void reportError(Exception error) {
    if (error == null) {
      return;
    }

    Logger.getInstance().reportError(error + "_" + filePath);

    Callback<List<AlbumDetailModel>, Exception> callback = DataFileLoader.callback;
    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(List<AlbumDetailModel> models) {
    Callback<List<AlbumDetailModel>, Exception> callback = DataFileLoader.callback;
    if (callback != null) {
      callback.onSuccess(models);
    }
  }
}
