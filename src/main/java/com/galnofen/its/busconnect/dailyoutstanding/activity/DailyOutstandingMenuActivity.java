/*
 * Shows the daily outstanding menu screen. onCreate inflates the layout, titles the toolbar and
 * wires every clickable view to a handler that opens another screen. Ten buttons each start one
 * report, request, approval or voucher activity with an explicit intent that carries no extras.
 * This menu stays on the back stack, so Back from those screens returns here. The toolbar back
 * arrow finishes this activity, while the home icon starts NavigationDrawerActivity and then
 * finishes this menu. No state is kept, and all wiring happens once, after setContentView.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;

public class DailyOutstandingMenuActivity extends AppCompatActivity {

    // Method to navigate to NavigationDrawerActivity
    private void navigateHome(View view) {
        Intent homeIntent = new Intent(this, NavigationDrawerActivity.class);
        // Combines the clear-top and clear-task flags with a bitwise OR. setFlags replaces any
        // flags already on the intent rather than adding to them.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Also shaped as an onClick handler so it can be used as a method reference. Unlike
     * navigateHome it does not call finish(), so Back from AllBranchCollectionActivity returns to
     * this menu.
     */
    private void openAllBranchCollection(View view) {
        Intent intent = new Intent(this, AllBranchCollectionActivity.class);
        startActivity(intent);

    }

    // onCreate method initializes the interface and sets up event listeners
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because those calls search the view hierarchy
        // this call inflates. Called earlier, they would return null and the setOnClickListener
        // calls would throw NullPointerException.
        setContentView(R.layout.activity_daily_outstanding_menu);

        TextView text_toolbar_title = findViewById(R.id.txt_toolbar_title);
        ImageView back_button = findViewById(R.id.img_action_back);

        // The back arrow only finishes this activity. The screen shown next is whatever activity
        // sits below this one in the task.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Go back to the previous activity
            }
        });
        // The title is a literal string set in code, not a string resource.
        text_toolbar_title.setText("Daily Out Standing");

        ImageView homeIcon = findViewById(R.id.img_home);
        homeIcon.setVisibility(View.VISIBLE);
        homeIcon.setOnClickListener(this::navigateHome);

        Button btnBranchPaymentRequest = findViewById(R.id.btn_branch_payment_request);
        Button btnAgentPaymentRequest = findViewById(R.id.btn_agent_payment_request);
        Button btnBranchPaymentRequestApproval = findViewById(R.id.btn_branch_payment_request_approval);
        Button btnAgentPaymentRequestApproval = findViewById(R.id.btn_agent_payment_request_approval);
        Button btnBranchPaymentVoucher = findViewById(R.id.btn_branch_payment_voucher);
        Button btnAgentPaymentVoucher = findViewById(R.id.btn_agent_payment_voucher);
        Button btnAllBranchOutstandingReport = findViewById(R.id.btn_all_branch_outstanding_report);
        Button btnAllAgentOutstandingReport = findViewById(R.id.btn_all_agent_outstanding_report);
        Button btnAgentBranchCollectionReport = findViewById(R.id.btn_agent_branch_collection_report);
        Button btnAgentWiseOutstandingReport = findViewById(R.id.btn_agent_wise_outstanding_report);

        // Each listener below builds an explicit intent with DailyOutstandingMenuActivity.this as
        // context, because inside an anonymous class plain this is the listener. None adds extras,
        // so target screens get no data from this menu.
        btnAgentWiseOutstandingReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AgentWiseOutStandingActivity.class);
                startActivity(intent);
            }
        });


        // The agent/branch collection report button reaches AllBranchCollectionActivity through
        // the openAllBranchCollection method reference. The other buttons do the same kind of
        // launch inline in anonymous listeners.
        btnAgentBranchCollectionReport.setOnClickListener(this::openAllBranchCollection);

        btnAllAgentOutstandingReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AllAgentOutStandingReportActivity.class);
                startActivity(intent);
            }
        });

        btnAllBranchOutstandingReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AllBranchOutStandingReportActivity.class);
                startActivity(intent);
            }
        });

        // Set up click listener for the "Branch Payment Request" button
        btnBranchPaymentRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, BranchPaymentRequestActivity.class);
                startActivity(intent);

            }
        });

        btnAgentPaymentRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent payment request button launches AgentRequestBehalfOfAgentActivity, a
                // class whose name does not follow the button's name.
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AgentRequestBehalfOfAgentActivity.class);
                startActivity(intent);

            }
        });

        btnBranchPaymentRequestApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, BranchRequestApprovalActivity.class);
                startActivity(intent);

            }
        });
        btnAgentPaymentRequestApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AgentRequestApprovalActivity.class);
                startActivity(intent);

            }
        });
        btnBranchPaymentVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, BranchPaymentVoucherActivity.class);
                startActivity(intent);

            }
        });
        btnAgentPaymentVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyOutstandingMenuActivity.this, AgentPaymentVoucherActivity.class);
                startActivity(intent);

            }
        });
    }
}
