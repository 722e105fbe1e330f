/*
 * Lists route occupancy items through a data-binding layout. Each row receives its item and the
 * shared click listener as binding variables, and the layout decides how they are shown and when
 * the listener is called. replaceItems swaps the contents in place and redraws the whole list.
 * setHtmlText is a static helper that renders HTML into a TextView on both old and new API levels.
 */
package app.adapters2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.RouteOccupancyResponse;

import java.util.List;

import app.ui.binding.ItemRouteOccupancyBinding;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    private List<RouteOccupancyResponse.RouteOccupancyItem> items;
    private ItemClickListener listener;

    public ItemListAdapter(List<RouteOccupancyResponse.RouteOccupancyItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;

    }

    /**
     * A null html argument returns early, so the TextView keeps whatever text it had before.
     */
    public static void setHtmlText(TextView textView, String html) {
        if (html == null) {
            return;
        }

        Spanned result;
        // On API 24 and up, the two-argument form with FROM_HTML_MODE_LEGACY is used. Older
        // devices only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        textView.setText(result);
    }

    /**
     * Changes the adapter's own list in place, so that list must be mutable. The argument must
     * also be a different list object, because clear() runs first and would empty both before
     * addAll copies anything.
     */
    public void replaceItems(List<RouteOccupancyResponse.RouteOccupancyItem> items) {

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemRouteOccupancyBinding itemRouteOccupancyBinding =
                ItemRouteOccupancyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ItemViewHolder(itemRouteOccupancyBinding);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setRouteOccupancy(items.get(position));
        // The listener goes into the binding as the occupancySummary variable. The layout decides
        // when onItemClick is fired.
        holder.binding.setOccupancySummary(listener);
        // Applies the pending variable changes right away, so the row shows the new item before it
        // is measured, instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(RouteOccupancyResponse.RouteOccupancyItem routeOccupancyItemItem);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

         private ItemRouteOccupancyBinding binding ;

        public ItemViewHolder(ItemRouteOccupancyBinding itemRouteOccupancyBinding) {

            super(itemRouteOccupancyBinding.getRoot());
            this.binding = itemRouteOccupancyBinding;
        }
    }

}
