/*
 * Runs the cancel flow for a booked ticket, either the whole ticket or only a checked subset of
 * its seats, using values passed in the launching intent. onCreate reads the extras, starts
 * fetchCancellationDetails to load the server's refund policy, and fills the branch picker. The
 * policy fields then decide, through refreshRefundDetails or refreshRefundDetailsCompact, which
 * panels show and how edits to the refund charge recompute the refund. The confirm button checks
 * any branch choice, asks for confirmation, then calls confirmCancel or partialCancel, and both
 * return to SeatArrangementActivity on success. While any request runs, the window ignores touches
 * until its callback clears the flag.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.CancellationResponse;
import com.galnofen.its.busconnect.api.response.StatusResponse;
import com.galnofen.its.busconnect.api.response.TicketPartialCancelResponse;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.request.CancelBookingRequest;
import app.request.WalletCancelBookingRequest;
import app.request.SeatCancelRequest;
import app.request.BranchRequest;

import app.network.ApiClient;
import app.session.SessionPrefs;
import app.ui.binding.CancellationBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class passes state through fields rather than parameters. The policy callback writes the
 * refund settings that the refresh methods, the focus listener and the confirm dialog all read, so
 * whichever of these writes last decides the values a cancel request sends.
 */
public class Cancellation_Activity extends BaseActivity
{

    /**
     * Session preferences supply the branch list, the wallet list, the device id, the registration
     * id and the flag that turns on the branch user prompt. For parcel cancels they also give the
     * start time when the intent lacks one.
     */
    SessionPrefs session;
    ApiInterface apiService;
    private TextView pnrView;
    private TextView seatView;
    private TextView messageView;
    private int companyId;
    /**
     * branchIdExtra and branchId are both read from the BRANCH_ID extra and so hold the same
     * number. The details request sends branchIdExtra. The cancel requests send branchId unless
     * the branch user prompt is on, in which case they send the picked branch instead.
     */
    private int branchIdExtra;
    private int branchUserId;
    private String pnrNo;
    private String seatDetails;
    /**
     * Full ticket amount from TOTALAMOUNT. It is the refund base for whole-ticket cancels and the
     * value confirmCancel sends. Every charge watcher also uses it as the upper bound on the typed
     * charge, even when the refund base is checkedAmount.
     */
    private double totalAmount;
    /**
     * Seat lists and amounts for a partial cancel, read from the extras only when isParcelCancel
     * is set. For whole-ticket cancels they keep these defaults: the seat label shows seatDetails
     * instead, and partialCancel, the only sender of the unchecked values, is never reached.
     */
    private String checkedSeatNos = "";
    private String unCheckedSeatNos = "";
    private double checkedAmount = 0.0;
    private double unCheckedAmount = 0.0;
    /**
     * Raw booking type string from the extras. bookingType holds its integer form, parsed only
     * when the string is non-empty, so it stays 0 when the extra is absent. The value 2 switches
     * the panels to the black-list layout and takes remarks from the reason field, and the string
     * "18" triggers the wallet key lookup in confirmCancel.
     */
    private String bookingTypeId;
    private int bookingType;
    /**
     * Filled in the confirm dialog, from reasonEditText when bookingType is 2 and from
     * remarksEditText otherwise. Both cancel requests send it.
     */
    private String cancelRemarks = "";
    /**
     * Set in the confirm dialog only when isAgentCancel is 1. It becomes 1 when the checked reason
     * radio's text equals Agent in any letter case, and 0 otherwise. Otherwise it keeps its last
     * value, which starts at 0.
     */
    private int agentFlag = 0;
    private String b2cOrderNo = "";
    private String walletTypeId = "0";
    private ProgressBar progressBar;
    private int branchId;
    /**
     * isAgentCancel, refundChargeEnabled and refundChargeLimit are copied from the details
     * response. refundChargeLimit is the charge shown first after each refresh and the floor that
     * the focus and confirm checks restore. refundChargeEnabled set to 1 makes the charge panel
     * visible.
     */
    private int isAgentCancel;
    private int refundChargeEnabled;
    private double refundChargeLimit;

    private String startTime;

    /**
     * Selects between two watcher setups in the refresh methods. When it is 0 and charges are
     * enabled, the focus listener and the confirm dialog also enforce refundChargeLimit as a
     * minimum, resetting lower entries to the limit.
     */
    private int refundChargeMode;
    private String pnrStatusText;
    private LinearLayout agentLayout, blackListLayout, refundChargeLayout;
    private RadioGroup reasonRadioGroup;
    private EditText reasonEditText, remarksEditText, refundChargeEditText, refundAmountEditText;
    private Button confirmCancelButton;
    private CheckBox reasonCheckBox, fullRefundCheckBox;
    private String selectedReasonText;
    private RadioButton selectedReasonRadio;
    /**
     * Set to 1 in the confirm dialog when bookingType is 2 and the reason checkbox is checked, and
     * to 0 when it is not. For other booking types it keeps its last value. confirmCancel sends
     * it.
     */
    private int reasonFlag = 0;
    private DecimalFormat amountFormat;
    /**
     * This is the shared refund state read and written by the watchers, the focus listener and the
     * confirm dialog. refundChargeValue changes only after a successful parse, so empty or
     * non-numeric text leaves the last good value in place. That value is the charge sent to the
     * server unless partialRefundFlag forces it to 0.
     */
    private double refundAmount = 0.0;
    private double refundChargeValue = 0.0;
    private String refundChargeText = "";
    /**
     * Copied from session.getRegId() in onCreate and sent as its own request field. Both cancel
     * requests also pass getRegId() again in a later argument.
     */
    private int branchUserSelectionType;
    /**
     * Taken from the policy's wallet cancellation charge field and passed unchanged to both cancel
     * requests. Nothing in this class branches on it.
     */
    private int cancelPolicyFlag;
    private String partialCancelMessage;
    /**
     * Holds the latest retry dialog, so showRetryDialog can dismiss the previous one before
     * creating the next. This keeps at most one retry prompt on screen, even when several requests
     * fail in a row.
     */
    private AlertDialog confirmDialog;
    private String paxNumber = "";
    /**
     * Set to a wallet key in confirmCancel only when bookingTypeId is "18" and a wallet entry's id
     * equals walletTypeId. Otherwise it is sent as the empty default.
     */
    private String boardingPointId = "";
    private boolean isParcelCancel;
    private Bundle extras;

    // Base Header Object
    BaseActivity baseHeader = new BaseActivity();

    private String activityName = "Cancellation Activity";

    /**
     * View binding inflated into contentContainer in onCreate. It provides the branch and branch
     * user autocomplete fields and the branch details panel. The other views are looked up with
     * findViewById.
     */
    private CancellationBinding binding;

    ArrayAdapter<String> branchAdapter;

    /**
     * "0" means no valid choice. The text watchers reset to it when the typed text matches no
     * label, and the confirm check rejects it. When the branch user prompt is on, both ids are
     * converted with Integer.parseInt as the cancel requests are built.
     */
    String selectedBranchId = "0", selectedBranchName = "";
    String selectedBranchUserId = "0";

    /**
     * fullRefundFlag copies the policy flag that shows the full-refund checkbox. partialRefundFlag
     * is 1 while that box is checked. In that state the refresh methods attach no charge watcher
     * and both cancel requests send a charge of 0; confirmCancel also sends the flag itself.
     */
    int fullRefundFlag = 0, partialRefundFlag = 0;

    /**
     * This field is the only handle to a refund-charge watcher, and the full-refund checkbox
     * removes only the one it holds. Each refresh overwrites it with a new instance, and detaches
     * the previous watcher before adding a new one, so at most one is attached.
     */
    TextWatcher refundChargeWatcher;

    /**
     * Wires the screen in a fixed order: views, intent extras, the policy request, then the branch
     * picker and listeners. The request is enqueued before the listeners are set, but Retrofit
     * delivers its callback later on the main thread, so the focus and click listeners already
     * exist when the refund fields are first filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToRoot is true, so the layout joins contentContainer at once and the findViewById
        // calls below can find its views.
        binding =  CancellationBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),contentContainer,true);
        // Register the crash handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, activityName));
        // The API service and session are created here, before fetchCancellationDetails and the
        // branch list code read them further down this method.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        session = new SessionPrefs(Cancellation_Activity.this);

        progressBar =  findViewById(R.id.progressbar_cancellation);
        seatView = findViewById(R.id.tv_Seat);
        pnrView = findViewById(R.id.tv_PnrNo);
        messageView = findViewById(R.id.tv_Message);
        fullRefundCheckBox = findViewById(R.id.chkFullRefund);

        agentLayout =  findViewById(R.id.linear_agent);
        blackListLayout =  findViewById(R.id.Linear_BlackList);
        refundChargeLayout =  findViewById(R.id.Linear_refundcharge);

        remarksEditText =  findViewById(R.id.Et_Remarks);
        reasonEditText =  findViewById(R.id.ETt_Reason);
        refundChargeEditText =  findViewById(R.id.ETt_refundCharge);
        refundAmountEditText =  findViewById(R.id.Et_refundAmt);
        reasonRadioGroup =  findViewById(R.id.Rgroup);
        confirmCancelButton =  findViewById(R.id.btn_confirmCancel);
        reasonCheckBox =  findViewById(R.id.chk_Reason);

        // All three option panels start hidden. The refresh methods choose which ones to show
        // after the policy arrives, and the screen shows none of them until then.
        agentLayout.setVisibility(View.GONE);
        blackListLayout.setVisibility(View.GONE);
        refundChargeLayout.setVisibility(View.GONE);

        // baseHeader is a separate BaseActivity object used only to hold the back button reference
        // found in this layout. Clicking the button just finishes this screen.
        baseHeader.backButton = findViewById(R.id.back_btn);
        baseHeader.backButton.setImageResource(R.drawable.ic_action_back);
        baseHeader.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Formats refund amounts with at most two decimals and no trailing zeros. For example,
        // 420.0 shows as "420" and 12.5 shows as "12.5".
        amountFormat = new DecimalFormat("#.##");
        // Get Bundle Object From Intent
        extras = getIntent().getExtras();

        // Without extras every id stays 0 and the strings keep their defaults or null. The details
        // request is still sent with those values.
        if (extras != null) {

            pnrNo = extras.getString("PNRNO");
            seatDetails = extras.getString("SEATDETAILS");
            companyId = extras.getInt("COMPANY_ID");
            branchIdExtra = extras.getInt("BRANCH_ID");
            branchUserId = extras.getInt("BRANCHUSER_ID");
            totalAmount = extras.getDouble("TOTALAMOUNT");
            bookingTypeId = extras.getString("BOOKINGTYPEID");
            branchId = extras.getInt("BRANCH_ID");
            isParcelCancel = extras.getBoolean("PARCHEL_CALNCEL");
            b2cOrderNo = extras.getString("B2COrderNo");
            walletTypeId = extras.getString("WalletTypeID");
            paxNumber = extras.getString("sel_paxNumber");

            // Only parcel cancels read the checked and unchecked seat lists and amounts. These let
            // the details request and the refund figures price just the checked seats.
            if (isParcelCancel) {
                // Get Checked Seat Nos
                checkedSeatNos = extras.getString("CheckedJoinedSeatNo");
                // Get UnChecked Seat Nos
                unCheckedSeatNos = extras.getString("UnCheckListJoinedSeatNo");
                // Get Checked Amount
                checkedAmount = extras.getDouble("total_Check_amount");
                // Get UnChecked Amount
                unCheckedAmount = extras.getDouble("total_unCheck_amount");

                startTime = extras.getString("START_TIME");
                // When the intent has no START_TIME, the session's stored start time is used.
                // Either way the value is forwarded to SeatArrangementActivity after a successful
                // cancel.
                if (startTime == null) {
                    startTime = session.getStartTime();
                }
            }

        }
        // An empty or missing type leaves bookingType at 0. That value matches neither the
        // black-list case nor the reason-field case below.
        if (!TextUtils.isEmpty(bookingTypeId)) {
            bookingType = Integer.parseInt(bookingTypeId);
        }

        branchUserSelectionType=session.getRegId();

        // Show branch details when a cancelling branch user has to be chosen
        if (session.getIsAskCancelBranchUser() == 1) {
            // Showing this panel goes with the same flag that makes the confirm button require a
            // valid branch and user. It also makes both cancel requests use the picked ids in
            // place of the ones from the intent.
            binding.llBranchDetails.setVisibility(View.VISIBLE);
        }

        // Fetch Ticket Cancellation Details
        fetchCancellationDetails();

        // Branch and Branch User Details
        List<BusConnectResponse.BranchMaster> branchMasterList = session.getBranchList();
        // A branch is skipped only when prepaid fund transfer is "1" and its id equals the session
        // branch id. labels and values are parallel lists. For example, with session branch 7 and
        // list (5,A),(7,B),(9,C), labels becomes [A,C] and values becomes [5,9].
        if (branchMasterList != null && branchMasterList.size() > 0) {
            List<String> labels = new ArrayList<String>();
            final List<String> values = new ArrayList<String>();
            for (int i = 0; i < branchMasterList.size(); i++) {
                // Exclude the user's own branch when prepaid branch fund transfer is enabled
                if (!session.getPrepaidBranchFundTransfer().equals("1")
                        || !branchMasterList.get(i).getBranchID().equals(String.valueOf(session.getBranchId()))) {
                    labels.add(branchMasterList.get(i).getBranchName());
                    values.add(branchMasterList.get(i).getBranchID());
                }
            }

            // Branch Name
            branchAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, labels);
            binding.actvBranchName.setAdapter(branchAdapter);

            binding.actvBranchName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The loop walks the labels in order. Each label that does not match resets
                    // the id to "0" and clears the user field; the first exact match sets the id
                    // and name, loads that branch's users and stops. With labels [A,B,C] and text
                    // "B", step one clears, step two selects values[1]. Text matching nothing ends
                    // with id "0".
                    if (editable.toString().length()>0) {
                        for (int i = 0; i < labels.size(); i++) {
                            if ((!editable.toString().equals("")) && editable.toString().equals(labels.get(i))) {
                                selectedBranchId = values.get(i);
                                selectedBranchName = labels.get(i);
                                binding.actvBranchName.requestFocus();
                                // ALL Active Branch Users of the Selected Branch.
                                loadActiveBranchUsers();
                                break;
                            } else {
                                selectedBranchId = "0";
                                binding.actvBranchUser.setText("");
                            }
                        }
                    }else {
                        // Clearing the branch text also clears the chosen user, so a user from
                        // another branch cannot be kept.
                        binding.actvBranchUser.setText("");
                        selectedBranchUserId = "0";
                    }
                }
            });

            // Picking a suggestion clears the user field and id. The user must then choose again
            // from the list that the text watcher loads for the new branch.
            binding.actvBranchName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    binding.actvBranchUser.setText("");
                    selectedBranchUserId = "0";
                }
            });

        }

        // Runs when the charge field loses focus, and only when charges are editable with mode 0.
        // A charge at or above the limit sets refundAmount to the base minus the charge. For
        // example, with total 500, limit 50 and typed 80, the refund shows "420". A lower entry is
        // reset to the limit instead.
        refundChargeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    if (refundChargeEnabled == 1 && refundChargeMode == 0) {
                        // Calculated Refund Amount(Total Amount - Less charges)

                        refundChargeText = refundChargeEditText.getText().toString();

                        try {
                            refundChargeValue = Double.parseDouble(refundChargeText);
                        } catch (NumberFormatException ex) {
                            //// Don't Manage Exception
                        }
                        if (refundChargeValue >= refundChargeLimit) {
                            if (isParcelCancel) {
                                refundAmount = checkedAmount - refundChargeValue;
                            } else {
                                refundAmount = totalAmount - refundChargeValue;
                            }
                        } else {
                            // With a watcher attached, this setText re-runs it with the limit. For
                            // example, with total 500 and limit 50, it sets refundAmount to 450,
                            // so the display below shows 450, not a stale amount.
                            refundChargeEditText.setText("" + refundChargeLimit);
                        }
                        // Apply Refund Amount to Refund EditText Box.
                        refundAmountEditText.setText(amountFormat.format(refundAmount));
                    }


                    // When isAgentCancel is 1, the same parse, check and display run a second time
                    // with the same inputs. The result on screen does not change.
                    if (isAgentCancel == 1) {
                        if (refundChargeEnabled == 1 && refundChargeMode == 0) {
                            // Calculated Refund Amount(Total Amount - Less charges)

                            refundChargeText = refundChargeEditText.getText().toString();

                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Manage Exception
                            }
                            if (refundChargeValue >= refundChargeLimit) {
                                if (isParcelCancel) {
                                    refundAmount = checkedAmount - refundChargeValue;
                                } else {
                                    refundAmount = totalAmount - refundChargeValue;
                                }
                            } else {
                                refundChargeEditText.setText("" + refundChargeLimit);
                            }

                            // Apply Refund Amount to Refund Edit Text Box.
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    }
                }
            }
        });

        // Click the Confirm Cancellation Button
        confirmCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Drops clicks within 1000 ms of the last accepted one. For example, a second
                    // tap 400 ms after the first is ignored. lastClickTime is declared at the end
                    // of the class and starts at 0, so the first click always passes.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception Ex) {
                }
                // Branch Details
                if (session.getIsAskCancelBranchUser() == 1) {
                    // The checks run in order and stop at the first failure: branch text present,
                    // branch matched to an id, user text present, user matched to an id. Typed
                    // text that matches no suggestion fails on the id check.
                    if (binding.actvBranchName.getText().toString().isEmpty()) {
                        Toast.makeText(Cancellation_Activity.this, "Select Branch Name", Toast.LENGTH_LONG).show();
                        return;
                    } else if (selectedBranchName.isEmpty() || selectedBranchId.equals("0")) {
                        Toast.makeText(Cancellation_Activity.this, "Select Valid Branch Name", Toast.LENGTH_LONG).show();
                        return;
                    } else if (binding.actvBranchUser.getText().toString().isEmpty()) {
                        Toast.makeText(Cancellation_Activity.this, "Select Branch User", Toast.LENGTH_LONG).show();
                        return;
                    } else if (selectedBranchUserId.isEmpty() || selectedBranchUserId.equals("0")) {
                        Toast.makeText(Cancellation_Activity.this, "Select Valid Branch User", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Cancel Ticket Confirmation Dialog
                showCancelConfirmDialog();
            }
        });
    }


    // Fetch Ticket Cancellation Details
    private void fetchCancellationDetails() {
        // Builds one of two near-identical request and callback pairs and enqueues it at the end.
        // The parcel pair prices only the checked seats and refreshes with
        // refreshRefundDetailsCompact. The other prices the whole ticket with seatDetails and uses
        // refreshRefundDetails. Every callback path hides the progress bar and clears the touch
        // block first.
        progressBar.setVisibility(View.VISIBLE);
        try {
            // FLAG_NOT_TOUCHABLE makes the window ignore touches, so no second request can start
            // while this one runs. Any exception from setting it is swallowed.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (Exception ex){
        }
        Call<CancellationResponse> cancellationCall;
        Callback<CancellationResponse> cancellationCallback;
        if (isParcelCancel) {
            // The parcel request sends checkedAmount and checkedSeatNos, so the returned policy
            // applies to the checked seats only.
            CancelBookingRequest request = new CancelBookingRequest(
                    companyId,
                    pnrNo,
                    branchIdExtra,
                    branchUserId,
                    checkedAmount,
                    checkedSeatNos,
                    "YOUR_QUERY_KEY"
            );
            cancellationCall = apiService.TicketCancelationDetails(request);
            cancellationCallback = new Callback<CancellationResponse>() {
                @Override
                public void onResponse(Call<CancellationResponse> call, Response<CancellationResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }catch (Exception ex){
                    }
                    // Responses are checked in three levels: HTTP success with a body, then body
                    // status 1 with non-empty data, then status 1 on the first item. Only the
                    // first level and onFailure open the retry dialog. A body status other than 1
                    // shows the server message, and a first item status other than 1 ends the
                    // screen.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                            if (response.body().getData().get(0).getStatus() == 1) {
                                // Every policy item overwrites the same fields, so the last item
                                // wins. For example, with two items whose charges are 40 and 60,
                                // refundChargeLimit ends at 60. Only the first item's status was
                                // checked above.
                                for (CancellationResponse.CancellationPolicy policy : response.body().getData()) {
                                    // After Success
                                    try {
                                        refundChargeLimit = policy.getRefundCharges();
                                        pnrStatusText = policy.getStatusMsg();
                                        isAgentCancel = policy.getAllowToAskAgentRefund();
                                        refundChargeMode = policy.getAllowLessRefundCharges();
                                        refundChargeEnabled = policy.getAllowChangeRefundCharges();
                                        cancelPolicyFlag = policy.getWalletCancellationCharge();
                                        fullRefundFlag = policy.getIsBusCancelfullrefund();
                                    } catch (Exception ex) {
                                        //// Don't Manage Exception
                                    }
                                }

                                // The checkbox and its listener exist only when the policy allows
                                // a full refund. Otherwise partialRefundFlag is forced to 0, so a
                                // normal charge is sent.
                                if (fullRefundFlag == 1) {
                                    fullRefundCheckBox.setVisibility(View.VISIBLE);
                                    fullRefundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                            // The watcher is removed first, so the setText("0")
                                            // below cannot trigger it and recompute the refund
                                            // from a zero charge.
                                            refundChargeEditText.removeTextChangedListener(refundChargeWatcher);
                                            if (isChecked) {
                                                partialRefundFlag = 1;
                                                if (isParcelCancel)
                                                    refundAmountEditText.setText(checkedAmount + "");
                                                else
                                                    refundAmountEditText.setText(totalAmount + "");
                                                // The charge field only shows 0 here;
                                                // refundChargeValue keeps its old number. The zero
                                                // is applied when partialCancel sees
                                                // partialRefundFlag set to 1.
                                                refundChargeEditText.setText("0");

                                            } else {
                                                partialRefundFlag = 0;
                                                // Unchecking rebuilds the refund panel and
                                                // reattaches a watcher, because the flag is now 0.
                                                // refreshRefundDetailsCompact removes the old
                                                // watcher first, so watchers do not pile up.
                                                refreshRefundDetailsCompact();
                                            }
                                        }
                                    });
                                } else {
                                    fullRefundCheckBox.setVisibility(View.GONE);
                                    partialRefundFlag = 0;
                                }

                                // On the first load partialRefundFlag is still 0 here, so the
                                // refresh attaches a charge watcher. It runs after the checkbox
                                // listener is set.
                                refreshRefundDetailsCompact();
                            } else {
                                // Ticket Not Eligible for Cancellation.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Cancellation_Activity.this);
                                // The first item's status message explains why the ticket cannot
                                // be cancelled. The dialog cannot be dismissed by back or an
                                // outside tap, and OK closes the screen.
                                builder.setMessage(response.body().getData().get(0).getStatusMsg());
                                builder.setTitle("Ticket Cancellation");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                // The dialog is shown only while the activity is not finishing,
                                // because the response can arrive after the user has left the
                                // screen.
                                if (!isFinishing()) {
                                    alert.show();
                                }
                            }
                        } else {
                            // Response is Not Success
                            Toast.makeText(Cancellation_Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Response is Null
                        Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        // Offers to repeat fetchCancellationDetails. Until the user retries, the
                        // screen shows no policy data.
                        showRetryDialog("TicketCancelationDetails");
                    }
                }

                @Override
                public void onFailure(Call<CancellationResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }catch (Exception ex){
                    }
                    Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog("TicketCancelationDetails");
                }
            };
        } else {
            // The whole-ticket request sends totalAmount and seatDetails in place of the checked
            // values.
            CancelBookingRequest request = new CancelBookingRequest(
                    companyId,
                    pnrNo,
                    branchIdExtra,
                    branchUserId,
                    totalAmount,
                    seatDetails,
                    "YOUR_QUERY_KEY"
            );
            cancellationCall = apiService.TicketCancelationDetails(request);
            cancellationCallback = new Callback<CancellationResponse>() {
                @Override
                public void onResponse(Call<CancellationResponse> call, Response<CancellationResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }catch (Exception ex){
                    }
                    if (response.isSuccessful() && response.body() != null) {

                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                            if (response.body().getData().get(0).getStatus() == 1) {
                                // After Success Response
                                for (CancellationResponse.CancellationPolicy policy : response.body().getData()) {

                                    try {
                                        refundChargeLimit = policy.getRefundCharges();
                                        pnrStatusText = policy.getStatusMsg();
                                        isAgentCancel = policy.getAllowToAskAgentRefund();
                                        refundChargeMode = policy.getAllowLessRefundCharges();
                                        refundChargeEnabled = policy.getAllowChangeRefundCharges();
                                        cancelPolicyFlag = policy.getWalletCancellationCharge();
                                        // This is the same policy copy as in the parcel branch,
                                        // except that a failing getter is printed with
                                        // printStackTrace instead of ignored. As there, the last
                                        // item's values win.
                                        fullRefundFlag = policy.getIsBusCancelfullrefund();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (fullRefundFlag == 1) {
                                    fullRefundCheckBox.setVisibility(View.VISIBLE);
                                    fullRefundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                                            // refreshRefundDetails removes no watcher before
                                            // adding its own. This removal at the start of the
                                            // listener is what leaves one charge watcher after the
                                            // box is unchecked.
                                            refundChargeEditText.removeTextChangedListener(refundChargeWatcher);

                                            if (isChecked) {
                                                partialRefundFlag = 1;
                                                if (isParcelCancel)
                                                    refundAmountEditText.setText(checkedAmount + "");
                                                else
                                                    refundAmountEditText.setText(totalAmount + "");
                                                refundChargeEditText.setText("0");

                                            } else {
                                                partialRefundFlag = 0;
                                                refreshRefundDetails();
                                            }
                                        }
                                    });

                                } else {
                                    fullRefundCheckBox.setVisibility(View.GONE);
                                    partialRefundFlag = 0;
                                }
                                // Refresh Refund Details
                                refreshRefundDetails();
                            } else {
                                // Ticket Not Eligible for Cancellation.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Cancellation_Activity.this);
                                builder.setMessage(response.body().getData().get(0).getStatusMsg());
                                builder.setTitle("Ticket Cancellation");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });

                                AlertDialog alert = builder.create();
                                if (!isFinishing()) {
                                    alert.show();
                                }
                            }
                        } else {
                            // Response is Not Success
                            Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Response Is Null
                        Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        showRetryDialog("TicketCancelationDetails");
                    }
                }

                @Override
                public void onFailure(Call<CancellationResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }catch (Exception ex){
                    }
                    Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog("TicketCancelationDetails");
                }
            };
        }
        // Only one of the two built pairs is sent. The response arrives later on the main thread
        // and updates the fields shared with the other handlers.
        cancellationCall.enqueue(cancellationCallback);
    }

    /**
     * Sends the whole-ticket cancel with the refund state gathered by the confirm dialog. On
     * success it shows the server message and then returns to SeatArrangementActivity. An HTTP
     * failure, a missing body or a network error offers a retry; a body-level rejection only shows
     * a toast.
     */
    private void confirmCancel() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (Exception ex){
        }
        // The loop does not stop at a match, so the last wallet whose id equals walletTypeId gives
        // boardingPointId. With no match, boardingPointId keeps its earlier value.
        if (bookingTypeId.equals("18")) {
            for (int j = 0; j < session.getWalletList().size(); j++) {
                if (walletTypeId.equals(session.getWalletList().get(j).getID()))
                    boardingPointId = session.getWalletList().get(j).getWalletkey();
            }
        }

        // A checked full-refund box sends a charge of 0, whatever the charge field or the last
        // parse left in refundChargeValue.
        if (partialRefundFlag == 1) {
            refundChargeValue = 0;
        }
        // When the branch user prompt is on, the picked branch and user ids replace the intent
        // values. These ids were checked as non-"0" on the click that led here. branchUserId is
        // also sent as the last argument in either case.
        WalletCancelBookingRequest request = new WalletCancelBookingRequest(
                companyId,
                session.getIsAskCancelBranchUser() == 1 ? Integer.parseInt(selectedBranchId) : branchId,
                session.getIsAskCancelBranchUser() == 1 ? Integer.parseInt(selectedBranchUserId) : branchUserId,
                pnrNo,
                bookingType,
                totalAmount,
                refundChargeValue,
                reasonFlag,
                agentFlag,
                cancelPolicyFlag,
                branchUserSelectionType,
                cancelRemarks,
                "YOUR_QUERY_KEY",
                paxNumber,
                b2cOrderNo,
                boardingPointId,
                walletTypeId,
                session.getOsDeviceId(),
                session.getRegId(),
                partialRefundFlag,
                branchUserId
        );

        Call<StatusResponse> confirmCancelCall = apiService.TicketConfirmCancel(request);
        confirmCancelCall.enqueue(new Callback<StatusResponse>() {

            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                // Only an HTTP failure or a missing body opens the retry dialog here. A body
                // status or item status other than 1 shows a toast and leaves the form as it was,
                // ready for another try.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        if (response.body().getData().get(0).getStatus() == 1) {
                            // The success dialog cannot be dismissed without OK, so the user
                            // always sees the server's confirmation before the screen moves on.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Cancellation_Activity.this);
                            builder.setMessage(response.body().getData().get(0).getStatusMsg());
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Redirect to Seat Arrangement Activity
                                    Intent seatArrangmentIntent = new Intent(Cancellation_Activity.this, SeatArrangementActivity.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing
                                    // SeatArrangementActivity in the task is brought forward and
                                    // the activities above it are removed. finish then closes this
                                    // screen.
                                    seatArrangmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    seatArrangmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // These extras copy the journey context from the incoming
                                    // intent. BRANCH_ID and BRANCHUSER_ID are put twice; the later
                                    // put replaces the earlier, and both read the same incoming
                                    // extras.
                                    seatArrangmentIntent.putExtra("COMPANY_ID", companyId);
                                    seatArrangmentIntent.putExtra("BRANCH_ID", branchId);
                                    seatArrangmentIntent.putExtra("BRANCHUSER_ID", branchUserId);
                                    seatArrangmentIntent.putExtra("FROMCITY_ID", getIntent().getExtras().getInt("FROMCITY_ID"));
                                    seatArrangmentIntent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                                    seatArrangmentIntent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                                    seatArrangmentIntent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                                    seatArrangmentIntent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));
                                    seatArrangmentIntent.putExtra("FROMCITY_NAME", getIntent().getExtras().getString("FROMCITY_NAME"));
                                    seatArrangmentIntent.putExtra("TOCITY_NAME", getIntent().getExtras().getString("TOCITY_NAME"));
                                    seatArrangmentIntent.putExtra("ROUTE_ID", getIntent().getExtras().getInt("ROUTE_ID"));
                                    seatArrangmentIntent.putExtra("TIME_ID", getIntent().getExtras().getInt("TIME_ID"));
                                    seatArrangmentIntent.putExtra("TOCITY_ID", getIntent().getExtras().getInt("TOCITY_ID"));
                                    seatArrangmentIntent.putExtra("BRANCH_ID", getIntent().getExtras().getInt("BRANCH_ID"));
                                    seatArrangmentIntent.putExtra("BRANCHUSER_ID", getIntent().getExtras().getInt("BRANCHUSER_ID"));
                                    seatArrangmentIntent.putExtra("ROUTE_NAME", getIntent().getExtras().getString("ROUTE_NAME"));
                                    seatArrangmentIntent.putExtra("ROUTE_TIME", getIntent().getExtras().getString("ROUTE_TIME"));
                                    seatArrangmentIntent.putExtra("BUS_NO", getIntent().getExtras().getString("BUS_NO"));
                                    seatArrangmentIntent.putExtra("JOURNEY_DATE", getIntent().getExtras().getString("JOURNEY_DATE"));
                                    seatArrangmentIntent.putExtra("FromActivity", "Cancellation_Activity");
                                    seatArrangmentIntent.putExtra("ITSBusSchedulePostion", getIntent().getExtras().getInt("ITSBusSchedulePostion"));
                                    seatArrangmentIntent.putExtra("SP_BOARDINGPOINT_POSITION", getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION"));
                                    // startTime is set only for parcel cancels, so after a
                                    // whole-ticket cancel this extra is null.
                                    seatArrangmentIntent.putExtra("START_TIME", startTime);
                                    startActivity(seatArrangmentIntent);
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            if (!isFinishing()) {
                                alert.show();
                            }
                        } else {
                            // A rejected cancel shows the server's reason and leaves the form
                            // open, so the user can change the input and confirm again.
                            Toast.makeText(Cancellation_Activity.this, "" + response.body().getData().get(0).getStatusMsg(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog("TicketConfirmCancel");
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog("TicketConfirmCancel");
            }
        });
    }

    // Retry Dialog For the Failed Request.
    private void showRetryDialog(final String retryAction) {
        // Any retry dialog still on screen is dismissed first, so repeated failures replace the
        // prompt instead of stacking copies.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Cancellation_Activity.this);
            builder.setMessage(getResources().getString(R.string.title_server_response)).setCancelable(false).setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The Retry button dismisses the stored dialog and then repeats the request
                    // named by retryAction. The three names map to the details, partial cancel and
                    // confirm requests. Any other name only closes the dialog.
                    if (confirmDialog != null) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                            confirmDialog.cancel();
                        }
                    }
                    // Retry the failed request.
                    if (retryAction.equalsIgnoreCase("TicketCancelationDetails")) {
                        fetchCancellationDetails();
                    } else if (retryAction.equalsIgnoreCase("TicketPartialCancel")) {
                        partialCancel();
                    } else if (retryAction.equalsIgnoreCase("TicketConfirmCancel")) {
                        confirmCancel();
                    }
                }

            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (confirmDialog != null) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                            confirmDialog.cancel();
                        }
                    }
                }
            });
            // The new dialog is stored so the next failure, or either of its buttons, can dismiss
            // it. It cannot be cancelled by back or an outside tap.
            confirmDialog = builder.create();
            if (!isFinishing()) {
                confirmDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    // Active BranchUser Details
    private void loadActiveBranchUsers() {
        // Loads the users of selectedBranchId, called from the branch text watcher each time the
        // text matches a branch. The request uses the session company id, not the companyId extra.
        // On any failure the user list is emptied and the user id is reset to "0".
        progressBar.setVisibility(View.VISIBLE);
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (Exception ex){
        }
        BranchRequest request = new BranchRequest(
                session.getCompanyId(),
                selectedBranchId
        );
        Call<BranchUserResponse> branchUserCall = apiService.GetActiveBranchUser(request);
        branchUserCall.enqueue(new Callback<BranchUserResponse>() {
            @Override
            public void onResponse(Call<BranchUserResponse> call, Response<BranchUserResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        // Active Branch Users of the Branch.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // labels and values are parallel lists built from the same response
                            // items, so a matched label's index gives its user id.
                            List<String> labels = new ArrayList<String>();
                            final List<String> values = new ArrayList<String>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                labels.add(response.body().getData().get(i).getFullName());
                                values.add(response.body().getData().get(i).getBranchUserID());
                            }
                            // Branch User
                            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, labels);
                            binding.actvBranchUser.setAdapter(adapter);

                            binding.actvBranchUser.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // As with branches, each label before the match resets the id
                                    // to "0", and the first exact match sets the id and stops.
                                    // Empty text or text matching no user leaves "0", which the
                                    // confirm check rejects.
                                    for (int i = 0; i < labels.size(); i++) {
                                        if ((!editable.toString().equals("")) && editable.toString().equals(labels.get(i))) {
                                            selectedBranchUserId = values.get(i);
                                            binding.actvBranchUser.requestFocus();
                                            break;
                                        } else {
                                            selectedBranchUserId = "0";
                                        }
                                    }
                                }
                            });

                            binding.actvBranchUser.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Every touch opens the full suggestion list. Returning false
                                    // lets the field still handle the touch normally for focus and
                                    // the cursor.
                                    binding.actvBranchUser.showDropDown();
                                    return false;
                                }
                            });
                        }
                    }else{
                        // A body-level failure clears the adapter and id, so users from a
                        // previously chosen branch cannot be picked. The server message is shown
                        // without a retry dialog.
                        binding.actvBranchUser.setAdapter(null);
                        selectedBranchUserId = "0";
                        Toast.makeText(Cancellation_Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }else{
                    binding.actvBranchUser.setAdapter(null);
                    selectedBranchUserId = "0";
                    Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BranchUserResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Cancel Ticket Confirmation Dialog
    private void showCancelConfirmDialog() {
        // Yes gathers the last form values and sends the matching cancel request. Clicking an
        // AlertDialog button closes it, so any early return inside this handler leaves nothing
        // sent, and the user must press confirm again.
        new AlertDialog.Builder(this)
                .setTitle("Cancel Ticket")
                .setMessage("Are You Sure Want To Cancel Ticket?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        if (isAgentCancel == 1) {
                            // Agent is Cancel Ticket
                            int selectedId = reasonRadioGroup.getCheckedRadioButtonId();
                            // With no radio checked, getCheckedRadioButtonId returns -1 and
                            // findViewById returns null. That case triggers the Select Reason
                            // toast.
                            selectedReasonRadio = (RadioButton) findViewById(selectedId);
                            if (selectedReasonRadio == null) {
                                Toast.makeText(Cancellation_Activity.this, "Select Reason", Toast.LENGTH_LONG).show();
                                return;
                            }
                            selectedReasonText = selectedReasonRadio.getText().toString();

                            if (selectedReasonText.equalsIgnoreCase("Agent"))
                                agentFlag = 1;
                            else
                                agentFlag = 0;

                            // For agent cancels, the charge is parsed and checked against the
                            // limit here. The same steps then repeat in the general block below,
                            // with the same result.
                            if (refundChargeEnabled == 1 && refundChargeMode == 0) {

                                refundChargeText = refundChargeEditText.getText().toString();

                                try {
                                    refundChargeValue = Double.parseDouble(refundChargeText);
                                } catch (NumberFormatException ex) {
                                    //// Don't Manage Exception
                                }

                                if (refundChargeValue >= refundChargeLimit) {
                                    // Calculating Refund Amount(Total Amount - Less charges)
                                    if (isParcelCancel) {
                                        refundAmount = checkedAmount - refundChargeValue;
                                    } else {
                                        refundAmount = totalAmount - refundChargeValue;
                                    }

                                } else {
                                    refundChargeEditText.setText("" + refundChargeLimit);
                                }
                                // Apply Refund Amount to Refund EditText.
                                refundAmountEditText.setText(amountFormat.format(refundAmount));
                            }

                        }

                        // This step picks up a charge the user typed without the field losing
                        // focus, so the focus listener never ran. A charge below the limit is
                        // reset to the limit; the watcher, if attached, then recomputes the refund
                        // before the request is built.
                        if (refundChargeEnabled == 1 && refundChargeMode == 0) {

                            refundChargeText = refundChargeEditText.getText().toString();

                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Manage the Exception
                            }

                            if (refundChargeValue >= refundChargeLimit) {
                                // Calculated Refund Amount(TotalAmount - Less charges)
                                if (isParcelCancel) {
                                    refundAmount = checkedAmount - refundChargeValue;
                                } else {
                                    refundAmount = totalAmount - refundChargeValue;
                                }

                            } else {
                                refundChargeEditText.setText("" + refundChargeLimit);
                            }
                            // Apply Refund Amount to Refund EditText.
                            refundAmountEditText.setText(amountFormat.format(refundAmount));

                        }

                        // The reason checkbox is read only for booking type 2. For other types
                        // reasonFlag keeps its last value, which starts at 0.
                        if (bookingType == 2) {
                            if (reasonCheckBox.isChecked())
                                reasonFlag = 1;
                            else
                                reasonFlag = 0;
                        }

                        // Booking type 2 takes remarks from the reason field shown in the
                        // black-list panel. Other types use the general remarks field.
                        if (bookingType == 2)
                            cancelRemarks = reasonEditText.getText().toString();
                        else
                            cancelRemarks = remarksEditText.getText().toString();

                        // Check Parcel Condition
                        if (isParcelCancel) {
                            // Parcel cancels cancel only the checked seats and leave the unchecked
                            // ones on the ticket. Whole-ticket cancels go through confirmCancel
                            // instead.
                            partialCancel();
                        } else {
                            // Normal Transaction PNR Confirm Cancel
                            confirmCancel();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public
                    void onClick(DialogInterface dialog, int which) {
                        // No just closes the dialog. The form keeps every value, and no request is
                        // sent.
                        dialog.cancel();
                    }
                }).setIcon(R.drawable.ic_launcher).show();
    }

    // Partial Cancel
    private void partialCancel() {
        // Cancels only the checked seats. The request carries the unchecked seats and both checked
        // and unchecked totals. As in confirmCancel, a checked full-refund box sends a zero
        // charge. A failure shows a toast and offers no retry.
        progressBar.setVisibility(View.VISIBLE);
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (Exception ex){
        }

        if (partialRefundFlag == 1) {
            refundChargeValue = 0;
        }
        // The argument order differs from WalletCancelBookingRequest: here the branch user id
        // comes before the branch id. checkedAmount and unCheckedAmount are both sent alongside
        // the unchecked seat list.
        SeatCancelRequest request = new SeatCancelRequest(
                pnrNo,
                unCheckedSeatNos,
                checkedAmount,
                bookingType,
                session.getIsAskCancelBranchUser() == 1 ? Integer.parseInt(selectedBranchUserId) : branchUserId,
                session.getIsAskCancelBranchUser() == 1 ? Integer.parseInt(selectedBranchId) : branchId,
                unCheckedAmount,
                refundChargeValue,
                cancelRemarks,
                cancelPolicyFlag,
                branchUserSelectionType,
                "YOUR_QUERY_KEY",
                session.getOsDeviceId(),
                session.getRegId(),
                branchUserId
        );

        Call<TicketPartialCancelResponse> partialCancelCall = apiService.TicketPartialCancel(request);
        partialCancelCall.enqueue(new Callback<TicketPartialCancelResponse>() {
            @Override
            public void onResponse(Call<TicketPartialCancelResponse> call, Response<TicketPartialCancelResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // The dialog text is taken from the first data item's status value. Only
                        // the body status is checked before the dialog is shown; the item status
                        // is not checked, unlike in confirmCancel.
                        partialCancelMessage = response.body().getData().get(0).getStatus();
                        AlertDialog.Builder builder = new AlertDialog.Builder(Cancellation_Activity.this);
                        builder.setMessage(partialCancelMessage);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Redirect to Seat Arrangement Activity
                                Intent seatArrangmentIntent = new Intent(Cancellation_Activity.this, SeatArrangementActivity.class);
                                // Navigation matches confirmCancel. The same journey extras are
                                // copied, and the screen finishes after SeatArrangementActivity
                                // starts.
                                seatArrangmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                seatArrangmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                seatArrangmentIntent.putExtra("COMPANY_ID", companyId);
                                seatArrangmentIntent.putExtra("BRANCH_ID", branchId);
                                seatArrangmentIntent.putExtra("BRANCHUSER_ID", branchUserId);
                                seatArrangmentIntent.putExtra("FROMCITY_ID", getIntent().getExtras().getInt("FROMCITY_ID"));
                                seatArrangmentIntent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                                seatArrangmentIntent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                                seatArrangmentIntent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                                seatArrangmentIntent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));
                                seatArrangmentIntent.putExtra("FROMCITY_NAME", getIntent().getExtras().getString("FROMCITY_NAME"));
                                seatArrangmentIntent.putExtra("TOCITY_NAME", getIntent().getExtras().getString("TOCITY_NAME"));
                                seatArrangmentIntent.putExtra("ROUTE_ID", getIntent().getExtras().getInt("ROUTE_ID"));
                                seatArrangmentIntent.putExtra("TIME_ID", getIntent().getExtras().getInt("TIME_ID"));
                                seatArrangmentIntent.putExtra("TOCITY_ID", getIntent().getExtras().getInt("TOCITY_ID"));
                                seatArrangmentIntent.putExtra("BRANCH_ID", getIntent().getExtras().getInt("BRANCH_ID"));
                                seatArrangmentIntent.putExtra("BRANCHUSER_ID", getIntent().getExtras().getInt("BRANCHUSER_ID"));
                                seatArrangmentIntent.putExtra("ROUTE_NAME", getIntent().getExtras().getString("ROUTE_NAME"));
                                seatArrangmentIntent.putExtra("ROUTE_TIME", getIntent().getExtras().getString("ROUTE_TIME"));
                                seatArrangmentIntent.putExtra("BUS_NO" , getIntent().getExtras().getString("BUS_NO"));
                                seatArrangmentIntent.putExtra("JOURNEY_DATE" , getIntent().getExtras().getString("JOURNEY_DATE"));
                                seatArrangmentIntent.putExtra("FromActivity", "Cancellation_Activity"); // To Identify WHERE To Go
                                seatArrangmentIntent.putExtra("ITSBusSchedulePostion", getIntent().getExtras().getInt("ITSBusSchedulePostion"));
                                seatArrangmentIntent.putExtra("SP_BOARDINGPOINT_POSITION", getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION"));
                                seatArrangmentIntent.putExtra("START_TIME", startTime);
                                startActivity(seatArrangmentIntent);
                                finish();
                            }
                        });
                        AlertDialog alert = builder.create();
                        if (!isFinishing()) {
                            alert.show();
                        }
                    } else {
                        // A body-level rejection shows the server message. The form stays open and
                        // no retry dialog appears.
                        Toast.makeText(Cancellation_Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TicketPartialCancelResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception ex){
                }
                Toast.makeText(Cancellation_Activity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Refund Details
    public void refreshRefundDetails() {
        // PNR No
        pnrView.setText("" + pnrNo);
        // Seat Details
        seatView.setText(isParcelCancel ? "" + checkedSeatNos : "" + seatDetails);
        // PNR Status
        messageView.setText("" + pnrStatusText);

        // Both calls here come from the whole-ticket branch of fetchCancellationDetails, where
        // isParcelCancel is false, so every parcel check in this method uses totalAmount. Each
        // call resets the charge to the policy floor and then decides the panels. Later blocks
        // override earlier visibility, and bookingType 2 decides last.
        refundChargeValue = refundChargeLimit;

        if (refundChargeEnabled == 1) {
            refundChargeLayout.setVisibility(View.VISIBLE);
            agentLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);

            if (refundChargeMode == 1) {
                // For example, with total 500 and limit 50, refundAmount is 450, the charge shows
                // "50.0" and the refund shows "450". The text is set before the new watcher is
                // attached, so this setText does not trigger it.
                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                refundChargeEditText.setText("" + refundChargeLimit);
                refundAmountEditText.setText(amountFormat.format(refundAmount));
                refundChargeText = refundChargeEditText.getText().toString();

                try {
                    refundChargeValue = Double.parseDouble(refundChargeText);
                } catch (NumberFormatException ex) {
                    //// Don't Handle the Exception
                }

                // On each edit, a charge up to totalAmount gives refund = totalAmount − charge. A
                // charge above totalAmount is replaced by the limit. afterTextChanged then shows
                // refundAmount. For example, typing 80 against a total of 500 shows 420.
                refundChargeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        refundChargeText = refundChargeEditText.getText().toString();

                        try {
                            refundChargeValue = Double.parseDouble(refundChargeText);
                        } catch (NumberFormatException ex) {
                            //// Don't Handle the Exception
                        }
                        if (refundChargeValue <= totalAmount) {
                            refundAmount = totalAmount - refundChargeValue;

                            // If Refund Charge is Nothing
                            if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                // put ZERO Cancellation Charges
                                refundChargeEditText.setText("0");
                                // Setting "0" above re-enters this watcher before this line runs,
                                // so the nested pass has already set refundAmount and the display.
                                // This outer pass then reaches the same value. For example,
                                // clearing the field on a total of 500 ends with charge 0 and
                                // refund 500.
                                refundChargeText = refundChargeEditText.getText().toString();

                                try {
                                    refundChargeValue = Double.parseDouble(refundChargeText);
                                } catch (NumberFormatException ex) {
                                    //// Don't Handle the Exception
                                }
                                // Refund Amount After Refund Charges Deduction
                                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                            }
                        } else {
                            // Put the Minimum Refund Charge Back
                            refundChargeEditText.setText("" + refundChargeLimit);
                            // Replacing the text with the limit re-enters the watcher, which sets
                            // refundAmount to total minus limit. For example, 600 typed against a
                            // total of 500 with limit 50 ends at 450.
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refundAmountEditText.setText(amountFormat.format(refundAmount));
                    }
                };

                // While the full-refund box is checked, no watcher is attached, so the charge
                // field can show 0 without the refund being recomputed.
                if (partialRefundFlag != 1)
                    refundChargeEditText.addTextChangedListener(refundChargeWatcher);

            } else {

                // This setup matches the mode 1 setup except that every refund uses totalAmount as
                // its base.
                refundAmount = totalAmount - refundChargeLimit;
                refundChargeEditText.setText("" + refundChargeLimit);
                refundAmountEditText.setText(amountFormat.format(refundAmount));
                refundChargeText = refundChargeEditText.getText().toString();

                try {
                    refundChargeValue = Double.parseDouble(refundChargeText);
                } catch (NumberFormatException ex) {
                    //// Don't Handle the Exception
                }

                refundChargeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        refundChargeText = refundChargeEditText.getText().toString();

                        try {
                            refundChargeValue = Double.parseDouble(refundChargeText);
                        } catch (NumberFormatException ex) {
                            //// Don't Handle the Exception
                        }

                        if (refundChargeValue <= totalAmount) {
                            refundAmount = totalAmount - refundChargeValue;

                            // If Refund Charge is Nothing
                            if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                // put ZERO Cancellation Charges
                                refundChargeEditText.setText("0");
                                refundChargeText = refundChargeEditText.getText().toString();

                                try {
                                    refundChargeValue = Double.parseDouble(refundChargeText);
                                } catch (NumberFormatException ex) {
                                    //// Don't Handle the Exception
                                }

                                // Refund Amount After Refund Charges Deduction
                                refundAmount = totalAmount - refundChargeValue;
                            }
                        } else {
                            // Put the Minimum Refund Charge Back
                            refundChargeEditText.setText("" + refundChargeLimit);
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refundAmountEditText.setText(amountFormat.format(refundAmount));
                    }
                };
                if (partialRefundFlag != 1)
                    refundChargeEditText.addTextChangedListener(refundChargeWatcher);
            }
        } else {
            // With charges disabled, every panel is hidden here. The agent and booking type blocks
            // below can still show one.
            refundChargeLayout.setVisibility(View.GONE);
            agentLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }

        // When both refundChargeEnabled and isAgentCancel are 1, this block replaces the watcher
        // added above with its own, so only one watcher runs on every edit.
        if (isAgentCancel == 1) {

            // For agent cancels, the agent panel shows. The charge panel also shows only when
            // charges are enabled.
            agentLayout.setVisibility(View.VISIBLE);
            refundChargeLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);

            if (refundChargeEnabled == 1) {
                refundChargeLayout.setVisibility(View.VISIBLE);
                refundChargeEditText.removeTextChangedListener(refundChargeWatcher);
                if (refundChargeMode == 1) {
                    // The agent setup uses totalAmount as the base in both modes, starting again
                    // from the limit.
                    refundAmount = totalAmount - refundChargeLimit;
                    refundChargeEditText.setText("" + refundChargeLimit);
                    refundAmountEditText.setText(amountFormat.format(refundAmount));
                    refundChargeText = refundChargeEditText.getText().toString();
                    try {
                        refundChargeValue = Double.parseDouble(refundChargeText);
                    } catch (NumberFormatException ex) {
                        //// Don't Handle the Exception
                    }

                    refundChargeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            refundChargeText = refundChargeEditText.getText().toString();

                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Handle the Exception
                            }

                            if (refundChargeValue <= totalAmount) {
                                refundAmount = totalAmount - refundChargeValue;

                                // If Refund Charge is Nothing
                                if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                    // put ZERO Cancellation Charges
                                    refundChargeEditText.setText("0");
                                    refundChargeText = refundChargeEditText.getText().toString();

                                    try {
                                        refundChargeValue = Double.parseDouble(refundChargeText);
                                    } catch (NumberFormatException ex) {
                                        //// Don't Handle the Exception
                                    }

                                    // Refund Amount After Refund Charges Deduction
                                    refundAmount = totalAmount - refundChargeValue;
                                }
                            } else {
                                // Put the Minimum Refund Charge Back
                                refundChargeEditText.setText("" + refundChargeLimit);
                                refundAmountEditText.setText(amountFormat.format(refundAmount));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    };

                    // As in the blocks above, the watcher is attached only while the full-refund
                    // box is unchecked.
                    if (partialRefundFlag != 1)
                        refundChargeEditText.addTextChangedListener(refundChargeWatcher);

                } else {
                    refundAmount = totalAmount - refundChargeLimit;
                    refundChargeEditText.setText("" + refundChargeLimit);
                    refundAmountEditText.setText(amountFormat.format(refundAmount));
                    refundChargeText = refundChargeEditText.getText().toString();
                    try {
                        refundChargeValue = Double.parseDouble(refundChargeText);
                    } catch (NumberFormatException ex) {
                        //// Don't Handle the Exception
                    }

                    refundChargeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            refundChargeText = refundChargeEditText.getText().toString();
                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Handle the Exception
                            }

                            if (refundChargeValue <= totalAmount) {
                                refundAmount = totalAmount - refundChargeValue;

                                // If Refund Charge is Nothing
                                if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                    // put ZERO Cancellation Charges
                                    refundChargeEditText.setText("0");
                                    refundChargeText = refundChargeEditText.getText().toString();

                                    try {
                                        refundChargeValue = Double.parseDouble(refundChargeText);
                                    } catch (NumberFormatException ex) {
                                        //// Don't Handle the Exception
                                    }

                                    // Refund Amount After Refund Charges Deduction
                                    refundAmount = totalAmount - refundChargeValue;
                                }
                            } else {
                                // Put Same Minimum Refund Limit As a Charges
                                refundChargeEditText.setText("" + refundChargeLimit);
                                refundAmountEditText.setText(amountFormat.format(refundAmount));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    };

                    if (partialRefundFlag != 1)
                        refundChargeEditText.addTextChangedListener(refundChargeWatcher);
                }

            } else {
                // An agent cancel without editable charges shows only the agent panel. No watcher
                // is attached and the charge keeps the limit.
                refundChargeLayout.setVisibility(View.GONE);
                agentLayout.setVisibility(View.VISIBLE);
                blackListLayout.setVisibility(View.GONE);
            }

        } else {
            agentLayout.setVisibility(View.GONE);
        }

        // Booking type 2 overrides every earlier choice and shows only the black-list panel. A
        // watcher may still be attached to the hidden charge field.
        if (bookingType == 2) {
            agentLayout.setVisibility(View.GONE);
            refundChargeLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            blackListLayout.setVisibility(View.GONE);
        }
    }

    // Refund Details
    public void refreshRefundDetailsCompact() {
        // PNR No
        pnrView.setText("" + pnrNo);
        // Seat Details
        seatView.setText(isParcelCancel ? "" + checkedSeatNos : "" + seatDetails);
        // PNR Status Message
        messageView.setText("" + pnrStatusText);

        // Removing the current watcher first lets this method run again, for example when the
        // full-refund box is unchecked, without stacking watchers. Removing a watcher that is not
        // attached has no effect.
        refundChargeEditText.removeTextChangedListener(refundChargeWatcher);
        refundChargeValue = refundChargeLimit;

        if (refundChargeEnabled == 1) {
            refundChargeLayout.setVisibility(View.VISIBLE);
            agentLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);

            if (refundChargeMode == 1) {
                // The parcel base is checkedAmount. For example, with checked seats worth 300 and
                // limit 50, the refund shows "250" and the charge shows "50.0".
                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                refundChargeEditText.setText("" + refundChargeLimit);
                refundAmountEditText.setText(amountFormat.format(refundAmount));
                refundChargeText = refundChargeEditText.getText().toString();

                try {
                    refundChargeValue = Double.parseDouble(refundChargeText);
                } catch (NumberFormatException ex) {
                    //// Don't Handle the Exception
                }

                refundChargeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        refundChargeText = refundChargeEditText.getText().toString();

                        try {
                            refundChargeValue = Double.parseDouble(refundChargeText);
                        } catch (NumberFormatException ex) {
                            //// Don't Handle the Exception
                        }
                        // The typed charge is bounded by totalAmount, but the refund is subtracted
                        // from the parcel-aware base. For example, with total 500, checked 300 and
                        // typed 80, the refund is 220; typing 600 resets the charge to the limit.
                        if (refundChargeValue <= totalAmount) {
                            refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;

                            // If Refund Charge is Nothing
                            if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                // put ZERO Cancellation Charges
                                refundChargeEditText.setText("0");
                                refundChargeText = refundChargeEditText.getText().toString();

                                try {
                                    refundChargeValue = Double.parseDouble(refundChargeText);
                                } catch (NumberFormatException ex) {
                                    //// Don't Handle the Exception
                                }

                                // After Refund (Total Amount - Refund Charge)
                                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                            }
                        } else {
                            // Put the Minimum Refund Charge Back
                            refundChargeEditText.setText("" + refundChargeLimit);
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refundAmountEditText.setText(amountFormat.format(refundAmount));
                    }
                };

                if (partialRefundFlag != 1)
                    refundChargeEditText.addTextChangedListener(refundChargeWatcher);

            } else {
                // The mode 0 setup matches mode 1 here, including the parcel-aware base. Mode 0
                // differs only in the floor checks done by the focus listener and the confirm
                // dialog.
                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeLimit;
                refundChargeEditText.setText("" + refundChargeLimit);
                refundAmountEditText.setText(amountFormat.format(refundAmount));
                refundChargeText = refundChargeEditText.getText().toString();

                try {
                    refundChargeValue = Double.parseDouble(refundChargeText);
                } catch (NumberFormatException ex) {
                    //// Don't Handle the Exception
                }


                refundChargeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        refundChargeText = refundChargeEditText.getText().toString();

                        try {
                            refundChargeValue = Double.parseDouble(refundChargeText);
                        } catch (NumberFormatException ex) {
                            //// Don't Handle the Exception
                        }

                        if (refundChargeValue <= totalAmount) {
                            refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;

                            // If Refund Charge is Nothing
                            if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                // put ZERO Cancellation Charges
                                refundChargeEditText.setText("0");
                                refundChargeText = refundChargeEditText.getText().toString();

                                try {
                                    refundChargeValue = Double.parseDouble(refundChargeText);
                                } catch (NumberFormatException ex) {
                                    //// Don't Handle the Exception
                                }

                                // Refund Amount After Refund Charges Deduction
                                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                            }
                        } else {
                            // Put the Minimum Refund Charge Back
                            refundChargeEditText.setText("" + refundChargeLimit);
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refundAmountEditText.setText(amountFormat.format(refundAmount));
                    }
                };

                if (partialRefundFlag != 1)
                    refundChargeEditText.addTextChangedListener(refundChargeWatcher);
            }
        } else {
            refundChargeLayout.setVisibility(View.GONE);
            agentLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }

        // The agent block repeats the layout choice of refreshRefundDetails, but keeps the
        // parcel-aware base and removes the watcher attached above before attaching its own.
        if (isAgentCancel == 1) {

            agentLayout.setVisibility(View.VISIBLE);
            refundChargeLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);

            if (refundChargeEnabled == 1) {
                refundChargeLayout.setVisibility(View.VISIBLE);
                // This removal drops the watcher attached in the charge block above, so only the
                // agent watcher built next stays attached.
                refundChargeEditText.removeTextChangedListener(refundChargeWatcher);
                if (refundChargeMode == 1) {
                    refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeLimit;
                    refundChargeEditText.setText("" + refundChargeLimit);
                    refundAmountEditText.setText(amountFormat.format(refundAmount));
                    refundChargeText = refundChargeEditText.getText().toString();
                    try {
                        refundChargeValue = Double.parseDouble(refundChargeText);
                    } catch (NumberFormatException ex) {
                        //// Don't Handle the Exception
                    }

                    refundChargeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            refundChargeText = refundChargeEditText.getText().toString();

                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Handle the Exception
                            }

                            if (refundChargeValue <= totalAmount) {
                                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;

                                // Refund Charge is Nothing
                                if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                    // put ZERO Cancellation Charges
                                    refundChargeEditText.setText("0");
                                    refundChargeText = refundChargeEditText.getText().toString();

                                    try {
                                        refundChargeValue = Double.parseDouble(refundChargeText);
                                    } catch (NumberFormatException ex) {
                                        //// Don't Handle the Exception
                                    }

                                    // Refund Amount After Refund Charges Deduction Total Amount - Cancellation Charge
                                    refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                                }
                            } else {
                                // Put the Minimum Refund Charge Back
                                refundChargeEditText.setText("" + refundChargeLimit);
                                refundAmountEditText.setText(amountFormat.format(refundAmount));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    };
                    if (partialRefundFlag != 1)
                        refundChargeEditText.addTextChangedListener(refundChargeWatcher);
                } else {
                    refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeLimit;
                    refundChargeEditText.setText("" + refundChargeLimit);
                    refundAmountEditText.setText(amountFormat.format(refundAmount));
                    refundChargeText = refundChargeEditText.getText().toString();

                    try {
                        refundChargeValue = Double.parseDouble(refundChargeText);
                    } catch (NumberFormatException ex) {
                        //// Don't Handle the Exception
                    }

                    refundChargeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            refundChargeText = refundChargeEditText.getText().toString();

                            try {
                                refundChargeValue = Double.parseDouble(refundChargeText);
                            } catch (NumberFormatException ex) {
                                //// Don't Handle the Exception
                            }

                            if (refundChargeValue <= totalAmount) {
                                refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;

                                // If Refund Charge is Nothing
                                if (refundChargeText.equalsIgnoreCase("") || refundChargeText.length() <= 0) {
                                    // put ZERO Cancellation Charges
                                    refundChargeEditText.setText("0");
                                    refundChargeText = refundChargeEditText.getText().toString();

                                    try {
                                        refundChargeValue = Double.parseDouble(refundChargeText);
                                    } catch (NumberFormatException ex) {
                                        //// Don't Handle the Exception
                                    }

                                    // Refund Amount After Refund Charges Deduction Total Amount - Cancellation Charge
                                    refundAmount = (isParcelCancel ? checkedAmount : totalAmount) - refundChargeValue;
                                }
                            } else {
                                // Put the Minimum Refund Charge Back
                                refundChargeEditText.setText("" + refundChargeLimit);
                                refundAmountEditText.setText(amountFormat.format(refundAmount));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            refundAmountEditText.setText(amountFormat.format(refundAmount));
                        }
                    };

                    if (partialRefundFlag != 1)
                        refundChargeEditText.addTextChangedListener(refundChargeWatcher);
                }
            } else {
                refundChargeLayout.setVisibility(View.GONE);
                agentLayout.setVisibility(View.VISIBLE);
                blackListLayout.setVisibility(View.GONE);
            }
        } else {
            agentLayout.setVisibility(View.GONE);
        }

        // As in refreshRefundDetails, booking type 2 decides the final panel visibility after
        // every other block.
        if (bookingType == 2) {
            agentLayout.setVisibility(View.GONE);
            refundChargeLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            blackListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Elapsed-realtime timestamp of the last accepted confirm click, used for the 1000 ms
     * debounce. It starts at 0, so the first click is always accepted.
     */
    private long lastClickTime = 0;


}
