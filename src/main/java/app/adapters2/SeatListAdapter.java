/*
 * Draws a business comparison table as two row-aligned lists: SeatListAdapter fills the figure
 * columns and the nested SummaryFooterAdapter fills the agent-name column. Both read the same
 * static seat and summary lists, which only the SeatListAdapter constructor sets, so a
 * SeatListAdapter must be built before a SummaryFooterAdapter is bound. Each list has one row per
 * agent plus a final totals row taken from the first summary entry. getItemViewType marks that
 * last row with type 2 and agent rows with type 1.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BusinessReportResponse;

import java.util.List;

import app.ui.binding.BusinessComparisionFirstColumnBinding;
import app.ui.binding.BusinessComparisionReportItemBinding;

public class SeatListAdapter extends RecyclerView.Adapter {

    // Shared with SummaryFooterAdapter so both columns show the same rows
    private static List<BusinessReportResponse.BusinessReportData.AgentSales> seatItems;
    /**
     * Only the first element is read, for the totals row, so the list must hold at least one
     * entry.
     */
    private static List<BusinessReportResponse.BusinessReportData.SeatSummary> summaryItems;
    private final Context context;


    /**
     * Writes the static lists, so creating another instance changes the rows that every
     * SeatListAdapter and SummaryFooterAdapter shows.
     */
    public SeatListAdapter(Context context, List<BusinessReportResponse.BusinessReportData.AgentSales> seatItems, List<BusinessReportResponse.BusinessReportData.SeatSummary> summaryItems) {
        this.context = context;
        this.seatItems = seatItems;
        this.summaryItems = summaryItems;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        BusinessReportResponse.BusinessReportData.AgentSales seatItem = null;
        // The row after the last agent shows the summary totals
        if (position == seatItems.size()) {
            BusinessReportResponse.BusinessReportData.SeatSummary summaryItem = summaryItems.get(0);
            SeatHolder seatHolder = (SeatHolder) holder;
            // The totals row uses the summary's raw amount and seat strings, while agent rows use
            // the formatted getters.
            seatHolder.binding.tv_Revenue_in_Rs.setText(summaryItem.getTotalAmount());
            seatHolder.binding.tv_Revenue_in_per.setText(summaryItem.getAmountPer());
            seatHolder.binding.tv_no_of_ticket_sold.setText(summaryItem.getTotalSeat());
            seatHolder.binding.tv_no_of_ticket_in_per.setText(summaryItem.getSeatPer());
            seatHolder.binding.tv_asp.setText(summaryItem.getAsp());
        } else {
            seatItem = seatItems.get(position);
            SeatHolder seatHolder = (SeatHolder) holder;
            seatHolder.binding.tv_Revenue_in_Rs.setText(seatItem.getTotalAmountFormatted());
            seatHolder.binding.tv_Revenue_in_per.setText(seatItem.getAmountPer());
            seatHolder.binding.tv_no_of_ticket_sold.setText(seatItem.getSeatsSoldFormatted());
            seatHolder.binding.tv_no_of_ticket_in_per.setText(seatItem.getSeatPer());
            seatHolder.binding.tv_asp.setText(seatItem.getAsp());
        }

        // The cast holds because onCreateViewHolder returns a SeatHolder for every view type.
        SeatHolder seatHolder = (SeatHolder) holder;
        // Selected so that long numbers can marquee when the layout enables it.
        seatHolder.binding.tv_Revenue_in_Rs.setSelected(true);
        seatHolder.binding.tv_Revenue_in_per.setSelected(true);
        seatHolder.binding.tv_no_of_ticket_sold.setSelected(true);
        seatHolder.binding.tv_no_of_ticket_in_per.setSelected(true);
        seatHolder.binding.tv_asp.setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout. The type only keeps the totals row apart from
        // agent rows in RecyclerView's recycling pool.
        if (viewType == 1) {
            BusinessComparisionReportItemBinding seatBinding = BusinessComparisionReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SeatHolder(seatBinding);
        } else {
            BusinessComparisionReportItemBinding seatBinding = BusinessComparisionReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SeatHolder(seatBinding);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the totals, so an empty agent list still shows the totals row.
        return seatItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == seatItems.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public static class SeatHolder extends RecyclerView.ViewHolder {
        private final BusinessComparisionReportItemBinding binding;

        public SeatHolder(BusinessComparisionReportItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;

        }
    }


    /**
     * Has no lists of its own and reads the outer static ones, so its count and rows follow the
     * SeatListAdapter created last.
     */
    public static class SummaryFooterAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {


            BusinessReportResponse.BusinessReportData.AgentSales seatItem = null;
            // The row after the last agent shows the summary label
            if (position == seatItems.size()) {
                BusinessReportResponse.BusinessReportData.SeatSummary summaryItem = summaryItems.get(0);
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.labelView.setSelected(true);
                // Lines up with the totals figures that SeatListAdapter puts at the same position.
                footerHolder.labelView.setText(summaryItem.getTotal());
            } else {
                seatItem = seatItems.get(position);
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.labelView.setSelected(true);
                footerHolder.labelView.setText(seatItem.getAgent());

            }
        }

        @Override
        public FooterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                BusinessComparisionFirstColumnBinding seatBinding = BusinessComparisionFirstColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FooterHolder(seatBinding);
            } else {
                BusinessComparisionFirstColumnBinding seatBinding = BusinessComparisionFirstColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FooterHolder(seatBinding);
            }

        }

        @Override
        public int getItemCount() {
            // Must equal SeatListAdapter's count so the two columns stay row-aligned.
            return seatItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == seatItems.size()) {
                return 2;
            } else {
                return 1;
            }
        }

        public static class FooterHolder extends RecyclerView.ViewHolder {
            private final BusinessComparisionFirstColumnBinding binding;
            private final TextView labelView;


            public FooterHolder(BusinessComparisionFirstColumnBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Cached once so that bind can set the agent-name view without going through the
                // binding.
                this.labelView = binding.tvAgentName;
            }
        }
    }
}
