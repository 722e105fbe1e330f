/*
 * Two adapters share one set of report data. The outer adapter lists each group name and then a
 * final "Total" row. The nested chip adapter uses the same positions: for a group row it shows
 * value chips for each branch, and for the total row it shows them for each city entry. The data
 * lives in static fields that only the outer constructor sets. The chip adapter therefore works
 * only after an outer adapter has been built, and a later construction replaces the data that both
 * adapters read.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StateReportGroup;
import app.ui.binding.CityWiseFilterItemBinding;
import app.ui.binding.ItemAgentNameFilterBinding;

import com.galnofen.its.busconnect.R;

import java.util.List;

public class GroupedSummaryAdapter extends RecyclerView.Adapter<GroupedSummaryAdapter.SectionViewHolder> {

    /**
     * These fields are static, so every instance of either adapter sees the values from the most
     * recent outer construction.
     */
    private static Context context;
    private static List<StateReportGroup> sections;
    private static List<StateReportGroup.CityShare> cityFilters;

    public GroupedSummaryAdapter(Context context, List<StateReportGroup> sections, List<StateReportGroup.CityShare> filterList) {
        this.context = context.getApplicationContext();
        this.sections = sections;
        cityFilters = filterList;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {

        // The extra last position has no section behind it, so it is labelled "Total" instead of
        // reading the sections list.
        if (position == sections.size()) {
            holder.binding.text.setText("Total");
        } else {
            final StateReportGroup section = sections.get(position);
            holder.binding.text.setText(section.getGroupName());
        }

        holder.binding.text.setSelected(true);

    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        // Both view types inflate the same binding; the type only separates the last row from the
        // others.
        if (viewType == 1) {
            ItemAgentNameFilterBinding binding = ItemAgentNameFilterBinding.inflate(LayoutInflater.from(p.getContext()), p, false);

            return new SectionViewHolder(binding);
        } else {
            ItemAgentNameFilterBinding binding = ItemAgentNameFilterBinding.inflate(LayoutInflater.from(p.getContext()), p, false);
            return new SectionViewHolder(binding);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the number of sections, to make room for the total row. An empty list
        // still gives one row.
        return sections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == sections.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Has no data of its own and reads sections and cityFilters from the outer class. Its row
     * count and view types match the outer adapter, so position n here lines up with position n
     * there.
     */
    public static class CityChipAdapter extends
            RecyclerView.Adapter<CityChipAdapter.ChipViewHolder> {

        @Override
        public void onBindViewHolder(ChipViewHolder holder, int position) {
            // A recycled holder still carries chips from an earlier bind, so they are cleared
            // before new ones are added.
            holder.binding.filterLayout.removeAllViews();
            if (position == sections.size()) {
                for (int i = 0; i < cityFilters.size(); i++) {
                    // Each entry adds four chips in a fixed order: average, revenue, percent and
                    // asp. Three city entries give twelve chips.
                    addChip(cityFilters.get(i).getAverage(), holder);
                    addChip(cityFilters.get(i).getRevenue(), holder);
                    addChip(cityFilters.get(i).getPercent(), holder);
                    addChip(cityFilters.get(i).getAsp(), holder);
                }
            } else {
                final StateReportGroup section = sections.get(position);
                // Each branch of the section adds the same four chips in the same order, so a
                // section with two branches shows eight.
                for (int i = 0; i < section.getBranches().size(); i++) {
                    addChip(section.getBranches().get(i).getAverage(), holder);
                    addChip(section.getBranches().get(i).getRevenue(), holder);
                    addChip(section.getBranches().get(i).getPercent(), holder);
                    addChip(section.getBranches().get(i).getAsp(), holder);
                }
            }

        }

        @Override
        public ChipViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
            if (viewType == 1) {
                CityWiseFilterItemBinding binding = CityWiseFilterItemBinding.inflate(LayoutInflater.from(p.getContext()), p, false);

                return new ChipViewHolder(binding);
            } else {
                CityWiseFilterItemBinding binding = CityWiseFilterItemBinding.inflate(LayoutInflater.from(p.getContext()), p, false);
                return new ChipViewHolder(binding);
            }
        }

        @Override
        public int getItemCount() {
            return sections.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == sections.size()) {
                return 2;
            } else {
                return 1;
            }
        }

        /**
         * The chip is inflated without a parent, so filterLayout gives it that layout's default
         * layout params when it is added.
         */
        private void addChip(final String item, ChipViewHolder chipViewHolder) {
            View view = LayoutInflater.from(chipViewHolder.binding.filterLayout.getContext())
                    .inflate(R.layout.item_business_share_state_city_wise_filter, null, false);
            TextView itemName = (TextView) view.findViewById(R.id.tv_item_name);
            itemName.setSelected(true);
            itemName.setText(item);
            chipViewHolder.binding.filterLayout.addView(view);
        }

        public static class ChipViewHolder extends
                RecyclerView.ViewHolder {
            private final CityWiseFilterItemBinding binding;

            public ChipViewHolder(CityWiseFilterItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public static class SectionViewHolder extends
            RecyclerView.ViewHolder {
        private final ItemAgentNameFilterBinding binding;


        public SectionViewHolder(ItemAgentNameFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
