/*
 * Wraps an already inflated include_loading layout and exposes its progress bar container and
 * status text, each found once by id in bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of include_loading, each looked up once by id.
 */
public final class IncludeLoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView statusText;

  private IncludeLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressBar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found and the error can show its resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      LinearLayout progressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new IncludeLoadingBinding((LinearLayout) rootView, progressBar, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
