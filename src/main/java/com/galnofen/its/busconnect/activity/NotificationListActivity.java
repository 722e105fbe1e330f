/*
 * Shows stored notifications whose status is "0" or "3", split into a Today tab and a Past tab,
 * and lets the user delete them all. onCreate wires the header views and reads the matching rows
 * from the BusConnectDatabase DAO. It deletes those whose timestamp is two or more days old, then
 * reads again so the list matches the table. The Today and Past buttons each refetch the rows,
 * rebuild the shared filteredNotifications list by comparing each row's timestamp with the current
 * calendar day, and bind a new NotificationListAdapter. The system back, the header back button
 * and a confirmed clear-all all finish the screen, first starting SplashScreen when the launching
 * intent carried FromNotificationClick set to "1".
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.adapters2.NotificationListAdapter;
import app.ui.binding.NotificationListBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.RouteMatrixData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NotificationListActivity extends BaseActivity {

    /**
     * Label passed to CrashReportHandler so crash reports name this screen.
     */
    private final String screenTitle = "Notification Activity";
    /**
     * Holds the header views found in this activity's layout; the shown code uses only its fields
     * and calls no lifecycle method on it.
     */
    private final BaseActivity baseActivity = new BaseActivity();
    private NotificationListBinding binding;
    /**
     * Reassigned from the DAO by every handler before it is read, so each handler works on the
     * rows as they are at click time.
     */
    private List<RouteMatrixData> notifications;
    private BusConnectDatabase database;
    /**
     * Shared by both tab handlers; each clears it first, so it holds only the rows of the tab last
     * chosen.
     */
    private ArrayList<RouteMatrixData> filteredNotifications;

    /**
     * Counts whole days by integer division of the millisecond gap by 86,400,000, truncating
     * toward zero: 47 hours apart gives 1 and 48 hours gives 2; an endDate before startDate gives
     * zero or a negative number.
     */
    public long daysBetween(java.util.Date startDate, java.util.Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return diff / (24 * 60 * 60 * 1000);
    }

    /**
     * Extras of the launching intent, or null when it had none; every exit path reads them to
     * decide whether to open SplashScreen.
     */
    private Bundle extras;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When opened from a notification tap (extra "1"), back starts SplashScreen before this
        // screen finishes; otherwise it only finishes.
        if (extras != null && Objects.equals(extras.getString("FromNotificationClick"), "1")) {
            Intent intent = new Intent(NotificationListActivity.this, SplashScreen.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout into contentContainer and attaches it there, so this screen's views
        // sit inside the container that BaseActivity provides.
        binding = NotificationListBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), contentContainer, true);
        // Replaces the process-wide default handler, so an uncaught exception on any thread from
        // now on goes to CrashReportHandler tagged with screenTitle.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(NotificationListActivity.this, screenTitle));
        extras = getIntent().getExtras();

        database = BusConnectDatabase.getInstance(NotificationListActivity.this);
        baseActivity.backButton = findViewById(R.id.back_btn);
        baseActivity.dateText = findViewById(R.id.tv_dateday);
        baseActivity.headerLogo = findViewById(R.id.header_logo);
        baseActivity.dateText.setVisibility(View.GONE);
        baseActivity.headerLogo.setText(getResources().getString(R.string.notification));
        // The clear-all text is made visible here and used below as the delete-all button.
        baseActivity.titleText = findViewById(R.id.txt_clear_all);
        baseActivity.titleText.setVisibility(View.VISIBLE);
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);
        baseActivity.backButton.setImageResource(R.drawable.ic_action_back);
        baseActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as onBackPressed; Objects.equals accepts a missing extra.
                if (extras != null && Objects.equals(extras.getString("FromNotificationClick"), "1")) {
                    Intent intent = new Intent(NotificationListActivity.this, SplashScreen.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        filteredNotifications = new ArrayList<>();
        notifications = new ArrayList<>();
        // Status values whose rows this screen lists and deletes.
        List<String> statusId_ = new ArrayList<>();
        statusId_.add("0");
        statusId_.add("3");
        // First read, used only to find rows old enough to delete.
        notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);

        // Delete notifications that are two or more days old
        {
            java.util.Date startDate;
            java.util.Date endDate;
            long ageInDays;
            // Now is formatted once and parsed back for each row, so both dates have whole-second
            // precision before they are compared.
            java.util.Date now = new java.util.Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String nowText = dateFormat.format(now);
            for (int i = 0; i < notifications.size(); i++) {
                try {
                    // The value from getAddress() is parsed as a yyyy-MM-dd HH:mm:ss timestamp; a
                    // value that does not parse is logged and its row is kept.
                    startDate = dateFormat.parse(notifications.get(i).getAddress());
                    endDate = dateFormat.parse(nowText);
                    ageInDays = daysBetween(startDate, endDate);
                    // A row stamped 48 hours ago gives 2 and is deleted; one stamped 47 hours ago
                    // gives 1 and stays.
                    if (ageInDays >= 2)
                        database.getBusConnectDao().deleteNotification(notifications.get(i).getAutoId());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        statusId_.add("0");
        statusId_.add("3");
        // Read again after the deletes so notifications no longer holds removed rows.
        notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);

        baseActivity.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fresh read decides whether to ask at all: with no matching rows the click does
                // nothing.
                List<String> statusId_ = new ArrayList<>();
                statusId_.add("0");
                statusId_.add("3");
                notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);
                if (notifications.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
                    builder.setTitle("Notification");
                    builder.setMessage("Are You Sure Want To Delete All Notification ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> statusId_ = new ArrayList<>();
                            statusId_.add("0");
                            statusId_.add("3");
                            // On Yes, deletes every row with these statuses and binds the
                            // now-empty reread, then leaves the screen the same way back does.
                            database.getBusConnectDao().deleteNotificationsByStatus(statusId_);
                            notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);
                            NotificationListAdapter mAdapter = new NotificationListAdapter(NotificationListActivity.this, notifications, 1);
                            binding.recyclerNotification.setAdapter(mAdapter);
                            if (extras != null && Objects.equals(extras.getString("FromNotificationClick"), "1")) {
                                Intent intent = new Intent(NotificationListActivity.this, SplashScreen.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });

        // Today tab: lists only the rows whose timestamp falls on the current calendar day.
        binding.btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filteredNotifications.clear();
                // The chosen tab turns red and the other goes back to btn_color, so the colours
                // show which filter is active.
                binding.btnToday.setBackgroundColor(getResources().getColor(R.color.red));
                binding.btnPast.setBackgroundColor(getResources().getColor(R.color.btn_color));
                List<String> statusId_ = new ArrayList<>();
                statusId_.add("0");
                statusId_.add("3");
                notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);
                Date today = new Date();
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date afterTransaction = null;
                for (int i = 0; i < notifications.size(); i++) {
                    try {
                        afterTransaction = parser.parse(notifications.get(i).getAddress());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A row whose timestamp does not parse is left out of Today.
                        continue;
                    }
                    boolean sameDay;
                    Calendar calendar1 = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();
                    calendar1.setTime(today);
                    calendar2.setTime(afterTransaction);

                    // Both year and day-of-year must match, in the default time zone; day-of-year
                    // alone would also match the same date in another year.
                    sameDay = (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
                    if (sameDay) {
                        filteredNotifications.add(notifications.get(i));
                    }
                }
                // A new adapter is built on every click over the rebuilt filteredNotifications.
                NotificationListAdapter mAdapter = new NotificationListAdapter(NotificationListActivity.this, filteredNotifications, 1);
                binding.recyclerNotification.setAdapter(mAdapter);
            }
        });
        // The Today listener is already set, so this click runs it and the screen opens on the
        // Today tab.
        binding.btnToday.performClick();

        binding.btnPast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filteredNotifications.clear();
                binding.btnPast.setBackgroundColor(getResources().getColor(R.color.red));
                binding.btnToday.setBackgroundColor(getResources().getColor(R.color.btn_color));
                List<String> statusId_ = new ArrayList<>();
                statusId_.add("0");
                statusId_.add("3");
                notifications = database.getBusConnectDao().getNotificationsByStatus(statusId_);
                Date today = new Date();
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date afterTransaction = null;
                for (int i = 0; i < notifications.size(); i++) {
                    try {
                        afterTransaction = parser.parse(notifications.get(i).getAddress());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A row whose timestamp does not parse is not dated today, so it is
                        // listed here.
                        filteredNotifications.add(notifications.get(i));
                        continue;
                    }
                    boolean sameDay;
                    Calendar calendar1 = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();
                    calendar1.setTime(today);
                    calendar2.setTime(afterTransaction);

                    sameDay = (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
                    // Past takes every row not dated today, so rows stamped with a later day are
                    // listed here too.
                    if (!sameDay) {
                        filteredNotifications.add(notifications.get(i));
                    }
                }
                NotificationListAdapter mAdapter = new NotificationListAdapter(NotificationListActivity.this, filteredNotifications, 1);
                binding.recyclerNotification.setAdapter(mAdapter);
            }
        });
    }
}
