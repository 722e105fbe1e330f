/*
 * Hides the soft keyboard through the system InputMethodManager, using the given view's context
 * and window token.
 */
package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

/**..................hide the soft keyboard shown for a view...................**/

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view not attached to a window has no token to hide by.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
