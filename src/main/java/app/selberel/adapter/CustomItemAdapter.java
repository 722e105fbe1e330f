/*
 * Shows rows that pair an icon with a title, both taken from two parallel lists by position, and
 * reports a tap on a row to the listener with that row's title and position. The row count comes
 * from the icons list, so titles must hold at least as many entries as icons. The context passed
 * to the constructor is not kept.
 */
package app.selberel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import java.util.List;

public class CustomItemAdapter extends RecyclerView.Adapter<CustomItemAdapter.CustomItemViewHolder> {

    private final OnItemClickListener listener;

    private final List<Drawable> icons;

    private final List<String> titles;

    public CustomItemAdapter(Context context, List<Drawable> icons, List<String> titles, OnItemClickListener listener) {
        this.icons = icons;
        this.titles = titles;

        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom, parent, false);
        return new CustomItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomItemViewHolder holder, int position) {
        holder.bindClick(titles.get(position), listener, position);
        holder.iconView.setImageDrawable(icons.get(position));
        holder.titleView.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        // Counting by icons: with 4 icons and 4 titles, positions 0 to 3 are bound. With 4 icons
        // and only 3 titles, binding position 3 throws IndexOutOfBoundsException on titles.get(3).
        return icons.size();
    }

    public static class CustomItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;

        CustomItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_custom_icon);
            titleView = itemView.findViewById(R.id.item_custom_title);
        }

        void bindClick(String title, OnItemClickListener listener, int position) {
            itemView.setOnClickListener(view -> listener.onItemClick(title, position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String title, int position);
    }
}
