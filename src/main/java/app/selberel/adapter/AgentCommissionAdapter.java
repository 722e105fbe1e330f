/*
 * Shows one editable row per route commission entry, with agent and branch amount and percent
 * fields plus an active checkbox, and writes every edit straight back into the entry objects of
 * the list passed in. The constructor fills blank commission fields first, so each field binds a
 * non-empty string at the start. onBindViewHolder detaches the holder's previous text watchers and
 * checkbox listener, sets the row's values, then attaches new ones stored on the holder, which
 * keeps recycled rows from writing into the wrong entry. Callers read the edited values back
 * through getItems.
 */
package app.selberel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse;

import java.util.List;

public class AgentCommissionAdapter extends RecyclerView.Adapter<AgentCommissionAdapter.CommissionViewHolder> {

    /**
     * Entries are edited in place: the watchers and checkbox listener set in onBindViewHolder
     * write into these objects, and getItems returns this same list.
     */
    private final List<RouteTimeMatrixResponse.RouteCommissionEntry> items;
    private final ItemClickListener listener;
    private final Context context;

    /**
     * Called with the entry and its adapter position when a row's item view is tapped; see
     * bindClick.
     */
    public interface ItemClickListener {
        void onItemClick(RouteTimeMatrixResponse.RouteCommissionEntry selectedMatrixItem, int pos);
    }

    public AgentCommissionAdapter(Context context,
                                  List<RouteTimeMatrixResponse.RouteCommissionEntry> items,
                                  ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;

        // blank commission values default to "0"
        for(int i=0;i<items.size();i++){
            // TextUtils.isEmpty counts both null and "" as blank, so a value such as " " is kept
            // as it is. items must not be null here because size() is called on it.
            if(TextUtils.isEmpty(items.get(i).getRCBranchCommissionAmt())){
                this.items.get(i).setRCBranchCommissionAmt("0");
            }
            if(TextUtils.isEmpty(items.get(i).getRCBranchCommissionPer())){
                this.items.get(i).setRCBranchCommissionPer("0");
            }
            if(TextUtils.isEmpty(items.get(i).getRCAgentCommissionAmt())){
                this.items.get(i).setRCAgentCommissionAmt("0");
            }
            if(TextUtils.isEmpty(items.get(i).getRCAgentCommissionPer())){
                this.items.get(i).setRCAgentCommissionPer("0");
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so it reflects every edit typed into the rows so
     * far.
     */
    public List<RouteTimeMatrixResponse.RouteCommissionEntry> getItems() {
        return items;
    }

    @NonNull
    @Override
    public CommissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_comm_list_rtm,parent,false);
        return new CommissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionViewHolder holder, int position) {
        // The click listener captures this entry and this position.
        holder.bindClick(items.get(position),listener,position);
        // Builds the label as "<from> To <to>", for example "A To B".
        holder.routeName.setText(""+items.get(position).getRCFromCityName()+" To "+items.get(position).getRCToCityName());
        // Even positions get the fill_button_card colour and odd ones white, so rows 0, 2 and 4
        // are tinted and rows 1 and 3 are white. Both branches set a colour because a recycled row
        // keeps the last one it was given.
        if(position%2 == 0){
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.fill_button_card));
        }else{
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The watchers from the holder's previous binding still write to the entry at that earlier
        // position, so they are removed before setText. Without this, each setText below would
        // copy this row's values into the old entry.
        holder.agentAmount.removeTextChangedListener(holder.agentAmountWatcher);
        holder.agentPercent.removeTextChangedListener(holder.agentPercentWatcher);
        holder.branchAmount.removeTextChangedListener(holder.branchAmountWatcher);
        holder.branchPercent.removeTextChangedListener(holder.branchPercentWatcher);
        holder.agentAmount.setText(items.get(position).getRCAgentCommissionAmt());
        holder.agentPercent.setText(items.get(position).getRCAgentCommissionPer());
        holder.branchAmount.setText(items.get(position).getRCBranchCommissionAmt());
        holder.branchPercent.setText(items.get(position).getRCBranchCommissionPer());

        // Each new watcher is stored on the holder as it is added, so the next bind can remove
        // exactly this instance. On every change the trimmed text is saved, so clearing a field
        // stores "" rather than the "0" default.
        holder.agentAmount.addTextChangedListener(holder.agentAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setRCAgentCommissionAmt(holder.agentAmount.getText().toString().trim().toString());
            }
        });
        holder.agentPercent.addTextChangedListener(holder.agentPercentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setRCAgentCommissionPer(holder.agentPercent.getText().toString().trim().toString());
            }
        });
        holder.branchPercent.addTextChangedListener(holder.branchPercentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setRCBranchCommissionPer(holder.branchPercent.getText().toString().trim().toString());
            }
        });
        holder.branchAmount.addTextChangedListener(holder.branchAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setRCBranchCommissionAmt(holder.branchAmount.getText().toString().trim().toString());
            }
        });
        // Clearing the old listener stops setChecked from marking the previously bound entry, for
        // the same reason as the watchers. RCIsActive must be non-null here, and only the exact
        // string "1" counts as checked.
        holder.activeCheck.setOnCheckedChangeListener(null);
        holder.activeCheck.setChecked(items.get(position).getRCIsActive().equals("1"));
        holder.activeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores "1" when checked and "0" when unchecked, the same encoding the bind reads
                // back.
                if(isChecked){
                    items.get(position).setRCIsActive("1");
                }else{
                    items.get(position).setRCIsActive("0");
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if(items!=null && items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }

    public static class CommissionViewHolder extends RecyclerView.ViewHolder {


        private final EditText agentAmount,agentPercent,branchAmount,branchPercent;
        private final CheckBox activeCheck;
        private final RelativeLayout mainLayout;
        private final TextView routeName;
        /**
         * These are not final because they are replaced on each bind and kept only so the
         * following bind can detach them.
         */
        private TextWatcher agentAmountWatcher,agentPercentWatcher,branchAmountWatcher,branchPercentWatcher;

        CommissionViewHolder(View itemView) {
            super(itemView);

            agentAmount = itemView.findViewById(R.id.edt_amt_agent);
            agentPercent = itemView.findViewById(R.id.edt_per_agent);
            branchAmount = itemView.findViewById(R.id.edt_amt_branch);
            branchPercent = itemView.findViewById(R.id.edt_per_branch);
            activeCheck = itemView.findViewById(R.id.chk_as_active);
            mainLayout = itemView.findViewById(R.id.rl_main);
            routeName = itemView.findViewById(R.id.txt_route_name);
        }

        /**
         * Replaces the item view's click listener on each bind, so a tap reports the entry and
         * position from the latest binding.
         */
        void bindClick(final RouteTimeMatrixResponse.RouteCommissionEntry item,
                       final ItemClickListener listener,
                       final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item,pos);

                }
            });
        }
    }
}
