/*
 * Provides the shared screen frame for activities that extend it. onCreate sets a layout with a
 * header, footer and content container, and publishes their views as public fields. Subclasses
 * call super.onCreate first, then inflate their own layout into contentContainer and adjust the
 * header. It also runs a once-a-second clock into two header texts and listens for in-app update
 * states, offering an install action once an update is downloaded. onDestroy cancels the clock
 * timer and removes the update listener so neither outlives the activity.
 */
package com.galnofen.its.busconnect.activitybase;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.binding.BaseActivityBinding;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class BaseActivity extends AppCompatActivity {

    /**
     * These view fields stay null until onCreate assigns them from the binding.
     */
    public ImageView backButton;
    public TextView dateText;
    public TextView headerLogo;
    public RelativeLayout contentContainer;
    public ImageView leftIcon;
    public ImageView rightIcon, homeButton;
    public ImageView notificationIcon;
    public LinearLayout footerLayout;
    public TextView firstLinkText;
    public TextView secondLinkText;
    public TextView thirdLinkText;
    public TextView fourthLinkText;
    public TextView timeText;
    public TextView titleText;
    public View dividerOne, dividerTwo;
    /**
     * Both are created in onCreate and released in onDestroy; the listener also removes itself
     * once it sees INSTALLED.
     */
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener updateListener;
    /**
     * Root view of the base layout, used as the parent the snackbar attaches to.
     */
    private LinearLayout snackbarAnchor;
    private Timer timer;

    private void returnToNavigationDrawer(View view) {
        // The flags clear the activities stacked above the drawer screen, and finish closes this
        // one too.
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showUpdateReadySnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts. Install calls
        // completeUpdate, which restarts the app to apply the downloaded update.
        Snackbar snackbar = Snackbar.make(snackbarAnchor, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", v -> {
            if (appUpdateManager != null)
                appUpdateManager.completeUpdate();
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.btn_color));
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread; otherwise it would keep posting clock updates to
        // views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        if (appUpdateManager != null && updateListener != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivityBinding binding = BaseActivityBinding.inflate(getLayoutInflater());
        // The base layout becomes the whole content view; subclass screens add their own views
        // inside wrapper.
        setContentView(binding.getRoot());
        snackbarAnchor = binding.llRoot;
        firstLinkText = binding.txtPrevDate;
        secondLinkText = binding.txtNextDate;
        timeText = binding.txtDateExe;
        leftIcon = binding.imgScan;
        rightIcon = binding.imgOccupancyForcastFilter;
        dateText = binding.tvDateday;
        headerLogo = binding.headerLogo;
        contentContainer = binding.wrapper;
        titleText = binding.txtClearAll;
        thirdLinkText = binding.txtNextDayChart;
        fourthLinkText = binding.txtPreviousDateChart;
        dividerOne = binding.viewNextDate;
        dividerTwo = binding.viewPreviousDate;
        backButton = binding.backBtn;
        notificationIcon = binding.imgReferesh;
        homeButton = binding.imgHome;
        firstLinkText.setPaintFlags(firstLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        secondLinkText.setPaintFlags(secondLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        thirdLinkText.setPaintFlags(firstLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        fourthLinkText.setPaintFlags(secondLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        footerLayout = binding.llFooter;
        // A no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so posted runnables run where views may be changed.
        final Handler handler = new Handler();

        // The first tick runs immediately with delay 0, then one runs every 1000 ms; each tick
        // only posts work to the handler and never touches views from the timer thread.
        timer = new Timer();
        try {
            //schedule the timer, every one second
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // post a runnable to update the UI from this Worker thread
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                Date date = new Date();
                                // I want to format the date
                                SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMMM dd, yyyy HH:mm:ss", Locale.getDefault());
                                // assign it to the UI text view
                                dateText.setText(sdf.format(date));
                                // Both header texts get the same string; dateText keeps being
                                // updated even when a subclass hides it.
                                timeText.setText(sdf.format(date));
                            } catch (Exception e) {
                                // do nothing.
                            }
                        }
                    });
                }

            }, 0, 1000);

        } catch (Exception e) {
            // do nothing
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);

        updateListener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadySnackbar();
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                // After INSTALLED the listener is removed, so no later state, including DOWNLOADED, reaches
                // it.
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(updateListener);
                }
            } else {
                Log.i("Navigation", "InstallStateUpdatedListener: state: " + installState.installStatus());
            }
        };

        // Registered once per onCreate and paired with the unregister calls in onDestroy and in
        // the INSTALLED branch.
        appUpdateManager.registerListener(updateListener);

        if (rightIcon.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeButton.getLayoutParams();
        }

        // Returns to the navigation drawer from any screen that uses this frame.
        homeButton.setOnClickListener(v -> returnToNavigationDrawer(v));
    }
}
