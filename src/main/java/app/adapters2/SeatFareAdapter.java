/*
 * Edits fares per city pair. Each row shows the from and to cities, an editable rate written back
 * into the item's AC seat field, and two checkboxes whose states are stored on the item as 1 or 0.
 * The adapter also keeps two selection lists: activeSelections, which starts with every item, and
 * setSelections, which starts empty. Ticking a box adds its item to the matching list and
 * unticking removes it. Each holder owns one RateTextWatcher, and its position is updated on every
 * bind so typed text goes to the item currently shown.
 */
package app.adapters2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;

import java.util.ArrayList;
import java.util.List;

public class SeatFareAdapter extends  RecyclerView.Adapter<SeatFareAdapter.SeatFareViewHolder> {
    private final List<RouteTimeFareResponse.SeatFare> items;
    /**
     * Both lists are plain ArrayLists, so an item can appear more than once: ticking adds it even
     * if it is already present, and remove drops only one occurrence.
     */
    private List<RouteTimeFareResponse.SeatFare> activeSelections, setSelections;
    private final Context context;

    public SeatFareAdapter(Context context, List<RouteTimeFareResponse.SeatFare> items) {
        this.context = context;
        this.items = items;
        activeSelections = new ArrayList<>();
        activeSelections.addAll(items);

        setSelections = new ArrayList<>();
    }

    /**
     * Assigns a new list rather than clearing the old one, then refills it with every item.
     */
    public void resetActiveSelections() {
        activeSelections = new ArrayList<>();
        activeSelections.addAll(items);
    }

    /**
     * Because a new list is assigned, a list returned earlier by getSetSelections keeps its old
     * contents. clearSetSelections, by contrast, empties that same returned list.
     */
    public void resetSetSelections() {
        setSelections = new ArrayList<>();
        setSelections.addAll(items);
    }

    public void clearActiveSelections() {
        activeSelections.clear();
    }

    public void clearSetSelections() {
        setSelections.clear();
    }

    /**
     * Returns the live list, not a copy, or null when the list is empty. Callers must handle null
     * rather than an empty list.
     */
    public List<RouteTimeFareResponse.SeatFare> getSetSelections() {
        if (setSelections != null && setSelections.size() > 0)
            return setSelections;
        else return null;
    }

    @Override
    public void onBindViewHolder(SeatFareViewHolder holder, int position) {
        // The position must be set before setText below, because setText fires the watcher, which
        // writes the shown text into the item at this position. For example, an item with an empty
        // AC seat is shown as "0.0", and "0.0" is then stored into it.
        holder.rateWatcher.setPosition(position);
        holder.fromView.setText(items.get(position).getFromCity());
        holder.toView.setText(items.get(position).getToCity());

        if (!TextUtils.isEmpty(items.get(position).getAcSeat())) holder.rateInput.setText(items.get(position).getAcSeat());
        else holder.rateInput.setText("0.0");

        // These setChecked calls run while the listener from the holder's previous bind is still
        // attached. That listener, which captured an older position, receives any change, subject
        // to its isShown check.
        holder.activeCheck.setChecked(items.get(position).getCheckBoxIsAct() == 1);
        holder.setCheck.setChecked(items.get(position).getCheckBoxIsSet() == 1);

        holder.activeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change is recorded only when the box is shown. The position is the one
                // captured at this bind.
                if (buttonView.isShown()) {
                    if (isChecked) {
                        // The item's flag and the selection list are updated together, so a rebind
                        // shows the box in the same state the list reflects.
                        items.get(position).setCheckBoxIsAct(1);
                        activeSelections.add(items.get(position));
                    } else {
                        items.get(position).setCheckBoxIsAct(0);
                        activeSelections.remove(items.get(position));
                    }
                }
            }
        });

        holder.setCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isShown()) {
                    if (isChecked) {
                        items.get(position).setCheckBoxIsSet(1);
                        setSelections.add(items.get(position));
                    } else {
                        items.get(position).setCheckBoxIsSet(0);
                        setSelections.remove(items.get(position));
                    }
                }

            }
        });
    }

    @Override
    public SeatFareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seatwise_fare_change_subcity_list_item, parent, false);
        return new SeatFareViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SeatFareViewHolder extends  RecyclerView.ViewHolder {
        private final TextView fromView, toView;
        private final EditText rateInput;
        private final CheckBox activeCheck, setCheck;

        /**
         * Created along with its holder and pointed at a new position on every bind.
         */
        final RateTextWatcher rateWatcher= new RateTextWatcher();


        SeatFareViewHolder(View view) {
            super(view);
            fromView = view.findViewById(R.id.txt_from);
            toView = view.findViewById(R.id.txt_to);
            rateInput = view.findViewById(R.id.txt_seat_rate);

            activeCheck = view.findViewById(R.id.chk_act);
            setCheck = view.findViewById(R.id.chk_set);

            rateInput.addTextChangedListener(rateWatcher);
        }
    }

    /**
     * Inner class, so it writes directly into the adapter's items list.
     */
    private class RateTextWatcher implements TextWatcher {

        private int position;
        String lastText = "";

        void setPosition(int current) {
            position = current;
        }

        /**
         * Empty text stores "0" in the item, while any other text is stored exactly as typed, with
         * no numeric check.
         */
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString()))
                items.get(position).setAcSeat("0");
            else items.get(position).setAcSeat(s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                lastText = s.toString();
            } catch(Exception e) {}
        }
    }
}
