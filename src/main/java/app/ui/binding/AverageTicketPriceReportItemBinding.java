/*
 * Binds the three text views of the item_average_ticket_price_report layout, whose root is a
 * LinearLayout. inflate creates the row detached, adds it to the parent when asked, and bind
 * fetches each child by id, stopping at the first missing one with a NullPointerException that
 * names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class AverageTicketPriceReportItemBinding {
   @NonNull
   public final TextView tvAvgRs;

   @NonNull
   public final TextView tvBusType;

   @NonNull
   public final TextView tvCityName;

   @NonNull
   private final LinearLayout rootView;

   private AverageTicketPriceReportItemBinding(@NonNull final LinearLayout rootView,
       @NonNull final TextView tvAvgRs, @NonNull final TextView tvBusType,
       @NonNull final TextView tvCityName) {
     this.rootView = rootView;
     this.tvAvgRs = tvAvgRs;
     this.tvBusType = tvBusType;
     this.tvCityName = tvCityName;
   }

   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static AverageTicketPriceReportItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false makes the returned view the row itself; passing true for attachToParent
     // with a null parent makes addView throw NullPointerException.
     View root = inflater.inflate(R.layout.item_average_ticket_price_report, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AverageTicketPriceReportItemBinding bind(@NonNull View rootView) {
     int id;
     // A null lookup breaks out of this block with id still set to that view. Example: a missing
     // tv_bus_type leaves id at R.id.tv_bus_type after tv_avg_rs was found, and tv_cityname is
     // never checked.
     missingId: {
       id = R.id.tv_avg_rs;
       TextView tvAvgRs = ViewBindings.findChildViewById(rootView, id);
       if (tvAvgRs == null) {
         break missingId;
       }

       id = R.id.tv_bus_type;
       TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
       if (tvBusType == null) {
         break missingId;
       }

       id = R.id.tv_cityname;
       TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
       if (tvCityName == null) {
         break missingId;
       }

       // The root is cast to LinearLayout here; any other root type throws ClassCastException.
       return new AverageTicketPriceReportItemBinding((LinearLayout) rootView, tvAvgRs, tvBusType,
           tvCityName);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
