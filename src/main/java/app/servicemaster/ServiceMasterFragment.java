/*
 * Shows a filterable list of service records: the user picks a category, optionally a service
 * within it, a date kind and a date range, then loads matching rows into a RecyclerView.
 * onCreateView calls initViews, which binds the views, builds the API client and wires every
 * listener. Visibility triggers loadCategories, a category pick triggers loadServices, and the
 * load button triggers loadServiceDetails. Each request shows the shared progress bar and blocks
 * touches on the host window until one of its callbacks runs. The id arrays, selected ids and date
 * strings are fields shared by these listeners and callbacks, and tapping a result row opens
 * ServiceCategoryMaster with that row's fields.
 */
package app.servicemaster;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.CityTypeResponse;
import com.galnofen.its.busconnect.api.response.ServiceListResponse;
import com.galnofen.its.busconnect.api.response.StageDetailResponse;
import com.galnofen.its.busconnect.service_category_master.ServiceCategoryMaster;

import app.network.ApiClient;
import app.request.CityTypeRequest;
import app.request.ServiceCategoryRequest;
import app.request.ServiceReportRequest;

import app.session.SessionPrefs;

import androidx.core.view.ViewCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceMasterFragment extends Fragment {
    /**
     * Static, so it is shared by every instance of this fragment; initViews assigns it, and each
     * request shows it and hides it again in both of its callbacks.
     */
    public static ProgressBar progressBar;
    ArrayAdapter<String> categoryAdapter;
    ArrayAdapter<String> serviceAdapter;
    private TextView fromDateText;
    private LinearLayout serviceLayout;
    private TextView toDateText;
    private String fromDate;
    private String toDate;
    /**
     * Date kind sent with the report request: loadServiceDetails sets "0" when the entry-date
     * radio is checked and "1" otherwise.
     */
    private String dateType = "";
    /**
     * Parallel arrays filled by loadCategories: index 0 holds the placeholder with id "0" and
     * index i+1 holds the i-th server item, so a spinner position indexes both directly.
     */
    private String[] categoryIds;
    private String[] categoryNames;
    /**
     * Same layout as the category arrays, filled by loadServices and set to null whenever a new
     * category is picked.
     */
    private String[] serviceIds;
    private String[] serviceNames;
    /**
     * Selected ids, where "0" means nothing chosen; the load button refuses to run while
     * categoryId is "0", while a serviceId of "0" is sent as it is.
     */
    private String categoryId = "0";
    private String serviceId = "0";
    private Spinner categorySpinner;
    private Spinner serviceSpinner;
    private RadioGroup dateRadioGroup;
    private RadioButton entryDateRadio;
    private ApiInterface apiService;
    private Context context;
    private RecyclerView recyclerView;
    private ServiceMasterAdapter resultAdapter;
    private List<StageDetailResponse.StageDetail> results;
    private Button loadButton;
    private SessionPrefs session;
    /**
     * The two text fields hold dd-MM-yyyy text, and loadServiceDetails converts it to yyyy-MM-dd
     * for the request.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Shared by both date fields; each tap replaces it with a newly built dialog.
     */
    private DatePickerDialog datePickerDialog = null;

    /**
     * Reads the filters, sends the report request and replaces the list with the returned rows.
     * Example: day 7, month 3, year Y shown as 07-03-Y is sent as Y-03-07.
     */
    private void loadServiceDetails() {
        dateType = entryDateRadio.isChecked() ? "0" : "1";
        try {
            // If the text cannot be parsed the exception is swallowed and fromDate keeps its
            // earlier value, which is null before the first successful parse; toDate below behaves
            // the same way.
            fromDate = apiDateFormat.format(displayDateFormat.parse(fromDateText.getText().toString().trim()));
        } catch (Exception ignored) {
        }
        try {
            toDate = apiDateFormat.format(displayDateFormat.parse(toDateText.getText().toString().trim()));
        } catch (Exception ignored) {
        }

        progressBar.setVisibility(View.VISIBLE);
        // Sets FLAG_NOT_TOUCHABLE so taps stop reaching the window while the call runs; the
        // Activity cast sits in a try, so a context that is not an Activity simply skips the
        // blocking.
        try {
            ((android.app.Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // The request combines company and branch user ids from the session with the selected
        // category and service ids and the converted dates.
        ServiceReportRequest request = new ServiceReportRequest(session.getCompanyId(), dateType, fromDate, toDate, session.getBranchUserId(), categoryId, serviceId, "YOUR_API_KEY");
        apiService.GetListofServiceDetails(request).enqueue(new Callback<StageDetailResponse>() {
            @Override
            public void onResponse(Call<StageDetailResponse> call, Response<StageDetailResponse> response) {
                // Both callbacks hide the progress bar and clear the touch block first, so the
                // screen becomes usable again whatever the outcome.
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Only status 1 with a non-empty list counts as data; any other status shows
                    // the server's message and empties the list.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        results = response.body().getData();
                        if (results != null && results.size() > 0) {
                            // A new adapter is built on every successful load, and its click
                            // callback receives the tapped row.
                            resultAdapter = new ServiceMasterAdapter(context, results, stage -> {
                                // Copies the row's fields into a Bundle under these keys; the
                                // opened screen receives them inside the "data" extra.
                                Bundle params = new Bundle();
                                params.putString("SD_Remarks", stage.getRemarks());
                                params.putString("SD_EntryDate", stage.getEntryDate());
                                params.putString("SD_ExpiryDate", stage.getExpiryDate());
                                params.putString("CM_CityID", stage.getCityId());
                                params.putString("CM_CityName", stage.getCityName());
                                params.putString("SD_ImageURL", stage.getImageUrl());
                                params.putString("SD_Qty", stage.getQuantity());
                                params.putString("CT_ID", stage.getCategoryId());
                                params.putString("SM_ID", stage.getScheduleMasterId());
                                params.putString("SD_ID", stage.getStageId());
                                params.putString("SD_ExpiryDays", stage.getExpiryDays());
                                params.putString("BM_BusID", stage.getBusId());
                                params.putString("BM_BusNO", stage.getBusNumber());

                                Intent intent = new Intent(context, ServiceCategoryMaster.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if ServiceCategoryMaster is
                                // already in the task the activities above it are finished instead
                                // of a second copy being stacked.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("data", params);
                                context.startActivity(intent);
                            });
                            recyclerView.setAdapter(resultAdapter);
                        } else {
                            Toast.makeText(context, "No data available !!!", Toast.LENGTH_SHORT).show();
                            recyclerView.setAdapter(null);
                        }
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        recyclerView.setAdapter(null);
                    }
                } else {
                    // HTTP error or missing body: the list is cleared and a generic retry message
                    // is shown.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StageDetailResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                // Network failures and response conversion errors end here, clearing the list the
                // same way as an HTTP error.
                recyclerView.setAdapter(null);
                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the category list and fills the category spinner. It runs each time the fragment
     * becomes visible, but returns at once when names are already loaded, so only the first
     * successful fetch reaches the network.
     */
    private void loadCategories() {
        if (categoryNames != null && categoryNames.length > 0)
            return;

        progressBar.setVisibility(View.VISIBLE);
        try {
            ((android.app.Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        ServiceCategoryRequest request = new ServiceCategoryRequest(session.getCompanyId(), "YOUR_API_KEY");
        apiService.GetServiceCategoryMaster(request).enqueue(new Callback<CityTypeResponse>() {
            @Override
            public void onResponse(Call<CityTypeResponse> call, Response<CityTypeResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Arrays are one longer than the data to make room for the placeholder;
                        // with three categories both have length 4 and the second category sits at
                        // index 2.
                        categoryIds = new String[response.body().getData().size() + 1];
                        categoryNames = new String[response.body().getData().size() + 1];
                        categoryIds[0] = "0";
                        categoryNames[0] = "--- Select Category ---";
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CityTypeResponse.CityType type = response.body().getData().get(i);
                            // A getter that throws leaves that slot null instead of aborting the
                            // loop.
                            try {
                                categoryIds[i + 1] = type.getCityTypeId();
                            } catch (Exception ignored) {
                            }
                            try {
                                categoryNames[i + 1] = type.getCityTypeName();
                            } catch (Exception ignored) {
                            }
                        }
                        // The names array backs the spinner, so spinner position p maps to
                        // categoryIds[p] in the selection listener.
                        categoryAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, categoryNames);
                        categorySpinner.setAdapter(categoryAdapter);
                    } else {
                        // On a non-1 status or empty data categoryNames stays unset, so the next
                        // time the fragment becomes visible the fetch is tried again.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CityTypeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the services of the current categoryId and fills the service spinner with the same
     * placeholder-plus-items layout as the categories. Unlike loadCategories it has no early
     * return, so every category pick issues a new request.
     */
    private void loadServices() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        CityTypeRequest request = new CityTypeRequest(session.getCompanyId(), categoryId, 0, "YOUR_API_KEY");
        apiService.GetServiceMasterByCatByID(request).enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Sized one past the data for the placeholder at index 0, exactly as in
                        // loadCategories.
                        serviceIds = new String[response.body().getData().size() + 1];
                        serviceNames = new String[response.body().getData().size() + 1];
                        serviceIds[0] = "0";
                        serviceNames[0] = "---Select Service---";
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ServiceListResponse.ServiceItem service = response.body().getData().get(i);
                            try {
                                serviceIds[i + 1] = service.getSMID();
                            } catch (Exception ignored) {
                            }
                            try {
                                serviceNames[i + 1] = service.getSMServiceName();
                            } catch (Exception ignored) {
                            }
                        }
                        if (serviceNames != null && serviceNames.length > 0) {
                            serviceAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, serviceNames);
                            serviceSpinner.setAdapter(serviceAdapter);
                        } else {
                            Toast.makeText(context, "No service data available !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A status other than 1 or an empty list leaves the service spinner
                        // without an adapter, because the category listener cleared it before this
                        // call.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ServiceListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    ((android.app.Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Has to run before any request: it sets context, apiService, session and progressBar, which
     * all three load methods rely on.
     */
    private void initViews(View view) {
        context = getActivity();
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        session = new SessionPrefs(context);
        recyclerView = view.findViewById(R.id.rv_service_master);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressBar = view.findViewById(R.id.progressbar_splash);
        categorySpinner = view.findViewById(R.id.sp_category);
        serviceSpinner = view.findViewById(R.id.sp_service);
        dateRadioGroup = view.findViewById(R.id.rg_date);
        fromDateText = view.findViewById(R.id.txt_from_date);
        toDateText = view.findViewById(R.id.txt_to_date);
        loadButton = view.findViewById(R.id.btn_load);
        entryDateRadio = view.findViewById(R.id.rb_entry_date);
        serviceLayout = view.findViewById(R.id.ll_service);
        // Turns off nested scrolling for the list so it does not take part in nested scrolling
        // with its parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Loading is blocked until a real category is chosen; results is reset before the request
        // is sent.
        loadButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(categoryId) && categoryId.equals("0")) {
                Toast.makeText(context, "Please select valid category ", Toast.LENGTH_SHORT).show();
            } else {
                results = new ArrayList<>();
                loadServiceDetails();
            }
        });

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. For a real pick the bounds check keeps the lookup
                // inside categoryIds if the spinner and array ever differ in length.
                if (position > 0) {
                    if (categoryIds != null && categoryIds.length > 0 && categoryIds.length > position) {
                        serviceLayout.setVisibility(View.VISIBLE);
                        categoryId = categoryIds[position];
                        // Clears the old service choice, its ids and its spinner before fetching,
                        // so a service id from the previous category cannot be sent with the new
                        // one.
                        serviceId = "0";
                        serviceIds = null;
                        serviceSpinner.setAdapter(null);
                        loadServices();
                    }
                } else {
                    // Going back to the placeholder hides the service row and resets categoryId,
                    // but leaves serviceId as it was.
                    serviceLayout.setVisibility(View.GONE);
                    categoryId = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Returns while ids are not loaded, which is the case between a category pick
                    // and the services reply because serviceIds is nulled then.
                    if (serviceIds == null || serviceIds.length <= 0 || serviceIds.length <= position)
                        return;

                    serviceId = serviceIds[position];
                } else {
                    // The placeholder maps back to "0", meaning no service is chosen.
                    serviceId = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Both fields start at today's date in dd-MM-yyyy, so a load without touching the pickers
        // covers a single day.
        fromDateText.setText(displayDateFormat.format(new Date()));
        toDateText.setText(displayDateFormat.format(new Date()));

        // The picker always opens on today's date, not on the date already shown in the field.
        fromDateText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            try {
                datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1; day 7 of March gives
                        // "3-7-" followed by the year. The trailing space does no harm, since
                        // parse stops once the pattern is matched.
                        String dateStr = (monthOfYear + 1) + "-" + dayOfMonth + "-" + pickedYear + " ";
                        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                        Date date;
                        String dateFormatted;
                        try {
                            date = df.parse(dateStr);
                            // Re-formatting pads day and month to two digits, producing the
                            // dd-MM-yyyy text that loadServiceDetails parses.
                            dateFormatted = displayDateFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            dateFormatted = "";
                        }

                        // An empty string here makes the next load keep the previous fromDate,
                        // because the parse in loadServiceDetails then fails.
                        fromDateText.setText(dateFormatted);
                    }
                }, year, month, day);
                datePickerDialog.show();
            } catch (Exception ignored) {
            }
        });

        // Same flow as the from-date picker, with a lower bound added before the dialog is shown.
        toDateText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            try {
                datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int monthOfYear, int dayOfMonth) {
                        String dateStr = (monthOfYear + 1) + "-" + dayOfMonth + "-" + pickedYear + " ";
                        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                        Date date;
                        String dateFormatted;
                        try {
                            date = df.parse(dateStr);
                            dateFormatted = displayDateFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            dateFormatted = "";
                        }

                        // An empty string here likewise leaves toDate at its previous value on the
                        // next load.
                        toDateText.setText(dateFormatted);
                    }
                }, year, month, day);
                // The end date cannot be before the chosen start date
                if (!TextUtils.isEmpty(fromDateText.getText().toString().trim())) {
                    try {
                        // Parsing dd-MM-yyyy gives midnight local time of that day, which still
                        // lets the same day be picked; an empty or unparsable from-date sets no
                        // minimum.
                        datePickerDialog.getDatePicker().setMinDate(displayDateFormat.parse(fromDateText.getText().toString().trim()).getTime());
                    } catch (Exception ignored) {
                    }
                }
                datePickerDialog.show();
            } catch (Exception ignored) {
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadCategories();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout, then binds and wires it in initViews before returning it.
        View view = inflater.inflate(R.layout.fragment_view_service, container, false);
        initViews(view);
        return view;
    }
}
