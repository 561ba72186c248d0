/*
 * Binds the fragment_history layout, which uses the same ids as the bookmark screen plus a
 * delete-all image button. inflate always feeds the layout's own root to bind. bind casts that
 * root, resolves each required id in order, stops at the first absent one and throws a
 * NullPointerException naming it. A returned binding therefore has every field set.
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

public final class FragmentHistoryBinding {
  /**
   * Private and exposed only through getRoot; rootLayout holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from ivDeleteAll, the one id this layout adds to the set used by
   * FragmentBookmarkBinding.
   */
  @NonNull
  public final ImageView deleteAllButton;

  @NonNull
  public final RecyclerView fragmentList;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageV2;

  @NonNull
  public final View headerView;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ImageView deleteAllButton, @NonNull RecyclerView fragmentList,
      @NonNull TextView headerTitle, @NonNull TextView message, @NonNull TextView messageV2,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.deleteAllButton = deleteAllButton;
    this.fragmentList = fragmentList;
    this.headerTitle = headerTitle;
    this.message = message;
    this.messageV2 = messageV2;
    this.headerView = headerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the layout root. When the flag is true,
    // the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException instead of a missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivDeleteAll;
      ImageView deleteAllButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.rvFragment;
      RecyclerView fragmentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvMessageV2;
      TextView messageV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageV2 == null) {
        break missingId;
      }

      id = R.id.vHeader;
      // The header is a plain View, taken as is without a cast.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, rootLayout, backButton,
          deleteAllButton, fragmentList, headerTitle, message, messageV2, headerView);
    }
    // Example: a layout missing ivDeleteAll gets past ivBack and breaks with id equal to
    // R.id.ivDeleteAll. The later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
