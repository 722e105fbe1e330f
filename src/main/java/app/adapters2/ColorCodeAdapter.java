/*
 * Builds a chart legend in which each row pairs one agent's sales entry with a color from a
 * parallel list. It tints a swatch image with that color and shows the agent name with its amount
 * share. The row count comes from the sales list alone.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BusinessReportResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BusinessShareReportChartDetailsItemBinding;

public class ColorCodeAdapter  extends RecyclerView.Adapter<ColorCodeAdapter.ColorHolder>{


    private List<BusinessReportResponse.BusinessReportData.AgentSales> seats;
    private List<Integer> colors;

    private Context context;

    public ColorCodeAdapter(Context context, List<BusinessReportResponse.BusinessReportData.AgentSales> agentSales, ArrayList<Integer> colors) {
        seats = agentSales;
        this.colors = colors;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        BusinessReportResponse.BusinessReportData.AgentSales seat= seats.get(position);

        // colors is indexed by the same position, so it must hold at least as many entries as the
        // sales list or this throws IndexOutOfBoundsException.
        Integer color = colors.get(position);
        // SRC_IN keeps the image's shape and replaces its pixels with the color, so one swatch
        // drawable serves every row.
        holder.binding.availableColorImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Example: an agent "North" with amount share "40" shows "North 40"; a null value prints
        // as "null".
        holder.binding.agentNameText.setText( seat.getAgent() + " " + seat.getAmountPer());

        // Selected so that a long label can marquee when the layout allows it.
        holder.binding.agentNameText.setSelected(true);

    }

    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusinessShareReportChartDetailsItemBinding seatBinding = BusinessShareReportChartDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorHolder(seatBinding);
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        private final BusinessShareReportChartDetailsItemBinding binding;

        public ColorHolder(BusinessShareReportChartDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
