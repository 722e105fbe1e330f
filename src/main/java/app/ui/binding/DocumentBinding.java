/*
 * Wraps the activity_document layout: inflate builds it, and bind resolves the actvBusNo
 * auto-complete field and the recycler_document list, both of which are required. bind stores the
 * RelativeLayout root as both rootView and relativeLayout. A missing child makes bind throw with
 * that child's resource name instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class DocumentBinding {
    /**
     * Private; the public relativeLayout field refers to this same view.
     */
    private final RelativeLayout rootView;

    public final AutoCompleteTextView actvBusNo;

    public final RecyclerView recyclerDocument;

    public final RelativeLayout relativeLayout;

    private DocumentBinding(RelativeLayout rootView,
            AutoCompleteTextView actvBusNo, RecyclerView recyclerDocument,
            RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.actvBusNo = actvBusNo;
        this.recyclerDocument = recyclerDocument;
        this.relativeLayout = relativeLayout;
    }

    public static DocumentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent supplies layout params, then added only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DocumentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.actvBusNo;
            AutoCompleteTextView actvBusNo = ViewBindings.findChildViewById(rootView, id);
            if (actvBusNo == null) {
                break missingId;
            }

            id = R.id.recycler_document;
            RecyclerView recyclerDocument = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDocument == null) {
                break missingId;
            }

            // The root is cast rather than looked up, after both children are found; a root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new DocumentBinding((RelativeLayout) rootView, actvBusNo, recyclerDocument,
                    relativeLayout);
        }
        // If actvBusNo is absent, the break happens before recycler_document is searched, so only
        // the first gap is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
