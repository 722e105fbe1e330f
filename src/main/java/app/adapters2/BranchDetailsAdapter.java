/*
 * Lists branch report rows with name, amount, seat count, a 1-based serial and striped card
 * colours, and keeps seat and amount totals in two TextViews owned by the screen. The totals are
 * summed in the constructor and again in publishResults after each filter pass, always over the
 * rows currently visible. The filter keeps branches whose name contains the query, ignoring case.
 * Android's Filter runs performFiltering off the main thread and publishResults on it, and
 * publishResults updates the visible list, totals, container visibility and redraw together.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;

import java.util.ArrayList;
import java.util.List;

public class BranchDetailsAdapter
        extends RecyclerView.Adapter<BranchDetailsAdapter.BranchViewHolder>
        implements Filterable {

    private final Context context;
    /**
     * allBranches, sourceBranches and filteredBranches all start as the same list the caller
     * passed. Filtering reads sourceBranches for matches and returns allBranches for an empty
     * query.
     */
    private final List<QuickViewResponse.BranchReport> allBranches;
    /**
     * The rows shown now. Each published filter result replaces it.
     */
    private List<QuickViewResponse.BranchReport> filteredBranches;
    private final List<QuickViewResponse.BranchReport> sourceBranches;

    private BranchFilter branchFilter;

    private int totalSeats = 0;
    /**
     * Screen-owned views that show the totals. The constructor and publishResults update them.
     */
    private final TextView seatsView;

    private Double totalAmount = 0.0;
    private final TextView amountView;
    /**
     * Shown while at least one branch is visible, and set GONE when a filter leaves none.
     */
    private final LinearLayout container;

    public BranchDetailsAdapter(
            Context context,
            List<QuickViewResponse.BranchReport> branches,
            TextView seatsView,
            TextView amountView,
            LinearLayout container
    ) {
        this.context = context;
        this.allBranches = branches;
        this.seatsView = seatsView;
        this.amountView = amountView;
        this.container = container;

        this.sourceBranches = branches;
        this.filteredBranches = branches;

        // Aggregate seat and amount totals across the visible branches.
        totalSeats = 0;
        totalAmount = 0.0;

        // Amounts and seats arrive as strings and are parsed here, so a value that is not a number
        // throws NumberFormatException. Example: amounts "100.5" and "49.5" with seats "3" and "2"
        // give "₹ 150.00" and "5".
        for (int i = 0; i < filteredBranches.size(); i++) {
            totalAmount += Double.parseDouble(filteredBranches.get(i).getAmount());
            totalSeats = totalSeats + Integer.parseInt(filteredBranches.get(i).getSeats());
        }

        // String.format without a Locale uses the device's default locale, so the decimal
        // separator may not be a dot.
        this.amountView.setText("₹ " + String.format("%.2f", totalAmount));
        this.seatsView.setText(totalSeats + "");

        // Creates the single filter instance up front. The returned value is not needed here.
        getFilter();
    }

    @Override
    public BranchViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_quickview_branchdetails, parent, false);

        return new BranchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            BranchViewHolder holder,
            int position
    ) {

        QuickViewResponse.BranchReport branch = filteredBranches.get(position);

        holder.nameView.setText(branch.getBranchName());
        holder.amountView.setText(branch.getAmount());
        holder.seatsView.setText(branch.getSeats());
        // Serials count from 1, so position 0 shows "1)".
        holder.serialView.setText((position + 1) + ")");

        // Positions 1, 3 and 5 (serials 2, 4 and 6) get white cards, and positions 0, 2 and 4 get
        // the light tint.
        if (position % 2 == 1) {
            // Odd row
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            // Even row
            holder.cardView.setCardBackgroundColor(Color.parseColor("#F7FBFC"));
        }
    }

    @Override
    public int getItemCount() {
        return filteredBranches.size();
    }

    public static class BranchViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        private final TextView seatsView;
        private final TextView amountView;
        private final TextView serialView;

        private final CardView cardView;

        public BranchViewHolder(View itemView) {

            super(itemView);

            nameView = itemView.findViewById(R.id.branch_name_txt);
            seatsView = itemView.findViewById(R.id.seats_txt);
            amountView = itemView.findViewById(R.id.amount_txt);
            cardView = itemView.findViewById(R.id.card_main);
            serialView = itemView.findViewById(R.id.txt_sr_no);
        }
    }

    @Override
    public Filter getFilter() {

        // Created lazily and then reused, so every caller shares one filter.
        if (branchFilter == null)
            branchFilter = new BranchFilter();

        return branchFilter;
    }

    private class BranchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            // A null or empty query skips matching and returns the full list.
            if (constraint != null && constraint.length() > 0) {

                List<QuickViewResponse.BranchReport> tempList = new ArrayList<>();

                for (int i = 0; i < sourceBranches.size(); i++) {

                    // Both sides are upper-cased with the default locale before the substring
                    // test, so "pun" matches a branch named "Pune Central".
                    if (sourceBranches.get(i)
                            .getBranchName()
                            .toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {

                        tempList.add(sourceBranches.get(i));
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;

            } else {

                filterResults.count = allBranches.size();
                filterResults.values = allBranches;
            }

            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(
                CharSequence constraint,
                FilterResults results
        ) {

            List<QuickViewResponse.BranchReport> filtered = new ArrayList<>();

            // Only an ArrayList result replaces filteredBranches. The empty-query path passes
            // allBranches through, so if that list is another List type the previous rows stay
            // visible. Elements of any other class are dropped while copying.
            if (results.values instanceof ArrayList) {

                for (int i = 0; i < ((List<?>) results.values).size(); i++) {

                    Object obj = ((List<?>) results.values).get(i);

                    if (obj instanceof QuickViewResponse.BranchReport) {
                        filtered.add((QuickViewResponse.BranchReport) obj);
                    }
                }

                filteredBranches = filtered;
            }

            // Totals restart at zero so they reflect only the rows just published and do not pile
            // up across filter passes.
            totalSeats = 0;
            totalAmount = 0.0;

            for (int i = 0; i < filteredBranches.size(); i++) {

                totalAmount += Double.parseDouble(filteredBranches.get(i).getAmount());
                totalSeats = totalSeats + Integer.parseInt(filteredBranches.get(i).getSeats());
            }

            amountView.setText("₹ " + String.format("%.2f", totalAmount));
            seatsView.setText(totalSeats + "");

            if (filteredBranches.size() > 0) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }

            // Redraws all rows, because the visible list can change in size and content.
            notifyDataSetChanged();
        }
    }
}
