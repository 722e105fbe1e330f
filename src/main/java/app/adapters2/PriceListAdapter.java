/*
 * Shows branch collection figures in one row layout, taken from either branch-wise reports or
 * branch summaries. The constructor used picks the source and sets mode, and onBindViewHolder and
 * getItemCount both branch on mode so that only the chosen list is read; the other list stays
 * null. Rows alternate between two background colors.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BranchWiseCollectionResponse;
import com.galnofen.its.busconnect.api.response.BranchSummaryResponse;

import java.util.List;

import app.ui.binding.BcollectionReportItemBinding;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceHolder> {

    private final Context context;
    private List<BranchWiseCollectionResponse.BranchReport> routes;
    private List<BranchSummaryResponse.BranchSummary> fares;

    // 0 shows branch reports, anything else shows branch summaries
    private int mode = 0;

    /**
     * Leaves mode at 0, so rows come from the branch report list.
     */
    public PriceListAdapter(Context context, List<BranchWiseCollectionResponse.BranchReport> routes) {
        this.context = context;
        this.routes = routes;
    }

    /**
     * The int passed as date becomes mode. Any nonzero value, for example 1, shows summaries,
     * while 0 would select the report list, which this constructor leaves unset.
     */
    public PriceListAdapter(Context context, List<BranchSummaryResponse.BranchSummary> fares, int date) {
        this.context = context;
        this.fares = fares;
        mode = date;
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHolder holder, int position) {
        if (mode == 0) {
            BranchWiseCollectionResponse.BranchReport route = routes.get(position);
            holder.binding.cashTxt.setText(route.getCash());
            holder.binding.cardTxt.setText(route.getCard());
            // The gross total gets a "Rs.  " prefix with two spaces; cash and card are shown as
            // received.
            holder.binding.grossTotalTxt.setText("Rs.  "+  route.getGrossTotal());
            holder.binding.branchNameTxt.setText( route.getBranchName());
        } else {
            BranchSummaryResponse.BranchSummary fare = fares.get(position);
            holder.binding.cashTxt.setText(fare.getCash());
            holder.binding.cardTxt.setText(fare.getCard());
            holder.binding.grossTotalTxt.setText("Rs.  "+  fare.getGrossTotal());
            holder.binding.branchNameTxt.setText( fare.getBranchName());
        }


        // Alternate row background colours
        if (position % 2 == 1) {
            holder.binding.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.linearLayout.setBackgroundColor(Color.parseColor("#F7FBFC"));
        }

    }

    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BcollectionReportItemBinding seatBinding = BcollectionReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PriceHolder(seatBinding);

    }

    @Override
    public int getItemCount() {
        // Uses the same mode test as bind, so the count matches the list that bind reads.
        if (mode == 0) {
            return routes.size();
        } else {
            return fares.size();
        }

    }

    public static class PriceHolder extends RecyclerView.ViewHolder {
        private final BcollectionReportItemBinding binding;


        PriceHolder(@NonNull BcollectionReportItemBinding itemView) {
            super(itemView.getRoot().getRootView());
            binding = itemView;
        }
    }



}
