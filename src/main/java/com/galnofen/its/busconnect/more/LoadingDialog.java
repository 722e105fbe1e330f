package com.galnofen.its.busconnect.more;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The wait dialog that screens show while a server call runs. Screens create it as a field, before
 * the activity has a window, so the dialog itself is built on first use.
 */
public class LoadingDialog {

    private final Activity activity;
    private ProgressDialog dialog;
    private CharSequence message;
    private boolean cancelable = true;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    private ProgressDialog dialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
        }
        return dialog;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        dialog().show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

    public void showLoader() {
        show();
    }

    public void hideLoader() {
        dismiss();
    }
}
