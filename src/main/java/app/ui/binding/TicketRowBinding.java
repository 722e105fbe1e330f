/*
 * Concrete data-binding class for a ticket row laid out in a LinearLayout. It maps twelve
 * TextViews by id into an Object array and passes them to SummaryBinding's constructor. A static
 * table gives each id its slot: mapBindings fills the slots, and the constructor casts and
 * forwards them, tags the root and marks the binding dirty so a rebind is requested. The dirty
 * flag is the only mutable state, and every access to it is synchronized on the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnofen.its.busconnect.R;

public class TicketRowBinding extends SummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the mapped array holds the root layout. For
        // example, tv_Amount maps to 12 and is read back as bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_srno, 1);
        sViewsWithIds.put(R.id.tv_userName, 2);
        sViewsWithIds.put(R.id.tv_JM_PNRNO, 3);
        sViewsWithIds.put(R.id.tv_bookingType, 4);
        sViewsWithIds.put(R.id.tv_jMJourneyStartDate, 5);
        sViewsWithIds.put(R.id.tv_J_Time, 6);
        sViewsWithIds.put(R.id.tv_subRouteName, 7);
        sViewsWithIds.put(R.id.tv_totalSeat, 8);
        sViewsWithIds.put(R.id.tv_Ref_Chrg, 9);
        sViewsWithIds.put(R.id.tv_BaseFare, 10);
        sViewsWithIds.put(R.id.tv_GST, 11);
        sViewsWithIds.put(R.id.tv_Amount, 12);

    }

    public TicketRowBinding(DataBindingComponent component, View view) {
        // 13 is the root slot plus the twelve ids in sViewsWithIds. It must stay one more than the
        // highest slot number, 12, or mapBindings has nowhere to put that view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private TicketRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow SummaryBinding's parameter order, not slot order, so bindings[12]
        // (tv_Amount) comes first and bindings[2] (tv_userName) last. Changing either list without
        // the other sends a view to the wrong field. The 0 means no observable local fields are
        // tracked.
        super(component, root, 0, (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared once mapping is done. setRootTag then stores this
        // binding on root, so it can be found from the view later.
        rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit. requestRebind is called after the lock is released and
            // schedules a later executeBindings, which resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
