/*
 * Binds the fragment_home layout: four image buttons, a list, an app title and a header view under
 * a ConstraintLayout root. Callers get an instance from inflate or bind. bind resolves the ids one
 * after another. It either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final ImageView extensionButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView storeButton;

  @NonNull
  public final RecyclerView fragmentList;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final View headerView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView bookmarkButton,
      @NonNull ImageView extensionButton, @NonNull ImageView searchButton,
      @NonNull ImageView storeButton, @NonNull RecyclerView fragmentList, @NonNull TextView appTitle,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bookmarkButton = bookmarkButton;
    this.extensionButton = extensionButton;
    this.searchButton = searchButton;
    this.storeButton = storeButton;
    this.fragmentList = fragmentList;
    this.appTitle = appTitle;
    this.headerView = headerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only, and the flag is applied by hand so the binding
    // always wraps the inflated root. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The four image buttons are resolved in the order bookmark, extension, search, store, and
      // only the first missing one is ever reported.
      id = R.id.ivBookmark;
      ImageView bookmarkButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.ivExtension;
      ImageView extensionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extensionButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView storeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.rvFragment;
      RecyclerView fragmentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      // tvAppTitle is cast to TextView. A view of another type with that id throws
      // ClassCastException here, not the missing-id error.
      TextView appTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, rootLayout, bookmarkButton,
          extensionButton, searchButton, storeButton, fragmentList, appTitle, headerView);
    }
    // Example: if only ivStore is absent, the first three lookups succeed and id is left at
    // R.id.ivStore. The message then names it in the form package:id/ivStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
