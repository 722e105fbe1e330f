/*
 * Holds typed references to the views of the activity_agent_recharge_request layout so callers can
 * reach them without repeated id lookups. inflate builds the view tree from that layout and hands
 * it to bind. bind looks up each required child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. The fields are set once in
 * the private constructor, so every instance comes from bind and every looked-up field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class AgentRechargeRequestBinding {
    /**
     * The inflated root; the public relativeLayout field refers to this same object, cast in bind.
     */
    private final RelativeLayout rootView;

    public final EditText searchData;

    public final RelativeLayout relativeLayout;

    public final LinearLayout llAgentName;

    public final ProgressBar progressBar;

    public final RecyclerView rvPrepaidBranchRecharge;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private AgentRechargeRequestBinding(RelativeLayout rootView,
            EditText searchData, RelativeLayout relativeLayout,
            LinearLayout llAgentName, ProgressBar progressBar,
            RecyclerView rvPrepaidBranchRecharge,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.searchData = searchData;
        this.relativeLayout = relativeLayout;
        this.llAgentName = llAgentName;
        this.progressBar = progressBar;
        this.rvPrepaidBranchRecharge = rvPrepaidBranchRecharge;
        this.swipeRefresh = swipeRefresh;
    }

    public static AgentRechargeRequestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing parent lets the parent generate layout
        // params for the root, and the next lines decide attachment; passing true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_agent_recharge_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a failed lookup throws with the root already added
        // to the parent.
        return bind(root);
    }

    public static AgentRechargeRequestBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is written before each search, the code after this block can name the failed
        // view; reaching the end of the block returns, so the lines after it run only when a break
        // occurred.
        missingId: {
            id = R.id.Search_data;
            EditText searchData = ViewBindings.findChildViewById(rootView, id);
            if (searchData == null) {
                break missingId;
            }

            // No lookup is done for this field because it is the root itself; the cast throws
            // ClassCastException if the root is not a RelativeLayout, before the remaining views
            // are checked.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.ll_agent_name;
            LinearLayout llAgentName = ViewBindings.findChildViewById(rootView, id);
            if (llAgentName == null) {
                break missingId;
            }

            id = R.id.progressbar_agent_recharge_request;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_prepaid_branch_recharge;
            RecyclerView rvPrepaidBranchRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rvPrepaidBranchRecharge == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as relativeLayout.
            return new AgentRechargeRequestBinding((RelativeLayout) rootView, searchData,
                    relativeLayout, llAgentName, progressBar, rvPrepaidBranchRecharge,
                    swipeRefresh);
        }
        // getResourceName turns the numeric id into its resource name, so if only swipe_refresh
        // were absent the message would end with id/swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
