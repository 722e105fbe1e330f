/*
 * Shows a list of strings in a spinner and narrows it to the entries whose text contains what the
 * user typed, ignoring case. The adapter keeps its own list of shown items and overrides getItem,
 * getCount and getView to read from it. The inner filter copies the full list the first time it
 * runs. Each later search works on that copy. Publishing a result swaps the shown list and tells
 * the spinner to redraw.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import java.util.ArrayList;
import java.util.List;

public class FilteredSpinnerAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final int layoutResId;
    private final ItemFilter filter = new ItemFilter();

    /**
     * The list currently shown; each published filter result replaces it.
     */
    private List<String> items;
    /**
     * The full, unfiltered copy, built on the first filter and searched by every later one, so
     * clearing the text brings back all entries.
     */
    private List<String> allItems;

    public FilteredSpinnerAdapter(Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
        this.items = items;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when there is none to reuse; the layout must contain
        // tv_spinnerItems.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }

        String item = items.get(position);
        TextView textView = convertView.findViewById(R.id.tv_spinnerItems);
        textView.setText(item);

        return convertView;
    }

    public class ItemFilter extends Filter {
        private final Object lock = new Object();

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The copy is taken only once, so a narrowed list never becomes the source for the
            // next search.
            if (allItems == null) {
                synchronized (lock) {
                    allItems = new ArrayList<>(items);
                }
            }

            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = allItems;
                    results.count = allItems.size();
                }
            } else {
                // Matching is a substring test, not a prefix test: "st" keeps "Main Street" ("main
                // street" contains "st") but drops "Airport".
                String filterString = prefix.toString().toLowerCase();
                List<String> filteredItems = new ArrayList<>();

                for (String item : allItems) {
                    if (item.toLowerCase().contains(filterString)) {
                        filteredItems.add(item);
                    }
                }

                results.values = filteredItems;
                results.count = filteredItems.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                // performFiltering always hands back an ArrayList, either the full copy or a new
                // filtered list, so this cast holds.
                items = (ArrayList<String>) results.values;
            } else {
                items = null;
            }

            // If no entry matches, the data set is marked invalid instead of merely changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
