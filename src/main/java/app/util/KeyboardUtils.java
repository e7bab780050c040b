/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager, ignoring null
 * views.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 收起软键盘；可直接作点击监听（KeyboardUtils::hideKeyboard）
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The call uses the view's window token, so the view has to be attached to a window; flags
        // 0 hides the keyboard whether it was shown implicitly or explicitly.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the input method only shows itself for the focused view;
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
