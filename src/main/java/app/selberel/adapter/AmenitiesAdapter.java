/*
 * Shows a list of amenities as checkboxes and keeps the checked ones in a list that the adapter
 * owns. Each bind sets the checkbox from membership in that list and attaches a listener that adds
 * or removes the bound amenity, so the list stays the one record of selection as views are
 * recycled. setAllSelected replaces the whole selection and rebinds every row, and
 * getSelectedAmenities hands out the live list. A tap on the row itself goes separately to the
 * click listener with the amenity and its position.
 */
package app.selberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelLookupResponse;

import java.util.ArrayList;
import java.util.List;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder> {

    private final OnAmenityClickListener listener;
    private final List<SelbeRelLookupResponse.Amenity> amenities;
    private final Context context;
    /**
     * Starts empty. Membership is tested with contains and remove, so matching a bound item relies
     * on Amenity equality.
     */
    private final List<SelbeRelLookupResponse.Amenity> selectedAmenities;

    public AmenitiesAdapter(Context context, List<SelbeRelLookupResponse.Amenity> amenities,
                            OnAmenityClickListener listener) {
        this.amenities = amenities;

        this.listener = listener;
        this.context = context;
        selectedAmenities = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy. Later checkbox changes show up in it, and
     * changes made by the caller decide which boxes are checked on the next bind.
     */
    public List<SelbeRelLookupResponse.Amenity> getSelectedAmenities() {
        return selectedAmenities;
    }

    @NonNull
    @Override
    public AmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rm_amenities, parent, false);
        return new AmenityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmenityViewHolder holder, int position) {
        SelbeRelLookupResponse.Amenity amenity = amenities.get(position);
        holder.bindClick(amenities.get(position), listener, position);
        holder.amenityCheckBox.setText(amenity.getAmenityName());
        // Detach the recycled holder's listener so it does not act on the previous item
        holder.amenityCheckBox.setOnCheckedChangeListener(null);
        holder.amenityCheckBox.setChecked(selectedAmenities.contains(amenity));

        holder.amenityCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The contains test keeps an amenity from being added twice when the listener fires
            // for an item that is already selected.
            if (isChecked && !selectedAmenities.contains(amenity)) {
                selectedAmenities.add(amenity);
            } else if (!isChecked) {
                selectedAmenities.remove(amenity);
            }
        });
    }

    /**
     * Clearing first means select-all never leaves duplicates and deselect-all leaves the list
     * empty. notifyDataSetChanged then rebinds, so every visible checkbox shows the new state.
     */
    public void setAllSelected(boolean selectAll) {
        selectedAmenities.clear();
        if (selectAll) {
            selectedAmenities.addAll(amenities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    public static class AmenityViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox amenityCheckBox;

        AmenityViewHolder(View itemView) {
            super(itemView);
            amenityCheckBox = itemView.findViewById(R.id.chk_amenities);
        }

        void bindClick(SelbeRelLookupResponse.Amenity amenity, OnAmenityClickListener listener,
                       int position) {
            itemView.setOnClickListener(view ->
                    listener.onAmenityClick(amenity, position));
        }
    }

    public interface OnAmenityClickListener {
        void onAmenityClick(SelbeRelLookupResponse.Amenity amenity, int position);
    }
}
