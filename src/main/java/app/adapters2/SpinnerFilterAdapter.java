/*
 * An ArrayAdapter of destination cities that narrows its visible list to cities whose name starts
 * with the typed text, ignoring case. getItem, getCount and getView all read the items field
 * instead of ArrayAdapter's own list, so whatever the filter publishes into items becomes what is
 * shown. The first filtering pass copies the current items into filteredItems, and every later
 * query searches that copy, so queries always start from the full set.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A filterable ArrayAdapter.
 */
public class SpinnerFilterAdapter
extends ArrayAdapter<BusConnectResponse.ToCityDetail> {
    private final Context context ;
    private final int layoutResId ;
    /**
     * The currently visible cities, replaced by each filter result.
     */
    private List<BusConnectResponse.ToCityDetail> items ;
    /**
     * The full city set, copied from items on the first filtering pass and used as the search base
     * after that.
     */
    private List<BusConnectResponse.ToCityDetail> filteredItems ;



    private final NameFilter filter = new NameFilter();

    public SpinnerFilterAdapter(
            Context context, int layoutResId, List<BusConnectResponse.ToCityDetail> items) {
        super(context, layoutResId, items);
        this.items = items;
        this.context = context;
        this.layoutResId = layoutResId ;
    }

    /**
     * Reads the filtered items list, so a position refers to the current filter result rather than
     * the list given to the constructor.
     */
    @Override
    public BusConnectResponse.ToCityDetail getItem(int id)
    {
        return items.get(id);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @NonNull
    @Override
    public Filter getFilter()
    {
        return filter;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent)
    {
        // Check if the existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A view is inflated only when none is passed in for reuse. A reused row only has its
            // text replaced.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutResId, parent, false);
        }


        // Get the data item for this position
        BusConnectResponse.ToCityDetail model = items.get(position);

        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_spinnerItems);
        // Populate the data into the template view using the data object
        tvName.setText(model.getCMCityName());

        // Return the completed view to render on screen
        return convertView;
    }

     /**
      * Filters by name prefix. convertResultToString makes the chosen entry show as its city name
      * in the text field.
      */
     public class NameFilter extends Filter
    {
         private final Object lock = new Object();

         @Override
        public CharSequence convertResultToString(Object resultValue)
        {
            return ((BusConnectResponse.ToCityDetail) resultValue).getCMCityName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();

            // Takes the snapshot once, so a later empty query can restore the full list even after
            // items has been replaced by a narrowed result.
            if (filteredItems == null)
            {
                synchronized (lock) {
                    filteredItems = new ArrayList<>(items);
                }
            }

            // A null or empty query returns the whole snapshot.
            if (constraint == null || constraint.length() == 0)
            {
                synchronized (lock)
                {
                    results.values = filteredItems;
                    results.count = filteredItems.size();
                }
            }
            else
            {
                // Both sides are lowercased, so "na" matches "Nagpur". Only matches at the start
                // of the name count, so "pur" does not match.
                final String prefixString = constraint.toString().toLowerCase();

                final ArrayList<BusConnectResponse.ToCityDetail> values = new ArrayList<>();

                for (final BusConnectResponse.ToCityDetail value : filteredItems)
                {
                    final String valueText = value.getCMCityName().toLowerCase();

                    if (valueText.startsWith(prefixString))
                    {
                        values.add(value);
                    }
                }

                results.values = values;
                results.count = values.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {

            // The published list becomes items, which getCount and getItem read from then on.
            if (results.values != null){
               items = (ArrayList<BusConnectResponse.ToCityDetail>) results.values ;
            } else {
               items = null ;
            }
            // A non-empty result refreshes the rows. An empty result invalidates the data set,
            // telling the view there is nothing valid to show.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

     }


}
