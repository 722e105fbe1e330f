/*
 * Looks up a bus ticket by its PNR number, shows its booking details and sends a cancellation with
 * a chosen branch, branch user, charge and remarks. onCreate wires the header, the load button and
 * the cancel button. loadPnrDetail fills the detail card, stores the PNR values in fields and
 * builds the branch and user dropdowns with text watchers; picking a branch by its exact name
 * fetches that branch's users through loadBranchUsers. Each watcher writes the matching id into
 * selectedBranchId or selectedBranchUserId, or "0" when nothing matches, and the cancel button
 * checks those ids before cancelPnr posts them with today's date. Each of the three requests shows
 * the progress bar and blocks touches until its callback runs.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.network.ApiClient;
import app.request.BranchRequest;
import app.request.CancelRecordRequest;
import app.request.PnrCompanyRequest;
import app.session.SessionPrefs;
import app.ui.binding.PolicyTicketCancelBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchUserReportResponse;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.api.response.DetailResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests go through Retrofit's enqueue, so their callbacks come back on the main thread and can
 * update views directly.
 */
public class PolicyTicketCancelActivity extends BaseActivity {

    private PolicyTicketCancelBinding binding;
    /**
     * The two selected ids hold the ids chosen in the dropdowns and are set to "0" when the typed
     * text matches no entry; the cancel check treats empty or "0" as no choice. The four pnr
     * fields are copied from the last successful PNR load and sent by cancelPnr, so a later failed
     * load leaves the old values in place.
     */
    private String selectedBranchId, selectedBranchUserId, pnrNumberRef, pnrRefundAmount, pnrCancelCharges, pnrSequence;
    private ArrayAdapter<String> branchAdapter;
    /**
     * Kept as fields so the previous watcher can be removed before a new one is attached; without
     * that, watchers from earlier loads would keep writing ids from their own stale lists.
     */
    private TextWatcher branchNameWatcher, branchUserWatcher;
    /**
     * Built when the activity object is constructed, before onCreate, and shared by all three
     * requests.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    /**
     * A separate BaseActivity instance, used only to hold the header views looked up from this
     * activity's layout.
     */
    private final BaseActivity header = new BaseActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The third argument attaches the inflated layout to contentContainer, so the binding's
        // views join this activity's view tree.
        binding = PolicyTicketCancelBinding.inflate(inflater, contentContainer, true);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, each
        // time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(PolicyTicketCancelActivity.this, "PolicyTicketCancelActivity"));

        // Must be set here, before any click or request, because every request reads company,
        // branch and device data from it.
        session = new SessionPrefs(PolicyTicketCancelActivity.this);

        header.backButton = findViewById(R.id.back_btn);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without sending anything.
                finish();
            }
        });

        header.headerLogo = findViewById(R.id.header_logo);
        header.headerLogo.setText("PNR Cancellation");

        // The branch section is made visible only when the session flag equals 1; any other value
        // leaves the layout's own visibility.
        if (session.getIsAskCancelBranchUser() == 1) {
            binding.branchDetailsContainer.setVisibility(View.VISIBLE);
        }

        binding.loadPnrButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The text is trimmed, so a PNR made only of spaces counts as empty and no request
                // is sent.
                if (TextUtils.isEmpty(binding.pnrNoInput.getText().toString().trim())) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Enter PNR No.", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus returns null when no view has focus; the exception that
                        // follows is swallowed so the PNR still loads.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

                    loadPnrDetail();
                }
            }
        });

        binding.cancelTicketButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast: branch text,
                // branch id, user text, user id, then charges. Text alone is not enough: a watcher
                // must have matched an exact list entry. Example: the text "Main" with a list
                // holding only "Main Office" leaves selectedBranchId at "0", so "Select Branch
                // Name" is shown.
                if (TextUtils.isEmpty(binding.branchNameInput.getText().toString().trim())) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Select Branch Name", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectedBranchId) || Integer.parseInt(selectedBranchId) == 0) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Select Branch Name", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.branchUserInput.getText().toString().trim())) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Select Branch User", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectedBranchUserId) || Integer.parseInt(selectedBranchUserId) == 0) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Select Branch User", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.cancellationChargesInput.getText().toString().trim())) {
                    Toast.makeText(PolicyTicketCancelActivity.this, "Enter Cancellation Charges", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(PolicyTicketCancelActivity.this);
                    // setCancelable(false) means the dialog closes only through its two buttons.
                    builder.setMessage("Are You Sure Want To Cancel ?")
                            .setCancelable(false)
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Uses the values captured by the last successful
                                    // loadPnrDetail, not the PNR input's current text, so editing
                                    // the input without reloading still cancels the ticket that
                                    // was loaded.
                                    cancelPnr(pnrNumberRef, pnrRefundAmount, pnrCancelCharges);
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }

    private void loadBranchUsers() {
        // The progress bar and FLAG_NOT_TOUCHABLE block input while the request runs; onResponse
        // and onFailure both clear the flag.
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // Reads selectedBranchId as the branch watcher set it just before calling this method.
        BranchRequest branchRequest = new BranchRequest(session.getCompanyId(), selectedBranchId);
        Call<BranchUserResponse> call = apiService.GetActiveBranchUser(branchRequest);
        call.enqueue(new Callback<BranchUserResponse>() {

            @Override
            public void onResponse(@NonNull Call<BranchUserResponse> call, @NonNull Response<BranchUserResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Requires status 1 and a non-empty list; any other reply clears the user
                    // dropdown and shows the server's message.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // names and ids are parallel lists, where index i of one belongs to
                            // index i of the other; the watcher relies on this to turn a name into
                            // an id.
                            final List<String> names = new ArrayList<>();
                            final List<String> ids = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                names.add(response.body().getData().get(i).getFullName());
                                ids.add(response.body().getData().get(i).getBranchUserID());
                            }
                            // Replaces the user list shown for the branch chosen before.
                            ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, names);
                            binding.branchUserInput.setAdapter(adapter);
                            // The earlier user watcher is removed before this one is added, so
                            // only the newest list writes selectedBranchUserId.
                            binding.branchUserInput.removeTextChangedListener(branchUserWatcher);
                            // The watcher captures the names and ids of this reply, so it maps
                            // names only against this branch's users.
                            binding.branchUserInput.addTextChangedListener(branchUserWatcher = new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence ss, int start, int before, int count) {

                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void afterTextChanged(Editable ss) {
                                    int i;
                                    for (i = 0; i < names.size(); i++) {
                                        // Matches the trimmed text exactly, writes "0" on each
                                        // mismatch and stops at the first match. With names [A,
                                        // B], the text "B" ends as ids[1], while "b" ends as "0".
                                        // With an empty list the loop doesn't run and the id keeps
                                        // its previous value.
                                        if (!ss.toString().trim().equals("") && ss.toString().trim().equals(names.get(i))) {
                                            selectedBranchUserId = ids.get(i);
                                            break;
                                        } else {
                                            selectedBranchUserId = "0";
                                        }
                                    }
                                }
                            });

                            // Opens the full list on touch, even before anything is typed;
                            // returning false lets the view's own touch handling run too.
                            binding.branchUserInput.setOnTouchListener(new View.OnTouchListener() {
                                public boolean onTouch(View v, MotionEvent event) {
                                    binding.branchUserInput.showDropDown();
                                    return false;
                                }
                            });
                        }
                    } else {
                        // Clearing the adapter and setting the id to "0" makes the cancel check
                        // reject the user until a branch with users is chosen.
                        binding.branchUserInput.setAdapter(null);
                        selectedBranchUserId = "0";
                        Toast.makeText(PolicyTicketCancelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    binding.branchUserInput.setAdapter(null);
                    selectedBranchUserId = "0";
                    Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BranchUserResponse> call, @NonNull Throwable error) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                // On a network failure the earlier user list and selected user id are left
                // unchanged.
                Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void cancelPnr(String pnrNumber, String refundAmount, String cancelCharges) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // Formats today's date from the device clock as a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String cancelDate = formatter.format(new Date());

        // Sends the PNR, the refund amount and cancelCharges (the payable amount stored at load
        // time), along with the charges typed by the user, the selected branch and user ids, the
        // trimmed remarks, the logged-in user's id, device identifiers and pnrSequence.
        CancelRecordRequest requestObject = new CancelRecordRequest("YOUR_API_KEY",
                session.getCompanyId(), pnrNumber, selectedBranchUserId, cancelDate, cancelCharges, selectedBranchId, binding.remarksInput.getText()
                .toString().trim(), session.getBranchUserId(), binding.cancellationChargesInput.getText().toString().trim(), refundAmount,
                session.getOsDeviceId(), session.getRegId(), pnrSequence);

        Call<DetailResponse> call = apiService.CancelPNRDetail(requestObject);
        call.enqueue(new Callback<DetailResponse>() {

            @Override
            public void onResponse(@NonNull Call<DetailResponse> call, @NonNull Response<DetailResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PolicyTicketCancelActivity.this);
                    // Success needs status 1 and a data object; only then does pressing OK close
                    // the screen. Otherwise the server's message is shown and the screen stays
                    // open for another try.
                    if (response.body().getStatus() == 1 && response.body().getData() != null) {
                        builder.setMessage(response.body().getMessage()).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                    } else {
                        builder.setMessage(response.body().getMessage()).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                    }

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // After an HTTP error or an empty body only a toast is shown, and all fields
                    // stay set, so the user can press cancel again.
                    Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetailResponse> call, @NonNull Throwable error) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadPnrDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // The PNR is read again from the input here, trimmed, and sent with the session's company
        // id.
        PnrCompanyRequest pnrRequest = new PnrCompanyRequest("YOUR_API_KEY", session.getCompanyId(),
                binding.pnrNoInput.getText().toString().trim());
        Call<BranchUserReportResponse> call = apiService.GetPNRDetail(pnrRequest);
        call.enqueue(new Callback<BranchUserReportResponse>() {

            @Override
            public void onResponse(@NonNull Call<BranchUserReportResponse> call, @NonNull Response<BranchUserReportResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Requires status 1 and at least one PNR entry; only the first entry is shown
                    // and used.
                    if (response.body().getStatus() == 1 && response.body().getData().getPNRDetail() != null && response.body().getData().getPNRDetail().size() > 0) {
                        BranchUserReportResponse.PnrDetail pnrData = response.body().getData().getPNRDetail().get(0);

                        binding.pnrDetailsCard.setVisibility(View.VISIBLE);
                        binding.bookedByText.setText(pnrData.getBookedBranchUser());
                        binding.branchNameText.setText(pnrData.getBookedBranch());
                        // Concatenating with "" turns the value into text for setText.
                        binding.totalAmountText.setText("" + pnrData.getJMPayableAmount());
                        binding.seatNumberText.setText(pnrData.getJMSeatList());
                        binding.totalPassengerText.setText("" + pnrData.getJMTotalPassengers());
                        binding.routeNameText.setText(pnrData.getRMRouteNamedisplay());
                        binding.bookingDatetimeText.setText(pnrData.getBookingDate());
                        binding.journeyStartText.setText(pnrData.getJourneyDate());
                        binding.journeyCityTimeText.setText(pnrData.getJMJourneyCityTime());
                        binding.pnrNumberText.setText(pnrData.getJMPNRNO());
                        binding.mobileNumberText.setText(pnrData.getJMPhone1());
                        binding.passengerNameText.setText(pnrData.getJMPassengerName());
                        binding.bookingStatusText.setText(pnrData.getBookingStatus());
                        binding.agentNameText.setText(pnrData.getCAMSetAgentName());
                        binding.cityNameText.setText(pnrData.getFromToCity());

                        // These four values are what cancelPnr sends; pnrCancelCharges takes the
                        // payable amount shown in the card.
                        pnrNumberRef = pnrData.getJMPNRNO();
                        pnrRefundAmount = pnrData.getRefundAmount();
                        pnrCancelCharges = pnrData.getJMPayableAmount();
                        pnrSequence = pnrData.getCAMIsOnline();

                        List<BranchUserReportResponse.BranchInfo> branchList = response.body().getData().getBranchList();
                        // The dropdowns and watchers are rebuilt only when the reply contains
                        // branches; otherwise they keep whatever an earlier load set.
                        if (branchList != null && branchList.size() > 0) {
                            final List<String> names = new ArrayList<>();
                            final List<String> ids = new ArrayList<>();
                            for (int i = 0; i < branchList.size(); i++) {
                                // Example: with the hide flag "1" and session branch 7, the entry
                                // with id "7" is skipped in both lists, so names and ids stay
                                // parallel.
                                if (session.getHideOwnBranch().equals("1") && branchList.get(i).getBMBranchID().equals(String.valueOf(session.getBranchId()))) {
                                    // the user's own branch is left out of the list
                                } else {
                                    names.add(branchList.get(i).getBMBranchName());
                                    ids.add(branchList.get(i).getBMBranchID());
                                }
                            }

                            branchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, names);
                            binding.branchNameInput.setAdapter(branchAdapter);
                            // Choosing a branch from the dropdown clears the user text and the
                            // user id, so a user from the earlier branch can't remain selected.
                            binding.branchNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                                    binding.branchUserInput.setText("");
                                    selectedBranchUserId = "0";
                                }
                            });

                            // This user list comes from the same reply and isn't filtered by
                            // branch here; it lasts until a branch change loads another list.
                            final List<String> usernames = new ArrayList<>();
                            final List<String> userids = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getUserList().size(); i++) {
                                usernames.add(response.body().getData().getUserList().get(i).getBUMFullName());
                                userids.add(response.body().getData().getUserList().get(i).getBUMBranchUserID());
                            }
                            ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, usernames);
                            binding.branchUserInput.setAdapter(adapter);
                            binding.branchUserInput.removeTextChangedListener(branchUserWatcher);
                            binding.branchUserInput.addTextChangedListener(branchUserWatcher = new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence ss, int start, int before, int count) {

                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void afterTextChanged(Editable ss) {
                                    int i;
                                    for (i = 0; i < usernames.size(); i++) {
                                        if (!ss.toString().trim().equals("") && ss.toString().trim().equals(usernames.get(i))) {
                                            selectedBranchUserId = userids.get(i);
                                            break;
                                        } else {
                                            selectedBranchUserId = "0";
                                        }
                                    }
                                }
                            });

                            // Same touch behaviour as for the list loaded per branch: the full
                            // list opens on touch.
                            binding.branchUserInput.setOnTouchListener(new View.OnTouchListener() {
                                public boolean onTouch(View v, MotionEvent event) {
                                    binding.branchUserInput.showDropDown();
                                    return false;
                                }
                            });

                            // Preselect the branch recorded on the PNR by matching pnrData.getBookedBranchID()
                            // against branch ids. If that branch was filtered out as the user's
                            // own, or is absent, nothing is preselected and selectedBranchId stays
                            // as it was before.
                            binding.branchNameInput.removeTextChangedListener(branchNameWatcher);
                            for (int i = 0; i < ids.size(); i++) {
                                // Ids are compared as exact strings.
                                if (pnrData.getBookedBranchID().equals(ids.get(i))) {
                                    selectedBranchId = ids.get(i);
                                    binding.branchNameInput.setText(names.get(i));
                                    break;
                                }
                            }

                            // Preselect the user by matching pnrData.getBookedUserID() against user ids. The
                            // setText call below also fires the user watcher, which maps the same
                            // name back to an id. With duplicate names, that watcher picks the
                            // first match.
                            for (int i = 0; i < userids.size(); i++) {
                                // Ids are compared as exact strings, the same way as for branches.
                                if (pnrData.getBookedUserID().equals(userids.get(i))) {
                                    selectedBranchUserId = userids.get(i);
                                    binding.branchUserInput.setText(usernames.get(i));
                                    break;
                                }
                            }

                            // Added only after both preselections, so their setText calls don't
                            // fire it; otherwise it would clear the preselected user and call
                            // loadBranchUsers straight away.
                            binding.branchNameInput.addTextChangedListener(branchNameWatcher = new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence ss, int start, int before, int count) {

                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void afterTextChanged(Editable ss) {
                                    int i;
                                    // Non-empty text is searched in the branch list. Empty text
                                    // clears only the user and leaves selectedBranchId as it was.
                                    if (ss.toString().length() > 0) {
                                        for (i = 0; i < names.size(); i++) {
                                            // On an exact match the watcher sets the branch id,
                                            // clears the user text (which also fires the user
                                            // watcher), sets the user id to "0" and requests that
                                            // branch's users. So each edit that completes an exact
                                            // name sends one request. With names [A, B], "B" sets
                                            // ids[1] and loads users, while "Bx" sets "0" and
                                            // sends nothing.
                                            if (!ss.toString().trim().equals("") && ss.toString().trim().equals(names.get(i))) {
                                                selectedBranchId = ids.get(i);
                                                binding.branchUserInput.setText("");
                                                selectedBranchUserId = "0";
                                                loadBranchUsers();
                                                break;
                                            } else {
                                                selectedBranchId = "0";
                                            }
                                        }
                                    } else {
                                        binding.branchUserInput.setText("");
                                        selectedBranchUserId = "0";
                                    }
                                }
                            });

                            // && binds tighter than ||, so any of four cases locks both inputs to
                            // the preselected values: API user at API branch, B2C pair, Agent pair
                            // (names compared ignoring case), or a PNR of the session's company
                            // booked by another company.
                            if (pnrData.getBookedBranchUser().equalsIgnoreCase("API User") && pnrData.getBookedBranch().equalsIgnoreCase("API Branch")
                                    || pnrData.getBookedBranch().equalsIgnoreCase("B2C Branch") && pnrData.getBookedBranchUser().equalsIgnoreCase("B2C User")
                                    || pnrData.getBookedBranch().equalsIgnoreCase("Agent Branch") && pnrData.getBookedBranchUser().equalsIgnoreCase("Agent User")
                                    || pnrData.getCMCompanyID() == session.getCompanyId() && pnrData.getJMBookedByCMCompanyID() != session.getCompanyId()) {
                                binding.branchNameInput.setEnabled(false);
                                binding.branchUserInput.setEnabled(false);
                            } else if (pnrData.getCMCompanyID() == session.getCompanyId() && pnrData.getJMBookedByCMCompanyID() == session.getCompanyId()) {
                                binding.branchNameInput.setEnabled(true);
                                binding.branchUserInput.setEnabled(true);
                            }
                        }
                    } else {
                        // The card is hidden, but the stored pnr fields and dropdowns keep their
                        // values from any earlier load.
                        binding.pnrDetailsCard.setVisibility(View.GONE);

                        Toast.makeText(PolicyTicketCancelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    binding.pnrDetailsCard.setVisibility(View.GONE);

                    Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BranchUserReportResponse> call, @NonNull Throwable error) {
                binding.progressBar.setVisibility(View.GONE);
                // The card is hidden on a network failure as well, so no details from an earlier
                // load remain visible.
                binding.pnrDetailsCard.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                Toast.makeText(PolicyTicketCancelActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
