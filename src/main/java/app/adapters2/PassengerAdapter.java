/*
 * Lists one editable fare row per passenger seat, with a seat label, a male/female choice and an
 * edtGst field derived from the typed fare. Each holder owns one FareTextWatcher and one
 * GenderChangeListener, attached once at creation and pointed at the current position on every
 * bind, so edits write straight back into the shared BusTripRecord list. Whether the derived
 * fields are calculated depends on autoCalc, computed once from seatFlags and ticketCode; whether
 * the fare can be edited depends on session settings and routeType. markCancelled sets each
 * record's totalSeats to 0 or 1, and rows with 1 are collapsed to zero size.
 */
package app.adapters2;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionPrefs;
import app.ui.binding.SeatDetailsBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.more.BookedSeat;
import com.galnofen.its.busconnect.more.BusTripRecord;
import com.galnofen.its.busconnect.more.RoundingUtils;

import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for Passenger Details
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerHolder> {

    /**
     * The caller's list, read and written in place by the watchers; getPassengers returns this
     * same list.
     */
    private final List<BusTripRecord> passengers;
    private final Context context;
    private final PassengerClickListener passengerListener;
    private final SessionPrefs prefs;
    /**
     * Session setting read once in the constructor; a value of 1 is required for the fare field to
     * be enabled.
     */
    private final int seatMode;
    /**
     * Flag array read at indexes 0 to 6 by computeAutoCalc, where each entry is compared with 1 or
     * 0.
     */
    private final int[] seatFlags;
    /**
     * Separate list filled with the same records in constructor order; collapsed rows read their
     * fare text from it by position.
     */
    private final List<BusTripRecord> passengerCopy;
    private String routeType;
    private String ticketCode;
    /**
     * Computed once in the constructor and read by every fare watcher.
     */
    private boolean autoCalc;

    public List<BusTripRecord> getPassengers() {
        return passengers;
    }

    public PassengerAdapter(Context context, List<BusTripRecord> passengers, String routeType, int[] seatFlags, String ticketCode, PassengerClickListener passengerListener) {
        this.passengers = passengers;
        this.passengerListener = passengerListener;
        this.context = context;

        this.passengerCopy = new ArrayList<>();
        this.passengerCopy.addAll(passengers);

        prefs = new SessionPrefs(context);
        seatMode = prefs.getIsAllowFareChange();
        this.routeType = routeType;
        this.seatFlags = seatFlags;
        this.ticketCode = ticketCode;
        this.autoCalc = computeAutoCalc();
    }

    /**
     * True when any one clause matches: a flag equal to 1 paired with certain ticket codes, where
     * for code "3" seatFlags[6] chooses between seatFlags[1] and seatFlags[2]. For example,
     * ticketCode "3" with seatFlags[6] == 1 depends only on seatFlags[2]. Needs a non-null
     * ticketCode and at least seven flags, or it throws.
     */
    private boolean computeAutoCalc() {
        return (seatFlags[0] == 1 && (ticketCode.equals("1") || ticketCode.equals("2") || ticketCode.equals("4") || ticketCode.equals("7")))
                || (seatFlags[1] == 1 && ticketCode.equals("3") && seatFlags[6] == 0)
                || (seatFlags[2] == 1 && ticketCode.equals("3") && seatFlags[6] == 1)
                || seatFlags[3] == 1 && ticketCode.equals("6")
                || seatFlags[4] == 1 && ticketCode.equals("18")
                || seatFlags[5] == 1 && ticketCode.equals("19");
    }

    @Override
    public void onBindViewHolder(PassengerHolder holder, int position) {
        // Watchers are repositioned before any setText or setChecked below, because those calls
        // fire the watchers and would otherwise write into the record this holder showed before
        // recycling.
        holder.fareWatcher.bind(position, holder);
        holder.genderWatcher.setPosition(position);

        BusTripRecord passenger = passengers.get(position);

        // Click listener
        holder.bindClick(passenger, passengerListener, position);

        // Records with totalSeats 1, as set by markCancelled, are collapsed to a zero-sized item
        // instead of being removed, so positions stay aligned with the list.
        boolean isCancelled = passenger.getTotalSeats() == 1;
        if (isCancelled) {
            holder.binding.constraintLayout.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

            // The hidden row's amount falls back to "0.0" when the copied record has no
            // destination text; setting it fires the fare watcher for this position.
            String amt = !TextUtils.isEmpty(passengerCopy.get(position).getDestination())
                    ? passengerCopy.get(position).getDestination()
                    : "0.0";
            holder.binding.edtAmount.setText(amt);
        } else {
            // A recycled holder may have been collapsed, so visibility and a full-width size with
            // 3-pixel vertical margins are restored here.
            holder.binding.constraintLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 3, 0, 3);
            holder.itemView.setLayoutParams(params);
        }

        // The fare lives in the destination string; empty or non-numeric text shows as 0.0, and
        // for example "250" shows as "250.0".
        boolean isNumeric = !TextUtils.isEmpty(passenger.getDestination())
                && NumberUtils.isNumeric(passenger.getDestination());
        double fare = isNumeric ? Double.parseDouble(passenger.getDestination()) : 0;

        holder.binding.edtAmount.setText(String.valueOf(fare));
        // Typed fare input is limited to digits and dots by fareFilter and to 7 characters in
        // total.
        holder.binding.edtAmount.setFilters(new InputFilter[]{fareFilter, new InputFilter.LengthFilter(7)});

        holder.binding.txtSeatNo.setText(passenger.getName());
        // Source holds the gender: "M" checks the male button and any other value the female one.
        // Checking fires genderWatcher, which writes the same value back.
        RadioButton activeBtn = passenger.getSource().equals("M") ? holder.binding.rbMale : holder.binding.rbFeMale;
        activeBtn.setChecked(true);

        // The route company id is parsed as an int, so it must hold an integer. For the same
        // company the fare is editable when seatMode is 1; for another company seatMode must be 1
        // and routeType "1".
        boolean isSameCompany = prefs.getCompanyId() == Integer.parseInt(prefs.getRouteCompanyId());
        boolean enable = isSameCompany ? seatMode == 1 : seatMode == 1 && routeType != null && routeType.equals("1");
        holder.binding.edtAmount.setEnabled(enable);
    }

    // -------------------- InputFilter --------------------
    InputFilter fareFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dStart, int dEnd) {
            for (int i = start; i < end; i++) {
                Pattern pattern = Pattern.compile("[1234567890.]");
                Matcher checkChar = pattern.matcher(String.valueOf(src.charAt(i)));
                if (!checkChar.matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public PassengerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatDetailsBinding binding = SeatDetailsBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PassengerHolder(binding);
    }

    /**
     * Seats named in cancelledSeats get totalSeats 0 and stay visible; others get 1 and are
     * collapsed. An empty list collapses every row, and a list as long as passengers shows every
     * row without comparing names. For example, seats A1, A2, A3 with cancelled [A2] leave only A2
     * visible.
     */
    public void markCancelled(List<BookedSeat> cancelledSeats) {
        int cancelledCount = cancelledSeats.size();
        if (cancelledCount == 0) {
            for (int i = 0; i < passengers.size(); i++) passengers.get(i).setTotalSeats(1);
        } else if (passengers.size() != cancelledSeats.size()) {
            for (int i = 0; i < passengers.size(); i++) {
                boolean isCancelled = false;
                for (int j = 0; j < cancelledSeats.size(); j++) {
                    if (cancelledSeats.get(j).seatName.equals(passengers.get(i).getName())) {
                        isCancelled = true;
                        break;
                    }
                }
                if (!isCancelled) passengers.get(i).setTotalSeats(1);
                else passengers.get(i).setTotalSeats(0);
            }
        } else {
            for (int i = 0; i < passengers.size(); i++) passengers.get(i).setTotalSeats(0);
        }
        // A full refresh rebinds every row so the new totalSeats values take effect.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    // -------------------- Gender Change Listener --------------------
    private class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
            // The checked button is read from the group itself, so the second argument is not
            // used; any button other than rb_male stores "F".
            String gender = radioGroup.getCheckedRadioButtonId() == R.id.rb_male ? "M" : "F";
            passengers.get(position).setSource(gender);
        }
    }

    // -------------------- Fare Text Watcher --------------------
    private class FareTextWatcher implements TextWatcher {
        private int position;
        private PassengerHolder holder;

        void bind(int position, PassengerHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The raw text is stored first, even when it is empty or not a number.
            passengers.get(position).setDestination(editable.toString());

            // An unparseable amount zeroes the derived fields; any other exception is logged and
            // leaves them as they were.
            try {
                // Derived fields are calculated only for records with zero booked seats when
                // autoCalc is set; all other cases set them to zero and show "0.0" in edtGst.
                if (passengers.get(position).getBookedSeats() == 0 && autoCalc) {
                    // A lone "." is handled before parsing: the three derived fields become zero,
                    // and edtGst is left unchanged.
                    if (!TextUtils.isEmpty(editable.toString()) && editable.toString().charAt(0) == '.' && editable.toString().length() == 1) {
                        passengers.get(position).setArrivalTime(NumberUtils.round(0.0) + "");
                        passengers.get(position).setDepartureTime(NumberUtils.round(0.0) + "");
                        passengers.get(position).setBusNumber(NumberUtils.round(0.0) + "");
                    } else {
                        // availableSeats is passed as the first argument of paddingToMultiple;
                        // arrival time keeps the percentOf result, bus number the padding, and
                        // departure time their sum, which is also shown in edtGst.
                        int percent = passengers.get(position).getAvailableSeats();
                        double amount = !TextUtils.isEmpty(editable.toString()) ? Double.parseDouble(editable.toString()) : 0;

                        double value = RoundingUtils.instance.percentOf(amount, passengers.get(position).getDistance());
                        double roundOffValue = RoundingUtils.instance.paddingToMultiple(percent, amount + value);
                        passengers.get(position).setDepartureTime(NumberUtils.round(value + roundOffValue) + "");
                        passengers.get(position).setBusNumber(NumberUtils.round(roundOffValue) + "");
                        passengers.get(position).setArrivalTime(NumberUtils.round(value) + "");

                        holder.binding.edtGst.setText(passengers.get(position).getDepartureTime());
                    }
                } else {
                    passengers.get(position).setDepartureTime("0.0");
                    passengers.get(position).setBusNumber("0.0");
                    holder.binding.edtGst.setText(passengers.get(position).getDepartureTime());
                    passengers.get(position).setArrivalTime(NumberUtils.round(0.0) + "");
                }
            } catch (NumberFormatException e) {
                passengers.get(position).setDepartureTime(NumberUtils.round(0.0) + "");
                passengers.get(position).setBusNumber(NumberUtils.round(0.0) + "");
                passengers.get(position).setArrivalTime(NumberUtils.round(0.0) + "");
                holder.binding.edtGst.setText(passengers.get(position).getDepartureTime());
            } catch (Exception e) {
                Log.d("Jordan_Exception - - ", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // -------------------- ViewHolder --------------------
    public class PassengerHolder extends RecyclerView.ViewHolder {

        private final SeatDetailsBinding binding;
        final FareTextWatcher fareWatcher;
        final GenderChangeListener genderWatcher;

        PassengerHolder(SeatDetailsBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
            fareWatcher = new FareTextWatcher();
            genderWatcher = new GenderChangeListener();
            // Listeners are attached once here rather than per bind, so a recycled holder never
            // gets them added twice; only their position changes.
            binding.edtAmount.addTextChangedListener(fareWatcher);
            binding.rgMaleFemale.setOnCheckedChangeListener(genderWatcher);
        }

        /**
         * A new click listener is set on every bind so the callback receives this bind's record
         * and position.
         */
        void bindClick(BusTripRecord passenger, PassengerClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPassengerClick(passenger, position);
                }
            });
        }
    }

    // -------------------- Click Listener Interface --------------------
    public interface PassengerClickListener {
        void onPassengerClick(BusTripRecord passenger, int position);
    }

}
