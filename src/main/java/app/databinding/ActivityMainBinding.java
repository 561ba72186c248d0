/*
 * Gives typed, non-null handles to the views of the activity_main layout, including a nested
 * binding for its included loading view. Both inflate overloads end in bind. bind resolves each
 * required id under the root in a fixed order and builds the object only after all of them are
 * found. The first missing view is reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the binding made from the includeLoading view, not the view itself.
   */
  @NonNull
  public final IncludeLoadingBinding loadingLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull FrameLayout contentFrame,
      @NonNull IncludeLoadingBinding loadingLayout, @NonNull ImageView backgroundImage,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.contentFrame = contentFrame;
    this.loadingLayout = loadingLayout;
    this.backgroundImage = backgroundImage;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching by
    // hand afterwards keeps the returned binding on the layout root rather than on the parent.
    // With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutContain;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.includeLoading;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only once the included view is found, so a missing include is reported by its id
      // before IncludeLoadingBinding is called.
      IncludeLoadingBinding binding_loadingLayout = IncludeLoadingBinding.bind(loadingLayout);

      id = R.id.ivBgActivity;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.nav_main_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-id error.
      return new ActivityMainBinding((ConstraintLayout) rootView, adContainerView, contentFrame,
          binding_loadingLayout, backgroundImage, navHostFragment);
    }
    // Example: a missing ivBgActivity leaves id at R.id.ivBgActivity, and the message ends in a
    // name of the form package:id/ivBgActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
