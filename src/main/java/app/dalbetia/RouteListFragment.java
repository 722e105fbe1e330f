/*
 * Lists route reports for one journey date, read from JSON arguments, ordered by final net amount,
 * with a live filter and a tap-to-toggle sort. Views are found by id from an inflated layout and
 * kept in fields, which the sort listener and adapter use later. The parsed routes list is sorted
 * in place and shared with a QuickViewAdapter, which also receives the total, amount, commission
 * and bottom-bar views. The adapter's item callback opens the route summary screen for the tapped
 * route, passing the journey date read from the arguments. Each tap on the sorting row re-sorts
 * the list, toggles the direction flag and installs a new adapter with the current filter text
 * reapplied.
 */
package app.dalbetia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.QuickViewRouteSummaryActivity;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapters2.QuickViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class RouteListFragment extends Fragment {

    private Context context;
    /**
     * Parsed from the "AllData" argument and reordered in place by every sort. Each adapter built
     * here gets this same list object.
     */
    private List<QuickViewResponse.JourneyDateReport> routes;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private RelativeLayout sortLayout;
    private ImageView sortArrow;
    private TextView sortLabel;
    /**
     * Direction of the next tap. False means the next tap sorts lowest final net amount first;
     * true means highest first.
     */
    private boolean descending = false;
    private EditText filterEdit;
    /**
     * Null until routes is found non-empty, so the filter watcher null-checks it.
     */
    private QuickViewAdapter routeAdapter;
    private TextView totalAmountText;
    private TextView amountText;
    private TextView commissionText;
    private LinearLayout bottomContainer;
    /**
     * Read once from the "JourneyDate" argument and forwarded unchanged to the summary screen on
     * each route tap.
     */
    private String journeyDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_view_all_detail, container, false);

        recyclerView = view.findViewById(R.id.recycler_view_all_detail);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // A RecyclerView shows no rows without a layout manager, so it is set before any adapter
        // is attached.
        recyclerView.setLayoutManager(llm);
        emptyText = view.findViewById(R.id.nodatafound_txt);
        sortLayout = view.findViewById(R.id.relative_sorting);
        sortArrow = view.findViewById(R.id.img_arrow_sorting);
        sortLabel = view.findViewById(R.id.txt_label_soring);
        filterEdit = view.findViewById(R.id.edt_filter_text);
        totalAmountText = view.findViewById(R.id.txt_total_parcel_amount);
        commissionText = view.findViewById(R.id.txt_commission);
        amountText = view.findViewById(R.id.txt_amount);
        bottomContainer = view.findViewById(R.id.ll_bottom_container);

        routes = new ArrayList<>();

        Gson jsonConverter = new Gson();
        // Gson gives null for a null argument string, which routes control to the empty-state
        // branch. getArguments() must be non-null, or this line throws.
        routes = jsonConverter.fromJson(getArguments().getString("AllData"), new TypeToken<List<QuickViewResponse.JourneyDateReport>>() {
        }.getType());

        // May be null if the argument is absent. It is passed to the summary screen as it is.
        journeyDate = getArguments().getString("JourneyDate");

        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (routeAdapter != null) {
                    // The text is converted to a String before filtering, unlike the raw Editable
                    // used by the sibling fragments.
                    routeAdapter.getFilter().filter(s.toString());
                }
            }
        });

        if (routes != null && routes.size() > 0) {
            sortLayout.setOnClickListener(v -> {
                if (descending) {
                    Collections.sort(routes, new Comparator<QuickViewResponse.JourneyDateReport>() {
                        @Override
                        public int compare(QuickViewResponse.JourneyDateReport o1, QuickViewResponse.JourneyDateReport o2) {
                            // Final net amounts are strings parsed on every comparison. A null or
                            // non-numeric value makes the sort throw.
                            return Double.compare(Double.parseDouble(o2.getFinalNetAmount()), Double.parseDouble(o1.getFinalNetAmount()));
                        }
                    });
                    descending = false;
                    // The label states the order the next tap will give. After this descending
                    // sort it reads "Low To High".
                    sortLabel.setText("Low To High");
                    sortArrow.setRotation(90);
                } else {
                    Collections.sort(routes, new Comparator<QuickViewResponse.JourneyDateReport>() {
                        @Override
                        public int compare(QuickViewResponse.JourneyDateReport o1, QuickViewResponse.JourneyDateReport o2) {
                            return Double.compare(Double.parseDouble(o1.getFinalNetAmount()), Double.parseDouble(o2.getFinalNetAmount()));
                        }
                    });
                    sortLabel.setText("High To Low");
                    sortArrow.setRotation(270);
                    descending = true;
                }

                // The callback receives the tapped report and builds an Intent from its route id,
                // route time id, same-day flag, name and time, plus journeyDate from the
                // arguments. requireActivity() throws if the fragment is no longer attached when a
                // row is tapped.
                routeAdapter = new QuickViewAdapter(context, routes, detail -> {
                    Intent intent = new Intent(requireActivity(), QuickViewRouteSummaryActivity.class);
                    intent.putExtra("RouteId", detail.getRMRouteID());
                    intent.putExtra("RouteTimeId", detail.getRTRouteTimeID());
                    intent.putExtra("IsSameDay", detail.getPSIIsSameDay());
                    intent.putExtra("JourneyDate", journeyDate);
                    intent.putExtra("RouteName", detail.getRouteName());
                    intent.putExtra("RouteTime", detail.getRouteTime());
                    startActivity(intent);
                }, totalAmountText, amountText, commissionText, bottomContainer);
                recyclerView.setAdapter(routeAdapter);
                // Reapplies the current filter box text, so the rows shown on the new adapter
                // still match what was typed.
                routeAdapter.getFilter().filter(filterEdit.getText().toString());
                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            });

            // Starts highest final net amount first, which fits descending starting false, so the
            // first tap switches to ascending.
            Collections.sort(routes, new Comparator<QuickViewResponse.JourneyDateReport>() {
                @Override
                public int compare(QuickViewResponse.JourneyDateReport o1, QuickViewResponse.JourneyDateReport o2) {
                    return Double.compare(Double.parseDouble(o2.getFinalNetAmount()), Double.parseDouble(o1.getFinalNetAmount()));
                }
            });
            sortLabel.setText("Low To High");
            sortArrow.setRotation(90);

            // Same callback as the one built on sort taps. Only the order of the putExtra calls
            // differs, which does not change the Intent's extras.
            routeAdapter = new QuickViewAdapter(context, routes, detail -> {
                Intent intent = new Intent(requireActivity(), QuickViewRouteSummaryActivity.class);
                intent.putExtra("RouteId", detail.getRMRouteID());
                intent.putExtra("RouteTimeId", detail.getRTRouteTimeID());
                intent.putExtra("IsSameDay", detail.getPSIIsSameDay());
                intent.putExtra("JourneyDate", journeyDate);
                intent.putExtra("RouteTime", detail.getRouteTime());
                intent.putExtra("RouteName", detail.getRouteName());
                startActivity(intent);
            }, totalAmountText, amountText, commissionText, bottomContainer);
            recyclerView.setAdapter(routeAdapter);
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setAdapter(null);
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Only this path hides the bottom container. The data path leaves its visibility as
            // the layout sets it.
            bottomContainer.setVisibility(View.GONE);
        }

        return view;
    }
}
