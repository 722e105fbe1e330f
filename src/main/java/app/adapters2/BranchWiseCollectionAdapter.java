/*
 * Lists collection figures grouped by branch, with one row per key of the map given to the
 * constructor, in the map's iteration order. Each branch row adds up the gross totals of its
 * reports and holds a nested list built by BranchUserAdapter, with one row per report. Tapping a
 * report row calls back into this adapter. It then opens BranchWiseCollectionDetailsActivity with
 * that report's branch and user ids and the date range given at construction.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BranchWiseCollectionDetailsActivity;
import com.galnofen.its.busconnect.api.response.BranchReportResponse.BranchReport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BranchWiseCollectionAdapter extends RecyclerView.Adapter<BranchWiseCollectionAdapter.BranchViewHolder> {

    private final Context context;
    /**
     * The same per-branch list feeds both the branch total and the nested user list for that
     * branch.
     */
    private final LinkedHashMap<String, List<BranchReport>> branchMap;
    private final List<String> branchNames;
    /**
     * These dates are not used in this adapter except as extras for the details screen. The
     * constructor always overwrites the empty initial values.
     */
    private String toDate = "";
    private String fromDate = "";
    public BranchWiseCollectionAdapter(Context context, String fd, String td, LinkedHashMap<String, List<BranchReport>> branchMap) {
        this.context = context;
        this.toDate = td;
        this.fromDate = fd;
        this.branchMap = branchMap;
        // The keys are copied once, so row positions follow the map's iteration order. For a
        // LinkedHashMap that is insertion order, and keys added to the map later never get a row.
        branchNames = new ArrayList<>(branchMap.keySet());
    }


    @Override
    public void onBindViewHolder(final BranchViewHolder holder, final int position) {
        holder.branchName.setText(branchNames.get(position));
        // The total is cleared first because holders are recycled. Without this, a branch with a
        // null or empty list would still show the previous branch's total.
        holder.total.setText("");

        if (branchMap.get(branchNames.get(position)) != null) {
            if (branchMap.get(branchNames.get(position)).size() > 0) {
                // Each report's gross total is parsed as a double and added. Two reports of 1200.5
                // and 300 give the text Rs.  1500.5, and a value that is not a number throws
                // NumberFormatException.
                double total = 0;
                for (int index = 0; index < branchMap.get(branchNames.get(position)).size(); index++) {
                    total = Double.parseDouble(branchMap.get(branchNames.get(position)).get(index).getGrossTotal()) + total;
                }
                holder.total.setText("Rs.  " + total);
            }
        }

        // A new layout manager and adapter are set on every bind, so a recycled holder's nested
        // list shows only this branch's reports.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        BranchUserAdapter branchUserAdapter = new BranchUserAdapter(context, branchMap.get(branchNames.get(position)), new BranchUserAdapter.BranchClickListener() {
            @Override
            public void onBranchClick(BranchReport branch, int position) {
                Log.d("Branch : ", " - - " + branch.getBMBranchID() + " - - " + branch.getBumBranchUserID());

                // The nested adapter's position argument is ignored. The details screen is keyed
                // only by the report's branch id and branch user id, plus the two dates.
                Intent intent = new Intent(context, BranchWiseCollectionDetailsActivity.class);
                intent.putExtra("SelectedToDate", toDate);
                intent.putExtra("SelectedFromDate", fromDate);
                intent.putExtra("BranchId", branch.getBMBranchID());
                intent.putExtra("BranchUserId", branch.getBumBranchUserID());
                context.startActivity(intent);
            }
        });
        holder.userList.setLayoutManager(manager);
        holder.userList.setAdapter(branchUserAdapter);
    }


    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_collection_main, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return branchNames.size();
    }

    public static class BranchViewHolder extends RecyclerView.ViewHolder {

        private final TextView branchName, total;
        private final RecyclerView userList;

        BranchViewHolder(View itemView) {
            super(itemView);

            branchName = itemView.findViewById(R.id.txt_branch_name);
            total = itemView.findViewById(R.id.txt_total);
            userList = itemView.findViewById(R.id.rv_branch_user_list);
        }
    }

    /**
     * Nested adapter for one branch's reports. Each row shows cash, card, gross total and the
     * users text, and sends taps to the listener supplied by the outer adapter.
     */
    public static class BranchUserAdapter extends RecyclerView.Adapter<BranchUserAdapter.BranchUserViewHolder> {

        private final Context context;
        private final BranchClickListener listener;
        private final List<BranchReport> users;
        public BranchUserAdapter(Context context, List<BranchReport> users, BranchClickListener listener) {
            this.context = context;
            this.users = users;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(BranchUserViewHolder holder, final int position) {
            final BranchReport user = users.get(position);
            holder.cash.setText(user.getCash());
            holder.card.setText(user.getCard());
            holder.grossTotal.setText("Rs.  " + user.getGrossTotal());
            holder.branchName.setText(user.getUsers());
            // The click listener is attached again on each bind, so a recycled row reports the
            // report and position it now shows.
            holder.bind(user, listener, position);

            // Rows alternate in colour: even positions (0, 2, …) get the light tint and odd
            // positions get the white resource colour. Both branches set a colour, so a recycled
            // row never keeps the wrong background.
            if (position % 2 == 1) {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));

            } else {
                holder.layout.setBackgroundColor(Color.parseColor("#F7FBFC"));
            }
        }

        @Override
        public BranchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bcollection_report, parent, false);
            return new BranchUserViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        public static class BranchUserViewHolder extends RecyclerView.ViewHolder {

            private final TextView branchName, grossTotal, card, cash;
            private final LinearLayout layout;

            BranchUserViewHolder(View itemView) {
                super(itemView);
                this.branchName = itemView.findViewById(R.id.branch_name_txt);
                this.grossTotal = itemView.findViewById(R.id.gross_total_txt);
                this.card = itemView.findViewById(R.id.card_txt);
                this.cash = itemView.findViewById(R.id.cash_txt);
                this.layout = itemView.findViewById(R.id.ll_main);
            }

            /**
             * This replaces any earlier click listener on the row. The position passed on is the
             * one captured at bind time.
             */
            void bind(final BranchReport user, final BranchUserAdapter.BranchClickListener listener, final int position) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onBranchClick(user, position);
                    }
                });
            }
        }

        public interface BranchClickListener {
            void onBranchClick(BranchReport user, int position);
        }

    }
}
