/*
 * Binds the fragment_menu layout: a close button, a plain centre view, and a set of text labels
 * under a ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind
 * uses the root as rootLayout, resolves the other views one id at a time, and builds the binding
 * only when all are present. The first missing id aborts the lookup and is reported by resource
 * name in a NullPointerException. A view of the wrong type fails its cast with ClassCastException
 * instead.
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

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the private root, typed as ConstraintLayout; no lookup backs it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain View bound from fakeCenterViewResize without a cast.
   */
  @NonNull
  public final View fakeCenterView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView medium500Label;

  @NonNull
  public final TextView medium640Label;

  @NonNull
  public final TextView medium800Label;

  @NonNull
  public final TextView noteModeLabel;

  @NonNull
  public final TextView rateUsLabel;

  @NonNull
  public final TextView slowInternetLabel;

  @NonNull
  public final TextView small320Label;

  @NonNull
  public final TextView versionLabel;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * null.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View fakeCenterView,
      @NonNull ImageView closeButton, @NonNull TextView feedbackLabel,
      @NonNull TextView historyLabel, @NonNull TextView medium500Label,
      @NonNull TextView medium640Label, @NonNull TextView medium800Label,
      @NonNull TextView noteModeLabel, @NonNull TextView rateUsLabel,
      @NonNull TextView slowInternetLabel, @NonNull TextView small320Label,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fakeCenterView = fakeCenterView;
    this.closeButton = closeButton;
    this.feedbackLabel = feedbackLabel;
    this.historyLabel = historyLabel;
    this.medium500Label = medium500Label;
    this.medium640Label = medium640Label;
    this.medium800Label = medium800Label;
    this.noteModeLabel = noteModeLabel;
    this.rateUsLabel = rateUsLabel;
    this.slowInternetLabel = slowInternetLabel;
    this.small320Label = small320Label;
    this.versionLabel = versionLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand afterwards so bind
    // sees the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as rootLayout. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Looked up first and as a plain View, so a view of any type with that id passes.
      id = R.id.fakeCenterViewResize;
      View fakeCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCenterView == null) {
        break missingId;
      }

      // From here on each found view is cast to its field type. A view under the right id but of
      // another type throws ClassCastException, not the missing-id error.
      id = R.id.ivCloseFragment;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView feedbackLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView historyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.tvMedium500;
      TextView medium500Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medium500Label == null) {
        break missingId;
      }

      id = R.id.tvMedium640;
      TextView medium640Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medium640Label == null) {
        break missingId;
      }

      id = R.id.tvMedium800;
      TextView medium800Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medium800Label == null) {
        break missingId;
      }

      id = R.id.tvNoteMode;
      TextView noteModeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteModeLabel == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView rateUsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateUsLabel == null) {
        break missingId;
      }

      id = R.id.tvSlowInternet;
      TextView slowInternetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slowInternetLabel == null) {
        break missingId;
      }

      id = R.id.tvSmall320;
      TextView small320Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (small320Label == null) {
        break missingId;
      }

      // tvVersion is the last lookup, so a missing version label is reported only after the eleven
      // earlier views were found.
      id = R.id.tvVersion;
      TextView versionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Since most are TextViews, swapping two still
      // compiles but binds the wrong label.
      return new FragmentMenuBinding((ConstraintLayout) rootView, rootLayout, fakeCenterView,
          closeButton, feedbackLabel, historyLabel, medium500Label, medium640Label, medium800Label,
          noteModeLabel, rateUsLabel, slowInternetLabel, small320Label, versionLabel);
    }
    // Example: if tvRateUs is absent, the break leaves id at R.id.tvRateUs, and tvSlowInternet,
    // tvSmall320 and tvVersion are never looked up. The message then ends in a name of the form
    // package:id/tvRateUs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
