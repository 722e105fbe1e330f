/*
 * The setters store the item or the presenter in inherited fields, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits. When bit 0x2 (item) or 0x4 (initial pass)
 * is set, it pushes the route and three utilization strings through ItemListAdapter.setHtmlText,
 * and it installs the card's click listener only on the initial pass. onClick reads the presenter
 * and the item at tap time, so a presenter set later takes effect without any redraw.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters2.ItemListAdapter;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.RouteOccupancyResponse.RouteOccupancyItem;

import callback.ClickListenerHandler;

/**
 * Binds a RouteOccupancyItem into a card and forwards taps on the card to the
 * ItemListAdapter.ItemClickListener presenter.
 */
public class ItemCardBinding extends ItemRouteOccupancyBinding implements ClickListenerHandler.ClickListener {

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: slot 0 is the card, slots 1 to 4 are the text views, and
        // slot 5 is the ll_main layout registered in sparseIntArray.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseIntArray));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.seatsText.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickListenerHandler(this, 1);
        markAllDirty();
    }

    private long dirtyFlags = -1;
    private final CardView cardView;

    private final View.OnClickListener clickCallback;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The ll_main view is mapped by id through this table into slot 5, where the constructor hands
     * it to the superclass as its LinearLayout.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    static {
        sparseIntArray.put(R.id.ll_main, 5);
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final void onClick(int id, View view) {
        // presenter
        ItemListAdapter.ItemClickListener presenter = this.occupancySummary;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        RouteOccupancyItem item = this.routeOccupancy;

        // A null presenter makes the tap a no-op; the item is passed as is, so it may be null if
        // no item has been set.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String routeOccupancyInOutUtilization = null;
        String routeOccupancyInUtilization = null;
        String routeOccupancyRoute = null;
        RouteOccupancyItem item = this.routeOccupancy;
        String routeOccupancyOutUtilization = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.getInUtilization()
                    routeOccupancyInUtilization = item.getInUtilization();
                    // read item.getInOutUtilization()
                    routeOccupancyInOutUtilization = item.getInOutUtilization();
                    // read item.getRoute()
                    routeOccupancyRoute = item.getRoute();
                    // read item.getOutUtilization()
                    routeOccupancyOutUtilization = item.getOutUtilization();
                }
        }
        // Only the initial bit 0x4 attaches the listener; e.g. a later setRouteOccupancy leaves
        // the flags at 0x2, which passes the 0x6 mask to refresh the text but skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ItemListAdapter.setHtmlText(this.seatsText, routeOccupancyInOutUtilization);
            ItemListAdapter.setHtmlText(this.nameText, routeOccupancyInUtilization);
            // In layout order: dateText shows the route, then amountText, seatsText and nameText
            // the out, in-out and in utilization, as the screen copies them.
            ItemListAdapter.setHtmlText(this.amountText, routeOccupancyOutUtilization);
            ItemListAdapter.setHtmlText(this.dateText, routeOccupancyRoute);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRouteOccupancy(RouteOccupancyItem item) {
        this.routeOccupancy = item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so setting a new item rewrites all four texts on
            // the next pass; with a null item all four receive null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setOccupancySummary(ItemListAdapter.ItemClickListener presenter) {
        this.occupancySummary = presenter;
        synchronized(this) {
            // Bit 0x1 is outside every mask in executeBindings, so a presenter change redraws
            // nothing; onClick picks up the new field on the next tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
