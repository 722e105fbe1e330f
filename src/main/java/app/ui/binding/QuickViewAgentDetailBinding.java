/*
 * Holds typed references to the ten child views of the fragment_quick_view_agent_detail layout
 * under a RelativeLayout root. inflate creates the tree and forwards its root to bind. bind
 * resolves the ids one by one and either builds an immutable instance or throws naming the first
 * id not found. getRootView hands back the root as a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class QuickViewAgentDetailBinding {
    private final RelativeLayout rootView;
    /**
     * Bound to R.id.quickViewAgentDetail_Recycler.
     */
    public final RecyclerView agentDetailRecycler;
    public final LinearLayout bottomContainer;
    /**
     * Bound to R.id.edt_filter_text.
     */
    public final EditText filterEditText;
    /**
     * Bound to R.id.nodatafound_txt.
     */
    public final TextView noDataFoundText;
    public final TextView amountText;
    /**
     * Bound to R.id.txt_label_soring.
     */
    public final TextView sortingLabelText;
    public final TextView totalSeatsText;
    /**
     * Bound to R.id.img_arrow_sorting.
     */
    public final ImageView sortingArrowImage;
    /**
     * Bound to R.id.view_color and stored as plain View without a cast, so any view class carrying
     * that id is accepted.
     */
    public final View colorView;
    /**
     * Bound to R.id.relative_sorting, a descendant found by id and not the root.
     */
    public final RelativeLayout sortingLayout;

    /**
     * Parameter order differs from bind's lookup order: bind finds the filter field first and the
     * recycler fifth, while the constructor takes the recycler first. Check each argument by name
     * at the call in bind. The four TextView parameters sit together and swap without a compile
     * error.
     */
    private QuickViewAgentDetailBinding(RelativeLayout root, RecyclerView recycler, LinearLayout bottomContainer, EditText filterEditText,
                                        TextView noDataFoundText, TextView amountText, TextView sortingLabelText, TextView totalSeatsText,
                                        ImageView sortingArrowImage, View colorView, RelativeLayout sortingLayout) {
        this.rootView = root;
        this.agentDetailRecycler = recycler;
        this.bottomContainer = bottomContainer;
        this.filterEditText = filterEditText;
        this.noDataFoundText = noDataFoundText;
        this.amountText = amountText;
        this.sortingLabelText = sortingLabelText;
        this.totalSeatsText = totalSeatsText;
        this.sortingArrowImage = sortingArrowImage;
        this.colorView = colorView;
        this.sortingLayout = sortingLayout;
    }

    /**
     * Lookups nest so that each runs only after the previous one found its view. For example, if
     * relative_sorting is absent, the last four ids are never looked up, and the message names
     * relative_sorting.
     */
    public static QuickViewAgentDetailBinding bind(View root) {
        int id = R.id.edt_filter_text;
        EditText filterEditText = (EditText) ViewBindings.findChildViewById(root, id);
        if (filterEditText != null) {
            id = R.id.img_arrow_sorting;
            ImageView sortingArrow = (ImageView) ViewBindings.findChildViewById(root, id);
            if (sortingArrow != null) {
                id = R.id.ll_bottom_container;
                LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (bottomContainer != null) {
                    id = R.id.nodatafound_txt;
                    TextView noDataFound = (TextView) ViewBindings.findChildViewById(root, id);
                    if (noDataFound != null) {
                        id = R.id.quickViewAgentDetail_Recycler;
                        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                        if (recycler != null) {
                            id = R.id.relative_sorting;
                            RelativeLayout sortingLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                            if (sortingLayout != null) {
                                id = R.id.txt_amount;
                                TextView amountText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (amountText != null) {
                                    id = R.id.txt_label_soring;
                                    TextView sortingLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (sortingLabel != null) {
                                        id = R.id.txt_total_seats;
                                        TextView totalSeats = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (totalSeats != null) {
                                            id = R.id.view_color;
                                            View colorView = ViewBindings.findChildViewById(root, id);
                                            if (colorView != null) {
                                                // The root is cast to RelativeLayout only here,
                                                // after all ten lookups succeed, so a wrong root
                                                // type fails only when no child is missing.
                                                return new QuickViewAgentDetailBinding((RelativeLayout) root, recycler, bottomContainer, filterEditText, noDataFound, amountText, sortingLabel, totalSeats, sortingArrow, colorView, sortingLayout);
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
        // The message carries the full resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * When attach is true, parent must be non-null for addView, and the view is added before bind
     * can throw.
     */
    public static QuickViewAgentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so that inflate returns the layout's own root for bind, not
        // parent.
        View root = inflater.inflate(R.layout.fragment_quick_view_agent_detail, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }
}
