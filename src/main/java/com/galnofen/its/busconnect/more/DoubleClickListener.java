/*
 * Splits clicks into single and double, where a double is a click within 300 ms of the previous
 * single click. Every first click still fires onSingleClick, so a double click fires onSingleClick
 * and then onDoubleClick.
 */
package com.galnofen.its.busconnect.more;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < 300) {
            onDoubleClick(v);
            // Resetting the time to 0 makes a third quick click start a new pair instead of
            // counting as another double.
            lastClickTime = 0;
            return;
        } else {
            onSingleClick(v);
        }

        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
