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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.adapters2.SpinnerFilterAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.more.TripleDesCipher;
import app.request.BranchRequest;
import paymentrequest.QrPaymentRequest;
import app.model.QrPaymentStatus;
import payment.QrPaymentResponse;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import phone.PhoneFormatter;
import app.qrpayment.QRRequest;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import java.lang.reflect.Type;
import app.util.NumberUtils;
import android.app.Activity;

/**
 * This booking screen collects passenger and agent details, works out the per-seat fare with tax,
 * rounding and discounts, and sends the ConfirmBookingV5 request.
 * Booking screen for the seats chosen on the previous screen. It builds one passenger row per
 * seat, offers the configured booking types, and validates input before confirmBooking. All setup
 * depends on intent extras.
 * Screen for booking seats. It builds the per-seat strings sent with a booking, asks for the phone
 * booking cancel time, fills customer details from a picked contact and downloads ticket PDFs.
 */
public class Activity_BookTicket extends BaseActivity {

    /**
     * A separate BaseActivity instance. In this class it only holds the back button found in
     * onCreate, and that button's click handler finishes this activity.
     */
    BaseActivity baseHelper = new BaseActivity();
    private final String logTag = Activity_BookTicket.class.getSimpleName();
    /**
     * emailInput is the customer email field. The confirm button checks it with isValidEmail only
     * when it is filled. The QR button and the remote-payment paths require it and check it with
     * Patterns.EMAIL_ADDRESS.
     */
    EditText emailInput,
            ageInput,
            agentTicketInput,
            branchTicketInput;
    private EditText couponInput;
    /**
     * The booking-type buttons are created in onCreate only for codes listed in the session
     * booking types, so any of them can be null, and every read null-checks first. radioFirstClass
     * is the code 18 button labelled Wallet, and radioSecondClass is the code 19 button labelled
     * Remote Payment.
     */
    RadioButton
            requestRadio,
            guestRadio,
            agentRadio,
            confirmRadio,
            bankCardRadio,
            branchRadio,
            radioSecondClass,
            radioFirstClass;
    /**
     * collectSeatDetails and collectSeatProofDetails set this to false whenever the single-seat
     * layout is in use.
     */
    boolean seatSelectionEnabled = true;
    AutoCompleteTextView boardingInput, branchInput;
    Spinner boardingPointSpinner, droppingPointSpinner, bankCardSpinner, agentSpinner, spinnerSource;
    MultiLineRadioGroup bookingTypeGroup;
    /**
     * Bound to the no-booking-type view in onCreate and made visible when the intent carries no
     * extras.
     */
    TextView fareText;
    /**
     * Summary card labels. calculateFares writes them each time the fares are recalculated.
     */
    private TextView baseFareLabel, netAmountText, discountLabel;
    Button proceedButton;
    /**
     * Dividers of the summary card. calculateFares shows or hides gstDivider and discountDivider
     * together with the rows they separate.
     */
    private View baseFareDivider, gstDivider, netAmountDivider, discountDivider;
    LinearLayout bottomContainer, agentCityLayout, agentNameLayout, destinationLayout, bookingTypeLayout,
            bankCardLayout, branchDetailsLayout;
    private LinearLayout seaterLayout, seatLayoutContainer, baseFareLayout, gstLayout, passengerDetailsLayout,
            netAmountLayout, discountBox;
    ImageView contactImage;
    /**
     * branchId, branchUserId and fromCityId come from intent extras and go straight into the
     * booking request. editMode is the session fare-change mode that decides whether the fare
     * fields can be edited. pageIndex is reset to 0 before each booking. arrangementId comes from
     * the extras and is sent with both the booking request and the QR payment request.
     */
    int branchId = 0,
            branchUserId = 0,
            fromCityId = 0,
            seatAmountCount = 0,
            editMode,
            pageIndex,
            arrangementId;
    int boardingPointPosition, droppingPointPosition;
    /**
     * seatList holds the pipe-joined seat,gender,fare entries built by collectSeatDetails;
     * seatDetail is the same text with a trailing pipe; couponValue holds star-joined
     * seat,proofId,number ID proof entries. agentCode defaults to "0" and is copied from
     * selectedAgentCode on each button press. agentCategory holds the matched agent's online flag,
     * which the tax rules use. On the phone cancel-time path, adultCount carries the chosen
     * minutes and childCount the hours. addressStr carries the wallet OTP.
     */
    String seatList = "",
            seatDetail = "",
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
    /**
     * travelDate receives the weekday name shown in the journey preview. boardingDroppingData is
     * the JSON list of pickup and drop points from the intent, parsed once in onCreate.
     */
    String travelDate, routeCode, savedTime, fromCityName, arrivalTime,
            boardingDroppingData;
    /**
     * baseFareText is the comma-joined per-seat fare list after the CDH discount. calculateFares
     * builds it and then splits it again for the tax loop.
     */
    private String operatorName, cityCode, baseFareText;
    /**
     * bookingTypeCode starts empty and is set by the booking-type listeners and the button
     * handlers. calculateFares and confirmBooking compare it as a string, while the buttons also
     * parse it as an int and reject an empty or non-positive value.
     */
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
    /**
     * collectSeatDetails writes this as the sum of the discounted fares of seats whose entered
     * fare is above 0; collectSeatProofDetails overwrites it with undiscounted values.
     * calculateFares does not change it, but getDiscountAmount and submitQrPayment add tax and fee
     * to it.
     */
    Double totalFare = 0.0;
    /**
     * Shared by the cancel-time dialog and its text watchers, which reset it from departure or
     * from the current time before each preview.
     */
    Calendar calendar;
    /**
     * Holds the wallet names shown in the wallet spinner, in the same order as the session wallet
     * list, so one spinner position indexes both.
     */
    List<String> journeyDates;
    /**
     * boardingPointAdapter is also reused for each ID proof spinner in onCreate. sourceAdapter
     * backs the wallet spinner and bankCardAdapter the bank card spinner.
     */
    ArrayAdapter<String> boardingPointAdapter, droppingPointAdapter, agentAdapter, sourceAdapter, bankCardAdapter,
            branchAdapter;

    /**
     * Used in onCreate to turn the BoardingDroppingData extra into a list of pickup points.
     */
    Gson gson = new Gson();

    /**
     * Loaded from the session only when the double-seat CDH discount setting is above 0.
     * findFareByCode iterates it, and both of its callers check that same setting before calling
     * it.
     */
    private List<TripFareDetails> fareItems;
    /**
     * Payment status read by the polling timer. The mode "2" and mode "1" branches log its fields
     * when it is non-null, and the mode "1" branch copies its order id into nameStr before
     * booking.
     */
    public QrPaymentStatus paymentResponse;
    private AutoCompleteTextView agentInput;
    private AutoCompleteTextView agentCityInput;
    /**
     * Layout params for the per-seat widgets, created in onCreate after the screen size is
     * measured. seatLayoutParams is for the seat label, rowLayoutParams for the gender group and
     * columnLayoutParams for the fare field; the rest are for the ID proof rows.
     */
    LinearLayout.LayoutParams gridLayoutParams, rowLayoutParams, cellLayoutParams, priceLayoutParams, columnLayoutParams,
            seatLayoutParams, buttonLayoutParams;
    SessionPrefs pref;
    LinearLayout[] seatRows, berthLayouts, passengerColumns, idProofDetailRows;
    /**
     * One label per seat, whose text is the seat number. Its length is the seat count that drives
     * every per-seat loop, and all the other per-seat arrays use the same index.
     */
    TextView[] seatLabels;
    /**
     * Each label shows the ID proof detail caption beside that seat's ID number field.
     */
    TextView[] fareValueLabels;
    /**
     * Each label shows the ID proof type caption beside that seat's ID proof spinner.
     */
    TextView[] amountLabels;
    /**
     * agentNames, agentIds and agentCities are parallel arrays split from the session agent
     * strings. agentCities holds each agent's online flag, which is copied into agentCategory on a
     * match.
     */
    String[] agentNames, agentCities, droppingPointNames;
    String[] seatFareValues;

    /**
     * ID proof types from the session, or an empty list. The position selected in each seat's ID
     * proof spinner indexes this list to get the PMID sent in couponValue.
     */
    private List<BusConnectResponse.IdProof> idProofTypes;

    /**
     * progressBar doubles as the busy indicator that onBackPressed checks. progressDialog is the
     * QR payment dialog created by submitQrPayment; the polling timer, the close button and the
     * timeout dismiss it.
     */
    ProgressBar progressBar;
    Dialog progressDialog;

    /**
     * One RadioGroup per seat. collectSeatDetails reads the checked id and looks the button up by
     * that id to get "Male" or "Female".
     */
    private RadioGroup[] genderGroups;
    /**
     * Two buttons per seat, Male then Female. Their view ids are set to their array index, 2i and
     * 2i+1 for seat i, which is how findViewById later resolves the checked id.
     */
    private RadioButton[] genderRadioButtons;
    /**
     * ID number inputs, one per seat. When the session marks ID proof as mandatory, every one must
     * be non-empty before a booking is sent.
     */
    EditText[] idNumberFields;
    Spinner[] idProofSpinners;
    /**
     * Per-seat fare inputs, prefilled with the whole-number base fare. Each edit reruns
     * calculateFares, and collectSeatDetails reads them again when booking.
     */
    EditText[] fareFields;

    private int[] selectedSeatIds, selectedSeatTypes;
    private String[] boardingPointLabels, droppingPointLabels;
    private String[] boardingPointCodes;

    /**
     * Storage permissions requested with code 465 when the download-ticket box is checked. A
     * refusal opens showStoragePermissionDialog, which closes the screen.
     */
    private final String[] cameraPermissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Contact permission requested with code 466 from the contact icon. When it is granted, the
     * contact picker opens with request code 1.
     */
    private final String[] contactPermissions = {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * holdTimer counts down the QR payment window shown in the dialog. It is cancelled together
     * with resendTimer, the polling timer.
     */
    CountDownTimer holdTimer, refreshTimer;

    /**
     * hideSummary comes from the IsIncludeTax extra; 1 hides the GST rows and zeroes tax and fee
     * after calculation. Each flagFeeType flag comes from a CM_IsST extra and enables tax for
     * booking types: flagFeeType1 for codes 1, 2, 4 and 7; flagFeeType3Zero and flagFeeType3One
     * for code 3 with agent category "0" or "1"; the rest for codes 6, 18 and 19.
     */
    private int hideSummary,
            flagFeeType1,
            flagFeeType3Zero,
            flagFeeType3One,
            flagFeeType6,
            flagFeeType18,
            flagFeeType19;

    /**
     * Filtering adapter over the city list from the local database, attached to the agent city
     * field.
     */
    SpinnerFilterAdapter seatAdapterView;

    /**
     * Tax rate in percent, from the ServiceTaxRate extra. calculateFares takes this share of each
     * seat fare.
     */
    private double serviceTaxPercent;
    /**
     * Totals rebuilt from zero on every calculateFares call. baseFare is the sum of the discounted
     * fares, serviceTaxTotal the unrounded tax, convenienceFee the amount added by rounding up to
     * the step, and discountTotal the tax rounded to the step. confirmBooking sends
     * serviceTaxTotal and convenienceFee.
     */
    private double baseFare = 0.0, cgstTotal = 0.0, serviceTaxTotal = 0.0, baseFareTotal = 0.0, discountTotal = 0.0, convenienceFee = 0.0;
    /**
     * Rounding step from the CM_ServiceTaxRoundUp extra. A value of 0 turns step rounding off, so
     * the convenience fee stays 0.
     */
    private int serviceTaxRoundUp;
    /**
     * After calculateFares this holds the total CDH discount, and it is sent as such in the QR
     * payment request.
     */
    double insuranceFee = 0.0;

    private List<PickupResponse.PickupPoint> pickupPoints;
    /**
     * Parallel lists from the session bank card string, indexed by the bank card spinner position.
     */
    private List<String> bankCardIds;
    private List<String> bankCardNames;

    /**
     * bookingDate is set to the JOURNEY_DATE_FOR_QR extra in milliseconds and sent in the QR
     * payment request.
     */
    private Date bookingDate, holdExpiryDate;
    private Long holdStartTime;
    /**
     * Time of the last accepted tap, shared by the confirm and QR buttons. A tap on either button
     * within one second of the last accepted tap is ignored.
     */
    private long lastClickTime = 0L;
    private int selectedSeatCount = 0;

    /**
     * Retrofit services built when the activity object is created: apiService for the booking,
     * agent and branch calls, and qrApiService for the QR payment request.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final ApiQRInterface qrApiService = PaymentClient.getRetrofit().create(ApiQRInterface.class);

    BusConnectDatabase database;

    private Bundle extras;

    /**
     * Decides what the polling timer does once payment is reported done: "2" submits through
     * QRRequest, "0" closes the dialog, and "1" closes it and confirms the booking. The
     * constructor starts it at "2".
     */
    public String paymentMode;

    public Activity_BookTicket() {
        paymentMode = "2";
    }

    /**
     * Shown when storage permission is refused. Its only button finishes the activity, so refusing
     * after checking the download box leaves the booking screen.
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

    /**
     * Sends the booking using values other methods have left in fields: seatList, couponValue and
     * totalFare from collectSeatDetails, serviceTaxTotal and convenienceFee from calculateFares,
     * and the customer inputs read here. isWalletBooking is handed to BookTicketCallback.
     * withQrcode adds the TDR charge and a QR flag, and qrPayment marks the remote QR payment.
     * Nothing in this method restores touch, the buttons or the progress bar.
     */
    private void confirmBooking(boolean isWalletBooking, boolean withQrcode, boolean qrPayment) {
        try {
            // Blocks all touches on the window while the request is in flight, so no field can
            // change after the values below are read.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        String mBookingType = bookingTypeCode;

        // Notes and the bank card id belong to bank card bookings (code 6). Other types blank them
        // so that values typed while that type was selected are not sent.
        if (!mBookingType.equals("6")) {
            edtNotes.setText("");
            selectedBankCardId = "0";
        }

        // Both buttons are disabled before the call so a second tap cannot send a second request.
        btnConfirmBooking.setEnabled(false);
        btnQRPayment.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        double TDRCharges = 0.0;

        // The TDR charge is computed only when this is not a remote QR payment, remote payment TDR
        // is on and the include flag is "0"; otherwise it stays 0. The request carries it only
        // when withQrcode is true. So the polling path (withQrcode true, qrPayment false) is the
        // one that can send a non-zero charge.
        if (!qrPayment && sessionPrefs.getIsRemotePaymentTdr().equals("1")) {
            // getDiscountAmount(withQrcode) uses the QR TDR rate when withQrcode is true. For
            // example, a gross of 960.0 at a rate of 1.5 gives 14.4.
            TDRCharges = sessionPrefs.getIsIncludeRemotePaymentTdr().equals("0") ? getDiscountAmount(withQrcode) : 0.0;

            Log.e("TDRCharges : ", " - - " + TDRCharges + " - - " + withQrcode);
        }

        // The fee is reformatted to two decimals with Locale.US so parseDouble always sees a dot;
        // 7.499 is sent as 7.5. The last three arguments are the TDR charge (only with
        // withQrcode), then 1 or 0 for withQrcode and 1 or 0 for qrPayment.
        ConfirmBookingRequest request = new ConfirmBookingRequest(
                companyId,
                branchId,
                branchUserId,
                journeyDate,
                routeId,
                timeId,
                fromCityId,
                toCityId,
                selectedBoardingPointId,
                totalFare,
                totalPax,
                seatList,
                customerNameEditText.getText().toString(),
                customerPhoneEditText.getText().toString(),
                "YOUR_API_KEY",
                bookingTypeCode,
                agentCode,
                agentTicketNo,
                remarks,
                emailInput.getText().toString().trim(),
                alternateNumberEditText.getText().toString().trim(),
                selectedBranchId,
                selectedBranchUserId,
                branchTicketNo,
                String.valueOf(selectedDroppingPointId),
                childCount,
                adultCount,
                sessionPrefs.getIsSameDay(),
                nameStr,
                addressStr,
                emailStr,
                walletKey,
                selectedWalletId,
                fromCityName,
                sessionPrefs.getSelectedRouteMainTime(),
                String.valueOf(arrangementId),
                routeTime,
                toCityName,
                sessionPrefs.getOsDeviceId(),
                sessionPrefs.getRegId(),
                serviceTaxTotal,
                Double.parseDouble(String.format(Locale.US, "%.2f", convenienceFee)),
                edtNotes.getText().toString().trim(),
                selectedBankCardId,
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

        // The call runs asynchronously. BookTicketCallback receives this activity and the QR and
        // wallet flags together with the response.
        apiService.ConfirmBookingV5(request)
                .enqueue(new BookTicketCallback(this, withQrcode, qrPayment, isWalletBooking));

    }

    /**
     * Rebuilds the fare summary from the fare fields. Each fare first loses its seat's CDH
     * discount percentage. If the current booking type is taxed, the fare then gets tax at
     * serviceTaxPercent, and the taxed total is rounded up to the next multiple of
     * serviceTaxRoundUp; the amount that rounding adds accumulates in convenienceFee. It runs on
     * every fare edit and whenever the booking type or agent changes, so confirmBooking reads
     * totals that match the screen.
     */
    private void calculateFares() {

        baseFareText = "";
        // Collects one fare per seat, with 0 for an empty field, so the split below yields one
        // entry per seat in seat order.
        StringBuilder builder = new StringBuilder();
        double totalCDH = 0.0;
        for (int i = 0; i < fareFields.length; i++) {
            double fareTotal = 0;
            // The CDH discount is a percentage looked up by seat number. It applies only when the
            // session's double-seat discount setting is above 0, which is also the only case in
            // which fareItems was loaded.
            double discount = sessionPrefs.getCdhDiscountIfDoubleSeatBooked() > 0 ? findFareByCode(seatLabels[i].getText().toString().trim()) : 0.0;
            if (fareFields[i] != null && !TextUtils.isEmpty(fareFields[i].getText().toString().trim())) {
                double value = Double.parseDouble(fareFields[i].getText().toString().trim());
                if (discount > 0 && value > 0) {
                    // Worked example: a fare of 500 with a 10 percent discount loses 50, so the
                    // seat contributes 450 and totalCDH grows by 50. The result is rounded to a
                    // whole number.
                    double discountAmount = value * discount / 100.0;
                    totalCDH += discountAmount;
                    value = Math.round(value - discountAmount);
                }
                fareTotal = value;
            }
            // Appends the fare as a double, so the discounted seat above is written as "450.0,".
            builder.append(fareTotal).append(",");
        }

        baseFareText = builder.toString();
        // All totals restart from zero, so a booking type without tax leaves them at zero for
        // confirmBooking.
        baseFare = 0.0;
        serviceTaxTotal = 0.0;
        baseFareTotal = 0.0;
        discountTotal = 0.0;
        convenienceFee = 0.0;
        double serviceTaxPercentage = serviceTaxPercent;
        String[] strFare = baseFareText.split(",");

        // Tax applies only when the flag for the selected booking type is 1. flagFeeType1 covers
        // codes 1, 2, 4 and 7; code 3 depends on the agent's category ("0" or "1") and that
        // category's flag; codes 6, 18 and 19 have one flag each. Code 5 (Guest) and an empty code
        // match none of these, so the card is hidden and the totals stay 0.
        if (((flagFeeType1 == 1 && (bookingTypeCode.equals("1") || bookingTypeCode.equals("2") || bookingTypeCode.equals("4") || bookingTypeCode.equals("7"))) ||
                (flagFeeType3Zero == 1 && bookingTypeCode.equals("3") && agentCategory.equals("0")) ||
                (flagFeeType3One == 1 && bookingTypeCode.equals("3") && agentCategory.equals("1")) ||
                (flagFeeType6 == 1 && bookingTypeCode.equals("6")) ||
                (flagFeeType18 == 1 && bookingTypeCode.equals("18")) ||
                (flagFeeType19 == 1 && bookingTypeCode.equals("19")))) {

            for (String value : strFare) {
                if (!TextUtils.isEmpty(value)) {
                    double serviceTax = 0.0;

                    // Tax is taken on the discounted fare: 450 at 5 percent gives 22.5.
                    serviceTax = ((Double.parseDouble(value)) * serviceTaxPercentage) / 100.0;

                    double serviceTotal = (Double.parseDouble(value) + serviceTax);

                    // Math.round rounds halves up before the step check, so 472.5 becomes 473.
                    double roundedTotal = (int) Math.round(serviceTotal);

                    // Remainder against the step: with a step of 10, 473 leaves 3. A step of 0
                    // gives a remainder of 0 and skips step rounding.
                    double roundupRem = serviceTaxRoundUp > 0 ? roundedTotal % serviceTaxRoundUp : 0;

                    Log.e("ServiceTaxRoundup : ", " - - " + serviceTaxRoundUp);

                    // Round the total up to the next multiple of the roundup step
                    if (roundupRem != 0) {
                        // Raises the total to the next multiple: 473 with a remainder of 3 gets 7
                        // added and becomes 480.
                        int diff = serviceTaxRoundUp - (int) roundupRem;
                        serviceTotal = (roundedTotal + diff);
                    } else {
                        // With a step, the rounded total is kept because it already sits on a
                        // multiple. Without a step, the exact total is kept and this seat's fee is
                        // 0.
                        serviceTotal = serviceTaxRoundUp > 0 ? roundedTotal + roundupRem : serviceTotal;
                    }

                    // This seat's fee is what rounding added on top of fare plus tax: 480 minus
                    // 472.5 gives 7.5.
                    double balance = (serviceTotal) - (Double.parseDouble(value) + serviceTax);

                    // Keeps the running fee at two decimals, formatted with Locale.US so the
                    // string always parses back.
                    double roundedBalance = Double.parseDouble(String.format(Locale.US, "%.2f", convenienceFee + balance));
                    convenienceFee = roundedBalance;

                    // serviceTaxTotal takes the tax before the step adjustment below, while
                    // discountTotal takes it after. Moving this line below the adjustment would
                    // change the tax that is shown and sent in the booking.
                    serviceTaxTotal += serviceTax;

                    // For discountTotal, a tax that is not already a multiple of the step is
                    // rounded to the nearest multiple: 22.5 with a step of 10 becomes 20.
                    if (serviceTax > 0)
                        serviceTax = serviceTaxRoundUp > 0 && (serviceTax % serviceTaxRoundUp) != 0 ? roundToMultiple(serviceTax, serviceTaxRoundUp) : serviceTax;

                    discountTotal += serviceTax;

                    // With hideSummary 0 the fare plus the rounded tax is added; with 1 only the
                    // fare is added, because the tax counts as included.
                    baseFareTotal += hideSummary == 0 ? Double.parseDouble(value) + serviceTax : Double.parseDouble(value);
                    baseFare += Double.parseDouble(value);
                }
            }

            cardFareBreakUp.setVisibility(View.VISIBLE);

            // The base fare row adds totalCDH back, so it shows the fare before discount: 450 plus
            // 50 shows ₹ 500.00.
            baseFareLabel.setText("₹ " + String.format("%.2f", baseFare + totalCDH));
            gstLayout.setVisibility(hideSummary == 0 ? View.VISIBLE : View.GONE);
            gstDivider.setVisibility(hideSummary == 0 ? View.VISIBLE : View.GONE);

            // With tax included in the fare, tax and fee are zeroed after the loop, so the GST and
            // net rows show the base fare alone.
            if (hideSummary == 1) {
                discountTotal = 0.0;
                serviceTaxTotal = 0.0;
                convenienceFee = 0.0;
            }

            double roundedFee = Double.parseDouble(String.format(Locale.US, "%.2f", convenienceFee));
            // The GST row shows tax plus the rounding fee, so 22.5 plus 7.5 shows ₹ 30.00. The net
            // row then shows 450 plus 30 as ₹ 480.00.
            grossAmountText.setText("₹ " + String.format("%.2f", serviceTaxTotal + roundedFee));

            /* Calculate Net Amount */
            netAmountText.setText("₹ " + String.format("%.2f", baseFare + (serviceTaxTotal + roundedFee)));

            // The discount row appears only when at least one seat received a CDH discount.
            if (totalCDH > 0) {
                discountBox.setVisibility(View.VISIBLE);
                discountDivider.setVisibility(View.VISIBLE);
                discountLabel.setText("₹ " + String.format("%.2f", totalCDH));
            } else {
                discountBox.setVisibility(View.GONE);
                discountDivider.setVisibility(View.GONE);
            }

            // insuranceFee takes the total discount and is passed on in the QR payment request.
            insuranceFee = totalCDH;

        } else {
            // When the booking type is untaxed, the whole card is hidden and the totals stay at
            // their zero reset.
            cardFareBreakUp.setVisibility(View.GONE);
        }

        if (hideSummary == 1) {
            discountTotal = 0.0;
            serviceTaxTotal = 0.0;
            convenienceFee = 0.0;
        }

    }

    /**
     * Returns the TDR charge as a percentage of the gross amount. The gross is totalFare plus
     * serviceTaxTotal plus the two-decimal convenience fee, so collectSeatDetails and
     * calculateFares must have run first. withQrCode true uses the QR TDR rate; otherwise the
     * general TDR rate applies. A rate of 0 or below returns 0. A rate string that is not a number
     * throws NumberFormatException to the caller. Example: 900 plus 45 plus 15 at 1.5 percent
     * gives 14.4.
     */
    private double getDiscountAmount(boolean withQrCode) {
        double roundedBalance = Double.parseDouble(String.format(Locale.US, "%.2f", convenienceFee));
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

        Double grossAmount = totalFare + (serviceTaxTotal + roundedBalance);

        double discountAmount = 0.0;

        if (withQrCode) {
            if (Double.parseDouble(sessionPrefs.getQrCodePaymentTdrCharge()) > 0) {
                discountAmount = (Double.parseDouble(sessionPrefs.getQrCodePaymentTdrCharge()) * grossAmount) / 100.0;
            }
        } else {
            if (Double.parseDouble(sessionPrefs.getTdrRate()) > 0) {
                discountAmount = (Double.parseDouble(sessionPrefs.getTdrRate()) * grossAmount) / 100.0;
            }
        }

        // The #.## pattern rounds half-even to at most two places and uses US symbols, so the text
        // parses back as a double; 12.3456 becomes 12.35.
        return Double.parseDouble(decimalFormat.format(discountAmount));
    }

    /**
     * Fetches the agents for the company, the agentId field and the online-agent setting, and on
     * success replaces the agent field's suggestions with the returned names. Choosing a name sets
     * selectedAgentCode and agentCategory and recalculates fares, because the agent category
     * decides whether code 3 bookings are taxed. The window stays untouchable until one of the
     * callbacks runs.
     */
    private void loadAgentCities() {

        progressBar.setVisibility(View.VISIBLE);

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        CompanyCityAgent booking = new CompanyCityAgent(
                sessionPrefs.getCompanyId(),
                agentId,
                sessionPrefs.getGaShowOnlineAgent()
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

                    // Any earlier agent choice is dropped before the new list takes effect.
                    // Clearing the text also fires the watcher that is still attached, which
                    // resets the selected agent code.
                    agentCode = "0";
                    agentInput.setText("");

                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getAgentCityWiseList().size() > 0) {

                        if (response.body().getData() != null && response.body().getData().getAgentCityWiseList().size() > 0) {

                            List<String> agentCityNames = new ArrayList<>();

                            for (int i = 0; i < response.body().getData().getAgentCityWiseList().size(); i++) {
                                agentCityNames.add(response.body().getData().getAgentCityWiseList().get(i).getAgentName());
                            }

                            agentAdapter = new ArrayAdapter<String>(getApplicationContext(), com.galnofen.its.busconnect.R.layout.spinner_item, agentCityNames);
                            agentInput.setAdapter(agentAdapter);
                            // The previous watcher is removed before the new one is added, so only
                            // one list decides selectedAgentCode. The new watcher keeps this
                            // response and reads its list on every edit.
                            if (agentTextWatcher != null) {
                                agentInput.removeTextChangedListener(agentTextWatcher);
                            }
                            agentInput.addTextChangedListener(agentTextWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Pick up the agent whose name matches the typed text
                                    for (int i = 0; i < response.body().getData().getAgentCityWiseList().size(); i++) {
                                        // Only an exact match of the trimmed text with an agent
                                        // name counts. Each non-matching entry before the match
                                        // resets the code, but the break on a match keeps it, so
                                        // after the loop the code is the matched agent's or "0".
                                        if (!s.toString().trim().equals("") && s.toString().trim().equals(response.body().getData().getAgentCityWiseList().get(i).getAgentName())) {
                                            selectedAgentCode = response.body().getData().getAgentCityWiseList().get(i).getAgentID();
                                            agentCategory = response.body().getData().getAgentCityWiseList().get(i).getCAM_IsOnline();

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
                        // A status other than "1", or an empty list, shows the server message and
                        // leaves the agent field with no choice.
                        AlertDialog.Builder alert = new AlertDialog.Builder(Activity_BookTicket.this);

                        alert.setMessage(response.body().getMessage()).setTitle("Agent Data").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                } else {
                    // An HTTP error or a missing body shows the same generic toast as a network
                    // failure.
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
    /**
     * resendTimer is the payment polling timer started by startPaymentPolling.
     */
    CountDownTimer resendTimer;
    private String bookingKey;
    TextView headerText;
    private int selectedIndex;
    private TextView infoText;
    LinearLayout alternateNumberLayout;
    private View addressDetailsCard;
    private String journeyInfoMessage = "";
    private String bookingNote;
    private String bookingSource;
    /**
     * nameStr is passed as the name argument of the booking request. The polling path fills it
     * with the payment order id, and the button paths clear it.
     */
    String nameStr;
    /**
     * busTypeId holds the transaction id made by submitQrPayment. It goes into the QR request and
     * is also the key used to decrypt the callback value.
     */
    String busTypeId;


    // Polls the payment status at the given interval until the timeout runs out.
    private void startPaymentPolling(String orderId, String decryptedValue, String transactionId, String timeoutSeconds, String pollIntervalSeconds) {
        // Ticks every CallbackURLHit seconds for TimeoutSeconds seconds, both parsed from text:
        // "300" and "5" give 60 ticks, 5 seconds apart. A non-numeric string throws before the
        // timer starts. Each tick reads the static NumberUtils.paymentDone flag and paymentMode,
        // and nothing happens until the flag is true. submitBooking receives the decrypted value
        // as bookingKey, the transaction id as remarks and the order id as CouponCode.
        resendTimer = new CountDownTimer(Integer.parseInt(timeoutSeconds) * 1000L, Integer.parseInt(pollIntervalSeconds) * 1000L) {

            public void onTick(long millisUntilFinished) {
                try {
                    Log.e("LastStatus :", " - - " + paymentMode + " - - " + NumberUtils.paymentDone);
                    // Mode "2" submits through QRRequest. This branch cancels neither timer, so
                    // the submit repeats on each tick while the flag stays true.
                    if (NumberUtils.paymentDone && paymentMode.equals("2")) {
                        submitBooking(decryptedValue, transactionId, orderId);
                        if (paymentResponse != null) {
                            String orderIdValue = paymentResponse.getOrderId();
                            String paymentId = paymentResponse.getOrderId();
                            String paymentUrl = paymentResponse.getUpdateUrl();
                            Double amount = paymentResponse.getAmount();
                            String paymentStatus = paymentResponse.getPaymentStatus();
                            Log.d("MyResponseHere:\t\t", orderIdValue + " - - " + paymentId + " - - " + paymentUrl + " - - " + amount + " - " + paymentStatus);
                        }

                    } else if (NumberUtils.paymentDone && paymentMode.equals("0")) {
                        // Mode "0" only stops both timers and closes the QR dialog.
                        progressBar.setVisibility(View.GONE);
                        if (holdTimer != null) {
                            holdTimer.cancel();
                        }
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }
                        progressDialog.dismiss();
                    } else if (NumberUtils.paymentDone && paymentMode.equals("1")) {
                        // Mode "1" stops the timers and closes the dialog, then runs the same
                        // checks as the remote-payment button before confirming: an email that is
                        // present and valid, a fare above 0 for every seat, ID proofs when they
                        // are mandatory, and a positive total.
                        progressBar.setVisibility(View.GONE);
                        if (paymentResponse != null) {
                            String orderIdValue = paymentResponse.getOrderId();
                            String paymentId = paymentResponse.getOrderId();
                            String paymentUrl = paymentResponse.getUpdateUrl();
                            Double amount = paymentResponse.getAmount();
                            String paymentStatus = paymentResponse.getPaymentStatus();
                            Log.d("MyResponseHere:\t\t", orderIdValue + " - - " + paymentId + " - - " + paymentUrl + " - - " + amount + " - " + paymentStatus);
                        }

                        if (holdTimer != null) {
                            holdTimer.cancel();
                        }
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }

                        progressDialog.dismiss();
                        Toast errorToast = null;
                        if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                            errorToast = Toast.makeText(getApplicationContext(), "Enter Email.", Toast.LENGTH_LONG);
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) {
                            errorToast = Toast.makeText(getApplicationContext(), "Enter Valid Email.", Toast.LENGTH_LONG);
                        } else {
                            // A return here ends only this tick. Both timers were already
                            // cancelled, so no later tick retries.
                            if (collectSeatDetails(1) != totalPax) {
                                Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (sessionPrefs.getIsIdProofMandatory() == 1) {
                                for (int i = 0; i < idNumberFields.length; i++) {
                                    if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }

                            // Same positive-total rule as the buttons; a total of 0 falls through
                            // to the amount toast.
                            if (totalFare > 0.0) {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ignored) {
                                }

                                bookingKey = "";
                                journeyInfoMessage = "";
                                pageIndex = 0;
                                // The payment order id goes into nameStr, which confirmBooking
                                // sends as the name argument.
                                nameStr = paymentResponse.getOrderId();
                                addressStr = "";
                                idProofStr = "";
                                emailStr = "";
                                agentId = "0";
                                seatTotal = "0";
                                childCount = "0";
                                adultCount = "0";
                                if (!hasDuplicateSeat()) {
                                    // Called with withQrcode true and qrPayment false, so
                                    // confirmBooking computes and sends the QR TDR charge.
                                    confirmBooking(false, true, false);
                                    return;
                                }
                                // A repeated seat in seatList skips the booking and goes back; the
                                // progress bar was hidden above, so the back press is not ignored.
                                onBackPressed();
                                return;
                            }
                            errorToast = Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG);
                        }

                        if (errorToast != null) {
                            errorToast.show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public void onFinish() {
                // Expiry only queries isFinishing and discards the answer. The session-timeout
                // alert comes from holdTimer instead.
                isFinishing();
            }
        }.start();
    }

    // Reports a seat that appears twice in a row in the selected seat list.
    private boolean hasDuplicateSeat() {
        // Takes the seat number before the first comma of each pipe-separated seatList entry and
        // compares it only with the entry just before it. So "A1,M,500.0|A1,F,500.0" is reported,
        // but A1, B2, A1 is not. An empty seatList yields one empty entry and returns false. A
        // report also shows the on-hold toast, and the callers then go back instead of booking.
        String[] splitBoadingList = seatList.split("\\|");
        List<String> list = new ArrayList<>();
        for (String x : splitBoadingList) {
            list.add(x.split(",")[0]);
        }
        if (!list.isEmpty()) {
            if (list.size() > 0) {
                String previous = "";
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0 && previous.equals(list.get(i))) {
                        Toast.makeText(this, "Selected seat already on hold, kindly select different seat", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        previous = list.get(i);
                        Log.e("Activity_BookTicket", "bookTicketApiCall: " + list.get(i));

                    }
                }

            }
        }
        return false;
    }

    /**
     * Loads the active users of selectedBranchId and offers their names in the branch user field.
     * Choosing an exact name sets selectedBranchUserId from the parallel id list. Any other text,
     * a failed call or an empty result leaves the id at "0", which the branch booking checks
     * reject.
     */
    private void loadActiveBranchUsers() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        BranchRequest branchRequest = new BranchRequest(sessionPrefs.getCompanyId(), selectedBranchId);

        apiService.GetActiveBranchUser(branchRequest).enqueue(new Callback<BranchUserResponse>() {
            @Override
            public void onResponse(Call<BranchUserResponse> call, Response<BranchUserResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Here the status is compared as the number 1, whereas the agent list compares
                    // the text "1".
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {

                            List<String> names = new ArrayList<>();
                            // ids is kept parallel to names, so the index of a matched name gives
                            // the user id.
                            final List<String> ids = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                names.add(response.body().getData().get(i).getFullName());
                                ids.add(response.body().getData().get(i).getBranchUserID());
                            }
                            ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_BookTicket.this.getApplicationContext(), R.layout.spinner_item, names);
                            actvBranchUser.setAdapter(adp);
                            // The old watcher is removed first so an earlier branch's user list
                            // cannot overwrite the id.
                            if (branchUserTextWatcher != null) {
                                actvBranchUser.removeTextChangedListener(branchUserTextWatcher);
                            }
                            actvBranchUser.addTextChangedListener(branchUserTextWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    for (int i = 0; i < names.size(); i++) {
                                        if (!s.toString().equals("") && s.toString().equals(names.get(i))) {
                                            selectedBranchUserId = ids.get(i);
                                            actvBranchUser.requestFocus();
                                            break;
                                        } else {
                                            selectedBranchUserId = "0";
                                        }
                                    }
                                }
                            });
                            // Touching the field opens the full suggestion list without typing.
                            // Returning false lets the normal touch handling continue.
                            actvBranchUser.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    actvBranchUser.showDropDown();
                                    return false;
                                }
                            });


                        }
                    } else {
                        actvBranchUser.setAdapter(null);
                        selectedBranchUserId = "0";
                        Toast.makeText(Activity_BookTicket.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    actvBranchUser.setAdapter(null);
                    selectedBranchUserId = "0";
                    Toast.makeText(Activity_BookTicket.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BranchUserResponse> call, Throwable t) {
                //handle failure
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(Activity_BookTicket.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Returns true below API 23, where permissions are granted at install time, and also when the
     * context or the list is null. Otherwise it returns false as soon as one permission is not
     * granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Finds the entry whose getTravelDate equals the seat number and returns its getTaxAmount,
     * which calculateFares and collectSeatDetails treat as a discount percentage. Returns 0.0 when
     * no entry matches, which leaves the fare unchanged.
     */
    private double findFareByCode(String code) {
        for (TripFareDetails item : fareItems) {
            if (item.getTravelDate().equals(code)) {
                return item.getTaxAmount();
            }
        }
        return 0.0;
    }

    /**
     * Accepts word characters, dots and hyphens before the at sign, then one or more labels each
     * ending in a dot, then 2 to 4 letters in any case. A domain with no dot fails, and so does a
     * last label of five or more letters. The confirm button uses it for an optional email.
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Starts a remote QR payment. It makes a new transaction id, sends the fare, tax, fee and TDR
     * charge with the trip details, and on success shows the returned QR image in a dialog with a
     * countdown and starts polling for the result. All values come from fields filled earlier, so
     * collectSeatDetails and calculateFares must have run first. Both buttons stay disabled until
     * a callback runs.
     */
    final void submitQrPayment() {
        btnConfirmBooking.setEnabled(false);
        btnQRPayment.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        // Stored in busTypeId because the same id is needed later as the key for decrypting
        // callbackURL.
        busTypeId = NumberUtils.generateTransactionId();
        Double tdrAmount = 0d;
        double roundedConvenienceFee = Double.parseDouble(String.format(Locale.US, "%.2f", convenienceFee));
        // The TDR charge is added to the payable amount only when the include flag is "0"; for
        // example, 960 plus 14.4 gives 974.4.
        if (sessionPrefs.getIsIncludeRemotePaymentTdr().equals("0")) {
            tdrAmount = getDiscountAmount(true);
        }
        Double payableAmount = totalFare + (serviceTaxTotal + roundedConvenienceFee) + tdrAmount;
        Log.e("TDRCharges : ", " - - " + totalFare + " - - " + tdrAmount + " - - " + payableAmount + " - - " + sessionPrefs.getIsIncludeRemotePaymentTdr() + " - - " + sessionPrefs.getIsRemotePaymentTdr() + " - -\t Rate :  " + sessionPrefs.getTdrRate() + " -- " + sessionPrefs.getQrCodePaymentTdrCharge());


        QrPaymentRequest qrPaymentRequest = new QrPaymentRequest(seatList, fromCityName, routeTime, companyId, convenienceFee, 10, customerNameEditText.getText().toString(), hideSummary, 0, toCityId, 0, routeId, boardingStop, 0, companyId, payableAmount, 0, sessionPrefs.getCompanyName(), totalPax, "" + notesEditText.getText().toString(), serviceTaxTotal, sessionPrefs.getSelectedRouteMainTime(), 0, routeName, customerPhoneEditText.getText().toString(), selectedBoardingPointId, arrangementId, busTypeId, tdrAmount, emailInput.getText().toString(), routeTime, "", selectedDroppingPointId, "", insuranceFee, toCityName, "", "", seatDetail, fromCityId, Integer.parseInt(bookingTypeCode), 1, bookingDate, timeId);
        Log.e("Here: ", " - - QRPAyment : " + qrPaymentRequest.toString() + " - - " + seatNumbers + " - - " + seatList + " - - " + tdrAmount + " - - " + busTypeId);
        Call<QrPaymentResponse> call = qrApiService.QRPaymentHandler(qrPaymentRequest);
        call.enqueue(new Callback<QrPaymentResponse>() {
            @Override
            public void onResponse(Call<QrPaymentResponse> call, Response<QrPaymentResponse> response) {
                // Stays empty unless decryption succeeds, and polling starts only when it is
                // non-empty.
                String decryptValue = "";
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                btnConfirmBooking.setEnabled(true);
                btnQRPayment.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getPayload() != null) {
                        Log.e("Response : ", " - - " + response.body().getPayload());
                        String orderID = "";
                        String TimeoutSeconds = "";
                        String CallbackURLHit = "";
                        JSONObject jsonObject;
                        try {
                            // Each getString below throws JSONException when its key is absent.
                            // That skips the dialog and polling and only logs the payload.
                            jsonObject = new JSONObject(response.body().getPayload());
                            orderID = jsonObject.getString("orderID");

                            String imageURL = jsonObject.getString("imageURL");

                            // The value is discarded, but a missing key still aborts the rest of
                            // the handling like the other keys.
                            jsonObject.getString("deviceImageURL");

                            String encryptValue = jsonObject.getString("callbackURL");

                            TimeoutSeconds = jsonObject.getString("TimeoutSeconds");

                            CallbackURLHit = jsonObject.getString("CallbackURLHit");

                            TripleDesCipher myCipher = new TripleDesCipher();

                            // callbackURL is Base64 text, decoded and then decrypted with
                            // TripleDesCipher using the transaction id sent in the request. A
                            // failed decryption is swallowed and leaves decryptValue empty.
                            byte[] encrypt = Base64.decode(encryptValue, Base64.DEFAULT);
                            try {
                                decryptValue = myCipher.decrypt(busTypeId, encrypt);
                                Log.d("MyApp:\t\t", myCipher.decrypt(busTypeId, encrypt));

                            } catch (Exception e) {
                            }

                            try {
                                final Bitmap[] qrBitmap = new Bitmap[1];
                                // The dialog cannot be cancelled by back or by outside taps. The
                                // close button, the countdown expiry and the polling modes "0" and
                                // "1" dismiss it.
                                progressDialog = new Dialog(Activity_BookTicket.this);
                                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                progressDialog.setCancelable(false);
                                progressDialog.setContentView(R.layout.dialog_booking_qrpayment);

                                if (progressDialog.getWindow() != null) {
                                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }


                                TextView pnrDetailText = progressDialog.findViewById(R.id.pnr_detail_txt);
                                TextView pnrAmountText = progressDialog.findViewById(R.id.text_pnr_amount);
                                final ImageView imgQrCodeSrc = progressDialog.findViewById(R.id.img_qr_code);
                                TextView textViewTime = progressDialog.findViewById(R.id.txt_countdown);
                                Button btn_close = progressDialog.findViewById(R.id.dialog_btn_close);
                                Button btn_share = progressDialog.findViewById(R.id.dialog_btn_share);

                                btn_share.setVisibility(View.GONE);

                                pnrDetailText.setText(getResources().getString(R.string.total_payable_amount));
                                // Shows the payable amount through Double.toString, so 974.4
                                // appears without trailing zeros.
                                pnrAmountText.setText("" + payableAmount);
                                try {

                                    if (!TextUtils.isEmpty(imageURL)) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        // Glide loads the QR image as a bitmap with both caches
                                        // disabled, so each payment fetches a fresh image. The
                                        // progress bar shows until the load ends, and a failed
                                        // load leaves the dialog without an image.
                                        Glide.with(Activity_BookTicket.this)
                                                .asBitmap()
                                                .load("" + imageURL)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        progressBar.setVisibility(View.GONE);
                                                        imgQrCodeSrc.setImageBitmap(resource);
                                                        qrBitmap[0] = resource;
                                                    }


                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                        progressBar.setVisibility(View.GONE);

                                                    }

                                                    @Override
                                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                        progressBar.setVisibility(View.GONE);
                                                    }
                                                });
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                btn_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Closing cancels the countdown and the polling, so a
                                        // payment completed after closing is not picked up here.
                                        if (holdTimer != null) {
                                            holdTimer.cancel();
                                        }
                                        if (resendTimer != null) {
                                            resendTimer.cancel();
                                        }
                                        progressDialog.dismiss();


                                    }

                                });

                                btn_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                imgQrCodeSrc.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });


                                if (progressDialog.getWindow() != null) {
                                    progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                }
                                progressDialog.show();
                                // Counts down TimeoutSeconds once per second, the same window the
                                // polling uses. The label shows minutes and seconds within the
                                // hour, so 125000 ms shows 02:05. On expiry the dialog closes and
                                // a Session Time Out alert appears if the activity is not
                                // finishing.
                                holdTimer = new CountDownTimer(Integer.parseInt(TimeoutSeconds) * 1000L, 1000) {

                                    public void onTick(long millisUntilFinished) {

                                        textViewTime.setText("Time Left : " + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                                    }

                                    public void onFinish() {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                            AlertDialog.Builder builder;
                                            builder = new AlertDialog.Builder(Activity_BookTicket.this);
                                            builder.setMessage("Session Time Out").setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    dialog.cancel();
                                                }
                                            });
                                            AlertDialog alert = builder.create();
                                            if (!isFinishing()) {
                                                if (alert.getWindow() != null) {
                                                    alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                                    alert.show();
                                                }
                                            }

                                        }

                                    }
                                }.start();
                            } catch (Exception ignored) {
                            }
                        } catch (Throwable ignored) {
                            // A failure in the JSON lookups lands here before decryption, so
                            // decryptValue is still empty and no polling starts.
                            Log.e("My App", "Could not parse malformed JSON: \"" + response.body().getPayload() + "\"");
                        }

                        // Polling takes TimeoutSeconds and CallbackURLHit from the payload as its
                        // window and interval.
                        if (!decryptValue.isEmpty()) {
                            startPaymentPolling(orderID, decryptValue, busTypeId, TimeoutSeconds, CallbackURLHit);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<QrPaymentResponse> call, Throwable t) {
                // A network failure re-enables both buttons and hides the progress bar; no dialog
                // or timer is created.
                t.printStackTrace();
                Log.e("QRPayment Error : ", " - - " + t.getMessage());
                progressBar.setVisibility(View.GONE);
                btnConfirmBooking.setEnabled(true);
                btnQRPayment.setEnabled(true);

            }
        });

    }


    ImageView contactBookIcon;
    private String agentNamesCsv;
    /**
     * baseFareString is the comma-separated base fare list from the intent. onCreate splits it per
     * seat, or parses it whole for a single seat.
     */
    private String baseFareString;
    private View rootView;



    // Builds the seat, gender and fare strings of the selected seats and returns how many seats carry a fare
    public int collectSeatDetails(int i) {
        // Walks every seat row in order. The gender comes from the checked button: M for Male, F
        // for anything else. The entered fare loses the seat's CDH discount percentage and is
        // rounded, as in calculateFares. Only seats with an entered fare above 0 add to totalFare
        // and to the returned count, so a zero or empty fare makes the count fall short of
        // totalPax and the buttons refuse the booking. Any exception, such as a seat with no
        // gender checked, is swallowed and the count reached so far is returned.
        int skip = 0;
        try {
            String[] strBackGroundGender = new String[seatLabels.length];
            seatList = "";
            seatDetail = "";
            couponValue = "";
            totalFare = 0.0d;
            baseFareString.split(",");

            String selectedSeatsGender = "";
            String selectedGenders = "";
            for (int seatIndex = 0; seatIndex < seatLabels.length; seatIndex++) {

                int genderId = genderGroups[seatIndex].getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns the index-based id set in onCreate, or -1 when
                // nothing is checked. findViewById turns that id back into the button so its label
                // can be read.
                strBackGroundGender[seatIndex] = ((RadioButton) findViewById(genderId)).getText().toString();
                double ac_dis = 0;
                if (sessionPrefs.getCdhDiscountIfDoubleSeatBooked() > 0) {
                    ac_dis = findFareByCode(seatLabels[seatIndex].getText().toString().trim());
                }

                double fareAmount = 0d;
                if (fareFields[seatIndex] != null) {
                    // The fare fields accept digits only, so any non-empty text parses.
                    if (!TextUtils.isEmpty(fareFields[seatIndex].getText().toString().trim()) && Double.parseDouble(fareFields[seatIndex].getText().toString()) > 0) {
                        fareAmount = Double.parseDouble(fareFields[seatIndex].getText().toString().trim());
                        if (ac_dis > 0 && fareAmount > 0) {
                            double discount = fareAmount * ac_dis / 100;
                            fareAmount = Math.round((fareAmount - discount));
                        }
                    }
                }

                // A seatNumbers extra containing a comma selects the multi-seat format. Otherwise each
                // seat overwrites the strings, and only the last seat's values survive the loop.
                if (seatNumbers != null && seatNumbers.contains(",")) {
                    // Example for seat A1 (Male, 500) and seat B2 (Female, 450) with no discount:
                    // seatDetail becomes A1,M,500.0|B2,F,450.0|, seatList is the same without the
                    // last pipe, totalFare is 950.0 and the count is 2.
                    selectedSeatsGender += "|" + seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F");
                    selectedGenders += "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F");
                    if (!TextUtils.isEmpty(fareFields[seatIndex].getText().toString()) && Double.parseDouble(fareFields[seatIndex].getText().toString()) > 0) {
                        totalFare += fareAmount;
                        skip++;
                    }
                    seatDetail += seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F") + "," + fareAmount + "|";
                    seatList = seatDetail.substring(0, seatDetail.length() - 1);
                    if (sessionPrefs.getIsAskIdProof().equals(1) && !idNumberFields[seatIndex].getText().toString().isEmpty()) {
                        // An ID proof is added only when the session asks for one and the number
                        // is filled. The trailing star is removed only when the last seat added an
                        // entry, so a last seat without a number leaves the string ending in a
                        // star.
                        couponValue += seatLabels[seatIndex].getText().toString() + "," + idProofTypes.get(idProofSpinners[seatIndex].getSelectedItemPosition()).getPMID() + "," + idNumberFields[seatIndex].getText().toString() + "*";
                        if (seatIndex == seatLabels.length - 1) {
                            couponValue = couponValue.substring(0, couponValue.length() - 1);
                        }
                    }
                } else {
                    // With one seat the strings are assigned rather than appended, so seatList
                    // holds that seat's seat,gender,fare without a pipe.
                    selectedSeatsGender = seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F");
                    selectedGenders = strBackGroundGender[seatIndex].equals("Male") ? "M" : "F";
                    seatList = seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F") + "," + fareAmount;

                    if (sessionPrefs.getIsAskIdProof().equals(1) && !idNumberFields[seatIndex].getText().toString().isEmpty()) {
                        couponValue = seatLabels[seatIndex].getText().toString() + "," + idProofTypes.get(idProofSpinners[seatIndex].getSelectedItemPosition()).getPMID() + "," + idNumberFields[seatIndex].getText().toString();
                    }

                    if (!TextUtils.isEmpty(fareFields[seatIndex].getText().toString()) && Double.parseDouble(fareFields[seatIndex].getText().toString()) > 0) {
                        totalFare += fareAmount;
                        skip++;
                    }

                    seatSelectionEnabled = false;

                }

            }


            Log.e("SeatDetailCnt :", " - - " + couponValue);

        } catch (Exception ignored) {

        }
        return skip;
    }

    /**
     * Rebuilds seatList, seatDetail, couponValue and totalFare for the Journey Info preview, using
     * the fare text as typed, with no CDH discount. An empty fare fails to parse, which ends the
     * loop early through the swallowed exception. collectSeatDetails replaces these values again
     * when a booking button is pressed.
     */
    public void collectSeatProofDetails() {
        try {
            String[] strBackGroundGender = new String[seatLabels.length];
            seatList = "";
            couponValue = "";
            seatDetail = "";
            totalFare = 0.0d;
            for (int seatIndex = 0; seatIndex < seatLabels.length; seatIndex++) {

                int genderId = genderGroups[seatIndex].getCheckedRadioButtonId();
                strBackGroundGender[seatIndex] = ((RadioButton) findViewById(genderId)).getText().toString();
                if (seatNumbers != null && seatNumbers.contains(",")) {
                    totalFare += Double.parseDouble(fareFields[seatIndex].getText().toString());
                    seatDetail += seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F") + "," + fareFields[seatIndex].getText().toString() + "|";
                    seatList = seatDetail.substring(0, seatDetail.length() - 1);
                    if (sessionPrefs.getIsAskIdProof().equals(1) && !idNumberFields[seatIndex].getText().toString().isEmpty()) {
                        couponValue += seatLabels[seatIndex].getText().toString() + "," + idProofTypes.get(idProofSpinners[seatIndex].getSelectedItemPosition()).getPMID() + "," + idNumberFields[seatIndex].getText().toString() + "*";
                        if (seatIndex == seatLabels.length - 1) {
                            couponValue = couponValue.substring(0, couponValue.length() - 1);
                        }
                    }

                } else {
                    seatList = seatLabels[seatIndex].getText().toString() + "," + (strBackGroundGender[seatIndex].equals("Male") ? "M" : "F") + "," + fareFields[seatIndex].getText().toString();

                    if (sessionPrefs.getIsAskIdProof().equals(1) && !idNumberFields[seatIndex].getText().toString().isEmpty()) {
                        couponValue = seatLabels[seatIndex].getText().toString() + "," + idProofTypes.get(idProofSpinners[seatIndex].getSelectedItemPosition()).getPMID() + "," + idNumberFields[seatIndex].getText().toString();
                    }
                    // The single-seat layout assigns the total instead of adding to it.
                    totalFare = Double.parseDouble(fareFields[seatIndex].getText().toString());
                    seatSelectionEnabled = false;
                }

            }
            Log.e("SeatProofSeatDetail :", " - - " + couponValue);

        } catch (Exception ignored) {

        }
    }


    /**
     * Queues a PDF download from URL x with DownloadManager into Downloads/BusConnect/Tickets/PDF.
     * The file name is PDF plus the current time in milliseconds, so repeated downloads get
     * separate files. The system notifies when the download completes. The toast appears whether
     * or not the manager was available.
     */
    public void  downloadTicket(String PDF, String x) {
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnect/Tickets/PDF/" + PDF + "_" + System.currentTimeMillis() + ".pdf");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(x));
        request.allowScanningByMediaScanner();
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(path));
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (manager != null)
            manager.enqueue(request);

        Toast.makeText(Activity_BookTicket.this, "Downloading Ticket", Toast.LENGTH_LONG).show();


    }

    /**
     * Wraps the three values and this activity in a QRRequest and calls run() directly, so the
     * work runs on the calling thread. Exceptions are printed and do not stop the polling timer
     * that calls this method.
     */
    public void submitBooking(String bookingKey, String remarks, String CouponCode) {

        QRRequest qrRequest = new QRRequest(bookingKey, remarks, CouponCode, Activity_BookTicket.this);
        try {
            qrRequest.run();
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    // Rounds value to the nearest multiple of n
    double roundToMultiple(double value, int n) {

        // Finds the nearest multiple by adding half the step and flooring: 22.5 with n = 10 gives
        // floor(2.75) × 10 = 20, and 25 gives 30, so halves round up. The caller passes only a
        // positive step.
        double halfN = (double) n / 2;

        return Math.floor((value + halfN) / n) * n;
    }

    /**
     * Asks how long a phone booking may stay before it is cancelled. The fields start from the
     * configured minutes split into hours and minutes, so 150 becomes 2 and 30. With auto-delete
     * time mode 1 the preview counts back from departure; otherwise it counts forward from now.
     * Set Time checks the total against the configured limit and then confirms the booking. Any
     * exception while building the dialog is printed, and no dialog appears.
     */
    public void showCancelTimeDialog() {

        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_phone_booking_cancel_time);

            EditText edtHour, edtMinute;

            TextView txtCancelDateTime, txtError;
            edtHour = dialog.findViewById(R.id.edt_hour);
            edtMinute = dialog.findViewById(R.id.edt_minute);
            txtCancelDateTime = dialog.findViewById(R.id.txt_cancel_date_time);

            txtError = dialog.findViewById(R.id.txt_error);
            Button btnCancel, btnSetTime;
            ImageView imgHourPlus, imgHourMinus, imgbtnPlus, imgbtnMinus;
            btnCancel = dialog.findViewById(R.id.btn_Cancel);
            btnSetTime = dialog.findViewById(R.id.btn_SetTime);
            imgHourPlus = dialog.findViewById(R.id.img_hour_plus);
            imgHourMinus = dialog.findViewById(R.id.img_hour_minus);
            imgbtnPlus = dialog.findViewById(R.id.img_minute_plus);
            imgbtnMinus = dialog.findViewById(R.id.img_minute_minus);

            // Plus on an empty or zero field jumps to 1; otherwise it adds one. The minus buttons
            // stop at 0 and turn an empty field into 0.
            imgHourPlus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtHour.getText().toString().trim()) || Integer.parseInt(edtHour.getText().toString().trim()) == 0) {
                    edtHour.setText("1");
                } else {

                    int minute = Integer.parseInt(edtHour.getText().toString().trim());
                    edtHour.setText("" + ++minute);

                }
            });
            imgHourMinus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                    edtHour.setText("0");
                } else {

                    if (Integer.parseInt(edtHour.getText().toString().trim()) == 0)
                        return;
                    int minute = Integer.parseInt(edtHour.getText().toString().trim());
                    edtHour.setText("" + --minute);

                }
            });
            imgbtnPlus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtMinute.getText().toString().trim()) || Integer.parseInt(edtMinute.getText().toString().trim()) == 0) {
                    edtMinute.setText("1");
                } else {

                    int minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    edtMinute.setText("" + ++minute);

                }
            });
            imgbtnMinus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                    edtMinute.setText("0");
                } else {

                    if (Integer.parseInt(edtMinute.getText().toString().trim()) == 0)
                        return;
                    int minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    edtMinute.setText("" + --minute);

                }
            });
            // sdf parses journeyDate and routeTime together, so they must match dd-MM-yyyy and
            // HH:mm. sdf1 shows the result on a 12-hour clock with AM or PM.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());


            Date date;
            String time1;

            calendar = Calendar.getInstance();

            // Type 1 counts the cancel time back from departure, parsed from journeyDate and
            // routeTime as dd-MM-yyyy HH:mm. Any other type counts forward from now.
            if (sessionPrefs.getCdhAutoDeletePhoneTime() == 1) {

                // Example: a departure at 21:00 with 90 configured minutes goes back 1 hour and 30
                // minutes and shows 07:30 PM. A parse failure throws out to the outer catch, so
                // the dialog is not shown.
                date = sdf.parse(journeyDate + " " + routeTime);
                calendar.setTime(date);
                calendar.add(Calendar.HOUR_OF_DAY, -(sessionPrefs.getAutoDeletePhoneBookMinutes() / 60));
                calendar.add(Calendar.MINUTE, -(sessionPrefs.getAutoDeletePhoneBookMinutes() % 60));
                time1 = sdf1.format(calendar.getTime());

            } else {
                // Counting from now: with 90 minutes the preview is the current time plus 1 hour
                // 30 minutes.
                calendar.add(Calendar.HOUR_OF_DAY, (sessionPrefs.getAutoDeletePhoneBookMinutes() / 60));
                calendar.add(Calendar.MINUTE, (sessionPrefs.getAutoDeletePhoneBookMinutes() % 60));
                time1 = sdf1.format(calendar.getTime());

            }

            txtCancelDateTime.setText(time1);


            edtHour.setText("" + (sessionPrefs.getAutoDeletePhoneBookMinutes() / 60));


            edtMinute.setText("" + (sessionPrefs.getAutoDeletePhoneBookMinutes() % 60));

            // Each edit recomputes the preview from a fresh start, from departure or from the
            // current time, so edits do not stack on an earlier result.
            edtMinute.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtError.setVisibility(View.GONE);
                    int hour = 0, minute = 0;
                    if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                        hour = Integer.parseInt(edtHour.getText().toString().trim());

                    }

                    if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                        minute = Integer.parseInt(edtMinute.getText().toString().trim());
                        // Minutes above 59 are reset to "0". The reset fires this watcher again
                        // before the current call finishes.
                        if (minute > 59) {
                            edtMinute.setText("0");
                        }
                    }
                    if (sessionPrefs.getCdhAutoDeletePhoneTime() == 1) {
                        try {
                            Date date = sdf.parse(journeyDate + " " + routeTime);
                            calendar.setTime(date);
                            calendar.add(Calendar.MINUTE, -minute);
                            calendar.add(Calendar.HOUR_OF_DAY, -hour);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, minute);
                        calendar.add(Calendar.HOUR_OF_DAY, hour);
                    }

                    txtCancelDateTime.setText(sdf1.format(calendar.getTime()));
                }
            });


            edtHour.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtError.setVisibility(View.GONE);
                    int hour = 0, minute = 0;
                    if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                        hour = Integer.parseInt(edtHour.getText().toString().trim());

                    }

                    if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                        minute = Integer.parseInt(edtMinute.getText().toString().trim());

                    }
                    if (sessionPrefs.getCdhAutoDeletePhoneTime() == 1) {
                        try {
                            Date date = sdf.parse(journeyDate + " " + routeTime);
                            calendar.setTime(date);
                            calendar.add(Calendar.HOUR_OF_DAY, -hour);
                            calendar.add(Calendar.MINUTE, -minute);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        calendar = Calendar.getInstance();
                        calendar.add(Calendar.HOUR_OF_DAY, hour);
                        calendar.add(Calendar.MINUTE, minute);

                    }

                    txtCancelDateTime.setText(sdf1.format(calendar.getTime()));
                }
            });


            // Adds the entry up in minutes, so 2 hours 30 minutes gives 150. Mode 1 refuses a
            // total below the configured minutes and mode 0 refuses one above it, unless the
            // allow-less setting is something other than "0". Any other mode value makes the
            // button do nothing. When accepted, the minutes travel in adultCount and the hours in
            // childCount to confirmBooking.
            btnSetTime.setOnClickListener(v -> {
                int totalTime = 0, hour = 0, minute = 0;
                if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                    hour = Integer.parseInt(edtHour.getText().toString().trim());
                    totalTime += hour * 60;
                }
                if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                    minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    totalTime += minute;
                }

                if (sessionPrefs.getCdhAutoDeletePhoneTime() == 1) {

                    if (totalTime < sessionPrefs.getAutoDeletePhoneBookMinutes() && sessionPrefs.getGaAllowToSetLessPhoneCancelTime().equals("0")) {
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText("Sorry, You can not set more minutes set by company \n Maximum Time Required " + sessionPrefs.getAutoDeletePhoneBookMinutes() + " Minutes");
                        return;
                    } else {
                        dialog.dismiss();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        // Chained assignment: bookingKey and journeyInfoMessage both become empty.
                        bookingKey = journeyInfoMessage = "";
                        pageIndex = 0;
                        if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                            adultCount = "0";
                        } else {
                            adultCount = edtMinute.getText().toString().trim();
                        }
                        if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                            childCount = "0";
                        } else {
                            childCount = edtHour.getText().toString().trim();
                        }
                        // A repeated seat goes back instead of booking, as on the buttons.
                        if (!hasDuplicateSeat()) {
                            confirmBooking(false, false, false);
                        }else
                            onBackPressed();
                    }
                } else if (sessionPrefs.getCdhAutoDeletePhoneTime() == 0) {

                    if (totalTime > sessionPrefs.getAutoDeletePhoneBookMinutes() && sessionPrefs.getGaAllowToSetLessPhoneCancelTime().equals("0")) {
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText("Sorry, You can not set less minutes set by company \n Minimum Time Required " + sessionPrefs.getAutoDeletePhoneBookMinutes() + " Minutes");
                        return;
                    } else {
                        dialog.dismiss();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        bookingKey = journeyInfoMessage = "";
                        pageIndex = 0;
                        if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                            adultCount = "0";
                        } else {
                            adultCount = edtMinute.getText().toString().trim();
                        }
                        if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                            childCount = "0";
                        } else {
                            childCount = edtHour.getText().toString().trim();
                        }
                        if (!hasDuplicateSeat()) {
                            confirmBooking(false, false, false);
                        }else
                            onBackPressed();

                    }
                }
            });
            // Cancel only closes the dialog; no booking is sent.
            btnCancel.setOnClickListener(v -> dialog.dismiss());

            // The flashing animation draws attention to the cancel time.
            txtCancelDateTime.setAnimation(AnimationUtils.loadAnimation(this, R.anim.flash_leave_now));
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }
            if (!isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request 0 stores a scan result in boardingPointId. Request 1 handles a picked contact: it
     * reads the contact id and the has-phone flag, looks up the first phone number when the flag
     * is "1", formats it with PhoneFormatter into the customer phone field, and copies the display
     * name into the customer name field. Errors are logged, and the main cursor is closed in
     * finally.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                boardingPointId = data.getStringExtra("SCAN_RESULT");

            }
        } else if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                Cursor cursor = null;
                try {
                    String phoneNo = null;

                    Uri uri = data.getData();

                    cursor = getContentResolver().query(uri, null, null, null, null);
                    // An empty cursor leaves both fields untouched.
                    if (cursor.moveToFirst()) {

                        int phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);

                        String id = cursor.getString(phoneIndex);
                        String hasPhone;


                        int hasPhoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                        hasPhone = cursor.getString(hasPhoneIndex);
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().
                                    query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);

                            // Only the contact's first number is used; a contact with no numbers
                            // keeps the current phone text.
                            if (phones.moveToFirst()) {

                                int number = phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                phoneNo = phones.getString(number);
                                phones.close();
                                phoneNo = PhoneFormatter.formatPhoneNumber(phoneNo);
                                customerPhoneEditText.setText(phoneNo);
                            }
                            phones.close();


                        }
                        int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);

                        String name = cursor.getString(nameIndex);
                        cursor.close();
                        // The name is copied even when no phone number was found.
                        customerNameEditText.setText(name);


                    }
                } catch (Exception e) {
                    Log.e("Exception : ", e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // While the progress bar shows, a request is in flight and back is ignored. The
        // duplicate-seat paths also call this method, so they leave the screen only when nothing
        // is loading.
        if (progressBar.getVisibility() == View.VISIBLE)
            return;

        super.onBackPressed();
    }
    String[] agentIds;
    EditText mobileNumberEditText;
    /**
     * boardingPointIds, boardingPointNames, boardingPointCodes and boardingPointLabels are
     * parallel arrays. Index 0 is the prompt entry with id 0, and the spinner position indexes all
     * of them directly.
     */
    private int[] boardingPointIds;
    LinearLayout ll_wallet_type_details;
    Spinner spWalletType;
    /**
     * droppingPointIds, droppingPointNames and droppingPointLabels follow the same layout, with
     * the prompt at index 0.
     */
    private int[] droppingPointIds;
    Spinner spBankCard;
    private String[] boardingPointNames;
    EditText agentTicketEditText;
    /**
     * Backs the dropping point spinner.
     */
    ArrayAdapter<String> busTypeAdapter;
    private Date departureDate;
    String fromCity;
    /**
     * journeyDateMillis comes from the JOURNEY_DATE_FOR_QR extra; a missing extra reads as 0.
     */
    private Long journeyDateMillis;
    Spinner spinner_boardingpoint;
    String toCityName;
    Spinner spinner_droppingPoint;
    String routeNameValue;
    Spinner sp_AgentName;
    String routeTime;
    private String bookingResult;
    String busNo;
    Button btnViewSelection;
    int busSchedulePosition;
    CheckBox chkDownloadTicket;
    Button btnConfirmBooking;
    MultiLineRadioGroup multi_radio_group;
    Button btnQRPayment;
    EditText customerNameEditText;
    EditText customerPhoneEditText;
    ImageView contactIcon;
    SessionPrefs sessionPrefs;
    EditText ageEditText;
    private String originalBaseFareString;
    EditText notesEditText;
    private CardView cardFareBreakUp;
    LinearLayout ll_seater;
    private TextView grossAmountText;
    String[] passengerLabels;
    private EditText alternateNumberEditText;
    private EditText edtNotes;
    String[] idProofNumbers;
    private View rootView1;
    private List<PickupResponse.PickupPoint> busSeatList;
    LinearLayout ll_branch_details;
    EditText edtTicketNoBranchName;
    RadioButton phoneRadio;
    AutoCompleteTextView actvBranchName;
    AutoCompleteTextView actvBranchUser;
    String seatTypeValue;
    int companyId;
    int routeId;
    int timeId;
    int toCityId;
    /**
     * selectedBoardingPointId must be above 0 for any booking, and the prompt entry has id 0.
     * selectedDroppingPointId is sent as text and is not checked.
     */
    int selectedBoardingPointId;
    int selectedDroppingPointId;
    /**
     * Seat count from the TotalPax extra. collectSeatDetails must count this many seats with a
     * fare before a booking can proceed.
     */
    int totalPax;
    /**
     * seatNumbers comes from the SeatNumber extra. A comma anywhere in it selects the multi-seat
     * layout and the appended string format; otherwise the whole text is one seat.
     */
    String seatNumbers;
    /**
     * Comma-separated M or F per seat, aligned with seatNumbers. With one seat, the whole text is
     * compared.
     */
    String seatGenders;
    String boardingPointName;
    String seatNumberStr;
    private String allowedModes;
    private String agentIdsCsv;
    private String agentCitiesCsv;
    String agentTicketNo;
    String branchTicketNo;
    private String remarks;
    String routeName;
    String selectedBranchId;
    String selectedBranchName;
    String selectedBranchUserId;
    /**
     * Set from the pickup point's getPSIDepartTime when a boarding point is chosen.
     */
    String boardingPointCode;
    String selectedWalletName;
    String walletKey;
    String walletOtpFlag;
    String agentCityId;
    private String selectedBankCardId;
    /**
     * Kept so the current watcher can be removed before a new list installs its own.
     */
    private TextWatcher agentTextWatcher, branchUserTextWatcher;

    /**
     * Inflates the layout into the base container and binds the views. When extras exist, it sets
     * everything up from them in this order: the boarding and dropping spinners, the booking-type
     * radios, the wallet and bank card spinners, the agent and branch fields, and then the
     * per-seat rows and their fare watchers. The back, contact, QR visibility, preview and booking
     * button listeners are attached whether or not extras exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_bookticket, contentContainer, true);
        // Replaces the process-wide default uncaught exception handler with a crash reporter
        // labelled with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "Activity_BookTicket"));
        sessionPrefs = new SessionPrefs(this);
        database = BusConnectDatabase.getInstance(this);

        // The back button is looked up in this activity's layout and stored on the helper
        // instance.
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        progressBar = findViewById(R.id.progressbar_book_ticket);
        emailInput = findViewById(R.id.txtEmail);
        customerNameEditText = findViewById(R.id.txtCustomerName);
        customerPhoneEditText = findViewById(R.id.txtCustomerPhone);
        contactIcon = findViewById(R.id.img_contact_book);
        destinationLayout = findViewById(R.id.ll_ticketNo);
        agentNameLayout = findViewById(R.id.ll_agentname);
        agentCityLayout = findViewById(R.id.ll_agent_city);
        agentTicketEditText = findViewById(R.id.txtAgentTicketName);
        notesEditText = findViewById(R.id.txtRemarks);
        alternateNumberEditText = findViewById(R.id.txtAlterPhone);
        passengerDetailsLayout = findViewById(R.id.ll_passenger_detail);
        agentInput = findViewById(R.id.actv_AgentName);
        agentCityInput = findViewById(R.id.actv_AgentCity_Name);
        btnViewSelection = findViewById(R.id.btnViewSelection);
        btnConfirmBooking = findViewById(R.id.btnConfirmBooking);
        btnQRPayment = findViewById(R.id.btnQRPayment);
        spinner_boardingpoint = findViewById(R.id.sp_BoardingPointpickup);
        spinner_droppingPoint = findViewById(R.id.sp_dropping_point);
        sp_AgentName = findViewById(R.id.sp_AgentName);
        bookingTypeLayout = findViewById(R.id.linearBookingType);
        fareText = findViewById(R.id.txtNoBookingType);
        ll_seater = findViewById(R.id.linearSeater);
        chkDownloadTicket = findViewById(R.id.chkDownloadTicket);
        cardFareBreakUp = findViewById(R.id.cardFareBreakUp);
        baseFareLayout = findViewById(R.id.llBaseFare);
        gstLayout = findViewById(R.id.llGST);
        bottomContainer = findViewById(R.id.llTotalFare);
        baseFareLabel = findViewById(R.id.tvBaseFare);
        grossAmountText = findViewById(R.id.tvGST);
        discountBox = findViewById(R.id.ll_discount);
        discountDivider = findViewById(R.id.view_discount);
        discountLabel = findViewById(R.id.txt_discount);
        netAmountText = findViewById(R.id.tvTotalFare);
        baseFareDivider = findViewById(R.id.viewBaseFare);
        gstDivider = findViewById(R.id.viewGST);
        rootView1 = findViewById(R.id.viewTotalFare);
        bankCardLayout = findViewById(R.id.llBankCardDetails);
        edtNotes = findViewById(R.id.edtNotes);
        spBankCard = findViewById(R.id.spBankCard);
        multi_radio_group = findViewById(R.id.multi_line_radio_group);
        multi_radio_group.setup();
        // This field is created but not added to the layout, so its text stays empty. The seat
        // amount checks read it only while seatAmountCount is above 0.
        ageEditText = new EditText(this);
        editMode = sessionPrefs.getIsAllowFareChange();  // Fare change mode

        alternateNumberLayout = findViewById(R.id.ll_alternate_number);
        mobileNumberEditText = findViewById(R.id.edt_mobile_number_Wallet);
        spWalletType = findViewById(R.id.sp_wallet_type);
        ll_wallet_type_details = findViewById(R.id.ll_wallet_type_details);
        ll_branch_details = findViewById(R.id.ll_branch_details);
        edtTicketNoBranchName = findViewById(R.id.edt_ticket_no_branch_name);
        actvBranchName = findViewById(R.id.actv_BranchName);
        actvBranchUser = findViewById(R.id.actv_BranchUser);
        busSeatList = new ArrayList<>();
        // fareItems is loaded only when the double-seat discount applies, which matches the guards
        // before each findFareByCode call.
        if (sessionPrefs.getCdhDiscountIfDoubleSeatBooked() > 0) {
            fareItems = sessionPrefs.getSelectedSeatsList();
        }
        if (sessionPrefs.getShowPssAlternetNo().equals("1")) {
            alternateNumberLayout.setVisibility(View.VISIBLE);
        } else {
            alternateNumberLayout.setVisibility(View.GONE);
        }
        // When the contact option is off, the icon is hidden and the phone field takes the whole
        // row with weight 1.
        if (sessionPrefs.getAllowContactPermission().equals(1)) {
            contactIcon.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f);
            customerPhoneEditText.setLayoutParams(params);
            contactIcon.setVisibility(View.GONE);
        }
        extras = getIntent().getExtras();
        idProofTypes = new ArrayList<>();
        if (sessionPrefs.getIdProofList() != null && sessionPrefs.getIdProofList().size() > 0) {
            idProofTypes = sessionPrefs.getIdProofList();
        }
        Log.e("Activity_BookTicket", "onCreate: " + idProofTypes.size());
        if (extras != null) {
            // bookingDate is then set from the journey date in milliseconds, so it ends up as the
            // journey time, not the moment of booking.
            bookingDate = new Date();
            // extract additional details
            fromCityName = getIntent().getExtras().getString("FROMCITY_NAME");

            companyId = extras.getInt("COMPANY_ID");
            branchId = extras.getInt("BRANCH_ID");
            branchUserId = extras.getInt("BRANCHUSER_ID");
            routeId = extras.getInt("ROUTE_ID");
            timeId = extras.getInt("TIME_ID");
            fromCityId = extras.getInt("FROMCITY_ID");
            toCityId = extras.getInt("TOCITY_ID");
            seatNumbers = extras.getString("SeatNumber");
            seatTypeValue = extras.getString("SeatType");
            totalPax = extras.getInt("TotalPax");
            seatRate = extras.getString("SeatRate");
            journeyDate = extras.getString("JOURNEY_DATE");
            journeyDateMillis = extras.getLong("JOURNEY_DATE_FOR_QR");
            seatNumberStr = extras.getString("Seat_No");
            bookingDate.setTime(journeyDateMillis);
            Log.e("Activity_BookTicket", "onCreate:  - - " + seatNumberStr + " - - " + journeyDateMillis.toString() + " - - " + bookingDate.toString());
            seatGenders = extras.getString("Seat_Gender");
            routeName = extras.getString("RouteName");
            boardingDroppingData = extras.getString("BoardingDroppingData");
            arrangementId = extras.getInt("ArrangementId");
            cityTime = extras.getString("CityTime");
            // Both fields start from the same BaseFareString extra.
            originalBaseFareString = baseFareString = extras.getString("BaseFareString");
            allowFareChange = extras.getString("OCBR_AllowFareChange");
            hideSummary = extras.getInt("IsIncludeTax");
            serviceTaxPercent = extras.getDouble("ServiceTaxRate");
            serviceTaxRoundUp = extras.getInt("CM_ServiceTaxRoundUp");
            flagFeeType1 = extras.getInt("CM_IsSTBranch");
            flagFeeType3Zero = extras.getInt("CM_IsSTOffline");
            flagFeeType3One = extras.getInt("CM_IsSTLogin");
            flagFeeType6 = extras.getInt("CM_IsSTBankCard");
            flagFeeType18 = extras.getInt("CM_IsSTITSPLWallet");
            flagFeeType19 = extras.getInt("CM_IsSTRemotePayment");
            // Parses the pickup and drop list. A null extra gives a null list, which the split
            // below checks for.
            Type type = new TypeToken<List<PickupResponse.PickupPoint>>() {
            }.getType();
            busSeatList = gson.fromJson(boardingDroppingData, type);

            busType = getIntent().getExtras().getString("CADBusType");
            fromCity = getIntent().getExtras().getString("FROMCITY_NAME");
            toCityName = getIntent().getExtras().getString("TOCITY_NAME");
            routeNameValue = getIntent().getExtras().getString("RouteName");
            routeTime = getIntent().getExtras().getString("ROUTE_TIME");
            busNo = getIntent().getExtras().getString("BUS_NO");
            busSchedulePosition = getIntent().getExtras().getInt("ITSBusSchedulePostion");
            boardingPointPosition = getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION");
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;

            // Screen diagonal in inches
            double wi = (double) width / (double) dm.xdpi;
            // Diagonal in inches from pixels divided by dpi: 1080 by 1920 pixels at 400 dpi gives
            // 2.7 by 4.8 inches, about 5.5 inches across.
            double hi = (double) height / (double) dm.ydpi;
            double x = Math.pow(wi, 2);
            double y = Math.pow(hi, 2);
            double screenInches = Math.sqrt(x + y);

            gridLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            priceLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            buttonLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cellLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every size band builds the same weights, 2 for the seat label, 4 for the gender
            // group and 3 for the fare field, so the row looks the same on every screen.
            if (screenInches <= 4) {
                seatLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f
                );
                rowLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f
                );
                columnLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f
                );
            } else if (screenInches <= 5) {
                seatLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f
                );
                rowLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f
                );
                columnLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f
                );
            } else if (screenInches <= 6) {
                seatLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f
                );
                rowLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f
                );
                columnLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f
                );
            } else {
                seatLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f
                );
                rowLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f
                );
                columnLayoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f
                );
            }
            // Set common margins
            seatLayoutParams.setMargins(4, 0, 0, 0);
            rowLayoutParams.setMargins(4, 0, 0, 0);
            columnLayoutParams.setMargins(4, 0, 0, 0);
            gridLayoutParams.setMargins(4, 5, 0, 0);
            buttonLayoutParams.setMargins(4, 5, 0, 0);
            priceLayoutParams.setMargins(4, 5, 0, 0);
            cellLayoutParams.setMargins(4, 5, 0, 0);

            // Prompt-only arrays, so the spinners work before or without any pickup data. The
            // prompt's id of 0 blocks booking through the selectedBoardingPointId check.
            boardingPointIds = new int[1];
            boardingPointNames = new String[1];
            boardingPointCodes = new String[1];
            boardingPointLabels = new String[1];

            boardingPointIds[0] = 0;
            boardingPointNames[0] = "";
            boardingPointCodes[0] = "";
            boardingPointLabels[0] = "- Select Boarding Point -";

            droppingPointIds = new int[1];
            droppingPointNames = new String[1];
            droppingPointLabels = new String[1];

            droppingPointIds[0] = 0;
            droppingPointNames[0] = "";
            droppingPointLabels[0] = "- Select Dropping Point -";

            boardingPointAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, boardingPointLabels);
            spinner_boardingpoint.setAdapter(boardingPointAdapter);
            spinner_boardingpoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Reads the arrays through the fields at selection time, so the arrays
                    // replaced later in onCreate are the ones indexed.
                    selectedBoardingPointId = boardingPointIds[pos];
                    boardingPointCode = boardingPointCodes[pos];
                    boardingPointName = boardingPointNames[pos];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            chkDownloadTicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!Activity_BookTicket.hasPermissions(Activity_BookTicket.this, cameraPermissionList)) {
                                // Request code 465 is checked in onRequestPermissionsResult, which
                                // closes the screen unless both storage permissions are granted.
                                ActivityCompat.requestPermissions(Activity_BookTicket.this, cameraPermissionList, 465);
                            }
                        }
                    }
                }
            });
            busTypeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, droppingPointLabels);
            spinner_droppingPoint.setAdapter(busTypeAdapter);
            spinner_droppingPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // The dropping id is read from its array the same way; position 0 gives 0.
                    selectedDroppingPointId = droppingPointIds[pos];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            List<PickupResponse.PickupPoint> boardingPointList = new ArrayList<>();
            List<PickupResponse.PickupPoint> droppingPointList = new ArrayList<>();
            if (busSeatList != null && busSeatList.size() > 0) {
                for (int i = 0; i < busSeatList.size(); i++) {
                    // Entries marked Pickup, in any case, become boarding points; every other
                    // entry is treated as a dropping point.
                    if (busSeatList.get(i).getPickupDrop().equalsIgnoreCase("Pickup")) {
                        boardingPointList.add(busSeatList.get(i));
                    } else {
                        droppingPointList.add(busSeatList.get(i));
                    }
                }
            }


            if (boardingPointList.size() > 0) {
                // The arrays are rebuilt one slot larger than the pickup list, so the prompt stays
                // at index 0 and pickup i sits at i+1.
                boardingPointIds = new int[boardingPointList.size() + 1];
                boardingPointNames = new String[boardingPointList.size() + 1];
                boardingPointCodes = new String[boardingPointList.size() + 1];
                boardingPointLabels = new String[boardingPointList.size() + 1];

                boardingPointIds[0] = 0;
                boardingPointNames[0] = "";
                boardingPointCodes[0] = "";
                boardingPointLabels[0] = "- Select Boarding Point -";
                for (int i = 0; i < boardingPointList.size(); i++) {
                    try {
                        boardingPointNames[i + 1] = boardingPointList.get(i).getPMAddress();
                        boardingPointIds[i + 1] = boardingPointList.get(i).getPSMPickupID();
                        // The code slot is filled from the departure time and the label from the
                        // pickup time text. An entry that throws leaves nulls at its index.
                        boardingPointCodes[i + 1] = boardingPointList.get(i).getPSIDepartTime();
                        boardingPointLabels[i + 1] = boardingPointList.get(i).getPickUPTime();
                    } catch (Exception ignored) {

                    }
                }
                boardingPointAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, boardingPointLabels);
                if (boardingPointAdapter.getCount() > 0) {
                    spinner_boardingpoint.setAdapter(boardingPointAdapter);
                }
            }
            if (droppingPointList.size() > 0) {
                // Same one-slot offset for dropping points, keeping the prompt at index 0.
                droppingPointIds = new int[droppingPointList.size() + 1];
                droppingPointNames = new String[droppingPointList.size() + 1];
                droppingPointLabels = new String[droppingPointList.size() + 1];
                droppingPointIds[0] = 0;
                droppingPointNames[0] = "";
                droppingPointLabels[0] = "- Select Dropping Point -";
                for (int i = 0; i < droppingPointList.size(); i++) {
                    try {
                        droppingPointIds[i + 1] = droppingPointList.get(i).getPSMPickupID();
                        droppingPointNames[i + 1] = droppingPointList.get(i).getPMAddress();
                        droppingPointLabels[i + 1] = droppingPointList.get(i).getPickUPTime();
                    } catch (Exception ignored) {
                    }
                }
                busTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, droppingPointLabels);
                if (busTypeAdapter.getCount() > 0) {
                    spinner_droppingPoint.setAdapter(busTypeAdapter);
                }
            }

            bookingTypes = sessionPrefs.getBookingTypeId();
            allowedModes = sessionPrefs.getBookingType();
            if (bookingTypes != null && bookingTypes.length() > 0) {
                // A single code without commas becomes a one-element list. Codes 1 to 6, 18 and 19
                // each add one radio, in the order they are listed; other codes add nothing.
                String[] allowedTypes = bookingTypes.contains(",") ? bookingTypes.split(",") : new String[]{bookingTypes};
                for (String mode : allowedTypes) {
                    if (mode.equalsIgnoreCase("3")) { // Agent
                        agentRadio = new RadioButton(this);
                        agentRadio.setPadding(10, 5, 10, 5);
                        agentRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            agentRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            agentRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        agentRadio.setText("Agent");
                        multi_radio_group.addRadioButton(agentRadio);
                        // Each radio listener shows the panels its type needs and hides the rest,
                        // stores its code in bookingTypeCode, and reruns calculateFares because
                        // tax depends on the type.
                        agentRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    agentNameLayout.setVisibility(View.VISIBLE);
                                    agentCityLayout.setVisibility(View.VISIBLE);
                                    destinationLayout.setVisibility(View.VISIBLE);
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    agentCityInput.setText(sessionPrefs.getBranchCityName());
                                    // The agent city defaults to the branch city and its id from
                                    // the session.
                                    agentCityId = String.valueOf(sessionPrefs.getCityId());
                                    Log.e("Activity_BookTicket", "onCheckedChanged: " + agentCityId);
                                    bookingTypeCode = "3";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("1")) { // Confirm
                        confirmRadio = new RadioButton(this);
                        confirmRadio.setPadding(10, 5, 10, 5);
                        confirmRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            confirmRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            confirmRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        confirmRadio.setText("Confirm");
                        multi_radio_group.addRadioButton(confirmRadio);
                        confirmRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    chkDownloadTicket.setVisibility(View.VISIBLE);
                                    bookingTypeCode = "1";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("2")) { // Phone
                        phoneRadio = new RadioButton(this);
                        phoneRadio.setPadding(10, 5, 10, 5);
                        phoneRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            phoneRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            phoneRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        phoneRadio.setText("Phone");
                        multi_radio_group.addRadioButton(phoneRadio);
                        phoneRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    // Phone bookings hide and uncheck the ticket download option.
                                    chkDownloadTicket.setVisibility(View.GONE);
                                    chkDownloadTicket.setChecked(false);
                                    bookingTypeCode = "2";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("5")) { // Guest
                        guestRadio = new RadioButton(this);
                        guestRadio.setPadding(10, 5, 10, 5);
                        guestRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            guestRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            guestRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        guestRadio.setText("Guest");
                        multi_radio_group.addRadioButton(guestRadio);
                        guestRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    chkDownloadTicket.setVisibility(View.VISIBLE);
                                    bookingTypeCode = "5";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("4")) { // Branch
                        branchRadio = new RadioButton(this);
                        branchRadio.setPadding(10, 5, 10, 5);
                        branchRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            branchRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            branchRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        branchRadio.setText("Branch");
                        multi_radio_group.addRadioButton(branchRadio);
                        branchRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    // Branch shows the branch panel, which the branch list further
                                    // down fills.
                                    ll_branch_details.setVisibility(View.VISIBLE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    chkDownloadTicket.setVisibility(View.VISIBLE);
                                    bookingTypeCode = "4";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("18")) { // ITSPL Wallet
                        radioFirstClass = new RadioButton(this);
                        radioFirstClass.setPadding(10, 5, 10, 5);
                        radioFirstClass.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            radioFirstClass.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            radioFirstClass.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        radioFirstClass.setText("Wallet");
                        multi_radio_group.addRadioButton(radioFirstClass);
                        radioFirstClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    // Wallet shows the wallet type panel with the wallet spinner.
                                    ll_wallet_type_details.setVisibility(View.VISIBLE);
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    chkDownloadTicket.setVisibility(View.VISIBLE);
                                    bookingTypeCode = "18";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("19")) { // Remote Payment
                        radioSecondClass = new RadioButton(this);
                        radioSecondClass.setPadding(10, 5, 10, 5);
                        radioSecondClass.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            radioSecondClass.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            radioSecondClass.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        radioSecondClass.setText("Remote Payment");
                        multi_radio_group.addRadioButton(radioSecondClass);
                        radioSecondClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    bankCardLayout.setVisibility(View.GONE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    // Remote Payment also hides and unchecks the ticket download
                                    // option.
                                    chkDownloadTicket.setVisibility(View.GONE);
                                    chkDownloadTicket.setChecked(false);
                                    bookingTypeCode = "19";
                                    calculateFares();
                                }
                            }
                        });
                    } else if (mode.equalsIgnoreCase("6")) { // Bank Card
                        bankCardRadio = new RadioButton(this);
                        bankCardRadio.setPadding(10, 5, 10, 5);
                        bankCardRadio.setTextColor(getResources().getColor(android.R.color.black));
                        if (Build.VERSION.SDK_INT >= 21) {
                            bankCardRadio.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                        } else {
                            bankCardRadio.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                        }
                        bankCardRadio.setText("Bank Card");
                        multi_radio_group.addRadioButton(bankCardRadio);
                        bankCardRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                                if (b) {
                                    ll_wallet_type_details.setVisibility(View.GONE);
                                    agentNameLayout.setVisibility(View.GONE);
                                    agentCityLayout.setVisibility(View.GONE);
                                    destinationLayout.setVisibility(View.GONE);
                                    ll_branch_details.setVisibility(View.GONE);
                                    // Bank card shows the bank card panel. confirmBooking keeps
                                    // its notes and card id only for this type.
                                    bankCardLayout.setVisibility(View.VISIBLE);
                                    chkDownloadTicket.setVisibility(View.VISIBLE);
                                    agentCityInput.setText("");
                                    agentCityId = "0";
                                    bookingTypeCode = "6";
                                    calculateFares();
                                }
                            }
                        });
                    }
                }
            }
            //Wallet List
            if (radioFirstClass != null && radioFirstClass.getVisibility() == View.VISIBLE) {
                // A newly created RadioButton is visible, so this runs whenever the wallet type
                // was offered. The spinner reports its first item once it is laid out, which fills
                // the wallet id, key and OTP flag before the user chooses.
                if (sessionPrefs.getWalletList() != null && sessionPrefs.getWalletList().size() > 0) {
                    journeyDates = new ArrayList<>();
                    for (int i = 0; i < sessionPrefs.getWalletList().size(); i++) {
                        journeyDates.add(sessionPrefs.getWalletList().get(i).getWalletName());
                    }
                    sourceAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, journeyDates);
                    spWalletType.setAdapter(sourceAdapter);
                    spWalletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // The position indexes the session wallet list directly, in line with
                            // journeyDates.
                            selectedWalletId = sessionPrefs.getWalletList().get(position).getID();
                            selectedWalletName = sessionPrefs.getWalletList().get(position).getWalletName();
                            walletKey = sessionPrefs.getWalletList().get(position).getWalletkey();
                            walletOtpFlag = sessionPrefs.getWalletList().get(position).getIsWalletOTP();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
            //Bank Card Type List: "id,name|id,name|..."
            if (bankCardRadio != null && bankCardRadio.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(sessionPrefs.getBankCardType())) {
                    bankCardIds = new ArrayList<>();
                    bankCardNames = new ArrayList<>();

                    // The session string is id,name entries separated by pipes. Each entry must
                    // contain a comma, and the spinner position indexes bankCardIds.
                    String[] bankArray = sessionPrefs.getBankCardType().split("\\|");

                    for (int i = 0; i < bankArray.length; i++) {
                        String[] bankDetail = bankArray[i].split(",");
                        bankCardIds.add(bankDetail[0]);
                        bankCardNames.add(bankDetail[1]);
                    }
                    bankCardAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, bankCardNames);
                    spBankCard.setAdapter(bankCardAdapter);
                    spBankCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            selectedBankCardId = bankCardIds.get(position);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }

            agentIdsCsv = sessionPrefs.getAgentTypeId();
            agentNamesCsv = sessionPrefs.getAgentNameType();
            agentCitiesCsv = sessionPrefs.getAgentCamOnline();
            // The three agent strings are comma lists aligned by index. They must hold the same
            // number of entries, because a match in one array is used to index the others.
            if (agentIdsCsv != null && agentIdsCsv.length() > 0) {
                if (agentIdsCsv.contains(",")) {
                    agentIds = agentIdsCsv.split(",");
                    agentNames = agentNamesCsv.split(",");
                    agentCities = agentCitiesCsv.split(",");
                } else {
                    agentIds = new String[1];
                    agentIds[0] = agentIdsCsv;
                    agentNames = new String[1];
                    agentNames[0] = agentNamesCsv;
                    agentCities = new String[1];
                    agentCities[0] = agentCitiesCsv;
                }
            }
            if (agentNames != null && agentNames.length > 0) {
                agentAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, agentNames);
                agentInput.setAdapter(agentAdapter);
                if (agentTextWatcher != null) {
                    agentInput.removeTextChangedListener(agentTextWatcher);
                }
                agentInput.addTextChangedListener(agentTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    @Override
                    public void afterTextChanged(Editable newText) {
                        // Exact trimmed match only. On a match the agent code and online flag are
                        // stored, fares are recalculated for the agent tax rule, and focus moves
                        // to the agent ticket number.
                        for (int i = 0; i < agentNames.length; i++) {
                            if (newText.toString().trim().equals("") ||
                                    !newText.toString().trim().equals(agentNames[i])) {
                                selectedAgentCode = "0";
                                agentCategory = "";
                            } else {
                                selectedAgentCode = agentIds[i];
                                agentCategory = agentCities[i];
                                calculateFares();
                                agentTicketEditText.requestFocus();
                                break;
                            }
                        }
                    }
                });
            }
            // cityNames is read once here; the item click compares the picked city's name against
            // it before acting.
            List<?> cityNames = database.getBusConnectDao().getCityNames();
            seatAdapterView = new SpinnerFilterAdapter(
                    getApplicationContext(), R.layout.spinner_item, database.getBusConnectDao().getCityList());
            agentCityInput.setAdapter(seatAdapterView);
            // Set the listener for item click
            agentCityInput.setOnItemClickListener((parent, view, position, id) -> {
                // Get the selected city
                BusConnectResponse.ToCityDetail city = (BusConnectResponse.ToCityDetail) parent.getItemAtPosition(position);
                // When the name matches, the agent choice is cleared. The logged-in branch's own
                // city restores the local agent list and its watcher; any other city calls
                // loadAgentCities.
                for (int i = 0; i < cityNames.size(); i++) {
                    if (city.getCMCityName().trim().equals("") ||
                            !city.getCMCityName().trim().equals(cityNames.get(i))) {
                        agentCityId = "0";
                    } else {
                        agentInput.setText("");
                        selectedAgentCode = "0";
                        agentCategory = "";
                        agentCityId = String.valueOf(city.getCMCityID());
                        // Own city uses the local agent list, other cities load their agents
                        if (agentCityId.equals(String.valueOf(sessionPrefs.getCityId()))) {
                            if (agentNames != null && agentNames.length > 0) {
                                agentAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, agentNames);
                                agentInput.setAdapter(agentAdapter);
                                if (agentTextWatcher != null) {
                                    agentInput.removeTextChangedListener(agentTextWatcher);
                                }
                                agentInput.addTextChangedListener(agentTextWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable newText) {
                                        for (int j = 0; j < agentNames.length; j++) {
                                            if (newText.toString().trim().equals("") ||
                                                    !newText.toString().trim().equals(agentNames[j])) {
                                                selectedAgentCode = "0";
                                                agentCategory = "";
                                            } else {
                                                selectedAgentCode = agentIds[j];
                                                agentCategory = agentCities[j];
                                                calculateFares();
                                                agentTicketEditText.requestFocus();
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            loadAgentCities();
                        }
                        break;
                    }
                }
            });

            List<BusConnectResponse.BranchMaster> branchList = sessionPrefs.getBranchList();
            if (branchList != null && branchList.size() > 0) {
                List<String> branchNamesList = new ArrayList<>();
                List<String> branchIdsList = new ArrayList<>();

                // Branch list rules, for branches A (own), B (prepaid) and C. With prepaid branch
                // booking allowed and the logged-in branch not prepaid, only C is listed. Allowed
                // with the logged-in branch prepaid gives B and C. Not allowed lists A, B and C.
                boolean allowPreSellpoint = sessionPrefs.getGaAllowPrepaidBranchBooking().equals("1");
                boolean notPrepaidBranch = sessionPrefs.getIsPrepaidBranch().equals("0");

                for (int i = 0; i < branchList.size(); i++) {
                    if (allowPreSellpoint) {
                        boolean isOwnBranch = branchList.get(i).getBranchID()
                                .equals(String.valueOf(sessionPrefs.getBranchId()));
                        if (notPrepaidBranch) {
                            if (!isOwnBranch && !branchList.get(i).getBMIsPrepaid().equals("1")) {
                                branchIdsList.add(branchList.get(i).getBranchID());
                                branchNamesList.add(branchList.get(i).getBranchName());
                            }
                            continue;
                        }
                        if (isOwnBranch) {
                            continue;
                        }
                    }
                    branchNamesList.add(branchList.get(i).getBranchName());
                    branchIdsList.add(branchList.get(i).getBranchID());
                }

                // Logged-in branch auto select
                if (branchIdsList.contains("" + sessionPrefs.getBranchId())) {
                    // The own branch is dropped whenever prepaid branch booking is allowed, so
                    // this auto-selection and user load happen only when it is not allowed.
                    actvBranchName.setText(sessionPrefs.getBranchName());
                    selectedBranchId = "" + sessionPrefs.getBranchId();
                    selectedBranchName = sessionPrefs.getBranchName();
                    loadActiveBranchUsers();
                }

                branchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, branchNamesList);
                actvBranchName.setAdapter(branchAdapter);

                actvBranchName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable newText) {
                        // An exact match selects the branch and loads its users. Other text resets
                        // the branch id and clears the user. Empty text clears the user and its
                        // id.
                        String enteredBranchName = newText.toString();

                        if (enteredBranchName.length() > 0) {
                            for (int i = 0; i < branchNamesList.size(); i++) {
                                if (!enteredBranchName.equals("") &&
                                        enteredBranchName.equals(branchNamesList.get(i))) {
                                    selectedBranchId = branchIdsList.get(i);
                                    selectedBranchName = branchNamesList.get(i);
                                    actvBranchName.requestFocus();
                                    loadActiveBranchUsers();
                                    return;
                                }
                                selectedBranchId = "0";
                                actvBranchUser.setText("");
                            }
                            return;
                        }
                        actvBranchUser.setText("");
                        selectedBranchUserId = "0";
                    }
                });

                actvBranchName.setOnItemClickListener((parent, view, position, id) -> {
                    // Picking from the list also clears the branch user, so a user from another
                    // branch is not kept.
                    actvBranchUser.setText("");
                    selectedBranchUserId = "0";
                });
            }


            bookingTypeLayout.removeAllViews();
            String genders[] = null;
            // seatGenders must hold one M or F per seat, because the multi-seat rows read
            // genders[i].
            if (seatGenders != null && seatGenders.length() > 0) {
                genders = seatGenders.split(",");
            }
            // Accepts digits only
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Rejects the whole inserted text if any character is not a digit; returning
                    // null keeps it. Together with the 5-character length filter, a fare is a
                    // whole number up to 99999.
                    for (int i = start; i < end; i++) {
                        if (!Pattern.compile("[1234567890]").matcher(String.valueOf(source.charAt(i))).matches()) {
                            return "";
                        }
                    }
                    return null;
                }
            };
            // A comma in seatNumbers builds one row per seat; otherwise a single row is built
            // whose label is the whole text.
            if (seatNumbers != null && seatNumbers.contains(",")) {

                String seats[] = seatNumbers.split(",");

                seatRate.split(",");
                // baseFares must have at least as many entries as there are seats; entry i
                // prefills fare field i.
                String baseFares[] = baseFareString.split(",");
                passengerLabels = new String[seats.length];
                idProofNumbers = new String[seats.length];
                seatLabels = new TextView[seats.length];
                fareFields = new EditText[seats.length];
                amountLabels = new TextView[seats.length];
                idProofSpinners = new Spinner[seats.length];
                fareValueLabels = new TextView[seats.length];
                idNumberFields = new EditText[seats.length];
                genderGroups = new RadioGroup[seats.length];
                genderRadioButtons = new RadioButton[seats.length * 2];
                seatRows = new LinearLayout[seats.length];
                passengerColumns = new LinearLayout[seats.length];
                berthLayouts = new LinearLayout[seats.length];
                idProofDetailRows = new LinearLayout[seats.length];

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                rowParams.setMargins(0, 2, 0, 0);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, 2, 0, 0);

                // genderIndex runs across all seats, so seat i owns buttons 2i and 2i+1.
                int genderIndex = 0;

                for (int i = 0; i < seats.length; i++) {
                    seatRows[i] = new LinearLayout(this);
                    passengerColumns[i] = new LinearLayout(this);
                    berthLayouts[i] = new LinearLayout(this);
                    idProofDetailRows[i] = new LinearLayout(this);

                    passengerColumns[i].setLayoutParams(layoutParams);
                    passengerColumns[i].setOrientation(LinearLayout.VERTICAL);

                    seatRows[i].setLayoutParams(rowParams);
                    seatRows[i].setOrientation(LinearLayout.HORIZONTAL);

                    berthLayouts[i].setLayoutParams(rowParams);
                    berthLayouts[i].setOrientation(LinearLayout.HORIZONTAL);

                    idProofDetailRows[i].setLayoutParams(rowParams);
                    idProofDetailRows[i].setOrientation(LinearLayout.HORIZONTAL);

                    seatLabels[i] = new TextView(this);
                    fareFields[i] = new EditText(this);
                    amountLabels[i] = new TextView(this);
                    idProofSpinners[i] = new Spinner(this);
                    fareValueLabels[i] = new TextView(this);
                    idNumberFields[i] = new EditText(this);
                    genderGroups[i] = new RadioGroup(this);

                    genderGroups[i].setOrientation(LinearLayout.HORIZONTAL);
                    genderGroups[i].setLayoutParams(rowLayoutParams);
                    genderGroups[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                    for (int j = 0; j < 2; j++) {
                        if (j == 0) {
                            genderRadioButtons[genderIndex] = new RadioButton(this);
                            genderRadioButtons[genderIndex].setText("Male");
                            genderRadioButtons[genderIndex].setId(genderIndex);
                            genderRadioButtons[genderIndex].setTypeface(null, Typeface.BOLD);
                            genderRadioButtons[genderIndex].setTextColor(getResources().getColor(android.R.color.black));
                            genderRadioButtons[genderIndex].setTypeface(null, Typeface.BOLD);
                            genderRadioButtons[genderIndex].setButtonDrawable(R.drawable.bg_radiobutton);
                            // The initial gender comes from the extra, compared
                            // case-insensitively. A value other than M or F leaves both buttons
                            // unchecked, and collectSeatDetails then stops at that seat.
                            genderRadioButtons[genderIndex].setChecked(genders[i].equalsIgnoreCase("M"));
                            genderGroups[i].addView(genderRadioButtons[genderIndex]);
                        } else {
                            genderRadioButtons[genderIndex] = new RadioButton(this);
                            genderRadioButtons[genderIndex].setText("Female");
                            genderRadioButtons[genderIndex].setId(genderIndex);
                            genderRadioButtons[genderIndex].setTextColor(getResources().getColor(android.R.color.black));
                            genderRadioButtons[genderIndex].setTypeface(null, Typeface.BOLD);
                            genderRadioButtons[genderIndex].setChecked(genders[i].equalsIgnoreCase("F"));
                            genderRadioButtons[genderIndex].setButtonDrawable(R.drawable.bg_radiobutton);
                            genderGroups[i].addView(genderRadioButtons[genderIndex]);
                        }
                        genderIndex++;
                    }

                    // Fare fields

                    if (editMode != 0) {
                        // Fare editing rules: editMode 0 disables the field. For a route of
                        // another company, the field is editable only with editMode 1 and
                        // allowFareChange "1". For the logged-in company, editMode 1 is enough.
                        // Any other editMode value disables it.
                        if (sessionPrefs.getCompanyId() != Integer.parseInt(sessionPrefs.getRouteCompanyId())) {
                            if (editMode == 1 && allowFareChange != null && allowFareChange.equals("1")) {
                                fareFields[i].setEnabled(true);
                                fareFields[i].setMaxEms(5);
                                fareFields[i].setBackgroundResource(R.drawable.bg_edittext);
                                fareFields[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                fareFields[i].setMaxLines(1);
                            } else {
                                fareFields[i].setEnabled(false);
                            }
                        } else {
                            if (editMode == 1) {
                                fareFields[i].setEnabled(true);
                                fareFields[i].setMaxEms(5);
                                fareFields[i].setBackgroundResource(R.drawable.bg_edittext);
                                fareFields[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                fareFields[i].setMaxLines(1);
                            } else {
                                fareFields[i].setEnabled(false);
                            }
                        }
                    } else {
                        fareFields[i].setEnabled(false);
                    }
                    int fare = 0;
                    // The base fare is truncated to a whole number, and a non-numeric entry
                    // prefills 0. A seat left at 0 is not counted when booking.
                    if (!TextUtils.isEmpty(baseFares[i]) && NumberUtils.isNumeric(baseFares[i])) {
                        fare = (int) Double.parseDouble(baseFares[i]);
                    }
                    // Seat Number
                    seatLabels[i].setText(seats[i]);
                    seatLabels[i].setTypeface(null, Typeface.BOLD);
                    seatLabels[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    seatLabels[i].setLayoutParams(seatLayoutParams);
                    seatLabels[i].setTextColor(getResources().getColor(android.R.color.black));

                    fareFields[i].setText(String.valueOf(fare));
                    fareFields[i].setLayoutParams(columnLayoutParams);
                    fareFields[i].setTypeface(null, Typeface.BOLD);
                    fareFields[i].setTextColor(getResources().getColor(android.R.color.black));
                    fareFields[i].setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});

                    amountLabels[i].setTypeface(null, Typeface.BOLD);
                    amountLabels[i].setTextColor(getResources().getColor(android.R.color.black));
                    amountLabels[i].setText(getResources().getString(R.string.title_idproof_type));
                    amountLabels[i].setLayoutParams(gridLayoutParams);

                    List<String> idProofList = new ArrayList<>();
                    for (int ii = 0; ii < idProofTypes.size(); ii++) {
                        idProofList.add(idProofTypes.get(ii).getPMProofName());
                    }
                    boardingPointAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, idProofList);
                    idProofSpinners[i].setAdapter(boardingPointAdapter);
                    idProofSpinners[i].setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    idProofSpinners[i].setLayoutParams(priceLayoutParams);
                    // index is captured so each listener writes to its own seat's slot.
                    // collectSeatDetails itself reads the spinner position, not passengerLabels.
                    final int index = i;
                    idProofSpinners[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            Log.e("Value : ", " - - " + idProofTypes.get(pos).getPMProofName());
                            passengerLabels[index] = String.valueOf(idProofTypes.get(pos).getPMID());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    fareValueLabels[i].setTypeface(null, Typeface.BOLD);
                    fareValueLabels[i].setTextColor(getResources().getColor(android.R.color.black));
                    fareValueLabels[i].setText(getResources().getString(R.string.title_idproof_detail));
                    fareValueLabels[i].setLayoutParams(buttonLayoutParams);

                    idNumberFields[i].setHint(getResources().getString(R.string.title_idproof_document));
                    idNumberFields[i].setLayoutParams(cellLayoutParams);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        genderGroups[i].setBackgroundColor(getColor(R.color.transparent));
                    } else {
                        genderGroups[i].setBackgroundColor(getResources().getColor(R.color.transparent));

                    }
                    idProofNumbers[i] = idNumberFields[i].getText().toString();
                    seatRows[i].addView(seatLabels[i]);
                    seatRows[i].addView(genderGroups[i]);
                    seatRows[i].addView(fareFields[i]);

                    berthLayouts[i].addView(amountLabels[i]);
                    berthLayouts[i].addView(idProofSpinners[i]);

                    idProofDetailRows[i].addView(fareValueLabels[i]);
                    idProofDetailRows[i].addView(idNumberFields[i]);

                    passengerColumns[i].addView(seatRows[i]);
                    // The ID proof rows are added only when the session asks for ID proof;
                    // otherwise the fields exist off screen with empty text.
                    if (sessionPrefs.getIsAskIdProof().equals(1)) {
                        passengerColumns[i].addView(berthLayouts[i]);
                        passengerColumns[i].addView(idProofDetailRows[i]);
                    }
                    passengerDetailsLayout.addView(passengerColumns[i]);
                }

            } else {
                if (seatNumbers != null) {
                    seatLabels = new TextView[1];
                    fareFields = new EditText[1];
                    amountLabels = new TextView[1];
                    idProofSpinners = new Spinner[1];
                    fareValueLabels = new TextView[1];
                    idNumberFields = new EditText[1];
                    genderGroups = new RadioGroup[1];
                    genderRadioButtons = new RadioButton[2];

                    seatLabels[0] = new TextView(this);
                    fareFields[0] = new EditText(this);
                    amountLabels[0] = new TextView(this);
                    idProofSpinners[0] = new Spinner(this);
                    fareValueLabels[0] = new TextView(this);
                    idNumberFields[0] = new EditText(this);

                    seatRows = new LinearLayout[1];
                    passengerColumns = new LinearLayout[1];
                    berthLayouts = new LinearLayout[1];
                    idProofDetailRows = new LinearLayout[1];

                    seatRows[0] = new LinearLayout(this);
                    passengerColumns[0] = new LinearLayout(this);
                    berthLayouts[0] = new LinearLayout(this);
                    idProofDetailRows[0] = new LinearLayout(this);

                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    rowParams.setMargins(0, 2, 0, 0);

                    seatRows[0].setLayoutParams(rowParams);
                    seatRows[0].setOrientation(LinearLayout.HORIZONTAL);

                    berthLayouts[0].setLayoutParams(rowParams);
                    berthLayouts[0].setOrientation(LinearLayout.HORIZONTAL);

                    idProofDetailRows[0].setLayoutParams(rowParams);
                    idProofDetailRows[0].setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(0, 2, 0, 0);

                    passengerColumns[0].setLayoutParams(layoutParams);
                    passengerColumns[0].setOrientation(LinearLayout.VERTICAL);

                    genderGroups[0] = new RadioGroup(this);
                    genderGroups[0].setOrientation(LinearLayout.HORIZONTAL);
                    genderGroups[0].setGravity(Gravity.CENTER_VERTICAL);
                    genderGroups[0].setLayoutParams(rowLayoutParams);

                    for (int i = 0; i < 2; i++) {

                        if (i == 0) {
                            genderRadioButtons[i] = new RadioButton(this);
                            genderRadioButtons[i].setText("Male");
                            genderRadioButtons[i].setId(i);
                            genderRadioButtons[i].setTypeface(null, Typeface.BOLD);
                            genderRadioButtons[i].setTextColor(getResources().getColor(android.R.color.black));
                            genderRadioButtons[i].setButtonDrawable(R.drawable.bg_radiobutton);
                            // With one seat, the whole seatGenders text is compared with M or F.
                            genderRadioButtons[i].setChecked(seatGenders.equalsIgnoreCase("M"));
                            genderGroups[0].addView(genderRadioButtons[i]);
                        } else {
                            genderRadioButtons[i] = new RadioButton(this);
                            genderRadioButtons[i].setText("Female");
                            genderRadioButtons[i].setId(i);
                            genderRadioButtons[i].setTypeface(null, Typeface.BOLD);
                            genderRadioButtons[i].setTextColor(getResources().getColor(android.R.color.black));
                            genderRadioButtons[i].setButtonDrawable(R.drawable.bg_radiobutton);
                            genderRadioButtons[i].setChecked(seatGenders.equalsIgnoreCase("F"));
                            genderGroups[0].addView(genderRadioButtons[i]);
                        }
                    }


                    if (editMode == 0) {
                        fareFields[0].setEnabled(false);
                    } else {

                        if (sessionPrefs.getCompanyId() != Integer.parseInt(sessionPrefs.getRouteCompanyId())) {
                            if (editMode == 1 && allowFareChange != null && allowFareChange.equals("1")) {
                                fareFields[0].setEnabled(true);
                                fareFields[0].setBackgroundResource(R.drawable.bg_edittext);
                                fareFields[0].setMaxEms(5);
                                fareFields[0].setGravity(Gravity.CENTER_VERTICAL);
                                fareFields[0].setMaxLines(1);
                            } else {
                                fareFields[0].setEnabled(false);
                            }
                        } else {
                            if (editMode == 1) {
                                fareFields[0].setEnabled(true);
                                fareFields[0].setBackgroundResource(R.drawable.bg_edittext);
                                fareFields[0].setMaxEms(5);
                                fareFields[0].setGravity(Gravity.CENTER_VERTICAL);
                                fareFields[0].setMaxLines(1);
                            } else {
                                fareFields[0].setEnabled(false);
                            }
                        }
                    }

                    // Seat Number

                    seatLabels[0].setText(seatNumbers);
                    seatLabels[0].setTypeface(null, Typeface.BOLD);
                    seatLabels[0].setGravity(Gravity.CENTER_VERTICAL);
                    seatLabels[0].setTextColor(getResources().getColor(android.R.color.black));
                    seatLabels[0].setLayoutParams(seatLayoutParams);

                    amountLabels[0].setTypeface(null, Typeface.BOLD);
                    amountLabels[0].setTextColor(getResources().getColor(android.R.color.black));
                    amountLabels[0].setText(getResources().getString(R.string.title_idproof_type));
                    amountLabels[0].setLayoutParams(gridLayoutParams);

                    List<String> idProofList = new ArrayList<>();
                    for (int i = 0; i < idProofTypes.size(); i++) {
                        idProofList.add(idProofTypes.get(i).getPMProofName());
                    }
                    boardingPointAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, idProofList);
                    idProofSpinners[0].setAdapter(boardingPointAdapter);
                    idProofSpinners[0].setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    idProofSpinners[0].setLayoutParams(priceLayoutParams);
                    idProofSpinners[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            Log.e("Value : ", " - - " + idProofTypes.get(pos).getPMProofName());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    fareValueLabels[0].setTypeface(null, Typeface.BOLD);
                    fareValueLabels[0].setTextColor(getResources().getColor(android.R.color.black));
                    fareValueLabels[0].setText(getResources().getString(R.string.title_idproof_detail));
                    fareValueLabels[0].setLayoutParams(buttonLayoutParams);

                    idNumberFields[0].setHint(getResources().getString(R.string.title_idproof_document));
                    idNumberFields[0].setLayoutParams(cellLayoutParams);


                    fareFields[0].setLayoutParams(columnLayoutParams);
                    fareFields[0].setTypeface(null, Typeface.BOLD);
                    fareFields[0].setTextColor(getResources().getColor(android.R.color.black));
                    int fare = 0;
                    // For the single seat, the whole BaseFareString is parsed and truncated; a
                    // non-numeric value leaves 0.
                    if (!TextUtils.isEmpty(baseFareString) && NumberUtils.isNumeric(baseFareString)) {
                        fare = (int) Double.parseDouble(baseFareString);
                    }
                    fareFields[0].setText(String.valueOf(fare));
                    fareFields[0].setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        genderGroups[0].setBackgroundColor(getColor(R.color.transparent));
                    } else {
                        genderGroups[0].setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                    seatRows[0].addView(seatLabels[0]);
                    seatRows[0].addView(genderGroups[0]);
                    seatRows[0].addView(fareFields[0]);

                    berthLayouts[0].addView(amountLabels[0]);
                    berthLayouts[0].addView(idProofSpinners[0]);

                    idProofDetailRows[0].addView(fareValueLabels[0]);
                    idProofDetailRows[0].addView(idNumberFields[0]);

                    passengerColumns[0].addView(seatRows[0]);
                    if (sessionPrefs.getIsAskIdProof().equals(1)) {
                        passengerColumns[0].addView(berthLayouts[0]);
                        passengerColumns[0].addView(idProofDetailRows[0]);
                    }
                    passengerDetailsLayout.addView(passengerColumns[0]);
                }
            }

            // Attached after the initial setText calls, so prefilling does not trigger a
            // recalculation; each later edit does.
            for (int i = 0; i < fareFields.length; i++) {
                fareFields[i].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculateFares();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        } else {
            // Without extras only this message appears, and the per-seat arrays are not built.
            fareText.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nobookingtype), Toast.LENGTH_LONG).show();
        }
        // The back arrow closes the screen without the progress check that onBackPressed makes.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        contactIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Below API 23 the picker opens at once. From API 23 the contact permission is
                // requested first, and the picker opens from the permission result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Activity_BookTicket.hasPermissions(Activity_BookTicket.this, contactPermissions)) {
                        ActivityCompat.requestPermissions(Activity_BookTicket.this, contactPermissions, 466);
                    } else {
                        Intent intentContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intentContact, 1);
                    }

                } else {
                    Intent intentContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intentContact, 1);
                }
            }
        });
        // QR payment button is shown only when remote payment is allowed
        multi_radio_group.setOnCheckedChangeListener(new MultiLineRadioGroup.SelectionListener() {
            @Override
            public void onSelectionChanged(ViewGroup group, RadioButton button) {
                String[] TicketLimitTypes = {};
                String toan = sessionPrefs.getBookingTypeId();
                Boolean RemotePayment = false;
                if (toan != null && toan.length() > 0) {
                    if (toan.contains(",")) {
                        TicketLimitTypes = toan.split(",");
                    } else {
                        TicketLimitTypes = new String[]{toan};
                    }
                }
                for (String mode : TicketLimitTypes) {
                    if (mode.equalsIgnoreCase("19")) {
                        RemotePayment = true;
                    }
                }
                // The QR button shows only when QR booking is enabled, the session types include
                // 19, and one of Confirm, Phone, Remote Payment or Bank Card is checked.
                if (sessionPrefs.getIsAllowQrCodeBooking() == 1 && RemotePayment) {

                    if (confirmRadio != null && confirmRadio.isChecked()) {
                        btnQRPayment.setVisibility(View.VISIBLE);
                    } else if (phoneRadio != null && phoneRadio.isChecked()) {
                        btnQRPayment.setVisibility(View.VISIBLE);
                    } else if (radioSecondClass != null && radioSecondClass.isChecked()) {
                        btnQRPayment.setVisibility(View.VISIBLE);
                    } else if (bankCardRadio != null && bankCardRadio.isChecked()) {
                        btnQRPayment.setVisibility(View.VISIBLE);
                    } else {
                        btnQRPayment.setVisibility(View.GONE);
                    }
                } else {
                    btnQRPayment.setVisibility(View.GONE);

                }
            }
        });

        btnViewSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the preview from the typed fares; this also overwrites seatList and
                // totalFare until a booking button rebuilds them.
                collectSeatProofDetails();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                departureDate = null;
                try {
                    departureDate = dateFormat.parse(journeyDate);
                } catch (Exception ignored) {
                }
                // Formatting with EEEE gives the full weekday name of the parsed journey date.
                travelDate = (String) DateFormat.format("EEEE", departureDate);
                // The dialog lists the journey date, the weekday, the passenger count, the seat
                // list and the total.
                journeyInfoMessage = "Journey Date : " + journeyDate
                        + "\nJourney Day : " + travelDate
                        + "\nTotal Passenger : " + totalPax
                        + "\nSeat List : \n" + seatList
                        + "\nTotal Amount : " + totalFare;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BookTicket.this);
                    builder.setTitle("Journey Info");
                    builder.setMessage(journeyInfoMessage);
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception ignored) {

                }
            }
        });
        btnQRPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int fare = 0;
                // Ignore repeated taps within one second
                try {
                    // The same timestamp guards the confirm button, so a tap on either button
                    // within a second of the last accepted tap is dropped.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                // Forces the Remote Payment type. Its listener sets code 19 and recalculates
                // fares; the code is then cleared and set again below. Without that radio the code
                // stays empty and the type check refuses the booking.
                if (radioSecondClass != null) {
                    multi_radio_group.clearCheck();
                    multi_radio_group.selectByLabel(radioSecondClass.getText());
                }
                bookingTypeCode = "";

                if (notesEditText.getText().toString().trim().length() > 0) {
                    // remarks changes only when the notes are filled, so an earlier value is kept
                    // otherwise.
                    remarks = notesEditText.getText().toString();
                }
                // agent type information
                try {
                    agentIdsCsv = sessionPrefs.getAgentTypeId();
                    agentNamesCsv = sessionPrefs.getAgentNameType();
                    agentCitiesCsv = sessionPrefs.getAgentCamOnline();
                    agentCode = selectedAgentCode;
                    if (radioSecondClass != null && radioSecondClass.isChecked()) {
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                        bookingTypeCode = "19";
                        fare = 5;
                    }
                } catch (Exception ignored) {
                }
                // Phone rule: with no start-character setting, the number must be exactly ten
                // digits. With one, such as 6,7,8,9, the commas are dropped and the number must be
                // one of those digits followed by nine digits, so a ten-digit number starting with
                // 5 fails.
                String strPhoneStartChar = "0-9";
                if (!sessionPrefs.getPhoneStartCharacter().isEmpty()) {
                    strPhoneStartChar = sessionPrefs.getPhoneStartCharacter().toString().replace(",", "");
                }
                Log.e("strPhoneStartChar: ", " - - " + strPhoneStartChar);
                if (customerNameEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Customer Name.", Toast.LENGTH_LONG).show();
                } else if (customerPhoneEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Customer Mobile Number.", Toast.LENGTH_LONG).show();
                } else if ((!customerPhoneEditText.getText().toString().matches("^[" + strPhoneStartChar + "]{10}$") &&
                        sessionPrefs.getPhoneStartCharacter().isEmpty()) ||
                        (!customerPhoneEditText.getText().toString().matches("[" + strPhoneStartChar + "][0-9]{9}") &&
                                !sessionPrefs.getPhoneStartCharacter().isEmpty())) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number.", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                    // This path requires an email and checks it with Patterns.EMAIL_ADDRESS.
                    Toast.makeText(getApplicationContext(), "Enter Email.", Toast.LENGTH_LONG).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) {
                    Toast.makeText(getApplicationContext(), "Enter Valid Email.", Toast.LENGTH_LONG).show();
                } else if (seatAmountCount > 0 && ageEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Seat Amount.", Toast.LENGTH_LONG).show();
                } else if (selectedBoardingPointId > 0) {
                    if (bookingTypeCode == null || bookingTypeCode.length() <= 0 || bookingTypeCode.equals("") || Integer.parseInt(bookingTypeCode) <= 0) {
                        Toast.makeText(getApplicationContext(), "Please Select Valid Booking Type.", Toast.LENGTH_LONG).show();
                    } else if (fare == 5) {
                        // Remote payment
                        if (collectSeatDetails(1) == totalPax) {
                            // Reached only when collectSeatDetails counted a fare above 0 for
                            // every seat.
                            if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                for (int i = 0; i < idNumberFields.length; i++) {
                                    if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                            if (totalFare > 0.0) {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ignored) {
                                }
                                // Per-booking fields are cleared so that values left by an earlier
                                // OTP, wallet or cancel-time path are not sent.
                                bookingResult = "";
                                journeyInfoMessage = "";
                                pageIndex = 0;
                                nameStr = "";
                                addressStr = "";
                                idProofStr = "";
                                walletKey = "";
                                selectedWalletId = "0";
                                walletOtpFlag = "0";
                                childCount = "0";
                                adultCount = "0";
                                if (!hasDuplicateSeat()) {
                                    // Called with qrPayment true, so confirmBooking sends no TDR
                                    // charge on this path.
                                    confirmBooking(false, true, true);
                                } else {
                                    onBackPressed();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Valid Pickup Point.", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Maps the checked radio to a booking code and a route number in fare: 1 agent, 2 branch,
        // 3 phone, 4 wallet, 5 remote payment, 6 bank card, and 0 for Confirm and Guest. Agent,
        // branch and wallet choices are checked here and stop with a toast. With no radio checked
        // the code stays empty and the type check refuses the booking. The shared checks then run
        // before the route-specific ones.
        btnConfirmBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int fare = 0;
                // Ignore repeated taps within one second
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                } catch (Exception ignored) {
                }
                bookingTypeCode = "";

                if (notesEditText.getText().toString().trim().length() > 0) {
                    remarks = notesEditText.getText().toString();
                }
                // agent type information
                try {
                    agentIdsCsv = sessionPrefs.getAgentTypeId();
                    agentNamesCsv = sessionPrefs.getAgentNameType();
                    agentCitiesCsv = sessionPrefs.getAgentCamOnline();
                    agentCode = selectedAgentCode;
                    if (confirmRadio != null && confirmRadio.isChecked()) {
                        bookingTypeCode = "1";
                        agentCode = "0";
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                    } else if (phoneRadio != null && phoneRadio.isChecked()) {
                        bookingTypeCode = "2";
                        agentCode = "0";
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                        fare = 3;
                    } else if (guestRadio != null && guestRadio.isChecked()) {
                        bookingTypeCode = "5";
                        agentCode = "0";
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                    } else if (agentRadio != null && agentRadio.isChecked()) {
                        // The agent must match a listed name exactly; otherwise selectedAgentCode
                        // is "0".
                        if (selectedAgentCode.equals("0")) {
                            Toast.makeText(Activity_BookTicket.this, "Please type valid agent !!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bookingTypeCode = "3";
                        agentCode = selectedAgentCode;
                        try {
                            agentTicketNo = agentTicketEditText.getText().toString();
                        } catch (Exception ignored) {
                        }
                        fare = 1;
                    } else if (branchRadio != null && branchRadio.isChecked()) {
                        //branch
                        if (TextUtils.isEmpty(selectedBranchId) || selectedBranchId.equals("0")) {
                            // The branch needs both a selected id and visible text, and the branch
                            // user below needs the same.
                            Toast.makeText(Activity_BookTicket.this, "Please type valid branch !!!", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (TextUtils.isEmpty(actvBranchName.getText().toString().trim())) {
                                Toast.makeText(Activity_BookTicket.this, "Please type valid branch !!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(selectedBranchUserId) || selectedBranchUserId.equals("0")) {
                            Toast.makeText(Activity_BookTicket.this, "Please type valid branch user !!!", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (TextUtils.isEmpty(actvBranchUser.getText().toString().trim())) {
                                Toast.makeText(Activity_BookTicket.this, "Please type valid branch user !!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        bookingTypeCode = "4";
                        try {
                            branchTicketNo = edtTicketNoBranchName.getText().toString();
                        } catch (Exception ignored) {
                        }
                        fare = 2;

                    } else if (radioFirstClass != null && radioFirstClass.isChecked()) {
                        //ItsPlWallet
                        if (selectedWalletId.equals("0")) {
                            // A wallet must have been chosen in the wallet spinner.
                            Toast.makeText(Activity_BookTicket.this, "Select Wallet Type", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bookingTypeCode = "18";
                        fare = 4;
                    } else if (radioSecondClass != null && radioSecondClass.isChecked()) {
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                        bookingTypeCode = "19";
                        fare = 5;
                    } else if (bankCardRadio != null && bankCardRadio.isChecked()) {
                        agentTicketEditText.setText("");
                        agentTicketNo = agentTicketEditText.getText().toString();
                        bookingTypeCode = "6";
                        fare = 6;
                    }
                } catch (Exception ignored) {
                }
                String strPhoneStartChar = "0-9";
                if (!sessionPrefs.getPhoneStartCharacter().isEmpty()) {
                    strPhoneStartChar = sessionPrefs.getPhoneStartCharacter().toString().replace(",", "");
                }
                Log.e("strPhoneStartChar: ", " - - " + strPhoneStartChar);
                if (customerNameEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Customer Name.", Toast.LENGTH_LONG).show();
                } else if (customerPhoneEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Customer Mobile Number.", Toast.LENGTH_LONG).show();
                } else if ((!customerPhoneEditText.getText().toString().matches("^[" + strPhoneStartChar + "]{10}$") &&
                        sessionPrefs.getPhoneStartCharacter().isEmpty()) ||
                        (!customerPhoneEditText.getText().toString().matches("[" + strPhoneStartChar + "][0-9]{9}") &&
                                !sessionPrefs.getPhoneStartCharacter().isEmpty())) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number.", Toast.LENGTH_LONG).show();
                } else if (!TextUtils.isEmpty(emailInput.getText().toString().trim()) &&
                        !isValidEmail(emailInput.getText().toString().trim())) {
                    // On this path the email is optional; when it is given, it is checked with
                    // isValidEmail.
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Email", Toast.LENGTH_LONG).show();
                } else if (seatAmountCount > 0 && ageEditText.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Seat Amount.", Toast.LENGTH_LONG).show();
                } else if (selectedBoardingPointId > 0) {
                    if (bookingTypeCode == null || bookingTypeCode.length() <= 0 || bookingTypeCode.equals("") ||
                            Integer.parseInt(bookingTypeCode) <= 0) {
                        Toast.makeText(getApplicationContext(), "Please Select Valid Booking Type.", Toast.LENGTH_LONG).show();
                    } else if (fare == 1) {
                        // Agent
                        if (agentCode.equalsIgnoreCase("0")) {
                            // Agent bookings also need an agent ticket number.
                            Toast.makeText(getApplicationContext(), "Please Select Agent Name.", Toast.LENGTH_LONG).show();
                        } else if (agentTicketEditText.getText().toString()
                                .length() <= 0 || agentTicketEditText.getText().toString()
                                .equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Agent TicketNo.", Toast.LENGTH_LONG).show();
                        } else {

                            if (collectSeatDetails(1) == totalPax) {
                                if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                    for (int i = 0; i < idNumberFields.length; i++) {
                                        if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                            Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                }
                                if (totalFare > 0.0) {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ignored) {
                                    }
                                    // The same per-booking reset as the other routes, so stale OTP
                                    // and wallet values are not sent.
                                    bookingResult = "";
                                    journeyInfoMessage = "";
                                    pageIndex = 0;
                                    nameStr = "";
                                    addressStr = "";
                                    idProofStr = "";
                                    walletKey = "";
                                    walletOtpFlag = "0";
                                    selectedWalletId = "0";
                                    childCount = "0";
                                    adultCount = "0";
                                    if (!hasDuplicateSeat()) {
                                        confirmBooking(false, false, false);
                                    } else {
                                        onBackPressed();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (fare == 2) {
                        // Branch
                        if (TextUtils.isEmpty(selectedBranchId) || selectedBranchId.equals("0")) {
                            // Branch bookings need a branch, a user and a branch ticket number
                            // before the seat checks.
                            Toast.makeText(getApplicationContext(), "Please Select Branch Name.", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(selectedBranchUserId) || selectedBranchUserId.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Please Select Branch User Name.", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(edtTicketNoBranchName.getText().toString())) {
                            Toast.makeText(getApplicationContext(), "Please Enter Branch TicketNo.", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(actvBranchName.getText().toString()
                                .trim())) {
                            Toast.makeText(getApplicationContext(), "Please Select Branch", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(actvBranchUser.getText().toString()
                                .trim())) {
                            Toast.makeText(getApplicationContext(), "Please Select Branch User", Toast.LENGTH_LONG).show();
                        } else {
                            if (collectSeatDetails(1) == totalPax) {
                                if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                    for (int i = 0; i < idNumberFields.length; i++) {
                                        if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                            Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                }
                                if (totalFare > 0.0) {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ignored) {
                                    }
                                    bookingResult = "";
                                    journeyInfoMessage = "";
                                    pageIndex = 0;
                                    nameStr = "";
                                    addressStr = "";
                                    idProofStr = "";
                                    walletKey = "";
                                    selectedWalletId = "0";
                                    walletOtpFlag = "0";
                                    childCount = "0";
                                    adultCount = "0";
                                    if (!hasDuplicateSeat()) {
                                        confirmBooking(false, false, false);
                                    } else {
                                        onBackPressed();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (fare == 3) {
                        // Phone
                        if (collectSeatDetails(1) == totalPax) {
                            if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                for (int i = 0; i < idNumberFields.length; i++) {
                                    if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                            if (totalFare > 0.0) {
                                try {
                                    // This route checks that a focused view exists before hiding
                                    // the keyboard.
                                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                                        InputMethodManager imm = (InputMethodManager)
                                                getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception ignored) {
                                }
                                // When the API booking alert setting is above 0, phone bookings go
                                // through showCancelTimeDialog, which confirms the booking itself.
                                if (Integer.parseInt(sessionPrefs.getShowApiBookingAlert()) > 0) {
                                    showCancelTimeDialog();
                                    return;
                                }
                                bookingResult = "";
                                journeyInfoMessage = "";
                                pageIndex = 0;
                                nameStr = "";
                                addressStr = "";
                                idProofStr = "";
                                walletKey = "";
                                selectedWalletId = "0";
                                walletOtpFlag = "0";
                                childCount = "0";
                                adultCount = "0";
                                if (!hasDuplicateSeat()) {
                                    confirmBooking(false, false, false);
                                } else {
                                    onBackPressed();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                        }

                    } else if (fare != 5) {
                        // Confirm, Guest, Wallet and Bank Card
                        if (collectSeatDetails(1) == totalPax) {
                            // Confirm, Guest, Wallet and Bank Card share this route.
                            if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                for (int i = 0; i < idNumberFields.length; i++) {
                                    if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                            if (totalFare > 0.0) {
                                try {
                                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                                        InputMethodManager imm = (InputMethodManager)
                                                getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception ignored) {
                                }
                                bookingResult = "";
                                journeyInfoMessage = "";
                                pageIndex = 0;
                                nameStr = "";
                                addressStr = "";
                                idProofStr = "";
                                // The wallet path keeps the chosen wallet's id, key and OTP flag for the request.
                                if (fare != 4) {
                                    // Types other than wallet clear the wallet values so they are
                                    // not sent.
                                    walletKey = "";
                                    selectedWalletId = "0";
                                    walletOtpFlag = "0";
                                }
                                childCount = "0";
                                adultCount = "0";
                                if (!hasDuplicateSeat()) {
                                    confirmBooking(false, false, false);
                                } else {
                                    onBackPressed();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                        }

                    } else { // Remote Payment
                        // Remote payment from this button also requires an email, like the QR
                        // button, but books with withQrcode false.
                        if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), "Enter Email.", Toast.LENGTH_LONG).show();
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) {
                            Toast.makeText(getApplicationContext(), "Enter Valid Email.", Toast.LENGTH_LONG).show();
                        } else {
                            if (collectSeatDetails(1) == totalPax) {
                                if (sessionPrefs.getIsIdProofMandatory().intValue() == 1) {
                                    for (int i = 0; i < idNumberFields.length; i++) {
                                        if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                            Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                }
                                if (totalFare > 0.0) {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ignored) {
                                    }
                                    bookingResult = "";
                                    journeyInfoMessage = "";
                                    pageIndex = 0;
                                    nameStr = "";
                                    addressStr = "";
                                    idProofStr = "";
                                    walletKey = "";
                                    selectedWalletId = "0";
                                    walletOtpFlag = "0";
                                    childCount = "0";
                                    adultCount = "0";
                                    if (!hasDuplicateSeat()) {
                                        confirmBooking(false, false, false);
                                    } else {
                                        onBackPressed();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please Enter Valid Amount !", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                            }
                        }

                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Valid Pickup Point.", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 465 needs both storage grants; any other result opens the dialog that closes the
        // screen. Code 466 needs the single contact grant before the picker opens.
        if (requestCode == 465) {
            if (grantResults.length != 2 || grantResults[0] != 0 || grantResults[1] != 0) {
                this.showStoragePermissionDialog();
            }
        } else if (requestCode == 466) {
            Log.e("Grant : ", " - - " + grantResults.length + " --  " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : ""));
            if (grantResults.length == 1 && grantResults[0] == 0) {
                Intent Contact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                this.startActivityForResult(Contact, 1);
            } else {
                Toast.makeText(this, "Can't use contacts without permission.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows the given text in the dialog's mobile number view and asks for an OTP. The OTP is
     * stored in addressStr, which confirmBooking sends in the request. The booking goes out with
     * isWalletBooking true unless a repeated seat sends the user back.
     */
    public void showOtpDialog(String journeyDate) {
        try {
            final Dialog dialog = new Dialog(Activity_BookTicket.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_wallet_otp_verification);

            final TextView txtMobileNumber = dialog.findViewById(R.id.txt_mobile_number);
            ImageView img_close = dialog.findViewById(R.id.img_close);
            final EditText address = dialog.findViewById(R.id.edt_otp);
            Button btn_submit_otp = dialog.findViewById(R.id.btn_submit_otp);
            txtMobileNumber.setText(journeyDate);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_submit_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty OTP keeps the dialog open with an error on the field.
                    if (TextUtils.isEmpty(address.getText().toString().trim())) {
                        address.setError("Enter OTP");
                        address.requestFocus();
                    } else {
                        try {
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(address.getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                        addressStr = address.getText().toString().trim();
                        dialog.dismiss();
                        if (!hasDuplicateSeat()) {
                            confirmBooking(true, false, false);
                        } else
                            onBackPressed();
                    }
                }
            });
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            if (!isFinishing()) {
                dialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
