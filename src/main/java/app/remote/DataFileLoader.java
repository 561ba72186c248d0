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
 * Loads a list of album details from a JSON file on the server; each load reports to its own
 * callback, and the static path, which the latest load sets, only goes into the log.
 */
public class DataFileLoader {

  private static String filePath;

  public static void load(final Context context, final String server, int page, final Callback<List<AlbumDetailModel>, Exception> callback) {
    if (callback == null) {
      return;
    }

    String resolutionFile = FirebaseRemoteConfig.getInstance().getString("key_dt");

    // The path is built from remote config values, e.g. values "a/", "b/", "c" and 12 give
    // "a/b/c12.json".
    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262") + FirebaseRemoteConfig.getInstance().getString("key_alb") + resolutionFile + page + ".json" ;
    final String requestPath = filePath;
    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);

    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<AlbumDetailModel> request = new JsonFileRequest<>(jsonPath, AlbumDetailModel.class, models -> {
      if (models != null) {
        deliverResult(callback, models);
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
   * Logs the error together with the current path, then passes it to the load's callback.
   */
  private static void reportError(Callback<List<AlbumDetailModel>, Exception> callback, Exception error) {
    if (error == null) {
      return;
    }

    Logger.getInstance().reportError(error + "_" + filePath);

    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(Callback<List<AlbumDetailModel>, Exception> callback, List<AlbumDetailModel> models) {
    if (callback != null) {
      callback.onSuccess(models);
    }
  }
}
