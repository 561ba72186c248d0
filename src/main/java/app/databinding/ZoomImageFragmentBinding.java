/*
 * Binds the zoom_image_fragment layout: inflate builds the view tree detached, adds it to the
 * parent only when asked, then bind finds the back button and the zoomed image by id. Both must be
 * found or bind throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of zoom_image_fragment, each looked up once by id. rootLayout is the same object as
 * rootView.
 */
public final class ZoomImageFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageView;

  private ZoomImageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zoom_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The back button is looked up before the image, so when both are missing the error names
    // ivBack; id keeps the last id tried for that message.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivZoomImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ZoomImageFragmentBinding((ConstraintLayout) rootView, rootLayout, backButton, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
