/*
 * Shows the company's pending prepaid branch recharge requests in a searchable list and lets the
 * user accept or decline each one. onCreate wires the layout and header views, then loadRequests
 * fetches the pending list and hands it to a new RequestAdapter, whose filter narrows rows by
 * branch name as the search box changes. Accept and decline both ask for confirmation, then send a
 * RequestStatusUpdateRequest through the same Retrofit service (1 for accept, 0 for decline) and
 * show the server's message in a dialog whose Ok button may reload the list. While any call is in
 * flight, the progress bar is visible and the window ignores touches; the progress bar's
 * visibility is also what onBackPressed checks.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RechargeRequestResponse;
import com.galnofen.its.busconnect.api.response.PrepaidRechargeApprovalResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.CompanyBookingStatus;
import app.request.RequestStatusUpdateRequest;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepaidBranchRechargeActivity extends BaseActivity {
    /**
     * Label passed to CrashReportHandler so crash reports from this screen can be told apart.
     */
    private final String tag = "PrepaidBranchRechargeActivity";
    private RecyclerView recyclerView;
    private PrepaidBranchRechargeActivity.RequestAdapter adapter;
    private EditText searchEditText;
    private SessionPrefs session;
    private ApiInterface apiInterface;
    /**
     * Filled from the first table row of an accept or decline reply and read later by that reply's
     * dialog; a newer reply overwrites both before the older dialog's Ok is pressed.
     */
    private String statusMessage , statusCode;
    /**
     * Reset to false at the start of every load and set true only when the reply carries a
     * non-empty list.
     */
    private boolean hasData;
    /**
     * Last non-empty list from the server; a failed or empty reload leaves the old list here while
     * the adapter is cleared.
     */
    private List<RechargeRequestResponse.RechargeRequest> requests;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * A separate BaseActivity instance used only as a holder for this screen's header views; its
     * fields are assigned views found in this activity's layout.
     */
    private final BaseActivity toolbar = new BaseActivity();
    /**
     * Its visibility doubles as the busy flag read by onBackPressed.
     */
    private ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a load or status update call is running, so the screen
        // stays until the reply restores the UI.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the screen layout inside the contentContainer supplied by BaseActivity rather
        // than replacing the whole content view.
        inflater.inflate(R.layout.activity_prepaid_branch_recharge, contentContainer, true);
        // Replaces the process-wide default handler, so uncaught exceptions on any thread are
        // routed to CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, tag));
        session = new SessionPrefs(this);
        searchEditText = findViewById(R.id.Search_data);
        recyclerView = findViewById(R.id.rv_prepaidbranchrecharge);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        progressBar = findViewById(R.id.progressbar_prepaid_branch_request);
        // One service instance is shared by loadRequests and by the adapter's accept and decline
        // calls.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        toolbar.backButton = findViewById(R.id.back_btn);
        toolbar.backButton.setImageResource(R.drawable.ic_action_back);
        toolbar.backButton.setOnClickListener(
                view -> finish());
        toolbar.dateText = findViewById(R.id.tv_dateday);
        toolbar.dateText.setVisibility(View.GONE);
        toolbar.footerLayout = findViewById(R.id.llDateAndNextContainer);
        toolbar.footerLayout.setVisibility(View.GONE);
        toolbar.headerLogo = findViewById(R.id.header_logo);
        toolbar.headerLogo.setText(getResources().getString(R.string.branch_recharge_request));
        // The reload is posted to run after this listener returns, and the swipe spinner is
        // stopped at once because loadRequests shows its own progress bar.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.post(() -> loadRequests());
            swipeRefresh.setRefreshing(false);
        });
        // The first load starts before the search watcher is attached; text typed before the reply
        // arrives is picked up when the new adapter reapplies the search box contents.
        loadRequests();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is skipped until a non-empty list has loaded, because the adapter is
                // created only in that case and is still null before it.
                if (PrepaidBranchRechargeActivity.this.requests != null && PrepaidBranchRechargeActivity.this.requests.size() > 0) {
                    PrepaidBranchRechargeActivity.this.adapter.getFilter().filter(s);
                }
            }
        });
    }

    private void loadRequests() {
        // Progress bar plus FLAG_NOT_TOUCHABLE form the busy state; every exit path of the
        // callback below must undo both.
        progressBar.setVisibility(View.VISIBLE);
        hasData = false;
        // Block touches while the request is running
        try {
            // Exceptions are swallowed so a window problem does not stop the request from being
            // sent.
            PrepaidBranchRechargeActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        // Sends the session's company id with the value 2 as the query for pending requests.
        CompanyBookingStatus bookingStatus = new CompanyBookingStatus(session.getCompanyId(), 2);
        apiInterface.GetPendingPrepaidBranchRecharge(bookingStatus).enqueue(new Callback<RechargeRequestResponse>() {
            @Override
            public void onResponse(@NonNull Call<RechargeRequestResponse> call, @NonNull Response<RechargeRequestResponse> response) {
                // Busy state is cleared first so it is undone on every reply branch below.
                progressBar.setVisibility(View.GONE);
                // Restore touches
                try {
                    PrepaidBranchRechargeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Only a body with status 1 and at least one item counts as data; anything
                    // else falls through to the server message branch.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        hasData = true;
                        requests = response.body().getData();
                        if (requests != null && requests.size() > 0) {
                            // A new adapter is built on every successful load, so the current
                            // search text is reapplied to it.
                            adapter = new RequestAdapter(PrepaidBranchRechargeActivity.this, requests);
                            recyclerView.setAdapter(adapter);
                            adapter.getFilter().filter(searchEditText.getText());
                        } else {
                            if (!hasData) {
                                return;
                            }
                            recyclerView.setAdapter(null);
                            Toast.makeText(PrepaidBranchRechargeActivity.this, "Oops data unavailable !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Server status other than 1 or an empty list: the table is cleared and
                        // the server's own message is shown.
                        recyclerView.setAdapter(null);
                        Toast.makeText(PrepaidBranchRechargeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // HTTP error or empty body: the list is cleared and a generic retry message is
                    // shown.
                    recyclerView.setAdapter(null);
                    Toast.makeText(PrepaidBranchRechargeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RechargeRequestResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Restore touches
                try {
                    PrepaidBranchRechargeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // Network or conversion failure also clears the list, so stale rows are not left
                // on screen.
                recyclerView.setAdapter(null);
                Toast.makeText(PrepaidBranchRechargeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts with three references to the same list: originalItems and allItems stay fixed for
     * this adapter's life, while visibleItems is replaced by each filter result and is what
     * positions index into.
     */
    private class RequestAdapter extends RecyclerView.Adapter<PrepaidBranchRechargeActivity.RequestAdapter.RequestViewHolder> implements Filterable {

        private final PrepaidBranchRechargeActivity activity;
        private final List<RechargeRequestResponse.RechargeRequest> originalItems;
        private final List<RechargeRequestResponse.RechargeRequest> allItems;
        private List<RechargeRequestResponse.RechargeRequest> visibleItems;
        private RequestFilter filter;

        public RequestAdapter(PrepaidBranchRechargeActivity requestsActivity, List<RechargeRequestResponse.RechargeRequest> requests) {
            this.activity = requestsActivity;
            this.originalItems = requests;
            this.allItems = requests;
            this.visibleItems = requests;
            // Creates the filter up front so later getFilter calls return the same instance.
            getFilter();
        }

        @NonNull
        @Override
        public PrepaidBranchRechargeActivity.RequestAdapter.RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_prepaidbranchlogin, parent, false);
            return new RequestViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PrepaidBranchRechargeActivity.RequestAdapter.RequestViewHolder holder, int position) {
            // Every field is read from visibleItems, so positions refer to the filtered list, not
            // the full one.
            holder.requestDate.setText(visibleItems.get(position).getRequestDate());
            holder.remarks.setText(visibleItems.get(position).getRemarks());
            holder.amount.setText(visibleItems.get(position).getAmount());
            holder.contactNo.setText(visibleItems.get(position).getContactNo());
            holder.fullName.setText(visibleItems.get(position).getFullName());
            holder.branchName.setText(visibleItems.get(position).getBranchName());
            // Accept first asks for confirmation; nothing is sent unless Yes is pressed.
            holder.acceptButton.setOnClickListener(view -> {
                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                b.setMessage("Are You Sure Want To Accept Recharge Request?");
                b.setTitle("Prepaid Branch Recharge");
                b.setCancelable(true);
                b.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.cancel();
                    // Same busy state as loadRequests: progress bar shown and touches blocked
                    // until the reply or failure restores them.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // Block touches while the request is running
                    try {
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    // The request id is read from visibleItems at the row's bound position when
                    // Yes is pressed, and 1 is sent as the decision value along with company,
                    // branch user, device and registration ids from the session.
                    RequestStatusUpdateRequest updateRequest = new RequestStatusUpdateRequest(activity.session.getCompanyId(),activity.session.getBranchUserId(),visibleItems .get(position).getRequestId(),1 ,PrepaidBranchRechargeActivity.this.session.getOsDeviceId(),PrepaidBranchRechargeActivity.this.session.getRegId());
                    apiInterface.InsertPrepaidBranchRecharge(updateRequest).enqueue(new Callback<PrepaidRechargeApprovalResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PrepaidRechargeApprovalResponse> call, @NonNull Response<PrepaidRechargeApprovalResponse> response) {
                            activity.progressBar.setVisibility(View.GONE);
                            // Restore touches
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                // A reply counts as handled only when status is 1 and the data
                                // holds at least one table row; its first row supplies the message
                                // and status code.
                                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData() != null && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {
                                    statusMessage = response.body().getData().getTable().get(0).getMassage();
                                    statusCode = response.body().getData().getTable().get(0).getStatus();
                                    AlertDialog.Builder b = new AlertDialog.Builder(PrepaidBranchRechargeActivity.this);
                                    b.setMessage(statusMessage);
                                    b.setTitle("Prepaid Branch Recharge");
                                    b.setCancelable(true);
                                    b.setPositiveButton("Ok", (dialog, id) -> {
                                        dialog.cancel();
                                        // After an accept, Ok always reloads the pending list
                                        // regardless of the returned status code.
                                        loadRequests();
                                    });
                                    AlertDialog alert = b.create();
                                    alert.show();
                                } else {
                                    // Status other than 1 or no table rows: the server's message
                                    // is shown and the list is left as it is.
                                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PrepaidRechargeApprovalResponse> call, @NonNull Throwable t) {
                            activity.progressBar.setVisibility(View.GONE);
                            // Restore touches
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                });
                b.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                AlertDialog alert = b.create();
                alert.show();
            });

            // Decline mirrors accept but sends 0 as the decision value.
            holder.deleteButton.setOnClickListener(view -> {
                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                b.setMessage("Are You Sure Want To Decline Recharge Request?");
                b.setTitle("Prepaid Branch Recharge");
                b.setCancelable(true);
                b.setPositiveButton("Ok", (dialog, id) -> {
                    dialog.cancel();
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // Block touches while the request is running
                    try {
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    RequestStatusUpdateRequest updateRequest = new RequestStatusUpdateRequest(activity.session.getCompanyId(),activity.session.getBranchUserId(),visibleItems .get(position).getRequestId(),0 ,PrepaidBranchRechargeActivity.this.session.getOsDeviceId(),PrepaidBranchRechargeActivity.this.session.getRegId());
                    apiInterface.InsertPrepaidBranchRecharge(updateRequest).enqueue(new Callback<PrepaidRechargeApprovalResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PrepaidRechargeApprovalResponse> call, @NonNull Response<PrepaidRechargeApprovalResponse> response) {
                            activity.progressBar.setVisibility(View.GONE);
                            // Restore touches
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData() != null && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {
                                    statusMessage = response.body().getData().getTable().get(0).getMassage();
                                    statusCode = response.body().getData().getTable().get(0).getStatus();
                                    AlertDialog.Builder b = new AlertDialog.Builder(PrepaidBranchRechargeActivity.this);
                                    b.setMessage(statusMessage);
                                    b.setTitle("Prepaid Branch Recharge");
                                    b.setCancelable(true);
                                    b.setPositiveButton("Ok", (dialog, id) -> {
                                        dialog.cancel();
                                        // After a decline, the list reloads only when the returned
                                        // status code is exactly "1"; any other code, empty or
                                        // null, leaves the current rows in place.
                                        if (!TextUtils.isEmpty(statusCode) && statusCode.equals("1")) {
                                                    loadRequests();
                                        }
                                    });
                                    AlertDialog alert = b.create();
                                    alert.show();
                                } else {
                                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<PrepaidRechargeApprovalResponse> call, @NonNull Throwable t) {
                            activity.progressBar.setVisibility(View.GONE);
                            // Restore touches
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                });
                b.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                AlertDialog alert = b.create();
                alert.show();
            });
        }

        @Override
        public Filter getFilter() {
            // Built lazily on first use, so each adapter keeps a single filter.
            if (filter == null) {
                filter = new PrepaidBranchRechargeActivity.RequestAdapter.RequestFilter();
            }
            return filter;
        }

        @Override
        public int getItemCount() {
            // Count comes from visibleItems so it always matches what onBindViewHolder indexes.
            return visibleItems.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever filtering reorders or drops rows.
            return position;
        }

        private class RequestFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty queries restore originalItems; otherwise each item is matched
                // case-insensitively, e.g. query "nor" becomes "NOR" and matches branch "North
                // Depot" as "NORTH DEPOT".
                if (constraint != null && constraint.length() > 0) {
                    List<RechargeRequestResponse.RechargeRequest> filteredItems = new ArrayList<>();
                    for (RechargeRequestResponse.RechargeRequest item : allItems) {
                        // Match the query against the branch name
                        if (!TextUtils.isEmpty(item.getBranchName()) && item.getBranchName().toUpperCase().contains(constraint.toString().toUpperCase()))
                            filteredItems.add(item);
                    }
                    results.count = filteredItems.size();
                    results.values = filteredItems;
                } else {
                    results.count = originalItems.size();
                    results.values = originalItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<RechargeRequestResponse.RechargeRequest> filteredItems = new ArrayList<>();
                // Only an ArrayList result is copied; any other type leaves visibleItems as it was
                // and only triggers the refresh.
                if (results.values instanceof ArrayList<?>) {
                    for (int i = 0; i < ((List<?>) results.values).size(); i++) {
                        Object filtered = ((List<?>) results.values).get(i);
                        // Elements are copied into a fresh list one by one, keeping only
                        // RechargeRequest objects, so visibleItems never shares the filter's
                        // result list.
                        if (filtered instanceof RechargeRequestResponse.RechargeRequest) {
                            filteredItems.add((RechargeRequestResponse.RechargeRequest) filtered);
                        }
                    }
                    visibleItems = filteredItems;
                }
                // A full refresh is used since the filter can change any number of rows at once.
                notifyDataSetChanged();
            }
        }

        /**
         * Looks up each row's text and button views once, so binding only sets text and click
         * handlers.
         */
        public class RequestViewHolder extends RecyclerView.ViewHolder {

            private final TextView requestDate;
            private final TextView remarks;
            private final TextView amount;
            private final TextView contactNo;
            private final TextView fullName;
            private final TextView branchName;
            private final ImageView acceptButton;
            private final ImageView deleteButton;

            public RequestViewHolder(View itemView) {
                super(itemView);
                requestDate = itemView.findViewById(R.id.request_date);
                remarks = itemView.findViewById(R.id.remarks);
                amount = itemView.findViewById(R.id.amount);
                contactNo = itemView.findViewById(R.id.contact_no);
                fullName = itemView.findViewById(R.id.full_name);
                branchName = itemView.findViewById(R.id.branch_name);
                acceptButton = itemView.findViewById(R.id.action_accept);
                deleteButton = itemView.findViewById(R.id.action_delete);

            }
        }
    }
}
