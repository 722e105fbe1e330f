/*
 * Offline screen whose "caller" extra decides where Back and Try again lead. Try again checks
 * connectivity again: if still offline it shows a red snackbar, otherwise it restarts the splash
 * screen for the SplashScreen and Error callers, opens the navigation drawer for
 * SelectJourneyActivity, or just closes for any other caller. The settings text opens the system
 * settings screen.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.more.NetworkChecker;

public class InternetErrorActivity extends AppCompatActivity {
    private Button tryAgainButton;
    private TextView settingsText;
    private Bundle extras;
    private String caller = "";
    private RelativeLayout mainLayout;
    private NetworkChecker networkChecker;
    /**
     * Back does not call super: SplashScreen and Error callers start a fresh task at their screen,
     * and every path ends by finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (caller.equals("SplashScreen")) {
            intent = new Intent(InternetErrorActivity.this, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (caller.equals("Error")) {
            intent = new Intent(InternetErrorActivity.this, BranchLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_error);
        tryAgainButton = findViewById(R.id.btntry_again);
        settingsText = findViewById(R.id.txt_enable_settings);
        mainLayout = findViewById(R.id.relative_main);
        // With no extras the caller becomes "other", which takes the default branches in both Back
        // and Try again.
        extras = getIntent().getExtras();
        if (null != extras) {
            caller = extras.getString("caller");
        } else {
            caller = "other";
        }
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked fresh on each tap.
                networkChecker = new NetworkChecker(InternetErrorActivity.this);
                if (!networkChecker.isNetworkConnected()) {
                    Snackbar sb = Snackbar
                            .make(mainLayout, "You Still Do Not Have Internet Connection", Snackbar.LENGTH_LONG);
                    // change snackbar background and text color
                    View sbView = sb.getView();
                    // Recolors the snackbar to red with white text by finding its built-in text
                    // view.
                    sbView.setBackgroundColor(getResources().getColor(R.color.red));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    sb.show();
                } else {
                    Intent intent;
                    switch (caller) {
							// Here both SplashScreen and Error restart the splash screen, while
							// Back sends Error callers to branch login instead.
							case "SplashScreen":
							case "Error":
									intent = new Intent(InternetErrorActivity.this, SplashScreen.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
									break;
							case "SelectJourneyActivity":
									intent = new Intent(InternetErrorActivity.this, NavigationDrawerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
									break;
							// Other callers just finish, going back to the screen underneath.
							default:
									finish();
									break;
					}
                }
            }
        });
        settingsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the general system settings so the user can turn on a connection, then
                // come back and tap Try again.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
    }

}
