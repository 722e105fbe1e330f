/*
 * Shows each CustomerRecord as a recent-search row with its city text, its state text, and its
 * country field read as a dd-MM-yyyy date and shown as weekday, month, day and year. Tapping a row
 * starts NavigationDrawerActivity with that record attached as the "data" extra.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.more.CustomerRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.binding.RecentSearchItemBinding;

/*
  This adapter renders a list of recent search rows.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.NotificationViewHolder> {

    private final Context context;
    /**
     * The caller's list is read directly. The adapter never changes it.
     */
    private final List<CustomerRecord> notifications;

    public RecentSearchAdapter(List<CustomerRecord> notifications, Context context) {
        this.notifications = notifications;
        // Context is used to start the activity on click.
        this.context = context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecentSearchItemBinding recentSearchItemBinding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationViewHolder(recentSearchItemBinding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        CustomerRecord conferenceUser = notifications.get(position);
        // Each field is set only when it is non-empty. City, state and date are cleared otherwise,
        // so a recycled row does not keep the text it showed before.
        if (conferenceUser.getCity() != null && conferenceUser.getCity().length() > 0) {
            holder.binding.fromCityText.setText(conferenceUser.getCity());
        } else {
            holder.binding.fromCityText.setText("");
        }
        if (conferenceUser.getState() != null && conferenceUser.getState().length() > 0) {
            holder.binding.toCityText.setText(conferenceUser.getState());
        } else {
            holder.binding.toCityText.setText("");
        }
        if (conferenceUser.getCountry() != null && conferenceUser.getCountry().length() > 0) {
            // Both formatters use the device locale, so weekday and month names follow the device
            // language. The parser is lenient by default, so an out-of-range day or month rolls
            // over instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(conferenceUser.getCountry());

                SimpleDateFormat displayFormat = new SimpleDateFormat("EEE MMM dd ,yyyy", Locale.getDefault());
                holder.binding.dateText.setText(displayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.binding.dateText.setText("");
            }
        } else {
            holder.binding.dateText.setText("");
        }

        // Set on every bind so a recycled row opens the record now at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigationDrawerActivity.class);
                // Pass the clicked record to the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets startActivity work when context is not an Activity. CLEAR_TOP
                // finishes any activities above an existing NavigationDrawerActivity in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This putExtra overload compiles only because CustomerRecord is Serializable or
                // Parcelable.
                intent.putExtra("data", conferenceUser);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final RecentSearchItemBinding binding;

        NotificationViewHolder(RecentSearchItemBinding recentSearchItemBinding) {

            // The binding root is not attached yet, so getRootView returns the root itself.
            super(recentSearchItemBinding.getRoot().getRootView());
            this.binding = recentSearchItemBinding;
        }
    }
}
