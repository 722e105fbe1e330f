package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.ApiQRInterface;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.more.TripleDesCipher;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.request.BranchRequest;
import paymentrequest.QrPaymentRequest;
import payment.QrPaymentResponse;
import payment.SessionProvider;
import util.NumberUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.session.SessionPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_BookTicket extends BaseActivity {

    private int hideSummary = 0;
    private List<TripFareDetails> fareItems;
    CountDownTimer holdTimer, resendTimer;
    String fromCityName;
    String boardingId;
    private Date bookingDate;
    String discountPercent;
    private String bookingKey;
    Button proceedButton;
    Button confirmBookingButton;
    Dialog progressDialog;
    Button cancelButton;
    public SessionProvider paymentResponse;
    EditText customerNameInput;
    LinearLayout.LayoutParams cellLayoutParams, rowLayoutParams;
    EditText customerPhoneInput;
    SessionPrefs bookingConfig;
    EditText remarksInput;
    TextView headerText;
    private LinearLayout passengerDetailsLayout;
    private int pageIndex;
    LinearLayout[] seatRows;
    private int selectedIndex;
    TextView[] seatLabels;
    TextView[] fareValueLabels;
    LinearLayout[] idProofDetailRows;
    private TextView infoText;
    TextView[] amountLabels;
    ProgressBar progressBar;
    Spinner[] idProofSpinners;
    private EditText emailInput2;
    EditText[] idNumberFields;
    LinearLayout alternateNumberLayout;
    EditText[] fareFields;
    private View addressDetailsCard;
    RadioButton agentRadio;
    AutoCompleteTextView branchInput;
    BaseActivity baseHelper = new BaseActivity();
    private String journeyInfoMessage = "";
    int adultPassengers, boardingId2, agentId2, dropIndex, arrangementId, couponId, expectedAmount, fromCityId, paymentMode2;
    String seatList;
    String dropId, boardingStop, busType2, orderRef;
    Double totalFare;
    private String bookingNote;
    private String bookingTypeCode;
    private String bookingSource;
    private final ApiInterface apiService;
    private final ApiQRInterface qrApiService;
    String branchId;
    String branchId2, nameStr;
    String agentId, addressStr, seatTotal, adultCount, childCount, idProofStr, emailStr;
    private double baseFare2;
    private double convenienceFee;
    double insuranceFee;
    String busTypeId;
    public String paymentMode;


    // Polls the payment status at the given interval until the timeout runs out.
    private void startPaymentPolling(String orderId, String decryptedValue, String transactionId, String timeoutSeconds, String pollIntervalSeconds) {
        resendTimer = new CountDownTimer(Integer.parseInt(timeoutSeconds) * 1000L, Integer.parseInt(pollIntervalSeconds) * 1000L) {

            public void onTick(long millisUntilFinished) {
                try {
                    Log.e("LastStatus :", " - - " + paymentMode + " - - " + NumberUtils.paymentDone);
                    if (NumberUtils.paymentDone && paymentMode.equals("2")) {
                        submitBooking(decryptedValue, transactionId, orderId);
                        if (paymentResponse != null) {
                            String orderIdValue = paymentResponse.getOrderId();
                            String paymentId = paymentResponse.getPaymentId();
                            String paymentUrl = paymentResponse.getPaymentUrl();
                            Double amount = paymentResponse.getAmount();
                            String paymentStatus = paymentResponse.getPaymentStatus();
                            Log.d("MyResponseHere:\t\t", orderIdValue + " - - " + paymentId + " - - " + paymentUrl + " - - " + amount + " - " + paymentStatus);
                        }

                    } else if (NumberUtils.paymentDone && paymentMode.equals("0")) {
                        progressBar.setVisibility(View.GONE);
                        if (holdTimer != null) {
                            holdTimer.cancel();
                        }
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }
                        progressDialog.dismiss();
                    } else if (NumberUtils.paymentDone && paymentMode.equals("1")) {
                        progressBar.setVisibility(View.GONE);
                        if (paymentResponse != null) {
                            String orderIdValue = paymentResponse.getOrderId();
                            String paymentId = paymentResponse.getPaymentId();
                            String paymentUrl = paymentResponse.getPaymentUrl();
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
                        if (TextUtils.isEmpty(emailInput2.getText().toString().trim())) {
                            errorToast = Toast.makeText(getApplicationContext(), "Enter Email.", Toast.LENGTH_LONG);
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput2.getText().toString().trim()).matches()) {
                            errorToast = Toast.makeText(getApplicationContext(), "Enter Valid Email.", Toast.LENGTH_LONG);
                        } else {
                            if (collectSeatDetails(1) != expectedAmount) {
                                Toast.makeText(getApplicationContext(), "Please enter valid ticket amount", Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (bookingConfig.getIsIdProofMandatory() == 1) {
                                for (int i = 0; i < idNumberFields.length; i++) {
                                    if (idNumberFields[i].getText().toString().trim().isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Please enter ID proof", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }

                            if (totalFare > 0.0) {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ignored) {
                                }

                                bookingKey = "";
                                journeyInfoMessage = "";
                                pageIndex = 0;
                                nameStr = paymentResponse.getOrderId();
                                addressStr = "";
                                idProofStr = "";
                                emailStr = "";
                                agentId = "0";
                                seatTotal = "0";
                                childCount = "0";
                                adultCount = "0";
                                if (!hasDuplicateSeat()) {
                                    confirmBooking(false, true, false);
                                    return;
                                }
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
                isFinishing();
            }
        }.start();
    }

    // Reports a seat that appears twice in a row in the selected seat list.
    private boolean hasDuplicateSeat() {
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

    private void loadActiveBranchUsers() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        BranchRequest branchRequest = new BranchRequest(bookingConfig.getCompanyId(), branchId);

        apiService.GetActiveBranchUser(branchRequest).enqueue(new Callback<BranchUserResponse>() {
            @Override
            public void onResponse(Call<BranchUserResponse> call, Response<BranchUserResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {

                            List<String> names = new ArrayList<>();
                            final List<String> ids = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                names.add(response.body().getData().get(i).getFullName());
                                ids.add(response.body().getData().get(i).getBranchUserID());
                            }
                            ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_BookTicket.this.getApplicationContext(), R.layout.spinner_item, names);
                            branchInput.setAdapter(adp);
                            branchInput.addTextChangedListener(new TextWatcher() {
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
                                            branchId2 = ids.get(i);
                                            branchInput.requestFocus();
                                            break;
                                        } else {
                                            branchId2 = "0";
                                        }
                                    }
                                }
                            });
                            branchInput.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    branchInput.showDropDown();
                                    return false;
                                }
                            });


                        }
                    } else {
                        branchInput.setAdapter(null);
                        branchId2 = "0";
                        Toast.makeText(Activity_BookTicket.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    branchInput.setAdapter(null);
                    branchId2 = "0";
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

    private double findFareByCode(String code) {
        for (TripFareDetails item : fareItems) {
            if (item.getTravelDate().equals(code)) {
                return item.getTaxAmount();
            }
        }
        return 0.0;
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    final void submitQrPayment() {
        confirmBookingButton.setEnabled(false);
        cancelButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        busTypeId = NumberUtils.generateTransactionId();
        Double tdrAmount = 0d;
        double roundedConvenienceFee = Double.parseDouble(String.format("%.2f", convenienceFee));
        if (bookingConfig.getIsIncludeRemotePaymentTdr().equals("0")) {
            tdrAmount = getDiscountAmount(true);
        }
        Double payableAmount = totalFare + (baseFare2 + roundedConvenienceFee) + tdrAmount;
        Log.e("TDRCharges : ", " - - " + totalFare + " - - " + tdrAmount + " - - " + payableAmount + " - - " + bookingConfig.getIsIncludeRemotePaymentTdr() + " - - " + bookingConfig.getIsRemotePaymentTdr() + " - -\t Rate :  " + bookingConfig.getTdrRate() + " -- " + bookingConfig.getQrCodePaymentTdrCharge());


        QrPaymentRequest qrPaymentRequest = new QrPaymentRequest(seatList, fromCityName, discountPercent, adultPassengers, convenienceFee, 10, customerNameInput.getText().toString(), hideSummary, 0, agentId2, 0, boardingId2, boardingStop, 0, adultPassengers, payableAmount, 0, bookingConfig.getCompanyName(), expectedAmount, "" + remarksInput.getText().toString(), baseFare2, bookingConfig.getSelectedRouteMainTime(), 0, dropId, customerPhoneInput.getText().toString(), dropIndex, arrangementId, busTypeId, tdrAmount, emailInput2.getText().toString(), discountPercent, "", couponId, "", insuranceFee, boardingId, "", "", busType2, fromCityId, Integer.parseInt(bookingTypeCode), 1, bookingDate, paymentMode2);
        Log.e("Here: ", " - - QRPAyment : " + qrPaymentRequest.toString() + " - - " + orderRef + " - - " + seatList + " - - " + tdrAmount + " - - " + busTypeId);
        Call<QrPaymentResponse> call = qrApiService.QRPaymentHandler(qrPaymentRequest);
        call.enqueue(new Callback<QrPaymentResponse>() {
            @Override
            public void onResponse(Call<QrPaymentResponse> call, Response<QrPaymentResponse> response) {
                String decryptValue = "";
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                confirmBookingButton.setEnabled(true);
                cancelButton.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getPayload() != null) {
                        Log.e("Response : ", " - - " + response.body().getPayload());
                        String orderID = "";
                        String TimeoutSeconds = "";
                        String CallbackURLHit = "";
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body().getPayload());
                            orderID = jsonObject.getString("orderID");

                            String imageURL = jsonObject.getString("imageURL");

                            jsonObject.getString("deviceImageURL");

                            String encryptValue = jsonObject.getString("callbackURL");

                            TimeoutSeconds = jsonObject.getString("TimeoutSeconds");

                            CallbackURLHit = jsonObject.getString("CallbackURLHit");

                            TripleDesCipher myCipher = new TripleDesCipher();

                            byte[] encrypt = Base64.decode(encryptValue, Base64.DEFAULT);
                            try {
                                decryptValue = myCipher.decrypt(busTypeId, encrypt);
                                Log.d("MyApp:\t\t", myCipher.decrypt(busTypeId, encrypt));

                            } catch (Exception e) {
                            }

                            try {
                                final Bitmap[] qrBitmap = new Bitmap[1];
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
                                pnrAmountText.setText("" + payableAmount);
                                try {

                                    if (!imageURL.equals(null) || !imageURL.isEmpty()) {
                                        progressBar.setVisibility(View.VISIBLE);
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
                                                });
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                btn_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                            Log.e("My App", "Could not parse malformed JSON: \"" + response.body().getPayload() + "\"");
                        }

                        if (!decryptValue.isEmpty()) {
                            startPaymentPolling(orderID, decryptValue, busTypeId, TimeoutSeconds, CallbackURLHit);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<QrPaymentResponse> call, Throwable t) {
                t.printStackTrace();
                Log.e("QRPayment Error : ", " - - " + t.getMessage());

            }
        });

    }

}
