/*
 * Looks up baggage insurance records for the current company by either a PNR or a mobile number,
 * and sends the user on to the matching details. onCreate inflates the layout into the base
 * screen's content container, sets up the header, and attaches watchers that keep only one of the
 * two inputs filled. The button sends both values through Retrofit while a loading dialog shows,
 * with "0" for the field left empty. A successful answer either reports no record, opens the
 * details screen for a single match, or lists several matches in the recycler. Any other answer
 * clears the list and shows a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BaggageInsuranceResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters2.ServiceListAdapter;
import app.network.ApiClient;
import app.request.PnrMobileRequest;
import app.session.SessionPrefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaggagePremiumActivity extends BaseActivity {

    /**
     * Holds the header widgets (back button, date text, title) that are looked up in this screen's
     * layout in onCreate.
     */
    private final BaseActivity headerViews = new BaseActivity();
    private ApiInterface apiService;
    /**
     * Shown before each request and hidden first in both Retrofit callbacks, so every outcome
     * dismisses it.
     */
    private final LoadingDialog loader = new LoadingDialog(BaggagePremiumActivity.this);
    private SessionPrefs session;
    private EditText pnrInput, mobileInput;
    private RecyclerView pnrRecycler;
    /**
     * Data of the last successful lookup; the multi-match adapter is built directly on this list.
     */
    private List<BaggageInsuranceResponse.BaggageInsuranceItem> baggageList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to contentContainer, so its views can be found
        // with findViewById straight after.
        inflater.inflate(R.layout.activity_baggage_premium, contentContainer, true);
        // Sets the default handler for uncaught exceptions on every thread of the process, tagged
        // with this screen's name, replacing whatever default was set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(BaggagePremiumActivity.this, "Baggage Premium Activity"));

        session = new SessionPrefs(this);

        // The header widgets come from this activity's view tree; the date text and the right-hand
        // container are hidden below, leaving the back button and the title.
        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.dateText = findViewById(R.id.tv_dateday);
        headerViews.headerLogo = findViewById(R.id.header_logo);
        headerViews.dateText.setVisibility(View.GONE);
        headerViews.headerLogo.setText("Baggage Premium");
        LinearLayout nextRightContainer = findViewById(R.id.llDateAndNextContainer);
        nextRightContainer.setVisibility(View.GONE);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);
        headerViews.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        
        // One Retrofit service per screen instance, reused for every button press.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Button btnGetDetails = findViewById(R.id.btn_get_details);
        pnrInput = findViewById(R.id.edt_pnr_no);
        mobileInput = findViewById(R.id.edt_mobile);
        pnrRecycler = findViewById(R.id.recycler_pnr_list);
        pnrRecycler.setLayoutManager(new LinearLayoutManager(this));

        // PNR and mobile number are mutually exclusive search inputs
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing pnrInput fires its own watcher with empty text, which fails that
                // watcher's length check, so the two watchers do not keep clearing each other.
                if (editable.toString().length() > 0) {
                    pnrInput.setText("");
                }
            }
        });
        pnrInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    mobileInput.setText("");
                    // Only typing a PNR clears the shown results; typing a mobile number leaves
                    // them visible.
                    pnrRecycler.setAdapter(null);

                }
            }
        });
        btnGetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first two checks use the raw text, so input of only spaces does not match
                // here and goes on to the else branch, where trimming turns it into "0". For
                // example, PNR "  " with an empty mobile field sends "0" and "0".
                if (pnrInput.getText().toString().equals("") && mobileInput.getText().toString().equals("")
                        && pnrInput.getText().toString().trim().length() <= 0
                        && mobileInput.getText().toString().trim().length() <= 0) {
                    Toast.makeText(BaggagePremiumActivity.this, "Enter Mobile Or PNR No.", Toast.LENGTH_SHORT).show();
                } else {
                    // Each value is trimmed and an empty field is sent as "0". For example, PNR "
                    // 1234 " with an empty mobile field sends PNR "1234" and mobile "0".
                    String pnrNo = (pnrInput.getText().toString().trim().equals("") && pnrInput.getText().toString().trim().length() <= 0) ? "0"
                            : pnrInput.getText().toString().trim();
                    String mobileNo = (!mobileInput.getText().toString().trim().equals("") || mobileInput.getText().toString().trim().length() > 0)
                            ? mobileInput.getText().toString().trim() : "0";

                    // Closes the on-screen keyboard before the loader appears; the token of
                    // mobileInput belongs to the same window as pnrInput, so either field would
                    // do.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0);
                    }
                    loader.showLoading();

                    // The company id is read from SessionPrefs on every press.
                    PnrMobileRequest request = new PnrMobileRequest(session.getCompanyId(), pnrNo, mobileNo);
                    retrofit2.Call<BaggageInsuranceResponse> call = apiService.GetBaggageInsuranceDetail(request);
                    // enqueue runs the call off the main thread, and Retrofit on Android delivers
                    // both callbacks on the main thread, so views are changed directly inside
                    // them.
                    call.enqueue(new Callback<BaggageInsuranceResponse>() {
                        @Override
                        public void onResponse(Call<BaggageInsuranceResponse> call, Response<BaggageInsuranceResponse> response) {
                            loader.hideLoading();
                            if (response.isSuccessful() && response.body() != null) {

                                // Only status 1 with a non-empty data list counts as a result; any
                                // other status, or a null or empty list, falls through to the
                                // server message toast.
                                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                    baggageList = response.body().getData();
                                    if (baggageList != null && baggageList.size() > 0) {
                                        // A filter type of 0 on the first item is treated as no
                                        // record, whatever the list size. For example, three items
                                        // whose first has filter type 0 give the dialog and no
                                        // list.
                                        if (baggageList.get(0).getFilterType() == 0) {
                                            pnrRecycler.setAdapter(null);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(BaggagePremiumActivity.this);
                                            builder.setMessage("No Record Found");
                                            builder.setTitle("Baggage Premium Details");
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            // The answer can arrive after the user has left the
                                            // screen, and the dialog is shown only while it is open.
                                            if (!isFinishing()) {
                                                dialog.show();
                                            }
                                        }
                                        else if (baggageList != null && baggageList.size() == 1) {
                                            // A single match opens its details directly
                                            pnrRecycler.setAdapter(null);
                                            // Each field goes as a String extra, numbers through
                                            // String.valueOf. The multi-match click handler below
                                            // repeats the same keys exactly, so a change to a key
                                            // has to be made in both places.
                                            Intent intent = new Intent(BaggagePremiumActivity.this, BaggagePremiumDetailsActivity.class);
                                            intent.putExtra("FilterType", String.valueOf(baggageList.get(0).getFilterType()));
                                            intent.putExtra("FromCity", baggageList.get(0).getFromCity());
                                            intent.putExtra("PNRNO", String.valueOf(baggageList.get(0).getPNRNO()));
                                            intent.putExtra("ToCity", baggageList.get(0).getToCity());
                                            intent.putExtra("JourneyTime", baggageList.get(0).getJourneyTime());
                                            intent.putExtra("JourneyDate", baggageList.get(0).getJourneyDate());
                                            intent.putExtra("PassengerName", baggageList.get(0).getPassengerName());
                                            intent.putExtra("BaggageInsuranceSCGST", String.valueOf(baggageList.get(0).getBaggageInsuranceSCGST()));
                                            intent.putExtra("BaggageInsuranceCGST", String.valueOf(baggageList.get(0).getBaggageInsuranceCGST()));
                                            intent.putExtra("BaggageInsuranceIGST", String.valueOf(baggageList.get(0).getBaggageInsuranceIGST()));
                                            intent.putExtra("BusNo", baggageList.get(0).getBusNo());
                                            intent.putExtra("BaggageInsuranceRate", String.valueOf(baggageList.get(0).getBaggageInsuranceRate()));
                                            intent.putExtra("PassengerPhoneNo", baggageList.get(0).getPassengerPhoneNo());
                                            startActivity(intent);
                                        } else if (baggageList != null && baggageList.size() > 0) {
                                            // With two or more items the list is shown instead,
                                            // and tapping a row opens the same details screen with
                                            // the tapped item's fields.
                                            ServiceListAdapter adapter = new ServiceListAdapter(BaggagePremiumActivity.this, baggageList, new ServiceListAdapter.ServiceClickListener() {
                                                @Override
                                                public void onItemClick(BaggageInsuranceResponse.BaggageInsuranceItem item) {
                                                        Intent intent = new Intent(BaggagePremiumActivity.this, BaggagePremiumDetailsActivity.class);
                                                        intent.putExtra("FilterType", String.valueOf(item.getFilterType()));
                                                        intent.putExtra("FromCity", item.getFromCity());
                                                        intent.putExtra("PNRNO", String.valueOf(item.getPNRNO()));
                                                        intent.putExtra("ToCity", item.getToCity());
                                                        intent.putExtra("JourneyTime", item.getJourneyTime());
                                                        intent.putExtra("JourneyDate", item.getJourneyDate());
                                                        intent.putExtra("PassengerName", item.getPassengerName());
                                                        intent.putExtra("BaggageInsuranceSCGST", String.valueOf(item.getBaggageInsuranceSCGST()));
                                                        intent.putExtra("BaggageInsuranceCGST", String.valueOf(item.getBaggageInsuranceCGST()));
                                                        intent.putExtra("BaggageInsuranceIGST", String.valueOf(item.getBaggageInsuranceIGST()));
                                                        intent.putExtra("BusNo", item.getBusNo());
                                                        intent.putExtra("BaggageInsuranceRate", String.valueOf(item.getBaggageInsuranceRate()));
                                                        intent.putExtra("PassengerPhoneNo", item.getPassengerPhoneNo());
                                                        startActivity(intent);
                                                }
                                            });
                                            pnrRecycler.setAdapter(adapter);
                                        }

                                    }
                                } else {
                                    // Clearing the adapter removes the rows of an earlier search,
                                    // so the toast does not appear next to stale results.
                                    pnrRecycler.setAdapter(null);
                                    Toast.makeText(BaggagePremiumActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                // Reached for a non-2xx HTTP status or an empty body.
                                pnrRecycler.setAdapter(null);
                                Toast.makeText(BaggagePremiumActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaggageInsuranceResponse> call, Throwable t) {
                            loader.hideLoading();
                            // Network or conversion failures land here; the list is cleared as in
                            // the other error paths.
                            pnrRecycler.setAdapter(null);
                            Toast.makeText(BaggagePremiumActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                        }
                    });
                }
            }
        });
    	
    }

}
