/*
 * Shows occupancy forecasts in a RecyclerView as a table. Each row gives route, service and pickup
 * time, then one colored cell per daily entry with its rounded occupancy percent, then an
 * occupied/total summary cell. onBindViewHolder builds the row cells in code from each forecast's
 * daily-data map and picks band colors resolved once in the constructor. The Filter from getFilter
 * keeps forecasts that have at least one day in a band named by the constraint. Its publishResults
 * swaps that list into items and stores the constraint in currentFilter, and binding reads both,
 * so a filtered row shows its matching cells and blanks the rest.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.occforcast.OccupancyForecast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Declared over the generic ViewHolder type so that onBindViewHolder can branch on the holder
 * class. Filterable lets a caller run getFilter().filter(constraint) with one or more band labels.
 */
public class OccupancyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Used for every resource lookup and as the parent context of each cell TextView created at
     * bind time.
     */
    private final Context context;
    /**
     * List currently shown; getItemCount and onBindViewHolder read it by position. It starts as
     * the constructor list and is replaced in publishResults.
     */
    private ArrayList<OccupancyForecast> items;
    /**
     * Last published filter result; after publishResults it is the same list object as items.
     */
    private ArrayList<OccupancyForecast> filteredItems;
    /**
     * Full unfiltered list that every filter pass scans. An empty or All constraint publishes this
     * list itself, so items then refers to it again.
     */
    private ArrayList<OccupancyForecast> allItems;
    /**
     * Texts for the header cells, one cell per entry, read only in the HeaderHolder branch of
     * onBindViewHolder.
     */
    private ArrayList<String> headers;
    /**
     * Only its size is read: it is the column count that rows with fewer daily entries are padded
     * up to with placeholder cells.
     */
    ArrayList<String> routeNames = new ArrayList<>();
    /**
     * Formats the rounded percent. Since an int is passed in, "#.##" prints no fraction digits,
     * e.g. 16 gives "16".
     */
    private static DecimalFormat percentFormat = new DecimalFormat("#.##");
    /**
     * Filter last published by publishResults; onBindViewHolder tests it against the band labels
     * to decide which cells show a value.
     */
    String currentFilter = "";
    /**
     * Cell fill colors resolved once in the constructor. colorEmpty is for placeholder and hidden
     * cells; the rest give one color per band of rounded percent: 0–10, 11–20 and so on, up to 91
     * and above.
     */
    int colorEmpty,
            color11To20,
            color21To30,
            color31To40,
            color41To50,
            color51To60,
            color61To70,
            color71To80,
            color81To90,
            color91To100,
            color0To10;
    /**
     * Holds the fixed text views of a row plus datesLayout, the container that onBindViewHolder
     * fills with one cell per column.
     */
    public static class ForecastRowHolder extends RecyclerView.ViewHolder{

        TextView routeView;
        TextView serviceNoView;
        TextView timeView;
        LinearLayout datesLayout;


        public ForecastRowHolder(View view) {
            super(view);

            this.routeView = view.findViewById(R.id.txt_forcast_travel_route);
            this.serviceNoView = view.findViewById(R.id.txt_forcast_serviceno);
            this.timeView = view.findViewById(R.id.txt_forcast_time);
            this.datesLayout = view.findViewById(R.id.layoutDates);

        }
    }

    /**
     * Holder for the header branch of onBindViewHolder, whose headersLayout receives one cell per
     * headers entry.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView firstView;
        TextView secondView;
        TextView thirdView;
        LinearLayout headersLayout;

        protected HeaderHolder() {
            super(null);
        }
    }

    /**
     * The same list object becomes items, filteredItems and allItems. Until a filter is published,
     * all three refer to it, and changes the caller makes to it show through all three.
     */
    public OccupancyForecastAdapter(Context context, ArrayList<OccupancyForecast> items, ArrayList<String> routeNames) {
        this.items = items;
        this.context = context;
        this.filteredItems = items;
        this.allItems = items;

        this.routeNames = routeNames;
        currentFilter = "";
        // Each band color is read here once, so binding only reads int fields instead of going to
        // resources per cell.
        colorEmpty = context.getResources().getColor(R.color.occupancy_forcast_report_empty);
        color0To10 = context.getResources().getColor(R.color.occupancy_forcast_report_0to10);
        color11To20 = context.getResources().getColor(R.color.occupancy_forcast_report_11to20);
        color21To30 = context.getResources().getColor(R.color.occupancy_forcast_report_21to30);
        color31To40 = context.getResources().getColor(R.color.occupancy_forcast_report_31to40);
        color41To50 = context.getResources().getColor(R.color.occupancy_forcast_report_41to50);
        color51To60 = context.getResources().getColor(R.color.occupancy_forcast_report_51to60);
        color61To70 = context.getResources().getColor(R.color.occupancy_forcast_report_61to70);
        color71To80 = context.getResources().getColor(R.color.occupancy_forcast_report_71to80);
        color81To90 = context.getResources().getColor(R.color.occupancy_forcast_report_81to90);
        color91To100 = context.getResources().getColor(R.color.occupancy_forcast_report_91to100);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForecastRowHolder) {
            // Cells below are appended to datesLayout and never removed here. Marking the holder
            // not recyclable keeps it out of the pool of holders reused for other positions.
            holder.setIsRecyclable(false);
            ForecastRowHolder rowHolder = (ForecastRowHolder) holder;
            OccupancyForecast moduleItem = items.get(position);
            // Calling setSelected(true) on a TextView is what starts a marquee when the view is
            // set to ellipsize that way.
            rowHolder.routeView.setSelected(true);
            rowHolder.routeView.setText(moduleItem.getRouteCityName());
            rowHolder.serviceNoView.setSelected(true);
            rowHolder.serviceNoView.setText(moduleItem.getRouteName());
            rowHolder.timeView.setSelected(true);
            rowHolder.timeView.setText(moduleItem.getFPickup());

            // Every cell in the row (placeholder, value or summary) gets this same width, so
            // columns line up across rows.
            int columnWidth = context.getResources().getDimensionPixelSize(R.dimen._80sdp);
            LinearLayout.LayoutParams textprm = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

            // index counts entries from 1, so index == 1 marks the first entry and index == size
            // marks the last. totalSeats and totalOccupied add up all entries for the summary
            // cell.
            int index = 1;
            int totalSeats = 0;
            int totalOccupied = 0;
            Log.e("HolderItemPosition : ", " -- "+position+" - - "+moduleItem.getDailyDataLinkedHashMap().size());
            // LinkedHashMap iteration returns entries in insertion order, which is the
            // left-to-right order of the value cells.
            for(String key: moduleItem.getDailyDataLinkedHashMap().keySet()){

                // Float division: 18 of 40 gives 45.0, rounded 45, band 41–50. A day with 0 total
                // seats gives NaN when 0 are occupied, which Math.round turns into 0 (band 0–10);
                // otherwise it gives Infinity, which rounds to Integer.MAX_VALUE (band 91 and up).
                float percentage = (float)moduleItem.getDailyDataLinkedHashMap().get(key).getOccupiedSeats() / (float)moduleItem.getDailyDataLinkedHashMap().get(key).getTotalSeats()  *100;
                // Math.round returns an int, so roundedPercent is always whole and the band checks
                // below leave no gap between 10 and 11. A value of 10.5 rounds up to 11.
                float roundedPercent = Math.round(percentage);
                totalOccupied += moduleItem.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();
                totalSeats += moduleItem.getDailyDataLinkedHashMap().get(key).getTotalSeats();
                String numberAsString = percentFormat.format(Math.round(percentage));
                // Every cell starts on the empty color with a 1 px white border; placeholders and
                // filtered-out cells keep this gradient.
                int[] colors = {colorEmpty, colorEmpty};
                // Create a gradient drawable with the specified orientation and colors
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradient.setStroke(1, context.getResources().getColor(R.color.white));

                // Placeholder cells when this row has fewer entries than there are columns, one
                // for each column its entries do not fill, added once before the first entry
                if (index == 1 && moduleItem.getDailyDataLinkedHashMap().size() < routeNames.size()) {
                    for (int k = 0; k < routeNames.size(); k++) {
                        if (k >= moduleItem.getDailyDataLinkedHashMap().size()) {
                            TextView valueTV = new TextView(context);
                            valueTV.setId(View.generateViewId());
                            valueTV.setGravity(Gravity.CENTER);
                            valueTV.setLayoutParams(textprm);
                            valueTV.setPadding(5, 5, 5, 5);
                            valueTV.setBackground(context.getDrawable(R.drawable.table_content_cell_bg));
                            valueTV.setTextSize(18);
                            valueTV.setBackground(gradient);
                            valueTV.setTextColor(context.getResources().getColor(R.color.black));
                            valueTV.setText(" - ");
                            rowHolder.datesLayout.addView(valueTV);
                        }
                    }
                }



                    // Each value cell begins as " - " on the empty fill; the filter checks below
                    // decide whether its text, color and background are replaced.
                    TextView valueTV = new TextView(context);
                    valueTV.setId(View.generateViewId());
                    valueTV.setGravity(Gravity.CENTER);
                    valueTV.setLayoutParams(textprm);
                    valueTV.setPadding(5, 5, 5, 5);
                    valueTV.setBackground(context.getDrawable(R.drawable.table_content_cell_bg));
                    valueTV.setTextSize(18);
                    valueTV.setBackground(gradient);


                    Log.e("HolderItemFilter:", " - - "+currentFilter+" - - "+numberAsString+" - - "+roundedPercent);
                    valueTV.setTextColor(context.getResources().getColor(R.color.black));
                    valueTV.setText(" - ");
                    // Picks the band color from the rounded percent. A negative percent matches no
                    // band and leaves colors on the empty color.
                    if (roundedPercent >= 0 && roundedPercent <= 10) {
                        colors = new int[]{color0To10, color0To10};
                    }

                    else if (roundedPercent >= 11 && roundedPercent <= 20) {
                        colors = new int[]{color11To20, color11To20};
                    }
                    else if (roundedPercent >= 21 && roundedPercent <= 30) {
                        colors = new int[]{color21To30, color21To30};
                    }
                    else if (roundedPercent >= 31 && roundedPercent <= 40) {
                        colors = new int[]{color31To40, color31To40};
                    }
                    else if (roundedPercent >= 41 && roundedPercent <= 50) {
                        colors = new int[]{color41To50, color41To50};
                    }
                    else if (roundedPercent >= 51 && roundedPercent <= 60) {
                        colors = new int[]{color51To60, color51To60};
                    }
                    else if (roundedPercent >= 61 && roundedPercent <= 70) {
                        colors = new int[]{color61To70, color61To70};
                    }
                    else if (roundedPercent >= 71 && roundedPercent <= 80) {
                        colors = new int[]{color71To80, color71To80};
                    }
                    else if (roundedPercent >= 81 && roundedPercent <= 90) {
                        colors = new int[]{color81To90, color81To90};
                    }
                    else if (roundedPercent >= 91){
                        colors = new int[]{color91To100, color91To100};
                    }
                    // Create a gradient drawable with the specified orientation and colors
                    gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    gradient.setStroke(1, context.getResources().getColor(R.color.white));

                    // A constraint that is blank or mentions All shows every cell. Otherwise a
                    // cell shows its value only if the constraint contains the label of that
                    // cell's band. Labels are tested with contains, so a constraint naming several
                    // bands, e.g. "0 To 10% 41 To 50%", shows the cells of both.
                    if (!currentFilter.trim().isEmpty() && !currentFilter.contains("All")) {

                if (currentFilter.contains("0 To 10%") && roundedPercent >= 0 && roundedPercent <= 10)   {
                    valueTV.setBackground(gradient);
                    // Text is black on the 31–50 bands and white on every other band; the same
                    // rule repeats in each branch and in the summary cell.
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("11 To 20%") && roundedPercent >= 11 && roundedPercent <= 20)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("21 To 30%") && roundedPercent >= 21 && roundedPercent <= 30)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("31 To 40%") && roundedPercent >= 31 && roundedPercent <= 40)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("41 To 50%") && roundedPercent >= 41 && roundedPercent <= 50)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("51 To 60%") && roundedPercent >= 51 && roundedPercent <= 60)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("61 To 70%") && roundedPercent >= 61 && roundedPercent <= 70)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("71 To 80%") && roundedPercent >= 71 && roundedPercent <= 80)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("81 To 90%") && roundedPercent >= 81 && roundedPercent <= 90)   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                if (currentFilter.contains("91 To 100%") && roundedPercent >= 91 )   {
                    valueTV.setBackground(gradient);
                    valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    valueTV.setText(numberAsString + "%");
                }
                    }
                    else {
                        // Unfiltered case: every value cell shows its percent on its band color,
                        // e.g. "45%" on the 41–50 color.
                        valueTV.setBackground(gradient);
                        valueTV.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                        valueTV.setText(numberAsString + "%");
                    }
                 // Added after any placeholders, so in datesLayout the value cells always follow
                 // them.
                 rowHolder.datesLayout.addView(valueTV);

                // After the last entry, append the occupied/total summary cell
                if (index == moduleItem.getDailyDataLinkedHashMap().size()) {
                    TextView summaryCell = new TextView(context);
                    summaryCell.setId(View.generateViewId());
                    summaryCell.setGravity(Gravity.CENTER);
                    summaryCell.setLayoutParams(textprm);
                    summaryCell.setPadding(5, 5, 5, 5);
                    summaryCell.setBackground(context.getDrawable(R.drawable.table_content_cell_bg));
                    summaryCell.setTextColor(roundedPercent >= 31 && roundedPercent <= 50 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white));
                    summaryCell.setTextSize(18);
                    summaryCell.setBackground(gradient);
                    summaryCell.setText(totalOccupied+"/"+totalSeats);
                    rowHolder.datesLayout.addView(summaryCell);
                    return;
                }
                index++;
            }

        } else if(holder instanceof HeaderHolder){
            Log.e("HolderPosition : ", " -- "+position);
            HeaderHolder rowHolder = (HeaderHolder) holder;
            rowHolder.firstView.setSelected(true);
            rowHolder.secondView.setSelected(true);
            rowHolder.thirdView.setSelected(true);
            // Header cells use the narrower _50sdp width, not the _80sdp of row cells.
            int columnWidth = context.getResources().getDimensionPixelSize(R.dimen._50sdp);
            LinearLayout.LayoutParams textprm = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Adds one top-aligned, white-text cell on the header background for each headers
            // entry, in list order.
            for(int i =0; i<headers.size();i++){

                TextView valueTV = new TextView(context);
                valueTV.setId(View.generateViewId());
                valueTV.setGravity(Gravity.TOP);
                valueTV.setLayoutParams(textprm);
                valueTV.setBackground(context.getDrawable(R.drawable.table_header_cell_bg));
                valueTV.setTextColor(context.getResources().getColor(R.color.white));
                valueTV.setTextSize(18);
                valueTV.setText(headers.get(i));

                rowHolder.headersLayout.addView(valueTV);


            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_occupancy_forcast_report, parent, false);
        return new ForecastRowHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. android.widget.Filter runs performFiltering on a worker
        // thread and publishResults on the main thread; within this Filter, only publishResults
        // writes adapter fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // publishResults copies this constraint into the currentFilter field read by
                // onBindViewHolder, so the cells drawn after it follow this constraint. An empty
                // string or any constraint containing "All" counts as no filter in both places.
                String currentFilter = constraint.toString();
                ArrayList<OccupancyForecast> filteredItems = new ArrayList<>();
                // Keyed by route id so each route appears only once
                HashMap<Integer,OccupancyForecast> filtereedItemsHashMap = new LinkedHashMap<>();
                if (currentFilter.isEmpty() || currentFilter.contains("All")) {
                    // The full list itself is published, not a copy.
                    filteredItems = allItems;
                } else {

                    Log.e("stringChipFilter"," ---- "+currentFilter);


                    // Each band named in the constraint is scanned in turn over allItems, and a
                    // forecast is added when any one of its daily entries falls in the band. The
                    // key is that entry's getRMRouteID(). Putting an existing key replaces its
                    // value but keeps its first position, so a forecast matching several days or
                    // bands is listed once. For "0 To 10% 41 To 50%", a route matching only 0–10
                    // comes before one matching only 41–50, whatever their order in allItems.
                    if (currentFilter.contains("0 To 10%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                // Like the cell, the filter tests the rounded whole percent. In
                                // the example, 7 of 45 rounds to 16 and passes the 11 To 20 check.
                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                // A 0-seat entry gives 0f/0f = NaN, and Math.round(NaN) is 0, so
                                // such an entry passes this 0–10 check just as its cell lands in
                                // the 0–10 band.
                                double value = Math.round(occupancyPercentage);

                                if (value >= 0 && value <= 10) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per10", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("11 To 20%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){

                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();
                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 11 && value <= 20 ) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per20", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("21 To 30%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value>= 21 && value <= 30) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per30", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("31 To 40%")){

                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                // A forecast kept here shows only its 31–40 cells as values; its
                                // other days bind as " - " on the empty color.
                                if (value >= 31 && value <= 40) {
                                    occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);

                                    Log.e("Filter Per40", " - "+occupancyForecast.getRouteName()+" - - "+value);
                                }
                            }
                        }
                    }

                    if (currentFilter.contains("41 To 50%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 41 && value <= 50) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per50", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("51 To 60%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 51 && value <= 60) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per60", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("61 To 70%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 61 && value <= 70) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per70", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("71 To 80%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 71 && value <= 80) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per80", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("81 To 90%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                if (value >= 81 && value <= 90) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per90", "----"+value);
                                }
                            }
                        }
                    }
                    if (currentFilter.contains("91 To 100%")){
                        for (OccupancyForecast occupancyForecast : allItems) {
                            for(String key : occupancyForecast.getDailyDataLinkedHashMap().keySet()){
                                float occupiedSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();

                                float totalSeats = occupancyForecast.getDailyDataLinkedHashMap().get(key).getTotalSeats();

                                float occupancyPercentage = (occupiedSeats / totalSeats) * 100;

                                double value = Math.round(occupancyPercentage);

                                // No upper bound, matching the cell's 91-and-up band, so any
                                // rounded value above 100 also lands here.
                                if (value >= 91) {
                                    filtereedItemsHashMap.put(occupancyForecast.getDailyDataLinkedHashMap().get(key).getRMRouteID(),occupancyForecast);
                                    Log.e("Filter Per100", "----"+value);
                                }
                            }
                        }
                    }


                }

                // When nothing matched under a range filter, filteredItems stays empty, so an
                // empty list is published.
                if (!filtereedItemsHashMap.isEmpty()) {
                    // values() follows the map's insertion order, which becomes the row order.
                    Collection<OccupancyForecast> filteredList  = filtereedItemsHashMap.values();
                    filteredItems = new ArrayList<>(filteredList);
                }

                FilterResults results = new FilterResults();
                results.values = filteredItems;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Stored before notifyDataSetChanged, so the rebinding it triggers sees the new
                // constraint.
                currentFilter = constraint.toString();
                filteredItems = (ArrayList<OccupancyForecast>) results.values;
                // items now points at the result list, which is allItems itself for an empty or
                // All constraint.
                items = filteredItems;
                // Rebinds every row, because both the row list and the cells each row shows may
                // change.
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the list last published or, before any filter, the constructor's list. An empty
        // filter result gives 0 rows.
        return items.size();
    }

}
