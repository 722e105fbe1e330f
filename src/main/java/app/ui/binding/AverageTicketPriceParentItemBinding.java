/*
 * Binds the views of the item_parent_average_ticket_price_v2 layout, whose root is itself a
 * MaterialCardView. inflate creates the item without attaching it, adds it to the parent when
 * asked, then hands the root to bind. bind casts the root and then fetches five children by id in
 * order, throwing a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnofen.its.busconnect.R;

public final class AverageTicketPriceParentItemBinding {
   /**
    * Same object as rootView: the card is the layout's root, so bind takes it by casting rather
    * than by an id lookup.
    */
   @NonNull
   public final MaterialCardView cardView;

   @NonNull
   public final ConstraintLayout constraintTop;

   @NonNull
   public final ImageView imgExpand;

   @NonNull
   public final TextView tvStateName;

   @NonNull
   public final TextView tvTotalFare;

   @NonNull
   public final TextView tvTotalFareTitle;

   @NonNull
   private final MaterialCardView rootView;

   private AverageTicketPriceParentItemBinding(@NonNull final MaterialCardView rootView,
       @NonNull final MaterialCardView cardView, @NonNull final ConstraintLayout constraintTop,
       @NonNull final ImageView imgExpand, @NonNull final TextView tvStateName,
       @NonNull final TextView tvTotalFare, @NonNull final TextView tvTotalFareTitle) {
     this.rootView = rootView;
     this.cardView = cardView;
     this.constraintTop = constraintTop;
     this.imgExpand = imgExpand;
     this.tvStateName = tvStateName;
     this.tvTotalFare = tvTotalFare;
     this.tvTotalFareTitle = tvTotalFareTitle;
   }

   @NonNull
   public MaterialCardView getRoot() {
     return rootView;
   }

   @NonNull
   public static AverageTicketPriceParentItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false makes the inflater return the card itself; a true attachToParent needs a
     // non-null parent or addView throws NullPointerException.
     View root = inflater.inflate(R.layout.item_parent_average_ticket_price_v2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AverageTicketPriceParentItemBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // This cast runs before any lookup, so a root of another type fails with ClassCastException
       // rather than the missing-view message.
       final MaterialCardView cardView = (MaterialCardView) rootView;

       // Lookups go in a fixed order. Example: if tv_state_name is absent, constraint_top and
       // img_expand are found, id stays at R.id.tv_state_name and that name is reported.
       id = R.id.constraint_top;
       ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
       if (constraintTop == null) {
         break missingId;
       }

       id = R.id.img_expand;
       ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
       if (imgExpand == null) {
         break missingId;
       }

       id = R.id.tv_state_name;
       TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
       if (tvStateName == null) {
         break missingId;
       }

       id = R.id.tv_total_fare;
       TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
       if (tvTotalFare == null) {
         break missingId;
       }

       id = R.id.tv_total_fare_title;
       TextView tvTotalFareTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTotalFareTitle == null) {
         break missingId;
       }

       return new AverageTicketPriceParentItemBinding((MaterialCardView) rootView, cardView,
           constraintTop, imgExpand, tvStateName, tvTotalFare, tvTotalFareTitle);
     }
     // Reached only through a break, with id still set to the lookup that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
