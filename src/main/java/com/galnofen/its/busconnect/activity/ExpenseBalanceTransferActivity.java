/*
 * Shows a screen for moving expense balance from the signed-in user to another branch user on a
 * chosen date. onCreate wires the toolbar, date picker, validation and error-clearing watchers,
 * then calls loadExpenseBalance. The balance response fills the balance text, transfer limit,
 * branch list and day list, and then triggers loadBranchUsers, which fills the user suggestions
 * for the current branch. The fields branchId, branchUserId, expenseTypeId, selectedDate and
 * transferLimit are written by these callbacks and read together when Transfer passes validation
 * and submitTransfer sends the request. Picking a new date clears the user and amount and reloads
 * everything.
 */
package com.galnofen.its.busconnect.activity;

import app.util.NumberUtils;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.api.response.ExpenseBalanceTransferResponse;
import com.galnofen.its.busconnect.api.response.TransferSettingsResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.BranchRequest;
import app.request.ExpenseInsertRequest;
import app.request.ExpenseListRequest;
import app.session.SessionPrefs;
import app.ui.binding.ExpenseBalanceTransferBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseBalanceTransferActivity extends AppCompatActivity {

    /**
     * View binding for the layout; it is only valid after onCreate inflates it, so every callback
     * relies on onCreate having run first.
     */
    private ExpenseBalanceTransferBinding binding;

    /**
     * A new dialog is built on each tap of the date row and stored here, replacing the previous
     * one.
     */
    private DatePickerDialog datePickerDialog = null;

    /**
     * One Retrofit service per activity instance, created during field initialisation and shared
     * by all three requests.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    /**
     * Request dates use this year-first pattern and the on-screen date uses the day-first pattern
     * below, so selectedDate and txtDate hold the same day in two formats.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /**
     * Shown at the start of each request and dismissed in both onResponse and onFailure, so one
     * dialog covers whichever call is running.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(this);



    /**
     * Selected ids sent with the transfer. An empty string means nothing is chosen yet, and "0"
     * means the typed text matched no list entry; the Transfer check rejects both for the user id.
     */
    private String expenseTypeId = "", branchId = "", branchUserId = "";

    /**
     * Name lists are index-parallel to the response lists they were built from: position i in
     * branchNames maps to getBranchItems().get(i).
     */
    private List<String> expenseTypeNames, branchNames;
    private ArrayAdapter<String> expenseTypeAdapter, branchAdapter;

    /**
     * Starts at 0, so until the balance response arrives every positive amount fails the limit
     * check in the Transfer handler.
     */
    private Double transferLimit = 0D;

    /**
     * Supplies the company, branch, user and device ids that go into every request.
     */
    private SessionPrefs session;


    /**
     * Day sent to the API in yyyy-MM-dd form; set to today in onCreate and replaced whenever a
     * date is picked.
     */
    private String selectedDate;

    /**
     * Kept so loadBranchUsers can remove it before attaching a new one; without that, watchers
     * from earlier branches would stay attached and could overwrite branchUserId from an outdated
     * name list.
     */
    private TextWatcher branchUserWatcher;


    /**
     * Fetches balance and settings for the signed-in user on selectedDate, then fills the branch
     * and day pickers and chains into loadBranchUsers on success.
     */
    private void loadExpenseBalance() {
        progressHelper.show();
        ExpenseListRequest request = new ExpenseListRequest(
                session.getCompanyId(),
                session.getBranchId(),
                session.getBranchUserId(),
                "IqfDFFWat7w9wPfkYkZQijwu2s8GrRUV2AeciqLDWZ9y24iQv9I3",
                selectedDate);
        // The request is asynchronous; everything below runs later on the main thread when the
        // response or failure arrives.
        apiInterface.GetUserExpenseBalanceAndSettings(request).enqueue(new Callback<TransferSettingsResponse>() {
            @Override
            public void onResponse(@NonNull Call<TransferSettingsResponse> call, @NonNull Response<TransferSettingsResponse> response) {
               progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null) {

                        // Only the first balance-settings entry is read, for both the shown
                        // balance and the limit below.
                        binding.txtBalance.setText(" ₹ " + response.body().getData().getBalanceSettings().get(0).getBalance());

                        transferLimit = response.body().getData().getBalanceSettings().get(0).getCreditTransferLimit();

                        // The list is rebuilt on every load, so picking a new date replaces the
                        // branch suggestions instead of appending to them.
                        branchNames = new ArrayList<>();

                        for (int i = 0; i < response.body().getData().getBranchItems().size(); i++) {
                            branchNames.add(response.body().getData().getBranchItems().get(i).getBMBranchName());
                        }

                        branchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, branchNames);
                        binding.actvBranchName.setAdapter(branchAdapter);


                        // Opens the suggestion list on any touch; returning false lets the field
                        // still handle the touch normally, such as placing the cursor.
                        binding.actvBranchName.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                binding.actvBranchName.showDropDown();
                                return false;
                            }
                        });


                        // Preselects the first branch flagged with IsSelect 1. If none is flagged,
                        // the text and branchId keep whatever they held before this load.
                        for (int i = 0; i < response.body().getData().getBranchItems().size(); i++) {
                            if (response.body().getData().getBranchItems().get(i).getIsSelect() == 1) {
                                binding.actvBranchName.setText(response.body().getData().getBranchItems().get(i).getBMBranchName());
                                branchId = response.body().getData().getBranchItems().get(i).getBMBranchID();

                                break;
                            }
                        }


                        // Matches by the field's text rather than the clicked position. Each
                        // non-matching index before the match sets branchId to "0"; the match
                        // overwrites it, reloads that branch's users and stops. With names [X, Y]
                        // and text Y: i=0 gives "0", i=1 gives Y's id. Text matching nothing
                        // leaves "0" and loads no users.
                        binding.actvBranchName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                for (int i = 0; i < branchNames.size(); i++) {
                                    if (binding.actvBranchName.getText().toString().trim().equals(branchNames.get(i))) {
                                        branchId = response.body().getData().getBranchItems().get(i).getBMBranchID();
                                        loadBranchUsers();

                                        break;
                                    } else {
                                        branchId = "0";
                                    }
                                }
                            }
                        });

                        // When transfers to other branches are off, the field is locked on the
                        // preselected branch.
                        if (response.body().getData().getBalanceSettings().get(0).getTransferToOtherBranch() == 0) {
                            binding.actvBranchName.setEnabled(false);
                        }

                        expenseTypeNames = new ArrayList<>();

                        // Day names fill the spinner in response order, so the spinner position
                        // indexes getTransferDays() directly.
                        for (int i = 0; i < response.body().getData().getTransferDays().size(); i++) {
                            expenseTypeNames.add(response.body().getData().getTransferDays().get(i).getDaysName());
                        }

                        expenseTypeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, expenseTypeNames);
                        binding.spDayList.setAdapter(expenseTypeAdapter);


                        // expenseTypeId is read from the response captured in this callback, so it
                        // always follows the day list from the latest load.
                        binding.spDayList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                expenseTypeId = response.body().getData().getTransferDays().get(position).getDayID();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        if (response.body() != null) {
                            // When back-dated expenses are not allowed, the date row is disabled
                            // and keeps its current date.
                            if (response.body().getData().getBalanceSettings().get(0).getExpenseBackDateShow() == 0) {
                                binding.relativeDate.setEnabled(false);
                            }
                        }
                        // Users are loaded for the branchId chosen above, so this call must come
                        // after the preselection loop.
                        loadBranchUsers();

                    } else {
                        // Server answered but with a status other than 1 or no data; its own
                        // message is shown and the pickers keep their previous contents.
                        Toast.makeText(ExpenseBalanceTransferActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TransferSettingsResponse> call, @NonNull Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Loads active users of the current branchId into the user field and rebinds the watcher that
     * turns typed names into branchUserId.
     */
    private void loadBranchUsers() {
        progressHelper.show();

        // branchId is captured now; a later branch change starts a separate request.
        final BranchRequest branchRequest = new BranchRequest(session.getCompanyId(), branchId);

        Call<BranchUserResponse> call = apiInterface.GetActiveBranchUser(branchRequest);

        // Clears the previous user, its suggestions and its watcher before the request so an id
        // from another branch cannot be submitted with the new branch.
        if (branchUserWatcher != null) {
            binding.actvBranchUser.removeTextChangedListener(branchUserWatcher);
            branchUserWatcher = null;
        }
        binding.actvBranchUser.setAdapter(null);
        binding.actvBranchUser.setText("");
        branchUserId = "";
        call.enqueue(new Callback<BranchUserResponse>() {

            @Override
            public void onResponse(@NonNull Call<BranchUserResponse> call, @NonNull Response<BranchUserResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 with a non-empty list is needed; an empty list falls into the else
                    // branch, which marks the user id "0" and shows the server message.
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {

                            List<String> branchUserNames = new ArrayList<>();

                            List<String> branchUserIds = new ArrayList<>();

                            // Names and ids are built side by side, so index i in one list matches
                            // index i in the other.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                branchUserNames.add(response.body().getData().get(i).getFullName());
                                branchUserIds.add(response.body().getData().get(i).getBranchUserID());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, branchUserNames);

                            binding.actvBranchUser.setAdapter(adapter);

                            // Resolves the typed text to an id by exact, trimmed match. With names
                            // [A, B] and ids [10, 20], typing B gives "0" at i=0, then 20 at i=1
                            // and stops; typing C, or leaving only spaces, ends at "0", which the
                            // Transfer check rejects.
                            binding.actvBranchUser.addTextChangedListener(branchUserWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {


                                    for (int i = 0; i < branchUserNames.size(); i++) {

                                        if (!s.toString().trim().equals("")
                                                && s.toString().trim().equals(branchUserNames.get(i))) {
                                            branchUserId = branchUserIds.get(i);

                                            break;
                                        }
                                        branchUserId = "0";

                                    }
                                }
                            });

                            // Same touch behaviour as the branch field: open the suggestions and
                            // let the field continue its own handling.
                            binding.actvBranchUser.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    binding.actvBranchUser.showDropDown();
                                    return false;
                                }
                            });
                        }


                    } else {

                        // Clears suggestions and marks the user id "0" so Transfer is blocked
                        // until a valid branch loads users.
                        binding.actvBranchUser.setAdapter(null);

                        branchUserId = "0";
                        Toast.makeText(ExpenseBalanceTransferActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {


                    binding.actvBranchUser.setAdapter(null);

                    branchUserId = "0";
                    Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BranchUserResponse> call, @NonNull Throwable t) {
                // On a network failure the adapter and id stay as cleared before the request: no
                // suggestions and an empty user id.
                progressHelper.dismiss();
                Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Clears the task and starts the drawer screen as a new task, so Back cannot return to this
     * transfer screen; the view argument is unused.
     */
    private void navigateToHome(View view) {

        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Sends the transfer using the current field state: trimmed amount and remarks, the chosen
     * branch and user ids, selectedDate and expenseTypeId, plus session and device ids.
     */
    private void submitTransfer() {
        progressHelper.show();
        ExpenseInsertRequest expenseInsertRequest = new ExpenseInsertRequest(
                "IqfDFFWat7w9wPfkYkZQijwu2s8GrRUV2AeciqLDWZ9y24iQv9I3",
                session.getCompanyId(),
                session.getBranchId(),
                session.getBranchUserId(),
                binding.edtAmount.getText().toString().trim(),
                branchId,
                branchUserId,
                binding.edtRemarks.getText().toString().trim(),
                selectedDate,
                expenseTypeId,
                session.getOsDeviceId(),
                session.getRegId());

        apiInterface.UserExpenseBalanceTransfer(expenseInsertRequest).enqueue(new Callback<ExpenseBalanceTransferResponse>() {
            @Override
            public void onResponse(@NonNull Call<ExpenseBalanceTransferResponse> call, @NonNull Response<ExpenseBalanceTransferResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // The dialog cannot be dismissed by tapping outside it, so the user must press
                    // OK, which is where the outcome is acted on.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ExpenseBalanceTransferActivity.this);
                    builder.setTitle("Expense Balance Transfer");
                    builder.setMessage(response.body().getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();


                            // Only status 1 closes the screen; any other status leaves the form
                            // filled in so the user can correct it and retry.
                            if (response.body().getStatus() == 1) {
                                finish();
                            }
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } else {
                    // An HTTP error or empty body shows a generic message and keeps the form as it
                    // is.
                    Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpenseBalanceTransferResponse> call, @NonNull Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(ExpenseBalanceTransferActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Builds the screen, sets today's date, wires every listener and finally starts the first
     * load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ExpenseBalanceTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = new SessionPrefs(this);

        // Back only finishes this screen, unlike Home, which clears the whole task.
        binding.toolbar.backButton.setOnClickListener(view -> finish());
        binding.toolbar.titleText.setText("Expense Balance Transfer");


        binding.toolbar.homeButton.setVisibility(View.VISIBLE);

        binding.toolbar.homeButton.setOnClickListener(view -> navigateToHome(view));


        // The display date and the API date are both taken from today so they agree before any
        // date is picked.
        binding.txtDate.setText(displayDateFormat.format(new Date()));
        selectedDate = apiDateFormat.format(new Date());

        // Opens a picker starting at today with later days blocked; any exception while building
        // or showing it is swallowed and nothing appears.
        binding.relativeDate.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Get Current Date

                Calendar c = Calendar.getInstance();

                int mYear = c.get(Calendar.YEAR);

                int mMonth = c.get(Calendar.MONTH);

                int mDay = c.get(Calendar.DAY_OF_MONTH);

                try {

                    datePickerDialog = new DatePickerDialog(ExpenseBalanceTransferActivity.this,

                            R.style.DateDialogTheme,

                            new DatePickerDialog.OnDateSetListener() {

                                @Override

                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {



                                    // Builds a day-month-year string without zero padding; the
                                    // numeric fields of the day-first pattern still accept
                                    // one-digit values like 5 and 3, and the trailing space is
                                    // ignored by parse. The parsed date is then reformatted into
                                    // the API pattern.
                                    String dateString = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                                    Date date = null;
                                    String dateStr = "" ;
                                    try {
                                        date = outputFormat.parse(dateString);
                                        dateStr = inputFormat.format(date) ;
                                    } catch (ParseException e) {
                                        dateStr = "";
                                    }

                                    selectedDate =   dateStr;

                                    binding.txtDate.setText(outputFormat.format(date));
                                    // Balance and limit may differ on the new date, so the user
                                    // and amount are cleared before reloading.
                                    binding.actvBranchUser.setText("");
                                    branchUserId = "";
                                    binding.edtAmount.setText("");

                                    // Call the expense balance API every time the date is changed

                                    loadExpenseBalance();
                                }

                            }, mYear, mMonth, mDay);

                    // Set the Maximum Date

                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

                    // shows the dialog

                    datePickerDialog.show();

                } catch (Exception e) {

                }

            }

        });




        // Cancel discards the form without asking.
        binding.btnCancel.setOnClickListener(v -> finish());

        // Checks run in field order and stop at the first failure, which gets the error and focus,
        // so only one error shows per tap.
        binding.btnTransfer.setOnClickListener(v -> {

            if (TextUtils.isEmpty(binding.actvBranchName.getText().toString().trim())) {
                binding.actvBranchName.setError("Select Branch Name");
                binding.actvBranchName.requestFocus();

            } else if (TextUtils.isEmpty(binding.actvBranchUser.getText().toString().trim())
                    || TextUtils.isEmpty(branchUserId) || "0".equals(branchUserId)) {
                binding.actvBranchUser.setError("Select Branch User");
                binding.actvBranchUser.requestFocus();

            } else if (TextUtils.isEmpty(binding.edtAmount.getText().toString().trim())) {
                binding.edtAmount.setError("Enter Amount");
                binding.edtAmount.requestFocus();

            } else if (!NumberUtils.isNumeric(binding.edtAmount.getText().toString()) || Double.parseDouble(binding.edtAmount.getText().toString().trim()) <= 0.00) {
                binding.edtAmount.setError("Enter Valid Amount");
                binding.edtAmount.requestFocus();

            } else if (Double.parseDouble(binding.edtAmount.getText().toString().trim()) > transferLimit) {
                binding.edtAmount.setError("Amount must be less than Transfer Limit");
                binding.edtAmount.requestFocus();

            } else {
                submitTransfer();
            }

        });


        // Clears the branch error as soon as the text changes, so it never stays up after the user
        // edits the field.
        binding.actvBranchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.actvBranchName.setError(null);
            }
        });


        // A separate watcher from the one loadBranchUsers adds; this one only clears the error and
        // is never removed.
        binding.actvBranchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                binding.actvBranchUser.setError(null);
            }
        });


        // Clears the amount error on any edit, including the reset done after a date change.
        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.edtAmount.setError(null);
            }
        });


        // First load, for today's date; the date picker triggers later loads.
        loadExpenseBalance();

    }
}
