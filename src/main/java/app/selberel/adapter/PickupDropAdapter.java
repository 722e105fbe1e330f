/*
 * Binds each stop city of a route trip to a list row where the operator picks a pickup point, a
 * vehicle kind, pickup/drop/online flags, a landmark, a contact number and a departure time, then
 * sends the stop to the server as a new entry or as an edit of a saved one. Row widgets write
 * straight back into the shared PickupDropDetail list through listeners created in
 * onBindViewHolder, while the save path reads widget state into a PickupStopRequest and passes it
 * to savePickupDrop. Tapping a row's city time opens a time dialog whose result runs through
 * minutesBetween and then showUpdateTimeDialog, which posts one of two timing updates. Every
 * network call blocks touches on the hosting activity's window until its response or failure
 * arrives, and a successful save asks the activity to reload the whole list.
 */
package app.selberel.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.PickUpDropListingActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteDataResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelPickupResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteSimpleResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteStatusResponse;

import app.network.ApiClient;
import api.request.PickupStopRequest;
import api.request.UpdateCityTimeRequest;
import api.request.UpdateMainCityRequest;
import app.session.SessionPrefs;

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

/**
 * Apart from selectedTimeOption, the adapter keeps no per-row state of its own; whatever a row's
 * widgets collect is stored in the PickupDropDetail items or read back from the widgets at save
 * time.
 */
public class PickupDropAdapter extends RecyclerView.Adapter<PickupDropAdapter.PickupViewHolder> {

    /**
     * The caller's list is stored as given, so every listener write below (setIsPickup,
     * setLandmark, setPickupId and the rest) changes objects the caller also holds. Its order
     * decides which row counts as first (drop disabled, reference time for the city-time check)
     * and which as last (pickup disabled).
     */
    final List<SelbeRelPickupResponse.PickupDropDetail> pickups;
    /**
     * Receives taps on a whole row, wired in PickupViewHolder.bindItem with the item and position
     * of that bind.
     */
    private final PickupActionListener itemClickListener;
    /**
     * Used to build dialogs, alert dialogs, toasts, spinner adapters and colour lookups; Dialog
     * and AlertDialog need a context that can show windows.
     */
    final Context context;
    /**
     * Route and trip ids go into every save request and every timing update built by this adapter.
     */
    final String routeId, tripId;
    /**
     * userType and companyId are copied into every PickupStopRequest; editMode "1" together with
     * an item's ISDateWiseSave "0" blocks editing a saved pickup, and editMode is passed back to
     * loadPickupDropList whenever the list is reloaded.
     */
    private final String serviceId, userType, companyId, editMode;
    /**
     * The hosting screen: its window gets FLAG_NOT_TOUCHABLE while a request is running, and its
     * loadPickupDropList rebuilds the list after a successful save or a cancelled edit.
     */
    private final PickUpDropListingActivity activity;
    /**
     * Spinner labels whose index is stored directly as the van type, so the order of the three
     * entries built in the constructor must stay fixed.
     */
    private final List<String> vehicleTypes;
    /**
     * Supplies getSelbeRelVerifyCall, the first argument of every request built in this adapter.
     */
    private final SessionPrefs session;
    /**
     * One value shared by all rows and by both time dialogs, so the last count tapped anywhere
     * wins. The city-time dialog resets it to 1 when it opens and its Set button prints it before
     * the chosen time: tapping the third count and choosing 10:30 AM shows "3 - 10:30 AM".
     */
    int selectedTimeOption = 0;
    /**
     * 12-hour format with an English AM/PM marker, whatever the device locale. All stop times and
     * picker results are parsed with it, so they must use the "h:mm AM" form.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    /**
     * Built once per adapter from the Retrofit instance ApiClient returns; SaveEditPickupDrop,
     * UpdateOnlyMainCitytime and UpdateMainCityWithPickupTime all go through it.
     */
    private final ApiInterfaceSelbeRel apiService = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);

    /**
     * Only stores references and builds the vehicle label list, so nothing is fetched or bound
     * until RecyclerView asks for rows.
     */
    public PickupDropAdapter(Context activity, List<SelbeRelPickupResponse.PickupDropDetail> modelList, PickupActionListener itemClickListener, PickUpDropListingActivity listingActivity, String routeId, String tripId, String serviceId, String userType, String companyId, String editMode) {
        pickups = modelList;
        this.itemClickListener = itemClickListener;
        context = activity;
        session = new SessionPrefs(context);
        vehicleTypes = new ArrayList<>();
        // The placeholder sits at index 0 so that a spinner index equals the van type stored for
        // it: 0 for the placeholder, 1 and 2 for the two vehicle kinds.
        vehicleTypes.add("Select Vehicle");
        vehicleTypes.add("Pickup Van");
        vehicleTypes.add("Metro");
        this.activity = listingActivity;
        this.routeId = routeId;
        this.tripId = tripId;
        this.serviceId = serviceId;
        this.userType = userType;
        this.companyId = companyId;
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public PickupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_pickup_drop_list_rm, parent, false);
        return new PickupViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PickupViewHolder holder, int position) {
        // Every listener created in this method captures this position and looks up
        // pickups.get(position) when it fires later, so the item it writes to is the one bound
        // here.
        SelbeRelPickupResponse.PickupDropDetail currentItem = pickups.get(position);
        holder.bindItem(pickups.get(position), itemClickListener, position);
        holder.cityName.setText(currentItem.getCMCityName());
        // An IsSameDay of "2" hides the checkbox; any other value shows it, and toggling writes
        // "1" or "0" into the item. The box's checked state is not set from the item here, so it
        // keeps whatever state the view already had.
        if (!pickups.get(position).getIsSameDay().equals("2")) {
            holder.sameDayCheck.setVisibility(View.VISIBLE);
            holder.sameDayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    pickups.get(position).setIsSameDay("1");
                } else {
                    pickups.get(position).setIsSameDay("0");
                }

            });
        } else {
            holder.sameDayCheck.setVisibility(View.GONE);
            // Leaves "2" in the item while the checkbox is hidden.
            pickups.get(position).setIsSameDay(pickups.get(position).getIsSameDay());
        }
        // The first row cannot be a drop and the last row cannot be a pickup: with four stops, row
        // 0 has drop disabled and row 3 has pickup disabled, and a one-row list has both disabled.
        holder.dropCheck.setEnabled(position != 0);
        holder.pickupCheck.setEnabled(pickups.size() - 1 != position);
        // The spinner gets a new adapter only when the item has candidate pickups; otherwise it
        // keeps the adapter it already had.
        if (currentItem.getAllPickupDrop() != null && currentItem.getAllPickupDrop().size() > 0) {
            List<String> pickupNames = new ArrayList<>();
            // The placeholder at index 0 shifts every real name by one, so spinner index i maps to
            // getAllPickupDrop().get(i - 1).
            pickupNames.add("Select Pickup");
            for (int j = 0; j < currentItem.getAllPickupDrop().size(); j++) {
                pickupNames.add(currentItem.getAllPickupDrop().get(j).getPMPickupName());
            }
            ArrayAdapter<String> pickupAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, pickupNames);
            holder.pickupPointSpinner.setAdapter(pickupAdapter);
            holder.pickupPointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    // Index 0 is the placeholder and leaves the stored pickup id untouched;
                    // choosing index 2 stores the id of the second candidate.
                    if (i > 0) {
                        pickups.get(position).setPickupId(pickups.get(position).getAllPickupDrop().get(i - 1).getPMPickupID());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // A fresh adapter is set on every bind, so the vehicle choice is not restored from the
        // item's stored van type.
        ArrayAdapter<String> vanAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, vehicleTypes);
        holder.pickupVanSpinner.setAdapter(vanAdapter);
        holder.pickupVanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The spinner index is copied unchanged into the van type, which the save request
                // later sends as a string.
                if (i == 0) {
                    pickups.get(position).setPickupVanType(0);
                } else if (i == 1) {
                    pickups.get(position).setPickupVanType(1);
                } else if (i == 2) {
                    pickups.get(position).setPickupVanType(2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Even positions get the fill_button_card colour and odd positions white, giving
        // alternating row stripes.
        if (position % 2 == 0) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.fill_button_card));
        } else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Listeners are detached before the three boxes are cleared, so setChecked(false) on a
        // reused holder cannot fire the previous row's listener and write 0 into another item.
        holder.pickupCheck.setOnCheckedChangeListener(null);
        holder.dropCheck.setOnCheckedChangeListener(null);
        holder.onlineCheck.setOnCheckedChangeListener(null);
        // Every bind starts with all three boxes unchecked; only the edit flow further down sets
        // them from a saved pickup.
        holder.pickupCheck.setChecked(false);
        holder.dropCheck.setChecked(false);
        holder.onlineCheck.setChecked(false);
        // The box state is mirrored into the item as 1 or 0, while the save and edit requests read
        // isChecked() from the boxes directly.
        holder.pickupCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pickups.get(position).setIsPickup(1);
            } else {
                pickups.get(position).setIsPickup(0);
            }
        });
        holder.dropCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pickups.get(position).setIsDrop(1);
            } else {
                pickups.get(position).setIsDrop(0);
            }
        });
        holder.onlineCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pickups.get(position).setIsOnline(1);
            } else {
                pickups.get(position).setIsOnline(0);
            }
        });
        // The watcher is kept in a view tag keyed by the field's own id so a reused holder can
        // detach the previous row's watcher first; without that, setText("") below would blank the
        // landmark of the item bound earlier.
        if (holder.landmarkEdit.getTag(R.id.edt_landmark) instanceof TextWatcher) {
            holder.landmarkEdit.removeTextChangedListener((TextWatcher) holder.landmarkEdit.getTag(R.id.edt_landmark));
        }
        // Starts empty on every bind; the edit flow is the only place that fills it from a saved
        // pickup.
        holder.landmarkEdit.setText("");
        TextWatcher landmarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the whole current text as the item's landmark.
                pickups.get(position).setLandmark(s.toString());
            }
        };
        holder.landmarkEdit.addTextChangedListener(landmarkWatcher);
        holder.landmarkEdit.setTag(R.id.edt_landmark, landmarkWatcher);
        // Same detach-then-clear pattern as the landmark field, keyed by the CRO field's id.
        if (holder.croNoEdit.getTag(R.id.edt_cro_no) instanceof TextWatcher) {
            holder.croNoEdit.removeTextChangedListener((TextWatcher) holder.croNoEdit.getTag(R.id.edt_cro_no));
        }
        holder.croNoEdit.setText("");
        TextWatcher croNoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the whole current text as the item's CRO number.
                pickups.get(position).setCroNumber(s.toString());
            }
        };
        holder.croNoEdit.addTextChangedListener(croNoWatcher);
        holder.croNoEdit.setTag(R.id.edt_cro_no, croNoWatcher);
        // The day label is dayDiff plus one, so a dayDiff of "0" with a city time of 10:30 AM
        // shows "1 - 10:30 AM"; Integer.parseInt throws NumberFormatException if dayDiff is not a
        // whole number.
        holder.cityTimeText.setText((Integer.parseInt(currentItem.getDayDiff()) + 1) + " - " + currentItem.getJMJourneyCityTime());
        // timeText starts at the city time and is what the save request sends as the departure
        // time, unless the departure-time dialog changes it.
        holder.timeText.setText(currentItem.getJMJourneyCityTime());
        // Opens the city-time dialog: the operator picks a count and a new time for this stop's
        // city, and a valid choice leads on to showUpdateTimeDialog.
        holder.cityTimeLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onClick(View view) {
                // Resets the shared count to 1 each time this dialog opens, so the label shows 1
                // unless another count is tapped.
                selectedTimeOption = 1;
                // Any exception while building or showing the dialog is only printed, and the row
                // stays as it was.
                try {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so back presses and outside taps do nothing; only Cancel,
                    // the close icon or a valid Set closes it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.rm_dialog_endtime_selection);
                    ImageView imgClose = dialog.findViewById(R.id.img_close);
                    TextView txtCountOne = dialog.findViewById(R.id.txt_count_one);
                    TextView txtCountTwo = dialog.findViewById(R.id.txt_count_two);
                    TextView txtCountThree = dialog.findViewById(R.id.txt_count_three);
                    TextView txtCountFour = dialog.findViewById(R.id.txt_count_four);
                    TextView txtCountFive = dialog.findViewById(R.id.txt_count_five);
                    TextView txtCountSix = dialog.findViewById(R.id.txt_count_six);
                    TextView txtEndText = dialog.findViewById(R.id.txt_end_time_dialog);
                    LinearLayout llEndTime = dialog.findViewById(R.id.ll_end_time_dialog);
                    Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                    Button btnSetTime = dialog.findViewById(R.id.btn_set_time);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty text means no time was picked yet, or the picker's check below
                            // cleared a rejected one.
                            if (txtEndText.getText().toString().length() == 0) {
                                Toast.makeText(context, "Select Time", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // The dialog closes before parsing; a ParseException is only
                                // printed and leaves the affected date null.
                                dialog.dismiss();
                                Date pickupTime = null;
                                Date initialTime = null;
                                Date firstTime = null;
                                try {
                                    // All three times parse with timeFormat on the same epoch day,
                                    // so their differences stay within one day: the first row's
                                    // time, the chosen time and this row's own time.
                                    firstTime = timeFormat.parse(pickups.get(0).getJMJourneyCityTime());
                                    pickupTime = timeFormat.parse(txtEndText.getText().toString());
                                    initialTime = timeFormat.parse(pickups.get(position).getJMJourneyCityTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // TotalMinute is the chosen time's offset from the first stop: a
                                // first stop at 6:00 AM and a chosen 8:15 AM give "135".
                                pickups.get(position).setTotalMinute(minutesBetween(pickupTime,firstTime)+"");
                                // The sign is flipped into DifferenceTotal. With this stop at
                                // 10:30 AM, choosing 10:45 AM gives 15 and stores "-15", choosing
                                // 10:00 AM gives -30 and stores "30", and choosing 10:30 AM stores
                                // "-0".
                                if (minutesBetween(pickupTime, initialTime) >= 0) {
                                    pickups.get(position).setDifferenceTotal("-"+minutesBetween(pickupTime, initialTime)+"");
                                }else{
                                    pickups.get(position).setDifferenceTotal(Math.abs(minutesBetween(pickupTime, initialTime))+"");
                                }
                                // Only the label changes; the item's JMJourneyCityTime keeps its
                                // old value, which is what showUpdateTimeDialog receives as the
                                // old time.
                                holder.cityTimeText.setText(selectedTimeOption + " - " + txtEndText.getText().toString());
                                // Passes the old journey time, the chosen text, whether this is
                                // the first row (which shows the update-all button), route and
                                // trip ids, the first row's getMainRouteFromCityID as
                                // mainRouteCityID, this row's RMCCityID as mainRouteFromCityID,
                                // and the two minute strings just stored.
                                showUpdateTimeDialog(pickups.get(position).getJMJourneyCityTime(), txtEndText.getText().toString(), position == 0, routeId, tripId, pickups.get(0).getMainRouteFromCityID(), pickups.get(position).getRMCCityID(), pickups.get(position).getTotalMinute(),pickups.get(position).getDifferenceTotal());
                            }
                        }
                    });
                    llEndTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker opens at the device's current hour and minute, and the
                            // false argument puts it in 12-hour mode.
                            Calendar mcurrentTime = Calendar.getInstance();
                            mcurrentTime.setTime(mcurrentTime.getTime());
                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                    // Turns the picker's 0 to 23 hour into the 12-hour form
                                    // timeFormat parses: 0 becomes 12 AM, 1 to 11 stay AM, 12 is
                                    // 12 PM, and 13 to 23 become 1 to 11 PM. The minute is not
                                    // zero-padded, so 21:05 becomes "9:5 PM".
                                    String name = "AM";
                                    if (selectedHour > 12) {
                                        selectedHour = selectedHour - 12;
                                        name = "PM";
                                    } else if (selectedHour == 0) {
                                        selectedHour = selectedHour + 12;
                                    } else if (selectedHour == 12) {
                                        name = "PM";
                                    }
                                    // Written first so the text can be parsed back just below.
                                    txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                    // Row 0 is the reference stop, so any time is accepted for it.
                                    if (position != 0) {
                                        Date pickupTime = null;
                                        Date initialTime = null;
                                        try {
                                            // The reference here is the first row's time, not this
                                            // row's own.
                                            initialTime = timeFormat.parse(pickups.get(0).getJMJourneyCityTime());
                                            pickupTime = timeFormat.parse(txtEndText.getText().toString());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // a later stop may not be timed before the first stop
                                        if (minutesBetween(pickupTime, initialTime) < 0) {
                                            Toast.makeText(context, "Select Valid Time", Toast.LENGTH_SHORT).show();
                                            // Clearing the field makes Set answer "Select Time"
                                            // until a valid time is picked.
                                            txtEndText.setText("");
                                            return;
                                        } else {
                                            txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                        }
                                    } else {
                                        txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                    }
                                }
                            }, hour, minute, false);
                            mTimePicker.setTitle("Select Time");
                            mTimePicker.show();
                        }
                    });
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The six count views work as a single choice: a tap stores its number in
                    // selectedTimeOption, colours that view bg_button_light with white text, and
                    // sets the other five to a transparent background with black text.
                    txtCountOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 1;
                            txtCountOne.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Same pattern for count 2.
                    txtCountTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 2;
                            txtCountTwo.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Same pattern for count 3.
                    txtCountThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 3;
                            txtCountThree.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Same pattern for count 4.
                    txtCountFour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 4;
                            txtCountFour.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Same pattern for count 5.
                    txtCountFive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 5;
                            txtCountFive.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Same pattern for count 6.
                    txtCountSix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 6;
                            txtCountSix.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Stretches the dialog to full width; getWindow is checked because it can
                    // return null.
                    if (dialog.getWindow() != null)
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the departure-time dialog, which reuses the city-time layout but checks the choice
        // against this row's own journey time and only writes it into timeText, sending nothing to
        // the server.
        holder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                try {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so only Cancel, the close icon or an accepted Set closes it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.rm_dialog_endtime_selection);
                    ImageView imgClose = dialog.findViewById(R.id.img_close);
                    TextView txtCountOne = dialog.findViewById(R.id.txt_count_one);
                    TextView txtCountTwo = dialog.findViewById(R.id.txt_count_two);
                    TextView txtCountThree = dialog.findViewById(R.id.txt_count_three);
                    TextView txtCountFour = dialog.findViewById(R.id.txt_count_four);
                    TextView txtCountFive = dialog.findViewById(R.id.txt_count_five);
                    TextView txtCountSix = dialog.findViewById(R.id.txt_count_six);
                    TextView txtEndText = dialog.findViewById(R.id.txt_end_time_dialog);
                    LinearLayout llEndTime = dialog.findViewById(R.id.ll_end_time_dialog);
                    Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                    Button btnSetTime = dialog.findViewById(R.id.btn_set_time);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnSetTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty text means no time was picked yet or the picker check cleared
                            // a rejected one.
                            if (txtEndText.getText().toString().length() == 0) {
                                Toast.makeText(context, "Select Time", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // A ParseException is only printed and leaves the affected date
                                // null.
                                Date pickupTime = null;
                                Date initialTime = null;
                                try {
                                    pickupTime = timeFormat.parse(txtEndText.getText().toString());
                                    initialTime = timeFormat.parse(pickups.get(position).getJMJourneyCityTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // the chosen time must stay within six hours of the stop's journey time
                                if (minutesBetween(pickupTime, initialTime) < -360 || minutesBetween(pickupTime, initialTime) > 360) {
                                    // With this stop at 10:00 AM, 4:00 PM gives 360 and is
                                    // accepted, 4:01 PM gives 361 and is rejected, and 3:30 AM
                                    // gives -390 and is rejected.
                                    Toast.makeText(context, "Select Valid Time", Toast.LENGTH_SHORT).show();
                                    // The dialog stays open, and the next step copies this now
                                    // empty text into timeText.
                                    txtEndText.setText("");
                                } else {
                                    dialog.dismiss();
                                }
                                // Runs on both branches, so a rejected time leaves the row's
                                // departure time blank until a valid one is set.
                                holder.timeText.setText(txtEndText.getText().toString());
                            }
                        }
                    });
                    llEndTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens at the device's current time in 12-hour mode, the same as the
                            // city-time picker.
                            Calendar mcurrentTime = Calendar.getInstance();
                            mcurrentTime.setTime(mcurrentTime.getTime());
                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                    // Same 24-hour to 12-hour conversion as the city-time picker,
                                    // again without zero-padding the minute.
                                    String name = "AM";
                                    if (selectedHour > 12) {
                                        selectedHour = selectedHour - 12;
                                        name = "PM";
                                    } else if (selectedHour == 0) {
                                        selectedHour = selectedHour + 12;
                                    } else if (selectedHour == 12) {
                                        name = "PM";
                                    }
                                    txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                    // For rows after the first, the six-hour rule is also checked
                                    // as soon as a time is picked; for row 0 it is checked only
                                    // when Set is pressed.
                                    if (position != 0) {
                                        Date pickupTime = null;
                                        Date initialTime = null;
                                        try {
                                            // Unlike the city-time picker, the reference here is
                                            // this row's own journey time.
                                            initialTime = timeFormat.parse(pickups.get(position).getJMJourneyCityTime());
                                            pickupTime = timeFormat.parse(txtEndText.getText().toString());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        if (minutesBetween(pickupTime, initialTime) < -360 || minutesBetween(pickupTime, initialTime) > 360) {
                                            Toast.makeText(context, "Select Valid Time", Toast.LENGTH_SHORT).show();
                                            txtEndText.setText("");
                                            return;
                                        } else {
                                            txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                        }
                                    } else {
                                        txtEndText.setText(selectedHour + ":" + selectedMinute + " " + name);
                                    }

                                }
                            }, hour, minute, false);
                            mTimePicker.setTitle("Select Time");
                            mTimePicker.show();
                        }
                    });
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The count views write the same shared selectedTimeOption and use the same
                    // highlighting, but this dialog's Set button does not read the value.
                    txtCountOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 1;
                            txtCountOne.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txtCountTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 2;
                            txtCountTwo.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txtCountThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 3;
                            txtCountThree.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txtCountFour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 4;
                            txtCountFour.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txtCountFive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 5;
                            txtCountFive.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountSix.setBackgroundColor(Color.TRANSPARENT);
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txtCountSix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTimeOption = 6;
                            txtCountSix.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txtCountSix.setTextColor(context.getResources().getColor(R.color.white));
                            txtCountOne.setBackgroundColor(Color.TRANSPARENT);
                            txtCountOne.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountTwo.setBackgroundColor(Color.TRANSPARENT);
                            txtCountTwo.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountThree.setBackgroundColor(Color.TRANSPARENT);
                            txtCountThree.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFour.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFour.setTextColor(context.getResources().getColor(R.color.black));
                            txtCountFive.setBackgroundColor(Color.TRANSPARENT);
                            txtCountFive.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    // Full width, with the null check on getWindow as in the other dialog.
                    if (dialog.getWindow() != null)
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Saves a new pickup for this row's city using the current widget values.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only spinner positions from 1 up to the number of candidates pass: the
                // placeholder, a missing candidate list, or a spinner holding more entries than
                // this item's candidates all give the toast.
                if (holder.pickupPointSpinner.getSelectedItemPosition() <= 0 || pickups.get(position).getAllPickupDrop() == null || holder.pickupPointSpinner.getSelectedItemPosition() > pickups.get(position).getAllPickupDrop().size()) {
                    Toast.makeText(context, "Select Pickup", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Builds a new-pickup request: the two "0" values take the place of the
                    // saved-pickup ids that the edit request sends, the pickup id comes from the
                    // spinner, the departure time from timeText, the flags from the checkboxes,
                    // and the same-day value and van type from the item.
                    PickupStopRequest pickupStopRequest = new PickupStopRequest(session.getSelbeRelVerifyCall(), routeId,tripId, pickups.get(position).getRMCCityID(),
                            "0","0",
                            pickups.get(position).getAllPickupDrop().get(holder.pickupPointSpinner.getSelectedItemPosition() - 1).getPMPickupID(),
                            pickups.get(position).getJMJourneyCityTime(), holder.timeText.getText().toString().trim(), (holder.pickupCheck.isChecked() ? "1" : "0"),
                            (holder.dropCheck.isChecked() ? "1" : "0"), "1", pickups.get(position).getIsSameDay(), String.valueOf(pickups.get(position).getPickupVanType()),
                            (holder.onlineCheck.isChecked() ? "1" : "0"), holder.croNoEdit.getText().toString().trim(), holder.landmarkEdit.getText().toString().trim(),
                            userType, companyId);
                    // Type 1 selects the "Save" wording in the result dialogs.
                    savePickupDrop(pickupStopRequest, 1);
                }
            }
        });
        // Pickups already saved for this city are listed in a nested list; its adapter is set only
        // when there is at least one.
        if (currentItem.getSelectedPickupDrop() != null && currentItem.getSelectedPickupDrop().size() > 0) {
            holder.pickupRecycler.setLayoutManager(new LinearLayoutManager(context));
            // PickupListAdapter also gets editMode, the item's ISDateWiseSave and companyId; its
            // action callback below switches this row into editing the chosen saved pickup.
            holder.pickupRecycler.setAdapter(new PickupListAdapter(context, currentItem.getSelectedPickupDrop(), routeId, tripId, activity, new PickupListAdapter.OnPickupActionListener() {
                @Override
                public void onItemAction(SelbeRelPickupResponse.SelectedPickupDrop detail, int itemPosition) {
                    // When editMode is "1" and the item is not saved date-wise ("0"), editing is
                    // refused and only an explanatory alert is shown.
                    if (editMode.equals("1") && pickups.get(position).getISDateWiseSave().equals("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Please Click on Load & Save for Updating Datewise Pickup Drop\n");
                        builder.setTitle("Edit Pickup Drop");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        // These setChecked calls fire the row listeners set during bind, so
                        // loading a saved pickup also writes its flags into the row's item.
                        holder.dropCheck.setChecked(detail.getIsDrop().equals("1") ? true : false);
                        holder.pickupCheck.setChecked(detail.getIsPickup().equals("1") ? true : false);
                        holder.onlineCheck.setChecked(detail.getISOnline().equals("1") ? true : false);
                        // The same-day box is now bound to the saved pickup's PSIIsSameDay instead
                        // of the row item, with "2" again hiding the box.
                        if (!detail.getPSIIsSameDay().equals("2")) {
                            holder.sameDayCheck.setVisibility(View.VISIBLE);
                            holder.sameDayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    detail.setPSIIsSameDay("1");
                                } else {
                                    detail.setPSIIsSameDay("0");
                                }

                            });
                        } else {
                            holder.sameDayCheck.setVisibility(View.GONE);
                            detail.setPSIIsSameDay("2");
                        }
                        // The setText calls fire the row's TextWatchers, so the saved CRO number
                        // and landmark also go into the row item.
                        holder.timeText.setText(detail.getPSIDepartTime());
                        holder.croNoEdit.setText(detail.getPSIPickupManPhone());
                        holder.landmarkEdit.setText(detail.getPMLandMark());
                        holder.cityName.requestFocus();
                        // The spinner is narrowed to the saved pickup's name and disabled, so the
                        // pickup point cannot change during an edit.
                        List<String> pickupNames = new ArrayList<>();
                        pickupNames.add(detail.getPMPickupName());
                        ArrayAdapter<String> pickupAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, pickupNames);
                        holder.pickupPointSpinner.setAdapter(pickupAdapter);
                        holder.pickupPointSpinner.setEnabled(false);
                        holder.pickupPointSpinner.requestFocus();
                        // Shows Cancel and relabels Save as "Edit"; the label is what the new save
                        // listener checks before sending.
                        holder.buttonContainer.setVisibility(View.VISIBLE);
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        holder.saveButton.setText("Edit");
                        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling drops all edits by reloading the whole list from the
                                // activity, which rebinds every row.
                                activity.loadPickupDropList(editMode);
                            }
                        });
                        // Replaces the new-pickup listener set earlier in this bind, so the button
                        // now sends an edit instead of a new save.
                        holder.saveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (holder.saveButton.getText().toString().trim().equals("Edit")) {
                                    // The edit request carries the saved pickup's city id, PSM
                                    // pickup id, PSI id and pickup id, the row item's journey time
                                    // and van type, the saved pickup's same-day value, and the
                                    // flags and text read from the widgets.
                                    PickupStopRequest pickupStopRequest = new PickupStopRequest(session.getSelbeRelVerifyCall(), routeId,tripId, detail.getCMCityID(),
                                            detail.getPSMPickupID(), detail.getPSIId(), detail.getPMPickupID(), pickups.get(position).getJMJourneyCityTime(),
                                            holder.timeText.getText().toString().trim(), (holder.pickupCheck.isChecked() ? "1" : "0"),
                                            (holder.dropCheck.isChecked() ? "1" : "0"), "1", detail.getPSIIsSameDay(), String.valueOf(pickups.get(position).getPickupVanType()),
                                            (holder.onlineCheck.isChecked() ? "1" : "0"), holder.croNoEdit.getText().toString().trim(), holder.landmarkEdit.getText().toString().trim(),
                                            userType, companyId);
                                    // Type 2 selects the "Edit" wording in the result dialogs.
                                    savePickupDrop(pickupStopRequest, 2);
                                }
                            }
                        });
                    }
                }
            }, editMode, currentItem.getISDateWiseSave(),companyId));
        }
    }

    @Override
    public int getItemCount() {
        // One row per stop city in the shared list.
        return pickups.size();
    }


    /**
     * Callback for taps on a whole row, called with the item and position captured by bindItem.
     */
    public interface PickupActionListener {
        void onPickupSelected(SelbeRelPickupResponse.PickupDropDetail detail, int itemPosition);
    }

    /**
     * Looks up every row widget once when the holder is created; the adapter reads these fields
     * directly because the holder is nested in it.
     */
    public static class PickupViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout buttonContainer;
        final TextView cityTimeText;
        final TextView timeText;
        private final TextView cityName;
        private final Spinner pickupVanSpinner;
        private final Spinner pickupPointSpinner;
        private final LinearLayout mainLayout;
        private final CheckBox onlineCheck;
        private final CheckBox dropCheck;
        private final CheckBox pickupCheck;
        private final RecyclerView pickupRecycler;
        private final EditText landmarkEdit;
        private final EditText croNoEdit;
        private final LinearLayout cityTimeLayout;
        private final LinearLayout timeLayout;
        private final Button saveButton;
        private final Button cancelButton;
        private final CheckBox sameDayCheck;


        PickupViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.txt_city_name);
            pickupVanSpinner = itemView.findViewById(R.id.sp_pickup_van);
            pickupPointSpinner = itemView.findViewById(R.id.sp_pickup_point);
            mainLayout = itemView.findViewById(R.id.ll_main);
            onlineCheck = itemView.findViewById(R.id.chk_is_online);
            dropCheck = itemView.findViewById(R.id.chk_is_drop);
            pickupCheck = itemView.findViewById(R.id.chk_is_pickup);
            pickupRecycler = itemView.findViewById(R.id.rv_pickup_list);
            landmarkEdit = itemView.findViewById(R.id.edt_landmark);
            croNoEdit = itemView.findViewById(R.id.edt_cro_no);
            cityTimeLayout = itemView.findViewById(R.id.ll_city_time);
            timeLayout = itemView.findViewById(R.id.ll_time);
            cityTimeText = itemView.findViewById(R.id.txt_city_time);
            timeText = itemView.findViewById(R.id.txt_time);
            buttonContainer = itemView.findViewById(R.id.ll_button_container);
            saveButton = itemView.findViewById(R.id.btn_save);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            sameDayCheck = itemView.findViewById(R.id.chk_is_same_day);
        }

        /**
         * Replaces the row click listener on each bind, so a tap reports the item and position of
         * the latest bind of this holder.
         */
        void bindItem(SelbeRelPickupResponse.PickupDropDetail item, PickupActionListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPickupSelected(item, position);
                }
            });
        }
    }

    /**
     * Sends a new (type 1) or edited (any other type) pickup and reports the result; type only
     * changes the wording of the dialogs.
     */
    private void savePickupDrop(PickupStopRequest request, int type) {
        try {
            // Blocks all touches on the activity window while the request runs, so the same row
            // cannot be sent twice; any exception from the window is ignored.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } catch (Exception e) {
        }
        // Runs asynchronously; the callbacks below clear the touch block before doing anything
        // else.
        Call<RouteDataResponse> call = apiService.SaveEditPickupDrop(request);
        call.enqueue(new Callback<RouteDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteDataResponse> call, @NonNull Response<RouteDataResponse> response) {
                try {
                    // Clears the touch block first, so the screen becomes usable again whatever
                    // the body holds.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    String message = "Pickup Save Successfully";
                    String title = "Save Pickup";
                    if (type != 1) {
                        message = "Pickup Edit Successfully";
                        title = "Edit Pickup";
                    }
                    // Success needs status "1", non-null data and at least one route-time city;
                    // any other body shows the server's message under the same title and leaves
                    // the list as it is.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getRouteTimeCity().size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(message);
                        builder.setTitle(title);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Pressing Ok reloads the list, so the new or edited pickup
                                // appears in the nested list and the row's fields are reset.
                                activity.loadPickupDropList(editMode);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle(title);
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // A non-2xx response or an empty body only gets this toast.
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteDataResponse> call, Throwable t) {
                try {
                    // Failure also clears the touch block so the screen does not stay frozen.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Difference between two times in whole minutes
    final long minutesBetween(Date firstDate, Date secondDate) {
        // Both dates must be non-null. For 10:30 AM and 9:15 AM the difference is 4,500,000 ms,
        // giving 1 hour and 15 minutes, so 75.
        long diffInMillis = firstDate.getTime() - secondDate.getTime();
        // Integer division truncates toward zero, so a negative difference keeps its sign in both
        // parts: -4,500,000 ms gives -1 hour and -15 minutes, so -75; leftover seconds are
        // dropped.
        long hours = diffInMillis / (60 * 60 * 1000);
        long minutes = (diffInMillis % (60 * 60 * 1000)) / (60 * 1000);
        return hours * 60 + minutes;
    }

    /**
     * Asks how a city-time change should be applied; applyToAll (true only for the first row)
     * decides whether the update-all button is visible.
     */
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    final void showUpdateTimeDialog(String oldTime, String newTime, boolean applyToAll, String routeId, String tripId, String mainRouteCityID, String mainRouteFromCityID,String totalMin,String differenceTotal) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_updtae_pick_drop_timing_rm);
            ImageView imgClose = dialog.findViewById(R.id.img_close);
            TextView txtOldTime = dialog.findViewById(R.id.txt_old_city_time);
            TextView txtNewTime = dialog.findViewById(R.id.txt_new_city_time);
            TextView updateTime = dialog.findViewById(R.id.btn_update_city_time);
            TextView updatePickTime = dialog.findViewById(R.id.btn_update_pick_city_time);
            TextView updateAll = dialog.findViewById(R.id.btn_update_all_city);
            // Shows old and new time side by side; the new time is only displayed and is not sent,
            // since the requests carry oldTime plus totalMin and differenceTotal.
            txtNewTime.setText(newTime);
            txtOldTime.setText(oldTime);
            if (applyToAll) {
                updateAll.setVisibility(View.VISIBLE);
            } else {
                updateAll.setVisibility(View.GONE);
            }
            // Sends UpdateCityTimeRequest to UpdateOnlyMainCitytime.
            updateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Touches are blocked until the callback clears the flag, as in
                        // savePickupDrop.
                        activity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        );
                    } catch (Exception e) {
                    }
                    // Argument order follows the parameters: the first row's from-city id as
                    // mainRouteCityID, then this row's city id as mainRouteFromCityID.
                    UpdateCityTimeRequest apiRequest = new UpdateCityTimeRequest(session.getSelbeRelVerifyCall(), routeId, tripId, oldTime, mainRouteCityID, mainRouteFromCityID,totalMin,differenceTotal);
                    apiService.UpdateOnlyMainCitytime(apiRequest).enqueue(new Callback<RouteStatusResponse>() {
                        @Override
                        public void onResponse(Call<RouteStatusResponse> call, Response<RouteStatusResponse> response) {
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            // The dialog closes only after a response; on failure it stays open so
                            // the operator can press again.
                            dialog.dismiss();
                            // Any successful body shows the server's message, whatever it says.
                            if (response.isSuccessful() && response.body() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(response.body().getMessage());
                                builder.setTitle("Update Timing");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            } else {
                                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RouteStatusResponse> call, Throwable t) {
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
            // Sends the same fields as UpdateMainCityRequest to UpdateMainCityWithPickupTime,
            // which answers with a RouteSimpleResponse.
            updatePickTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        );
                    } catch (Exception e) {
                    }
                    UpdateMainCityRequest apiRequest = new UpdateMainCityRequest(session.getSelbeRelVerifyCall(), routeId, tripId, oldTime, mainRouteCityID, mainRouteFromCityID,totalMin,differenceTotal);
                    apiService.UpdateMainCityWithPickupTime(apiRequest).enqueue(new Callback<RouteSimpleResponse>() {
                        @Override
                        public void onResponse(Call<RouteSimpleResponse> call, Response<RouteSimpleResponse> response) {
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            // As with the other button, the dialog closes only after a response
                            // and stays open on failure.
                            dialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(response.body().getMessage());
                                builder.setTitle("Update Timing");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            } else {
                                Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RouteSimpleResponse> call, Throwable t) {
                            try {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {
                            }
                            Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
            // The close icon dismisses without sending anything, leaving only the row label
            // changed.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Full width, with getWindow checked for null before use.
            if (dialog.getWindow() != null)
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
