/*
 * Shows one outstanding-amount report for a branch or agent as a searchable list with a summed
 * total, choosing one of four server reports from the intent extras. onCreate reads the extras
 * into fields, then calls exactly one loader: transactionType "0" or "1" picks the booking and
 * cancel summary, and "4" picks the branch ledger. Otherwise intentType "1" picks the all-agent
 * list, "2" the branch ledger and anything else the agent report. Each loader builds its request
 * from the session company id and the extras, and enqueues a Retrofit call while the shared
 * loading dialog is shown. On status "1" with items, the loader fills the RecyclerView, writes the
 * sum into the total text and wires the search box to the adapter's filter. The branch and booking
 * loaders first convert collectionDate from dd-MM-yyyy to yyyy-MM-dd.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.ChargeDetailResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.DailyOutstandingResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeDetailResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters.BranchTransactionAdapter;
import app.adapters.AgentReportTransactionDetailAdapter;
import app.adapters.BranchTransactionDetailsAdapter;
import app.adapters.BookingDetailsAdapter;

import app.network.ApiClient;

import app.payment.request.AgentTransactionRequest;
import app.payment.request.AllAgentOutstandingRequest;
import app.payment.request.JourneyRequest;
import app.payment.request.TransactionDetailRequest;

import app.session.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchAndAgentTransactionDetailsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Bundle extras;
    /**
     * Every field here comes from an intent extra as a String. Codes such as transactionType and
     * intentType are compared with equals against string literals, so the caller must send "1"
     * rather than an integer extra.
     */
    private String intentType, userId, userName, userType, transactionType, detailId, collectionDate;
    /**
     * Retrofit builds the ApiInterface implementation from the client that ApiClient configures.
     * Each of the four report endpoints is reached through this one instance.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * All four loaders share one running sum. Each loader resets it to 0.0 before adding, so a
     * value from an earlier load is never carried into a new total.
     */
    private Double total = 0.0;
    /**
     * One dialog is built against this Activity when the field is initialised. Each loader shows
     * it just before enqueueing, and every callback path dismisses it, whether the call failed,
     * the response was unsuccessful, or the status was good or bad.
     */
    private final LoadingDialog loader = new LoadingDialog(this);
    private SessionPrefs session;
    private TextView totalBalanceText;
    private EditText searchEditText;
    /**
     * Binds the views and reads the extras, then starts exactly one network load chosen by the
     * codes. The list and total stay empty until that load's callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_and_agent_transaction_details);
        totalBalanceText = findViewById(R.id.txt_total_balance);
        recyclerView = findViewById(R.id.rv_transaction_details);
        // The RecyclerView needs a layout manager before any adapter can lay out rows, so it is
        // set here, ahead of the asynchronous loads that attach adapters later.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        session = new SessionPrefs(this);

        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for the window to paint the status bar in that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#252c48"));
        }
        TextView title = findViewById(R.id.txt_toolbar_title);
        ImageView backButton = findViewById(R.id.img_action_back);
        // Back simply closes the screen. A request still in flight delivers its callback
        // afterwards, and the error path there checks isFinishing before showing a dialog.
        backButton.setOnClickListener(view -> finish());

        searchEditText = findViewById(R.id.edt_search);

        // These key names must match the ones the launching screen puts in the Intent. A key that
        // is absent yields null from getString.
        extras = getIntent().getExtras();
        if (extras != null) {
            intentType = extras.getString("IntentType");
            userId = extras.getString("UserId");
            userName = extras.getString("UserName");
            userType = extras.getString("UserType");
            transactionType = extras.getString("TransactionType");
            detailId = extras.getString("DetailId");
            collectionDate = extras.getString("CollectionDate");

            title.setText(userName);
        }

        // The report to load depends on the transaction type and on the caller
        if (transactionType.equals("1") || transactionType.equals("0")) {
            loadBookingCancelSummary();
        } else if (transactionType.equals("4")) {
            loadBranchOutstanding();
        } else if (intentType.equals("1")) {
            loadAllAgentOutstanding();
        } else if (intentType.equals("2")) {
            loadBranchOutstanding();
        } else {
            loadAgentOutstandingDetails();
        }
    }
    /**
     * Loads the all-agent outstanding list for one transaction type. It sums getAmount over the
     * items and shows them through BranchTransactionAdapter, which takes AgentPaymentResponse
     * items.
     */
    private void loadAllAgentOutstanding() {


        // The company id comes from the session, and the other four values come from the extras.
        // Unlike the branch and booking requests, this one carries no date, so collectionDate is
        // not read here.
        AllAgentOutstandingRequest request = new AllAgentOutstandingRequest(String.valueOf(session.getCompanyId()), userType, transactionType, userId, detailId);

        loader.show();
        apiInterface.GetAllAgentOutStandinglist_TransactionTypeDetail(request).enqueue(new Callback<AgentPaymentResponse>() {
            @Override
            public void onFailure(Call<AgentPaymentResponse> call, Throwable t) {
                loader.dismiss();
            }

            @Override
            public void onResponse(Call<AgentPaymentResponse> call, Response<AgentPaymentResponse> response) {

                // Only a successful response with a body fills the list; any other dismisses the
                // loader and says the report could not load. onFailure covers network and
                // conversion errors.
                if (response.isSuccessful() && response.body() != null) {
                    loader.dismiss();
                    // Status "1" is the only value treated as success. Any other status clears the
                    // list and, while the screen is still open, shows the server message, and
                    // pressing Ok closes this screen.
                    if (response.body().getStatus().equals("1")) {
                        // When the items are null or empty, nothing on screen changes. The total
                        // text keeps its old value and no search listener is added, so typing does
                        // nothing.
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            total = 0.0;
                            for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                // The sum is a Double over every item. For example, amounts 100.0
                                // and 250.5 give 350.5.
                                total = total + response.body().getData().getItems().get(i).getAmount();
                            }
                            // String.valueOf on a Double prints its default text, so a whole sum
                            // appears as, for example, 1500.0, with no fixed number of decimals
                            // and no currency sign.
                            totalBalanceText.setText("" + String.valueOf(total));

                            BranchTransactionAdapter adapter;
                            // The row click callback is empty, so tapping a row has no effect.
                            adapter = new BranchTransactionAdapter(BranchAndAgentTransactionDetailsActivity.this, response.body().getData().getItems(), new BranchTransactionAdapter.TransactionClickListener() {
                                @Override
                                public void onItemClick(AgentPaymentResponse.AgentPayment transaction, int position) {
                                }
                            });
                            recyclerView.setAdapter(adapter);
                            // The listener captures this adapter. afterTextChanged hands the whole
                            // current text to the adapter's Filter, which runs asynchronously and
                            // updates the rows when it finishes.
                            searchEditText.addTextChangedListener(new TextWatcher() {
                                              public void afterTextChanged(Editable s) {
                                                  if (response.body().getData().getItems() !=null && response.body().getData().getItems().size() > 0) {
                                                      adapter.getFilter().filter(s);
                                                  }
                                              }

                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              public void onTextChanged(CharSequence s, int start, int before, int count) {

                                              }
                                          });
                        }
                    } else {
                        // Removing the adapter empties the list behind the dialog. Pressing Ok
                        // then closes the screen through finish.
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentTransactionDetailsActivity.this);
                        builder.setTitle("Branch Ledger Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });

                        // The response can arrive after the user has left. Showing a dialog for an
                        // Activity that is already finishing is skipped, and the list is cleared
                        // either way.
                        if (!isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    loader.dismiss();
                    // This covers HTTP error codes and a missing body. Status codes are not shown
                    // to the user.
                    Toast.makeText(BranchAndAgentTransactionDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }
    /**
     * Builds a branch ledger request dated by collectionDate and lists the items returned. Type
     * "4" totals getCHBDTotalCharge, and every other type totals getAmount.
     */
    private void loadBranchOutstanding() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatterTo = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        Date dateTo = null;
        try {
            // collectionDate is expected in dd-MM-yyyy form. Parsing with formatterTo and
            // formatting with formatter reorders the same day, month and year into yyyy-MM-dd for
            // the request.
            dateTo = formatterTo.parse(collectionDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedDateTo = formatter.format(dateTo);

        // This is the same five values as the all-agent request, with the converted date added as
        // a sixth argument.
        TransactionDetailRequest request = new TransactionDetailRequest(String.valueOf(session.getCompanyId()), userType, transactionType, userId, detailId, formattedDateTo);

        loader.show();
        apiInterface.GetAllBranchOutStandinglist_TransactionTypeDetail(request).enqueue(new Callback<ChargeDetailResponse>() {
            @Override
            public void onFailure(Call<ChargeDetailResponse> call, Throwable t) {
                loader.dismiss();
            }

            @Override
            public void onResponse(Call<ChargeDetailResponse> call, Response<ChargeDetailResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    loader.dismiss();
                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {

                            BranchTransactionDetailsAdapter adapter;
                            // transactionType is passed to the adapter as its last argument,
                            // alongside the items and an empty click callback.
                            adapter = new BranchTransactionDetailsAdapter(BranchAndAgentTransactionDetailsActivity.this, response.body().getData().getItems(), new BranchTransactionDetailsAdapter.TransactionClickListener() {
                                @Override
                                public void onTransactionClick(ChargeDetailResponse.ChargeDetail transaction, int position) {
                                }
                            }, transactionType);
                            recyclerView.setAdapter(adapter);

                            total = 0.0;
                            // Type "4" rows are summed by their total charge, not their amount.
                            // For example, charges 10.0, 20.0 and 30.0 give 60.0.
                            if (transactionType.equals("4")) {
                                for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                    total = total + response.body().getData().getItems().get(i).getCHBDTotalCharge();
                                }
                            } else {


                                // Any other type that reaches this loader through intentType "2"
                                // is summed by getAmount.
                                for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                    total = total + response.body().getData().getItems().get(i).getAmount();
                                }
                            }
                            totalBalanceText.setText("" + String.valueOf(total));
                            // As in the other loaders, the search box filters only this adapter's
                            // rows. The total text keeps the unfiltered sum.
                            searchEditText.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                    if (response.body().getData().getItems() !=null && response.body().getData().getItems().size() > 0) {
                                        adapter.getFilter().filter(s);
                                    }
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }
                            });
                        }
                    } else {
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentTransactionDetailsActivity.this);
                        builder.setTitle("Branch Ledger Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });

                        if (!isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    loader.dismiss();
                    Toast.makeText(BranchAndAgentTransactionDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }
    /**
     * Sends the same dd-MM-yyyy to yyyy-MM-dd date conversion as the branch report, then totals
     * getNetAmt for each ledger entry.
     */
    private void loadBookingCancelSummary() {

        // This repeats the branch loader's conversion. The yyyy-MM-dd result is the second
        // argument of every JourneyRequest built below.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatterTo = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        Date dateTo = null;
        try {
            dateTo = formatterTo.parse(collectionDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedDateTo = formatter.format(dateTo);
        JourneyRequest request = null;
        // The switch covers intentType "1", "2" and "3" only. Branches "1" and "3" build identical
        // requests. For any other value, request remains null when it is passed to the endpoint.
        switch (intentType) {
            case "1":
                // userId goes into the sixth argument, with "0" in the third and fourth, and the
                // last two arguments are "2". This layout is the same as case "3".
                request = new JourneyRequest(String.valueOf(session.getCompanyId()), formattedDateTo, "0", "0", String.valueOf(session.getCityId()), userId, transactionType, "2", "2");
                break;
            case "2":
                // userId moves to the third argument and the sixth becomes "0", with the last two
                // arguments "1". Both layouts also send the session city id and transactionType.
                request = new JourneyRequest(String.valueOf(session.getCompanyId()), formattedDateTo, userId, "0", String.valueOf(session.getCityId()), "0", transactionType, "1", "1");
                break;
            case "3":
                request = new JourneyRequest(String.valueOf(session.getCompanyId()), formattedDateTo, "0", "0", String.valueOf(session.getCityId()), userId, transactionType, "2", "2");
                break;
        }

        loader.show();
        apiInterface.TransactionTypeDetail_BookingCancelSummary(request).enqueue(new Callback<DailyOutstandingResponse>() {
            @Override
            public void onFailure(Call<DailyOutstandingResponse> call, Throwable t) {
                loader.dismiss();
            }

            @Override
            public void onResponse(Call<DailyOutstandingResponse> call, Response<DailyOutstandingResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    loader.dismiss();
                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            // The booking summary rows are DailyLedgerEntry items. The click
                            // callback is empty, so rows do nothing when tapped.
                            BookingDetailsAdapter adapter = new BookingDetailsAdapter(BranchAndAgentTransactionDetailsActivity.this, response.body().getData().getItems(), new BookingDetailsAdapter.BookingDetailsClickListener() {
                                @Override
                                public void onItemClick(DailyOutstandingResponse.DailyLedgerEntry str, int position) {

                                }


                            });
                            recyclerView.setAdapter(adapter);
                            total = 0.0;

                            for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                // This report is totalled by net amount. For example, entries with
                                // net amounts 500.0 and -120.0 give 380.0.
                                total = total + response.body().getData().getItems().get(i).getNetAmt();
                            }
                            totalBalanceText.setText("" + String.valueOf(total));
                            searchEditText.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                    if (response.body().getData().getItems() !=null && response.body().getData().getItems().size() > 0) {
                                        adapter.getFilter().filter(s);
                                    }
                                }

                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }
                            });
                        }
                    } else {
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentTransactionDetailsActivity.this);
                        // The error dialog uses its own title here, while the all-agent and branch
                        // loaders share one title.
                        builder.setTitle("Booking Cancel Summary");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });

                        if (!isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    loader.dismiss();
                    Toast.makeText(BranchAndAgentTransactionDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }
    /**
     * This is the fallback report, used when transactionType is not "0", "1" or "4" and intentType
     * is neither "1" nor "2". It sums getAmount over TransactionTypeDetailItem rows.
     */
    private void loadAgentOutstandingDetails() {


        // The request carries the same five values in the same order as the all-agent request, but
        // is built from AgentTransactionRequest and sent to the agent report endpoint.
        AgentTransactionRequest request = new AgentTransactionRequest(String.valueOf(session.getCompanyId()), userType, transactionType, userId, detailId);

        loader.show();
        apiInterface.AgentOutStandingReport_TransactionTypeDetail(request).enqueue(new Callback<TransactionTypeDetailResponse>() {
            @Override
            public void onFailure(Call<TransactionTypeDetailResponse> call, Throwable t) {
                loader.dismiss();
            }

            @Override
            public void onResponse(Call<TransactionTypeDetailResponse> call, Response<TransactionTypeDetailResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    loader.dismiss();
                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            // The total is computed before the adapter is attached, as in the
                            // all-agent loader. Both happen in this one callback, so the user sees
                            // them update together.
                            total = 0.0;
                            for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                total = total + response.body().getData().getItems().get(i).getAmount();
                            }
                            totalBalanceText.setText("" + String.valueOf(total));

                            AgentReportTransactionDetailAdapter adapter;
                            adapter = new AgentReportTransactionDetailAdapter(BranchAndAgentTransactionDetailsActivity.this, response.body().getData().getItems(), new AgentReportTransactionDetailAdapter.TransactionClickListener() {
                                @Override
                                public void onItemClick(TransactionTypeDetailResponse.TransactionTypeDetailItem transaction, int position) {
                                }
                            });
                            recyclerView.setAdapter(adapter);
                            searchEditText.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable s) {
                                    if (response.body().getData().getItems() !=null && response.body().getData().getItems().size() > 0) {
                                        adapter.getFilter().filter(s);
                                    }
                                }
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }
                            });
                        }
                    } else {
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentTransactionDetailsActivity.this);
                        // Pressing Ok closes the screen, as in the other loaders, so a bad status
                        // always ends with the user back on the previous screen.
                        builder.setTitle("Agent Wise Transaction Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });

                        if (!isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    loader.dismiss();
                    Toast.makeText(BranchAndAgentTransactionDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }



}
