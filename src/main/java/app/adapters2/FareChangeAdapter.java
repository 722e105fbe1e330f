/*
 * Shows one editable row per SeatFare, with a route name, a selection checkbox and up to six fare
 * boxes (seat, sleeper and slmb, each AC and non-AC), and writes edits straight back into the
 * shared item list. Each holder owns six TextWatchers that store their box's text into the
 * SeatFare at the holder's current position, with empty text stored as "0". onBindViewHolder sets
 * those positions before filling the boxes, picks which boxes appear and which hint each carries
 * from the item's fare caption, and highlights the box named by activeField. Checkbox toggles and
 * selectAll keep each item's checkBoxStatus and the selectedItems list in step.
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
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse.SeatFare;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are held by reference, not copied, so every edit made in a row changes the caller's
 * SeatFare objects.
 */
public class FareChangeAdapter extends RecyclerView.Adapter<FareChangeAdapter.FareChangeHolder> {
    private final List<SeatFare> items;
    /**
     * Items in the order they were checked, kept alongside each item's checkBoxStatus, which is
     * what drives the checkbox when a row is bound again.
     */
    private final List<SeatFare> selectedItems;
    private final Context context;
    /**
     * Which fare box is highlighted in every row: 0 means none, and 1 to 6 pick seat AC, sleeper
     * AC, slmb AC, seat non-AC, sleeper non-AC and slmb non-AC, the same codes the fare caption
     * uses. Rows read it only when bound, so a change shows after a rebind.
     */
    private int activeField = 0;


    public FareChangeAdapter(Context context, List<SeatFare> items) {
        this.context = context;
        this.items = items;
        this.selectedItems = new ArrayList<>();
    }

    public void resetActiveField(){
        activeField = 0;
    }
    /**
     * Takes a code from 0 to 6. Any other value matches none of the blocks in onBindViewHolder, so
     * a recycled row keeps whatever backgrounds it had.
     */
    public void setActiveField(int field){
        activeField = field;
    }
    /**
     * This replaces the selection with every item and sets each CheckBoxStatus to 1.
     */
    public void selectAll(){
        // Clearing first keeps items from appearing twice when selectAll follows earlier picks.
        // Rows already on screen show the new status only once they are bound again.
        selectedItems.clear();
        for (SeatFare item : items) {
            item.setCheckBoxStatus(1);
        }
        selectedItems.addAll(items);
    }
    /**
     * Only the list is emptied. Each item's checkBoxStatus stays as it was, so rebound checkboxes
     * still show their earlier state.
     */
    public void clearSelection(){
        selectedItems.clear();
    }

    /**
     * Returns the live list, so later toggles and clearSelection change what a caller holds.
     */
    public List<SeatFare> getSelectedItems(){
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(FareChangeHolder holder, int position) {
        // Positions must be set before the setText calls below. setText fires the watchers, and
        // they write the shown text back into items at their stored position, so a stale position
        // would send the text to the item this holder showed before.
        holder.seatAcWatcher.setPosition(position);
        holder.slmbAcWatcher.setPosition(position);
        holder.sleeperAcWatcher.setPosition(position);
        holder.seatNonAcWatcher.setPosition(position);
        holder.slmbNonAcWatcher.setPosition(position);
        holder.sleeperNonAcWatcher.setPosition(position);

        holder.routeName.setText(items.get(position).getRouteName());
        // Each setText fires its watcher, which stores the same value back. If a getter gives null
        // or empty text, the box ends up empty and the watcher stores "0" for that fare.
        holder.slmbNonAcField.setText(items.get(position).getNonAcSlmb());
        holder.sleeperNonAcField.setText(items.get(position).getNonAcSLP());
        holder.seatNonAcField.setText(items.get(position).getNonAcSeat());
        holder.slmbAcField.setText(items.get(position).getAcSlmb());
        holder.sleeperAcField.setText(items.get(position).getAcSLP());
        holder.seatAcField.setText(items.get(position).getAcSeat());
        // Checked exactly when checkBoxStatus is 1; any other status shows unchecked.
        holder.statusCheck.setChecked(items.get(position).getCheckBoxStatus() == 1);

        holder.statusCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles count only while the box is shown, meaning it and each of its ancestors
                // are visible and it is attached to a window.
                if (buttonView.isShown()) {
                    if (isChecked) {
                        items.get(position).setCheckBoxStatus(1);
                        // selectedItems is a list, not a set, so an item already listed is not
                        // added again.
                        if (!selectedItems.contains(items.get(position))) {
                            selectedItems.add(items.get(position));
                        }
                    } else {
                        // remove takes out the first matching entry; if there is no match, the
                        // list is unchanged.
                        items.get(position).setCheckBoxStatus(0);
                        selectedItems.remove(items.get(position));
                    }
                }
            }
        });

        // Each block below sets the background of all six boxes and highlights only the one its
        // code names. Covering all six matters because recycled rows keep the backgrounds from
        // their last binding.
        if (activeField == 0) {
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        if (activeField == 1) {
            //set background resource at active field
            holder.seatAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        if (activeField == 2) {
            //set background resource at active field
            holder.sleeperAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        if (activeField == 3) {
            //set background resource at active field
            holder.slmbAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        if (activeField == 4) {
            //set background resource at active field
            holder.seatNonAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        if (activeField == 5) {
            //set background resource at active field
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.slmbNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 6) {
            //set background resource at active field
            holder.slmbNonAcField.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            //set background at non activated fields
            holder.sleeperNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatNonAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.slmbAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.sleeperAcField.setBackgroundResource(R.drawable.bg_edittext);
            holder.seatAcField.setBackgroundResource(R.drawable.bg_edittext);
        }

        // FareCaption holds "type#label" entries separated by '|'. For example, "1#Seat|2#Sleeper"
        // shows seatAc with hint "Seat" and sleeperAc with hint "Sleeper". Every field is hidden
        // first, since holders are recycled, so a field not listed stays hidden.
        holder.seatAcField.setVisibility(View.GONE);
        holder.sleeperAcField.setVisibility(View.GONE);
        holder.slmbAcField.setVisibility(View.GONE);
        holder.seatNonAcField.setVisibility(View.GONE);
        holder.sleeperNonAcField.setVisibility(View.GONE);
        holder.slmbNonAcField.setVisibility(View.GONE);
        if (items.get(position).getFareCaption().contains("|")) {
            String[] labels = items.get(position).getFareCaption().split("\\|");

            for (String label : labels) {
                // Each entry needs a '#' followed by a label, since part[1] is read whenever the
                // code matches. An unknown code shows nothing, and a repeated code keeps the hint
                // of its last entry.
                String[] part = label.split("#");//1#FUll Seat
                if (part[0].equals("1")) {
                    holder.seatAcField.setVisibility(View.VISIBLE);
                    holder.seatAcField.setHint(part[1]);
                }
                if (part[0].equals("2")) {
                    holder.sleeperAcField.setVisibility(View.VISIBLE);
                    holder.sleeperAcField.setHint(part[1]);
                }
                if (part[0].equals("3")) {
                    holder.slmbAcField.setVisibility(View.VISIBLE);
                    holder.slmbAcField.setHint(part[1]);
                }
                if (part[0].equals("4")) {
                    holder.seatNonAcField.setVisibility(View.VISIBLE);
                    holder.seatNonAcField.setHint(part[1]);
                }
                if (part[0].equals("5")) {
                    holder.sleeperNonAcField.setVisibility(View.VISIBLE);
                    holder.sleeperNonAcField.setHint(part[1]);
                }
                if (part[0].equals("6")) {
                    holder.slmbNonAcField.setVisibility(View.VISIBLE);
                    holder.slmbNonAcField.setHint(part[1]);
                }
            }
        } else {
            // A caption without '|' names just one box; for example, "4#Seat" shows seatNonAc with
            // the hint "Seat".
            String[] part = items.get(position).getFareCaption().split("#");
            // At most one of the code checks below can match, so each count ends as 0 or 1.
            int ac_field_count = 0;//count number of fields to be shown for AC
            int nonAC_field_count = 0;//count number of fields to be shown for non AC
            if (part[0].equals("1")) {
                holder.seatAcField.setVisibility(View.VISIBLE);
                holder.seatAcField.setHint(part[1]);
                ac_field_count += 1;
            }
            if (part[0].equals("2")) {
                holder.sleeperAcField.setVisibility(View.VISIBLE);
                holder.sleeperAcField.setHint(part[1]);
                ac_field_count += 1;
            }
            if (part[0].equals("3")) {
                holder.slmbAcField.setVisibility(View.VISIBLE);
                holder.slmbAcField.setHint(part[1]);
                ac_field_count += 1;
            }
            if (part[0].equals("4")) {
                holder.seatNonAcField.setVisibility(View.VISIBLE);
                holder.seatNonAcField.setHint(part[1]);
                nonAC_field_count += 1;
            }
            if (part[0].equals("5")) {
                holder.sleeperNonAcField.setVisibility(View.VISIBLE);
                holder.sleeperNonAcField.setHint(part[1]);
                nonAC_field_count += 1;

            }
            if (part[0].equals("6")) {
                holder.slmbNonAcField.setVisibility(View.VISIBLE);
                holder.slmbNonAcField.setHint(part[1]);
                nonAC_field_count += 1;

            }
            // With a single non-AC box that is not the sleeper one, the sleeper non-AC box becomes
            // INVISIBLE instead of GONE, so it still takes up its space in the layout. For
            // "4#Seat" the count is 1 and the code is not "5", so sleeperNonAc turns invisible;
            // for "5#Sleeper" it stays visible.
            if (nonAC_field_count == 1 && !part[0].equals("5")) {
                holder.sleeperNonAcField.setVisibility(View.INVISIBLE);
            }
            // The same rule applies on the AC side: "1#Seat" makes sleeperAc invisible, while
            // "2#Sleeper" leaves it shown.
            if (ac_field_count == 1 && !part[0].equals("2")) {
                holder.sleeperAcField.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public FareChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fare_change, parent, false);
        return new FareChangeHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the sleeper non-AC box text into the item at position. Each holder owns one, so
     * position is its only per-binding state.
     */
    private class SleeperNonAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is stored as "0" and anything else as typed, so clearing the box gives
            // the item "0" rather than an empty string.
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setNonAcSLP("0");
            }else {
                items.get(position).setNonAcSLP(s.toString());
            }
        }
    }

    /**
     * Same pattern as the sleeper non-AC watcher, writing into nonAcSlmb of the item at position.
     */
    private class SlmbNonAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setNonAcSlmb("0");
            }else {
                items.get(position).setNonAcSlmb(s.toString());
            }
        }
    }

    /**
     * Same pattern, writing into nonAcSeat; an empty box stores "0".
     */
    private class SeatNonAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setNonAcSeat("0");
            }else {
                items.get(position).setNonAcSeat(s.toString());
            }
        }

    }

    /**
     * Same pattern, writing into acSLP; an empty box stores "0".
     */
    private class SleeperAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setAcSLP("0");
            }else {
                items.get(position).setAcSLP(s.toString());
            }
        }
    }

    /**
     * Same pattern, writing into acSlmb; an empty box stores "0".
     */
    private class SlmbAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setAcSlmb("0");
            }else {
                items.get(position).setAcSlmb(s.toString());
            }
        }
    }

    /**
     * Same pattern, writing into acSeat; an empty box stores "0".
     */
    private class SeatAcWatcher implements TextWatcher {
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                previousText = s.toString();
            } catch (Exception e) {

            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                items.get(position).setAcSeat("0");
            }else {
                items.get(position).setAcSeat(s.toString());
            }
        }
    }

    /**
     * Finds the row's views once and attaches one watcher to each box at creation. Rebinding only
     * moves the watchers to a new position, so listeners never pile up on a recycled row.
     */
    public class FareChangeHolder extends RecyclerView.ViewHolder {
        private final TextView routeName;
        private final EditText slmbNonAcField;
        private final EditText sleeperNonAcField;
        private final EditText seatNonAcField;
        private final EditText slmbAcField;
        private final EditText sleeperAcField;
        private final EditText seatAcField;
        private final CheckBox statusCheck;
        /**
         * Being inner-class instances, these watchers reach the adapter's items list directly.
         */
        final SeatAcWatcher seatAcWatcher = new SeatAcWatcher();
        final SlmbAcWatcher slmbAcWatcher = new SlmbAcWatcher();
        final SleeperAcWatcher sleeperAcWatcher = new SleeperAcWatcher();
        final SeatNonAcWatcher seatNonAcWatcher = new SeatNonAcWatcher();
        final SlmbNonAcWatcher slmbNonAcWatcher = new SlmbNonAcWatcher();
        final SleeperNonAcWatcher sleeperNonAcWatcher = new SleeperNonAcWatcher();

        FareChangeHolder(View itemView) {
            super(itemView);
            routeName = itemView.findViewById(R.id.txt_route_name);
            slmbNonAcField = itemView.findViewById(R.id.edt_Slmb_nonac);
            sleeperNonAcField = itemView.findViewById(R.id.edt_SLP_nonac);
            seatNonAcField = itemView.findViewById(R.id.edt_Seat_nonac);
            slmbAcField = itemView.findViewById(R.id.edt_Slmb_ac);
            sleeperAcField = itemView.findViewById(R.id.edt_SLP_ac);
            seatAcField = itemView.findViewById(R.id.edt_seat_ac);
            statusCheck = itemView.findViewById(R.id.chk_status);
            seatAcField.addTextChangedListener(seatAcWatcher);
            slmbAcField.addTextChangedListener(slmbAcWatcher);
            sleeperAcField.addTextChangedListener(sleeperAcWatcher);
            seatNonAcField.addTextChangedListener(seatNonAcWatcher);
            slmbNonAcField.addTextChangedListener(slmbNonAcWatcher);
            sleeperNonAcField.addTextChangedListener(sleeperNonAcWatcher);
        }

    }

}
