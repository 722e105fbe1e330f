/*
 * Holds typed references to the views of the agent recharge layout, so callers can reach them
 * without searching the tree again. inflate builds the tree from R.layout.activity_agent_recharge
 * and hands its root to bind. bind resolves each required child by id and, only when every one is
 * found, passes them to the private constructor. A failed lookup ends in an exception that names
 * the absent id, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class AgentRechargeBinding {
    /**
     * The tree's root, kept private; bind passes the same object here and as containerLayout, so
     * both fields refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView actvAgentCity;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final EditText etSearchData;

    @NonNull
    public final RecyclerView lvAgentList;

    @NonNull
    public final ProgressBar progressbarAgentRecharge;

    @NonNull
    public final Spinner spSelectAgentType;

    @NonNull
    public final View viewAgentCity;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private AgentRechargeBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView actvAgentCity,
            @NonNull RelativeLayout containerLayout, @NonNull EditText etSearchData,
            @NonNull RecyclerView lvAgentList, @NonNull ProgressBar progressbarAgentRecharge,
            @NonNull Spinner spSelectAgentType, @NonNull View viewAgentCity) {
        this.rootView = rootView;
        this.actvAgentCity = actvAgentCity;
        this.containerLayout = containerLayout;
        this.etSearchData = etSearchData;
        this.lvAgentList = lvAgentList;
        this.progressbarAgentRecharge = progressbarAgentRecharge;
        this.spSelectAgentType = spSelectAgentType;
        this.viewAgentCity = viewAgentCity;
    }

    @NonNull
    public static AgentRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // without adding the view. Attaching is done by hand below, so bind always gets the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_agent_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentRechargeBinding bind(@NonNull View rootView) {
        int id = R.id.actvAgentCity;
        // Each failed lookup breaks out of this labeled block and skips the return, while id still
        // holds the id being searched. For example, if etSearchData is absent, id equals
        // R.id.etSearchData when control reaches the throw.
        missingId: {
            AutoCompleteTextView actvAgentCity = ViewBindings.findChildViewById(rootView, id);
            if (actvAgentCity == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and only after the first child lookup. A
            // root that is not a RelativeLayout fails here with ClassCastException, not with the
            // missing-view error.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.etSearchData;
            EditText etSearchData = ViewBindings.findChildViewById(rootView, id);
            if (etSearchData == null) {
                break missingId;
            }

            id = R.id.lvAgentList;
            RecyclerView lvAgentList = ViewBindings.findChildViewById(rootView, id);
            if (lvAgentList == null) {
                break missingId;
            }

            id = R.id.progressbar_agent_recharge;
            ProgressBar progressbarAgentRecharge = ViewBindings.findChildViewById(rootView, id);
            if (progressbarAgentRecharge == null) {
                break missingId;
            }

            id = R.id.spSelectAgentType;
            Spinner spSelectAgentType = ViewBindings.findChildViewById(rootView, id);
            if (spSelectAgentType == null) {
                break missingId;
            }

            id = R.id.view_agent_city;
            View viewAgentCity = ViewBindings.findChildViewById(rootView, id);
            if (viewAgentCity == null) {
                break missingId;
            }

            return new AgentRechargeBinding((RelativeLayout) rootView, actvAgentCity, containerLayout,
                    etSearchData, lvAgentList, progressbarAgentRecharge, spSelectAgentType,
                    viewAgentCity);
        }
        // getResourceName yields the full name, such as <package>:id/view_agent_city, which
        // becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
