/*
 * Lists baggage insurance entries for PNRs, showing the journey time, date, from and to cities,
 * and the PNR number. A tap on the whole row and a tap on the txtPnrUseClick view both call the
 * same listener with that row's item. The listeners are set again on every bind, so recycled rows
 * report the item they currently show.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.PnrBaggageItemBinding;

import com.galnofen.its.busconnect.api.response.BaggageInsuranceResponse;

public class ServiceListAdapter extends  RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {


    private final List<BaggageInsuranceResponse.BaggageInsuranceItem> items ;
    private final ServiceClickListener listener ;

    private final Context context ;


    // Constructor
    public ServiceListAdapter(Context context, List<BaggageInsuranceResponse.BaggageInsuranceItem> items, ServiceClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context ;
    }

    @Override
    public void onBindViewHolder(
           ServiceListAdapter.ServiceViewHolder holder, int position) {

        final BaggageInsuranceResponse.BaggageInsuranceItem item = items.get(position);
        // Both handlers are rebuilt for the current item, because a recycled holder would
        // otherwise still hold the item it showed before.
        holder.bindEditClick(items.get(position),listener);
        holder.bindItemClick(items.get(position),listener);

        holder.binding.txtTime.setText(item.getJourneyTime());
        holder.binding.txtJourneyDate.setText(item.getJourneyDate());
        holder.binding.txtToCity.setText(item.getToCity());
        holder.binding.txtFromCity.setText(item.getFromCity());
        // The PNR is turned into text with String.valueOf before it is shown.
        holder.binding.txtPnrNo.setText(String.valueOf(item.getPNRNO()));
    }


    @Override
    public  ServiceListAdapter.ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         return new  ServiceListAdapter.ServiceViewHolder(PnrBaggageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }


    @Override
    public int  getItemCount() { return items.size(); }


    public interface ServiceClickListener {
        void onItemClick(BaggageInsuranceResponse.BaggageInsuranceItem item);
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {



        private final PnrBaggageItemBinding binding ;

          ServiceViewHolder(PnrBaggageItemBinding binding) {
            // The root is inflated unattached, so getRootView returns the binding root itself.
            super(binding.getRoot().getRootView());
            this.binding = binding ;


        }

        /**
         * Connects only the txtPnrUseClick view. Its tap gives the same callback as a tap on the
         * whole row.
         */
        void bindEditClick(final BaggageInsuranceResponse.BaggageInsuranceItem item,
                      final ServiceClickListener listener) {
            binding.txtPnrUseClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });

        }

        void bindItemClick(final BaggageInsuranceResponse.BaggageInsuranceItem item,
                           final ServiceClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });

        }

    }


}
