/*
 * Downloads a list of home entries from a JSON file on the given server and passes the result to a
 * callback. load builds the path from remote config values and the day of month, URL-encodes it
 * and queues a JsonFileRequest. The request's listeners send the outcome through deliverResult or
 * reportError. The path and the callback are static fields that each load overwrites, so a
 * response to an earlier load reaches the latest callback and logs the latest path.
 */
package app.remote;

import android.content.Context;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import callback.Callback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import entity.HomeModel;

import request.DownloadQueue;
import request.JsonFileRequest;

public class DateFileLoader {

  private static String filePath;
  private static Callback<List<HomeModel>, Exception> callback;

  public static void load(final Context context, final String server, final Callback<List<HomeModel>, Exception> callback) {
    if (callback == null) {
      return;
    }

    // Must be stored before the request is queued, because both result paths read the callback
    // only from this field.
    DateFileLoader.callback = callback;

    String lang = FirebaseRemoteConfig.getInstance().getString("key_ec_girl_student");
    String limit = FirebaseRemoteConfig.getInstance().getString("key_limit");

    // File suffix: last digit of the day of month, padded to two digits.
    int day = Math.abs(Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_MONTH));
    // For example the 27th gives 7 and "07", and the 10th gives 0 and "00", so the suffix only
    // ever runs from "00" to "09".
    String daySuffix = String.format(Locale.ENGLISH, "%02d", day % 10);

    filePath = FirebaseRemoteConfig.getInstance().getString("key_a2262") + lang + limit + "_" + daySuffix + ".json" ;
    final String encodedFilePath = StringUtils.getInstance().urlEncode(filePath);

    final String jsonPath = StringUtils.getInstance().encodeUrlPath(server) + encodedFilePath;
    JsonFileRequest<HomeModel> request = new JsonFileRequest<>(jsonPath, HomeModel.class, models -> {
      if (models != null) {
        deliverResult(models);
      } else {
        reportError(new Exception("EMPTY FILE:" + encodedFilePath));
      }
    }, error -> {
      String msg;
      if (error.getCause() != null && StringUtils.getInstance().isNotBlank(error.getCause().getMessage())) {
        // The static path is read when the error arrives, and a later load may already have
        // replaced it.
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
    Callback<List<HomeModel>, Exception> callback = DateFileLoader.callback;
    if (callback != null) {
      callback.onError(error);
    }
  }

  private static void deliverResult(List<HomeModel> albums) {
    Callback<List<HomeModel>, Exception> callback = DateFileLoader.callback;
    if (callback != null) {
      callback.onSuccess(albums);
    }
  }
}
