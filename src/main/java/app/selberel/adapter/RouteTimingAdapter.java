/*
 * Shows each route time matrix entry as an editable RecyclerView row with six fare boxes, two
 * flags, a departure and an arrival (each a day number plus a 12-hour time) and the computed
 * travel duration. The constructor seeds every arrival from the route start time plus the entry's
 * RTMTime minutes. Each bind then shows the entry, pins the start city's departure to the start
 * time and writes the duration back into RTMHour and RTMMinute. The departure and arrival dialogs
 * write the picked day and time into the entry at once and copy them to entries that share a city,
 * so one leg's arrival matches the next leg's departure. All edits land in the one list that
 * getRoutes returns, and a dialog's Set button rebinds every row to show them.
 */
package app.selberel.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ArrangementCaptionResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds one shared entry list and the route start time. Every row listener reads and writes
 * mData.get(position), using the position captured when the row was bound. The Set buttons of both
 * dialogs call notifyDataSetChanged, so every row is bound again and each duration is recomputed
 * from the stored times.
 */
public class RouteTimingAdapter extends RecyclerView.Adapter<RouteTimingAdapter.RouteViewHolder> {

    /**
     * The same list object the caller passed in, with no copy made. The constructor, the fare
     * boxes, the check boxes, the dialogs and the delete button all change it in place, and
     * getRoutes hands that same object back.
     */
    private final List<RouteTimeMatrixResponse.RouteTimeMatrixEntry> mData;
    private final Context context;
    private final OnDeleteRequestListener deleteRequestListener;
    /**
     * City id of the route start. A row whose from-city id equals it takes its departure from the
     * Start fields and cannot open the departure dialog.
     */
    private final String StartCityID;
    /**
     * Start day number shown and stored for the start city's row. The constructor's arrival days
     * do not use it; they count from day 1 of the parsed base date.
     */
    private final int StartDay;
    /**
     * StartHour, StartMinute and StartAM are joined as hour:minute followed by StartAM and parsed
     * with timeFormat, so StartAM must be the text AM or PM. For example, 9, 30 and "PM" give
     * "9:30 PM".
     */
    private final int StartMinute;
    private final int StartHour;
    private final String StartAM;
    /**
     * Fare captions. Each item's CACFareType, "1" to "6", picks which of the six fare boxes is
     * shown, and its CACFareValue becomes that box's hint.
     */
    private final List<ArrangementCaptionResponse.ArrangementCaptionItem> seatTypeList;
    /**
     * Last departure time picked in any row's dialog, kept as strings. The picker sets them next
     * to the entry's own departure fields, which hold the values every row and the duration use.
     */
    private String departureHour;
    private String departureMinute;
    private String departureAmPm;

    /**
     * Last arrival time picked in any row's dialog, kept as strings. They are set next to the
     * entry's own arrival fields.
     */
    private String arrivalHour;
    private String arrivalMinute;
    private String arrivalAmPm;
    /**
     * Parses 12-hour times such as "9:30 PM". The US locale fixes the AM and PM text whatever the
     * device locale is. Only time fields are parsed, so every result falls on the same base date,
     * and comparing or subtracting two results measures time within one day.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    /**
     * Resets every entry's departure and arrival to day 1, 12:0 AM, then overwrites the arrival
     * with the start time shifted by the entry's RTMTime. The departure fields keep the reset
     * value here; onBindViewHolder fills the start city's row, and the dialogs and arrival
     * propagation fill the rest later.
     */
    public RouteTimingAdapter(Context context, List<RouteTimeMatrixResponse.RouteTimeMatrixEntry> list, String StartCityID, int StartDay, int StartMinute, int StartHour, String StartAM, List<ArrangementCaptionResponse.ArrangementCaptionItem> seatTypeList, OnDeleteRequestListener deleteRequestListener) {
        this.mData = list;
        this.deleteRequestListener = deleteRequestListener;
        this.context = context;
        this.StartCityID = StartCityID;
        this.StartDay = StartDay;
        this.StartMinute = StartMinute;
        this.StartHour = StartHour;
        this.StartAM = StartAM;
        this.seatTypeList = seatTypeList;

        for (int i = 0; i < mData.size(); i++) {
            // Day 1 at 12:0 AM is the default for both ends. Day numbers in this adapter start at
            // 1, matching the first day tile in the dialogs.
            mData.get(i).setDepartureHourTimeCustom(12);
            mData.get(i).setDepartureMinuteTimeCustom(0);
            mData.get(i).setDepartureAMPMTimeCustom("AM");
            mData.get(i).setDepartureTimeDayCustom(1);

            mData.get(i).setArrivalHourTimeCustom(12);
            mData.get(i).setArrivalMinuteTimeCustom(0);
            mData.get(i).setArrivalAMPMTimeCustom("AM");
            mData.get(i).setArrivalTimeDayCustom(1);


            Date startTime = null;
            try {
                // The start time is parsed again for each entry. If the parse fails, the error is
                // only printed and that entry keeps the day 1, 12:0 AM arrival set just above.
                startTime = timeFormat.parse(StartHour + ":" + StartMinute + " " + StartAM);

                Calendar cal = Calendar.getInstance();

                // The calendar starts at the parsed start time on the base date, which is day 1 of
                // its month.
                cal.setTime(startTime);


                // RTMTime is read as whole minutes after the route start. For example, start 9:30
                // PM plus "150" reaches midnight, so the calendar moves to the next date and the
                // entry gets day 2 at 12:0 AM. A text that is not an integer throws
                // NumberFormatException, which the ParseException catch below does not handle, so
                // the constructor fails.
                cal.add(Calendar.MINUTE, Integer.parseInt(list.get(i).getRTMTime()));
                // The day number is the day of month reached from the base date. For offsets under
                // a month it equals 1 plus the number of midnights crossed: 1500 minutes from 9:30
                // PM crosses two midnights and gives day 3.
                list.get(i).setArrivalTimeDayCustom(cal.get(Calendar.DAY_OF_MONTH));
                // Calendar.HOUR runs from 0 to 11, so 0 is stored as 12. For example, 00:15
                // becomes 12:15 AM and 12:15 becomes 12:15 PM.
                list.get(i).setArrivalHourTimeCustom(cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR));
                list.get(i).setArrivalMinuteTimeCustom(cal.get(Calendar.MINUTE));
                // AM_PM is 0 before noon and 1 from noon on.
                if (cal.get(Calendar.AM_PM) == 0) {
                    list.get(i).setArrivalAMPMTimeCustom("AM");

                } else {
                    list.get(i).setArrivalAMPMTimeCustom("PM");

                }
            } catch (ParseException e) {
                // On a parse failure only the trace is printed, and the loop goes on with the next
                // entry.
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the live list, including the fares, flags, days, times and durations the rows wrote
     * into it. A caller reading it after editing sees the current values without any extra collect
     * step.
     */
    public List<RouteTimeMatrixResponse.RouteTimeMatrixEntry> getRoutes() {
        return mData;
    }

    @NonNull
    @Override
    public RouteTimingAdapter.RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_rtm_route_list without being attached to the parent,
        // because RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rtm_route_list, parent, false);
        return new RouteTimingAdapter.RouteViewHolder(view);
    }


    /**
     * Fills one row from its entry and wires every control to write back into that entry. Binding
     * also changes data: it forces the fares of hidden boxes to "0", copies the start time into
     * the start city's row, and stores the computed duration in RTMHour and RTMMinute.
     */
    @Override
    public void onBindViewHolder(@NonNull RouteTimingAdapter.RouteViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // repository is the entry at bind time. The delete handler removes this object, while the
        // other listeners look the entry up again through the captured position.
        final RouteTimeMatrixResponse.RouteTimeMatrixEntry repository = mData.get(position);
        // bind delete click
        holder.bindDeleteClick(mData.get(position), deleteRequestListener, position);

        // The route label joins the from-city name and the to-city name with " To ".
        holder.routeNameView.setText(repository.getRTMFromCityName() + " To " + repository.getRTMToCityName());

        // Even positions get the fill_button_card color and odd ones get white, so rows alternate.
        // The color depends on position, so rows that shift after a delete get new colors when
        // they are bound again.
        if (( position % 2 == 0)){
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.fill_button_card));
        }else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        // Each caption whose fare type matches one of "1" to "6" shows that box and sets its hint.
        // A type outside that range matches no box. If the same type appears twice, the box is set
        // again and the later value stays as the hint.
        for (int i = 0; i < seatTypeList.size(); i++) {
            if (seatTypeList.get(i).getCACFareType().equals("1")) {
                holder.acSeatEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.acSeatEditText.setVisibility(View.VISIBLE);
            }
            if (seatTypeList.get(i).getCACFareType().equals("2")) {
                holder.acSleeperEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.acSleeperEditText.setVisibility(View.VISIBLE);
            }
            if (seatTypeList.get(i).getCACFareType().equals("3")) {
                holder.acSleeperMultiBerthEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.acSleeperMultiBerthEditText.setVisibility(View.VISIBLE);
            }
            if (seatTypeList.get(i).getCACFareType().equals("4")) {
                holder.nonAcSeatEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.nonAcSeatEditText.setVisibility(View.VISIBLE);
            }
            if (seatTypeList.get(i).getCACFareType().equals("5")) {
                holder.nonAcSleeperEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.nonAcSleeperEditText.setVisibility(View.VISIBLE);
            }
            if (seatTypeList.get(i).getCACFareType().equals("6")) {
                holder.nonAcSleeperMultiBerthEditText.setHint(seatTypeList.get(i).getCACFareValue());
                holder.nonAcSleeperMultiBerthEditText.setVisibility(View.VISIBLE);
            }
        }

        // A box no caption showed is still GONE, and its fare is stored as "0". The entry
        // therefore never carries a value for a box the user cannot see or edit.
        if (holder.acSeatEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMAcSeat("0");
        }
        if (holder.acSleeperEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMAcSLP("0");
        }
        if (holder.acSleeperMultiBerthEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMAcSlmb("0");
        }
        if (holder.nonAcSeatEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMNonAcSeat("0");
        }
        if (holder.nonAcSleeperEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMNonAcSLP("0");
        }
        if (holder.nonAcSleeperMultiBerthEditText.getVisibility() == View.GONE) {
            mData.get(position).setRTMNonAcSlmb("0");
        }

        // Stored values are written into the controls before this bind attaches its listeners, so
        // loading them is not reported back as an edit by those listeners. A flag reads as checked
        // only when it equals "1"; if the getter returns null, equals throws a
        // NullPointerException.
        holder.apiB2cCheckBox.setChecked(mData.get(position).getRTMIsAPIB2C().equals("1"));
        holder.acSeatEditText.setText(mData.get(position).getRTMAcSeat());
        holder.acSleeperEditText.setText(mData.get(position).getRTMAcSLP());
        holder.acSleeperMultiBerthEditText.setText(mData.get(position).getRTMAcSlmb());
        holder.nonAcSeatEditText.setText(mData.get(position).getRTMNonAcSeat());
        holder.nonAcSleeperEditText.setText(mData.get(position).getRTMNonAcSLP());
        holder.nonAcSleeperMultiBerthEditText.setText(mData.get(position).getRTMNonAcSlmb());

        // Uses the same mapping as the API B2C box: "1" means checked and any other text means
        // unchecked.
        holder.activeCheckBox.setChecked(mData.get(position).getRTMIsActive().equals("1"));

        // setOnClickListener keeps only one listener per view, so this handler replaces the one
        // bindDeleteClick set above. It tells the listener first, while the entry is still in the
        // list, then removes the entry by object and refreshes. The position it passes is the one
        // captured when the row was bound.
        holder.deleteImageView.setOnClickListener(v -> {

            deleteRequestListener.onDeleteRequested(repository, position);
            mData.remove(repository);
            notifyItemRemoved(position);
            notifyItemChanged(position);
            // notifyDataSetChanged rebinds every row, so the remaining rows get new colors and new
            // captured positions that match the shortened list.
            notifyDataSetChanged();


        });

        // Checked maps to "1" and unchecked to "0". The entry changes at once; this adapter has no
        // separate save step.
        holder.activeCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mData.get(position).setRTMIsActive("1");
            } else {
                mData.get(position).setRTMIsActive("0");
            }
        });
        // Same "1" and "0" mapping for the API B2C flag, written straight into the entry.
        holder.apiB2cCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mData.get(position).setRTMIsAPIB2C("1");
            } else {
                mData.get(position).setRTMIsAPIB2C("0");
            }
        });


        // Each change to a fare box stores the trimmed text. An emptied box therefore stores an
        // empty string, not "0".
        holder.acSeatEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMAcSeat(holder.acSeatEditText.getText().toString().trim());
            }

            // Only afterTextChanged does work. The other two callbacks are empty because
            // TextWatcher requires them.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Copies the trimmed AC sleeper fare into the entry after each change.
        holder.acSleeperEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMAcSLP(holder.acSleeperEditText.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Copies the trimmed AC multi-berth fare into the entry after each change.
        holder.acSleeperMultiBerthEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMAcSlmb(holder.acSleeperMultiBerthEditText.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Copies the trimmed non-AC seat fare into the entry after each change.
        holder.nonAcSeatEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMNonAcSeat(holder.nonAcSeatEditText.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Copies the trimmed non-AC sleeper fare into the entry after each change.
        holder.nonAcSleeperEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMNonAcSLP(holder.nonAcSleeperEditText.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Copies the trimmed non-AC multi-berth fare into the entry after each change.
        holder.nonAcSleeperMultiBerthEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mData.get(position).setRTMNonAcSlmb(holder.nonAcSleeperMultiBerthEditText.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Rows that leave from the start city are fixed to the start time. Both the layout and the
        // text are disabled, so taps do not open the picker, and the Start values overwrite the
        // entry's departure each time the row is bound. StartCityID must not be null, because
        // equals is called on it.
        if (StartCityID.equals(repository.getRTMFromCityID())) {
            holder.departureLayout.setEnabled(false);
            holder.departureTimeView.setEnabled(false);
            // Numbers are joined without padding, so day 1 at 9:05 AM shows as "1, 9:5 AM".
            holder.departureTimeView.setText(StartDay + ", " + StartHour + ":" + StartMinute + " " + StartAM);
            mData.get(position).setDepartureHourTimeCustom(StartHour);
            mData.get(position).setDepartureMinuteTimeCustom(StartMinute);
            mData.get(position).setDepartureAMPMTimeCustom(StartAM);
            mData.get(position).setDepartureTimeDayCustom(StartDay);


        } else {
            // Other rows show whatever departure the dialogs or the arrival propagation stored.
            // Until one of them runs, that is the constructor's day 1, 12:0 AM.
            holder.departureTimeView.setText(mData.get(position).getDepartureTimeDayCustom() + ", " + mData.get(position).getDepartureHourTimeCustom()
                    + ":" + mData.get(position).getDepartureMinuteTimeCustom() + " " + mData.get(position).getDepartureAMPMTimeCustom());
        }
        // The arrival is shown in the same "day, hour:minute AM/PM" form. It is the value the
        // constructor derived from RTMTime unless a dialog or a propagation has changed it.
        holder.arrivalTimeView.setText(mData.get(position).getArrivalTimeDayCustom() + ", " + mData.get(position).getArrivalHourTimeCustom()
                + ":" + mData.get(position).getArrivalMinuteTimeCustom() + " " + mData.get(position).getArrivalAMPMTimeCustom());


        // Both ends are parsed as times of day on the same base date. If either parse fails, the
        // error is only printed, and the null Date then makes cal.setTime or getTime below throw.
        Date departureTime = null;
        Date arrivalTime = null;
        try {
            departureTime = timeFormat.parse(mData.get(position).getDepartureHourTimeCustom() + ":" + mData.get(position).getDepartureMinuteTimeCustom() + " " + mData.get(position).getDepartureAMPMTimeCustom());
            arrivalTime = timeFormat.parse(mData.get(position).getArrivalHourTimeCustom() + ":" + mData.get(position).getArrivalMinuteTimeCustom() + " " + mData.get(position).getArrivalAMPMTimeCustom());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The days between arrival and departure become whole hours added to the arrival time. For
        // example, departure day 1 at 9:30 PM and arrival day 2 at 12:0 AM give days = 1; the
        // arrival 00:00 plus 24 hours is 24:00, and 24:00 minus 21:30 is 2 hours 30 minutes.
        int days = (mData.get(position).getArrivalTimeDayCustom()) - (mData.get(position).getDepartureTimeDayCustom());
        int tothour = days * 24;
        Calendar cal = Calendar.getInstance();

        cal.setTime(arrivalTime);

        //offset in hours
        cal.add(Calendar.HOUR_OF_DAY, tothour);

        // newDate is the arrival shifted forward by whole days, so it can be compared directly
        // with the departure time on the base date.
        Date newDate = cal.getTime();//Date with added hours

        // Integer division truncates toward zero, so a negative span keeps its sign in the
        // minutes. An arrival 45 minutes before the departure on the same day gives 0 hours and
        // -45 minutes.
        long durationMillis = newDate.getTime() - departureTime.getTime();
        long durationHours = durationMillis / (60 * 60 * 1000);
        // The remainder after whole hours is turned into whole minutes; any leftover seconds are
        // dropped.
        long durationMinutes = (durationMillis % (60 * 60 * 1000)) / (60 * 1000);


        // The duration is shown and stored as text. RTMHour and RTMMinute are rewritten on every
        // bind, so they follow the latest stored times after a Set button rebinds the rows.
        holder.durationView.setText(durationHours + " Hour And " + durationMinutes + " Minute");
        mData.get(position).setRTMHour(String.valueOf(durationHours));
        mData.get(position).setRTMMinute(String.valueOf(durationMinutes));


        // The departure text passes its taps on to the layout, so both open the same dialog. For
        // the start city's row both views are disabled.
        holder.departureTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.departureLayout.performClick();
            }
        });
        // Opens a dialog with six day tiles, a time field, Set, Cancel and a close button. The day
        // tiles and the time picker write the departure into the entry at once, so closing or
        // cancelling does not undo them, and only Set rebinds the rows. Pick the day before the
        // time, because the start-time check and the copy to other entries read the day at the
        // moment the time is set.
        holder.departureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A new dialog is built on each tap. This code highlights no tile when it
                    // opens, even though the entry keeps its stored day.
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back presses and taps outside the dialog do not close it. Only close, Cancel
                    // and an accepted Set dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.rm_dialog_endtime_selection);

                    ImageView close = dialog.findViewById(R.id.img_close);
                    TextView txt_count_one = dialog.findViewById(R.id.txt_count_one);
                    TextView txt_count_two = dialog.findViewById(R.id.txt_count_two);
                    TextView txt_count_three = dialog.findViewById(R.id.txt_count_three);
                    TextView txt_count_four = dialog.findViewById(R.id.txt_count_four);
                    TextView txt_count_five = dialog.findViewById(R.id.txt_count_five);
                    TextView txt_count_six = dialog.findViewById(R.id.txt_count_six);

                    TextView txt_end_time_dialog = dialog.findViewById(R.id.txt_end_time_dialog);
                    LinearLayout ll_end_time_dialog = dialog.findViewById(R.id.ll_end_time_dialog);
                    Button cancel = dialog.findViewById(R.id.btn_cancel);
                    Button btn_set_time = dialog.findViewById(R.id.btn_set_time);

                    // The time field opens a picker in 12-hour mode. Its result replaces the
                    // entry's departure time and, when accepted, fills the dialog text that Set
                    // checks.
                    ll_end_time_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getTime followed by setTime puts the same instant back, so the
                            // picker starts at the device's current hour and minute.
                            Calendar mcurrentTime = Calendar.getInstance();
                            Date tym = mcurrentTime.getTime();
                            mcurrentTime.setTime(tym);


                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);

                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(android.widget.TimePicker timePicker, int selectedHour, int selectedMinute) {


                                    // Converts the picker's 0 to 23 hour to 12-hour form. 0
                                    // becomes 12 AM, 1 to 11 stay AM, 12 stays 12 PM, and 13 to 23
                                    // lose 12 and become PM; for example, 21 becomes 9 PM.
                                    String am_pm = "AM";
                                    if (selectedHour > 12) {
                                        selectedHour -= 12;
                                        am_pm = "PM";
                                    } else if (selectedHour == 0) {
                                        selectedHour += 12;
                                    } else if (selectedHour == 12) {
                                        am_pm = "PM";
                                    }

                                    departureHour = String.valueOf(selectedHour);
                                    departureMinute = String.valueOf(selectedMinute);
                                    departureAmPm = am_pm;


                                    // The entry is updated before the check below, so a time the
                                    // check refuses still stays in the entry. The refusal only
                                    // empties the dialog text, which keeps Set from accepting it.
                                    mData.get(position).setDepartureAMPMTimeCustom(am_pm);
                                    mData.get(position).setDepartureHourTimeCustom(selectedHour);
                                    mData.get(position).setDepartureMinuteTimeCustom(selectedMinute);

                                    Date departureTime = null;
                                    Date arrivalTime = null;
                                    try {
                                        departureTime = timeFormat.parse(mData.get(position).getDepartureHourTimeCustom() + ":" + mData.get(position).getDepartureMinuteTimeCustom() + " " + mData.get(position).getDepartureAMPMTimeCustom());
                                        // The local named arrivalTime holds the route start time
                                        // here. It is the bound that a day-1 departure must pass.
                                        arrivalTime = timeFormat.parse(StartHour + ":" + StartMinute + " " + StartAM);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // On day 1 the departure must be strictly after the route
                                    // start, so a time equal to the start is refused too. Days 2
                                    // and later skip this check.
                                    if (mData.get(position).getDepartureTimeDayCustom() == 1) {
                                        if (departureTime.after(arrivalTime)) {
                                            txt_end_time_dialog.setText(selectedHour + ":" + selectedMinute + " " + am_pm);

                                            for (int i = 0; i < mData.size(); i++) {

                                                // Every entry whose to-city is this entry's
                                                // from-city takes this departure, day included, as
                                                // its arrival, so the leg into a city ends when the
                                                // next leg leaves it. Several entries may match; if
                                                // none match, nothing else changes.
                                                if (mData.get(position).getRTMFromCityID().equals(mData.get(i).getRTMToCityID())) {

                                                    mData.get(i).setArrivalHourTimeCustom(mData.get(position).getDepartureHourTimeCustom());
                                                    mData.get(i).setArrivalMinuteTimeCustom(mData.get(position).getDepartureMinuteTimeCustom());
                                                    mData.get(i).setArrivalAMPMTimeCustom(mData.get(position).getDepartureAMPMTimeCustom());
                                                    mData.get(i).setArrivalTimeDayCustom(mData.get(position).getDepartureTimeDayCustom());
                                                }

                                            }

                                            // Only this row's text changes now. Other rows show
                                            // the copied arrivals after Set calls
                                            // notifyDataSetChanged.
                                            holder.departureTimeView.setText(mData.get(position).getDepartureTimeDayCustom() + ", " + selectedHour + ":" + selectedMinute + " " + am_pm);

                                        } else {
                                            // The message shows and the dialog stays open, so the
                                            // user can pick another time or change the day first.
                                            Toast.makeText(context, "Departure Time Cannot Less Than Route Start Time", Toast.LENGTH_SHORT).show();
                                            txt_end_time_dialog.setText("");
                                        }
                                    } else {
                                        // Departures on later days are copied into matching
                                        // arrivals without any comparison of times.
                                        for (int i = 0; i < mData.size(); i++) {

                                            if (mData.get(position).getRTMFromCityID().equals(mData.get(i).getRTMToCityID())) {

                                                mData.get(i).setArrivalHourTimeCustom(mData.get(position).getDepartureHourTimeCustom());
                                                mData.get(i).setArrivalMinuteTimeCustom(mData.get(position).getDepartureMinuteTimeCustom());
                                                mData.get(i).setArrivalAMPMTimeCustom(mData.get(position).getDepartureAMPMTimeCustom());
                                                mData.get(i).setArrivalTimeDayCustom(mData.get(position).getDepartureTimeDayCustom());
                                            }

                                        }
                                        txt_end_time_dialog.setText(selectedHour + ":" + selectedMinute + " " + am_pm);

                                        holder.departureTimeView.setText(mData.get(position).getDepartureTimeDayCustom() + ", " + selectedHour + ":" + selectedMinute + " " + am_pm);

                                    }

                                }

                            }, hour, minute, false);
                            mTimePicker.setTitle("Select Time");
                            mTimePicker.show();

                        }
                    });

                    // Close and Cancel both dismiss without rebinding, leaving any day or time
                    // already written into the entry until the rows are next bound.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    btn_set_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog text is non-empty only after an accepted pick in this
                            // dialog, so Set needs one accepted time. It then rebinds every row,
                            // which redraws the times and recomputes the durations.
                            if (txt_end_time_dialog.getText().toString().trim().length() == 0) {
                                Toast.makeText(context, "Select Time", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                notifyDataSetChanged();

                            }


                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    // Each day tile stores its number, 1 to 6, as the departure day, highlights
                    // itself and clears the other five. The stored day is what the next time pick
                    // checks and copies.
                    txt_count_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(1);

                            txt_count_one.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));

                        }
                    });
                    // Choosing day 2 or later means the next time pick skips the comparison with
                    // the route start.
                    txt_count_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(2);


                            txt_count_two.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));


                        }
                    });
                    txt_count_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(3);


                            txt_count_three.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));


                        }
                    });
                    txt_count_four.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(4);


                            txt_count_four.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));


                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_five.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(5);


                            txt_count_five.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));

                        }
                    });
                    txt_count_six.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setDepartureTimeDayCustom(6);


                            txt_count_six.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.white));


                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));

                        }
                    });


                    // When the window is present, it is widened to the full width and its height
                    // wraps its content before the dialog is shown.
                    if (dialog.getWindow() != null) {

                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    dialog.show();
                } catch (Exception e) {
                    // Any exception while building the dialog, such as a view id missing from the
                    // layout, is printed, and no dialog appears.
                    e.printStackTrace();
                }


            }
        });

        // Uses the same dialog layout, this time for the arrival. The arrival has no disabled
        // case, so every row, the start city's included, can open it. Before showing, tiles
        // earlier than the departure day are hidden and a tile is clicked, so the arrival day does
        // not start below the departure day.
        holder.arrivalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.rm_dialog_endtime_selection);

                    ImageView close = dialog.findViewById(R.id.img_close);
                    TextView txt_count_one = dialog.findViewById(R.id.txt_count_one);
                    TextView txt_count_two = dialog.findViewById(R.id.txt_count_two);
                    TextView txt_count_three = dialog.findViewById(R.id.txt_count_three);
                    TextView txt_count_four = dialog.findViewById(R.id.txt_count_four);
                    TextView txt_count_five = dialog.findViewById(R.id.txt_count_five);
                    TextView txt_count_six = dialog.findViewById(R.id.txt_count_six);

                    TextView txt_end_time_dialog = dialog.findViewById(R.id.txt_end_time_dialog);
                    LinearLayout ll_end_time_dialog = dialog.findViewById(R.id.ll_end_time_dialog);
                    Button cancel = dialog.findViewById(R.id.btn_cancel);
                    Button btn_set_time = dialog.findViewById(R.id.btn_set_time);

                    ll_end_time_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Calendar mcurrentTime = Calendar.getInstance();
                            // The picker opens at the departure time converted to 24-hour form:
                            // hour % 12 turns 12 into 0, then PM adds 12. So 12 AM becomes 0, 12
                            // PM becomes 12 and 9 PM becomes 21; the calendar's date is not used.
                            mcurrentTime.set(Calendar.HOUR_OF_DAY, mData.get(position).getDepartureHourTimeCustom() % 12 + ("PM".equals(mData.get(position).getDepartureAMPMTimeCustom()) ? 12 : 0));
                            mcurrentTime.set(Calendar.MINUTE, mData.get(position).getDepartureMinuteTimeCustom());

                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker;
                            mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                    // Uses the same 24-hour to 12-hour conversion as the departure
                                    // picker.
                                    String am_pm = "AM";
                                    if (selectedHour > 12) {
                                        selectedHour -= 12;
                                        am_pm = "PM";
                                    } else if (selectedHour == 0) {
                                        selectedHour += 12;
                                    } else if (selectedHour == 12) {
                                        am_pm = "PM";
                                    }
                                    arrivalHour = String.valueOf(selectedHour);
                                    arrivalMinute = String.valueOf(selectedMinute);
                                    arrivalAmPm = am_pm;



                                    // Stored before the check, so a refused arrival stays in the
                                    // entry, as with the departure picker.
                                    mData.get(position).setArrivalAMPMTimeCustom(am_pm);
                                    mData.get(position).setArrivalHourTimeCustom(selectedHour);
                                    mData.get(position).setArrivalMinuteTimeCustom(selectedMinute);

                                    Date departureTime = null;
                                    Date arrivalTime = null;
                                    try {
                                        // Here the local departureTime holds the new arrival and
                                        // arrivalTime holds the departure. The check below
                                        // therefore requires the arrival to be strictly after the
                                        // departure.
                                        departureTime = timeFormat.parse(mData.get(position).getArrivalHourTimeCustom() + ":" + mData.get(position).getArrivalMinuteTimeCustom() + " " + mData.get(position).getArrivalAMPMTimeCustom());
                                        arrivalTime = timeFormat.parse(mData.get(position).getDepartureHourTimeCustom() + ":" + mData.get(position).getDepartureMinuteTimeCustom() + " " + mData.get(position).getDepartureAMPMTimeCustom());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // The comparison runs only when arrival is on the departure
                                    // day. An arrival on a later day is accepted without checking
                                    // its time.
                                    if (mData.get(position).getArrivalTimeDayCustom() == mData.get(position).getDepartureTimeDayCustom()) {
                                        if (departureTime.after(arrivalTime)) {

                                            for (int i = 0; i < mData.size(); i++) {

                                                // Entries leaving this entry's to-city take the
                                                // arrival as their departure, and entries ending in
                                                // the same to-city, this entry among them, take it
                                                // as their arrival. For example, with legs A to B
                                                // and B to C, setting the A to B arrival to day 1,
                                                // 10:0 PM also sets the B to C departure to day 1,
                                                // 10:0 PM.
                                                if (mData.get(position).getRTMToCityID().equals(mData.get(i).getRTMFromCityID())) {

                                                    mData.get(i).setDepartureHourTimeCustom(mData.get(position).getArrivalHourTimeCustom());
                                                    mData.get(i).setDepartureMinuteTimeCustom(mData.get(position).getArrivalMinuteTimeCustom());
                                                    mData.get(i).setDepartureAMPMTimeCustom(mData.get(position).getArrivalAMPMTimeCustom());
                                                    mData.get(i).setDepartureTimeDayCustom(mData.get(position).getArrivalTimeDayCustom());
                                                }

                                                if (mData.get(position).getRTMToCityID().equals(mData.get(i).getRTMToCityID())) {

                                                    mData.get(i).setArrivalHourTimeCustom(mData.get(position).getArrivalHourTimeCustom());
                                                    mData.get(i).setArrivalMinuteTimeCustom(mData.get(position).getArrivalMinuteTimeCustom());
                                                    mData.get(i).setArrivalAMPMTimeCustom(mData.get(position).getArrivalAMPMTimeCustom());
                                                    mData.get(i).setArrivalTimeDayCustom(mData.get(position).getArrivalTimeDayCustom());
                                                }

                                            }

                                            // Only this row's text changes now. The copied
                                            // departures and arrivals appear in other rows after
                                            // Set rebinds.
                                            holder.arrivalTimeView.setText(mData.get(position).getArrivalTimeDayCustom() + ", " + selectedHour + ":" + selectedMinute + " " + am_pm);

                                            txt_end_time_dialog.setText(selectedHour + ":" + selectedMinute + " " + am_pm);

                                        } else {
                                            // Clearing the dialog text keeps Set from accepting
                                            // until an arrival later than the departure is picked.
                                            txt_end_time_dialog.setText("");
                                            Toast.makeText(context, "Arrival Time Cannot Less Than Departure", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        // Both copies run here too, so an arrival on a later day
                                        // still moves the next leg's departure and the matching
                                        // arrivals.
                                        for (int i = 0; i < mData.size(); i++) {

                                            if (mData.get(position).getRTMToCityID().equals(mData.get(i).getRTMFromCityID())) {

                                                mData.get(i).setDepartureHourTimeCustom(mData.get(position).getArrivalHourTimeCustom());
                                                mData.get(i).setDepartureMinuteTimeCustom(mData.get(position).getArrivalMinuteTimeCustom());
                                                mData.get(i).setDepartureAMPMTimeCustom(mData.get(position).getArrivalAMPMTimeCustom());
                                                mData.get(i).setDepartureTimeDayCustom(mData.get(position).getArrivalTimeDayCustom());
                                            }

                                            if (mData.get(position).getRTMToCityID().equals(mData.get(i).getRTMToCityID())) {

                                                mData.get(i).setArrivalHourTimeCustom(mData.get(position).getArrivalHourTimeCustom());
                                                mData.get(i).setArrivalMinuteTimeCustom(mData.get(position).getArrivalMinuteTimeCustom());
                                                mData.get(i).setArrivalAMPMTimeCustom(mData.get(position).getArrivalAMPMTimeCustom());
                                                mData.get(i).setArrivalTimeDayCustom(mData.get(position).getArrivalTimeDayCustom());
                                            }

                                        }


                                        holder.arrivalTimeView.setText(mData.get(position).getArrivalTimeDayCustom() + ", " + selectedHour + ":" + selectedMinute + " " + am_pm);

                                        txt_end_time_dialog.setText(selectedHour + ":" + selectedMinute + " " + am_pm);
                                    }


                                }
                            }, hour, minute, false);
                            // The picker title marks it as the arrival picker; its 12-hour mode
                            // matches the departure picker.
                            mTimePicker.setTitle("Select Arrival Time");
                            mTimePicker.show();
                        }
                    });


                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    // Same rule as the departure Set: the dialog is dismissed and the rows are
                    // rebound only after an accepted pick.
                    btn_set_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (txt_end_time_dialog.getText().toString().trim().length() == 0) {
                                Toast.makeText(context, "Select Time", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                notifyDataSetChanged();
                            }


                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    // Each arrival tile stores its number as the arrival day and highlights
                    // itself. The performClick calls further down use these same handlers to
                    // preselect a day.
                    txt_count_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(1);
                            txt_count_one.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(2);
                            txt_count_two.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(3);

                            txt_count_three.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_four.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(4);

                            txt_count_four.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_five.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(5);

                            txt_count_five.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));

                            txt_count_six.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });
                    txt_count_six.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mData.get(position).setArrivalTimeDayCustom(6);

                            txt_count_six.setBackgroundColor(context.getResources().getColor(R.color.bg_button_light));
                            txt_count_six.setTextColor(context.getResources().getColor(R.color.white));

                            txt_count_one.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_one.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_two.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_two.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_three.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_three.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_four.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_four.setTextColor(context.getResources().getColor(R.color.black));
                            txt_count_five.setBackgroundColor(Color.TRANSPARENT);
                            txt_count_five.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    });

                    // arrival cannot fall on a day before the departure day
                    int storedArrivalDay = mData.get(position).getArrivalTimeDayCustom();
                    if (mData.get(position).getDepartureTimeDayCustom() == 1) {
                        // performClick runs the tile's listener. A stored arrival day later than
                        // the departure day is selected again below, so opening the dialog only
                        // raises an earlier arrival day to the departure day, even if the dialog
                        // is then closed. A departure day outside 1 to 6 leaves every tile shown.
                        txt_count_one.performClick();
                    } else if (mData.get(position).getDepartureTimeDayCustom() == 2) {
                        // From day 2 on, tiles before the departure day are hidden so no earlier
                        // arrival day can be picked. For example, departure day 3 hides tiles one
                        // and two and clicks tile three.
                        txt_count_one.setVisibility(View.GONE);
                        txt_count_two.performClick();
                    } else if (mData.get(position).getDepartureTimeDayCustom() == 3) {
                        txt_count_one.setVisibility(View.GONE);
                        txt_count_two.setVisibility(View.GONE);
                        txt_count_three.performClick();
                    } else if (mData.get(position).getDepartureTimeDayCustom() == 4) {
                        txt_count_one.setVisibility(View.GONE);
                        txt_count_two.setVisibility(View.GONE);
                        txt_count_three.setVisibility(View.GONE);
                        txt_count_four.performClick();
                    } else if (mData.get(position).getDepartureTimeDayCustom() == 5) {
                        txt_count_one.setVisibility(View.GONE);
                        txt_count_two.setVisibility(View.GONE);
                        txt_count_three.setVisibility(View.GONE);
                        txt_count_four.setVisibility(View.GONE);
                        txt_count_five.performClick();
                    } else if (mData.get(position).getDepartureTimeDayCustom() == 6) {
                        txt_count_one.setVisibility(View.GONE);
                        txt_count_two.setVisibility(View.GONE);
                        txt_count_three.setVisibility(View.GONE);
                        txt_count_four.setVisibility(View.GONE);
                        txt_count_five.setVisibility(View.GONE);
                        txt_count_six.performClick();
                    }
                    // storedArrivalDay was read before the clicks above overwrote the arrival day.
                    // The index is the day minus 1, and the upper bound keeps a day of 7 or more
                    // from reaching past the six tiles. For example, with departure day 2 and
                    // stored arrival 4, tile two sets day 2, then tile four sets day 4 again.
                    TextView[] dayTiles = {txt_count_one, txt_count_two, txt_count_three, txt_count_four, txt_count_five, txt_count_six};
                    if (storedArrivalDay > mData.get(position).getDepartureTimeDayCustom() && storedArrivalDay <= dayTiles.length) {
                        dayTiles[storedArrivalDay - 1].performClick();
                    }


                    // The window is sized like the departure dialog's: full width, with its height
                    // wrapping its content.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    dialog.show();
                } catch (Exception e) {
                    // Errors while building the dialog are printed, and the dialog is not shown.
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Counts the shared list, so the count drops by one as soon as the delete handler removes an
     * entry.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds a row's views, looked up once when the row is inflated. The adapter reads the private
     * fields directly because the holder is nested in it.
     */
    public static class RouteViewHolder extends RecyclerView.ViewHolder {

        private final TextView routeNameView;
        private final TextView departureTimeView;
        private final LinearLayout arrivalLayout;
        private final LinearLayout departureLayout;
        private final EditText acSeatEditText;
        private final EditText acSleeperEditText;
        private final EditText acSleeperMultiBerthEditText;
        private final EditText nonAcSleeperMultiBerthEditText;
        private final EditText nonAcSleeperEditText;
        private final EditText nonAcSeatEditText;
        private final CheckBox apiB2cCheckBox;
        private final CheckBox activeCheckBox;
        private final ImageView deleteImageView;
        private final RelativeLayout mainLayout;
        private final TextView durationView;
        private final TextView arrivalTimeView;

        RouteViewHolder(View view) {
            super(view);

            // Marks the holder as not recyclable, so RecyclerView does not place it in its
            // recycled pool for reuse by another position.
            setIsRecyclable(false);

            // Every id must exist in item_rtm_route_list. A missing id leaves its field null, and
            // binding then throws.
            routeNameView = view.findViewById(R.id.txt_route_name);
            departureTimeView = view.findViewById(R.id.txt_departure_time);
            arrivalLayout = view.findViewById(R.id.ll_arrival);
            departureLayout = view.findViewById(R.id.ll_departure);
            acSeatEditText = view.findViewById(R.id.edt_ac_seat);
            acSleeperEditText = view.findViewById(R.id.edt_ac_slp);
            acSleeperMultiBerthEditText = view.findViewById(R.id.edt_ac_slmb);
            nonAcSleeperMultiBerthEditText = view.findViewById(R.id.edt_nonac_slmb);
            nonAcSleeperEditText = view.findViewById(R.id.edt_nonac_slp);
            nonAcSeatEditText = view.findViewById(R.id.edt_nonac_seat);
            apiB2cCheckBox = view.findViewById(R.id.chk_api_b2c);
            activeCheckBox = view.findViewById(R.id.chk_is_active);
            deleteImageView = view.findViewById(R.id.img_delete);
            mainLayout = view.findViewById(R.id.rl_main);
            durationView = view.findViewById(R.id.txt_duration);
            arrivalTimeView = view.findViewById(R.id.txt_arrival_time);

        }

        /**
         * Sets a click that only reports the entry and position to the listener, without removing
         * anything. onBindViewHolder replaces this listener right after calling it.
         */
        void bindDeleteClick(RouteTimeMatrixResponse.RouteTimeMatrixEntry repository, OnDeleteRequestListener listener, int position) {
            deleteImageView.setOnClickListener(v -> {
                listener.onDeleteRequested(repository, position);
            });
        }

    }
    /**
     * Callback for a delete tap. The adapter's own handler calls it before removing the entry,
     * passing the position captured when the row was bound, so the entry is still in the list
     * during the call.
     */
    public interface OnDeleteRequestListener {
        void onDeleteRequested(RouteTimeMatrixResponse.RouteTimeMatrixEntry route, int position);
    }


}
