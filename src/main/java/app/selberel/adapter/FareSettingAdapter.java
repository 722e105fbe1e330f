/*
 * Lists route fare rows in editable form. Each row shows a city name, up to six fare inputs, the
 * matching assigned fares as read-only text, and an active checkbox. The six fare kinds are keyed
 * "1" to "6" in the same order in the caption loop, the holder's watcher fields and
 * FareTextWatcher, so a caption of type "4" controls the non-AC seat input, whose watcher writes
 * setRTMNonAcSeat. Edits go straight back into the items of the list given to the constructor,
 * which getFares returns, so the caller reads the edited fares from there. Each bind must remove
 * the holder's old watchers before setting text and attach fresh ones after.
 */
package app.selberel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ArrangementCaptionResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelRouteFareResponse;

import java.util.List;

public class FareSettingAdapter extends RecyclerView.Adapter<FareSettingAdapter.FareViewHolder> {

    private final OnFareClickListener listener;
    /**
     * The list passed in is stored as it is. Watchers and the checkbox listener write into its
     * items by position.
     */
    private final List<SelbeRelRouteFareResponse.RouteMatrixDetail> fares;
    private final Context context;
    /**
     * Captions decide which fare inputs appear. Each caption's fare type is compared against "1"
     * to "6", and its value becomes that input's hint.
     */
    private final List<ArrangementCaptionResponse.ArrangementCaptionItem> fareLabels;
    private final int viewType;

    public FareSettingAdapter(Context context,
                              List<SelbeRelRouteFareResponse.RouteMatrixDetail> fares,
                              List<ArrangementCaptionResponse.ArrangementCaptionItem> fareLabels,
                              int viewType,
                              OnFareClickListener listener) {

        this.fares = fares;
        this.fareLabels = fareLabels;
        this.listener = listener;
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Returns the same list the adapter edits, so it holds the user's changes, with empty inputs
     * already stored as "0".
     */
    public List<SelbeRelRouteFareResponse.RouteMatrixDetail> getFares() {
        return fares;
    }

    @NonNull
    @Override
    public FareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_route_fare_setting, parent, false);
        return new FareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FareViewHolder holder, int position) {
        SelbeRelRouteFareResponse.RouteMatrixDetail fare = fares.get(position);
        holder.bindClick(fares.get(position), listener, position);

        holder.routeName.setText(fare.getAllCityName());
        // Alternates row backgrounds: even positions such as 0 and 2 get the fill colour, and odd
        // ones such as 1 and 3 get white.
        if(position %2 ==0) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.fill_button_card));
        }else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Show only the fare fields that have a caption, using the caption as hint
        for (int i = 0; i < fareLabels.size(); i++) {
            // A caption type other than "1" to "6" matches no branch and is skipped. This loop
            // only ever sets layouts to VISIBLE, so any hidden state comes from the inflated
            // layout.
            if (fareLabels.get(i).getCACFareType().equals("1")) {
                holder.acSeatFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.acSeatLayout.setVisibility(View.VISIBLE);

            }
            if (fareLabels.get(i).getCACFareType().equals("2")) {
                holder.acSleeperFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.acSleeperLayout.setVisibility(View.VISIBLE);

            }

            if (fareLabels.get(i).getCACFareType().equals("3")) {
                holder.acSemiSleeperFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.acSemiSleeperLayout.setVisibility(View.VISIBLE);

            }

            if (fareLabels.get(i).getCACFareType().equals("4")) {
                holder.nonAcSeatFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.nonAcSeatLayout.setVisibility(View.VISIBLE);

            }

            if (fareLabels.get(i).getCACFareType().equals("5")) {
                holder.nonAcSleeperFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.nonAcSleeperLayout.setVisibility(View.VISIBLE);

            }
            if (fareLabels.get(i).getCACFareType().equals("6")) {
                holder.nonAcSemiSleeperFare.setHint(fareLabels.get(i).getCACFareValue());
                holder.nonAcSemiSleeperLayout.setVisibility(View.VISIBLE);

            }
        }

        // Detach the recycled holder's watchers so these calls do not write this item's fares into
        // the previous item; this bind's watchers are attached after them.
        holder.acSeatFare.removeTextChangedListener(holder.acSeatTW);
        holder.acSleeperFare.removeTextChangedListener(holder.acSleeperTW);
        holder.acSemiSleeperFare.removeTextChangedListener(holder.acSemiSleeperTW);
        holder.nonAcSeatFare.removeTextChangedListener(holder.nonAcSeatTW);
        holder.nonAcSleeperFare.removeTextChangedListener(holder.nonAcSleeperTW);
        holder.nonAcSemiSleeperFare.removeTextChangedListener(holder.nonAcSemiSleeperTW);
        // No watcher is attached during these setText calls, so filling the inputs from the item
        // causes no write-back.
        holder.acSeatFare.setText(fare.getRTMAcSeat());
        holder.acSleeperFare.setText(fare.getRTMAcSLP());
        holder.acSemiSleeperFare.setText(fare.getRTMAcSlmb());

        holder.nonAcSeatFare.setText(fare.getRTMNonAcSeat());
        holder.nonAcSleeperFare.setText(fare.getRTMNonAcSLP());
        holder.nonAcSemiSleeperFare.setText(fare.getRTMNonAcSlmb());

        // Assigned fares are for display only; nothing in this adapter writes them back.
        holder.assignedFareAcSeat.setText(fare.getMFLAcSeat());
        holder.assignedFareAcSleeper.setText(fare.getMFLAcSlp());
        holder.assignedFareAcSemiSleeper.setText(fare.getMFLAcSlmb());
        holder.assignedFareNonAcSeat.setText(fare.getMFLNonAcSeat());
        holder.assignedFareNonAcSleeper.setText(fare.getMFLNonAcSlp());
        holder.assignedFareNonAcSemiSleeper.setText(fare.getMFLNonAcSlmb());


        // Detach the recycled holder's listener so it does not act on the previous item
        holder.fareChangeCheck.setOnCheckedChangeListener(null);
        // The active flag is kept as a string, and only "1" shows as checked; "0" or any other
        // value shows as unchecked.
        holder.fareChangeCheck.setChecked(fares.get(position).getRTMIsActive().equals("1"));

        // Checking writes "1" and unchecking writes "0" into the item at this bind's position,
        // which the caller then sees through getFares.
        holder.fareChangeCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                fares.get(position).setRTMIsActive("1");
            } else {
                fares.get(position).setRTMIsActive("0");
            }
        });

        // Each watcher captures this bind's position and one field key, so typing in the AC seat
        // input of row 2 updates fares.get(2) through setRTMAcSeat. Storing the watcher on the
        // holder is what lets the next bind remove it.
        holder.acSeatTW = new FareTextWatcher("1", position);
        holder.acSeatFare.addTextChangedListener(holder.acSeatTW);

        holder.acSleeperTW = new FareTextWatcher("2", position);
        holder.acSleeperFare.addTextChangedListener(holder.acSleeperTW);

        holder.acSemiSleeperTW = new FareTextWatcher("3", position);
        holder.acSemiSleeperFare.addTextChangedListener(holder.acSemiSleeperTW);

        holder.nonAcSeatTW = new FareTextWatcher("4", position);
        holder.nonAcSeatFare.addTextChangedListener(holder.nonAcSeatTW);

        holder.nonAcSleeperTW = new FareTextWatcher("5", position);
        holder.nonAcSleeperFare.addTextChangedListener(holder.nonAcSleeperTW);

        holder.nonAcSemiSleeperTW = new FareTextWatcher("6", position);
        holder.nonAcSemiSleeperFare.addTextChangedListener(holder.nonAcSemiSleeperTW);

    }

    @Override
    public int getItemCount() {
        return fares.size();
    }

    /**
     * Holds the row's views, looked up once by id. The six inputs, six layouts and six
     * assigned-fare texts cover the same six fare kinds in the same order.
     */
    public static class FareViewHolder extends RecyclerView.ViewHolder {
        private final EditText acSeatFare;
        private final EditText acSleeperFare;
        private final EditText acSemiSleeperFare;
        private final EditText nonAcSeatFare;
        private final EditText nonAcSleeperFare;
        private final EditText nonAcSemiSleeperFare;
        private final CheckBox fareChangeCheck;
        private final TextView routeName;
        private final LinearLayout mainLayout;
        private final LinearLayout acSeatLayout;
        private final LinearLayout acSleeperLayout;
        private final LinearLayout acSemiSleeperLayout;
        private final LinearLayout nonAcSeatLayout;
        private final LinearLayout nonAcSleeperLayout;
        private final LinearLayout nonAcSemiSleeperLayout;
        private final TextView assignedFareAcSeat;
        private final TextView assignedFareAcSleeper;
        private final TextView assignedFareAcSemiSleeper;
        private final TextView assignedFareNonAcSeat;
        private final TextView assignedFareNonAcSleeper;
        private final TextView assignedFareNonAcSemiSleeper;
        /**
         * These are the watchers attached by the last bind, kept so they can be detached before
         * the holder is reused. They are null until the first bind.
         */
        private FareTextWatcher acSeatTW, acSleeperTW, acSemiSleeperTW, nonAcSeatTW, nonAcSleeperTW, nonAcSemiSleeperTW;

        FareViewHolder(View itemView) {
            super(itemView);
            acSeatFare = itemView.findViewById(R.id.edt_ac_seat);
            acSleeperFare = itemView.findViewById(R.id.edt_ac_slp);
            acSemiSleeperFare = itemView.findViewById(R.id.edt_ac_slmb);
            nonAcSeatFare = itemView.findViewById(R.id.edt_nonac_seat);
            nonAcSleeperFare = itemView.findViewById(R.id.edt_nonac_slp);
            nonAcSemiSleeperFare = itemView.findViewById(R.id.edt_nonac_slmb);
            fareChangeCheck = itemView.findViewById(R.id.chk_fare_change);
            routeName = itemView.findViewById(R.id.txt_route_name);
            mainLayout = itemView.findViewById(R.id.ll_main);
            acSeatLayout = itemView.findViewById(R.id.ll_ac_seat);
            acSleeperLayout = itemView.findViewById(R.id.ll_ac_slp);
            acSemiSleeperLayout = itemView.findViewById(R.id.ll_ac_slmb);
            nonAcSeatLayout = itemView.findViewById(R.id.ll_nonac_seat);
            nonAcSleeperLayout = itemView.findViewById(R.id.ll_nonac_slp);
            nonAcSemiSleeperLayout = itemView.findViewById(R.id.ll_nonac_slmb);
            assignedFareAcSeat = itemView.findViewById(R.id.txt_ass_fare_ac_seat);
            assignedFareAcSleeper = itemView.findViewById(R.id.txt_ass_fare_ac_slp);
            assignedFareAcSemiSleeper = itemView.findViewById(R.id.txt_ass_fare_ac_slmb);
            assignedFareNonAcSeat = itemView.findViewById(R.id.txt_ass_fare_nonac_seat);
            assignedFareNonAcSleeper = itemView.findViewById(R.id.txt_ass_fare_nonac_slp);
            assignedFareNonAcSemiSleeper = itemView.findViewById(R.id.txt_ass_fare_nonac_slmb);
        }

        /**
         * A tap anywhere on the row hands the bound item and its position to the listener.
         */
        void bindClick(SelbeRelRouteFareResponse.RouteMatrixDetail fare,
                       OnFareClickListener listener, int position) {
            itemView.setOnClickListener(view ->
                    listener.onFareClick(fare, position));
        }
    }

    /**
     * Implemented by the owning screen to react to a tap on a whole row.
     */
    public interface OnFareClickListener {
        void onFareClick(SelbeRelRouteFareResponse.RouteMatrixDetail fare, int position);
    }

    // Writes an edited fare back to the item; an empty field is stored as "0"
    private class FareTextWatcher implements TextWatcher {
        private final String fieldKey;
        /**
         * Fixed when the watcher is created; each bind makes new watchers with the current
         * position.
         */
        private final int position;

        FareTextWatcher(String fieldKey, int position) {
            this.fieldKey = fieldKey;
            this.position = position;
        }

        /**
         * Only afterTextChanged does any work; these two callbacks are required by TextWatcher and
         * left empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after every edit of the watched input. For example, clearing the AC sleeper input
         * calls setRTMAcSLP("0"), and typing "750" there calls setRTMAcSLP("750"). The text is
         * stored as entered, without parsing. A key other than "1" to "6" matches no case and
         * changes nothing.
         */
        @Override
        public void afterTextChanged(Editable input) {
            switch (fieldKey) {
                case "1":
                    if (input.length() == 0) {
                        fares.get(position).setRTMAcSeat("0");
                    } else {
                        fares.get(position).setRTMAcSeat(input.toString());
                    }

                    break;
                case "2":
                    if (input.length() == 0) {
                        fares.get(position).setRTMAcSLP("0");
                    } else {
                        fares.get(position).setRTMAcSLP(input.toString());
                    }
                    break;
                case "3":
                    if (input.length() == 0) {
                        fares.get(position).setRTMAcSlmb("0");
                    } else {
                        fares.get(position).setRTMAcSlmb(input.toString());
                    }
                    break;

                case "4":
                    if (input.length() == 0) {
                        fares.get(position).setRTMNonAcSeat("0");
                    } else {
                        fares.get(position).setRTMNonAcSeat(input.toString());
                    }
                    break;
                case "5":
                    if (input.length() == 0) {
                        fares.get(position).setRTMNonAcSLP("0");
                    } else {
                        fares.get(position).setRTMNonAcSLP(input.toString());
                    }
                    break;
                case "6":
                    if (input.length() == 0) {
                        fares.get(position).setRTMNonAcSlmb("0");
                    } else {
                        fares.get(position).setRTMNonAcSlmb(input.toString());
                    }
                    break;
            }
        }
    }
}
