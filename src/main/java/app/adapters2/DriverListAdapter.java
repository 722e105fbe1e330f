/*
 * Lists drivers with their contact, bus, document-expiry and status details in a RecyclerView, and
 * filters them by name through Android's Filter. The constructor's list becomes items,
 * originalItems and the first filteredItems, all the same reference. Binds read filteredItems,
 * while the filter scans originalItems and, on publish, replaces filteredItems with a copy before
 * refreshing every row. The card colour comes from the expired and expiring flags, and the status
 * badge comes from the blacklist and active flags, each compared with "1" ignoring case. A row
 * click sends the listener the item and its position in the filtered list.
 */
package app.adapters2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.DriverExpiryResponse;

import java.util.ArrayList;
import java.util.List;

public class DriverListAdapter extends  RecyclerView.Adapter<DriverListAdapter.DriverViewHolder> implements Filterable {
    /**
     * Source list that name filtering searches, so a new query always starts from the unfiltered
     * entries and not from the previous result.
     */
    private final List<DriverExpiryResponse.DriverExpiryStatus> originalItems;
    /**
     * List that is currently displayed. It starts as the full list, and each published filter
     * result replaces it rather than changing it in place.
     */
    private List<DriverExpiryResponse.DriverExpiryStatus> filteredItems;

    private final List<DriverExpiryResponse.DriverExpiryStatus> items;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private DriverFilter filter;
    private final Context context;
    private final OnDriverClickListener listener;

    public DriverListAdapter(Context context, List<DriverExpiryResponse.DriverExpiryStatus> items,
                             OnDriverClickListener listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
        this.context = context;
        originalItems = items;
    }

    public interface OnDriverClickListener {
        void onItemClick(DriverExpiryResponse.DriverExpiryStatus item, int index);
    }

    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
        // The position indexes the filtered list, so the index handed to bind, and later to the
        // click listener, is a filtered position, not an index into the full list.
        DriverExpiryResponse.DriverExpiryStatus item = filteredItems.get(position);
        holder.bind(item, listener, position);

        // Each text is set only when its field is non-empty. An empty field leaves the view's
        // current text in place.
        if (!TextUtils.isEmpty(item.getName()))
            holder.nameView.setText(item.getName());
        if (!TextUtils.isEmpty(item.getDriverStatus()))
            holder.typeView.setText("( " + item.getDriverStatus()+" )");
        if (!TextUtils.isEmpty(item.getContactNo()))
            holder.contactView.setText(item.getContactNo());
        if (!TextUtils.isEmpty(item.getBusNo()))
            holder.busNoView.setText(item.getBusNo());


        // The expired check comes first, so a record with both flags set to "1" gets the light red
        // card. All three branches set the same white text and edit icon, and only the card
        // background differs between them.
        if (!TextUtils.isEmpty(item.getIsDocumentExpired()) &&
                item.getIsDocumentExpired().equalsIgnoreCase("1")) {
            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.color_red_light));
            holder.editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_white, 0);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.typeView.setTextColor(context.getResources().getColor(R.color.white));
            holder.contactView.setTextColor(context.getResources().getColor(R.color.white));
            holder.busNoView.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
            holder.editView.setTextColor(context.getResources().getColor(R.color.white));
        } else if (!TextUtils.isEmpty(item.getIsDocumentExpiring()) &&
                item.getIsDocumentExpiring().equalsIgnoreCase("1")) {
            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.color_card));
            holder.editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_white, 0);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.typeView.setTextColor(context.getResources().getColor(R.color.white));
            holder.contactView.setTextColor(context.getResources().getColor(R.color.white));
            holder.busNoView.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
            holder.editView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Used when neither flag is "1", including empty or null flag values.
            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.fare_chage_ac_color_light));
            holder.editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_white, 0);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.typeView.setTextColor(context.getResources().getColor(R.color.white));
            holder.contactView.setTextColor(context.getResources().getColor(R.color.white));
            holder.busNoView.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
            holder.editView.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Blacklisted | ACTIVE | In ACTIVE
        if (!TextUtils.isEmpty(item.getIsBlackListed()) &&
                item.getIsBlackListed().equalsIgnoreCase("1")) {
            // A blacklist flag of "1" takes precedence over the active flag, and the edit view is
            // relabelled "UnBlock". If the blacklist flag is not "1" and the active flag is empty,
            // the badge and edit view keep whatever the holder last showed.
            holder.statusBgView.setBackground(context
                    .getResources()
                    .getDrawable(R.drawable.bg_circle_stauts_blacked_list));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusView.setText("Blacked List");
            holder.editView.setText("UnBlock");
            holder.editView.setTextColor(context.getResources().getColor(R.color.white));
            holder.editView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getIsActive())) {
            // Restores the label captured from the layout, because a recycled holder may still
            // read "UnBlock" from a blacklisted row.
            holder.editView.setText(holder.editLabel);
            holder.editView.setVisibility(View.VISIBLE);
            // Any non-empty value other than "1", such as "0", is shown as inactive.
            if (item.getIsActive().equalsIgnoreCase("1")) {
                holder.statusBgView.setBackground(context
                        .getResources()
                        .getDrawable(R.drawable.bg_circle_staus_green));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
                holder.statusView.setText("Active");
            } else {
                holder.statusBgView.setBackground(context
                        .getResources()
                        .getDrawable(R.drawable.bg_circle_staus_red));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.white));
                holder.statusView.setText("In Active");
            }
        }

    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params only. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_driver_conductor_master, parent, false);
        return new DriverViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new DriverFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty filtered list and the list's size otherwise.
        return (filteredItems != null && filteredItems.size() > 0) ?
                filteredItems.size() : 0;
    }


    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so filteredItems is only replaced on the UI thread.
     */
    private class DriverFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results;

            // Expects a non-null constraint. An empty constraint restores the full list.
            String input = constraint.toString();

            List<DriverExpiryResponse.DriverExpiryStatus> filterResult;

            if (input.isEmpty()) {
                // The full list itself is returned, not a copy.
                filterResult = items;
                results = new FilterResults();
            } else {
                filterResult = new ArrayList<>();

                // Matches case-insensitive substrings of the name, so input "an" matches names
                // containing "AN", "An" or "an". Records with an empty name never match.
                for (DriverExpiryResponse.DriverExpiryStatus cmp : originalItems) {
                    if (!TextUtils.isEmpty(cmp.getName()) && cmp.getName()
                            .toUpperCase()
                            .contains(input.toUpperCase()))
                        filterResult.add(cmp);
                }

                results = new FilterResults();
            }

            results.values = filterResult;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<DriverExpiryResponse.DriverExpiryStatus> filtered = new ArrayList<>();
            // Only a result that is an ArrayList is copied, and elements of any other type are
            // dropped. Otherwise filteredItems keeps its previous value, and the rows are
            // refreshed either way.
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List<?>) results.values).size(); i++) {
                    Object obj = ((List<?>) results.values).get(i);
                    if (obj instanceof DriverExpiryResponse.DriverExpiryStatus)
                        filtered.add((DriverExpiryResponse.DriverExpiryStatus) obj);
                }

                // The displayed list is a fresh copy, so it does not share storage with the list
                // the filter built.
                filteredItems = filtered;
            }

            notifyDataSetChanged();
        }
    }

    public static class DriverViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView, typeView, contactView, busNoView, editView, statusView;
        private final TextView statusBgView;
        private final CardView cardView;
        /**
         * The edit view's text as inflated from the layout, kept so that binds can restore it
         * after a row showed "UnBlock".
         */
        private final CharSequence editLabel;

        DriverViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_driver_name);
            typeView = view.findViewById(R.id.txt_driver_type);
            contactView = view.findViewById(R.id.txt_driver_contact);
            busNoView = view.findViewById(R.id.txt_bus_no);
            statusBgView = view.findViewById(R.id.txt_status_bg);
            statusView = view.findViewById(R.id.txt_status_name);
            editView = view.findViewById(R.id.txt_edit);
            // Read in the constructor, before any bind changes the text.
            editLabel = editView.getText();
            cardView = view.findViewById(R.id.card_driver_conductor_item);
        }

        /**
         * Replaces the row's click listener on every bind, so a recycled holder reports the item
         * and index of its current bind rather than those of an earlier row.
         */
        void bind(final DriverExpiryResponse.DriverExpiryStatus item,
                  final OnDriverClickListener listener, final int index) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, index);
                }
            });
        }
    }
}
