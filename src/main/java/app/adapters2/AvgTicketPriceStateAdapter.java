/*
 * Shows one card per StateFare key of the map given to the constructor, then a footer card with
 * the overall average fare. Each state card shows the state's name and its fare string parsed to a
 * number, and its plus/minus icon follows the state's selected flag, where 1 means expanded. A tap
 * goes through onPlusClicked, which either collapses the tapped card or first resets the earlier
 * selection (tracked in the shared selectedPosition and selectedImage fields) and then expands the
 * tapped one. It changes flags and icons in place without notifying the adapter, then passes the
 * tapped state to the listener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.AverageTicketPriceResponse.AverageTicketPriceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.model.StateFare;
import app.ui.binding.AverageTicketPriceParentItemBinding;
import app.util.NumberUtils;

public final class AvgTicketPriceStateAdapter extends RecyclerView.Adapter<AvgTicketPriceStateAdapter.AvgViewHolder> {

    private final Context context;
    /**
     * Snapshot of the map's keys taken in the constructor. Its order is the HashMap's iteration
     * order, which is unspecified, and keys added to the map later do not appear.
     */
    private List<StateFare> states;
    private final HashMap<StateFare, List<AverageTicketPriceItem>> avgTicketPrices;
    private final OnItemClickListener listener;
        private final double dalbeTia;
        /**
         * Adapter position of the last card expanded by a click, or null before any. Collapsing a
         * card does not clear it, so a later expand writes 0 to that earlier state again.
         */
        private Integer selectedPosition; // To keep track of the selected item
        /**
         * Icon of the card currently expanded, so a new selection can turn it back to plus.
         * Holders are recycled, so onBindViewHolder keeps this pointing only at a view that still
         * shows a selected state.
         */
        private ImageView selectedImage;
        /**
         * Both view types inflate the same layout, but separate types keep footer holders and
         * state holders in different recycle pools.
         */
        private final int TYPE_ITEM = 1;
        private final int TYPE_FOOTER = 2;
       
    public interface OnItemClickListener {
        void onItemClick(StateFare stateFare );
    }

    public AvgTicketPriceStateAdapter(Context context, HashMap<StateFare, List<AverageTicketPriceItem>> listAvgTicketPrice, OnItemClickListener onItemClickListener, double avgFare) {
        this.context = context;
        this.avgTicketPrices = listAvgTicketPrice;
        this.listener = onItemClickListener;
        this.dalbeTia = avgFare;

        Set<StateFare> keys = listAvgTicketPrice.keySet();

        // Copying into an ArrayList gives index access by adapter position.
        this.states = new java.util.ArrayList<>(keys);
    }

    @Override
    public void onBindViewHolder(AvgViewHolder holder, int position) {
        StateFare avgStateFare = null;

        // The extra last row shows the overall average fare
        if(this.states != null && this.states.size() == position){
            // Footer branch, one past the last state: with three states, positions 0 to 2 are
            // states and 3 is the footer.
            holder.getBinding().tvStateName.setText("OverAll All State");

            // INVISIBLE keeps the icon's space so the footer lines up with the other cards. No
            // click listener is set here, and because the footer has its own view type its holder
            // never carries one from a state card.
            holder.getBinding().imgExpand.setVisibility(View.INVISIBLE);

            // The footer shows the dalbeTia given to the constructor, not a sum or mean of the
            // rows.
            holder.getBinding().tvTotalFare.setText(NumberUtils.formatAmount(dalbeTia));
        }else {
            avgStateFare = states != null ? states.get(position) : null;
            holder.getBinding().tvStateName.setText(avgStateFare != null ? avgStateFare.getStateName() : null);

            // A null fare string shows 0.0. Otherwise the text is parsed, e.g. "125.50" gives
            // 125.5, and non-numeric text throws NumberFormatException.
            double fare = 0.0;
            String s = avgStateFare != null ? avgStateFare.getFare() : null;
            if(s != null){
                fare = Double.parseDouble(s);
            }

            holder.getBinding().tvTotalFare.setText(NumberUtils.formatAmount(fare));

            // Redraw the icon from the selected flag, since this holder may have shown another state.
            boolean isSelected = avgStateFare != null && avgStateFare.getSelected() != null && avgStateFare.getSelected() == 1;
            holder.getBinding().imgExpand.setImageResource(isSelected ? R.drawable.ic_minus : R.drawable.ic_plus);
            holder.getBinding().imgExpand.setColorFilter(ContextCompat.getColor(context, R.color.white));
            // A recycled holder that was the recorded selection but now shows an unselected state
            // is forgotten. Otherwise the next click would reset the icon of whichever state it
            // now displays.
            if (isSelected) {
                selectedImage = holder.getBinding().imgExpand;
            } else if (selectedImage == holder.getBinding().imgExpand) {
                selectedImage = null;
            }


            // avgStateFare is assigned twice, so it is not effectively final and the lambda needs
            // this copy. The lambda also keeps the bind-time position.
            var stateFare = avgStateFare;
            holder.getBinding().cardView.setOnClickListener(view -> onPlusClicked(stateFare,AvgTicketPriceStateAdapter.this, position, holder, view));
        }


    }

    /**
     * Static, so the adapter is passed in explicitly. Icons are changed directly, so other cards
     * redraw from their flags only when rebound.
     */
    private static void onPlusClicked(StateFare state, AvgTicketPriceStateAdapter adapter, int position, AvgViewHolder holder, View  view) {
        if (state != null && state.getSelected() != null && state.getSelected() == 1) {
            List<StateFare> states = adapter.states;

            // Looked up again by position, which gives the same object as state while the list is
            // unchanged.
            StateFare stateFare = states != null ? states.get(position) : null;
            if (stateFare != null) {
                stateFare.setSelected(0);  // Deselect the clicked item
            }

            // Reset UI for collapsed state
            holder.getBinding().imgExpand.setImageResource(R.drawable.ic_plus);
            holder.getBinding().imgExpand.setColorFilter(ContextCompat.getColor(adapter.context, R.color.white));
            adapter.selectedImage = null;
        } else {
            // The previously expanded state's flag is cleared before the new one is set.
            Integer selectedPos = adapter.selectedPosition;
            if (selectedPos != null) {
                List<StateFare> states = adapter.states;
                StateFare stateFare = states != null ? states.get(selectedPos) : null;
                if (stateFare != null) {
                    stateFare.setSelected(0);  // Deselect previously selected item
                }
            }

            ImageView imageView = adapter.selectedImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_plus);
            }

            ImageView imageView2 = adapter.selectedImage;
            if (imageView2 != null) {
                imageView2.setColorFilter(ContextCompat.getColor(adapter.context, R.color.white));
            }

            // Update to the newly selected item
            adapter.selectedPosition = holder.getBindingAdapterPosition();
            List<StateFare> states = adapter.states;
            StateFare stateFare = states != null ? states.get(position) : null;
            if (stateFare != null) {
                stateFare.setSelected(1);  // Select this item
            }

            // Update UI for expanded state
            holder.getBinding().imgExpand.setImageResource(R.drawable.ic_minus);
            holder.getBinding().imgExpand.setColorFilter(ContextCompat.getColor(adapter.context, R.color.white));
            adapter.selectedImage = holder.getBinding().imgExpand;
        }

        // Notify listener
        if (state != null) {
            // Called for both collapse and expand; the listener can read the state's flag to tell
            // which happened.
            adapter.listener.onItemClick(state);
        }
    }




    @Override
    public AvgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflate the layout for normal cards
            AverageTicketPriceParentItemBinding binding = AverageTicketPriceParentItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new AvgViewHolder(binding);
        } else {
            // Inflate the layout for the footer
            AverageTicketPriceParentItemBinding binding = AverageTicketPriceParentItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new AvgViewHolder(binding);
        }
    }

    /**
     * Always one more than the number of states, so an empty map still shows the footer.
     */
    @Override
    public int getItemCount() {
        // One extra row for the overall footer
        return (states != null ? states.size() : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position equals the state count, matching the check in onBindViewHolder.
        if (states != null && states.size() == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public static final class AvgViewHolder extends RecyclerView.ViewHolder {
           private final AverageTicketPriceParentItemBinding binding;

        public AvgViewHolder(AverageTicketPriceParentItemBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }

        public final AverageTicketPriceParentItemBinding getBinding() {
            return binding;
        }


    }
}
