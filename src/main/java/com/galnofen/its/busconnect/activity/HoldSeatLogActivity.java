/*
 * Lists seat-hold log entries for a date range, a date type and optional source and destination
 * cities, and lets the user delete selected entries. onCreate sets both dates to today and wires
 * the date pickers, city autocomplete fields and buttons. The load button calls fetchHoldLog,
 * which posts the filter and puts the returned rows into the list through a new adapter. The
 * delete button joins the adapter's selected ids and, after a confirm dialog, deleteHoldLog sends
 * them with the same filter; acknowledging its success dialog refetches the list. fromDate,
 * toDate, sourceId and destinationId are shared by the listeners and both requests.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.HoldLogResponse;
import com.galnofen.its.busconnect.api.response.ActionResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.DateRangeFilterRequest;
import app.request.ReportFilterRequest;
import app.adapters2.HoldSeatLogAdapter;
import app.session.SessionPrefs;
import app.ui.binding.HoldSeatLogBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoldSeatLogActivity extends AppCompatActivity {

    private HoldSeatLogBinding binding;
    private SessionPrefs pref;
    private BusConnectDatabase database;
    private HoldSeatLogAdapter logAdapter;
    /**
     * Holds whichever date picker was created last; the from and to fields both overwrite it.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * fromDate and toDate are kept in yyyy-MM-dd form for requests, while the text views show
     * dd-MM-yyyy.
     */
    private String fromDate;
    private String toDate;
    /**
     * City ids sent in requests; 0 means no city matched, and it is the value restored when a city
     * field is cleared.
     */
    int destinationId = 0, sourceId = 0;

    /**
     * Retrofit service built once per activity instance and shared by both requests.
     */
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Shown at the start of each request and dismissed at the start of every response and failure
     * callback, so each request path hides it exactly once.
     */
    private final LoadingDialog loadingDialog = new LoadingDialog(this);


    /**
     * ids is a comma-joined string of selected row ids. The other filter fields are the same
     * values fetchHoldLog sends, so the server gets the current date range, date type and cities
     * along with the ids.
     */
    private void deleteHoldLog(String ids) {
        loadingDialog.show();
        // The date-type flag is "0" when the hold-date radio button is checked and "1" otherwise;
        // ids goes in the last position, where fetchHoldLog passes an empty string.
        DateRangeFilterRequest request = new DateRangeFilterRequest(String.valueOf(pref.getCompanyId()), fromDate, toDate, binding.rbHoldDate.isChecked() ? "0" : "1",
                String.valueOf(sourceId), String.valueOf(destinationId), String.valueOf(pref.getBranchId()), String.valueOf(pref.getBranchUserId()), ids);
        Call<ActionResponse> call = apiService.DeleteHoldLog(request);
        call.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                loadingDialog.dismiss();
                // An HTTP error or an empty body gets the generic toast; returning here keeps the
                // body calls below from running on null.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(HoldSeatLogActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Success needs both status 1 and non-null data; any other body only shows the
                // server's message as a toast.
                if (response.body().getStatus() == 1 && response.body().getData() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HoldSeatLogActivity.this);
                    builder.setMessage(response.body().getMessage());
                    builder.setTitle("Delete Hold");
                    // Not cancelable, so the dialog can only be closed with Ok, which is what
                    // triggers the refetch.
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Reloads with the current filter values so the list no longer
                                    // shows the deleted rows.
                                    fetchHoldLog();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    Toast.makeText(HoldSeatLogActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(HoldSeatLogActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the same filter as deleteHoldLog with an empty id string. A non-empty list with status
     * 1 gets a fresh adapter and shows the delete button; anything else empties the list, hides
     * the button and shows the server message.
     */
    private void fetchHoldLog() {
        loadingDialog.show();
        ReportFilterRequest request = new ReportFilterRequest(String.valueOf(pref.getCompanyId()), fromDate, toDate, binding.rbHoldDate.isChecked() ? "0" : "1",
                String.valueOf(sourceId), String.valueOf(destinationId), String.valueOf(pref.getBranchId()), String.valueOf(pref.getBranchUserId()), "");
        Call<HoldLogResponse> call = apiService.GetHoldLog(request);
        call.enqueue(new Callback<HoldLogResponse>() {
            @Override
            public void onResponse(Call<HoldLogResponse> call, Response<HoldLogResponse> response) {
                loadingDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(HoldSeatLogActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The size check makes an empty list count as no data, so the delete button is
                // never shown over an empty list.
                if (response.body().getStatus() == 1 && response.body().getData() != null
                        && response.body().getData().size() > 0) {
                    // Each successful load replaces logAdapter, and the delete button reads
                    // selected ids from this field, so selection always refers to the rows on
                    // screen.
                    logAdapter = new HoldSeatLogAdapter(HoldSeatLogActivity.this
                            , response.body().getData()
                            , new HoldSeatLogAdapter.TripClickListener() {
                        @Override
                        public void onTripClick(HoldLogResponse.TicketHistoryItem trip, int position) {

                        }
                    });
                    binding.rvHoldSeatList.setAdapter(logAdapter);
                    binding.btnDeleteLog.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the list and hiding delete keeps rows from an earlier load from
                    // staying on screen after a load that returned nothing.
                    binding.btnDeleteLog.setVisibility(View.GONE);
                    binding.rvHoldSeatList.setAdapter(null);
                    Toast.makeText(HoldSeatLogActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<HoldLogResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(HoldSeatLogActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      	binding = HoldSeatLogBinding.inflate(getLayoutInflater());
      	setContentView(binding.getRoot());
        pref = new SessionPrefs(HoldSeatLogActivity.this);
        database = BusConnectDatabase.getInstance(HoldSeatLogActivity.this);

        // Both dates start at today: the request strings use yyyy-MM-dd and the text views use
        // dd-MM-yyyy, the same pair of formats the pickers write later.
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat sendFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            fromDate = sendFmt.format(cal.getTime());
            toDate = sendFmt.format(cal.getTime());
            binding.tvFromDate.setText(fmt.format(cal.getTime()));
            binding.tvToDate.setText(fmt.format(cal.getTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        binding.toolbar.titleText.setText("Temp Hold Log Detail");
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.homeButton.setVisibility(View.VISIBLE);

        // Goes back to the navigation drawer screen with the clear flags set, then finishes this
        // screen.
        binding.toolbar.homeButton.setOnClickListener(v -> {
            Intent i = new Intent(HoldSeatLogActivity.this, NavigationDrawerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        });

        // Hold date is the default type, so requests send flag "0" until the other radio option is
        // chosen.
        binding.rbHoldDate.setChecked(true);
        binding.btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchHoldLog();
            }
        });

        binding.tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at today's date, not at the date already chosen.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                try {
                    datePickerDialog = new DatePickerDialog(HoldSeatLogActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    Date date = null;
                                    // monthOfYear is zero-based, hence the +1; picking monthOfYear
                                    // 2, dayOfMonth 7 builds "3-7-yyyy " for the MM-dd-yyyy
                                    // parser, which accepts single digits and ignores the trailing
                                    // space. The result is sent as "yyyy-03-07" and shown as
                                    // "07-03-yyyy".
                                    String dateSet = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                                    SimpleDateFormat fnf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    SimpleDateFormat sendFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    try {
                                        date = sdf.parse(dateSet);
                                    } catch (ParseException e) {
                                        // A parse failure is only logged.
                                        e.printStackTrace();
                                    }
                                    String dateSend = sendFmt.format(date);
                                    // Only this listener and onCreate set fromDate; it is read at
                                    // the next load or delete.
                                    fromDate = dateSend;
                                    binding.tvFromDate.setText(fnf.format(date));
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception e) {

                }
            }
        });
        binding.tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                try {
                    datePickerDialog = new DatePickerDialog(HoldSeatLogActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    Date date = null;
                                    // Same rebuild and parse as the from-date picker, but the
                                    // result goes to toDate and the to-date field.
                                    String dateSet = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                                    SimpleDateFormat fnf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    SimpleDateFormat sendFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    try {
                                        date = sdf.parse(dateSet);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    toDate = sendFmt.format(date);
                                    binding.tvToDate.setText(fnf.format(date));
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception e) {

                }
            }
        });

        // deleteHoldLog sends the current date-type flag with the ids. Clearing the list and
        // hiding delete on any type change keeps rows loaded under one type from being deleted
        // under the other.
        binding.rgDateType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.rvHoldSeatList.setAdapter(null);
                binding.btnDeleteLog.setVisibility(View.GONE);
            }
        });

        // Names and ids come from the local database on the main thread, and the code treats the
        // two lists as aligned: the name at index i belongs to the id at index i.
        List<String> fromSpinner = database.getBusConnectDao().getCityNames();
        List<String> toSpinner = database.getBusConnectDao().getCityNames();
        List<Integer> fromCityIds = database.getBusConnectDao().getCityIds();
        List<Integer> toCityIds = database.getBusConnectDao().getCityIds();
        ArrayAdapter<String> fromAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, fromSpinner);
        fromAdapter.setDropDownViewResource(R.layout.autocomplete_items);
        binding.actvFromCity.setAdapter(fromAdapter);

        ArrayAdapter<String> toAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, toSpinner);
        toAdapter.setDropDownViewResource(R.layout.autocomplete_items);
        binding.actvToCity.setAdapter(toAdapter);
        // position indexes the filtered suggestion list, not the full list, so the chosen text is
        // looked up in the full names instead. The first equal name wins, and if none matches the
        // id is left at 0.
        binding.actvToCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < toSpinner.size(); i++) {
                    if (binding.actvToCity.getText().toString().equals(toSpinner.get(i))) {
                        destinationId = toCityIds.get(i);
                        break;
                    } else {
                        destinationId = 0;
                    }
                }
            }
        });
        // Same lookup as for the destination city, writing sourceId instead.
        binding.actvFromCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < fromSpinner.size(); i++) {
                    if (binding.actvFromCity.getText().toString().equals(fromSpinner.get(i))) {
                        sourceId = fromCityIds.get(i);
                        break;
                    } else {
                        sourceId = 0;
                    }
                }
            }
        });

        // Only an emptied field resets sourceId to 0; typing text without picking a suggestion
        // keeps the last matched id.
        binding.actvFromCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    sourceId = 0;
                }
            }
        });

        // Mirror of the source-city watcher: an empty field resets destinationId to 0.
        binding.actvToCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    destinationId = 0;
                }
            }
        });

        // At least one row must be selected; for example, selected ids 12 and 15 are sent as
        // "12,15". With nothing selected, only a short toast is shown.
        binding.btnDeleteLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (logAdapter.getSelectedIds().size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HoldSeatLogActivity.this);
                    builder.setMessage("Are you sure want to delete selected log?");
                    builder.setTitle("Delete Hold");
                    builder.setCancelable(false);
                    // No just closes the dialog and leaves the selection as it is.
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    deleteHoldLog(TextUtils.join(",", logAdapter.getSelectedIds()));
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    Toast.makeText(HoldSeatLogActivity.this, "Select Seat Data First", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
