/*
 * Shows a searchable list of agent recharge requests for the session's company, city and branch
 * user, and lets the user accept or decline each one through a confirmation dialog. loadRequests
 * fetches the list with Retrofit and installs a fresh RechargeAdapter, whose RechargeFilter
 * narrows the shown rows by agent name as the search text changes. Accept and decline each post an
 * AgentRechargeRequest to InsertAgentRechargeRequest, show the returned message in a dialog and
 * may call loadRequests again from its Ok button. Each of these calls shows progressBar and sets
 * FLAG_NOT_TOUCHABLE before enqueueing, and both its callbacks clear them, so touches and the back
 * key are ignored while a call is pending.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentRechargeResponse;
import com.galnofen.its.busconnect.api.response.AgentRechargeApprovalResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.AgentRechargeRequest;
import app.request.CompanyCityUserRequest;
import app.session.SessionPrefs;
import app.ui.binding.AgentRechargeRequestBinding;
import app.ui.binding.AgentRechargeRequestItemBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are shared by the activity and its callbacks: requestItems holds the last
 * fetched list and adapter is replaced on each successful load, so the search watcher filters
 * whichever adapter was created last.
 */
public class AgentRechargeRequestActivity extends BaseActivity {
    private AgentRechargeRequestBinding binding;
    private SessionPrefs session;
    private final BaseActivity headerViews = new BaseActivity();
    /**
     * Set false at the start of every load and true once a non-empty list arrives; it is read only
     * inside loadRequests' success handling.
     */
    private boolean dataLoaded = false;
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    private List<AgentRechargeResponse.AgentRechargeItem> requestItems;
    /**
     * Hold the first result row of the latest accept or decline response; the accept dialog's Ok
     * handler reads dialogStatus at click time, not when the dialog was built.
     */
    private String dialogStatus, dialogMessage;
    private RechargeAdapter adapter;

    @Override
    public void onBackPressed() {
        // progressBar is visible exactly while a request is pending, so back is swallowed until
        // that request's callback hides it.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates this screen's layout into the base class's contentContainer and attaches it
        // right away, so the header views found below live in the same window.
        binding = AgentRechargeRequestBinding.inflate(inflater, contentContainer, true);

        // Replaces the process-wide default uncaught exception handler with one tagged with this
        // screen's name; it stays installed after the activity finishes unless something else
        // replaces it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(AgentRechargeRequestActivity.this, "AgentRechargeRequest Activity"));

        session = new SessionPrefs(AgentRechargeRequestActivity.this);

        // Header set
        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);
        headerViews.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerViews.dateText = findViewById(R.id.tv_dateday);
        // The date text and the date/next footer are hidden on this screen.
        headerViews.dateText.setVisibility(View.GONE);

        headerViews.footerLayout = findViewById(R.id.llDateAndNextContainer);
        headerViews.footerLayout.setVisibility(View.GONE);

        headerViews.headerLogo = findViewById(R.id.header_logo);
        headerViews.headerLogo.setText("Agent Recharge Request");

        // Pull to refresh reloads the requests
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to run on a later pass of the main loop, so
                // setRefreshing(false) below runs first; the swipe spinner disappears at once and
                // progressBar becomes the loading indicator instead.
                binding.swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {
                        }
                        dataLoaded = false;
                        loadRequests();
                    }
                });
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        // Data get
        loadRequests();

        // Search bar implementation
        binding.searchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first successful load adapter is null, and during any load or after a
                // failed one requestItems is a fresh empty list, so this check keeps the watcher
                // away from a missing or stale adapter; text typed meanwhile is reapplied when the
                // new list arrives.
                if (requestItems != null && requestItems.size() > 0) {
                    adapter.getFilter().filter(s);
                }
            }
        });
    }

    /**
     * Fetches recharge requests for the session's company, city and branch user and rebuilds the
     * list. The previous adapter stays attached until the response comes back; a status of 1 with
     * a non-empty list installs a new adapter, while an HTTP error, empty body, network failure or
     * any other status detaches the adapter and shows a toast.
     */
    private void loadRequests() {
        dataLoaded = false;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Replaced with an empty list straight away, which also stops the search watcher from
        // filtering until new data arrives.
        requestItems = new ArrayList<>();
        try {
            // The window ignores every touch until one of the callbacks clears this flag; the
            // empty catch blocks here and below swallow any exception from the window call so
            // loading continues.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        // The same three session values are read on every call, so a reload always reflects the
        // current session.
        CompanyCityUserRequest companyCityUserRequest = new CompanyCityUserRequest(
                session.getCompanyId(),
                session.getCityId(),
                session.getBranchUserId());

        Call<AgentRechargeResponse> call = apiService.GetAgentRechargeRequest(companyCityUserRequest);

        call.enqueue(new Callback<AgentRechargeResponse>() {
            @Override
            public void onResponse(Call<AgentRechargeResponse> call, Response<AgentRechargeResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // A non-2xx reply or missing body is handled like a network failure: the list is
                // detached and a generic toast is shown.
                if (!response.isSuccessful() || response.body() == null) {
                    binding.rvPrepaidBranchRecharge.setAdapter(null);
                    Toast.makeText(
                            AgentRechargeRequestActivity.this,
                            "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG
                    ).show();
                    return;
                }
                // All three checks must pass; a status of 1 with null or empty data falls to the
                // else branch and shows the server's own message.
                if (response.body().getStatus() == 1
                        && response.body().getData() != null
                        && response.body().getData().size() > 0) {
                    requestItems = response.body().getData();
                    binding.swipeRefresh.setRefreshing(false);
                    dataLoaded = true;
                    if (!isFinishing() && requestItems != null && requestItems.size() > 0) {
                        adapter = new RechargeAdapter(AgentRechargeRequestActivity.this, requestItems);
                        binding.rvPrepaidBranchRecharge.setAdapter(adapter);
                        // Reapplies any query still in the search box, so after a refresh or an
                        // accept/decline reload the list matches the visible search text instead
                        // of showing every row.
                        if (!TextUtils.isEmpty(binding.searchData.getText())) {
                            adapter.getFilter().filter(binding.searchData.getText());
                        }
                        return;
                    }
                    if (!dataLoaded) {
                        return;
                    }
                    Toast.makeText(
                            AgentRechargeRequestActivity.this,
                            "Oops data unavailable !!!",
                            Toast.LENGTH_LONG
                    ).show();
                } else {
                    // Any other outcome detaches the adapter, leaving an empty list, and shows the
                    // message from the response body.
                    binding.rvPrepaidBranchRecharge.setAdapter(null);
                    Toast.makeText(
                            AgentRechargeRequestActivity.this,
                            response.body().getMessage(),
                            Toast.LENGTH_LONG
                    ).show();
                }
            }

            @Override
            public void onFailure(Call<AgentRechargeResponse> call, Throwable t) {
                // Network or parsing failure: hides the progress, empties the list and restores
                // touch before the generic toast.
                binding.progressBar.setVisibility(View.GONE);
                binding.rvPrepaidBranchRecharge.setAdapter(null);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(
                        AgentRechargeRequestActivity.this,
                        "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG
                ).show();
            }
        });
    }

    /**
     * Binds each recharge item to a row with Accept and Decline buttons and implements Filterable
     * so the search box can narrow the rows by agent name.
     */
    private class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> implements Filterable {
        /**
         * All three lists start as the same list object from the response: originalItems is what
         * an empty search restores, sourceItems is what a search scans, and displayItems is what
         * rows bind to and is replaced by each filter result.
         */
        private final List<AgentRechargeResponse.AgentRechargeItem> originalItems;
        private final List<AgentRechargeResponse.AgentRechargeItem> sourceItems;
        private List<AgentRechargeResponse.AgentRechargeItem> displayItems;
        private final Context context;
        private RechargeFilter recordFilter;


        public RechargeAdapter(Context context,
                               List<AgentRechargeResponse.AgentRechargeItem> requestItems) {
            this.context = context;
            this.originalItems = requestItems;
            this.displayItems = requestItems;
            this.sourceItems = requestItems;

            // Creates the filter up front; getFilter builds one RechargeFilter lazily and reuses
            // it afterwards.
            getFilter();
        }

        @Override
        public int getItemCount() {
            return displayItems.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the same item gets a different id once filtering moves it.
            return position;
        }

        @Override
        public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AgentRechargeRequestItemBinding viewBinding = AgentRechargeRequestItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RechargeViewHolder(viewBinding);
        }

        @Override
        public void onBindViewHolder(RechargeViewHolder holder, int position) {
            // Rows read from displayItems, so position indexes into the filtered list, not the
            // full one.
            holder.binding.requestDate.setText(displayItems.get(position).getRequestDate());
            holder.binding.remarks.setText(displayItems.get(position).getArrRemarks());
            holder.binding.amount.setText(displayItems.get(position).getArrAmount());
            holder.binding.agentName.setText(displayItems.get(position).getAgentName());

            // On Yes, builds an approval request from this row's item and the session, sends it,
            // and reports the server's reply in a second dialog.
            holder.binding.actionAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips building a dialog while the activity is closing, since showing one on
                    // a finishing activity can fail.
                    if (!AgentRechargeRequestActivity.this.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Are You Sure Want To Accept Recharge Request?");
                        builder.setTitle("Agent Recharge");
                        builder.setCancelable(true);

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The confirmation is dismissed before the progress bar and touch
                                // block go up.
                                dialog.cancel();

                                binding.progressBar.setVisibility(View.VISIBLE);
                                try {
                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {
                                }
                                // Uses the item at position in displayItems when Yes is pressed;
                                // the value 1 after the second amount is the only argument that
                                // differs from the decline request, which sends 0 there.
                                AgentRechargeRequest agentRechargeRequest = new AgentRechargeRequest(
                                        session.getCompanyId(),
                                        displayItems.get(position).getCamCompanyAgentId(),
                                        displayItems.get(position).getArrId(),
                                        displayItems.get(position).getArrRemarks(),
                                        displayItems.get(position).getArrAmount(),
                                        2, "", "",
                                        session.getBranchUserId(),
                                        displayItems.get(position).getArrAmount(),
                                        1,
                                        session.getOsDeviceId(),
                                        session.getRegId()
                                );
                                // The reply nests a list of results; only the first entry's
                                // message and status are used.
                                apiService.InsertAgentRechargeRequest(agentRechargeRequest).enqueue(new Callback<AgentRechargeApprovalResponse>() {
                                    @Override
                                    public void onResponse(Call<AgentRechargeApprovalResponse> call, Response<AgentRechargeApprovalResponse> response) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        try {
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        } catch (Exception e) {
                                        }
                                        // An HTTP error or empty body only shows a toast; the list
                                        // is not reloaded.
                                        if (!response.isSuccessful() || response.body() == null) {
                                            Toast.makeText(
                                                    AgentRechargeRequestActivity.this,
                                                    "Oops request can't process , try again !!!",
                                                    Toast.LENGTH_LONG
                                            ).show();
                                            return;
                                        }
                                        // Every level of the nested reply is checked; if any is
                                        // missing or empty, or status is not 1, the server's
                                        // top-level message is shown as a toast instead of a
                                        // dialog.
                                        if (response.body().getStatus() == 1
                                                && response.body().getData() != null
                                                && response.body().getData().getData() != null
                                                && response.body().getData().getData().size() > 0) {

                                            dialogMessage = response.body().getData().getData().get(0).getRetMsg();
                                            dialogStatus = response.body().getData().getData().get(0).getStatus();

                                            // An empty message shows no dialog and triggers no
                                            // reload, so the list stays as it was.
                                            if (!TextUtils.isEmpty(dialogMessage)) {
                                                if (!isFinishing()) {
                                                    AlertDialog.Builder builder6 = new AlertDialog.Builder(AgentRechargeRequestActivity.this);
                                                    builder6.setMessage(dialogMessage);
                                                    builder6.setTitle("Agent Recharge");
                                                    builder6.setCancelable(true);

                                                    builder6.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog2, int id) {
                                                            dialog2.cancel();

                                                            // Accept reloads only when the first result's status
                                                            // is the string "1"; any other status leaves the
                                                            // list unchanged so the row stays visible.
                                                            if (!TextUtils.isEmpty(dialogStatus) && dialogStatus.equals("1")) {
                                                                loadRequests();
                                                            }
                                                        }
                                                    });

                                                    AlertDialog alertDialog6 = builder6.create();
                                                    alertDialog6.show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(
                                                    AgentRechargeRequestActivity.this,
                                                    response.body().getMessage(),
                                                    Toast.LENGTH_LONG
                                            ).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AgentRechargeApprovalResponse> call, Throwable t) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        try {
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        } catch (Exception e) {
                                        }
                                        Toast.makeText(
                                                AgentRechargeRequestActivity.this,
                                                "Oops request can't process , try again !!!",
                                                Toast.LENGTH_LONG
                                        ).show();
                                    }
                                });

                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            });

            // Mirrors the accept flow, except for the value sent in the request and the reload
            // rule after Ok.
            holder.binding.actionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AgentRechargeRequestActivity.this.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Are You Sure Want To Decline Recharge Request?");
                        builder.setTitle("Agent Recharge");
                        builder.setCancelable(true);

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                binding.progressBar.setVisibility(View.VISIBLE);
                                try {
                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {
                                }
                                // Same fields as the accept request, with 0 in place of 1 after
                                // the second amount.
                                AgentRechargeRequest agentRechargeRequest = new AgentRechargeRequest(
                                        session.getCompanyId(),
                                        displayItems.get(position).getCamCompanyAgentId(),
                                        displayItems.get(position).getArrId(),
                                        displayItems.get(position).getArrRemarks(),
                                        displayItems.get(position).getArrAmount(),
                                        2, "", "",
                                        session.getBranchUserId(),
                                        displayItems.get(position).getArrAmount(),
                                        0,
                                        session.getOsDeviceId(),
                                        session.getRegId()
                                );
                                // Handled exactly like the accept reply up to the Ok button.
                                apiService.InsertAgentRechargeRequest(agentRechargeRequest).enqueue(new Callback<AgentRechargeApprovalResponse>() {
                                    @Override
                                    public void onResponse(Call<AgentRechargeApprovalResponse> call, Response<AgentRechargeApprovalResponse> response) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        try {
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        } catch (Exception e) {
                                        }
                                        if (!response.isSuccessful() || response.body() == null) {
                                            Toast.makeText(
                                                    AgentRechargeRequestActivity.this,
                                                    "Oops request can't process , try again !!!",
                                                    Toast.LENGTH_LONG
                                            ).show();
                                            return;
                                        }
                                        if (response.body().getStatus() == 1
                                                && response.body().getData() != null
                                                && response.body().getData().getData() != null
                                                && response.body().getData().getData().size() > 0) {

                                            dialogMessage = response.body().getData().getData().get(0).getRetMsg();
                                            dialogStatus = response.body().getData().getData().get(0).getStatus();

                                            if (!TextUtils.isEmpty(dialogMessage)) {
                                                if (!isFinishing()) {
                                                    AlertDialog.Builder builder6 = new AlertDialog.Builder(AgentRechargeRequestActivity.this);
                                                    builder6.setMessage(dialogMessage);
                                                    builder6.setTitle("Agent Recharge");
                                                    builder6.setCancelable(true);

                                                    builder6.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog2, int id) {
                                                            dialog2.cancel();
                                                            // Unlike accept, decline reloads after Ok whatever
                                                            // status the server returned.
                                                            loadRequests();
                                                        }
                                                    });

                                                    AlertDialog alertDialog6 = builder6.create();
                                                    alertDialog6.show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(
                                                    AgentRechargeRequestActivity.this,
                                                    response.body().getMessage(),
                                                    Toast.LENGTH_LONG
                                            ).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AgentRechargeApprovalResponse> call, Throwable t) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        try {
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        } catch (Exception e) {
                                        }
                                        Toast.makeText(
                                                AgentRechargeRequestActivity.this,
                                                "Oops request can't process , try again !!!",
                                                Toast.LENGTH_LONG
                                        ).show();
                                    }
                                });

                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            });
        }

        /**
         * One filter instance serves every keystroke; Android's Filter runs performFiltering on a
         * worker thread and publishResults on the main thread.
         */
        @Override
        public Filter getFilter() {
            if (recordFilter == null) {
                recordFilter = new RechargeFilter();
            }
            return recordFilter;
        }

        /**
         * Keeps the row's view binding so onBindViewHolder can set views without looking them up.
         */
        public class RechargeViewHolder extends RecyclerView.ViewHolder {
            private final AgentRechargeRequestItemBinding binding;

            RechargeViewHolder(AgentRechargeRequestItemBinding itemView) {
                super(itemView.getRoot().getRootView());
                binding = itemView;
            }
        }

        /**
         * Case-insensitive substring match on agent name over sourceItems.
         */
        private class RechargeFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();

                // A null or empty query, or nothing to search, returns originalItems so clearing
                // the search box restores every row.
                if (constraint != null && constraint.length() > 0
                        && sourceItems != null && sourceItems.size() > 0) {
                    final List<AgentRechargeResponse.AgentRechargeItem> filteredShift = new ArrayList<>();
                    for (final AgentRechargeResponse.AgentRechargeItem sm : sourceItems) {
                        if (!TextUtils.isEmpty(sm.getAgentName())) {
                            // Both sides are upper-cased, so the query "ram" becomes "RAM" and
                            // matches an agent named "Sriram K" ("SRIRAM K"); items whose name is
                            // null or empty never match a non-empty query.
                            if (sm.getAgentName().toUpperCase().contains(constraint.toString().toUpperCase()))
                                filteredShift.add(sm);
                        }
                    }
                    results.count = filteredShift.size();
                    results.values = filteredShift;
                } else {
                    results.count = originalItems.size();
                    results.values = originalItems;
                }

                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is an untyped Object, so each element is type-checked and copied
                // into a new list before it is bound.
                final ArrayList<AgentRechargeResponse.AgentRechargeItem> filtered = new ArrayList<>();

                // If values is any other List type, displayItems is left as it was, though the
                // notify below still runs.
                if (results.values instanceof ArrayList<?>) {
                    for (int i = 0; i < ((List<?>) results.values).size(); i++) {
                        Object rm = ((List<?>) results.values).get(i);
                        if (rm instanceof AgentRechargeResponse.AgentRechargeItem) {
                            filtered.add((AgentRechargeResponse.AgentRechargeItem) rm);
                        }
                    }

                    displayItems = filtered;
                }
                // Rebinds every row, since no diff between the old and new lists is computed.
                RechargeAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
