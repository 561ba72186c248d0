/*
 * Exit confirmation dialog with a note built from the Yes label, a rate message whose store text
 * is a clickable link, and Yes and No buttons. Every user choice goes to the ExitListener given
 * through setListener. The buttons call onChoice with true or false, the link calls onRate and any
 * dismissal calls onDismissed. Without a listener the dialog still shows, but clicks report
 * nothing.
 */
package gray.anime.wallpaper.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.FragmentDialogExitBinding;

import gray.anime.wallpaper.R;

import java.util.Locale;

import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;

public class DialogExitFragment extends DialogFragment {

  @Nullable FragmentDialogExitBinding binding;
  /**
   * Set only through setListener; each callback checks it for null.
   */
  private ExitListener listener;

  public interface ExitListener {
    void onChoice(boolean accepted);

    void onRate();

    void onDismissed();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs in onCreate so the style is set before the dialog is built.
    setStyle(STYLE_NO_TITLE, R.style.transparent_alertDialog);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentDialogExitBinding.inflate(inflater, container, false);
    if (getDialog() != null) {
      // Tapping outside the dialog does not dismiss it.
      getDialog().setCanceledOnTouchOutside(false);
    }
    setupContent();
    setupClicks();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  private void setupContent() {
    setupNote();
    setupText();
  }

  private void setupText() {
    final String store = getString(R.string.str_rate_us);
    final String clickableString =
        String.format(getString(R.string.str_please_leave_us_format_vv), store);
    final SpannableString spannable = new SpannableString(clickableString);
    final ClickableSpan clickableSpan =
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            if (listener != null) {
              listener.onRate();
            }
          }

          @Override
          public void updateDrawState(
              @SuppressWarnings("NullableProblems") TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the default link styling and forces an underline on the store text.
            ds.setUnderlineText(true);
          }
        };
    // The span is only set when the message contains the store text, so indexOf never returns -1
    // here. It covers the first occurrence: for example, a 7-character store text at index 12
    // spans 12 to 19.
    if (StringUtils.getInstance().isNotBlank(store)
        && StringUtils.getInstance().isNotBlank(clickableString)
            && clickableString.contains(store)) {
      spannable.setSpan(
          clickableSpan,
          clickableString.indexOf(store),
          clickableString.indexOf(store) + store.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (binding == null) {
      return;
    }
    binding.rateMessage.setText(spannable);
    // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight hides
    // the pressed-link background.
    binding.rateMessage.setMovementMethod(LinkMovementMethod.getInstance());
    binding.rateMessage.setHighlightColor(Color.TRANSPARENT);
  }

  private void setupClicks() {
    if (binding == null) {
      return;
    }

    binding.noButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            onNoClicked();
          }
        });

    binding.yesButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            onYesClicked();
          }
        });
  }

  private void setupNote() {
    if (binding == null) {
      return;
    }
    final String exit = getString(R.string.str_yes);
    final String note =
        String.format(Locale.getDefault(), getString(R.string.str_note_exit_format), exit);
    // The note carries no spans, yet it is set as a SpannableString with the same movement method
    // and highlight as the rate message.
    binding.exitNote.setText(new SpannableString(note));
    binding.exitNote.setMovementMethod(LinkMovementMethod.getInstance());
    binding.exitNote.setHighlightColor(Color.TRANSPARENT);
  }

  void onNoClicked() {
    if (listener != null) {
      listener.onChoice(false);
    }
  }

  void onYesClicked() {
    if (listener != null) {
      listener.onChoice(true);
    }
  }

  void setListener(ExitListener listener) {
    this.listener = listener;
  }

  /**
   * Reports every dismissal to the listener after the base class has handled it.
   */
  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null) {
      listener.onDismissed();
    }
  }
}
