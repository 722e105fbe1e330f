/*
 * Lists city names with a checkbox each, filters them by typed text, and keeps two caller-supplied
 * lists of what is checked: selected holds values and selectedLabels holds the shown names. Names
 * and values arrive as two parallel lists, visibleCities and cities, matched by index in the
 * unfiltered name list. CityFilter replaces the shown list and refreshes it. onBindViewHolder maps
 * each shown name back to its value, so checks survive filtering. Because the selection lists are
 * the caller's own objects, the caller reads choices directly from them or through the getters.
 */
package app.selberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionAdapter extends RecyclerView.Adapter<CitySelectionAdapter.CityViewHolder> implements Filterable {

    private final List<String> cities;
    /**
     * Holds the names currently shown; it starts as the full list and is swapped by
     * CityFilter.publishResults.
     */
    private List<String> visibleCities;
    /**
     * Same list object as the initial visibleCities; it is the unfiltered source for both
     * filtering and the name-to-value index lookup.
     */
    private final List<String> allCities;
    private CityFilter filter;
    private final List<String> selected;
    private final List<String> selectedLabels;
    private final CityClickListener listener;
    private final Context context;

    public interface CityClickListener {
        void onCityClick(String selectedMatrixItem, int pos);
    }

    public List<String> getSelected() {
        return selected;
    }

    public List<String> getSelectedLabels() {
        return selectedLabels;
    }

    public CitySelectionAdapter(Context context,
                                List<String> visibleCities,
                                List<String> cities,
                                List<String> selectedLabels,
                                List<String> selected,
                                CityClickListener listener) {
        this.visibleCities = visibleCities;
        this.cities = cities;
        this.listener = listener;
        this.context = context;
        allCities = visibleCities;
        // Creates the filter up front, and getFilter returns this same instance afterwards.
        getFilter();
        this.selected = selected;
        this.selectedLabels = selectedLabels;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_selection_fare_change, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        holder.bindClick(visibleCities.get(position), listener, position);
        holder.cityName.setText(visibleCities.get(position));
        // Finds the shown name's index in the full name list and reads the value at that index in
        // cities. Example: with full names [A, B] and cities [10, 20], a filter leaving B alone at
        // position 0 gives indexOf 1, so the value is 20. With duplicate names the first match
        // wins.
        final String value = cities.get(allCities.indexOf(visibleCities.get(position)));
        // When nothing is selected, setChecked is skipped and the checkbox keeps the state the
        // freshly inflated layout gives it.
        if (selected != null && selected.size() > 0) {
            holder.cityCheck.setChecked(selected.contains(value));
        }
        holder.cityCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A value is added only once, so checking the same city again adds nothing.
                // Unchecking removes the value and the label together, keeping both lists in step.
                if (isChecked && !selected.contains(value)) {
                    selected.add(value);
                    selectedLabels.add(visibleCities.get(position));
                } else if (!isChecked) {
                    selected.remove(value);
                    selectedLabels.remove(visibleCities.get(position));
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CityFilter();
        }
        return filter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (visibleCities != null && visibleCities.size() > 0) {
            return visibleCities.size();
        } else {
            return 0;
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        private final TextView cityName;
        private final CheckBox cityCheck;

        CityViewHolder(View itemView) {
            super(itemView);
            // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool
            // for reuse by another row.
            setIsRecyclable(false);
            cityName = itemView.findViewById(R.id.txt_city_name);
            cityCheck = itemView.findViewById(R.id.chk_city_selection);
        }

        void bindClick(final String item,
                       final CityClickListener listener,
                       final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCityClick(item, pos);
                }
            });
        }
    }

    private class CityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matches by case-insensitive substring on the name, so "pu" keeps "Pune". A null or
            // empty constraint restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < allCities.size(); i++) {
                    if (allCities.get(i).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allCities.get(i));
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = allCities.size();
                filterResults.values = allCities;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping the list and calling notifyDataSetChanged rebinds every row against the new
            // names.
            visibleCities = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }

}
