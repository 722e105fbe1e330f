package com.galnofen.its.busconnect.more;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long monitor = System.currentTimeMillis();
        if (monitor - lastClickTime < 300) {
            onDoubleClick(v);
            lastClickTime = 0;
            return;
        } else {
            onSingleClick(v);
        }

        lastClickTime = monitor;
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
