/*
 * Holds typed references to the thirteen child views of the activity_occupancy layout under a
 * LinearLayout root: six ImageViews, one RecyclerView and six TextViews. inflate creates the tree
 * and forwards the root to bind. bind resolves the ids one after another and either returns a
 * fully populated instance or throws naming the first id that was not found. Every field is final
 * and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class OccupancyBinding {
    /**
     * Bound to R.id.img_booked. The image fields below map, in order, to img_empty,
     * img_next_day_arrow, img_occupancy, img_previous_date_arrow and img_total.
     */
    public final ImageView bookedImage;
    public final ImageView emptyImage;
    public final ImageView nextDayArrow;
    public final ImageView occupancyImage;
    public final ImageView previousDateArrow;
    public final ImageView totalImage;
    private final LinearLayout rootView;
    /**
     * Bound to R.id.recycler_occupancy. The layout must declare the androidx RecyclerView or a
     * subclass for the cast in bind to pass.
     */
    public final RecyclerView occupancyRecycler;
    public final TextView txt_booked;
    /**
     * Bound to R.id.txt_date.
     */
    public final TextView dateText;
    public final TextView txt_empty;
    public final TextView txt_occupancy;
    public final TextView txt_route_time;
    public final TextView txt_total;

    /**
     * Parameters run in bind's lookup order, which here also matches field order apart from
     * rootView. The consecutive ImageView parameters and the consecutive TextView parameters share
     * types, so a swapped argument compiles without error.
     */
    private OccupancyBinding(LinearLayout root, ImageView imgBooked, ImageView imgEmpty,
                             ImageView imgNextDay, ImageView imgOccupancy, ImageView imgPrevDay,
                             ImageView imgTotal, RecyclerView recyclerOccupancy, TextView txtBooked,
                             TextView txtDate, TextView txtEmpty, TextView txtOccupancy,
                             TextView txtRouteTime, TextView txtTotal) {
        this.rootView = root;
        this.bookedImage = imgBooked;
        this.emptyImage = imgEmpty;
        this.nextDayArrow = imgNextDay;
        this.occupancyImage = imgOccupancy;
        this.previousDateArrow = imgPrevDay;
        this.totalImage = imgTotal;
        this.occupancyRecycler = recyclerOccupancy;
        this.txt_booked = txtBooked;
        this.dateText = txtDate;
        this.txt_empty = txtEmpty;
        this.txt_occupancy = txtOccupancy;
        this.txt_route_time = txtRouteTime;
        this.txt_total = txtTotal;
    }

    /**
     * Looks up the ids strictly in sequence, and a null result skips the rest and falls to the
     * throw, so only the first absent id is reported. For example, with img_total and txt_total
     * both absent, the message names img_total, because img_total is looked up sixth and txt_total
     * last.
     */
    public static OccupancyBinding bind(View root) {
        int id = R.id.img_booked;
        ImageView imgBooked = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imgBooked != null) {
            id = R.id.img_empty;
            ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgEmpty != null) {
                id = R.id.img_next_day_arrow;
                ImageView imgNextDay = (ImageView) ViewBindings.findChildViewById(root, id);
                if (imgNextDay != null) {
                    id = R.id.img_occupancy;
                    ImageView imgOccupancy = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (imgOccupancy != null) {
                        id = R.id.img_previous_date_arrow;
                        ImageView imgPrevDay = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (imgPrevDay != null) {
                            id = R.id.img_total;
                            ImageView imgTotal = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (imgTotal != null) {
                                id = R.id.recycler_occupancy;
                                // The cast runs before the null check, so a view of another class
                                // with this id raises ClassCastException rather than the
                                // missing-view error.
                                RecyclerView recyclerOccupancy = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if (recyclerOccupancy != null) {
                                    id = R.id.txt_booked;
                                    TextView txtBooked = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (txtBooked != null) {
                                        id = R.id.txt_date;
                                        TextView txtDate = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (txtDate != null) {
                                            id = R.id.txt_empty;
                                            TextView txtEmpty = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (txtEmpty != null) {
                                                id = R.id.txt_occupancy;
                                                TextView txtOccupancy = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (txtOccupancy != null) {
                                                    id = R.id.txt_route_time;
                                                    TextView txtRouteTime = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (txtRouteTime != null) {
                                                        id = R.id.txt_total;
                                                        TextView txtTotal = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (txtTotal != null) {
                                                            // The root is cast to LinearLayout only now, after
                                                            // every child was found. A root of another type
                                                            // therefore fails only when no child is missing.
                                                            return new OccupancyBinding(
                                                                    (LinearLayout) root,
                                                                    imgBooked,
                                                                    imgEmpty,
                                                                    imgNextDay,
                                                                    imgOccupancy,
                                                                    imgPrevDay,
                                                                    imgTotal,
                                                                    recyclerOccupancy,
                                                                    txtBooked,
                                                                    txtDate,
                                                                    txtEmpty,
                                                                    txtOccupancy,
                                                                    txtRouteTime,
                                                                    txtTotal);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still carries the id that failed, because the success path returns before reaching
        // this line.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * This is the only factory overload. When attach is true, parent must be non-null for addView.
     * The view is added before bind runs, so a bind failure leaves it in parent.
     */
    public static OccupancyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so that the return value is the layout's own root, which bind
        // needs, rather than parent.
        View root = inflater.inflate(R.layout.activity_occupancy, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
