/*
 * Hides the soft keyboard through InputMethodManager. It passes the window token of the activity's
 * focused view, or of the decor view when nothing has focus.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for a screen. The instance keeps the activity and its root view for the
 * screen's lifetime.
 */
public class KeyboardHelper {
    private final Activity activity;
    private final View root;

    public KeyboardHelper(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Hides the keyboard from the focused view's window. With nothing focused the decor view's
     * window is used, since the keyboard can stay up after the focused view is gone.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 does not restrict hiding to implicitly shown input, so the keyboard is hidden
        // even when it was opened explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
