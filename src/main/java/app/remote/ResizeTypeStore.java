/*
 * Stores one integer resize type in app-private preferences through a single shared instance;
 * reads give -1 when nothing is stored, when storage is missing, or when the read throws.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

public class ResizeTypeStore {

  private static ResizeTypeStore instance;

  private final SharedPreferences preferences;

  private ResizeTypeStore(Context context) {
    preferences = context == null ? null : context.getSharedPreferences(
            "gray.anime.wallpaper", Context.MODE_PRIVATE);
  }

  /**
   * The first caller's context fixes the instance; if that context is null, every read returns -1
   * and writes are dropped.
   */
  public static synchronized ResizeTypeStore getInstance(Context context) {
    if (instance == null) {
      synchronized (ResizeTypeStore.class) {
        if (instance == null) {
          instance = new ResizeTypeStore(context);
        }
      }
    }

    return instance;
  }

  public int getResizeType() {
    if (preferences == null) {
      return -1;
    }

    try {
      return preferences.getInt("type_resize_image_v2", -1);
    } catch (Exception ignored) {
      return -1;
    }
  }

  public void setResizeType(int type) {
    if (preferences == null) {
      return;
    }

    preferences.edit().putInt("type_resize_image_v2", type).apply();
  }
}
