/*
 * Shows SMS log entries as rows, each with a send time and a message text taken from its SmsEntry.
 * Returning the position as the view type gives every row its own type, so RecyclerView only
 * reuses a holder at the same position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.SmsLogResponse;

import java.util.List;

import app.ui.binding.SmsLogItemBinding;

public class RemarksAdapter extends RecyclerView.Adapter<RemarksAdapter.RemarksHolder> {
    private final Context context;
    private final List<SmsLogResponse.SmsEntry> items;

    public RemarksAdapter(@NonNull Context context, @NonNull List<SmsLogResponse.SmsEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RemarksHolder holder, int position) {
        SmsLogResponse.SmsEntry billItem = items.get(position);
        // A null or empty time leaves the text view untouched. With one holder type per position,
        // that holder has only ever shown this entry.
        if (billItem.getSendSMSTime() != null && billItem.getSendSMSTime().length() > 0) {
            holder.binding.timestampText.setText(billItem.getSendSMSTime());
        }
        if (billItem.getSMS() != null && billItem.getSMS().length() > 0) {
            // Carriage returns are stripped, so "a\r\nb" shows as "a" and "b" on two lines without
            // a stray character.
            holder.binding.descriptionText.setText(billItem.getSMS().replaceAll("\r", ""));
        }


    }

    @NonNull
    @Override
    public RemarksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SmsLogItemBinding itemView = SmsLogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RemarksHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is its own type, holders are never shared between rows. This means
        // one inflated row for every position that has been displayed.
        return position;
    }

    public static class RemarksHolder extends RecyclerView.ViewHolder {
        private final SmsLogItemBinding binding;

        RemarksHolder(SmsLogItemBinding itemView) {
            super(itemView.getRootView());
            this.binding = itemView;

        }

    }
}
