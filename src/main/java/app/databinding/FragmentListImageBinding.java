/*
 * Binds the fragment_list_image layout: a ViewPager2, a zoom image, a header, a row of image
 * buttons, and a text view used as the set-wallpaper control. inflate creates the view tree and
 * passes its root to bind. bind casts the root, resolves each required id in order, and builds the
 * binding only when every lookup succeeds. A missing view aborts the walk and surfaces as a
 * NullPointerException carrying that id's resource name, so callers never get a partly filled
 * binding.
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
import androidx.viewpager2.widget.ViewPager2;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentListImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself cast to ConstraintLayout, so rootLayout and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final TextView headerTitle;

  /**
   * A TextView, not a Button: tvSetWallpaper is cast to TextView, so any TextView subclass with
   * that id binds.
   */
  @NonNull
  public final TextView setWallpaperButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View headerView;

  /**
   * Bound from vp2Fragment, the last lookup, so its absence is reported only after every other id
   * resolved.
   */
  @NonNull
  public final ViewPager2 imagePager;

  private FragmentListImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ImageView downloadButton, @NonNull ImageView historyButton,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView shareButton, @NonNull ImageView zoomImage,
      @NonNull TextView headerTitle, @NonNull TextView setWallpaperButton,
      @NonNull View bottomView, @NonNull View headerView, @NonNull ViewPager2 imagePager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.historyButton = historyButton;
    this.bookmarkIcon = bookmarkIcon;
    this.shareButton = shareButton;
    this.zoomImage = zoomImage;
    this.headerTitle = headerTitle;
    this.setWallpaperButton = setWallpaperButton;
    this.bottomView = bottomView;
    this.headerView = headerView;
    this.imagePager = imagePager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater, so bind always
    // receives the layout root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException
      // and no id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView historyButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.ivIcBookmark;
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ivZoomImage;
      ImageView zoomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvSetWallpaper;
      TextView setWallpaperButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // vBottom and vHeader are kept as plain View with no cast.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.vp2Fragment;
      ViewPager2 imagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // Thirteen constructor arguments in field order. Swapping two of the same type, such as two
      // ImageViews, would still compile but bind the wrong view.
      return new FragmentListImageBinding((ConstraintLayout) rootView, rootLayout, backButton,
          downloadButton, historyButton, bookmarkIcon, shareButton, zoomImage, headerTitle,
          setWallpaperButton, bottomView, headerView, imagePager);
    }
    // Example: if vp2Fragment is missing, ten lookups succeed first and the break leaves id at
    // R.id.vp2Fragment. The thrown message then ends in a name of the form package:id/vp2Fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
