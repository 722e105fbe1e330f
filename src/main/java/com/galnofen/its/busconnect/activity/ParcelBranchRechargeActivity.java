/*
 * Lets a user top up a branch's parcel balance: choose a branch from a server-loaded list, enter
 * an amount, pick a payment mode and submit. onCreate sets up the toolbar, the payment-mode
 * spinner and the submit checks, then calls loadBranches, which fills the branch auto-complete and
 * attaches its pick, text and touch listeners. Picking a branch stores its id and shows its
 * current parcel balance; submit validates the fields, resolves the typed name to a branch id and
 * calls submitRecharge. A successful recharge clears the form and reloads the branch list so the
 * balances shown are current. selectedBranchId and paymentModeCode carry the user's choices from
 * the listeners into the request.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.payment.request.BranchListRequest;
import app.request.RechargeRequest;
import app.session.SessionPrefs;
import app.util.NumberUtils;
import app.ui.binding.ParcelBranchRechargeBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ReportResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParcelBranchRechargeActivity extends AppCompatActivity {

    // Binding
    private ParcelBranchRechargeBinding binding;

    // Data
    private List<BranchResponse.Branch> branches;
    /**
     * Holds only the names of active branches, in the order returned; branches keeps every
     * returned branch, and the lookups on pick and submit search branches, not this list.
     */
    private List<String> branchNames;

    /**
     * Empty until a branch is picked or matched on submit; submit rejects an empty value or one
     * that parses to zero or less.
     */
    private String selectedBranchId = "";
    /**
     * "1" matches Cash, the spinner's first entry and its initial selection, so a submit without
     * touching the spinner sends Cash.
     */
    private String paymentModeCode = "1";

    // Network
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);

    // Dialogs
    private final LoadingDialog loadingDialog =
            new LoadingDialog(this);

    /**
     * Supplies the company id for both requests and the branch user id sent with the recharge.
     */
    private SessionPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ParcelBranchRechargeBinding.inflate(getLayoutInflater());
        // The whole screen comes from the binding; every view below is reached through it.
        setContentView(binding.getRoot());

        session = new SessionPrefs(
                ParcelBranchRechargeActivity.this
        );

        binding.toolbar.titleText.setText(
                "Parcel Branch Recharge"
        );

        binding.toolbar.backButton.setOnClickListener(view ->
                finish()
        );

        binding.toolbar.homeButton.setVisibility(View.VISIBLE);

        // Routes through goHome, which starts the navigation drawer screen as the root of a new
        // task.
        binding.toolbar.homeButton.setOnClickListener(this::goHome);

        // The order here fixes the codes sent: Cash 1, Credit 2, Bank/Cheque 3, Draft 4, Card 5,
        // Other 6.
        List<String> payment = new ArrayList<>();
        payment.add("Cash");
        payment.add("Credit");
        payment.add("Bank/Cheque");
        payment.add("Draft");
        payment.add("Card");
        payment.add("Other");

        // Uses the same spinner_item row layout as the branch drop-down filled in loadBranches.
        ArrayAdapter<String> paymentAdapter =
                new ArrayAdapter<>(
                        getApplicationContext(),
                        R.layout.spinner_item,
                        payment
                );

        binding.spPaymentMode.setAdapter(paymentAdapter);

        binding.spPaymentMode.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id
                    ) {

                        // Maps position n to the code n + 1, e.g. choosing Draft at position 3
                        // sets "4"; the list has six entries, so each position 0 to 5 has a code.
                        if (position == 0) paymentModeCode = "1";
                        else if (position == 1) paymentModeCode = "2";
                        else if (position == 2) paymentModeCode = "3";
                        else if (position == 3) paymentModeCode = "4";
                        else if (position == 4) paymentModeCode = "5";
                        else if (position == 5) paymentModeCode = "6";
                    }

                    // Leaves paymentModeCode as it was.
                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent
                    ) {

                    }
                });

        binding.btnSubmit.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The checks run in order and only the first failing one marks its field
                        // with an error and focuses it; the branch check fails on empty text, no
                        // stored id, or an id of zero or less.
                        if (TextUtils.isEmpty(
                                binding.actvBranch.getText()
                                        .toString()
                                        .trim()
                        )
                                || TextUtils.isEmpty(selectedBranchId)
                                || Integer.parseInt(selectedBranchId) <= 0) {

                            binding.actvBranch.setError(
                                    "Select Branch"
                            );

                            binding.actvBranch.requestFocus();

                        } else if (TextUtils.isEmpty(
                                binding.edtRechargeAmount.getText()
                                        .toString()
                                        .trim()
                        )) {

                            binding.edtRechargeAmount.setError(
                                    "Enter Recharge Amount"
                            );

                            binding.edtRechargeAmount.requestFocus();

                        } else if (!NumberUtils.isNumeric(
                                binding.edtRechargeAmount.getText()
                                        .toString()
                        ) || Double.parseDouble(
                                binding.edtRechargeAmount.getText()
                                        .toString()
                                        .trim()
                        ) <= 0) {

                            // Reached when NumberUtils.isNumeric rejects the untrimmed text, or
                            // the trimmed value is zero or negative, e.g. "0" or "-5"; the ||
                            // short-circuits, so parseDouble runs only on text isNumeric accepted.
                            binding.edtRechargeAmount.setError(
                                    "Enter Valid Recharge Amount"
                            );

                            binding.edtRechargeAmount.requestFocus();

                        } else {

                            // The typed text must exactly equal a loaded branch name
                            // (case-sensitive, untrimmed). This catches text edited after a
                            // drop-down pick, and the branch so named is the one recharged.
                            boolean isValidBranch = false;

                            // Relies on branches having been set by a successful loadBranches;
                            // with duplicate names the first match in server order wins, and
                            // inactive branches are searched too.
                            for (int i = 0; i < branches.size(); i++) {

                                if (branches.get(i)
                                        .getBMBranchName()
                                        .equals(
                                                binding.actvBranch.getText()
                                                        .toString()
                                        )) {

                                    // Replaces any id stored when a drop-down item was picked, so
                                    // the name in the field decides the branch sent.
                                    selectedBranchId = branches.get(i).getBMBranchID();
                                    isValidBranch = true;
                                    break;
                                }
                            }

                            // With no exact match the error is shown even if an id was stored from
                            // an earlier pick.
                            if (isValidBranch) {

                                submitRecharge();

                            } else {

                                binding.actvBranch.setError(
                                        "Select Branch"
                                );

                                binding.actvBranch.requestFocus();
                            }
                        }
                    }
                });

        // Called last, so the submit and spinner listeners are in place before branch data can
        // arrive.
        loadBranches();
    }

    private void loadBranches() {

        // Dismissed at the start of both callbacks, so it closes on success, server error and
        // network failure alike.
        loadingDialog.show();

        // The company id from the session is sent as a decimal string.
        BranchListRequest branchRequest =
                new BranchListRequest(
                        String.valueOf(session.getCompanyId())
                );

        Call<BranchResponse> branchCall =
                apiService.GetAllBranchList(branchRequest);

        branchCall.enqueue(new Callback<BranchResponse>() {

            @Override
            public void onResponse(
                    Call<BranchResponse> call,
                    Response<BranchResponse> response
            ) {

                loadingDialog.dismiss();

                if (response.isSuccessful()
                        && response.body() != null) {

                    // Here the status is compared as the string "1"; any other status shows the
                    // server's message as a toast.
                    if (response.body().getStatus().equals("1")) {

                        // With a null or empty item list nothing further happens: no adapter, no
                        // listeners and no message, so the branch field offers no choices.
                        if (response.body()
                                .getData()
                                .getItems() != null
                                && response.body()
                                .getData()
                                .getItems()
                                .size() > 0) {

                            // A new list on each load, so the reload after a recharge replaces the
                            // names instead of adding to them.
                            branchNames = new ArrayList<>();

                            branches = response.body()
                                    .getData()
                                    .getItems();

                            // only active branches are offered in the drop-down
                            for (int i = 0;
                                 i < branches.size();
                                 i++) {

                                if (branches.get(i)
                                        .getIsActive()
                                        .equals("1")) {

                                    branchNames.add(
                                            branches.get(i).getBMBranchName()
                                    );
                                }
                            }

                            // A fresh adapter per load; setting it replaces the one from any
                            // earlier load.
                            ArrayAdapter<String> adapter =
                                    new ArrayAdapter<>(
                                            getApplicationContext(),
                                            R.layout.spinner_item,
                                            branchNames
                                    );

                            binding.actvBranch.setAdapter(adapter);

                            binding.actvBranch
                                    .setOnItemClickListener(
                                            new AdapterView
                                                    .OnItemClickListener() {

                                                @Override
                                                public void onItemClick(
                                                        AdapterView<?> parent,
                                                        View view,
                                                        int position,
                                                        long id
                                                ) {

                                                    // The field already holds the picked name, so the
                                                    // branch is found by name rather than by position:
                                                    // positions index branchNames, which skips inactive
                                                    // branches, e.g. branches [A, B inactive, C] give
                                                    // names [A, C], and picking C gives position 1 while
                                                    // branches.get(1) is B.
                                                    for (int i = 0;
                                                         i < branches.size();
                                                         i++) {

                                                        if (branches.get(i)
                                                                .getBMBranchName()
                                                                .equals(
                                                                        binding.actvBranch.getText()
                                                                                .toString()
                                                                )) {

                                                            selectedBranchId =
                                                                    branches.get(i)
                                                                            .getBMBranchID();

                                                            // Shows the balance text exactly as the server
                                                            // returned it for that branch.
                                                            binding.edtBranchBalance.setText(
                                                                    branches.get(i)
                                                                            .getParcelBalance()
                                                            );

                                                            break;
                                                        }
                                                    }
                                                }
                                            });

                            // addTextChangedListener adds a watcher rather than replacing one, so
                            // each load adds another.
                            binding.actvBranch.addTextChangedListener(
                                    new TextWatcher() {

                                        @Override
                                        public void beforeTextChanged(
                                                CharSequence s,
                                                int start,
                                                int count,
                                                int after
                                        ) {

                                        }

                                        @Override
                                        public void onTextChanged(
                                                CharSequence s,
                                                int start,
                                                int before,
                                                int count
                                        ) {

                                        }

                                        @Override
                                        public void afterTextChanged(
                                                Editable s
                                        ) {

                                            // Clearing the branch text empties the shown balance;
                                            // selectedBranchId is kept, but submit fails on the
                                            // empty text first.
                                            if (s.length() == 0) {

                                                binding.edtBranchBalance.setText("");
                                            }
                                        }
                                    });

                            binding.actvBranch.setOnTouchListener(
                                    new View.OnTouchListener() {

                                        @Override
                                        public boolean onTouch(
                                                View v,
                                                MotionEvent event
                                        ) {

                                            // Opens the full suggestion list on any touch, before
                                            // anything is typed; returning false lets the field's
                                            // normal touch handling, focus and cursor placement,
                                            // still run.
                                            binding.actvBranch.showDropDown();

                                            return false;
                                        }
                                    });
                        }

                    } else {

                        Toast.makeText(
                                ParcelBranchRechargeActivity.this,
                                response.body()
                                        .getMessage(),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            }

            // A network failure only closes the dialog, with no message, so the branch list stays
            // empty until the screen is opened again.
            @Override
            public void onFailure(
                    Call<BranchResponse> call,
                    Throwable t
            ) {

                loadingDialog.dismiss();
            }
        });
    }

    private void submitRecharge() {

        loadingDialog.show();

        // The argument order must match the RechargeRequest constructor; the amount goes as the
        // trimmed text already checked on submit, and remarks and bank/cheque text may be empty.
        RechargeRequest rechargeRequest =
                new RechargeRequest(
                        String.valueOf(session.getCompanyId()),
                        selectedBranchId,
                        binding.edtRemarks.getText()
                                .toString()
                                .trim(),
                        binding.edtRechargeAmount.getText()
                                .toString()
                                .trim(),
                        paymentModeCode,
                        binding.edtBankCheque.getText()
                                .toString()
                                .trim(),
                        String.valueOf(
                                session.getBranchUserId()
                        )
                );

        Call<ReportResponse> rechargeCall =
                apiService.PrepaidBranchParcelRecharge(
                        rechargeRequest
                );

        rechargeCall.enqueue(new Callback<ReportResponse>() {

            @Override
            public void onResponse(
                    Call<ReportResponse> call,
                    Response<ReportResponse> response
            ) {

                loadingDialog.dismiss();

                if (response.isSuccessful()
                        && response.body() != null) {

                    // The recharge response status is compared as the number 1, and success also
                    // needs non-null data; otherwise the server message is shown as a toast.
                    if (response.body()
                            .getStatus() == 1
                            && response.body()
                            .getData() != null) {

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(
                                        ParcelBranchRechargeActivity.this
                                );

                        builder.setMessage(
                                response.body().getMessage()
                        );

                        builder.setTitle(
                                "Branch Recharge Details"
                        );

                        // Ok is the only way out, so the form reset and reload below always follow
                        // a successful recharge.
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog,
                                            int id
                                    ) {

                                        dialog.cancel();

                                        binding.edtRemarks.setText("");
                                        // Emptying the branch text also fires the text watcher,
                                        // which clears the balance field.
                                        binding.actvBranch.setText("");
                                        binding.edtRechargeAmount.setText("");
                                        binding.edtBranchBalance.setText("");
                                        binding.edtBankCheque.setText("");
                                        // Back to Cash; when the position changes, the selection
                                        // listener sets paymentModeCode back to "1".
                                        binding.spPaymentMode.setSelection(0);

                                        // Reloads so the parcel balances shown for the next pick
                                        // include this recharge.
                                        loadBranches();
                                    }
                                });

                        AlertDialog alert =
                                builder.create();

                        alert.show();

                    } else {

                        Toast.makeText(
                                ParcelBranchRechargeActivity.this,
                                response.body()
                                        .getMessage(),
                                Toast.LENGTH_LONG
                        ).show();
                    }

                } else {

                    // Reached on a non-2xx status or an empty body; the form keeps its values so
                    // the user can submit again.
                    Toast.makeText(
                            ParcelBranchRechargeActivity.this,
                            "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }

            @Override
            public void onFailure(
                    Call<ReportResponse> call,
                    Throwable t
            ) {

                loadingDialog.dismiss();

                Toast.makeText(
                        ParcelBranchRechargeActivity.this,
                        "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG
                ).show();
            }
        });
    }

    // ==================== NAVIGATION ====================
    private void goHome(View view) {

        Intent intent =
                new Intent(
                        ParcelBranchRechargeActivity.this,
                        NavigationDrawerActivity.class
                );

        // NEW_TASK with CLEAR_TASK clears the current task and starts NavigationDrawerActivity as
        // its new root, so Back cannot return to this screen.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK
        );

        startActivity(intent);

        // Finishes this screen as well once the home screen has been started.
        finish();
    }
}
