package com.galnofen.its.busconnect.activity;

import app.network.ApiClient;
import app.network.PaymentClient;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.ApiQRInterface;
import com.galnofen.its.busconnect.api.response.AgentCityListResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.MultiLineRadioGroup;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.request.CompanyCityAgent;
import app.request.ConfirmBookingRequest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.session.SessionPrefs;

import app.json.JsonConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.SpinnerFilterAdapter;

import provider.SessionProvider;

/**
 * This booking screen collects passenger and agent details, works out the per-seat fare with tax,
 * rounding and discounts, and sends the ConfirmBookingV5 request.
 */
public class Activity_BookTicket extends BaseActivity {

    BaseActivity baseHelper = new BaseActivity();
    private final String logTag = Activity_BookTicket.class.getSimpleName();
    EditText customerNameInput,
            customerPhoneInput,
            emailInput,
            ageInput,
            remarksInput,
            agentTicketInput,
            branchTicketInput;
    private EditText emailInput2,
            alternatePhoneInput,
            couponInput;
    RadioButton
            requestRadio,
            guestRadio,
            agentRadio,
            confirmRadio,
            bankCardRadio,
            branchRadio,
            radioSecondClass,
            radioFirstClass;
    boolean seatSelectionEnabled = true;
    AutoCompleteTextView boardingInput, branchInput;
    Spinner boardingPointSpinner, droppingPointSpinner, bankCardSpinner, agentSpinner, spinnerSource;
    MultiLineRadioGroup bookingTypeGroup;
    TextView fareText;
    private TextView baseFareLabel, taxAmountText, netAmountText, discountLabel;
    CheckBox downloadTicketCheckBox;
    Button proceedButton, confirmBookingButton, cancelButton;
    private View baseFareDivider, gstDivider, netAmountDivider, discountDivider;
    LinearLayout bottomContainer, agentCityLayout, agentNameLayout, destinationLayout, bookingTypeLayout,
            bankCardLayout, branchDetailsLayout;
    private LinearLayout seaterLayout, seatLayoutContainer, baseFareLayout, gstLayout, passengerDetailsLayout,
            netAmountLayout, discountBox;
    private CardView fareBreakupCard;
    ImageView contactImage;
    int adultPassengers = 0,
            branchId = 0,
            branchUserId = 0,
            boardingId2 = 0,
            paymentMode2 = 0,
            fromCityId = 0,
            agentId2 = 0,
            dropIndex = 0,
            couponId = 0,
            expectedAmount = 0,
            seatAmountCount = 0,
            editMode,
            pageIndex,
            arrangementId;
    private int boardingPointPosition, droppingPointPosition;
    String seatList = "",
            busType2 = "",
            journeyDate = "",
            seatRate = "",
            bookingTypes = "",
            orderRef = "",
            boardingTime = "",
            boardingStop = "",
            currencyCode = "",
            couponValue = "",
            agentCode = "0",
            selectedAgentCode = "0",
            agentCategory = "",
            agentPin = "",
            agentZone = "",
            agentPhone = "",
            branchId2 = "",
            cityTime = "",
            passengerNameStr = "",
            departureDate = "",
            adultCount = "0",
            childCount = "0",
            bookingAgentId = "0",
            mobileStr = "",
            selectedWalletId = "",
            allowFareChange = "0",
            idProofStr = "",
            addressStr = "",
            emailStr = "",
            agentId = "0",
            seatList2 = "";
    String travelDate, routeCode, savedTime, fromCityName, boardingId, departureTime, discountPercent, arrivalTime,
            boardingDroppingData;
    private String operatorName, cityCode, baseFareText;
    private String searchText = "",
            busType = "",
            email = "",
            mobile = "",
            phone = "",
            name = "",
            bookingTypeCode = "",
            city = "",
            agentCity = "",
            seatTotal = "0",
            discountValue = "0",
            boardingPointId = "";
    Double totalFare = 0.0;
    Calendar calendar;
    List<String> journeyDates;
    ArrayAdapter<String> boardingPointAdapter, droppingPointAdapter, agentAdapter, sourceAdapter, bankCardAdapter,
            branchAdapter;

    JsonConverter fareCalculator = new JsonConverter();

    private List<TripFareDetails> fareItems;
    public SessionProvider paymentResponse;
    private AutoCompleteTextView agentInput;
    private AutoCompleteTextView agentCityInput;
    LinearLayout.LayoutParams gridLayoutParams, rowLayoutParams, cellLayoutParams, priceLayoutParams, columnLayoutParams,
            seatLayoutParams, buttonLayoutParams;
    SessionPrefs pref;
    LinearLayout[] seatRows, berthLayouts, passengerColumns, idProofDetailRows;
    TextView[] seatLabels;
    TextView[] fareValueLabels;
    TextView[] amountLabels;
    String[] agentNames, agentCities, droppingPointNames;
    String[] seatNumbers, seatFareValues;

    private List<BusConnectResponse.IdProof> idProofTypes;

    ProgressBar progressBar;
    Dialog progressDialog;

    private RadioGroup[] genderGroups;
    private RadioButton[] genderRadioButtons;
    EditText[] idNumberFields;
    Spinner[] idProofSpinners;
    EditText[] fareFields;

    private int[] selectedSeatIds, selectedSeatTypes;

    private String[] boardingPointIds, droppingPointIds;
    private String[] boardingPointLabels, droppingPointLabels;
    private String[] boardingPointCodes;

    private final String[] cameraPermissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private final String[] contactPermissions = {
            Manifest.permission.READ_CONTACTS
    };

    CountDownTimer holdTimer, refreshTimer;

    private int hideSummary,
            flagFeeType1,
            flagFeeType3Zero,
            flagFeeType3One,
            flagFeeType6,
            flagFeeType18,
            flagFeeType19;

    SpinnerFilterAdapter seatAdapterView;

    private double serviceTaxPercent;
    private double baseFare = 0.0, cgstTotal = 0.0, baseFare2 = 0.0, baseFareTotal = 0.0, discountTotal = 0.0, convenienceFee = 0.0;
    private int serviceTaxRoundUp;
    double insuranceFee = 0.0;

    private List<PickupResponse.PickupPoint> pickupPoints;
    private List<String> bankCardIds;
    private List<String> bankCardNames;

    private Date bookingDate, holdExpiryDate;
    private Long holdStartTime;
    private long lastClickTime = 0L;
    private int selectedSeatCount = 0;

    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final ApiQRInterface qrApiService = PaymentClient.getRetrofit().create(ApiQRInterface.class);

    BusConnectDatabase database;

    private Bundle extras;

    public String paymentMode;

    /**
     * The payment mode starts as "2" until it is changed.
     */
    public Activity_BookTicket() {
        paymentMode = "2";
    }

    /**
     * The only button closes the screen, so booking cannot go on without storage permission.
     */
    private void showStoragePermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BookTicket.this);
        builder.setTitle("Permission Request")
                .setMessage("To Download Ticket Storage Permission Required")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                }).show();
    }

    private void confirmBooking(boolean isWalletBooking, boolean withQrcode, boolean qrPayment) {
        try {
            // The window stops taking touches while the booking is sent, so repeated taps cannot
            // send another booking. Nothing in this method clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        String mBookingType = bookingTypeCode;

        // Only booking type 6 keeps the coupon and discount. Every other type clears them before
        // the request is built.
        if (!mBookingType.equals("6")) {
            couponInput.setText("");
            discountValue = "0";
        }

        confirmBookingButton.setEnabled(false);
        cancelButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        double TDRCharges = 0.0;

        // TDR is worked out only for a non-QR payment with remote-payment TDR enabled, and only
        // when it is not already included. The value is sent only when withQrcode is true;
        // otherwise 0.0 goes in the request.
        if (!qrPayment && pref.getIsRemotePaymentTdr().equals("1")) {
            TDRCharges = pref.getIsIncludeRemotePaymentTdr().equals("0") ? getDiscountAmount(withQrcode) : 0.0;

            Log.e("TDRCharges : ", " - - " + TDRCharges + " - - " + withQrcode);
        }

        // The arguments are positional and must follow the ConfirmBookingRequest constructor
        // order. The last three are the TDR amount, the QR flag and the QR payment flag, sent as 1
        // or 0.
        ConfirmBookingRequest request = new ConfirmBookingRequest(
                adultPassengers,
                branchId,
                branchUserId,
                journeyDate,
                boardingId2,
                paymentMode2,
                fromCityId,
                agentId2,
                dropIndex,
                totalFare,
                expectedAmount,
                seatList,
                customerNameInput.getText().toString(),
                customerPhoneInput.getText().toString(),
                "YOUR_API_KEY",
                bookingTypeCode,
                agentCode,
                agentPin,
                agentCity,
                emailInput2.getText().toString().trim(),
                alternatePhoneInput.getText().toString().trim(),
                branchId2,
                passengerNameStr,
                agentZone,
                String.valueOf(couponId),
                childCount,
                adultCount,
                pref.getIsSameDay(),
                idProofStr,
                addressStr,
                emailStr,
                selectedWalletId,
                bookingAgentId,
                fromCityName,
                pref.getSelectedRouteMainTime(),
                String.valueOf(arrangementId),
                discountPercent,
                boardingId,
                pref.getOsDeviceId(),
                pref.getRegId(),
                baseFare2,
                Double.parseDouble(String.format("%.2f", convenienceFee)),
                couponInput.getText().toString().trim(),
                discountValue,
                0,
                couponValue,
                withQrcode ? TDRCharges : 0.0, withQrcode ? 1 : 0, qrPayment ? 1 : 0
        );

        Log.e("Booking : ", " - - " + request.getIDProofString()
                + " - - " + request.getTotalPassengers()
                + " - - " + request.getSeatName()
                + " - - " + request.getPassengerName()
                + " - - " + bookingTypeCode);

        Log.e("ConfirmBookingReq : ", " - - " + request.toString());

        apiService.ConfirmBookingV5(request)
                .enqueue(new BookTicketCallback(this, withQrcode, qrPayment, isWalletBooking));

    }

    private void calculateFares() {

        baseFareText = "";
        StringBuilder builder = new StringBuilder();
        double totalCDH = 0.0;
        for (int i = 0; i < fareFields.length; i++) {
            double fareTotal = 0;
            // A per-seat discount percentage is looked up by seat label only when the double-seat
            // discount setting is positive. seatLabels must be at least as long as fareFields,
            // because both are read at the same index.
            double discount = pref.getCdhDiscountIfDoubleSeatBooked() > 0 ? findFareByCode(seatLabels[i].getText().toString().trim()) : 0.0;
            if (fareFields[i] != null && !TextUtils.isEmpty(fareFields[i].getText().toString().trim())) {
                double value = Double.parseDouble(fareFields[i].getText().toString().trim());
                if (discount > 0 && value > 0) {
                    // totalCDH keeps the unrounded discount, but the seat fare is rounded to a
                    // whole number. For example, 999 at 10% gives a discount of 99.9 and a fare of
                    // 899.
                    double discountAmount = value * discount / 100.0;
                    totalCDH += discountAmount;
                    value = Math.round(value - discountAmount);
                }
                fareTotal = value;
            }
            // An empty or null fare field still writes 0.0, so each seat keeps its position in
            // baseFareText.
            builder.append(fareTotal).append(",");
        }

        baseFareText = builder.toString();
        // The totals are reset because this method runs again whenever the fares or the chosen
        // agent change. Without the reset, the sums would build up across calls.
        baseFare = 0.0;
        baseFare2 = 0.0;
        baseFareTotal = 0.0;
        discountTotal = 0.0;
        convenienceFee = 0.0;
        double serviceTaxPercentage = serviceTaxPercent;
        String[] strFare = baseFareText.split(",");

        // The tax and fee breakup applies only to these booking types, and only when their flag is
        // on. Type 3 is further split by agentCategory ("0" or "1"), which is set when an agent is
        // picked. In every other case the card is hidden and the tax and fee stay at the zeros set
        // above.
        if (((flagFeeType1 == 1 && (bookingTypeCode.equals("1") || bookingTypeCode.equals("2") || bookingTypeCode.equals("4") || bookingTypeCode.equals("7"))) ||
                (flagFeeType3Zero == 1 && bookingTypeCode.equals("3") && agentCategory.equals("0")) ||
                (flagFeeType3One == 1 && bookingTypeCode.equals("3") && agentCategory.equals("1")) ||
                (flagFeeType6 == 1 && bookingTypeCode.equals("6")) ||
                (flagFeeType18 == 1 && bookingTypeCode.equals("18")) ||
                (flagFeeType19 == 1 && bookingTypeCode.equals("19")))) {

            for (String value : strFare) {
                if (!TextUtils.isEmpty(value)) {
                    double serviceTax = 0.0;

                    serviceTax = ((Double.parseDouble(value)) * serviceTaxPercentage) / 100.0;

                    double serviceTotal = (Double.parseDouble(value) + serviceTax);

                    // The exact fare plus tax is first rounded to a whole number, and only that
                    // whole number is pushed up to the next multiple of serviceTaxRoundUp. For
                    // example, fare 500 at 5% gives 525; with a step of 10 the remainder is 5, so
                    // the seat total becomes 530.
                    double roundedTotal = (int) Math.round(serviceTotal);

                    // A step of 0 or below skips the modulo, so no step rounding happens.
                    double roundupRem = serviceTaxRoundUp > 0 ? roundedTotal % serviceTaxRoundUp : 0;

                    Log.e("ServiceTaxRoundup : ", " - - " + serviceTaxRoundUp);

                    // Round the total up to the next multiple of the roundup step
                    if (roundupRem != 0) {
                        int diff = serviceTaxRoundUp - (int) roundupRem;
                        serviceTotal = (roundedTotal + diff);
                    } else {
                        // With a positive step and a zero remainder this keeps the whole-number
                        // total. With a step of 0 the unrounded total is kept, so the balance and
                        // the fee stay 0.
                        serviceTotal = serviceTaxRoundUp > 0 ? roundedTotal + roundupRem : serviceTotal;
                    }

                    // The balance is the rounded seat total minus the exact fare plus tax, so it
                    // carries both the whole-number rounding and the step rounding. In the example
                    // above it is 530 - 525 = 5, and it is added to convenienceFee rather than to
                    // the tax.
                    double balance = (serviceTotal) - (Double.parseDouble(value) + serviceTax);

                    double roundedBalance = Double.parseDouble(String.format("%.2f", convenienceFee + balance));
                    convenienceFee = roundedBalance;

                    // baseFare2 takes the tax before the step adjustment below, while
                    // discountTotal takes it after. Moving this line below the adjustment would
                    // change the tax that is shown and sent in the booking.
                    baseFare2 += serviceTax;

                    if (serviceTax > 0)
                        serviceTax = serviceTaxRoundUp > 0 && (serviceTax % serviceTaxRoundUp) != 0 ? roundToMultiple(serviceTax, serviceTaxRoundUp) : serviceTax;

                    discountTotal += serviceTax;

                    // The tax is part of baseFareTotal only while the summary is shown.
                    baseFareTotal += hideSummary == 0 ? Double.parseDouble(value) + serviceTax : Double.parseDouble(value);
                    baseFare += Double.parseDouble(value);
                }
            }

            fareBreakupCard.setVisibility(View.VISIBLE);

            // totalCDH is added back so the base fare shows the amount before the discount. The
            // discount then appears on its own row, while the net amount uses the discounted base
            // fare.
            baseFareLabel.setText("₹ " + String.format("%.2f", baseFare + totalCDH));
            gstLayout.setVisibility(hideSummary == 0 ? View.VISIBLE : View.GONE);
            gstDivider.setVisibility(hideSummary == 0 ? View.VISIBLE : View.GONE);

            // When the summary is hidden, tax and fee are zeroed before display, so the tax row
            // shows 0.00 and the net amount equals the base fare.
            if (hideSummary == 1) {
                discountTotal = 0.0;
                baseFare2 = 0.0;
                convenienceFee = 0.0;
            }

            double roundedFee = Double.parseDouble(String.format("%.2f", convenienceFee));
            taxAmountText.setText("₹ " + String.format("%.2f", baseFare2 + roundedFee));

            /* Calculate Net Amount */
            netAmountText.setText("₹ " + String.format("%.2f", baseFare + (baseFare2 + roundedFee)));

            if (totalCDH > 0) {
                discountBox.setVisibility(View.VISIBLE);
                discountDivider.setVisibility(View.VISIBLE);
                discountLabel.setText("₹ " + String.format("%.2f", totalCDH));
            } else {
                discountBox.setVisibility(View.GONE);
                discountDivider.setVisibility(View.GONE);
            }

            // insuranceFee is set to the total seat discount of this calculation.
            insuranceFee = totalCDH;

        } else {
            fareBreakupCard.setVisibility(View.GONE);
        }

        if (hideSummary == 1) {
            discountTotal = 0.0;
            baseFare2 = 0.0;
            convenienceFee = 0.0;
        }

    }

    private double getDiscountAmount(boolean withQrCode) {
        double roundedBalance = Double.parseDouble(String.format("%.2f", convenienceFee));
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        // The gross amount is total fare plus tax plus fee, and the rate is a percentage of it.
        // For example, a gross of 1050 at a rate of 2 gives 21.0.
        Double grossAmount = totalFare + (baseFare2 + roundedBalance);

        double discountAmount = 0.0;

        if (withQrCode) {
            // The QR-code rate applies when withQrCode is true, and the general TDR rate
            // otherwise. A rate of 0 or below leaves the charge at 0. A stored value that is not a
            // number throws NumberFormatException.
            if (Double.parseDouble(pref.getQrCodePaymentTdrCharge()) > 0) {
                discountAmount = (Double.parseDouble(pref.getQrCodePaymentTdrCharge()) * grossAmount) / 100.0;
            }
        } else {
            if (Double.parseDouble(pref.getTdrRate()) > 0) {
                discountAmount = (Double.parseDouble(pref.getTdrRate()) * grossAmount) / 100.0;
            }
        }

        // "#.##" limits the result to at most two decimals and drops trailing zeros.
        return Double.parseDouble(decimalFormat.format(discountAmount));
    }

    private void loadAgentCities() {

        progressBar.setVisibility(View.VISIBLE);

        try {
            // Touch is blocked until the response or failure callback clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        CompanyCityAgent booking = new CompanyCityAgent(
                pref.getCompanyId(),
                agentId,
                pref.getGaShowOnlineAgent()
        );


        Call<AgentCityListResponse> call = apiService.GetAllAgentCityWiseList(booking);

        call.enqueue(new Callback<AgentCityListResponse>() {
            @Override
            public void onResponse(Call<AgentCityListResponse> call, Response<AgentCityListResponse> response) {

                progressBar.setVisibility(View.GONE);

                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {

                    // On every successful response, the agent code and the typed agent name are
                    // reset before the list is rebuilt.
                    agentCode = "0";
                    agentInput.setText("");

                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getAgentList().size() > 0) {

                        if (response.body().getData() != null && response.body().getData().getAgentList().size() > 0) {

                            List<String> agentCityNames = new ArrayList<>();

                            for (int i = 0; i < response.body().getData().getAgentList().size(); i++) {
                                agentCityNames.add(response.body().getData().getAgentList().get(i).getAgentName());
                            }

                            agentAdapter = new ArrayAdapter<String>(getApplicationContext(), com.galnofen.its.busconnect.R.layout.spinner_item, agentCityNames);
                            agentInput.setAdapter(agentAdapter);
                            agentInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Pick up the agent whose name matches the typed text
                                    for (int i = 0; i < response.body().getData().getAgentList().size(); i++) {
                                        // On a match the loop stops, keeping that agent's ID and
                                        // category. On no match the values are left as "0" and "".
                                        // The fares are recalculated only on a match, because
                                        // agentCategory decides whether the type-3 fee applies.
                                        if (!s.toString().trim().equals("") && s.toString().trim().equals(response.body().getData().getAgentList().get(i).getAgentName())) {
                                            selectedAgentCode = response.body().getData().getAgentList().get(i).getAgentID();
                                            agentCategory = response.body().getData().getAgentList().get(i).getCAM_IsOnline();

                                            calculateFares();
                                            break;
                                        } else {
                                            selectedAgentCode = "0";
                                            agentCategory = "";
                                        }
                                    }
                                }
                            });

                        } else {
                            agentCityInput.setAdapter(null);
                        }

                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(Activity_BookTicket.this);

                        alert.setMessage(response.body().getMessage()).setTitle("Agent Data").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        // A dialog is not shown once the activity is finishing, because showing it
                        // then fails.
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                } else {
                    // This is reached for a non-success HTTP status or an empty body.
                    Toast.makeText(Activity_BookTicket.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<AgentCityListResponse> call, Throwable t) {

                progressBar.setVisibility(View.GONE);

                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                Toast.makeText(Activity_BookTicket.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
