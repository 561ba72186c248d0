/*
 * Shows or hides the soft keyboard for the view that currently has focus in an activity. Both
 * methods do nothing when there is no activity, no focused view or no input method service.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    private static volatile KeyboardHelper instance;

    private KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        if (instance == null) {
            synchronized (KeyboardHelper.class) {
                if (instance == null) {
                    instance = new KeyboardHelper();
                }
            }
        }
        return instance;
    }

    public void hideKeyboard(final Activity activity) {
        // Hiding needs the focused view's window token, so the call returns early when no view has
        // focus.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        final View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(final Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        final View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for, so the
            // system may decline to show the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
