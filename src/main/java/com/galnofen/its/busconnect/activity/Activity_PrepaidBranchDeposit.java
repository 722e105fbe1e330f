/*
 * Screen for recording a prepaid deposit to a branch: it fills a branch dropdown from a branch
 * list call, lets the user pick a payment mode, a date from the last three days and an optional
 * photo, then posts everything as a multipart upload. onCreate builds the view binding, seeds the
 * date fields and then calls initControls, which wires the payment mode spinner, branch dropdown,
 * save and close buttons. The photo path runs from the picker dialog through onActivityResult into
 * handleCameraResult or handleGalleryResult, and both end in saveBitmapToCache, which leaves the
 * upload part in imagePart for the save handler. Shared fields such as isoDate, paymentModeValue,
 * paymentModeName and selectedBranchId carry each choice from its listener to the save request.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.request.BankPaymentRequest;
import app.request.PrepaidBranchListRequest;
import app.session.SessionPrefs;
import app.ui.binding.PrepaidBranchDepositBinding;
import util.StoragePermissionChecker;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchBalanceListResponse;
import com.galnofen.its.busconnect.api.response.PrepaidFundTransferResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds its content by inflating into contentContainer from BaseActivity, so the layout lives
 * inside the base screen's frame rather than being set directly.
 */
public class Activity_PrepaidBranchDeposit extends BaseActivity {


    private PrepaidBranchDepositBinding binding;
    RelativeLayout calendarLayout;
    TextView datePickerText;
    private SessionPrefs session;

    /**
     * Three parallel lists filled together from the branch list response, so one index refers to
     * the same branch in all of them; branchCodes actually holds each item's getBalance() value.
     */
    private List<String> branchIds;
    private List<String> branchNames;
    private List<String> branchCodes;
    private ArrayAdapter<String> branchAdapter;

    /**
     * Set only by the dropdown click handler; an empty selectedBranchId makes the save request
     * fall back to the session branch id.
     */
    private String selectedBranchCode = "";
    private String selectedBranchId = "";
    private String selectedBranchName;

    /**
     * Filled from the form in onCreate, but the save handler reads them again on each click, so
     * the onCreate values are only an initial snapshot.
     */
    String amountText, referenceNo, accountNo, remark;
    int companyId, paymentModeValue;

    /**
     * Created at field initialisation, so the Retrofit service exists before onCreate runs and is
     * shared by the branch list call and the deposit upload.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final LoadingDialog progressHelper = new LoadingDialog(this);


    private String paymentModeCode;
    int amount;
    String paymentModeName;
    /**
     * Records which picker option was last tapped ("Take Photo" or "Choose from Library").
     */
    String pendingImageSource;

    /**
     * Multipart file part built by saveBitmapToCache; it stays null until an image is decoded and
     * is set back to null after a successful save.
     */
    MultipartBody.Part imagePart;
    /**
     * Date sent to the server in yyyy-MM-dd form; starts as today and is replaced whenever a date
     * is picked.
     */
    String isoDate = "";
    private String selectedDate;
    private DatePickerDialog datePickerDialog = null;
    LinearLayout cashLayout, bankLayout;

    Bitmap selectedBitmap;

    private final String screenTitle = "Prepaid Branch Deposit";
    /**
     * A separate BaseActivity instance used only as a holder for the header views this screen
     * looks up in initControls.
     */
    BaseActivity headerViews = new BaseActivity();

    /**
     * All three permissions must be granted before the attachment tap opens the picker dialog.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private final int permissionRequestCode = 555;
    /**
     * Request codes 0 and 1 are how onActivityResult tells a camera result from a gallery result.
     */
    private int cameraRequestCode = 0, galleryRequestCode = 1;

    String imageUrl = "";
    String base64Prefix = "data:image/jpeg;base64,/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrepaidBranchDepositBinding.inflate(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)), contentContainer, true);
        session = new SessionPrefs(this);

        // Installs the crash handler as the default for every thread in the process, not just this
        // screen, tagged with the screen title.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, screenTitle));

        // Reads the amount field at creation; new Integer parses the text as a decimal int.
        amountText = binding.amountInput.getText().toString();
        if (!amountText.isEmpty()) {
            amount = new Integer(amountText);
            Log.e("TAG__amount", "initAllControls: " + amount);
        }

        referenceNo = binding.referenceNumberInput.getText().toString();
        accountNo = binding.vehicleNumberInput.getText().toString();
        remark = binding.personNameInput.getText().toString();

        // companyId holds the session branch id; the branch list callback later looks this value
        // up among the returned branch ids.
        companyId = session.getBranchId();
        Log.e("Prepaid Branch Deposit", "onCreate: " + companyId);

        // Two patterns are needed: dd-MM-yyyy for what the user sees and yyyy-MM-dd for isoDate,
        // so both start on today's date.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        binding.datePickerText.setText(outputFormat.format(new Date()));
        isoDate = inputFormat.format(new Date());

        // initControls registers the spinner listener that uses cashLayout and bankLayout, which
        // are only assigned on the lines after it returns, so those lookups must stay ahead of any
        // selection callback.
        initControls();

        binding.viewButton.setOnClickListener(view -> startActivity(new Intent(Activity_PrepaidBranchDeposit.this, ViewPrepaidBranchDepositActivity.class)));

        cashLayout = findViewById(R.id.idCashCondition);
        bankLayout = findViewById(R.id.idBankCondition);
        calendarLayout = findViewById(R.id.rlCalender);
        datePickerText = findViewById(R.id.tvDatePicker);

        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date each time rather than on the last date picked.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                try {
                    datePickerDialog = new DatePickerDialog(Activity_PrepaidBranchDeposit.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so month 2 becomes "3" here; the
                            // trailing space is harmless because parse stops once the pattern is
                            // matched.
                            String inputDateStr = (month + 1) + "-" + dayOfMonth + "-" + year + " ";
                            Date date = null;
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            try {
                                // Round-trips through a Date to get zero-padded text, e.g. "3-5-"
                                // with a four-digit year becomes "03-05" in both output patterns.
                                date = inputFormat.parse(inputDateStr);
                                isoDate = outputFormat.format(date);
                            } catch (ParseException e) {
                            }
                            // selectedDate mirrors isoDate, but the save request reads isoDate
                            // directly.
                            selectedDate = isoDate;
                            Log.d("--date", "onDateSet: " + isoDate);
                            binding.datePickerText.setText(df1.format(date));
                        }
                    }, mYear, mMonth, mDay);
                    // only today and the two days before can be picked
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // 2*24*60*60*1000 is 172,800,000 ms, which fits in an int, so the lower bound
                    // lands exactly two days before now.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2*24*60*60*1000);
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });

        // On Android M and above, a tap without all permissions only requests them and returns;
        // the picker dialog opens on a tap made after they are granted.
        binding.attachmentLabel.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(Activity_PrepaidBranchDeposit.this, permissions)) {
                    ActivityCompat.requestPermissions(Activity_PrepaidBranchDeposit.this, permissions, permissionRequestCode);
                    return;
                }
            }
            showImagePickerDialog();
        });

        // The loader stays up until the branch list call reaches onResponse or onFailure, each of
        // which hides it first.
        progressHelper.show();

        // The list request is keyed by the session company id together with a fixed verification
        // string.
        PrepaidBranchListRequest mData = new PrepaidBranchListRequest(session.getCompanyId(), "API_VERIFY_KEY_PLACEHOLDER");

        apiService.PrepaidBranchList(mData).enqueue(new Callback<BranchBalanceListResponse>() {
            @Override
            public void onResponse(Call<BranchBalanceListResponse> call, Response<BranchBalanceListResponse> response) {
                progressHelper.hide();
                if (response.isSuccessful() && response.body() != null) {

                    // The dropdown is built only when status is 1 and the data list is non-empty;
                    // any other body just shows the "unavailable" toast and leaves the branch
                    // lists null.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        branchIds = new ArrayList<>();
                        branchNames = new ArrayList<>();
                        branchCodes = new ArrayList<>();

                        // Appending in response order keeps the three lists aligned by index,
                        // which both the lookup below and the dropdown click handler rely on.
                        for (BranchBalanceListResponse.BranchBalanceItem item : response.body().getData()) {
                            branchIds.add(item.getBMBranchID());
                            branchNames.add(item.getBMBranchName());
                            branchCodes.add(item.getBalance());
                        }

                        // Branch ids come back as strings, so the session branch int is turned
                        // into text before indexOf; e.g. branch 12 is searched as "12".
                        String valueToFind = String.valueOf(companyId);

                        int index = branchIds.indexOf(valueToFind);
                        // When the session branch is missing from the list, selectedBranchName
                        // stays null until the user picks a branch from the dropdown. Until then
                        // the save handler refuses to submit with "Enter Branch Name".
                        if (index != -1) {
                            Log.e("Prepaid Branch Deposit", "onResponse--mg: " + index + " - - - " + valueToFind);

                            Log.e("Prepaid Branch Deposit", "onResponse--mg: " + response.body().getData().get(index).getBMBranchName());
                            selectedBranchName = response.body().getData().get(index).getBMBranchName();
                            binding.branchNameInput.setText(selectedBranchName);

                            Log.d("Prepaid Branch Deposit", "onResponse: " + selectedBranchName);
                        } else {
                            Log.e("Prepaid Branch Deposit", "onResponse--mg: " + "not found");
                        }

                        // The adapter shows branchNames, so dropdown positions follow the same
                        // order as the parallel lists.
                        branchAdapter = new ArrayAdapter<String>(Activity_PrepaidBranchDeposit.this.getApplicationContext(), R.layout.spinner_item, branchNames);
                        binding.branchNameInput.setAdapter(branchAdapter);
                    } else {
                        Toast.makeText(Activity_PrepaidBranchDeposit.this, "Oops branch name data unvailable !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_PrepaidBranchDeposit.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            // On a network failure the branch lists stay null, which the dropdown click handler
            // guards against.
            @Override
            public void onFailure(Call<BranchBalanceListResponse> call, Throwable t) {
                progressHelper.hide();
                Toast.makeText(Activity_PrepaidBranchDeposit.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Launched without an output file, so the camera returns only the small bitmap in the result's
     * "data" extra that handleCameraResult reads.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Activity_PrepaidBranchDeposit.this.startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Wrapped in a chooser so the user picks which app supplies the image; the result carries a
     * content Uri read by handleGalleryResult.
     */
    private void launchGalleryPicker()  {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Activity_PrepaidBranchDeposit.this.startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }

    /**
     * Returns false on the first permission not granted; below Android M, or with a null context
     * or array, it returns true without checking.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes the captured thumbnail twice: once as a timestamp-named JPEG in external storage, and
     * once via saveBitmapToCache, which is the copy that becomes the upload part.
     */
    private void handleCameraResult(Intent intent) {
        Bitmap photo = (Bitmap) intent.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // The current time in milliseconds names the file, so each capture gets a new file name.
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        try {
            wallpaperDirectory.createNewFile();
            FileOutputStream fo = new FileOutputStream(wallpaperDirectory);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The preview and upload both use the in-memory bitmap, so a failed external write does
        // not block them.
        selectedBitmap = photo;
        saveBitmapToCache(photo, "abc.png");
        binding.attachmentImage.setImageBitmap(photo);
    }

    /**
     * A null intent or a decode IOException leaves bm null; saveBitmapToCache then skips building
     * a part, so any earlier imagePart stays in place.
     */
    private void handleGalleryResult(Intent data)  {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(Activity_PrepaidBranchDeposit.this.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        selectedBitmap = bm;
        saveBitmapToCache(bm, "abc.png");
        binding.attachmentImage.setImageBitmap(bm);
    }

    /**
     * The options are matched by their label text, so renaming an entry in options means changing
     * the matching equals checks too.
     */
    private void showImagePickerDialog() {
        final CharSequence[] options = { "Take Photo", "Choose from Library", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The picker launches only when StoragePermissionChecker.check returns true;
                // pendingImageSource is recorded either way.
                boolean result = StoragePermissionChecker.check(Activity_PrepaidBranchDeposit.this);
                if (options[item].equals("Take Photo")) {
                    pendingImageSource = "Take Photo";
                    if (result) {
                        launchCamera();
                    }
                } else if (options[item].equals("Choose from Library")) {
                    pendingImageSource = "Choose from Library";
                    if (result) {
                        launchGalleryPicker();
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Uses one fixed cache file name, so each new picture overwrites the previous one and the
     * upload always carries the latest image.
     */
    public File saveBitmapToCache(Bitmap bitmap, String nameText) {
        File file = new File(this.getApplicationContext().getCacheDir(), nameText);
        // With a null bitmap no file is written and imagePart is left unchanged, but the File
        // object is still returned.
        if (bitmap != null) {
            try {
                file.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Compresses as JPEG at quality 90 regardless of the .png name passed in.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The part is sent under the form field "upload", with the cache file's name as
                // the file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                imagePart = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
                Log.e("TAG--multipart", "bitmapToFile: " + imagePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera or gallery leaves the current
     * image and imagePart as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                handleGalleryResult(data);
            } else if (requestCode == cameraRequestCode) {
                handleCameraResult(data);
            }
        }
    }

    /**
     * Sets up the header, the payment mode spinner, the branch dropdown and the save and close
     * buttons; it expects binding to be inflated already.
     */
    public void initControls() {
        session = new SessionPrefs(this);
        // The header views are looked up on this activity but stored in the headerViews holder.
        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.dateText = findViewById(R.id.tv_dateday);
        headerViews.headerLogo = findViewById(R.id.header_logo);
        findViewById(R.id.llDateAndNextContainer).setVisibility(View.GONE);
        headerViews.dateText.setVisibility(View.GONE);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);

        headerViews.backButton.setOnClickListener(v -> {
            finish();
        });

        headerViews.headerLogo.setText(getResources().getString(R.string.prepaid_branch_deposit));

        // Names and codes are parallel: the spinner position i maps to code i, so the placeholder
        // is code 0, Cash is 1 and HDFC is 7.
        final List<String> paymentModesNames = new ArrayList<String>();
        final List<String> paymentModeCodes = new ArrayList<String>();
        paymentModesNames.add("- Select Payment Mode -");
        paymentModesNames.add("Cash");
        paymentModesNames.add("Cheque");
        paymentModesNames.add("Draft");
        paymentModesNames.add("RTGS");
        paymentModesNames.add("Other");
        paymentModesNames.add("ICICI");
        paymentModesNames.add("HDFC");
        paymentModeCodes.add("0");
        paymentModeCodes.add("1");
        paymentModeCodes.add("2");
        paymentModeCodes.add("3");
        paymentModeCodes.add("4");
        paymentModeCodes.add("5");
        paymentModeCodes.add("6");
        paymentModeCodes.add("7");

        ArrayAdapter<String> paymentModeDataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, paymentModesNames);
        binding.paymentModeSpinner.setAdapter(paymentModeDataAdapter);
        // Preselecting position 1 sets Cash as the default, and the code and value are seeded to
        // match so a save works without touching the spinner.
        binding.paymentModeSpinner.setSelection(1);
        paymentModeCode = "1";
        paymentModeValue = 1;
        // Each known label sets paymentModeValue from the code at the same position; the trimmed
        // text must parse as an int, which all entries in paymentModeCodes do.
        binding.paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                paymentModeCode = paymentModeCodes.get(i);

                String paymentMode = binding.paymentModeSpinner.getSelectedItem().toString();
                String modeName = paymentModesNames.get(i);
                System.out.println(modeName);
                int value = 0;
                try {
                    value = Integer.parseInt(modeName.trim());
                    System.out.println("int i = " + value);
                } catch (NumberFormatException e) {
                    System.out.println("NumberFormatException: " + e.getMessage());
                }

                // The placeholder hides both detail layouts and sets paymentModeValue to 0, which
                // the save handler rejects with the same toast.
                if (paymentMode.equals("- Select Payment Mode -")) {
                    cashLayout.setVisibility(View.GONE);
                    bankLayout.setVisibility(View.GONE);
                    Log.d("Prepaid Branch Deposit", "onItemSelected: --" + paymentMode + "--" + paymentModeCodes.get(i));
                    paymentModeValue = Integer.parseInt(paymentModeCodes.get(i).trim());
                    Log.e("INT_PAY_MODE", " -- " + paymentModeValue);

                    if (paymentMode.equals("- Select Payment Mode -")) {
                        Toast.makeText(Activity_PrepaidBranchDeposit.this,
                                "Please select payment mode", Toast.LENGTH_SHORT).show();
                    }
                }

                // Cash shows the cash layout and records its label as paymentModeName.
                if (paymentMode.equals("Cash")) {
                    cashLayout.setVisibility(View.VISIBLE);
                    bankLayout.setVisibility(View.GONE);
                    Log.d("Prepaid Branch Deposit", "onItemSelected: --" + paymentMode + "--" + paymentModeCodes.get(i));
                    paymentModeValue = Integer.parseInt(paymentModeCodes.get(i).trim());
                    Log.e("INT_PAY_MODE", " -- " + paymentModeValue);

                    paymentModeName = paymentMode;
                }
                // Every non-cash mode shares the bank layout; adding a new mode to the lists also
                // means adding its label here, or selecting it changes nothing.
                if (paymentMode.equals("Cheque")
                        || paymentMode.equals("Draft")
                        || paymentMode.equals("RTGS")
                        || paymentMode.equals("Other")
                        || paymentMode.equals("ICICI")
                        || paymentMode.equals("HDFC")
                ) {
                    bankLayout.setVisibility(View.VISIBLE);
                    cashLayout.setVisibility(View.GONE);
                    Log.d("Prepaid Branch Deposit", "onItemSelected: --" + paymentMode + "--" + paymentModeCodes.get(i));
                    paymentModeValue = Integer.parseInt(paymentModeCodes.get(i).trim());
                    Log.e("INT_PAY_MODE", " -- " + paymentModeValue);

                    paymentModeName = paymentMode;
                }
            }

            // With nothing selected the value falls back to 1, the Cash code, while
            // paymentModeName is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                bankLayout.setVisibility(View.GONE);
                cashLayout.setVisibility(View.GONE);
                paymentModeName = "";
                paymentModeValue = 1;
            }
        });

        // The branch is found by comparing the field's text with each name, not by the clicked
        // position; with duplicate names the first match wins.
        binding.branchNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (branchNames != null && branchNames.size() > 0) {
                    for (int i = 0; i < branchNames.size(); i++) {
                        if (binding.branchNameInput.getText().toString().trim().equals(branchNames.get(i))) {
                            selectedBranchCode = branchCodes.get(i);
                            selectedBranchId = branchIds.get(i);
                            selectedBranchName = branchNames.get(i);
                            // Shows the chosen branch's balance, taken from branchCodes at the
                            // same index.
                            binding.branchBalanceInput.setText(selectedBranchCode);
                            break;
                        }
                    }
                }
            }
        });


        int companyID = session.getCompanyId();
        System.out.println(companyID);
        Log.d("TAG--comID", "initAllControls: " + companyID);

        String companies = session.getRouteCompanyId();
        System.out.println(companies);
        Log.d("TAG--comID", "initAllControls: " + companies);


        // Rereads all form fields on each tap, then checks in order branch, amount, reference and
        // payment mode, showing one toast for the first failure.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountText = binding.amountInput.getText().toString();
                if (!amountText.isEmpty()) {
                    amount = new Integer(amountText);
                    Log.e("TAG__amount", "initAllControls: " + amount);
                }

                referenceNo = binding.referenceNumberInput.getText().toString();
                accountNo = binding.vehicleNumberInput.getText().toString();
                remark = binding.personNameInput.getText().toString();



                // selectedBranchName is set either by the session branch lookup in the list
                // callback or by a dropdown click, so typed text alone does not pass.
                if (!binding.branchNameInput.getText().toString().trim().equals("")
                        && selectedBranchName != null
                        && !selectedBranchName.isEmpty()
                        && binding.branchNameInput.getText().toString().trim().length() > 0)
                {

                    // Either condition is enough, so this passes whenever the amount field is not
                    // empty.
                    if (binding.amountInput.getText().toString().trim().length() > 0
                            || !binding.amountInput.getText().toString().equals("")) {

                        if(binding.referenceNumberInput.getText().toString().trim().length() > 0
                                || !binding.referenceNumberInput.getText().toString().equals("")) {
                            // A value of 0 can only come from choosing the placeholder entry in
                            // the spinner.
                            if (paymentModeValue == 0) {
                                Toast.makeText(Activity_PrepaidBranchDeposit.this,
                                        "Please select payment mode", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The loader shown here is hidden in both callbacks of the upload
                            // call.
                            progressHelper.show();

                            if (!amountText.isEmpty()) {
                                amount = new Integer(amountText);
                            }

                            // The request takes the company and user ids from the session. The
                            // branch comes from the dropdown selection, falling back to the
                            // session branch, the amount from the form, and the date from isoDate.
                            BankPaymentRequest request = new BankPaymentRequest(session.getCompanyId(),
                                    selectedBranchId.isEmpty() ? session.getBranchId() : Integer.parseInt(selectedBranchId),
                                    paymentModeValue,
                                    amount,
                                    isoDate,
                                    session.getBranchUserId(),
                                    referenceNo,
                                    accountNo,
                                    remark,
                                    paymentModeName,
                                    1,
                                    "0");

                            // imagePart is only set inside saveBitmapToCache, and only when a
                            // bitmap was decoded. If no image was ever picked, the call gets the
                            // initial null. A successful save resets it to null.
                            apiService.SetEventImageUploadPrePaidDeposit(imagePart, request).enqueue(new Callback<PrepaidFundTransferResponse>() {
                                @Override
                                public void onResponse(Call<PrepaidFundTransferResponse> call, Response<PrepaidFundTransferResponse> response) {
                                    progressHelper.hide();
                                    // A non-successful response only hides the loader, with no
                                    // message, and the form keeps its contents.
                                    if (response.isSuccessful() && response.body() != null) {
                                        Toast.makeText(Activity_PrepaidBranchDeposit.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                        // A successful save clears the amount, reference, person
                                        // and vehicle fields, the image preview and imagePart,
                                        // while the branch, date and spinner selection stay as
                                        // they were.
                                        binding.amountInput.setText("");
                                        binding.referenceNumberInput.setText("");
                                        binding.personNameInput.setText("");
                                        binding.vehicleNumberInput.setText("");
                                        imageUrl = "";
                                        imagePart = null;
                                        binding.attachmentImage.setImageResource(0);
                                        // paymentModeValue goes back to 1 without moving the
                                        // spinner.
                                        paymentModeValue = 1;
                                    }
                                }

                                // On failure the form and imagePart are kept, so the user can tap
                                // save again without re-entering anything.
                                @Override
                                public void onFailure(Call<PrepaidFundTransferResponse> call, Throwable t) {
                                    progressHelper.hide();
                                    Log.d("Prepaid Branch Deposit", "onFailure: " + t.getMessage());
                                    Toast.makeText(Activity_PrepaidBranchDeposit.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            });

                        } else {
                            Toast.makeText(Activity_PrepaidBranchDeposit.this,
                                    "Enter Reference Number", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Activity_PrepaidBranchDeposit.this,
                                "Enter Amount Of Recharge", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Activity_PrepaidBranchDeposit.this,
                            "Enter Branch Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Asks for confirmation in a non-cancelable dialog; only "Yes" finishes the activity, and
        // the form is not submitted.
        binding.closeButton.setOnClickListener(v -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PrepaidBranchDeposit.this);
                builder.setMessage("Are you sure want to cancel this transaction?");
                builder.setTitle("Branch Recharge");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.cancel();
                    finish();
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.cancel();
                });
                AlertDialog alert11 = builder.create();
                alert11.show();
            } catch (Exception e) {
            }
        });
    }
}
