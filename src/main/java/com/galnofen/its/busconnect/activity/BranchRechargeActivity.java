/*
 * Lets a user top up the balance of a prepaid branch chosen from a list fetched from the server.
 * onCreate inflates the layout and runs setupViews to wire the header, payment-mode spinner,
 * branch picker and buttons. It then requests the company's branches and fills three parallel
 * lists of ids, names and balances. Picking a branch by name sets the selected id and shows its
 * balance. Save checks branch, amount and remarks in that order before posting one BranchRecharge
 * request. A reply item shows a dialog whose Ok closes the screen, while request errors leave the
 * form open with a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchBalanceListResponse;
import com.galnofen.its.busconnect.api.response.MassageListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.BranchRecharge;
import app.request.PrepaidBranchListRequest;
import app.session.SessionPrefs;
import app.ui.binding.BranchRechargeBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchRechargeActivity extends BaseActivity {

    private BranchRechargeBinding binding;
    /**
     * Filled in reply order together with branchIds and branchCodes, so index i in each list
     * refers to the same branch; all three stay null until the branch list reply arrives.
     */
    private List<String> branchNames;
    private ArrayAdapter<String> branchAdapter;

    private List<String> branchIds;
    /**
     * Holds each branch's balance text, which is shown in the balance field when that branch is
     * picked.
     */
    private List<String> branchCodes;
    /**
     * paymentMode is the code sent to the server; selectedBranchId and selectedBranchCode start
     * empty, and an empty id makes Save answer "Enter Branch Name".
     */
    private String paymentMode, selectedBranchId = "", selectedBranchCode = "";
    /**
     * Copied from the first data item of the recharge reply; the status is kept as text and
     * compared with "1".
     */
    private String responseStatus;
    private String responseMessage;
    private final BaseActivity baseHelper = new BaseActivity();
    private SessionPrefs session;
    /**
     * Label passed to the crash handler for this screen.
     */
    private final String title = "Prepaid Branch Recharge";
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);

    private final LoadingDialog progress = new LoadingDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        binding = BranchRechargeBinding.inflate(inflater, contentContainer, true);
        // Replaces the process-wide default handler, so later uncaught exceptions on any thread go
        // to a CrashReportHandler built with this activity and title.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, title)
        );
        // Must run before the request below, because it creates session, which supplies the
        // company id.
        setupViews();
        // Shown while the branch list loads; both callbacks hide it before doing anything else.
        progress.showLoading();
        PrepaidBranchListRequest request = new PrepaidBranchListRequest(
                session.getCompanyId(),
                "YOUR_VERIFY_KEY");

        apiService.PrepaidBranchList(request).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<BranchBalanceListResponse> call, Response<BranchBalanceListResponse> response) {
                progress.hideLoading();
                String errorMsg;
                if (response.isSuccessful() && response.body() != null) {
                    // Needs status 1 and at least one item; otherwise the picker gets no adapter
                    // and a toast says the data is unavailable.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        branchIds = new ArrayList<>();
                        branchNames = new ArrayList<>();
                        branchCodes = new ArrayList<>();
                        for (BranchBalanceListResponse.BranchBalanceItem item : response.body().getData()) {
                            branchIds.add(item.getBMBranchID());
                            branchNames.add(item.getBMBranchName());
                            branchCodes.add(item.getBalance());
                        }
                        // The adapter is built over branchNames, so the picker offers names in
                        // reply order.
                        branchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, branchNames);
                        binding.etBranchName.setAdapter(branchAdapter);
                    } else {
                        errorMsg = "Oops branch name data unvailable !!!";
                        Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    errorMsg = "Oops request can't process , try again !!!";
                    Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BranchBalanceListResponse> call, Throwable t) {
                progress.hideLoading();
                String errorMsg = "Oops request can't process , try again !!!";
                Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();

            }
        });
    }

    public void setupViews() {
        // session is created here and used later by onCreate's request and by Save.
        session = new SessionPrefs(this);
        // Header views are looked up in this activity's layout and kept on the helper instance.
        baseHelper.backButton = (ImageView) findViewById(R.id.back_btn);
        baseHelper.dateText = (TextView) findViewById(R.id.tv_dateday);
        baseHelper.headerLogo = (TextView) findViewById(R.id.header_logo);
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);
        baseHelper.dateText.setVisibility(View.GONE);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The header title is set only after the back button is wired.
        baseHelper.headerLogo.setText(getResources().getString(R.string.branch_Recharge));

        // Payment mode labels and the codes sent to the server, index for index
        List<String> paymentModes, paymentTypes;
        paymentModes = new ArrayList<>();
        paymentTypes = new ArrayList<>();

        paymentModes.add("- Select Payment Mode -");
        paymentModes.add("Cash");
        paymentModes.add("Credit");
        paymentModes.add("Bank/Cheque");
        paymentModes.add("Draft");
        paymentModes.add("Card");
        paymentModes.add("Other");
        paymentTypes.add("0");
        paymentTypes.add("1");
        paymentTypes.add("2");
        paymentTypes.add("3");
        paymentTypes.add("4");
        paymentTypes.add("5");
        paymentTypes.add("6");
        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, paymentModes);

        binding.spPaymentMode.setAdapter(paymentAdapter);
        // Preselects Cash at position 1 and sets the matching code by hand, because the listener
        // is attached later; if the spinner then reports position 1, the listener sets the same
        // "1".
        binding.spPaymentMode.setSelection(1);
        paymentMode = "1";
        // Marks the Cash radio button as chosen, matching the default spinner mode.
        binding.rbPaymentTypeCash.setSelected(true);
        binding.rbPaymentTypeCash.setChecked(true);

        binding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes paymentTypes directly: "Bank/Cheque" at 3 gives "3", and the
                // prompt at 0 gives "0".
                paymentMode = paymentTypes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.etBranchName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the lookup when the branch list has not arrived yet and branchNames is
                // still null.
                if (branchNames != null && branchNames.size() > 0) {
                    for (int i = 0; i < branchNames.size(); i++) {
                        // Matches on the field's text rather than the click position and stops at
                        // the first equal name; with names A and B and B chosen, i is 1, so the id
                        // and balance come from index 1 of the other lists.
                        String temp = binding.etBranchName.getText().toString().trim();
                        if (temp.equals(branchNames.get(i))) {
                            selectedBranchCode = branchCodes.get(i);
                            selectedBranchId = branchIds.get(i);
                            binding.etBranchBalance.setText(selectedBranchCode);
                            break;
                        }
                    }
                }
            }
        });

        binding.btnRechargeSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three tests, short-circuited: the text is not blank, a branch was picked, and
                // the text still equals the picked branch's name. An id is set only by a pick from
                // the loaded lists, so the lookup in the third test finds it. Editing the text
                // after picking makes this test fail.
                if ((!binding.etBranchName.getText().toString().trim().equals("") && binding.etBranchName.getText().toString().trim().length() > 0)
                        && (!selectedBranchId.equals(""))
                        && binding.etBranchName.getText().toString().trim().equals(branchNames.get(branchIds.indexOf(selectedBranchId)))) {
                    // A recharge amount is required; its content is not checked further before
                    // sending.
                    if ((binding.etAgentRecharge.getText().toString().trim().length() > 0) && (!binding.etAgentRecharge.getText().toString().equals(""))) {
                        // Remarks are also required here, and a blank value stops the request.
                        if ((binding.etRemarks.getText().toString().length() > 0) && (!binding.etRemarks.getText().toString().trim().equals(""))) {
                            progress.showLoading();
                            // Uses the picked branch id rather than the session branch, along with
                            // the session's user and device ids; the cheque/draft/card number is
                            // sent trimmed even when empty.
                            BranchRecharge request = new BranchRecharge(
                                    session.getCompanyId(),
                                    selectedBranchId,
                                    session.getBranchUserId(),
                                    paymentMode,
                                    binding.etChequeAndDraftAndCard.getText().toString().trim(),
                                    binding.etRemarks.getText().toString().trim(),
                                    binding.etAgentRecharge.getText().toString().trim(),
                                    session.getOsDeviceId(),
                                    session.getRegId());

                            apiService.InsertBranchRecharge(request).enqueue(new Callback<>() {
                                @Override
                                public void onResponse(Call<MassageListResponse> call, Response<MassageListResponse> response) {
                                    progress.hideLoading();
                                    if (response.isSuccessful() && response.body() != null) {
                                        // Needs body status 1 and at least one data item;
                                        // otherwise a generic toast is shown and the form stays
                                        // open.
                                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                            // Only the first data item is read; its status and
                                            // message decide the dialog.
                                            responseStatus = String.valueOf(response.body().getData().get(0).getStatus());
                                            responseMessage = response.body().getData().get(0).getMassage();

                                            // Both outcomes show the item's message in a
                                            // non-cancelable dialog and close the screen on Ok;
                                            // only the title differs.
                                            if (responseStatus.equals("1")) {

                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(BranchRechargeActivity.this);
                                                builder1.setMessage(responseMessage);
                                                builder1.setTitle(("Recharge Successful"));
                                                builder1.setCancelable(false);

                                                builder1.setPositiveButton(
                                                        "Ok",
                                                        (dialog, id) -> {
                                                            dialog.cancel();
                                                            finish();
                                                        });

                                                AlertDialog alert11 = builder1.create();
                                                alert11.show();

                                            } else {
                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(BranchRechargeActivity.this);
                                                builder1.setMessage(responseMessage);
                                                builder1.setTitle(("Recharge"));
                                                builder1.setCancelable(false);

                                                builder1.setPositiveButton(
                                                        "Ok",
                                                        (dialog, id) -> {
                                                            dialog.cancel();
                                                            finish();
                                                        });

                                                AlertDialog alert11 = builder1.create();
                                                alert11.show();
                                            }
                                        } else {
                                            String errorMsg = "Oops request can't process , try again !!!";
                                            Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        // Reached on a non-2xx reply or a missing body.
                                        String errorMsg = "Oops request can't process , try again !!!";
                                        Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                                    }

                                }
                                @Override
                                public void onFailure(Call<MassageListResponse> call, Throwable t) {
                                    // Network or conversion failure; the form keeps its values so
                                    // Save can be pressed again.
                                    progress.hideLoading();
                                    String errorMsg = "Oops request can't process , try again !!!";
                                    Toast.makeText(BranchRechargeActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                                }
                            });

                        } else {
                            Toast.makeText(BranchRechargeActivity.this, "Enter Remarks", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BranchRechargeActivity.this, "Enter Amount Of Recharge", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BranchRechargeActivity.this, "Enter Branch Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Close asks for confirmation: Yes finishes the activity, and No only dismisses the
        // dialog.
        binding.btnRechargeClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or showing the dialog is dropped, and the screen
                // stays open.
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(BranchRechargeActivity.this);
                    builder1.setMessage("Are you sure want to cancel this transaction?");
                    builder1.setTitle(("Branch Recharge"));
                    builder1.setCancelable(false);

                    builder1.setPositiveButton(
                            "Yes",
                            (dialog, id) -> {
                                dialog.cancel();
                                finish();
                            });

                    builder1.setNegativeButton(
                            "No",
                            (dialog, id) -> {
                                dialog.cancel();
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                } catch (Exception ignored) {

                }
            }
        });
    }


}
