/*
 * Signs a branch user in and prepares the session for the rest of the app. On a login tap the
 * three fields are checked, touches are blocked and a branch verification request goes out through
 * Retrofit. A status-1 reply does several things: it wipes the local Room tables, stores the
 * returned lists and many per-branch flags in SessionPrefs and in fields, then leads to an OTP
 * dialog, an admin login dialog or straight to openHome. adminLogin follows the same shape and can
 * also end in the OTP dialog. Within this class, openHome is reached only after a branch reply has
 * filled the company and branch fields it forwards. A Timer refreshes a clock label every second
 * until onDestroy cancels it.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AdminLoginResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BookingType;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BranchLoginDetail;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BranchMaster;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusType;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.DoubleClickListener;

import app.ui.binding.BranchLoginBinding;
import com.google.gson.Gson;
import app.network.ApiClient;
import app.session.SessionPrefs;
import app.request.BranchLoginVerifyRequest;
import app.request.LoginRequest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchLoginActivity extends AppCompatActivity {

    /**
     * Tag passed both to the crash handler installed in onCreate and to the Log.e calls in the
     * branch login reply.
     */
    private final String logTag = "LoginActivity";
    /**
     * Kept as fields rather than locals so that click listeners and the admin reply callback can
     * dismiss the dialog that is currently open.
     */
    private Dialog adminDialog, otpDialog;
    /**
     * Filled only inside the loop over branch login details, then sent by openHome as intent
     * extras. When the reply lists several details, each pass overwrites them, so the last entry's
     * values are the ones forwarded.
     */
    private int companyId, branchId, fromCityId, pickupId, branchUserId;
    /**
     * Comma-joined booking type ids and names rebuilt from scratch on each successful branch
     * reply, then stored together through session.setBookingType.
     */
    private String branchIds, branchNames;
    private String companyName, branchName, branchCode, fromCityName, branchUserName;
    private BusConnectDatabase database;
    /**
     * Read once in onCreate from session and sent with every branch verification request.
     */
    private String deviceId;
    /**
     * Prefill values read in onCreate; savedUserName holds what session.getPassword() returns and
     * is used to fill the password field.
     */
    private String savedLoginName, savedCompanyName, savedBranchName, savedBranchCode, savedUserName;
    /**
     * Expected OTP values from the branch and admin replies; they start empty and are handed to
     * showOtpDialog as the value the user must type.
     */
    private String serverOtp = "", otpToken = "";
    private BranchLoginBinding binding;
    /**
     * Activity-level spinner; its visibility also acts as the in-flight flag that onBackPressed
     * checks before offering to exit.
     */
    private ProgressBar progressBar;
    private SessionPrefs session;
    /**
     * These lists are reassigned from each successful branch reply and only hold the most recent
     * reply's parts; the database and session keep the persisted copies.
     */
    private List<BranchLoginDetail> companyList;
    private List<BookingType> branchList;
    private List<BusNoDetail> stopList;
    private List<ToCityDetail> cityList;
    private List<BranchMaster> fareList;
    private List<BusType> serviceList;
    private ApiInterface apiService;
    /**
     * Shared instance used for the wallet list; the other serializations in the reply handler
     * create their own Gson objects.
     */
    private final Gson gson = new Gson();
    private Timer timer;

    /**
     * Shows the given spinner, sends the admin credentials together with the stored push token and
     * registration IMEI, and acts on the first admin detail of the reply. Retrofit on Android
     * delivers these callbacks on the main thread, so touching views and starting activities here
     * is allowed. The spinner passed in belongs to the admin dialog, not to the activity.
     */
    public void adminLogin(final String adminUserName, final String adminUserPassword, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        // The token comes from whatever registerDeviceToken last stored. If that async call has
        // not finished yet, the value saved earlier in the session is sent instead.
        LoginRequest loginRequest = new LoginRequest(adminUserName, adminUserPassword, "YOUR_APP_KEY", session.getFirebaseToken(), "itsbusconnect", session.getRegImei());
        apiService.AdminLogin(loginRequest).enqueue(new Callback<AdminLoginResponse>() {
            @Override
            public void onFailure(Call<AdminLoginResponse> call, Throwable t) {
                // On a transport failure the admin dialog stays open with its fields intact, so
                // the user can tap login again.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(BranchLoginActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<AdminLoginResponse> call, Response<AdminLoginResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    // Needs top-level status 1 and a non-empty details list; only element 0 is
                    // read below. Any other shape ends in the generic toast.
                    if (response.body().getStatus() == 1 && response.body().getData().getAdminLoginDetails() != null && response.body().getData().getAdminLoginDetails().size() > 0) {
                        // Saved before any check so it can be passed to the OTP dialog as the
                        // expected code.
                        otpToken = response.body().getData().getAdminLoginDetails().get(0).getOTP();
                        // Closes the admin dialog only when the detail status is 1; otherwise the
                        // dialog stays up, for example behind the OTP dialog or after a rejection
                        // toast.
                        if (response.body().getData().getAdminLoginDetails().get(0).getStatus() == 1) {
                            if (adminDialog != null)
                                adminDialog.dismiss();
                        }
                        // Decision on the first detail. IsOtpRequired 1 opens the OTP dialog
                        // whatever the status is. IsOtpRequired 0 with status 1 goes straight
                        // home. Anything else shows LoginStatus, so required 0 with status 0
                        // produces a toast and no navigation.
                        if (response.body().getData().getAdminLoginDetails().get(0).getIsOtpRequired() == 1) {
                            showOtpDialog(response.body().getData().getAdminLoginDetails().get(0).getOTPNotes(), response.body().getData().getAdminLoginDetails().get(0).getOTPMessage(), otpToken);
                            // The admin id is stored before the OTP is entered. The OTP dialog
                            // clears it to 0 only if the notes text it received is empty.
                            session.setAdminUserId(response.body().getData().getAdminLoginDetails().get(0).getUMUserID());
                        } else if (response.body().getData().getAdminLoginDetails().get(0).getIsOtpRequired() == 0 && response.body().getData().getAdminLoginDetails().get(0).getStatus() == 1) {
                            session.setAdminUserId(response.body().getData().getAdminLoginDetails().get(0).getUMUserID());
                            openHome();
                        } else {
                            Toast.makeText(BranchLoginActivity.this, response.body().getData().getAdminLoginDetails().get(0).getLoginStatus(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BranchLoginActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(BranchLoginActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Asks Firebase Messaging for the current registration token without waiting. A failed task
     * returns quietly and keeps the token already in the session. A successful one subscribes to
     * the topic and overwrites the stored token.
     */
    public void registerDeviceToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                FirebaseMessaging.getInstance().subscribeToTopic("global");
                session.setFirebaseToken(token);
            }
        });
    }

    /**
     * Common exit after a successful login. It marks the session logged in, forwards the identity
     * fields filled by the branch reply, and replaces the whole task with the home screen.
     */
    public void openHome() {
        session.setLoggedIn(true);
        Intent intent;
        if (session.getIsAvailableRoutesDd().equals("1")) {
            intent = new Intent(BranchLoginActivity.this, NavigationDrawerActivity.class);
        } else {
            intent = new Intent(BranchLoginActivity.this, NavigationDrawerActivity.class);
        }
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so pressing back
        // on the home screen cannot return to the login form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Extra keys are plain strings and must match what the home screen reads. The values are
        // the fields set in the branch login loop.
        intent.putExtra("COMPANY_ID", companyId);
        intent.putExtra("COMPANY_NAME", companyName);
        intent.putExtra("BRANCH_ID", branchId);
        intent.putExtra("BRANCH_NAME", branchName);
        intent.putExtra("BRANCH_CODE", branchCode);
        intent.putExtra("FROMCITY_ID", fromCityId);
        intent.putExtra("FROMCITY_NAME", fromCityName);
        intent.putExtra("PICKUP_ID", pickupId);
        intent.putExtra("BRANCHUSER_ID", branchUserId);
        intent.putExtra("BRANCHUSER_NAME", branchUserName);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the admin credential dialog, fills it from remembered values, validates the input and
     * hands off to adminLogin. Any exception while building it is only printed, so a failure
     * leaves the user on the login screen with no dialog.
     */
    public void showAdminLoginDialog() {
        try {

            adminDialog = new Dialog(this);
            adminDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back and outside taps do nothing. Only the close icon or a
            // status-1 admin reply dismisses it.
            adminDialog.setCancelable(false);
            adminDialog.setContentView(R.layout.dialog_admin_login);
            final EditText edtUserName, edtPassWord;
            ImageView imgClose;
            Button btnAdminLogin;
            CheckBox chkRememberMeAdmin;
            // This local spinner shadows the activity field. adminLogin therefore shows and hides
            // the dialog's own bar, and the activity bar checked by onBackPressed stays hidden
            // during the admin request.
            ProgressBar progressBar;

            edtUserName = adminDialog.findViewById(R.id.edt_user_name);
            edtPassWord = adminDialog.findViewById(R.id.edt_password);
            imgClose = adminDialog.findViewById(R.id.img_close);
            btnAdminLogin = adminDialog.findViewById(R.id.btn_admin_login);
            chkRememberMeAdmin = adminDialog.findViewById(R.id.chk_remember_me_admin);
            progressBar = adminDialog.findViewById(R.id.progressbar_login);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adminDialog.dismiss();
                }
            });

            btnAdminLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks use trimmed text, so input made only of spaces counts as empty;
                    // focus moves to the first empty field.
                    if (TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
                        edtUserName.setError("Enter Username");
                        edtUserName.requestFocus();
                    } else if (TextUtils.isEmpty(edtPassWord.getText().toString().trim())) {
                        edtPassWord.setError("Enter Password");
                        edtPassWord.requestFocus();
                    } else {

                        // Hiding the keyboard is best-effort; any failure is swallowed so that the
                        // login still goes ahead.
                        try {
                            InputMethodManager mgr = (InputMethodManager) BranchLoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(edtUserName.getWindowToken(), 0);
                            mgr.hideSoftInputFromWindow(edtPassWord.getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        /*Admin Username and Password Save START */
                        if (chkRememberMeAdmin.isChecked()) {
                            session.saveAdminCredentials(edtUserName.getText().toString().trim(), edtPassWord.getText().toString().trim());
                            session.setAdminRememberMe(true);
                        } else {
                            session.saveAdminCredentials("", "");
                            session.setAdminRememberMe(false);
                        }
                        /********* End **********/
                        adminLogin(edtUserName.getText().toString().trim(), edtPassWord.getText().toString().trim(), progressBar);
                    }
                }
            });

            // Prefill runs after the listeners are attached. It applies only when remember-me was
            // set by an earlier admin login.
            if (session.isAdminRememberMe()) {
                chkRememberMeAdmin.setChecked(true);
                edtPassWord.setText(session.getAdminUserPassword());
                edtUserName.setText(session.getAdminUserName());
            }

            // The window can be null, so the animation style and full-width layout are applied
            // only when it exists.
            if (adminDialog.getWindow() != null) {
                adminDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                adminDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            // Skips showing when the activity is already finishing, since showing a dialog on a
            // finishing activity can fail to attach a window.
            if (!this.isFinishing()) {
                adminDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * otpTypes fills the notes label and also acts as a marker. The branch flow passes an empty
     * string, and that resets the admin id on submit. agentOtp is the expected code from the
     * server reply.
     */
    public void showOtpDialog(final String otpTypes, String instructions, final String agentOtp) {
        try {

            otpDialog = new Dialog(this);
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable; the close icon dismisses it and leaves the user on the login screen
            // without navigating.
            otpDialog.setCancelable(false);
            otpDialog.setContentView(R.layout.dialog_admin_login_otp);
            final EditText edtOtp;
            ImageView imgClose;
            TextView txtOtpNotes, txtInstruction;
            Button submitOtp;

            edtOtp = otpDialog.findViewById(R.id.edt_otp);
            imgClose = otpDialog.findViewById(R.id.img_close);
            txtOtpNotes = otpDialog.findViewById(R.id.txt_otp_notes);
            txtInstruction = otpDialog.findViewById(R.id.txt_instruction);
            submitOtp = otpDialog.findViewById(R.id.btn_submit_otp);

            txtOtpNotes.setText(otpTypes);
            txtInstruction.setText(instructions);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    otpDialog.dismiss();
                }
            });

            submitOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(edtOtp.getText().toString().trim())) {
                        edtOtp.setError("Enter OTP");
                        edtOtp.requestFocus();
                    } else if (!TextUtils.isEmpty(agentOtp) && !edtOtp.getText().toString().trim().equals(agentOtp)) {
                        edtOtp.setError("Enter Valid OTP");
                        edtOtp.requestFocus();
                    } else {

                        try {
                            InputMethodManager mgr = (InputMethodManager) BranchLoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(edtOtp.getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // The dialog is dismissed before openHome finishes the activity, so the
                        // dialog window is not left attached to a finished activity.
                        otpDialog.dismiss();
                        if (otpTypes.isEmpty()) {
                            session.setAdminUserId(0);
                        }
                        openHome();
                    }
                }
            });

            if (otpDialog.getWindow() != null) {
                otpDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                otpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            if (!this.isFinishing()) {
                otpDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * While the activity spinner is visible, back presses are ignored, so a running branch request
     * cannot be abandoned by leaving. Otherwise a non-cancelable confirmation appears. super is
     * never called, so back never closes the screen without that dialog.
     */
    @Override
    public void onBackPressed() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            // a login request is running
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are You Sure Want To Exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // finishAffinity also closes any other activities of this affinity
                            // below this one in the task, so confirming exits the app's stack.
                            BranchLoginActivity.this.finish();
                            BranchLoginActivity.this.finishAffinity();
                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Cancelling stops the timer thread, which would otherwise keep posting clock updates for a
     * destroyed view every second.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sets up the view binding, crash handler, API client, session and database. It prefills
     * fields, wires the listeners and starts the clock. Push token registration is started last
     * and finishes asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BranchLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Installed as the process-wide default handler, so it also covers crashes after this
        // activity is gone. It replaces any handler that was set earlier.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));

        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        ImageView back_btn = findViewById(R.id.back_btn);
        // INVISIBLE rather than GONE keeps the header layout spacing while there is nowhere to go
        // back to.
        back_btn.setVisibility(View.INVISIBLE);

        final TextView headerLogo = findViewById(R.id.header_logo);

        session = new SessionPrefs(this);
        database = BusConnectDatabase.getInstance(this);

        // The username, company, branch and code values are trimmed, and these calls assume
        // SessionPrefs returns non-null strings.
        deviceId = session.getOsDeviceId();
        savedLoginName = session.getUsername().trim();
        savedCompanyName = session.getCompanyName().trim();
        savedBranchName = session.getBranchName().trim();
        savedBranchCode = session.getBranchCode().trim();
        savedUserName = session.getPassword();

        // Both van flags are cleared on each visit to the login screen, so a new session starts
        // without them.
        session.setFromPickupVan(false);
        session.setFromReservationChartVan(false);

        progressBar = findViewById(R.id.progressbar_login);

        // The label appears only when both names are non-empty. For example, company "X" and
        // branch "Y" show as "X" on one line and "(Y)" on the next.
        if (savedCompanyName != null && savedCompanyName.length() > 0) {
            if (savedBranchName != null && savedBranchName.length() > 0) {
                binding.companyNameText.setVisibility(View.VISIBLE);
                binding.companyNameText.setText(savedCompanyName + "\n" + "(" + savedBranchName + ")");
            }
        }

        // The password is prefilled only when saving was chosen and the session is still marked
        // logged in. Deregistering sets logged-in to false, which suppresses all three prefills.
        if (session.isSavePassword() && session.isLoggedIn()) {
            binding.passwordInput.setText(savedUserName);
            binding.rememberMeCheck.setChecked(true);
        }

        if (savedLoginName != null && savedLoginName.length() > 0 && session.isLoggedIn()) {
            binding.usernameInput.setText(savedLoginName);
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
            binding.usernameInput.setSelection(binding.usernameInput.getText().length());
        }

        if (savedBranchCode != null && savedBranchCode.length() > 0 && session.isLoggedIn()) {
            binding.branchCodeInput.setText(savedBranchCode);
            binding.branchCodeInput.setSelection(binding.branchCodeInput.getText().length());
            // With a branch code prefilled, focus goes to the password field, the one most likely
            // still empty.
            binding.passwordInput.requestFocus();
        }

        binding.rememberMeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (buttonView.getId() == R.id.chkRememberMe
                                && binding.rememberMeCheck.isChecked()) {
                            session.setSavePassword(true);
                        }
            }
        });

        // Double tap on the header logo offers to deregister the device
        headerLogo.setOnClickListener(new DoubleClickListener() {
            // Single taps are ignored; only a double tap does anything.
            @Override
            public void onSingleClick(View v) {
            }

            @Override
            public void onDoubleClick(View v) {
                // Asks for confirmation, then clears registration, user, company/branch session
                // and password, marks the session logged out and opens the device registration
                // screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(BranchLoginActivity.this);
                builder.setMessage("Are You Sure Want To Deregister Your Device ?");
                builder.setTitle("DeRegister");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Session state is cleared before the new screen starts, so the
                        // registration screen sees an unregistered device.
                        session.saveRegistration(false,0);
                        session.setIsCoded(false);
                        session.saveRegistrationUser("","","","");
                        session.saveCompanyBranchSession(0,"",0,"","",0,"",0,0,"","","",""," ");
                        session.setPassword("");
                        session.setLoggedIn(false);
                        Intent intent = new Intent(BranchLoginActivity.this, DeviceRegistrationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        try {
            // The Handler is created on the main thread in onCreate, so it posts to the main
            // looper. Timer tasks run on a background thread and must not touch views directly.
            final Handler handler = new Handler();
            timer = new Timer();
            final TextView dateday = findViewById(R.id.tv_dateday);
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                Date now = new Date();
                                // A new formatter is built on each tick. The pattern gives
                                // weekday, month name, two-digit day, year and 24-hour time to the
                                // second, in the device locale.
                                SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE MMMM dd, yyyy HH:mm:ss", Locale.getDefault());
                                String date_time = sdf1.format(now);
                                dateday.setText("" + date_time);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            };
            // The first run is immediate and later runs come every 1000 ms until onDestroy cancels
            // the timer.
            timer.schedule(doAsynchronousTask, 0, 1000);
        } catch (Exception e) {
        }

        binding.showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecked masks the password. Checked uses HideReturnsTransformationMethod,
                    // which shows the characters as typed.
                    if (!isChecked) {
                        // hide password
                        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        // show password
                        binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Changing the transformation method can reset the cursor, so it is put back
                    // at the end of the text.
                    binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
                }
            });

        // Checks branch code, then username, then password, and shows one toast for the first
        // empty field. These checks use raw length without trimming, so a value of only spaces
        // passes here.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (binding.branchCodeInput.getText().toString().length() > 0) {
                    if (binding.usernameInput.getText().toString().length() > 0) {
                        if (binding.passwordInput.getText().toString().length() > 0) {

                            // The password and save flag are stored before the request is sent, so
                            // they persist even if the login fails.
                            session.setPassword(binding.passwordInput.getText().toString());
                            session.setSavePassword(binding.rememberMeCheck.isChecked());

                            try {
                                InputMethodManager mgr = (InputMethodManager) BranchLoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.hideSoftInputFromWindow(binding.passwordInput.getWindowToken(), 0);
                            } catch (Exception e) {
                            }

                            // The spinner and the not-touchable flag go on together. Both
                            // callbacks hide the spinner and clear the flag first, so the screen
                            // becomes usable again on every outcome.
                            progressBar.setVisibility(View.VISIBLE);
                            // block touches while the request is running
                            try {
                                BranchLoginActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }

                            // Every "&" in the three typed values is replaced before sending; for
                            // example "a&b" becomes "a&amp;b". The device id, push token and IMEI
                            // are sent unchanged.
                            BranchLoginVerifyRequest loginRequest = new BranchLoginVerifyRequest(binding.branchCodeInput.getText().toString().replaceAll("&", "&amp;"),
                                    binding.usernameInput.getText().toString().replaceAll("&", "&amp;"),
                                    binding.passwordInput.getText().toString().replaceAll("&", "&amp;"),
                                    "YOUR_APP_KEY", deviceId, session.getFirebaseToken(),session.getRegImei());

                            apiService.BranchLoginVerify(loginRequest).enqueue(new Callback<BusConnectResponse>() {
                                @Override
                                public void onFailure(Call<BusConnectResponse> call, Throwable t) {
                                    progressBar.setVisibility(View.GONE);
                                    try {
                                        BranchLoginActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    } catch (Exception e) {
                                    }

                                    Toast.makeText(BranchLoginActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onResponse(Call<BusConnectResponse> call, Response<BusConnectResponse> response) {
                                    progressBar.setVisibility(View.GONE);
                                    try {
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    } catch (Exception e) {
                                    }

                                    // A non-2xx HTTP reply shows the generic toast; only a
                                    // successful reply with status 1 changes stored data.
                                    if (response.isSuccessful()) {
                                        // Success path. The reply's lists are persisted, settings
                                        // are copied into the session, then a dialog or the home
                                        // screen follows.
                                        if (response.body() != null && response.body().getStatus() == 1) {
                                            try {
                                                // Clears the four tables and resets booking type and
                                                // agent info before the new data is written, so data
                                                // from a previous branch is not mixed with this one.
                                                // Any failure here is ignored and the new data is
                                                // still inserted.
                                                database.getBusConnectDao().deleteAllCityDetails();
                                                database.getBusConnectDao().deleteAllBusNoDetails();
                                                database.getBusConnectDao().deleteAllBookingData();
                                                database.getBusConnectDao().deleteAllMasterData();
                                                session.saveItsBookingType("", "", "");
                                                session.saveAgentInfo("0", "", "");
                                                session.setBookingType("", "");
                                            } catch (Exception e) {
                                            }

                                            try {
                                                // Cities and bus numbers are inserted only when
                                                // non-empty, each in its own try. A failure shows
                                                // the exception message and processing continues
                                                // with the rest of the reply.
                                                cityList = response.body().getData().getToCityDetail();
                                                if (cityList != null && cityList.size() > 0) {
                                                    database.getBusConnectDao().insertCityDetails(cityList);
                                                }
                                            } catch (Exception e) {
                                                Toast.makeText(BranchLoginActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            try {
                                                stopList = response.body().getData().getBusNoDetail();
                                                if (stopList != null && stopList.size() > 0) {
                                                    database.getBusConnectDao().insertBusNoDetails(stopList);
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(BranchLoginActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            // Unlike the lists below, a missing or empty branch
                                            // master list leaves the JSON stored earlier in place
                                            // instead of writing an empty string.
                                            if (response.body().getData().getBranchMaster() != null && response.body().getData().getBranchMaster().size() > 0) {
                                                fareList = response.body().getData().getBranchMaster();
                                                Gson gson = new Gson();
                                                String branchListJson = gson.toJson(fareList);
                                                session.setBranchList(branchListJson);
                                            }

                                            // The bus type, CR, bank, driver and payment mode
                                            // lists are each stored as JSON when non-empty, or as
                                            // "" otherwise, so stale lists from an earlier login
                                            // are cleared.
                                            if (response.body().getData().getBusTypeList() != null && response.body().getData().getBusTypeList().size() > 0) {
                                                serviceList = response.body().getData().getBusTypeList();
                                                Gson gson = new Gson();
                                                String busTypeListJson = gson.toJson(serviceList);
                                                session.setBusTypeList(busTypeListJson);
                                            } else
                                                session.setBusTypeList("");

                                            if (response.body().getData().getCRList() != null && response.body().getData().getCRList().size() > 0) {
                                                Gson gson = new Gson();
                                                String crListJson = gson.toJson(response.body().getData().getCRList());
                                                session.setCrList(crListJson);
                                            } else
                                                session.setCrList("");

                                            if (response.body().getData().getBankList() != null && response.body().getData().getBankList().size() > 0) {
                                                Gson gson = new Gson();
                                                String bankListJson = gson.toJson(response.body().getData().getBankList());
                                                session.setBankList(bankListJson);
                                            } else
                                                session.setBankList("");

                                            if (response.body().getData().getDriverList() != null && response.body().getData().getDriverList().size() > 0) {
                                                Gson gson = new Gson();
                                                String driverListJson = gson.toJson(response.body().getData().getDriverList());
                                                session.setDriverList(driverListJson);
                                            } else
                                                session.setDriverList("");

                                            if (response.body().getData().getPaymentMode() != null && response.body().getData().getPaymentMode().size() > 0) {
                                                Gson gson = new Gson();
                                                String paymentModeListJson = gson.toJson(response.body().getData().getPaymentMode());
                                                session.setPaymentModeList(paymentModeListJson);
                                            } else
                                                session.setPaymentModeList("");

                                            // Joins booking types in reply order. For example,
                                            // entries ("A","1") and ("B","2") give names "A,B" and
                                            // ids "1,2"; a missing or empty list stores two empty
                                            // strings.
                                            branchIds = "";
                                            branchNames = "";
                                            branchList = response.body().getData().getBookingType();
                                            if (branchList != null && branchList.size() > 0) {
                                                for (BookingType bookingType : branchList) {
                                                    branchNames = TextUtils.isEmpty(branchNames) ? bookingType.getBookingType() : branchNames + "," + bookingType.getBookingType();
                                                    branchIds = TextUtils.isEmpty(branchIds) ? bookingType.getBookingTypeID() : branchIds + "," + bookingType.getBookingTypeID();
                                                }
                                            }
                                            session.setBookingType(branchIds, branchNames);
                                            // Every detail entry is copied into fields and
                                            // session, and each pass overwrites the last, so a
                                            // multi-entry reply keeps the last entry. The OTP and
                                            // admin checks below read entry 0 instead.
                                            companyList = response.body().getData().getBranchLoginDetails();
                                            if (companyList != null && companyList.size() > 0) {
                                                for (BranchLoginDetail companyDetail : companyList) {
                                                    companyId = companyDetail.getCompanyID();
                                                    companyName = companyDetail.getCompanyName();
                                                    branchId = companyDetail.getBranchID();
                                                    branchName = companyDetail.getBranchName();
                                                    branchCode = companyDetail.getBranchCode();
                                                    fromCityName = companyDetail.getBranchCityName();
                                                    fromCityId = companyDetail.getCityID();
                                                    pickupId = companyDetail.getPickupID();
                                                    branchUserId = companyDetail.getBranchUserID();
                                                    branchUserName = companyDetail.getBranchUserName();

                                                    session.setIsAllowFareChange(companyDetail.getIsAllowFareChange());
                                                    session.setIsAllowStopBooking(companyDetail.getIsAllowStopBooking());
                                                    session.setAdvanceDateShow(companyDetail.getAdvanceDateShow());
                                                    session.setBackDays(companyDetail.getShowBackDateDays());
                                                    session.setBranchCityName(companyDetail.getBranchCityName());

                                                    // Stores the main identity set in one call: company,
                                                    // branch, city, pickup and user ids and names, agent
                                                    // access and recharge flags. The last two arguments
                                                    // are numeric values converted to strings.
                                                    session.saveCompanyBranchSession(companyDetail.getCompanyID(), companyDetail.getCompanyName(),
                                                            companyDetail.getBranchID(), companyDetail.getBranchName(), companyDetail.getBranchCode(),
                                                            companyDetail.getCityID(), companyDetail.getBranchCityName(), companyDetail.getPickupID(),
                                                            companyDetail.getBranchUserID(), companyDetail.getBranchUserName(),
                                                            companyDetail.getAgentAccessMaster(), companyDetail.getAgentRechargeRequest(), String.valueOf(companyDetail.getIsShowNextPreDate()), String.valueOf(companyDetail.getIsPrepaidBranchDeposite()));

                                                    session.setIsParcelDailyLuggageReport(companyDetail.getIsParcelDailyLuggageReport());
                                                    session.setBusSchedule(companyDetail.getBusSchedule());
                                                    session.setShowOccupancyReport(companyDetail.getShowOccupancyReport());
                                                    session.setIsHidePhoneNo(companyDetail.getIsHidePhoneNo());
                                                    session.setDisplayPhoneNoInBusConnect(companyDetail.getDisplayPhoneNoInBusConnect());
                                                    session.setDisplayTableSeat(companyDetail.getOSAllowToBookTableInBusConnect());
                                                    session.setFareChangeRights(companyDetail.getAllowToChangeFare());
                                                    session.setPrepaidBranchRechargeRequest(companyDetail.getPrepaidBranchRechargeRequest());
                                                    session.setPrepaidBranchFundTransfer(companyDetail.getPrepaidBranchFundTransfer());
                                                    session.setGaAllowPrepaidBranchBooking(companyDetail.getGAAllowPrepaidBranchBooking());
                                                    session.setPrepaidBranchRecharge(companyDetail.getPrepaidRecharge());
                                                    session.setShowAllBranchCollection(companyDetail.getShowAllBranchCollection());
                                                    session.setCollectionReport(companyDetail.getCollectionReport());
                                                    session.setQuickViewReport(companyDetail.getQuickViewReport());
                                                    session.setAllowToShowAllBusDocument(companyDetail.getAllowToShowAllBusDocument());
                                                    session.setIsBaggageInsurance(companyDetail.getIsBaggageInsurance());
                                                    session.setIsAllowBlockSeat(companyDetail.getAllowSetSeatPermanentHold());
                                                    session.setShowPickupVan(companyDetail.getShowPickupVan());
                                                    session.setIsAvailableRoutesDd(companyDetail.getIsAvailableRoutesDD());
                                                    session.setShowRateOnSeat(companyDetail.getShowRateOnSeat());
                                                    session.setOsDisplayTotalFareOnChart(companyDetail.getOSDisplayTotalFareOnChart());
                                                    session.setGaAllowPhoneOnHoldSeat(companyDetail.getGAAllowPhoneOnHoldSeat());
                                                    session.setShowAllRoute(companyDetail.getShowAllRoute());
                                                    session.setAllowUserToSetSeatWiseFare(companyDetail.getAllowUserToSetSeatWiseFare());
                                                    session.setOsIsAllowDriverConductorFromApp(companyDetail.getOSIsAllowDriverConductorFromApp());
                                                    session.saveNotificationSettings(companyDetail.getShowRouteNotification(), companyDetail.getShowDocExpireNotification(),
                                                            companyDetail.getShowServiceMasterNotification(), companyDetail.getShowBusNearByLocation(), companyDetail.getIsAPIBookingNotification());

                                                    session.setShowCategoryMaster(companyDetail.getShowCategoryMaster());
                                                    session.setIsDisplayBusNearByLocation(companyDetail.getIsDisplayBusNearByLocation());
                                                    session.setShowPssAlternetNo(companyDetail.getShowPssAlternetNo());
                                                    session.setShowButtonNonReportedWithMsg((companyDetail.getShowButtonNonReportedWithMsg()));
                                                    session.setGaAllowNonReported(companyDetail.getGAAllowNonReported());
                                                    // Writes the two non-reported flags to the error log
                                                    // each time, for every detail entry.
                                                    Log.e(logTag, "_report/NonReport: " + companyDetail.getShowButtonNonReportedWithMsg() + "--" + companyDetail.getGAAllowNonReported());

                                                    session.setOsAllowToFetchAllPaxDetail(companyDetail.getOSAllowToFetchAllPaxDetail());

                                                    session.setShowReservationChart(companyDetail.getShowReservationChart());

                                                    session.setGaShowAllToolTip(companyDetail.getGAShowAllToolTip());
                                                    session.setTicketCancel(companyDetail.getTicketCancel());
                                                    session.setIsNonReportedRemarks(companyDetail.getIsNonReportedRemarks());
                                                    session.setIsModifyMenu(companyDetail.getISModifyMenu());
                                                    session.setIsPnr(companyDetail.getISPNR());
                                                    session.setTimeWiseBranchMemo(companyDetail.getTimeWiseBranchMemo());
                                                    session.setIsBusCheckList(companyDetail.getIsBusCheckList());
                                                    session.setBmSubCompanyId(companyDetail.getBMSubCompanyID());
                                                    session.setGaShowOnlineAgent(companyDetail.getGAShowOnlineAgent());
                                                    session.setGaAllowToSetLessPhoneCancelTime(companyDetail.getGAAllowToSetLessPhoneCancelTime());
                                                    session.setIsSelbeRel(companyDetail.getIsSelbeRel());
                                                    session.setExpenseBalanceTransfer(companyDetail.getExpenseBalanceTransfer());
                                                    session.setGaAllowToChangePhoneNoOnResendSms(companyDetail.getGAAllowToChangePhoneNoOnResendSMS());
                                                    session.setIsShowSalesSummary(companyDetail.getIsShowSalesSummary());
                                                    session.setIsRemarksComInQa(companyDetail.getIsRemarksComInQA());
                                                    session.setIsCreditVoucher(companyDetail.getIsCreditVoucher());
                                                    session.saveFareCheckSettings(companyDetail.getMinimumFareCheck(), companyDetail.getIsAssociationFare());

                                                    // A non-empty color gets a "#" prefix, so "FF00FF"
                                                    // is stored as "#FF00FF". An empty or null value is
                                                    // stored as "".
                                                    if (!TextUtils.isEmpty(companyDetail.getCDHFemaleSeatHalfColor()))
                                                        session.setCdhFemaleSeatHalfColor("#" + companyDetail.getCDHFemaleSeatHalfColor());
                                                    else
                                                        session.setCdhFemaleSeatHalfColor("");

                                                    // These three lists are serialized whole, without a
                                                    // size check. Gson turns a null list into the text
                                                    // "null" rather than an empty string. They come from
                                                    // the reply data, not the detail, so each pass
                                                    // writes the same values.
                                                    session.setWalletList(gson.toJson(response.body().getData().getWalletDetails()));
                                                    session.setDailyCollectionRights(new Gson().toJson(response.body().getData().getDailyCollection()));
                                                    session.setIdProofList(new Gson().toJson(response.body().getData().getIDProof()));
                                                    session.setCaptureRtPcrReport(companyDetail.getIsAskNTPCRReport());
                                                    session.setBusScheduleSubCity(companyDetail.getBusScheduleSubCity());
                                                    session.setIsHoldLog(companyDetail.getIsHoldLog());
                                                    session.setBankCardType(companyDetail.getBankCardType());
                                                    session.setEventType(companyDetail.getEventTypeList());

                                                    session.setIsAgentCreditEntry(companyDetail.getIsAgentCreditEntry());
                                                    session.setIsParcelPrepaidCustomerRecharge(companyDetail.getIsPrepaidBranchParcelRecharge());
                                                    session.setIsAskIdProof(companyDetail.getOSIsAskIDProof());
                                                    session.setIsIdProofMandatory(companyDetail.getOSIsIDProofMandatory());
                                                    session.setAllowContactPermission(companyDetail.getIsAllowContactPermission());
                                                    session.setAllowBranchWiseInquiryReport(companyDetail.getAllowBranchWiseInquiryReport());
                                                    session.setIsShowAssociationFareCompanywise(companyDetail.getIsShowAssociationFareCompanywise());
                                                    session.setIsCaptureTemp(companyDetail.getCDHIsPaxTemperatureInReported(), companyDetail.getCDHPaxTemperatureInLabel());
                                                    session.saveSelbeRel(companyDetail.getAllowCityPickUpWiseChart(), companyDetail.getAllowBranchUserWiseCollection(), companyDetail.getAllowRouteTimeBookingMemo(), companyDetail.getAllowSeatNumberWiseChart(), companyDetail.getAllowMainRouteWiseChart(), companyDetail.getAllowBookingCancelReportByRouteTime(), companyDetail.getAllowCityDropWiseChart());
                                                    session.setCdhDiscountIfDoubleSeatBooked(companyDetail.getCDHDiscountIfDoubleSeatBooked());
                                                    session.setIsIssuedSorryCard(companyDetail.getIsIssuedSorryCard());
                                                    session.setIsMagicBoxDashboard(companyDetail.getIsMagicBoxDashboard());
                                                    // The TDR and QR code values are converted with
                                                    // String.valueOf before storing, so the session
                                                    // holds text forms of the numbers.
                                                    session.setIsRemotePaymentTdr(String.valueOf( companyDetail.getOSIsRemotePaymentTDR()));
                                                    session.setTdrRate(String.valueOf(companyDetail.getTDRRate()));
                                                    session.setIsAllowQrCodeBooking(companyDetail.getOSIsAllowQRCodeBooking());
                                                    session.setQrCodePaymentTdrCharge(String.valueOf(companyDetail.getOSQRCodePaymentTDRCharge()));
                                                    session.setIsIncludeRemotePaymentTdr(String.valueOf(companyDetail.getOSIsIncludeRemotePaymentTDR()));
                                                    session.setPhoneValidationNeed(companyDetail.getESPhoneValidationNeed());
                                                    session.setPhoneStartCharacter(companyDetail.getPhoneStartCharacter());
                                                    session.setIsAveragePriceReport(companyDetail.getAveragepriceReport());
                                                    session.setIsAskCancelBranchUser(companyDetail.getGAAskCancelBranchUser());

                                                    session.setGaAllowInsertDriverBar(companyDetail.getGAAllowInsertDriverBar());
                                                    session.setGaAllowModifyGeneralCr(companyDetail.getGAAllowModifyGeneralCR());
                                                    session.setGaAllowInsertDriverLossRecovery(companyDetail.getGAAllowInsertDriverLossRecovery());
                                                    session.setGaAllowInsertAccidentEntry(companyDetail.getGAAllowInsertAccidentEntry());
                                                    session.setGaAllowInsertGeneralCr(companyDetail.getGAAllowInsertGeneralCR());
                                                    session.setLowPriceSeatBgColor(companyDetail.getLowPriceSeatBGColor());
                                                    session.setIsGaChartSms(companyDetail.getGAChartSMS());
                                                    session.setIsUpperLowerChartInBusConnect(companyDetail.getIsUpperLowerChartInBusConnect());
                                                    session.setIsAllowPassengerLuggage(companyDetail.getIsAllowToBookPassengerLuggage());
                                                    session.setIsAskOtpOnReporting(companyDetail.getIsAskOTPOnReporting());
                                                    session.setIsFemaleSeatFullColor(companyDetail.getIsFemaleSeatFullColor());
                                                }

                                                // The expected OTP and the flags below come from the
                                                // first detail entry, even though the loop above
                                                // stored the last one's settings.
                                                serverOtp = response.body().getData().getBranchLoginDetails().get(0).getOTP();

                                                // Writes the admin login flag of the first entry to
                                                // the error log; the same value appears twice.
                                                Log.e("Admin : ", " - - " + companyList.get(0).getIsAdminLogin() + " - - " + companyList.get(0).getIsAdminLogin());
                                                // Decision order: AskOTPInLogin 1 opens the OTP
                                                // dialog with empty notes, so the admin id is reset
                                                // on submit and the admin dialog is skipped.
                                                // Otherwise IsAdminLogin "1" opens the admin dialog.
                                                // Any other value clears the admin id and goes home.
                                                if (response.body().getData().getBranchLoginDetails().get(0).getAskOTPInLogin() == 1) {
                                                    showOtpDialog("", "OTP has been sent to your registered mobile number", serverOtp);
                                                } else {
                                                    if (!TextUtils.isEmpty(companyList.get(0).getIsAdminLogin()) && companyList.get(0).getIsAdminLogin().equals("1")) {
                                                        showAdminLoginDialog();
                                                    } else {
                                                        session.setAdminUserId(0);
                                                        openHome();
                                                    }
                                                }
                                            }
                                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Enter valid username and password.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(BranchLoginActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } else
                            Toast.makeText(getApplicationContext(), "Please enter valid password.", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(getApplicationContext(), "Please enter valid user name.", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getApplicationContext(), "Please enter valid branch code.", Toast.LENGTH_LONG).show();
            }
        });
        // Started last in onCreate and finishes asynchronously. A login tapped before it completes
        // sends the push token stored by an earlier run.
        registerDeviceToken();
    }
}
