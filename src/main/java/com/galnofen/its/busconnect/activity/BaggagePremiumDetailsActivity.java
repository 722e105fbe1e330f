/*
 * Runs one screen for adding baggage insurance to a booked ticket and sending it to the server.
 * onCreate reads the trip details and the tax percentages from the intent extras, shows them, and
 * hides any tax row whose percent is empty or not above zero. Each Add or remove of a bag rebuilds
 * the premium, insured value and tax totals from the whole bag list. The grand total is pushed up
 * to a multiple of 5, and that rounding gap is folded into the first bag. Confirm sends one
 * InsuranceQuote, with a per-bag log string, through Retrofit and shows the server's reply. Back,
 * the header arrow and Cancel each ask before finishing.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.BagListAdapter;
import app.network.ApiClient;
import app.request.InsuranceQuote;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.SmsResultResponse;
import com.galnofen.its.busconnect.more.BagInfo;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every total is kept in the shared Double fields and in bagList, and each handler recomputes them
 * from bagList rather than changing them step by step.
 */
public class BaggagePremiumDetailsActivity extends BaseActivity
{

    /**
     * A separate BaseActivity object, used here only to hold the header views that onCreate looks
     * up on this activity.
     */
    BaseActivity header = new BaseActivity();

    private TextView pnrView, mobileView, fromCityView, toCityView, customerNameView, vehicleNoView, premiumTotalView;
    private EditText tagNoEdit, insuranceValueEdit;
    private Button addBagButton, confirmButton, cancelButton;
    private RecyclerView bagRecycler;
    /**
     * Holds one BagInfo per added bag, in the order added; index 0 is the bag that takes the
     * rounding adjustment.
     */
    private List<BagInfo> bagList;
    private BagListAdapter bagAdapter;
    private LinearLayout detailsContainer;
    private TextView cgstLabelView, sgstLabelView, igstLabelView, totalInsuranceView, igstValueView, sgstValueView, cgstValueView, hideIgstView, hideSgstView, hideCgstView, premiumAmountTotalView;
    private String fromCity, pnrNo, toCity, passengerName, sgstPercent, cgstPercent, igstPercent, bagDetailsLog, busNo, insuranceRate, passengerPhone;
    /**
     * The tax amounts start at 0.0 and are only reassigned when their percent is above zero, so a
     * tax that does not apply adds 0 to the grand total.
     */
    private Double totalInsurance = 0.0, totalPremium = 0.0, grandTotal = 0.0, igstAmount = 0.0, sgstAmount = 0.0, cgstAmount = 0.0;
    private Bundle extras;

    /**
     * Set from the first data element of a successful insert reply; resultStatus "1" is the only
     * value that leads to the dialog that finishes the screen.
     */
    private String resultStatus, resultMessage;

    // Rounds (value + nearest / 2) to the closest multiple of nearest
    public double roundToNearest(double value, int nearest)
    {
        // Math.round((v + n/2) / n) works out to floor(v/n) + 1, so the result is the next
        // multiple of nearest above v. For example, 23.60 with 5 gives round(5.22) = 5, so 25, and
        // 25.00 itself gives round(5.5) = 6, so 30.
        return Math.round((value + (double) nearest / 2) / nearest) * nearest;
    }

    /**
     * The system Back key shows the same cancel confirmation as the header arrow and the Cancel
     * button; only Yes finishes the activity.
     */
    public void onBackPressed()
    {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

        // Setting Dialog Message
        alertDialog2.setMessage("Are You Sure Want To Cancel This Transaction?");
        alertDialog2.setTitle("Baggage Premium Insurance");
        // The dialog is not cancelable, so the user has to pick Yes or NO and cannot tap outside
        // to dismiss it.
        alertDialog2.setCancelable(false);

        // Setting Positive Yes Button
        alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

                dialog.cancel();
                finish();
            }
        });

        // Setting Negative "NO" Button
        alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });


        // Showing Alert Message
        alertDialog2.create().show();



    }

    /**
     * Built during field setup, with this activity as its context, before onCreate runs; it is
     * later shown around the insert call.
     */
    LoadingDialog progressHelper = new LoadingDialog(this);
    private SessionPrefs sessionManager;
    private ApiInterface apiService;

    /**
     * Sets up the screen and wires the three buttons; all later work happens in their listeners.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //inflater object
        // Attaches the screen's layout into contentContainer (third argument true), so the
        // findViewById calls below can reach its views.
        inflater.inflate(R.layout.activity_baggage_premium_details, contentContainer, true);

        // Sets the default handler for uncaught exceptions on every thread of the process,
        // replacing any handler set before, with this screen's name as the label.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "Baggage Premium Detail Activity"));

        // The header views are looked up on this activity but stored on the separate header
        // object.
        header.backButton = (ImageView) findViewById(R.id.back_btn);
        header.dateText = (TextView) findViewById(R.id.tv_dateday);
        header.headerLogo = (TextView) findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("Baggage Premium");

        LinearLayout llMainLayout = findViewById(R.id.llDateAndNextContainer);
        llMainLayout.setVisibility(View.GONE);

        //show left arrow
        header.backButton.setImageResource(R.drawable.ic_action_back);

        // The header arrow repeats the onBackPressed confirmation.
        header.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

                // Setting Dialog Message
                alertDialog2.setMessage("Are You Sure Want To Cancel This Transaction?");
                alertDialog2.setTitle("Baggage Premium Insurance");
                alertDialog2.setCancelable(false);

                // Setting Positive Yes Button
                alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        finish();
                    }
                });

                // Setting Negative "NO" Button
                alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


                // Showing Alert Message
                alertDialog2.create().show();

            }
        });

        sessionManager = new SessionPrefs(BaggagePremiumDetailsActivity.this);
        // The Retrofit service used only by the Confirm handler.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        // The list exists from the start, so later null checks on it always pass and only its size
        // matters.
        bagList = new ArrayList<BagInfo>();
        bagRecycler = (RecyclerView) findViewById(R.id.recycler_bag_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bagRecycler.setLayoutManager(layoutManager);
        // Turns off the list's own nested scrolling so that it scrolls with its parent instead.
        bagRecycler.setNestedScrollingEnabled(false);

        pnrView = findViewById(R.id.txt_pnr_no);
        fromCityView = findViewById(R.id.txt_from_city);
        toCityView = findViewById(R.id.txt_to_city);
        customerNameView = findViewById(R.id.txt_cust_name);
        vehicleNoView = findViewById(R.id.txt_vehicle_no);
        mobileView = findViewById(R.id.txt_cust_mobile_number);

        tagNoEdit = findViewById(R.id.edt_tag_no);
        insuranceValueEdit = findViewById(R.id.edt_insurance_value);
        addBagButton = findViewById(R.id.btn_add_bag);

        cgstLabelView = findViewById(R.id.txt_cgst_label);
        sgstLabelView = findViewById(R.id.txt_sgst_label);
        igstLabelView = findViewById(R.id.txt_igst_label);
        premiumTotalView =  findViewById(R.id.txt_total_insurance_premium_value);
        totalInsuranceView = findViewById(R.id.txt_total_insurance_value);
        igstValueView = findViewById(R.id.txt_igst_value);
        sgstValueView = findViewById(R.id.txt_sgst_value);
        cgstValueView = findViewById(R.id.txt_cgst_value);
        hideIgstView = findViewById(R.id.txt_hide_igst);
        hideSgstView = findViewById(R.id.txt_hide_sgst);
        hideCgstView = findViewById(R.id.txt_hide_cgst);

        premiumAmountTotalView = findViewById(R.id.txt_insurance_premium_amount_total);

        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);

        detailsContainer = findViewById(R.id.ll_details_container);

        // With no extras, the trip fields and percent strings stay null and the tax rows keep
        // their layout state.
        extras = getIntent().getExtras();

        if (extras != null)
        {
            fromCity = extras.getString("FromCity");
            pnrNo = extras.getString("PNRNO");
            toCity = extras.getString("ToCity");
            passengerName = extras.getString("PassengerName");
            sgstPercent = extras.getString("BaggageInsuranceSCGST");
            cgstPercent = extras.getString("BaggageInsuranceCGST");
            igstPercent = extras.getString("BaggageInsuranceIGST");
            busNo = extras.getString("BusNo");
            insuranceRate = extras.getString("BaggageInsuranceRate");
            passengerPhone = extras.getString("PassengerPhoneNo");

            pnrView.setText(pnrNo);
            fromCityView.setText(fromCity);
            toCityView.setText(toCity);
            customerNameView.setText(passengerName);
            vehicleNoView.setText(busNo);
            mobileView.setText(passengerPhone);

            // The || short-circuit means parseDouble is only reached for a non-empty string. An
            // empty or non-positive percent hides the label, the value and the spacer view
            // together; otherwise the label shows the percent, e.g. "IGST 18%".
            if (igstPercent.equals("") || !(Double.parseDouble(igstPercent) > 0.0))
            {
                igstLabelView.setVisibility(View.GONE);
                igstValueView.setVisibility(View.GONE);
                hideIgstView.setVisibility(View.GONE);
            }
            else
                igstLabelView.setText("IGST " + igstPercent + "%");

            if (sgstPercent.equals("") || !(Double.parseDouble(sgstPercent) > 0.0))
            {
                sgstLabelView.setVisibility(View.GONE);
                sgstValueView.setVisibility(View.GONE);
                hideSgstView.setVisibility(View.GONE);
            }
            else
                sgstLabelView.setText("SGST " + sgstPercent + "%");

            if (cgstPercent.equals("") || !(Double.parseDouble(cgstPercent) > 0.0))
            {
                cgstLabelView.setVisibility(View.GONE);
                cgstValueView.setVisibility(View.GONE);
                hideCgstView.setVisibility(View.GONE);
            }
            else
                cgstLabelView.setText("CGST " + cgstPercent + "%");
        }

        addBagButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // trim() means a tag made only of spaces is also rejected; the insurance value is
                // checked the same way.
                if (tagNoEdit.getText().toString().equals("") || tagNoEdit.getText().toString().trim().length() <= 0)
                    Toast.makeText(BaggagePremiumDetailsActivity.this, "Enter Tag No.", Toast.LENGTH_SHORT).show();
                else if (insuranceValueEdit.getText().toString().equals("") || insuranceValueEdit.getText().toString().trim().length() <= 0)
                    Toast.makeText(BaggagePremiumDetailsActivity.this, "Enter Insurance Value", Toast.LENGTH_SHORT).show();
                else
                {

                    // Hides the keyboard before the new totals and the bag list are shown.
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(insuranceValueEdit.getWindowToken(), 0);
                    }

                    // Each bag copies the current percent strings and rate, and the stored tag and
                    // value are the trimmed entry text.
                    BagInfo bag = new BagInfo();

                    bag.setTagNo(tagNoEdit.getText().toString().trim());
                    bag.setInsuranceValue(insuranceValueEdit.getText().toString().trim());
                    bag.setSgst(sgstPercent);
                    bag.setCgst(cgstPercent);
                    bag.setIgst(igstPercent);
                    bag.setInsuranceRate(insuranceRate);
                    // Premium is value / 100 * rate, kept as a two-decimal string; for example,
                    // value 1000 at rate 2 gives "20.00".
                    bag.setPremium(String.format("%.2f",Double.parseDouble(insuranceValueEdit.getText().toString().trim()) /  100.00 * Double.parseDouble(insuranceRate)));

                    bagList.add(bag);

                    // Both totals are rebuilt from scratch by summing the strings of every bag, so
                    // they always cover the whole list, including bags added earlier.
                    totalPremium = 0.0;

                    for (int i = 0; i < bagList.size(); i++)
                        totalPremium = totalPremium + Double.parseDouble(bagList.get(i).getPremium());

                    premiumTotalView.setText(String.format("%.2f",totalPremium));

                    totalInsurance = 0.0;

                    for (int i = 0; i < bagList.size(); i++)
                        totalInsurance = totalInsurance + Double.parseDouble(bagList.get(i).getInsuranceValue());

                    totalInsuranceView.setText(String.format("%.2f",totalInsurance));

                    // Each tax is its percent of the total premium; for example, 9% of 20.00 gives
                    // 1.80.
                    if (!cgstPercent.equals("") && Double.parseDouble(cgstPercent) > 0.0)
                    {
                        cgstAmount = totalPremium / 100.00 * Double.parseDouble(cgstPercent);
                        cgstValueView.setText(String.format("%.2f",cgstAmount));
                    }

                    if (!sgstPercent.equals("") && Double.parseDouble(sgstPercent) > 0.0)
                    {
                        sgstAmount = totalPremium / 100.00 * Double.parseDouble(sgstPercent);
                        sgstValueView.setText(String.format("%.2f",sgstAmount));
                    }

                    if (!igstPercent.equals("") && Double.parseDouble(igstPercent) > 0.0)
                    {
                        igstAmount = totalPremium / 100.00 * Double.parseDouble(igstPercent);
                        igstValueView.setText(String.format("%.2f",igstAmount));
                    }

                    // Continuing the example with CGST and SGST at 9% and no IGST, 20.00 + 1.80 +
                    // 1.80 = 23.60, which rounds up to a grand total of 25.00.
                    grandTotal = roundToNearest(totalPremium + cgstAmount + igstAmount + sgstAmount, 5);

                    premiumAmountTotalView.setText(String.format("%.2f", grandTotal));

                    // Because of how roundToNearest works, this gap is above 0 and at most 5; in
                    // the example it is 1.40.
                    double difference = grandTotal - (totalPremium + cgstAmount + igstAmount + sgstAmount);

                    // The rounding difference is added to the first bag's insurance value, then totals are recalculated
                    bagList.get(0).setInsuranceValue(String.format("%.2f",Double.parseDouble(bagList.get(0).getInsuranceValue()) + difference));

                    totalInsurance = 0.0;

                    for (int i = 0; i < bagList.size(); i++)
                        totalInsurance = totalInsurance + Double.parseDouble(bagList.get(i).getInsuranceValue());

                    totalInsuranceView.setText(String.format("%.2f",totalInsurance));

                    // The first bag's premium is recomputed from its adjusted value: 1001.40 / 100
                    // * 2 = 20.028, stored as "20.03". This makes the premium total 20.03, while
                    // the tax amounts and the grand total keep the values worked out before the
                    // adjustment.
                    double premiumTotal = Double.parseDouble(bagList.get(0).getInsuranceValue()) /  100.00 * Double.parseDouble(insuranceRate);

                    bagList.get(0).setPremium(String.format("%.2f", premiumTotal));


                    totalPremium = 0.0;

                    for (int i = 0; i < bagList.size(); i++)
                        totalPremium = totalPremium + Double.parseDouble(bagList.get(i).getPremium());

                    premiumTotalView.setText(String.format("%.2f",totalPremium));








                    // A new adapter over the same bagList is built on every Add. Its remove
                    // callback changes bagList directly, so the list shown, the totals and the
                    // insert request all read the same list.
                    bagAdapter = new BagListAdapter(BaggagePremiumDetailsActivity.this, bagList, new BagListAdapter.BagClickListener()
                    {
                        @Override
                        public void onBagClick(BagInfo bag)
                        {
                            // Removes the clicked bag from the list before refreshing the adapter,
                            // so the recount below sees the shortened list.
                            bagList.remove(bag);

                            bagAdapter.refreshList();

                            // With bags left, the full add-time recalculation runs again; with
                            // none left, the details section is hidden and the total fields keep
                            // their last values until the next Add.
                            if (bagList != null && bagList.size() > 0)
                            {
                                detailsContainer.setVisibility(View.VISIBLE);

                                totalPremium = 0.0;

                                for (int i = 0; i < bagList.size(); i++)
                                    totalPremium = totalPremium + Double.parseDouble(bagList.get(i).getPremium());

                                premiumTotalView.setText(String.format("%.2f",totalPremium));

                                totalInsurance = 0.0;

                                for (int i = 0; i < bagList.size(); i++)
                                    totalInsurance = totalInsurance + Double.parseDouble(bagList.get(i).getInsuranceValue());

                                totalInsuranceView.setText(String.format("%.2f",totalInsurance));

                                if (!cgstPercent.equals("") && Double.parseDouble(cgstPercent) > 0.0)
                                {
                                    cgstAmount = totalPremium / 100.00 * Double.parseDouble(cgstPercent);
                                    cgstValueView.setText(String.format("%.2f",cgstAmount));
                                }

                                if (!sgstPercent.equals("") && Double.parseDouble(sgstPercent) > 0.0)
                                {
                                    sgstAmount = totalPremium / 100.00 * Double.parseDouble(sgstPercent);
                                    sgstValueView.setText(String.format("%.2f",sgstAmount));
                                }

                                if (!igstPercent.equals("") && Double.parseDouble(igstPercent) > 0.0)
                                {
                                    igstAmount = totalPremium / 100.00 * Double.parseDouble(igstPercent);
                                    igstValueView.setText(String.format("%.2f",igstAmount));
                                }

                                grandTotal = roundToNearest(totalPremium + cgstAmount + igstAmount + sgstAmount, 5);

                                premiumAmountTotalView.setText(String.format("%.2f", grandTotal));

                                // The new gap is added on top of any adjustment already held in
                                // the first bag's value. If the old first bag was removed, the bag
                                // now at index 0 takes the gap.
                                double difference = grandTotal - (totalPremium + cgstAmount + igstAmount + sgstAmount);


                                bagList.get(0).setInsuranceValue(String.format("%.2f",Double.parseDouble(bagList.get(0).getInsuranceValue()) + difference));

                                totalInsurance = 0.0;

                                for (int i = 0; i < bagList.size(); i++)
                                    totalInsurance = totalInsurance + Double.parseDouble(bagList.get(i).getInsuranceValue());

                                totalInsuranceView.setText(String.format("%.2f",totalInsurance));

                                double premiumTotal = Double.parseDouble(bagList.get(0).getInsuranceValue()) /  100.00 * Double.parseDouble(insuranceRate);

                                bagList.get(0).setPremium(String.format("%.2f", premiumTotal));


                                totalPremium = 0.0;

                                for (int i = 0; i < bagList.size(); i++)
                                    totalPremium = totalPremium + Double.parseDouble(bagList.get(i).getPremium());

                                premiumTotalView.setText(String.format("%.2f",totalPremium));

                            }
                            else
                            {
                                // Only the details block is hidden; the tax and total text views
                                // keep their old text.
                                detailsContainer.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Swapping in the new adapter is what makes the added bag appear in the list.
                    bagRecycler.setAdapter(bagAdapter);
                    detailsContainer.setVisibility(View.VISIBLE);

                    // Clears both inputs so that the next Add needs fresh entries.
                    tagNoEdit.setText("");
                    insuranceValueEdit.setText("");
                }
            }
        });

        // Confirm needs at least one bag, then asks again before anything is sent.
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (bagList == null || bagList.size() <= 0)
                    Toast.makeText(BaggagePremiumDetailsActivity.this, "Add Bag Details", Toast.LENGTH_SHORT).show();
                else
                {
                    AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

                    // Setting Dialog Message
                    alertDialog2.setMessage("Are You Sure Want To Processed This Transaction?");
                    alertDialog2.setTitle("Baggage Premium Insurance");
                    alertDialog2.setCancelable(false);

                    // Setting Positive Yes Button
                    alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {

                            dialog.cancel();

                            // Builds the per-bag log: entries joined by "|", each made of "BAG -"
                            // with its 1-based index, then value, premium and tag, split by "#".
                            // For example: "BAG -1#1001.40#20.03#T1|BAG -2#500#10.00#T2". The
                            // first bag's value has two decimals after the adjustment; the others
                            // keep the text as typed.
                            for(int i = 0; i < bagList.size(); i++)
                            {
                                // At i == 0 the field is overwritten rather than added to, so a
                                // log left over from an earlier confirm is thrown away.
                                bagDetailsLog = (i == 0) ? "BAG -" + (i+1) + "#" + bagList.get(i).getInsuranceValue() + "#" + bagList.get(i).getPremium() + "#" + bagList.get(i).getTagNo() :
                                        bagDetailsLog + "|BAG -" + (i+1) + "#" + bagList.get(i).getInsuranceValue() + "#" + bagList.get(i).getPremium() + "#" + bagList.get(i).getTagNo();
                            }

                            // The loading indicator stays up until one of the two callbacks hides
                            // it.
                            progressHelper.showLoading();


                            // Every amount is sent as a two-decimal string taken from the shared
                            // fields, together with the company and branch-user ids read from the
                            // session.
                            InsuranceQuote insuranceQuote = new InsuranceQuote(sessionManager.getCompanyId(),
                                    sessionManager.getBranchUserId(),
                                    pnrNo,
                                    String.format("%.2f",totalInsurance), String.format("%.2f",totalPremium),
                                    String.format("%.2f",cgstAmount), String.format("%.2f",sgstAmount), String.format("%.2f",igstAmount),
                                    String.format("%.2f",grandTotal), bagDetailsLog);

                            // enqueue runs the request off the main thread, and Retrofit on
                            // Android calls back on the main thread, which lets the callbacks show
                            // dialogs and toasts.
                            apiService.SetBaggageInsurance_Insert(insuranceQuote).enqueue(new Callback<SmsResultResponse>()
                            {
                                public void onResponse(Call<SmsResultResponse> call, Response<SmsResultResponse> response)
                                {
                                    progressHelper.hideLoading();

                                    // A reply counts as handled only if the HTTP call succeeded
                                    // and the body was parsed; anything else gets the generic
                                    // retry toast.
                                    if (response.isSuccessful() && response.body() != null)
                                    {
                                        //sucess
                                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0)
                                        {

                                            // Only the first data element is read, even if the
                                            // server returns more than one.
                                            resultStatus = response.body().getData().get(0).getResult();
                                            resultMessage = response.body().getData().get(0).getTextMessage();

                                            // On "1", the server's message is shown, and OK closes
                                            // the screen.
                                            if(resultStatus != null && !resultStatus.equals("") && resultStatus.equals("1"))
                                            {
                                                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

                                                // Setting Dialog Message
                                                alertDialog2.setMessage(resultMessage);
                                                alertDialog2.setTitle("Baggage Premium Details");
                                                alertDialog2.setCancelable(false);

                                                // Setting Positive Button
                                                alertDialog2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.cancel();
                                                        finish();
                                                    }
                                                });


                                                // Showing Alert Message
                                                alertDialog2.create().show();


                                            }
                                            else
                                            {
                                                // Any other result shows the server's message but
                                                // keeps the screen open, so the user can change the
                                                // bags and confirm again.
                                                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

                                                // Setting Dialog Message
                                                alertDialog2.setMessage(resultMessage);
                                                alertDialog2.setTitle("Baggage Premium Details");
                                                alertDialog2.setCancelable(false);

                                                // Setting Positive Button
                                                alertDialog2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.cancel();
                                                    }
                                                });


                                                // Showing Alert Message
                                                alertDialog2.create().show();

                                            }

                                        }
                                        else
                                        {
                                            //failure
                                            Toast.makeText(BaggagePremiumDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    else
                                    {
                                        // Reached on an HTTP error status or an empty body; the
                                        // entered bags stay in place.
                                        Toast.makeText(BaggagePremiumDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                    }
                                }

                                // Network or conversion errors end up here; the loading indicator
                                // is hidden and the screen stays as it was.
                                public void onFailure(Call<SmsResultResponse> call, Throwable t)
                                {
                                    progressHelper.hideLoading();
                                    //api failure

                                    Toast.makeText(BaggagePremiumDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            });



                        }
                    });

                    // Setting Negative "NO" Button
                    alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }
                    });


                    // Showing Alert Message
                    alertDialog2.create().show();
                }
            }
        });


        // Cancel uses the same confirmation as Back and the header arrow.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(BaggagePremiumDetailsActivity.this);

                // Setting Dialog Message
                alertDialog2.setMessage("Are You Sure Want To Cancel This Transaction?");
                alertDialog2.setTitle("Baggage Premium Insurance");
                alertDialog2.setCancelable(false);

                // Setting Positive Yes Button
                alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        finish();
                    }
                });

                // Setting Negative "NO" Button
                alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


                // Showing Alert Message
                alertDialog2.create().show();

            }
        });
    }

}
