/*
 * Shows an agent collection report as a list where each group of report rows has a title row above
 * it and a totals row below it, and builds a fixed summary list from the first report row. The
 * constructor works out the adapter positions of every title and total row and stores them as
 * strings. getItemViewType matches a position against those lists. onBindViewHolder maps item
 * positions back to list indexes through rowIndex and fills total rows through sumGroup. The
 * report list is held in a static field, so SummaryAdapter reads the list stored by the most
 * recently built BranchCollectionAdapter.
 */
package app.adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BranchCollectionAmountBinding;
import app.ui.binding.FareSummaryBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.AgentReportResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BranchCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Static so the nested SummaryAdapter can read it, and each new adapter replaces it for every
     * instance. Each group's rows must sit next to each other, because the title and total
     * positions are worked out from each group's first row.
     */
    private static List<AgentReportResponse.AgentReportRow> collectionItems;
    private List<String> titles = new ArrayList<>();
    private List<String> titlePositions = new ArrayList<String>();
    private List<String> totalPositions = new ArrayList<String>();
    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder check.
     */
    private static int TYPE_TITLE = 1;
    private static int TYPE_ITEM = 2;
    private static int TYPE_TOTAL = 3;
    /**
     * Incremented on each title or total bind and read only in log output, so bind order has no
     * effect on row indexing.
     */
    private int titleCount = 0;
    private int totalCount = 0;
    private int groupIndex = 0;

    public BranchCollectionAdapter(Context context, List<AgentReportResponse.AgentReportRow> items, List<String> titles) {
        this.context = context;
        this.collectionItems = items;
        this.titles = titles;
        // Work out the adapter positions of each group's title row and total row
        int temp = 0, titlePosition = 0;
        // Only the first matching row of each header is found, and a header with no matching row
        // gets no title position. Each earlier group adds one title row and one total row, which
        // titlePositions.size() and temp both count. So a group starting at row k lands at k plus
        // twice the number of groups placed before it.
        for (String groupHeader : titles) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getGroupBy().equals(groupHeader)) {
                    if (k == 0) {
                        titlePosition = 0;
                        temp += 1;
                        titlePositions.add(titlePosition + "");
                        break;
                    } else {
                        // Example: group A holds rows 0-2 and group B rows 3-4. A gets position 0.
                        // For B, k is 3 and both counters are 1, giving 5, after A's title at 0,
                        // its rows at 1-3 and its total at 4.
                        titlePosition = k + titlePositions.size() + temp;
                        temp += 1;
                        titlePositions.add(titlePosition + "");
                        break;
                    }

                }
            }
        }
        int totalPosition = 0;
        for (int k = 0; k < titlePositions.size(); k++) {
            if (k != 0) {
                // Each group's total sits just before the next group's title, so B's title at 5
                // puts A's total at 4. The first title is skipped because no group comes before
                // it.
                totalPosition = Integer.parseInt(titlePositions.get(k)) - 1;
                totalPositions.add(totalPosition + "");
            }
            Log.e("TAG", "hashGroup: " + titlePositions.get(k) + "- -" + totalPosition);
        }
        // The last group's total is the final position. With one group it is items.size() + 1,
        // e.g. 3 rows give title 0, rows 1-3 and total 4. With several groups, temp equals the
        // number of groups placed, so 5 rows in two groups give 5 + 2 + 2 - 1 = 8.
        if (titlePositions.size() == 1) {
            totalPosition = items.size() + titlePositions.size();

            totalPositions.add(totalPosition + "");
        } else {
            totalPosition = items.size() + titlePositions.size() + temp - 1;
            totalPositions.add(totalPosition + "");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_TITLE) {
            // The cast holds because onCreateViewHolder made a TitleViewHolder for this same view
            // type.
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // The title is the one whose title row sits at this position.
            titleHolder.bindTitle(titles.get(titlePositions.indexOf(position + "")), position);
            titleCount++;
            Log.e("TAG", "onBindViewHolderTITLE: " + titleCount);
        } else if (getItemViewType(position) == TYPE_ITEM) {
            Log.e("PositionItem : ", " - " + titleCount + " - - " + totalCount + " - " + position + "- -" + (position - (titleCount + totalCount)));
            // The row index is the position minus the title and total rows before it. For
            // example, position 6 after two titles and one total gives row 3, whose srNo is stored
            // 1-based as "4".
            int row = rowIndex(position);
            // Writes the 1-based serial into the shared row object before bindItem, so the data
            // binding sees the current value.
            collectionItems.get(row).setSrNo((row + 1) + "");
            AgentReportResponse.AgentReportRow summary = collectionItems.get(row);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bindItem(summary);
            // Marks each fare text view as selected, which a TextView with marquee ellipsizing
            // needs before its text scrolls.
            itemHolder.binding.fareText9.setSelected(true);
            itemHolder.binding.fareText12.setSelected(true);
            itemHolder.binding.fareText6.setSelected(true);
            itemHolder.binding.fareText3.setSelected(true);
            itemHolder.binding.fareText5.setSelected(true);
            itemHolder.binding.fareText7.setSelected(true);
            itemHolder.binding.fareText10.setSelected(true);
            itemHolder.binding.fareText11.setSelected(true);
            itemHolder.binding.fareText8.setSelected(true);
            itemHolder.binding.fareText2.setSelected(true);
            itemHolder.binding.fareText4.setSelected(true);
            itemHolder.binding.fareText1.setSelected(true);
            // These running sums do not decide what total rows show, because sumGroup clears them
            // and recomputes them from the rows above each total. A seat, fare, GST or amount
            // string that is not numeric throws NumberFormatException here and in sumGroup.
            seatSum = seatSum + Integer.parseInt(summary.getTotalSeat());
            baseFareSum = baseFareSum + Double.parseDouble(summary.getBaseFare());
            gstSum = gstSum + Double.parseDouble(summary.getGst());
            amountSum = amountSum + Double.parseDouble(summary.getJMPayableAmount());

        } else if (getItemViewType(position) == TYPE_TOTAL) {
            TotalViewHolder totalHolder = (TotalViewHolder) holder;
            // Recomputes the sums for this group only. The three money sums are then formatted
            // with two decimals, e.g. 1234.5 shows as 1234.50.
            sumGroup(position);
            totalHolder.bindTotals(seatSum + "", String.format("%.2f", baseFareSum) + "", String.format("%.2f", gstSum) + "", String.format("%.2f", amountSum) + "", position);
            totalCount++;
            Log.e("TAG", "onBindViewHolderTotal: " + totalCount);
            // Clears the shared sums after a total row is drawn, so the next group's item binds
            // start from zero.
            seatSum = 0;
            baseFareSum = 0.00;
            gstSum = 0.00;
            amountSum = 0.00;
        }
    }

    /**
     * Turns an adapter position into an index into collectionItems by subtracting every title and
     * total position strictly before it. In the two-group example, position 7 has titles 0 and 5
     * and total 4 before it, so it maps to row 4.
     */
    private int rowIndex(int position) {
        int before = 0;
        for (String p : titlePositions) if (Integer.parseInt(p) < position) before++;
        for (String p : totalPositions) if (Integer.parseInt(p) < position) before++;
        return position - before;
    }

    private void sumGroup(int totalPosition) {
        seatSum = 0;
        baseFareSum = 0.00;
        gstSum = 0.00;
        amountSum = 0.00;
        // Walks upward from the row just above the total until it reaches a title or passes
        // position 0, so only this group's rows are added. For the total at 8 it visits positions
        // 7 and 6, which are rows 4 and 3.
        for (int p = totalPosition - 1; p >= 0 && getItemViewType(p) == TYPE_ITEM; p--) {
            AgentReportResponse.AgentReportRow row = collectionItems.get(rowIndex(p));
            seatSum = seatSum + Integer.parseInt(row.getTotalSeat());
            baseFareSum = baseFareSum + Double.parseDouble(row.getBaseFare());
            gstSum = gstSum + Double.parseDouble(row.getGst());
            amountSum = amountSum + Double.parseDouble(row.getJMPayableAmount());
        }
    }

    /**
     * Group sums shared by onBindViewHolder and sumGroup, reset after each total row is bound.
     */
    int seatSum = 0;
    double baseFareSum = 0.00;
    double gstSum = 0.00;
    double amountSum = 0.00;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Title and total rows inflate plain layouts and look up their views by id. Any other view
        // type gets a data-bound item row.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_wise_inquiry_title_list, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_TOTAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_wise_collections_details_total, parent, false);
            return new TotalViewHolder(view);

        } else {
            FareSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_branch_wise_collections_details, parent, false);
            return new ItemViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        // Every group adds a title row and a total row
        int totalSize = collectionItems.size() + (titles.size() * 2);
        Log.e("TotalSize : ", " - " + totalSize + " - - " + titles.size());
        // For 5 rows in two groups this is 9, covering positions 0 to 8.
        return totalSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Both position lists are searched for the position as a string. If a position were in
        // both, the title check below wins.
        boolean isGroupPos = false;
        boolean isTotalPos = false;

        for (Iterator<String> it = totalPositions.iterator(); it.hasNext(); ) {
            String key = it.next();

            if (key.equals(position + "")) {
                isTotalPos = true;
                break;
            }
        }
        for (Iterator<String> it = titlePositions.iterator(); it.hasNext(); ) {
            String key = it.next();

            if (key.equals(position + "")) {
                isGroupPos = true;
                break;
            }
        }
        if (isGroupPos)
            return TYPE_TITLE;
        if (isTotalPos)
            return TYPE_TOTAL;
        else
            return TYPE_ITEM;

    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.textViewBranchReportTitle);
        }

        private void bindTitle(String title, int position) {
            titleView.setSelected(true);
            titleView.setText(title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final FareSummaryBinding binding;

        public ItemViewHolder(@NonNull FareSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the row at once instead of on the next frame, so a
         * recycled holder does not briefly show its previous row.
         */
        public void bindItem(AgentReportResponse.AgentReportRow item) {
            binding.setSummary(item);
            binding.executePendingBindings();
        }
    }

    /**
     * Shows a group's seat count and three money sums, which the caller has already formatted as
     * strings.
     */
    private static class TotalViewHolder extends RecyclerView.ViewHolder {
        TextView seatsView, baseFareView, gstView, amountView;

        TotalViewHolder(View view) {
            super(view);
            seatsView = view.findViewById(R.id.tv_totalSeat);
            baseFareView = view.findViewById(R.id.tv_BaseFare);
            gstView = view.findViewById(R.id.tv_GST);
            amountView = view.findViewById(R.id.tv_Amount);
        }

        private void bindTotals(String seats, String baseFare, String gst, String amount, int position) {
            seatsView.setText(seats);
            baseFareView.setText(baseFare);
            gstView.setText(gst);
            amountView.setText(amount);

        }
    }

    /**
     * Row model for the summary list: a label plus five string columns, set once in the
     * constructor and handed to each summary row's binding as its view model.
     */
    public static class SummaryRow {
        private String label, amount, baseFare, remark, gst, total;

        public SummaryRow(String label, String amount, String baseFare, String remark, String gst, String total) {
            this.label = label;
            this.amount = amount;
            this.baseFare = baseFare;
            this.remark = remark;
            this.gst = gst;
            this.total = total;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getGst() {
            return gst;
        }

        public String getTotal() {
            return total;
        }

        public String getAmount() {
            return amount;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Lists thirteen fixed summary lines, all taken from the first row of the static
     * collectionItems list. A BranchCollectionAdapter must therefore have stored a non-empty list
     * before this adapter is built.
     */
    public static class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
        private final List<SummaryRow> rows = new ArrayList<>();

        /**
         * A null report field is shown as "0.0". Most lines use the amount slot, REFUND and
         * EXPENSE use the baseFare slot, and the pending and received amounts go in the gst and
         * total slots.
         */
        public SummaryAdapter() {
            SummaryRow row = new SummaryRow("COLLECTION (CASH)", collectionItems.get(0).getTotalCashCollection() != null ? collectionItems.get(0).getTotalCashCollection() : "0.0", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("BRANCH BOOKING", collectionItems.get(0).getTotalBranchBooking() != null ? collectionItems.get(0).getTotalBranchBooking() : "0.0", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("MODIFICATION CHARGE", collectionItems.get(0).getModificationCharges() != null ? collectionItems.get(0).getModificationCharges() : "0.0", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("COLLECTION (CREDIT/DEBIT CARD)", collectionItems.get(0).getTotalBankCollection() != null ? collectionItems.get(0).getTotalBankCollection() : "0.0", "", "", "", "");
            rows.add(row);
            // REFUND CHARGE carries only its label, and every value slot is empty.
            row = new SummaryRow("REFUND CHARGE", "", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("REFUND", "", collectionItems.get(0).getTotalRefund() != null ? collectionItems.get(0).getTotalRefund() : "0.0", "", "", "");
            rows.add(row);
            row = new SummaryRow("PENDING / RECEIVED AMOUNT", "", "", "", collectionItems.get(0).getPendingAmount() != null ? collectionItems.get(0).getPendingAmount() : "0.0", collectionItems.get(0).getReceiveAmount() != null ? collectionItems.get(0).getReceiveAmount() : "0.0");
            rows.add(row);
            row = new SummaryRow("EXPENSE", "", collectionItems.get(0).getExpenseAmount() != null ? collectionItems.get(0).getExpenseAmount() : "0.0", "", "", "");
            rows.add(row);
            row = new SummaryRow("OTHER INCOME", collectionItems.get(0).getIncomeAmount() != null ? collectionItems.get(0).getIncomeAmount() : "0.0", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("CARGO COLLECTION", collectionItems.get(0).getTotalCargoCollection() != null ? collectionItems.get(0).getTotalCargoCollection() : "0.0", "", "", "", "");
            rows.add(row);
            row = new SummaryRow("AGENT RECHARGE", collectionItems.get(0).getAgentRecharge() != null ? collectionItems.get(0).getAgentRecharge() : "0.0", "", "", "", "");
            rows.add(row);
            // TOTAL fills four slots: net cash as amount, total payment as baseFare, and pending
            // and received amounts as gst and total, matching the PENDING / RECEIVED line.
            row = new SummaryRow("TOTAL", collectionItems.get(0).getNetCash() != null ? collectionItems.get(0).getNetCash() : "0.0", collectionItems.get(0).getTotalPayment() != null ? collectionItems.get(0).getTotalPayment() : "0.0", "", collectionItems.get(0).getPendingAmount() != null ? collectionItems.get(0).getPendingAmount() : "0.0", collectionItems.get(0).getReceiveAmount() != null ? collectionItems.get(0).getReceiveAmount() : "0.0");
            rows.add(row);
            row = new SummaryRow("NET BALANCE :", collectionItems.get(0).getNetBalance() != null ? collectionItems.get(0).getNetBalance() : "0.0", "", "", "", "");
            rows.add(row);
        }

        @Override
        public void onBindViewHolder(@NonNull SummaryViewHolder holder, int position) {
            holder.bindRow(rows.get(position));
        }

        @NonNull
        @Override
        public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BranchCollectionAmountBinding binding = BranchCollectionAmountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SummaryViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        public static class SummaryViewHolder extends RecyclerView.ViewHolder {
            private final BranchCollectionAmountBinding binding;

            public SummaryViewHolder(@NonNull BranchCollectionAmountBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindRow(SummaryRow row) {
                binding.setViewModel(row);
                binding.executePendingBindings();
            }
        }
    }

}
