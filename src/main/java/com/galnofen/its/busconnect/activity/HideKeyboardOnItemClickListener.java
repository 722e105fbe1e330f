/*
 * Closes the soft keyboard when an entry in a suggestion list is picked. It uses the window token
 * of the given stopNameView. Any exception from getting the input service or hiding the keyboard
 * is swallowed, so a failure only leaves the keyboard open.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

class HideKeyboardOnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ScheduleCallback callback;
    /**
     * Only its window token is used, to tell the input method which window to close the keyboard
     * for.
     */
    final AutoCompleteTextView stopNameView;

    HideKeyboardOnItemClickListener(ScheduleCallback callback, AutoCompleteTextView stopNameView) {
        this.callback = callback;
        this.stopNameView = stopNameView;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        try {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) callback.activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard is
            // hidden however it was opened.
            imm.hideSoftInputFromWindow(stopNameView.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }
}
