/*
 * Shows a reorderable list of route cities through the advrecyclerview drag library, where a drag
 * starts only from the handle and the first and last cities must stay in place. During a drag the
 * library calls onMoveItem, which applies each move to the shared ReorderableList at once.
 * onItemDragFinished then checks the end positions and moves the city back if an end city was
 * involved. onBindViewHolder picks a background from the holder's drag state, and stable IDs come
 * from each item's id. Callers read the resulting order through getData.
 */
package app.selberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import app.util.list.DrawableUtils;
import app.util.list.ReorderableList;
import app.util.list.ViewHitTest;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public class DraggableCityAdapter extends RecyclerView.Adapter<DraggableCityAdapter.DraggableCityViewHolder>
        implements DraggableItemAdapter<DraggableCityAdapter.DraggableCityViewHolder> {

    private final ReorderableList data;
    private final Context context;

    public DraggableCityAdapter(ReorderableList data, Context context) {
        this.data = data;
        this.context = context;
        // RecyclerView rejects enabling stable IDs once an observer is registered, so this must
        // happen in the constructor. The IDs come from getItemId, so each item's id should be
        // unique.
        setHasStableIds(true);
    }

    public ReorderableList getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(@NonNull DraggableCityViewHolder holder, int position) {
        ReorderableList.ListItem item = data.getItem(position);

        holder.title.setText(item.getName());
        final DraggableItemState dragState = holder.getDragState();
        // The background changes only when the drag state has changed since the last bind;
        // otherwise the holder keeps whatever it had. The active state marks the row being held,
        // and the dragging state marks any row while a drag is in progress.
        if (dragState.isUpdated()) {
            final int bgResId;
            if (dragState.isActive()) {
                bgResId = R.drawable.bg_item_dragging_active_state;
                // clear the drawable state of the item being dragged
                DrawableUtils.clearState(holder.container.getForeground());
            } else if (dragState.isDragging()) {
                bgResId = R.drawable.bg_item_dragging_state;
            } else {
                bgResId = R.drawable.bg_item_normal_state;
            }
            holder.container.setBackgroundResource(bgResId);
        }
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull DraggableCityViewHolder holder, int position, int touchX, int touchY) {
        final FrameLayout root = holder.container;
        // Converts the touch point, given relative to the item view, into the container's
        // coordinates by subtracting its left/top plus its translation rounded to the nearest
        // pixel. Example: left 10 and translationX 3.6 give (int)(4.1) = 4 and an offset of 14, so
        // touchX 50 becomes 36.
        final int offsetX = root.getLeft() + (int) (root.getTranslationX() + 0.5f);
        final int offsetY = root.getTop() + (int) (root.getTranslationY() + 0.5f);
        // A drag may start only when ViewHitTest.containsPoint accepts that point for the handle
        // view.
        return ViewHitTest.containsPoint(holder.dragHandle, touchX - offsetX, touchY - offsetY);
    }

    @NonNull
    @Override
    public DraggableCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        // View type 0 uses the first layout and any other value uses the second; the type comes
        // from each item through getItemViewType.
        if (viewType == 0) {
            v = inflater.inflate(R.layout.rm_item_city_list_draggable, parent, false);
        } else {
            v = inflater.inflate(R.layout.rm_item2_city_list_draggable, parent, false);
        }
        return new DraggableCityViewHolder(v);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull DraggableCityViewHolder holder, int position) {
        return null;
    }

    // the first and last cities are fixed; a move involving them is undone
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        if (fromPosition != 0 && toPosition != 0) {
            // position + 1 == size marks the last row: with 5 cities, that is index 4. The move is
            // already applied by onMoveItem, so undoing it moves toPosition back to fromPosition.
            if (fromPosition + 1 != data.size() && toPosition + 1 != data.size()) {
                // A move between two middle rows is kept, and the refresh rebinds every row.
                notifyDataSetChanged();
            } else {
                data.move(toPosition, fromPosition);
                notifyDataSetChanged();
                Toast.makeText(context, "You Can't Change Main Route To City", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when either position is 0. For example, dragging the first city to index 3
            // calls move(3, 0) to put it back.
            data.move(toPosition, fromPosition);
            notifyDataSetChanged();
            Toast.makeText(context, "You Can't Change Main Route From City", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemDragStarted(int position) {
        // Starting a drag on an end city only shows a warning. onItemDragFinished undoes the move.
        if (position == 0) {
            Toast.makeText(context, "You Can't Change Main Route From City", Toast.LENGTH_SHORT).show();
        } else {
            if (position + 1 == data.size()) {
                Toast.makeText(context, "You Can't Change Main Route To City", Toast.LENGTH_SHORT).show();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Applied immediately for each step of the drag, so data matches what is shown.
        // onItemDragFinished may later reverse the move.
        data.move(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Every target is accepted, so an end city can be displaced during the drag; the end-city
        // rule is enforced only after the drop.
        return true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.getItem(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return data.getItem(position).getId();
    }

    public static class DraggableCityViewHolder extends AbstractDraggableItemViewHolder {
        public FrameLayout container;
        public View dragHandle;
        public TextView title;

        public DraggableCityViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            title = itemView.findViewById(android.R.id.text1);
        }
    }

}
