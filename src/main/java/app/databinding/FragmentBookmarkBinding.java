/*
 * Binds the fragment_bookmark layout to typed fields: back button, header title and view, a list
 * and two message texts. inflate always hands the layout's own root to bind. bind walks the
 * required ids in order, stops at the first missing one and throws a NullPointerException naming
 * it. The binding is built only when every id is found, so no field is left null.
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

public final class FragmentBookmarkBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root itself cast to ConstraintLayout, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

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

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView fragmentList, @NonNull TextView headerTitle, @NonNull TextView message,
      @NonNull TextView messageV2, @NonNull View headerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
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
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the binding always wraps the inflated
    // root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      // vHeader is kept as a plain View with no cast, so any view type with that id is accepted.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((ConstraintLayout) rootView, rootLayout, backButton,
          fragmentList, headerTitle, message, messageV2, headerView);
    }
    // Example: if tvMessageV2 is absent, the four earlier lookups succeed and the break leaves id
    // at R.id.tvMessageV2. The message then ends with a name of the form package:id/tvMessageV2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
