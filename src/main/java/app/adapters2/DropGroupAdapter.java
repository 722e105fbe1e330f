/*
 * Lists bookings grouped by city, one row per map key in the map's iteration order, each row
 * holding a nested list of that city's bookings. Every bind of a city row builds a new
 * DropDetailAdapter for those bookings and shows the city's seat total, summed directly from the
 * bookings. DropDetailAdapter is a non-static inner class, so each instance also writes the outer
 * totalSeats field that all cities share.
 */
package app.adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import app.session.SessionPrefs;
import app.models.BookingItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DropGroupAdapter extends RecyclerView.Adapter<DropGroupAdapter.DropGroupViewHolder> {
    private final LinkedHashMap<String, List<BookingItem>> cityGroups;
    List<String> cityNames;
    Context context;
    private final SessionPrefs sessionStore;
    /**
     * Written by every DropDetailAdapter as it binds rows, so it holds whatever value the most
     * recently bound detail row left.
     */
    int totalSeats=0;
    List<String> seatTotals=new ArrayList<>();
    public DropGroupAdapter(Context context, LinkedHashMap<String, List<BookingItem>> cityGroups) {
        this.context=context;
        this.cityGroups = cityGroups;
        // Keys are copied once here; they give each position its city and fix the row count, so
        // keys added to the map later are not listed.
        this.cityNames = new ArrayList<>(cityGroups.keySet());
        this.sessionStore = new SessionPrefs(context);
    }

    @Override
    public void onBindViewHolder(@NonNull DropGroupViewHolder holder, int position) {
        // Bind city name
        holder.cityName.setText(cityNames.get(position));

        // Bind drop details
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DropDetailAdapter adapter = new DropDetailAdapter(context, cityGroups.get(cityNames.get(position)));
        holder.dropList.setLayoutManager(layoutManager);

        holder.dropList.setAdapter(adapter);
        seatTotals.add(String.valueOf(totalSeats));
        Log.d("kisy-rowan",  "onBindViewHolder: "+seatTotals);
        // Shows this city's own total, summed from its bookings. The child adapter set just
        // above has not bound any rows yet at this point.
        int cityTotal = 0;
        // Example: a city whose bookings hold 2 and 3 seats shows 5.
        for (BookingItem booking : cityGroups.get(cityNames.get(position))) {
            cityTotal += booking.getTotalSeats();
        }
        holder.cityTotalSeatView.setText(String.valueOf(cityTotal));


    }

    @NonNull
    @Override
    public DropGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_drop_report, parent, false);

        return new DropGroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cityNames.size();
    }
    public class DropGroupViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;
        TextView cityTotalSeatView;
        RecyclerView dropList;

        public DropGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are found once per holder, so binding does not search the layout
            // again.
            cityName = itemView.findViewById(R.id.idCityName);
            cityTotalSeatView = itemView.findViewById(R.id.cityWiseTotalSeat);
            dropList = itemView.findViewById(R.id.recycler_drop_details);
        }
    }

    // Inner class: DropDetailAdapter
    public class DropDetailAdapter extends RecyclerView.Adapter<DropDetailAdapter.DropDetailViewHolder> {
        /**
         * Adds a row's seats each time that row is bound and is never reset, so its value depends
         * on how many binds have happened.
         */
        int runningTotal=0;
        private final List<BookingItem> seatDetails;
        private final Context context;

        public DropDetailAdapter(Context context, List<BookingItem> seatDetails) {
            this.context = context;
            this.seatDetails = seatDetails;
        }

        @Override
        public void onBindViewHolder(@NonNull DropDetailViewHolder holder, int position) {
            // Bind seat details
            BookingItem booking = seatDetails.get(position);
            holder.companyName.setText(booking.getDropName());
            // Row numbers start at 1 within each city.
            holder.position.setText(String.valueOf(position + 1));
            holder.totalSeatView.setText(String.valueOf(booking.getTotalSeats()));
            holder.seatNameView.setText(booking.getSeatNames());

            // Update totals
            runningTotal += booking.getTotalSeats();
           // Copies this adapter's sum into the outer field shared by all cities.
           totalSeats=runningTotal;
            Log.d("total", "onBindViewHolder: "+ totalSeats);
            Log.d("+total--", "onBindViewHolder: "+booking.getTotalSeats());
            List<String> list=new ArrayList<>();
            list.add(String.valueOf(totalSeats));
            Log.d("kisy", "onBindViewHolder: "+list);




        }

        @NonNull
        @Override
        public DropDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each detail row uses the child layout, inflated without attaching so the nested
            // RecyclerView adds it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_child_drop_report, parent, false);
            return new DropDetailViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // One row per booking in this city's list.
            return seatDetails.size();
        }

        public class DropDetailViewHolder extends RecyclerView.ViewHolder {
            TextView companyName;
            TextView position;
            TextView totalSeatView;
            TextView seatNameView;

            public DropDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                companyName = itemView.findViewById(R.id.idCompDropName);
                position = itemView.findViewById(R.id.idPosition);
                totalSeatView = itemView.findViewById(R.id.idTotalSeat);
                seatNameView = itemView.findViewById(R.id.idSeatName);
            }
        }
    }

}
