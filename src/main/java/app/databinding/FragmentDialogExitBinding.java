/*
 * Binds the fragment_dialog_exit layout: two buttons, three message texts, several plain views and
 * the root. bind walks the ids in order and converts each hit to its field's type. The first
 * missing id aborts the walk and is reported by name through a NullPointerException. Only a
 * complete set of views reaches the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gray.anime.wallpaper.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogExitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain View bound without a cast, like fakeTopView and dottedView.
   */
  @NonNull
  public final View fakeBottomView;

  @NonNull
  public final View fakeTopView;

  /**
   * Typed as View, not ImageView: ivBgDialog is looked up without a cast, so a view of any type
   * under that id binds.
   */
  @NonNull
  public final View backgroundImage;

  @NonNull
  public final TextView exitMessage;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final TextView exitNote;

  @NonNull
  public final View dottedView;

  private FragmentDialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button noButton,
      @NonNull Button yesButton, @NonNull ConstraintLayout rootLayout,
      @NonNull View fakeBottomView, @NonNull View fakeTopView, @NonNull View backgroundImage,
      @NonNull TextView exitMessage, @NonNull TextView rateMessage, @NonNull TextView exitNote,
      @NonNull View dottedView) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.rootLayout = rootLayout;
    this.fakeBottomView = fakeBottomView;
    this.fakeTopView = fakeTopView;
    this.backgroundImage = backgroundImage;
    this.exitMessage = exitMessage;
    this.rateMessage = rateMessage;
    this.exitNote = exitNote;
    this.dottedView = dottedView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params without attaching
    // it. The manual addView then keeps bind working on the inflated root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogExitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button noButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button yesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root cast comes after the two button lookups. A
      // missing btnNo is therefore reported even when the root has the wrong type. A wrong root
      // type throws ClassCastException only once both buttons exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fakeBottomV;
      View fakeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomView == null) {
        break missingId;
      }

      id = R.id.fakeTopV;
      View fakeTopView = ViewBindings.findChildViewById(rootView, id);
      if (fakeTopView == null) {
        break missingId;
      }

      id = R.id.ivBgDialog;
      View backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tvMessageExit;
      TextView exitMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageRate;
      TextView rateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.tvNoteExit;
      TextView exitNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitNote == null) {
        break missingId;
      }

      id = R.id.vDotted;
      View dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      // Argument order must match the constructor: the two buttons come before rootLayout.
      return new FragmentDialogExitBinding((ConstraintLayout) rootView, noButton, yesButton,
          rootLayout, fakeBottomView, fakeTopView, backgroundImage, exitMessage, rateMessage,
          exitNote, dottedView);
    }
    // Example: with btnNo and btnYes present but fakeBottomV missing, the break leaves id at
    // R.id.fakeBottomV. The message then ends in a name of the form package:id/fakeBottomV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
