/*
 * Shows one agent's or branch's ledger as a list of transaction-type rows fetched from the server,
 * with a balance header, an optional date range and a text search. The launching intent supplies
 * the user id, name, balance and a type code, and that code picks one of three loaders. The same
 * switch runs again when Load is pressed and when the filter is hidden. Each loader builds a
 * request from the session's company id, userId and the shared fromDate, toDate and filterApplied
 * fields, shows the loader and enqueues a Retrofit call. A reply with status "1" and rows fills
 * the recycler with an adapter whose rows open the transaction details screen.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BranchTypeAdapter;
import app.adapters.TransactionTypeAdapter;
import app.adapters.AgentReportTransactionTypeAdapter;
import app.network.ApiClient;
import app.payment.request.AgentListRequest;
import app.payment.request.AgentReportRequest;
import app.payment.request.DateRangeRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutStandingReportResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchTransactionTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchAndAgentLedgerDetailsActivity extends AppCompatActivity {

    /**
     * Built once per activity instance from the shared Retrofit client and used by all three
     * loaders.
     */
    private final ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Each loader shows this before its call, and every callback path (successful body,
     * unsuccessful response, failure) hides it again.
     */
    private LoadingDialog loader = new LoadingDialog(this);

   private TextView smsText,reminderText,voucherText,reportsText,youGotText,youGaveText;

    private Bundle extras;
    private String intentType, userId, userName;
    /**
     * balance comes from the intent and is shown once. totalAmount is reset to 0.0 and then summed
     * from OSALAmount on each non-empty successful load, so it holds only the last load's total.
     */
    private Double balance, totalAmount = 0.0;
    private LinearLayout filterContainer,smsLayout,reminderLayout,voucherLayout,reportsLayout;
    private RecyclerView ledgerRecycler;
    private ImageView smsImage,reminderImage,voucherImage,reportsImage;

    private TextView loadButton;

    private RelativeLayout fromDateLayout, toDateLayout;

    private TextView fromDateText, toDateText;

    /**
     * yyyy-MM-dd strings sent in every request. Empty means no range is chosen. Opening the filter
     * sets both to today, the pickers change them, and hiding the filter clears them.
     */
    private String fromDate = "", toDate = "";

    private EditText searchEdit;

    /**
     * Last argument of every request. It becomes "1" only when Load is pressed and goes back to
     * "0" when the filter is hidden; opening the filter alone leaves it unchanged.
     */
    private String filterApplied = "0";

    /**
     * Shared by both date pickers. Each click on a date field replaces it with a new dialog.
     */
    private android.app.DatePickerDialog datePicker = null;

    /**
     * Created near the end of onCreate, after the first load has started. The filter and picker
     * listeners that read them only run on later clicks, and the loaders read only the formatted
     * strings.
     */
    private SimpleDateFormat apiDateFormat = null;
    private SimpleDateFormat displayDateFormat = null;
    private SessionPrefs session;

    private TextView totalBalanceText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_and_agent_ledger_details);

        // setStatusBarColor exists only from API 21, and the flag is needed for the window to draw
        // the status bar background in that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#252c48"));
        }

        filterContainer=findViewById(R.id.ll_filter_container);
        totalBalanceText=findViewById(R.id.txt_total_balance);
        ledgerRecycler=findViewById(R.id.rv_ledger_details);
        // The layout manager must be set before any adapter arrives so that the rows lay out
        // vertically.
        ledgerRecycler.setLayoutManager(new LinearLayoutManager(this));

        session=new SessionPrefs(this);

        smsText=findViewById(R.id.txt_sms);
        reminderText=findViewById(R.id.txt_reminder);
        voucherText=findViewById(R.id.txt_voucher);
        reportsText=findViewById(R.id.txt_reports);

        smsImage=findViewById(R.id.img_sms);
        reminderImage=findViewById(R.id.img_reminder);
        voucherImage=findViewById(R.id.img_voucher);
        reportsImage=findViewById(R.id.img_reports);

        smsLayout=findViewById(R.id.ll_sms);
        reminderLayout=findViewById(R.id.ll_reminder);
        voucherLayout=findViewById(R.id.ll_voucher);
        reportsLayout=findViewById(R.id.ll_reports);

        youGotText=findViewById(R.id.txt_you_got);
        youGaveText=findViewById(R.id.txt_you_gave);

        // All four action tiles only show a short "Coming Soon" toast. None of them navigates or
        // loads data.
        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(BranchAndAgentLedgerDetailsActivity.this,"Coming Soon",Toast.LENGTH_SHORT).show();

            }
        });

        reminderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(BranchAndAgentLedgerDetailsActivity.this,"Coming Soon",Toast.LENGTH_SHORT).show();

            }
        });

        voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(BranchAndAgentLedgerDetailsActivity.this,"Coming Soon",Toast.LENGTH_SHORT).show();

            }
        });

        reportsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(BranchAndAgentLedgerDetailsActivity.this,"Coming Soon",Toast.LENGTH_SHORT).show();

            }
        });


        TextView toolbarTitle = findViewById(R.id.txt_toolbar_title);

        ImageView back = findViewById(R.id.img_action_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        ImageView filter = findViewById(R.id.img_filter);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The filter icon toggles the filter panel, and the two branches keep the date
                // fields in step with whether the panel is visible.
                if (filterContainer.getVisibility() == View.VISIBLE) {

                    // Hiding the filter clears the date range and reloads the unfiltered list
                    filterContainer.setVisibility(View.GONE);
                    filterApplied = "0";
                    fromDate = "";
                    toDate = "";

                    // Uses the same type codes as the initial load. Any other value matches no
                    // case, so nothing reloads.
                    switch (intentType)
                    {
                        case "1":
                        {

                            loadAgentOutstandingList();

                            break;
                        }
                        case "2":
                        {

                            loadBranchOutstandingList();

                            break;
                        }
                        case "3":
                        {

                            loadAgentReport();
                        }

                    }

                } else {

                    // Showing the panel does not reload the list. The range only takes effect when
                    // Load is pressed.
                    filterContainer.setVisibility(View.VISIBLE);

                    // Both ends default to today. They are written in the API format for the
                    // request and the display format for the labels, so pressing Load without
                    // touching the pickers asks for a single day.
                    try {
                        Calendar calendar = Calendar.getInstance();
                        fromDate = apiDateFormat.format(calendar.getTime());
                        toDate = apiDateFormat.format(calendar.getTime());

                        fromDateText.setText(displayDateFormat.format(calendar.getTime()));
                        toDateText.setText(displayDateFormat.format(calendar.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
        });

        loadButton = findViewById(R.id.btn_load);

        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);

        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);

        searchEdit = findViewById(R.id.edt_search);

        // The extras are read after the views are looked up because the name and balance are
        // written straight into them.
        extras = getIntent().getExtras();
        if (extras != null) {

            intentType = extras.getString("IntentType");
            userId = extras.getString("UserId");
            userName = extras.getString("UserName");

            toolbarTitle.setText(userName);

            // getDouble gives 0.0 when the key is absent. String concatenation shows a value of
            // 1250.5 as "1250.5".
            balance = extras.getDouble("Balance");

            totalBalanceText.setText("" + balance);

        }

        // "1" agent outstanding list, "2" branch outstanding list, "3" agent report
        switch (intentType)
        {
            case "1":
            {

                loadAgentOutstandingList();

                break;
            }
            case "2":
            {

                loadBranchOutstandingList();

                break;
            }
            case "3":
            {

                loadAgentReport();
            }

        }

        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, not on the date chosen last time.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                try {

                    datePicker = new android.app.DatePickerDialog(BranchAndAgentLedgerDetailsActivity.this, R.style.DateDialogTheme, new android.app.DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker monthPicker, int year, int monthOfYear, int dayOfMonth) {

                            // DatePicker months are zero-based, hence the +1. Day 5 with
                            // monthOfYear 2 gives text beginning "5-3-", which parses as
                            // dd-MM-yyyy and is reformatted as yyyy-03-05 for the request.
                            String dt = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";

                            try {

                                // parse(String) reads from the start of the text, so the trailing
                                // space is ignored. If parsing fails, fromDate keeps its previous
                                // value while the label still updates.
                                Date strDate = displayDateFormat.parse(dt);
                                fromDate = apiDateFormat.format(strDate);


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The label shows the unpadded picker form, such as "5-3-…", not the
                            // zero-padded dd-MM-yyyy form used when the filter opens.
                            fromDateText.setText(dt);


                        }
                    }, year, month, day);

                    datePicker.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                try {

                    datePicker = new android.app.DatePickerDialog(BranchAndAgentLedgerDetailsActivity.this, R.style.DateDialogTheme, new android.app.DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker monthPicker, int year, int monthOfYear, int dayOfMonth) {

                            // Same conversion as the from-date picker, but the result is written
                            // to toDate and its label.
                            String dt = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";

                            try {

                                Date strDate = displayDateFormat.parse(dt);
                                // On a ParseException, toDate keeps its earlier value.
                                toDate = apiDateFormat.format(strDate);


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            toDateText.setText(dt);


                        }
                    }, year, month, day);

                    datePicker.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Load marks the range as applied and then reruns the loader chosen by intentType with the
        // current fromDate and toDate.
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterApplied = "1";

                switch (intentType)
                {
                    case "1":
                    {

                        loadAgentOutstandingList();

                        break;
                    }
                    case "2":
                    {

                        loadBranchOutstandingList();

                        break;
                    }
                    case "3":
                    {

                        loadAgentReport();
                    }

                }

            }
        });

    }

    /**
     * Loads the agent report ("3") into AgentReportTransactionTypeAdapter and shows the loader until a
     * response arrives.
     */
    private void loadAgentReport() {

        // Arguments: the company id as a string, a fixed "2", userId, then toDate before fromDate,
        // then filterApplied. The other two loaders pass the dates in the same order.
        AgentReportRequest agentReportRequest = new AgentReportRequest(String.valueOf(session.getCompanyId()), "2", userId, toDate, fromDate, filterApplied);


        // On Android, Retrofit runs the call off the main thread and delivers the callbacks on it,
        // which is why the callbacks can touch views directly.
        loader.showLoading();

        api.AgentOutStandingReport_TransactionType(agentReportRequest).enqueue(new Callback<AgentOutStandingReportResponse>() {
            @Override
            public void onResponse(Call<AgentOutStandingReportResponse> call, final Response<AgentOutStandingReportResponse> response) {

                // The list is updated only for a successful response with a body; any other
                // response hides the loader and says the report could not load. With status "1"
                // but no items, the list is emptied so no rows of the previous load stay on screen.
                if (response.isSuccessful() && response.body() != null) {

                    loader.hideLoading();

                    // The status is compared as a string. A body whose getStatus() is anything but
                    // "1" goes to the message dialog.
                    if (response.body().getStatus().equals("1")) {

                        if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                        {

                            // Each tap sends this screen's IntentType, UserId and UserName plus
                            // the tapped row's UserType, TransactionType, DetailId and
                            // CollectionDate to the transaction details screen.
                            final AgentReportTransactionTypeAdapter typeAdapter=new AgentReportTransactionTypeAdapter(BranchAndAgentLedgerDetailsActivity.this, response.body().getData().getItems(), new AgentReportTransactionTypeAdapter.TransactionTypeClickListener() {
                                @Override
                                public void onItemClick(AgentOutStandingReportResponse.AgentOutStandingReportItem responseItem, int position) {

                                    Intent detailsIntent = new Intent(BranchAndAgentLedgerDetailsActivity.this, BranchAndAgentTransactionDetailsActivity.class);
                                    detailsIntent.putExtra("IntentType", intentType);
                                    detailsIntent.putExtra("UserId", userId);
                                    detailsIntent.putExtra("UserName", userName);
                                    detailsIntent.putExtra("UserType", responseItem.getUserType());
                                    detailsIntent.putExtra("TransactionType", responseItem.getTransactionType());
                                    detailsIntent.putExtra("DetailId", responseItem.getDetailId());
                                    detailsIntent.putExtra("CollectionDate", responseItem.getCollectionDate());
                                    startActivity(detailsIntent);

                                }
                            });
                            // Replacing the adapter drops the previous load's rows and any search
                            // filtering applied to them.
                            ledgerRecycler.setAdapter(typeAdapter);

                            // Rows with OSALAmount 100.0 and 250.5 leave totalAmount at 350.5.
                            totalAmount=0.0;
                            for (int i=0;i<response.body().getData().getItems().size();i++)
                            {

                                totalAmount=totalAmount+response.body().getData().getItems().get(i).getOSALAmount();

                            }


                            // Typing hands the text to the adapter's Filterable filter, which
                            // decides on its own which rows match. The watcher captures this
                            // response and this adapter.
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                    // Checks the list captured from this response, not whatever
                                    // the recycler currently shows.
                                    if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                                    {

                                        typeAdapter.getFilter().filter(s);

                                    }

                                }
                            });

                        }
                        else
                        {

                            // A status "1" reply with a null or empty list clears the recycler.
                            // Neither the totals nor the search watcher change.
                            ledgerRecycler.setAdapter(null);

                        }

                    }
                    else
                    {

                        // On any status other than "1" the list is emptied first, then the
                        // server's message is shown while the screen is still open (the answer
                        // can arrive after the user has left it); the Ok button only dismisses
                        // the dialog.
                        ledgerRecycler.setAdapter(null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentLedgerDetailsActivity.this);
                        builder.setTitle("Agent Ledger Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                        }

                    }

                }
                else
                {

                    // Reached for a non-2xx response or a null body. Nothing on screen changes
                    // except the toast.
                    loader.hideLoading();
                    Toast.makeText(BranchAndAgentLedgerDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<AgentOutStandingReportResponse> call, Throwable t) {

                // Network or conversion failures only hide the loader. No message is shown and the
                // current list stays.
                loader.hideLoading();

            }
        });

    }

    /**
     * Loader for type "1". It follows the same flow as the agent report but posts an
     * AgentListRequest with "1" as its second argument and binds TransactionTypeAdapter rows.
     */
    private void loadAgentOutstandingList() {

        AgentListRequest agentListRequest = new AgentListRequest(String.valueOf(session.getCompanyId()), "1", userId, toDate, fromDate, filterApplied);

        loader.showLoading();

        api.GetAllAgentOutStandinglist_TransactionType(agentListRequest).enqueue(new Callback<TransactionTypeResponse>() {
            @Override
            public void onResponse(Call<TransactionTypeResponse> call, final Response<TransactionTypeResponse> response) {

                // Only a successful response with a body reaches the list logic. Everything else
                // falls to the toast branch.
                if (response.isSuccessful() && response.body() != null) {

                    loader.hideLoading();

                    if (response.body().getStatus().equals("1")) {

                        if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                        {

                            // Row taps pass the same eight extras as the agent report rows, read
                            // from TransactionDetail.
                            final TransactionTypeAdapter typeAdapter=new TransactionTypeAdapter(BranchAndAgentLedgerDetailsActivity.this, response.body().getData().getItems(), new TransactionTypeAdapter.TransactionTypeClickListener() {
                                @Override
                                public void onItemClick(TransactionTypeResponse.TransactionDetail responseItem, int position) {

                                    Intent detailsIntent = new Intent(BranchAndAgentLedgerDetailsActivity.this, BranchAndAgentTransactionDetailsActivity.class);
                                    detailsIntent.putExtra("IntentType", intentType);
                                    detailsIntent.putExtra("UserId", userId);
                                    detailsIntent.putExtra("UserName", userName);
                                    detailsIntent.putExtra("UserType", responseItem.getUserType());
                                    detailsIntent.putExtra("TransactionType", responseItem.getTransactionType());
                                    detailsIntent.putExtra("DetailId", responseItem.getDetailId());
                                    detailsIntent.putExtra("CollectionDate", responseItem.getCollectionDate());
                                    startActivity(detailsIntent);

                                }
                            });
                            ledgerRecycler.setAdapter(typeAdapter);

                            // Summed from the same rows the adapter shows, after resetting the
                            // total so earlier loads do not add in.
                            totalAmount=0.0;
                            for (int i=0;i<response.body().getData().getItems().size();i++)
                            {

                                totalAmount=totalAmount+response.body().getData().getItems().get(i).getOSALAmount();

                            }


                            // Same search hook as the agent report, bound to this load's adapter.
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                    if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                                    {

                                        typeAdapter.getFilter().filter(s);

                                    }

                                }
                            });

                        }
                        else
                        {

                            // An empty or missing item list clears the recycler without any
                            // message.
                            ledgerRecycler.setAdapter(null);

                        }

                    }
                    else
                    {

                        // A status other than "1" clears the list before the server's message
                        // appears under the "Agent Ledger Details" title.
                        ledgerRecycler.setAdapter(null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentLedgerDetailsActivity.this);
                        builder.setTitle("Agent Ledger Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                        }

                    }

                }
                else
                {

                    // Same toast text as the agent report, although this loads the agent
                    // outstanding list.
                    loader.hideLoading();
                    Toast.makeText(BranchAndAgentLedgerDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<TransactionTypeResponse> call, Throwable t) {

                // Only hides the loader, so a failed call leaves the previous rows on screen.
                loader.hideLoading();

            }
        });

    }

    /**
     * Loader for type "2". It posts a DateRangeRequest with "1" as its second argument and binds
     * BranchTypeAdapter rows from BranchTransactionTypeResponse.
     */
    private void loadBranchOutstandingList() {

        DateRangeRequest dateRangeRequest = new DateRangeRequest(String.valueOf(session.getCompanyId()), "1", userId, toDate, fromDate, filterApplied);

        loader.showLoading();

        api.GetAllBranchOutStandinglist_TransactionType(dateRangeRequest).enqueue(new Callback<BranchTransactionTypeResponse>() {
            @Override
            public void onResponse(Call<BranchTransactionTypeResponse> call, final Response<BranchTransactionTypeResponse> response) {

                // Same gate as the other loaders: the loader is hidden once here, and the else
                // branch hides it on its own path.
                if (response.isSuccessful() && response.body() != null) {

                    loader.hideLoading();

                    if (response.body().getStatus().equals("1")) {

                        if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                        {

                            // Unlike the agent loaders, the total is summed before the adapter is
                            // built. The two steps touch separate state, so their order does not
                            // change the result.
                            totalAmount=0.0;
                            for (int i=0;i<response.body().getData().getItems().size();i++)
                            {

                                totalAmount=totalAmount+response.body().getData().getItems().get(i).getOSALAmount();

                            }

                            // The listener parameter is named response and shadows the outer
                            // Retrofit response inside onTypeClick. Here it refers to the tapped
                            // row.
                            final BranchTypeAdapter branchTypeAdapter =new BranchTypeAdapter(BranchAndAgentLedgerDetailsActivity.this, response.body().getData().getItems(), new BranchTypeAdapter.TypeClickListener() {
                                @Override
                                public void onTypeClick(BranchTransactionTypeResponse.BranchTransactionType response, int position) {

                                    Intent detailsIntent = new Intent(BranchAndAgentLedgerDetailsActivity.this, BranchAndAgentTransactionDetailsActivity.class);
                                    detailsIntent.putExtra("IntentType", intentType);
                                    detailsIntent.putExtra("UserId", userId);
                                    detailsIntent.putExtra("UserName", userName);
                                    detailsIntent.putExtra("UserType", response.getUserType());
                                    detailsIntent.putExtra("TransactionType", response.getTransactionType());
                                    detailsIntent.putExtra("DetailId", response.getDetailId());
                                    detailsIntent.putExtra("CollectionDate", response.getCollectionDate());
                                    startActivity(detailsIntent);

                                }
                            });
                            // Setting the adapter replaces the rows shown by any earlier load.
                            ledgerRecycler.setAdapter(branchTypeAdapter);

                            // Search filtering for branch rows goes through BranchTypeAdapter's
                            // filter with the typed text.
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                    if (response.body().getData().getItems()!=null&&response.body().getData().getItems().size()>0)
                                    {

                                        branchTypeAdapter.getFilter().filter(s);

                                    }

                                }
                            });

                        }
                        else
                        {

                            // A status "1" reply with no rows leaves an empty list.
                            ledgerRecycler.setAdapter(null);

                        }

                    }
                    else
                    {

                        // The list is cleared first so that no earlier rows remain behind the
                        // branch message dialog.
                        ledgerRecycler.setAdapter(null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchAndAgentLedgerDetailsActivity.this);
                        // The branch loader uses its own dialog title. Otherwise the dialog
                        // matches the agent loaders, including the isFinishing check.
                        builder.setTitle("Branch Ledger Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        if (!isFinishing()) {
                            builder.show();
                        }

                    }

                }
                else
                {

                    loader.hideLoading();
                    // An unsuccessful response or a null body only produces this toast.
                    Toast.makeText(BranchAndAgentLedgerDetailsActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BranchTransactionTypeResponse> call, Throwable t) {

                // As with the other loaders, a failure only hides the loader and shows no message.
                loader.hideLoading();

            }
        });

    }

}
