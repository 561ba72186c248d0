/*
 * Binds the fragment_child_album layout, which holds two RecyclerViews besides a back button and a
 * header. bind checks each required id under the root in a fixed order and builds the binding only
 * if all of them exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentChildAlbumBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, typed as ConstraintLayout; identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from rvFragment, the same id the bookmark, history and home layouts use for their list.
   */
  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final RecyclerView pageNumberList;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View headerView;

  private FragmentChildAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView albumList, @NonNull RecyclerView pageNumberList,
      @NonNull TextView headerTitle, @NonNull View headerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.albumList = albumList;
    this.pageNumberList = pageNumberList;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; adding to it is a separate step so bind gets the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_child_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildAlbumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the layout itself, so no lookup is needed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rvFragment;
      RecyclerView albumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // A missing rvPageNumber is reached only after ivBack and rvFragment were found, so the
      // error names rvPageNumber.
      id = R.id.rvPageNumber;
      RecyclerView pageNumberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumberList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new FragmentChildAlbumBinding((ConstraintLayout) rootView, rootLayout, backButton,
          albumList, pageNumberList, headerTitle, headerView);
    }
    // getResourceName turns the failing int id back into a readable name for the message, so the
    // error shows which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
