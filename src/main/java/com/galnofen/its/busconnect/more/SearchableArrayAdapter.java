/*
 * ArrayAdapter of strings whose filter keeps every item that contains the typed text, ignoring
 * case, not only items that start with it. getItem and getCount read items, which publishResults
 * replaces with each filter result. originalItems keeps the full list that every search starts
 * from. Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
 * items only changes on the UI thread.
 */
package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

public class SearchableArrayAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items;
    private ArrayList<String> originalItems;
    private ItemFilter filter;


    public SearchableArrayAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        // Both fields start as the same list object passed in. Changes made to that list elsewhere
        // therefore appear in the master list as well.
        this.items = objects;
        this.originalItems = objects;
    }


    @Override
    public String getItem(int index) {
        // Reading items instead of the superclass list makes getItem and getCount follow the
        // current filtered view.
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and reused, so all searches share one lock object.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        return super.getView(position, convertView, parent);
    }


    private class ItemFilter extends Filter {

        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();


            // When no master list is present, it is rebuilt from the current items before any
            // filtering.
            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<>(items);
                }
            }

            // An empty query returns a copy of the full list, so later changes to the shown list
            // cannot reach originalItems.
            if (prefix == null || prefix.length() == 0) {

                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<>(originalItems);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values = originalItems;
                int count = values.size();
                ArrayList<String> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String item = values.get(i);
                    // Both sides are lower-cased before contains, so "ma" matches both "Main St"
                    // and "Old Market".
                    if (item.toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked

            if (results.values != null) {
                items = (ArrayList<String>) results.values;
            } else {
                items = new ArrayList<>();
            }
            // When there are results the list redraws. With zero results, notifyDataSetInvalidated
            // tells the list view that its data is no longer valid.
            if (results.count > 0) {
                SearchableArrayAdapter.this.notifyDataSetChanged();
            } else {
                SearchableArrayAdapter.this.notifyDataSetInvalidated();
            }

        }

    }
}
