/*
 * Lists city names, each with a checkbox. Check state is kept per row index in checkStates, and
 * the checked names are kept in selected, which the screen reads through getSelected. The
 * constructor starts every row unchecked, then ticks names from the first preset list when mode is
 * 1 or from the second when mode is 2. Row 0 acts as a master switch that checks or clears every
 * row, and unchecking any other row clears row 0. Filtering swaps the names shown in items, while
 * checkStates and allCities are still read by adapter position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
  This adapter binds selectable city rows.
 */
public class CitySelectionAdapter extends RecyclerView.Adapter<CitySelectionAdapter.CityViewHolder> implements Filterable {

    private final Context context;
    private final List<String> allCities;
    // Source copy keeps the base list while the filter replaces items.
    private final List<String> sourceCities;
    /**
     * The names shown now. It starts as the caller's list and is replaced by each filter result.
     */
    private List<String> items;
    private CityCheckListener listener;
    private CityFilter cityFilter;
    /**
     * Checked city names in the order they were added. A preset name listed twice is added twice.
     */
    private final List<String> selected;
    private final List<String> checkStates;
    private final List<String> presetSelection;
    private final List<String> presetSelectionAlt;
    /**
     * 1 applies presetSelection, 2 applies presetSelectionAlt, and any other value starts with
     * nothing checked.
     */
    private final int mode;
    /**
     * Checked before each redraw, because RecyclerView throws IllegalStateException if
     * notifyDataSetChanged is called while it is computing a layout.
     */
    private final RecyclerView recycler;

    // checkStates holds "1" or "0" for each row of allCities.
    public CitySelectionAdapter(Context context, List<String> items, List<String> allCities, CityCheckListener listener
            , int mode, List<String> selected, List<String> selected2, RecyclerView recyclerView) {
        this.items = items;
        this.allCities = allCities;
        this.listener = listener;
        this.context = context;
        this.sourceCities = items;
        // Creates the filter now. sourceCities is already assigned at this point, and the filter
        // reads it only when a query runs.
        getFilter();
        this.selected = new LinkedList<>();
        this.checkStates = new LinkedList<>();
        this.presetSelection = selected;
        this.presetSelectionAlt = selected2;
        this.mode = mode;
        this.recycler = recyclerView;

        // Adds one "0" per entry of allCities, so checkStates and allCities share indexes.
        for (int i = 0; i < allCities.size(); i++) {
            checkStates.add("0");
        }

        // Each preset name is compared with every city, and every matching index is ticked.
        // Example: allCities ["All", "Pune", "Goa"] with preset ["Goa"] gives checkStates ["0",
        // "0", "1"] and selected ["Goa"].
        if (mode == 1 && presetSelection != null && presetSelection.size() > 0) {
            // Mark the preset selections as checked.
            for (int j = 0; j < presetSelection.size(); j++) {
                for (int i = 0; i < allCities.size(); i++) {
                    if (allCities.get(i).equals(presetSelection.get(j))) {
                        checkStates.set(i, "1");
                        this.selected.add(allCities.get(i));
                    }
                }
            }
        } else if (mode == 2 && presetSelectionAlt != null && presetSelectionAlt.size() > 0) {
            for (int j = 0; j < presetSelectionAlt.size(); j++) {
                for (int i = 0; i < allCities.size(); i++) {
                    if (allCities.get(i).equals(presetSelectionAlt.get(j))) {
                        checkStates.set(i, "1");
                        this.selected.add(allCities.get(i));
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<String> getSelected() {
        return selected;
    }

    public interface CityCheckListener {
        void onCityClick(String city, int position);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate once per visible row, then rebind the city name and checkboxes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_selection_fare_change, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
        holder.cityName.setText(items.get(position));
        // Removes the previous binding's listener first. Otherwise setChecked below would fire it
        // and change the state of the row this holder showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Restore the checkbox from the cached state array.
        if (checkStates.get(position).equals("1")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (position == 0) {
                        // First row behaves like "Select all".
                        for (int i = 0; i < checkStates.size(); i++) {
                            checkStates.set(i, "1");
                        }
                        // Selecting all puts every entry of allCities into selected, including the
                        // one at index 0.
                        selected.clear();
                        selected.addAll(allCities);
                        // Returns before redrawing while a layout is in progress. The state is
                        // already updated, so the next bind shows it.
                        if (recycler.isComputingLayout()) return;
                        notifyDataSetChanged();
                    } else {
                        // Checking a single row changes only its own state, so no redraw is
                        // needed. The contains test keeps a name from being added twice.
                        if (!selected.contains(allCities.get(position))) {
                            selected.add(allCities.get(position));
                            checkStates.set(position, "1");
                        }
                    }
                } else {
                    if (position == 0) {
                        for (int i = 0; i < checkStates.size(); i++) {
                            checkStates.set(i, "0");
                        }
                        selected.clear();
                        if (recycler.isComputingLayout()) return;
                        notifyDataSetChanged();
                    } else {
                        // Unchecking one row also clears row 0, so the master checkbox no longer
                        // shows everything selected, and the redraw refreshes it. Any entry equal
                        // to "0" is also removed from selected.
                        selected.remove(allCities.get(position));
                        checkStates.set(position, "0");
                        checkStates.set(0, "0");
                        selected.remove("0");
                        if (recycler.isComputingLayout()) return;
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered names, while checkStates stays sized to allCities.
        return items.size();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        private TextView cityName;

        CityViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.txt_city_name);
            checkBox = itemView.findViewById(R.id.chk_city_selection);
        }

        /**
         * The row tap is wired separately from the checkbox. Tapping the row reports the name and
         * position without changing check state.
         */
        void bind(final String users, final CityCheckListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCityClick(users, position);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        if (cityFilter == null) {
            cityFilter = new CityFilter();
        }

        return cityFilter;
    }

    private class CityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matches by case-insensitive substring over the unfiltered names. An empty or null
            // query returns sourceCities itself.
            if (constraint != null && constraint.length() > 0) {
                List<String> tempList = new ArrayList<>();
                for (int i = 0; i < sourceCities.size(); i++) {
                    if (sourceCities.get(i).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(sourceCities.get(i));
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = sourceCities.size();
                filterResults.values = sourceCities;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown names and redraws. Check state is not remapped, so each row still
            // reads checkStates at its new position.
            items = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
