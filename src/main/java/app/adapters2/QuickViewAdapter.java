/*
 * Lists journey-date report rows with a text filter on bus number or route name, and keeps three
 * summed amount labels in step with the rows shown. The constructor and the filter's
 * publishResults run the same summing loop over visibleItems. The filter searches sourceItems and
 * falls back to originalItems when the text is empty. It then recomputes the totals, hides the
 * summary layout when nothing matches and redraws the list. All three lists start as the caller's
 * own list.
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

public class QuickViewAdapter extends RecyclerView.Adapter<QuickViewAdapter.QuickViewHolder> implements Filterable {

    private Context context;

    private TextView gstTotalView;
    private TextView fareTotalView;
    private TextView netTotalView;


    private LinearLayout summaryLayout;
    private QuickViewFilter filter;
    /**
     * originalItems is what an empty filter restores, sourceItems is what a non-empty filter
     * searches, and visibleItems drives binding, the row count and the totals.
     */
    private List<QuickViewResponse.JourneyDateReport> originalItems;
    private List<QuickViewResponse.JourneyDateReport> sourceItems;
    private List<QuickViewResponse.JourneyDateReport> visibleItems;
    private OnDetailClickListener itemListener;
    /**
     * Sums shown in the labels. fareSum adds final net amounts, gstSum adds parcel net amounts and
     * netSum adds total commissions.
     */
    private Double gstSum;
    private Double fareSum;
    private Double netSum;


    public QuickViewAdapter(Context context, List<QuickViewResponse.JourneyDateReport> originalItems, OnDetailClickListener itemListener, TextView gstTotal, TextView fareTotal, TextView netTotal, LinearLayout summaryLayout) {
        this.context = context;
        this.originalItems = originalItems;
        this.visibleItems = originalItems;
        sourceItems = originalItems;
        // Creates the filter ahead of use; the returned value is not kept here.
        getFilter();
        this.gstTotalView = gstTotal;
        this.fareTotalView = fareTotal;
        this.netTotalView = netTotal;
        this.summaryLayout = summaryLayout;
        this.itemListener = itemListener;

        gstSum = 0.0;
        fareSum = 0.0;
        netSum = 0.0;
        for (int i = 0; i < visibleItems.size(); i++) {
            // Amounts arrive as strings and are parsed here. A value that Double.parseDouble
            // rejects throws and stops construction. For example, "120.5" and "79.5" give a
            // fareSum of 200.0, shown as "₹ 200.00".
            fareSum = fareSum + Double.parseDouble(visibleItems.get(i).getFinalNetAmount());
            gstSum = gstSum + Double.parseDouble(visibleItems.get(i).getParcelNetAmount());
            netSum = netSum + Double.parseDouble(visibleItems.get(i).getTotalComission());
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        fareTotalView.setText("₹ " + String.format("%.2f", fareSum));
        gstTotalView.setText("₹ " + String.format("%.2f", gstSum));
        netTotalView.setText("₹ " + String.format("%.2f", netSum));
    }


    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position) {
        QuickViewResponse.JourneyDateReport currentItem = visibleItems.get(position);
        holder.bindClick(currentItem, itemListener);
        holder.routeNameView.setText(currentItem.getRouteName());
        holder.timeView.setText(currentItem.getRouteTime());
        holder.busNoView.setText(currentItem.getBusNo());
        holder.agentCommissionView.setText(currentItem.getAgentComission());
        holder.agentNetView.setText(currentItem.getNetAmount());
        holder.parcelCommissionView.setText(currentItem.getParcelComission());
        holder.parcelNetView.setText(currentItem.getParcelNetAmount());
        holder.totalCommissionView.setText(currentItem.getTotalComission());
        holder.totalNetView.setText(currentItem.getFinalNetAmount());


        // Numbering starts at 1, so position 0 shows "1) ".
        holder.serialView.setText((position + 1) + ") ");


        // Backgrounds alternate: odd positions are white, and even positions, including the first,
        // get the fixed light color.
        int x = (position % 2);
        holder.cardMain.setCardBackgroundColor(x == 1 ? context.getResources().getColor(R.color.white) : Color.parseColor("#F7FBFC"));

    }

    @Override
    public QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quickview_alldetail, parent, false);
        return new QuickViewHolder(view);

    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after that.
        if (filter == null) {
            filter = new QuickViewFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public static class QuickViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView busNoView;
        private TextView routeNameView;
        private CardView cardMain;

        private TextView agentCommissionView;
        private TextView agentNetView;
        private TextView parcelCommissionView;
        private TextView parcelNetView;
        private TextView totalCommissionView;
        private TextView totalNetView;
        private TextView serialView;


        public QuickViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.time_txt);
            busNoView = (TextView) view.findViewById(R.id.bus_no_txt);
            routeNameView = (TextView) view.findViewById(R.id.route_name_txt);
            cardMain = (CardView) view.findViewById(R.id.card_main);

            agentCommissionView = (TextView) view.findViewById(R.id.txt_agent_comission);
            agentNetView = (TextView) view.findViewById(R.id.txt_agent_net_amount);
            parcelCommissionView = (TextView) view.findViewById(R.id.txt_parcel_comission);
            parcelNetView = (TextView) view.findViewById(R.id.txt_parcel_net_amount);
            totalCommissionView = (TextView) view.findViewById(R.id.txt_total_comission);
            totalNetView = (TextView) view.findViewById(R.id.txt_total_net_amount);
            serialView = (TextView)view.findViewById(R.id.txt_sr_no);
        }

        void bindClick(final QuickViewResponse.JourneyDateReport item, final OnDetailClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailClick(item);
                }
            });

        }

    }

    public interface OnDetailClickListener {
        void onDetailClick(QuickViewResponse.JourneyDateReport item);
    }


    private class QuickViewFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Both sides are uppercased before the substring test, so "ab" matches bus number
            // "XAB12" or any route name containing "AB".
            if (constraint != null && constraint.length() > 0) {
                List<QuickViewResponse.JourneyDateReport> arrayList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    if (sourceItems.get(i).getBusNo().toUpperCase().contains(constraint.toString().toUpperCase()) || sourceItems.get(i).getRouteName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        arrayList.add(sourceItems.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            } else {
                // A null or empty constraint brings back the full original list.
                filterResults.count = originalItems.size();
                filterResults.values = originalItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults result) {
            List<QuickViewResponse.JourneyDateReport> tmpUsePref = new ArrayList<>();
            // Only an ArrayList result replaces visibleItems, and its elements are copied into a
            // fresh list. An empty constraint replaces visibleItems only when originalItems is
            // itself an ArrayList; otherwise the previous visible rows stay.
            if (result.values instanceof ArrayList) {
                for (int i = 0; i < ((List<?>) result.values).size(); i++) {
                    Object object = ((List<?>) result.values).get(i);
                    if (object instanceof QuickViewResponse.JourneyDateReport) {
                        tmpUsePref.add((QuickViewResponse.JourneyDateReport) object);
                    }
                }
                visibleItems = tmpUsePref;
            }

            // Totals are recomputed from the visible rows, so the labels reflect the filtered list
            // and not the full one.
            gstSum = 0.0;
            fareSum = 0.0;
            netSum = 0.0;
            for (int i = 0; i < visibleItems.size(); i++) {
                fareSum = fareSum + Double.parseDouble(visibleItems.get(i).getFinalNetAmount());
                gstSum = gstSum + Double.parseDouble(visibleItems.get(i).getParcelNetAmount());
                netSum = netSum + Double.parseDouble(visibleItems.get(i).getTotalComission());
            }
            fareTotalView.setText("₹ " + String.format("%.2f", fareSum));
            gstTotalView.setText("₹ " + String.format("%.2f", gstSum));
            netTotalView.setText("₹ " + String.format("%.2f", netSum));

            // The summary is hidden when no rows match and shown again as soon as any row does.
            if (visibleItems.size() > 0) {
                summaryLayout.setVisibility(View.VISIBLE);
            } else {
                summaryLayout.setVisibility(View.GONE);
            }

            // The whole list may have changed, so the full data set is redrawn.
            notifyDataSetChanged();
        }
    }

}
