/*
 * Downloads a list of albums from a JSON file named after the remote config store and limit
 * values, and passes it to a callback. load builds and URL-encodes the path and queues a
 * JsonFileRequest. Its listeners call deliverResult on a non-null list, or reportError on a null
 * list or a failed request. The callback and path are static and are replaced by each load, so an
 * older response goes to the newest callback.
 */
package app.remote;

import android.content.Context;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;

import java.util.List;

import callback.Callback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import model.AlbumModel;

import request.DownloadQueue;
import request.JsonFileRequest;

public class LimitFileLoader {

  private static String filePath;
  private static Callback<List<AlbumModel>, Exception> callback;

  public static void load(final Context context, final String server, final Callback<List<AlbumModel>, Exception> callback) {
    if (callback == null) {
      return;
    }

    LimitFileLoader.callback = callback;

    String store = FirebaseRemoteConfig.getInstance().getString("key_wl_store");
    // For example remote values "a/", "alb/", "s" and "10" give "a/alb/s10.json".
    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262")
            +FirebaseRemoteConfig.getInstance().getString("key_alb")
            +store
            +FirebaseRemoteConfig.getInstance().getString("key_limit") + ".json";

    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);
    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<AlbumModel> request = new JsonFileRequest<>(jsonPath, AlbumModel.class, albums -> {
      if (albums != null) {
        deliverResult(albums);
      } else {
        // A null result is reported as an error that carries the encoded path, not as an empty
        // success.
        reportError(new Exception("EMPTY FILE:" + encodedFilePath));
      }
    }, error -> {
      String msg;
      if (error.getCause() != null && StringUtils.getInstance().isNotBlank(error.getCause().getMessage())) {
        // The cause's message is appended after "||" only when it isn't blank; otherwise the
        // message is just the path.
        msg = filePath + "||" + error.getCause().getMessage();
      } else {
        msg = filePath;
      }

      reportError(new Exception(msg));
    });

    DownloadQueue.getInstance(context.getApplicationContext()).add(request);
  }

  /**
   * Logs the error with the current path and hands it to the latest callback.
   */
  private static void reportError(Exception error) {
    if (error == null) {
      return;
    }

    Logger.getInstance().reportError(error + "_" + filePath);

    // Copied into a local so the null check and the call use the same reference.
    Callback<List<AlbumModel>, Exception> callback = LimitFileLoader.callback;
    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(List<AlbumModel> albums) {
    Callback<List<AlbumModel>, Exception> callback = LimitFileLoader.callback;
    if (callback != null) {
      callback.onSuccess(albums);
    }
  }
}
