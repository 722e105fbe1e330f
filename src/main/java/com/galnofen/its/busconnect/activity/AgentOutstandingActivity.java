/*
 * Lets the user pick a city and then an agent in that city, loads that agent's outstanding
 * vouchers, spreads a typed payment amount over them in list order, and posts the resulting credit
 * amounts to the server. Control runs from city choice to fetchAgentCities, from agent choice to
 * fetchAgentOutstanding, then through applyAmountClick and applyAmountToItems, and finally to
 * submitVoucher from the Save button. The fields cityId and agentId carry the current selection
 * between these steps. Each network call shows the loading dialog before it is enqueued and
 * dismisses it in both its success and failure callbacks.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentCityListResponse;
import com.galnofen.its.busconnect.api.response.AgentOutstandingResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.EmptyResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.AgentAssignRequest;
import app.request.AgentVerifyRequest;
import app.request.CompanyCityAgent;
import app.session.SessionPrefs;
import app.ui.binding.AgentOutstandingBinding;
import app.adapters2.AgentOutstandingPaymentAdapter;
import app.adapters2.SpinnerFilterAdapter;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentOutstandingActivity extends AppCompatActivity {
    /**
     * Single Retrofit service instance used for all three requests on this screen.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Built at field initialisation with this activity as its context; shared by every request
     * below.
     */
    private final LoadingDialog loadingDialog = new LoadingDialog(this);
    private SpinnerFilterAdapter spinnerFilterAdapter;
    /**
     * Items of the agent currently shown; null until the first outstanding load, replaced by an
     * empty list when a load returns no data, and the list whose temp amounts applyAmountToItems
     * rewrites.
     */
    private List<AgentOutstandingResponse.AgentOutstandingItem> outstandingItems;
    private AgentOutstandingBinding binding;
    private SessionPrefs sessionManager;
    private ArrayAdapter<String> agentAdapter;
    /**
     * City used for the agent list query, sent as a string; 0 when the city text has been cleared.
     */
    private int cityId = 0;
    /**
     * Selected agent id as a string, with "0" meaning none; reset whenever a new agent list
     * arrives or the agent text is cleared.
     */
    private String agentId = "0";
    /**
     * Null until an outstanding list has loaded; Save checks it before submitting.
     */
    private AgentOutstandingPaymentAdapter paymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AgentOutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionPrefs(AgentOutstandingActivity.this);
        BusConnectDatabase db = BusConnectDatabase.getInstance(AgentOutstandingActivity.this);

        binding.toolbar.backButton.setOnClickListener(v -> finish());
        binding.toolbar.homeButton.setVisibility(View.VISIBLE);
        binding.toolbar.homeButton.setOnClickListener(this::navigateToHome);
        binding.toolbar.titleText.setText("Agent Outstanding");

        // The city dropdown is filled from the local database's city list once, at creation.
        spinnerFilterAdapter = new SpinnerFilterAdapter(
                AgentOutstandingActivity.this,
                R.layout.spinner_item,
                db.getBusConnectDao().getCityList()
        );
        binding.actvAgentCity.setAdapter(spinnerFilterAdapter);
        // Items are cast to ToCityDetail, so the adapter must hold that type; picking a city
        // stores its id and reloads the agents for it.
        binding.actvAgentCity.setOnItemClickListener((adapterView, view, position, id) -> {
            BusConnectResponse.ToCityDetail selected = (BusConnectResponse.ToCityDetail) adapterView.getItemAtPosition(position);
            cityId = selected.getCMCityID();
            fetchAgentCities();
        });
        binding.actvAgentCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the city text only zeroes cityId; it does not refetch or clear the
                // agent list.
                if (editable.length() == 0) cityId = 0;
            }
        });


        binding.btnCancel.setOnClickListener(view -> finish());

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs a loaded list with at least one item; otherwise the user is
                // asked to select a voucher.
                if (paymentAdapter != null && paymentAdapter.getItems().size() > 0) {
                    submitVoucher();
                } else
                    Toast.makeText(AgentOutstandingActivity.this, "Select Voucher", Toast.LENGTH_SHORT).show();
            }
        });
        // The city is prefilled from the session before cityId is set, so if the branch name is
        // empty the watcher's reset to 0 is overwritten by getCityId on the next line; the agents
        // for that city are then loaded at once.
        binding.actvAgentCity.setText(sessionManager.getBranchCityName());
        cityId = sessionManager.getCityId();
        fetchAgentCities();
        binding.btnAddMoney.setOnClickListener(this::applyAmountClick);

    }

    /**
     * Starts the drawer activity as the root of a fresh task, removing this screen and anything
     * under it, then finishes this activity.
     */
    private void navigateToHome(View view) {
        Intent intent = new Intent(AgentOutstandingActivity.this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void fetchAgentCities() {
        loadingDialog.show();
        // Request carries the session company id, the current cityId as a string, and the session
        // flag for showing online agents.
        CompanyCityAgent agent = new CompanyCityAgent(sessionManager.getCompanyId(), String.valueOf(cityId), sessionManager.getGaShowOnlineAgent());
        apiInterface.GetAllAgentCityWiseList(agent).enqueue(new Callback<AgentCityListResponse>() {
            @Override
            public void onResponse(@NonNull Call<AgentCityListResponse> call, @NonNull Response<AgentCityListResponse> response) {
                loadingDialog.dismiss();
                try {
                    // Re-enables touch on the window; any exception here is swallowed so the
                    // response is still processed.
                    AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // On any parsed body, even a non-"1" status, the previous agent selection is
                    // cleared before the new result is shown.
                    agentId = "0";
                    binding.actvAgentList.setText("");
                    // Status is compared as the string "1" here, unlike the integer comparison
                    // used for the outstanding response.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getAgentCityWiseList().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().getAgentCityWiseList().size() > 0) {
                            // Agent names are kept in server order, one per list entry, and become
                            // the dropdown entries.
                            List<String> agentNames = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getAgentCityWiseList().size(); i++) {
                                agentNames.add(response.body().getData().getAgentCityWiseList().get(i).getAgentName());
                            }

                            agentAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, agentNames);
                            binding.actvAgentList.setAdapter(agentAdapter);
                            // Emptying the agent text drops the agent id and hides the voucher
                            // list, the amount panel and the bottom buttons.
                            binding.actvAgentList.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    if (editable.length() == 0) {
                                        agentId = "0";
                                        binding.llBottomContainer.setVisibility(View.GONE);
                                        binding.rvDetails.setAdapter(null);
                                        binding.constraintAddAmount.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // The agent is found by matching the displayed text against names
                            // instead of by click position, since a filtered dropdown's positions
                            // need not match list indexes; with duplicate names the first match
                            // wins.
                            binding.actvAgentList.setOnItemClickListener((adapterView, view, i, l) -> {
                                for (int j = 0; j < response.body().getData().getAgentCityWiseList().size(); j++) {
                                    if (response.body().getData().getAgentCityWiseList().get(j).getAgentName().equals(binding.actvAgentList.getText().toString())) {
                                        // Old voucher views are hidden before the new agent's list
                                        // is requested, so stale rows are not shown while loading.
                                        binding.llBottomContainer.setVisibility(View.GONE);
                                        binding.rvDetails.setAdapter(null);
                                        binding.constraintAddAmount.setVisibility(View.GONE);
                                        agentId = response.body().getData().getAgentCityWiseList().get(j).getAgentID();
                                        fetchAgentOutstanding();
                                        break;
                                    }
                                }
                            });
                        } else {

                            binding.actvAgentList.setAdapter(null);
                        }
                    } else {
                        // Shows the server message in a dialog that can only be closed with OK,
                        // and only when the activity is not finishing, so no dialog is attached to
                        // a closing window.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AgentOutstandingActivity.this);
                        builder.setMessage(response.body().getMessage())
                                .setTitle("Agent Data")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                    }
                                });
                        if (!AgentOutstandingActivity.this.isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    // Reached on an HTTP error status or an empty body.
                    Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AgentCityListResponse> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
                try {
                    AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void fetchAgentOutstanding() {
        loadingDialog.show();
        // Outstanding vouchers are requested for the session company and the selected agent id.
        AgentVerifyRequest request = new AgentVerifyRequest(sessionManager.getCompanyId(), String.valueOf(agentId), "YOUR_API_TOKEN");
        apiInterface.GetAgentWiseOutstanding(request).enqueue(new Callback<AgentOutstandingResponse>() {
            @Override
            public void onResponse(@NonNull Call<AgentOutstandingResponse> call, @NonNull Response<AgentOutstandingResponse> response) {
                loadingDialog.dismiss();
                try {
                    AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Status is an integer here; the list is shown only when status is 1 and at least
                // one item came back.
                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getItems().size() > 0) {
                    if (response.body().getData() != null && response.body().getData().getItems().size() > 0) {
                        outstandingItems = response.body().getData().getItems();
                        // Each item starts with a temp credit of "0.0" and a temp pending equal to
                        // its real pending amount, so rows show nothing applied yet.
                        for (int i = 0; i < outstandingItems.size(); i++) {
                            String actualAmount = outstandingItems.get(i).getPendingAmount();
                            outstandingItems.get(i).setTempCrAmount("0.0");
                            outstandingItems.get(i).setTempPendingAmt(actualAmount);
                        }

                        // A previously typed amount is cleared because its distribution belonged
                        // to the earlier list.
                        binding.edtAmount.setText("");
                        // The row click callback is left empty, so tapping a row changes nothing
                        // here.
                        paymentAdapter = new AgentOutstandingPaymentAdapter(AgentOutstandingActivity.this, outstandingItems, new AgentOutstandingPaymentAdapter.PaymentClickListener() {
                            @Override
                            public void onItemClick(AgentOutstandingResponse.AgentOutstandingItem item) {
                            }
                        });
                        binding.rvDetails.setAdapter(paymentAdapter);
                        binding.rvDetails.setHasFixedSize(true);
                        // The amount entry panel and bottom buttons become visible only when there
                        // are items to pay.
                        binding.constraintAddAmount.setVisibility(View.VISIBLE);
                        binding.llBottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        outstandingItems = new ArrayList<>();
                        binding.rvDetails.setAdapter(null);
                        binding.constraintAddAmount.setVisibility(View.GONE);
                        binding.llBottomContainer.setVisibility(View.GONE);
                    }
                } else {
                    // For any status other than 1, or no items, the list and panels are cleared
                    // before the server message is shown.
                    outstandingItems = new ArrayList<>();
                    binding.rvDetails.setAdapter(null);
                    binding.llBottomContainer.setVisibility(View.GONE);
                    binding.constraintAddAmount.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(AgentOutstandingActivity.this);
                    builder.setMessage(response.body().getMessage())
                            .setTitle("Agent OutStanding")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    if (!AgentOutstandingActivity.this.isFinishing()) {
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AgentOutstandingResponse> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
                try {
                    AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });
    }


    private void applyAmountClick(View view) {

        // Rejects an empty, non-numeric or non-positive amount; for example "0" and "-5" both show
        // the prompt.
        if (TextUtils.isEmpty(binding.edtAmount.getText().toString()) || !NumberUtils.isNumeric(binding.edtAmount.getText().toString()) || Double.parseDouble(binding.edtAmount.getText().toString().trim()) <= 0) {
            Toast.makeText(AgentOutstandingActivity.this, "Please Enter Amount !!", Toast.LENGTH_SHORT).show();
        } else {
            // Recalculates every item's temp amounts and then redraws the rows; this expects a
            // list to have been loaded already.
            applyAmountToItems(Double.parseDouble(binding.edtAmount.getText().toString().trim()));
            paymentAdapter.notifyDataSetChanged();
        }


    }

    // Spreads the entered amount over the pending items in list order
    private void applyAmountToItems(double inputAmount) {

        // Each call starts again from the real pending amounts, so a second entry replaces the
        // earlier distribution rather than adding to it. Example with pending 500, 300, 200 and
        // input 600: item one gets credit 500 and pending 0 with 100 left, item two gets credit
        // 100 and pending 200, and item three, now meeting an input of 0, gets credit 0 and
        // pending 200. An input above the total, say 1200 against 1000, credits every item fully
        // and leaves 200 unapplied.
        for (int j = 0; j < outstandingItems.size(); j++) {
            // Temp pending is preset to "0.0" before the branch for this item is chosen.
            outstandingItems.get(j).setTempPendingAmt("0.0");
            double pAmt = Double.parseDouble(outstandingItems.get(j).getPendingAmount());
            double tempPAmt = Double.parseDouble(outstandingItems.get(j).getPendingAmount());
            // The remaining input covers this whole item: its full pending amount becomes the
            // credit and is taken off the input.
            if (pAmt <= inputAmount) {
                pAmt = Double.parseDouble(outstandingItems.get(j).getPendingAmount());
                inputAmount -= tempPAmt;
                outstandingItems.get(j).setTempCrAmount(NumberUtils.formatAmount(pAmt) + "");
                outstandingItems.get(j).setTempPendingAmt("0.0");

            } else if (tempPAmt >= inputAmount) {
                pAmt = Double.parseDouble(outstandingItems.get(j).getPendingAmount());
                tempPAmt = pAmt - inputAmount;
                outstandingItems.get(j).setTempCrAmount(NumberUtils.formatAmount(inputAmount) + "");
                outstandingItems.get(j).setTempPendingAmt(NumberUtils.formatAmount(tempPAmt) + "");
                inputAmount = 0;
            } else if (inputAmount <= 0) {
                pAmt = Double.parseDouble(outstandingItems.get(j).getPendingAmount());
                outstandingItems.get(j).setTempPendingAmt(NumberUtils.formatAmount(pAmt) + "");
                outstandingItems.get(j).setTempCrAmount("0.0");
            }
        }

    }

    private void submitVoucher() {
        boolean isCrAmountMatch = true;
        // Holds the list index of the item that stops submission, for the message shown to the
        // user.
        int mDetailSrNo = 0;
        List<AgentAssignRequest.AssignItem> selectedItem = new ArrayList<>();
        if (paymentAdapter != null && paymentAdapter.getItems().size() > 0) {
            List<AgentOutstandingResponse.AgentOutstandingItem> sItems = paymentAdapter.getItems();
            for (int i = 0; i < sItems.size(); i++) {
                // Only items whose AAVIsActive equals 1 are sent; all others are skipped without
                // any check.
                if (sItems.get(i).getAAVIsActive() == 1) {
                    AgentAssignRequest.AssignItem assignItem = new AgentAssignRequest.AssignItem();
                    // Credit sent is the already credited amount plus the amount applied on this
                    // screen, e.g. 100 already credited plus 250 applied gives 350.
                    double tempCrAmount = Double.parseDouble((sItems.get(i).getCrAmount())) + Double.parseDouble((sItems.get(i).getTempCrAmount()));
                    assignItem.setVoucherNo(sItems.get(i).getAAVVoucherNo());
                    // PNR number, load-by value and payment mode are fixed for every item sent
                    // from this screen.
                    assignItem.setPNRNo(0);

                    assignItem.setTotalAmount(sItems.get(i).getAAVTotalAmount());
                    assignItem.setCommission(sItems.get(i).getAAVCommission());
                    assignItem.setTDS(sItems.get(i).getAAVTDS());
                    assignItem.setNetAmount(sItems.get(i).getAAVNetAmount());
                    assignItem.setCollectionUserID(sItems.get(i).getCUMUserID());
                    assignItem.setStatus(sItems.get(i).getAAVStatus());
                    assignItem.setLoadVoucherBy(2);
                    assignItem.setCreditAmount(NumberUtils.formatAmount(tempCrAmount) + "");
                    Log.e("TAG", "submitAgentOutStandingDetailsApiCall: " + tempCrAmount + "- -" + sItems.get(i).getAAVStatus());
                    assignItem.setPaymentMode("0");
                    assignItem.setTransctionNo(sItems.get(i).getAAVTransctionNo());
                    assignItem.setDiscountAmount(sItems.get(i).getAAVDiscountAmount());
                    assignItem.setRemarks(sItems.get(i).getAAVRemarks());
                    assignItem.setAssignDate(sItems.get(i).getAAVAssignDate());
                    // Stops at the first active item whose temp pending is strictly below zero;
                    // mDetailSrNo is its index in the full list, inactive items included, so index
                    // 2 is reported as serial no 3.
                    if (Double.parseDouble(sItems.get(i).getTempPendingAmt()) <= 0.0 && Double.parseDouble(sItems.get(i).getTempPendingAmt()) != 0.0) {
                        isCrAmountMatch = false;
                        mDetailSrNo = i;
                        break;
                    }
                    selectedItem.add(assignItem);
                }
            }
        }
        // The request is posted only when no active item failed the pending check; it carries the
        // branch user id from the session, the selected agent, the company id and the collected
        // items.
        if (isCrAmountMatch) {
            loadingDialog.show();
            AgentAssignRequest agentAssignRequest = new AgentAssignRequest("YOUR_API_TOKEN", sessionManager.getBranchUserId(), agentId, sessionManager.getCompanyId(), selectedItem);
            apiInterface.AssignAgentVoucher(agentAssignRequest).enqueue(new Callback<EmptyResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmptyResponse> call, @NonNull Response<EmptyResponse> response) {
                    loadingDialog.dismiss();
                    try {
                        AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AgentOutstandingActivity.this);
                        builder.setMessage(response.body().getMessage())
                                .setTitle("Agent OutStanding")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // After OK on a status of 1, clearing the agent text makes
                                        // its watcher reset agentId and hide the voucher list.
                                        if (response.body().getStatus() == 1) {
                                            binding.actvAgentList.setText("");
                                        }
                                    }
                                });
                        if (!AgentOutstandingActivity.this.isFinishing()) {
                            builder.show();
                        }
                    } else {
                        Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<EmptyResponse> call, @NonNull Throwable t) {
                    loadingDialog.dismiss();
                    try {
                        AgentOutstandingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(AgentOutstandingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            // Shown instead of posting anything; the serial number is 1-based.
            Toast.makeText(this, "Credit amount can't more than pending amount for serial no " + (mDetailSrNo + 1), Toast.LENGTH_SHORT).show();
        }
    }
}
